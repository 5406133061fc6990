package stubs.server;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Bluetooth ECG recorder of the ECG SDK (the device can't be had), under
 * Robolectric's Bluetooth shadows. It is found by discovery under a name containing "cc1612" and
 * an address starting "00:", then talks over the RFCOMM socket that the app's BluetoothConnector
 * opens, in the frames that BluetoothDeviceHandler parses:
 * <ul>
 * <li>on connection it sends its 2.0 version reply, AA 55 86 ... with version 3.0 at bytes 9/10
 * (the app's version queries are blank, so the device cannot answer them one by one);</li>
 * <li>it answers the status query AA 55 0C 00 0C CB with AA 55 8C 02 8E (battery, 0) XOR CB;</li>
 * <li>a second after the app has read the status reply (by then the app starts its data reader;
 * the start command is blank too) it streams 2.0 data frames, one every 32 ms: AA 58 seq 01 02 03,
 * 258 payload bytes (lead-off flags, battery, 16 samples of I, II, V1..V6 at 500 Hz, 16-bit
 * big-endian, 320 per mV), their XOR, CB, sent 267 bytes apart as the handler steps through them;
 * the waveform is computed from a plain P-QRS-T model at 72 beats per minute;</li>
 * <li>it re-sends a frame asked for again with AA 58 seq 01 (seq^01) CB;</li>
 * <li>on the user info frame AA 55 07 14 13 ... CB it answers AA 55 87 01 86 00 00 CB and stops
 * streaming, recording by itself from then on (holter).</li>
 * </ul>
 * The app must hold BLUETOOTH_CONNECT and BLUETOOTH_SCAN, and the test keeps idling the main looper.
 */
public class EcgRecorderDevice {
    public static final String NAME = "CC1612-ECG";
    public static final String ADDRESS = "00:1A:7D:DA:71:13";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int SAMPLE_RATE = 500;
    private static final int SAMPLES_PER_FRAME = 16;
    private static final int FRAME_SPACING = 267;
    private static final int PAYLOAD_START = 6;
    /** P, Q, R, S, T: centre and width in seconds after the beat starts. */
    private static final double[][] WAVES = {{0.10, 0.025}, {0.21, 0.010}, {0.23, 0.010}, {0.25, 0.010}, {0.45, 0.040}};
    /** Amplitudes in mV of P, Q, R, S, T for I, II, V1..V6. */
    private static final double[][] AMPLITUDES = {
            {.10, -.05, .60, -.10, .20}, {.15, -.10, 1.2, -.20, .30}, {.08, 0, .30, -1.0, -.10}, {.10, 0, .60, -1.2, .40},
            {.10, 0, 1.0, -.80, .50}, {.10, -.10, 1.5, -.40, .50}, {.10, -.10, 1.3, -.20, .40}, {.10, -.10, 1.0, -.10, .30}};

    private final Application application;
    private final BluetoothDevice device;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final byte[][] sentFrames = new byte[256][];
    private volatile boolean running;
    private volatile int battery = 4;
    private volatile int leadOffFlags;
    private volatile int framesSent;
    private Thread thread;
    private long sampleIndex;
    private int sequence;

    public EcgRecorderDevice(Application application) {
        this.application = application;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(NAME);
    }

    /** Battery level 0..4 reported in the frames. */
    public void setBattery(int battery) {
        this.battery = battery;
    }

    /** Bit i set: lead i of I, II, V1..V6 is off. */
    public void setLeadOffFlags(int flags) {
        this.leadOffFlags = flags;
    }

    public int getFramesSent() {
        return framesSent;
    }

    public EcgRecorderDevice start() {
        running = true;
        thread = new Thread(this::run, "ecg-recorder-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void run() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            while (running && !adapter.isDiscovering()) {
                Thread.sleep(20);
            }
            // 被搜索到
            broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_NAME, NAME));
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            while (running && !socket.isConnected()) {
                Thread.sleep(20);
            }
            OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
            InputStream fromApp = shadowOf(socket).getOutputStreamSink();
            InputStream appInput = socket.getInputStream();
            toApp.write(command(0x86, new byte[]{0x01, 0x00, 0x00, 0x00, 0x03, 0x00}));
            toApp.flush();
            broadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            serve(toApp, fromApp, appInput);
        } catch (InterruptedException | IOException e) {
            // the app closed the socket or the test stopped the device
        }
    }

    private void serve(OutputStream toApp, InputStream fromApp, InputStream appInput) throws IOException, InterruptedException {
        byte[] received = new byte[4096];
        int length = 0;
        long streamFrom = Long.MAX_VALUE;
        long statusSentAt = -1;
        long nextFrame = 0;
        while (running) {
            int available = fromApp.available();
            if (available > 0) {
                length += fromApp.read(received, length, Math.min(available, received.length - length));
                int used = 0;
                for (int i = 0; i + 6 <= length; i++) {
                    if ((received[i] & 0xFF) != 0xAA) {
                        continue;
                    }
                    int size = received[i + 1] == 0x55 && received[i + 3] != 0 ? (received[i + 3] & 0xFF) + 7 : 6;
                    if (i + size > length) {
                        break;
                    }
                    if ((received[i + size - 1] & 0xFF) != 0xCB) {
                        continue;
                    }
                    if (received[i + 1] == 0x55 && received[i + 2] == 0x0C) {
                        // 设备状态
                        toApp.write(command(0x8C, new byte[]{(byte) battery, 0x00}));
                        toApp.flush();
                        statusSentAt = System.currentTimeMillis();
                    } else if (received[i + 1] == 0x55 && received[i + 2] == 0x07) {
                        // 用户信息: the recorder starts its own (holter) recording and stops streaming
                        toApp.write(command(0x87, new byte[]{0x00}));
                        toApp.flush();
                        streamFrom = Long.MAX_VALUE;
                        statusSentAt = -2;
                    } else if (received[i + 1] == 0x58 && received[i + 3] == 0x01) {
                        // 补发丢失的帧
                        byte[] frame = sentFrames[received[i + 2] & 0xFF];
                        if (frame != null) {
                            toApp.write(frame);
                        }
                    }
                    used = i + size;
                    i += size - 1;
                }
                // keep an unfinished command for the next read
                System.arraycopy(received, used, received, 0, length - used);
                length -= used;
                if (length == received.length) {
                    length = 0;
                }
            }
            if (statusSentAt >= 0 && streamFrom == Long.MAX_VALUE && appInput.available() == 0) {
                streamFrom = System.currentTimeMillis() + 1000;
            }
            long now = System.currentTimeMillis();
            if (now >= streamFrom && now >= nextFrame) {
                nextFrame = (nextFrame == 0 ? now : nextFrame) + SAMPLES_PER_FRAME * 1000 / SAMPLE_RATE;
                toApp.write(nextFrame());
                framesSent++;
            }
            Thread.sleep(2);
        }
    }

    /** AA 55 cmd len cmd^len payload XOR(payload) CB */
    private static byte[] command(int cmd, byte[] payload) {
        byte[] frame = new byte[payload.length + 7];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) cmd;
        frame[3] = (byte) payload.length;
        frame[4] = (byte) (cmd ^ payload.length);
        System.arraycopy(payload, 0, frame, 5, payload.length);
        byte check = 0;
        for (byte b : payload) {
            check ^= b;
        }
        frame[5 + payload.length] = check;
        frame[6 + payload.length] = (byte) 0xCB;
        return frame;
    }

    private byte[] nextFrame() {
        byte[] frame = new byte[FRAME_SPACING];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x58;
        frame[2] = (byte) sequence;
        frame[3] = 0x01;   // payload length 258
        frame[4] = 0x02;
        frame[5] = 0x03;
        frame[PAYLOAD_START] = (byte) leadOffFlags;
        frame[PAYLOAD_START + 1] = (byte) battery;
        int at = PAYLOAD_START + 2;
        double beat = SAMPLE_RATE * 60.0 / 72;
        for (int s = 0; s < SAMPLES_PER_FRAME; s++, sampleIndex++) {
            double t = (sampleIndex % beat) / SAMPLE_RATE;
            for (double[] amplitudes : AMPLITUDES) {
                double mv = 0;
                for (int w = 0; w < WAVES.length; w++) {
                    double d = (t - WAVES[w][0]) / WAVES[w][1];
                    mv += amplitudes[w] * Math.exp(-d * d / 2);
                }
                int value = (int) Math.round(mv * 320);
                frame[at++] = (byte) (value >> 8);
                frame[at++] = (byte) value;
            }
        }
        byte check = 0;
        for (int i = PAYLOAD_START; i < 264; i++) {
            check ^= frame[i];
        }
        frame[264] = check;
        frame[265] = (byte) 0xCB;
        sentFrames[sequence] = frame;
        sequence = (sequence + 1) % 256;
        return frame;
    }

    private void broadcast(Intent intent) {
        mainHandler.post(() -> application.sendBroadcast(intent));
    }
}
