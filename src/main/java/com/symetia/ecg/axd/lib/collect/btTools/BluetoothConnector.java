package com.symetia.ecg.axd.lib.collect.btTools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙串口(SPP)连接. Opens an RFCOMM socket to the ECG recorder, trying each service UUID in
 * turn, and hands back the connected socket behind {@link BluetoothSocketWrapper}, the only way
 * the handler and the upgrader read from and write to the device.
 */
public class BluetoothConnector {
    /**
     * Serial Port Profile, used when the caller gives no UUIDs.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothDevice device;
    private boolean secure;
    private BluetoothAdapter adapter;
    private List<UUID> uuidCandidates;

    /**
     * 连接上的socket的读写接口.
     */
    public interface BluetoothSocketWrapper {
        InputStream getInputStream() throws IOException;

        OutputStream getOutputStream() throws IOException;

        void close() throws IOException;
    }

    public BluetoothConnector(BluetoothDevice device, boolean secure, BluetoothAdapter adapter, List<UUID> uuidCandidates) {
        this.device = device;
        this.secure = secure;
        this.adapter = adapter;
        this.uuidCandidates = uuidCandidates;
        if (this.uuidCandidates == null || this.uuidCandidates.isEmpty()) {
            this.uuidCandidates = new ArrayList<>();
            this.uuidCandidates.add(SPP_UUID);
        }
    }

    /**
     * @return the connected socket
     * @throws IOException when no UUID gives a connection
     */
    public BluetoothSocketWrapper connect() throws IOException {
        IOException lastError = null;
        for (UUID uuid : uuidCandidates) {
            BluetoothSocket socket = null;
            try {
                socket = secure ? device.createRfcommSocketToServiceRecord(uuid)
                        : device.createInsecureRfcommSocketToServiceRecord(uuid);
                // 连接前停止搜索, discovery slows the connection down
                adapter.cancelDiscovery();
                socket.connect();
                return new NativeBluetoothSocket(socket);
            } catch (IOException e) {
                Log.i("BluetoothConnector", "connect failed for " + uuid + ": " + e);
                lastError = e;
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        throw lastError != null ? lastError : new IOException("no uuid to connect");
    }

    private static class NativeBluetoothSocket implements BluetoothSocketWrapper {
        private final BluetoothSocket socket;

        NativeBluetoothSocket(BluetoothSocket socket) {
            this.socket = socket;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return socket.getInputStream();
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return socket.getOutputStream();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
