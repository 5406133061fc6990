/*
 * Finds a Bluetooth device by name during discovery, connects to it, and drives a byte protocol
 * over the socket streams: a version probe, a status query, an optional firmware check against a
 * server with download and block-by-block upgrade, ECG capture, and a user-info command. One
 * ReadThread polls the input stream and hands each read to the parser chosen by the shared state
 * field, which the request methods set before writing. Captured bytes go into a ring buffer that
 * timer tasks scan for checksummed frames and post to CollectController.uiHandler, while other
 * timers resend periodic and lost-packet commands. The chain starts at requestVersion; readVersion
 * either starts capture (type 1) or goes through requestDeviceStatus and checkUpdate to capture or
 * an upgrade prompt.
 */
package com.symetia.ecg.axd.lib.collect.btTools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.CompletePackageData;
import com.symetia.ecg.axd.lib.collect.bean.CompletePackageData2;
import com.symetia.ecg.axd.lib.collect.bean.PersonInfoFor24Hours;
import com.symetia.ecg.axd.lib.settings.AppSettings;
import com.symetia.ecg.axd.lib.upgrade.views.CustomDownLoadDialog;
import com.symetia.ecg.axd.lib.upgrade.views.SelfDialogMix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply only onResult; constructing an instance registers the discovery receiver and
 * publishes itself as BtGlobals.deviceHandler, so the most recently constructed instance is the
 * one reached there. release unregisters the receiver.
 */
public abstract class BluetoothDeviceHandler {


    /**
     * Address handed to connectSocket; set from a discovery match or by connectDevice, and while
     * it is null connectSocket does not try to connect.
     */
    private String connectAddress = null;
    private String deviceAddress;//bluetooth device address
    public BluetoothAdapter bluetoothAdapter;
    public BroadcastReceiver receiver;
    /**
     * True between startDiscovery and the first accepted match; the receiver ignores found devices
     * while false, so a second match cannot start another connection.
     */
    private boolean discovering;
    /**
     * Optional allow-list of addresses compared case-insensitively; null or empty means the first
     * device whose name matches is taken.
     */
    private List<String> addressList = new ArrayList<>();
    private String deviceName;

    /**
     * Static, so the socket is shared by every instance; connectSocket, resetDevice and
     * closeStreams replace or null it.
     */
    public static BluetoothConnector.BluetoothSocketWrapper socket = null;
    private InputStream inputStream;
    private OutputStream outputStream;

    private Context context;
    /**
     * Start pattern compared against three consecutive bytes at each candidate position in
     * findHolterFrame.
     */
    private byte[] holterHeader = {};
    /**
     * Limits on failed result-command writes for type-1 and type-2 devices; reaching the count
     * clears writeEnabled or writeEnabled2.
     */
    private int maxWriteFails = 30;
    private int maxWriteFails2 = 30;
    /**
     * Consecutive 16 ms check ticks with no index movement before a check timer stops itself; 800
     * ticks is about 12.8 seconds.
     */
    private int maxBlockCount = 800;
    private int maxBlockCount2 = 800;

    /**
     * Loop condition of ReadThread; the methods that start the reader set it true.
     */
    private boolean captureRunning;
    private int writeCount = 0;
    private String logTag = "ReceiveDataFromDevice";

    //内存缓存
    int bufSize = 800;
    /**
     * Two staging buffers filled alternately by readData; each read takes at most bufSize - 20 =
     * 780 bytes, which bounds how far writeToBuffer can run past bufferCapacity.
     */
    byte[] buf1 = new byte[bufSize], buf2 = new byte[bufSize];

    private byte[] packageBytes;
    private CompletePackageData2 package2;
    private CompletePackageData completePackage;
    private byte[] packageData;
    /**
     * ReadThread reads this on every pass, so changing it sends the next read to another parser
     * without restarting the thread.
     */
    private int state;//0: read data, 4: device status, 5: upgrade, 6: version, 11: holter response

    /**
     * First two bytes of a type-2 frame in findFrame; the same two values start the lost-packet
     * request built in startWork.
     */
    private byte[] header = {(byte) 0xAA, 0x58};
    /**
     * Stride of the type-1 frame search: the check task waits for more than two strides (530
     * bytes) of unread data before scanning, and findHolterFrame advances by this amount.
     */
    private int frameLength = 265;
    /**
     * Physically 2000 bytes longer than bufferCapacity so writes that begin just below the
     * capacity can continue linearly past it; writeToBuffer also mirrors those bytes to the start,
     * so a frame straddling the wrap point reads the same from either position.
     */
    private byte[] ringBuffer = new byte[156000];//ring buffer, larger than bufferCapacity
    /**
     * Byte counts of the last read into buf1 and buf2, set back to 0 after each copy into the ring
     * buffer.
     */
    int len1 = 0, len2 = 0;
    /**
     * Chooses which staging buffer readData fills next; flips only after a read that returned
     * data.
     */
    boolean useSecondBuffer = false;


    private float version;
    /**
     * Set to -1 for type-2 devices by resetCounters.
     */
    private int lastSequence = -1;
    /**
     * Index values seen on the previous type-1 check tick, compared to detect a stall.
     */
    private int lastTotal;
    private int lastIndex;
    private int sequence255Count = 0;//sequence为0xFF的累计个数
    /**
     * Logical size of the ring; readIndex and writeIndex wrap modulo this value.
     */
    private int bufferCapacity = 154000;

    private ProgressBar progressBar;
    /**
     * Grows without wrapping, so totalWritten - totalRead gives the unread byte count across any
     * number of wraps.
     */
    private long totalWritten;//total bytes written to ring buffer

    private CustomDownLoadDialog downloadDialog;
    private CustomDownLoadDialog upgradeDialog;
    private SelfDialogMix confirmDialog;
    private String binFileName;

    /**
     * Bytes the type-1 result timer writes each second while writeEnabled is set.
     */
    private byte[] resultCmd = {};
    private int writeFailCount;
    private boolean writeEnabled;
    /**
     * Stride of the type-2 frame search, one more than the 266 bytes findFrame copies into each
     * posted frame.
     */
    private int frameLength2 = 267;
    private int blockCount = 0;

    private Timer checkTimer;
    private TimerTask checkTimerTask;
    private boolean checking;
    private Timer resultTimer;
    private TimerTask resultTimerTask;
    private SelfDialogMix upgradeDialog2;
    private SelfDialogMix deviceErrorDialog;

    /**
     * Type-2 counterparts of the result and check-timer fields above, used with a four-second
     * result period.
     */
    private byte[] resultCmd2 = {};
    private int writeFailCount2;
    private boolean writeEnabled2;
    private int blockCount2 = 0;

    private Timer checkTimer2;
    private TimerTask checkTimerTask2;
    private boolean checking2;
    private Timer resultTimer2;
    private TimerTask resultTimerTask2;

    /**
     * Next write position in ringBuffer; may sit past bufferCapacity, below bufferCapacity + 800,
     * before writeToBuffer wraps it.
     */
    private int writeIndex;
    /**
     * Start of the next frame search; the check tasks keep it below bufferCapacity.
     */
    private int readIndex;
    private long totalRead;//total bytes read from ring buffer
    /**
     * Stays 0 until readVersion recognises a reply; most methods only act for 1 or 2.
     */
    private int deviceVersionType = 0;//1: 1.0 device, 2: 2.0 device
    /**
     * Counts flag sequences seen by readUpgradeReply; the first sighting resends the start-upgrade
     * command and the second resets the count.
     */
    private int upgradeFlagCount = 0;
    /**
     * Index of the next 128-byte firmware block; sendFirmwareBlock advances it and startUpgrade
     * resets it.
     */
    private int blockIndex = 0;
    private int lastTotal2;
    private int lastIndex2;
    private byte[] firmware;
    /**
     * Bytes actually read from the firmware file; encoded into the start-upgrade command as the
     * file size.
     */
    private int firmwareLength;
    /**
     * upgradeEndSent makes sendUpgradeEnd act once per upgrade; upgradeStarted lets only the first
     * 'C' reply schedule block 0.
     */
    private boolean upgradeEndSent = false;
    private boolean upgradeStarted;
    /**
     * 15-byte command built by startUpgrade and written again by readUpgradeReply when the
     * device's flag sequence arrives.
     */
    private byte[] startUpgradeCmd = new byte[15];
    private CustomDownLoadDialog rebootDialog;
    private SelfDialogMix upgradeErrorDialog;
    /**
     * Set by readDeviceStatus; while false readUpgradeReply does not resend startUpgradeCmd.
     */
    private boolean versionOk = true;

    /**
     * Keeps the application context, so the receiver registration and toasts do not hold an
     * activity; the assignment comes first because registerDiscoveryReceiver uses the context.
     */
    public BluetoothDeviceHandler(Context context) {
        this.context = context.getApplicationContext();
        initBluetooth();
        // Publishes this instance globally; a later instance replaces it.
        BtGlobals.deviceHandler = this;
    }


    public String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen by the receiver.
     */
    public void setAddressList(List<String> addressList) {
        this.addressList = addressList;
    }

    /**
     * Any failure from registration is only logged, so construction still succeeds, with
     * bluetoothAdapter null on hardware without Bluetooth.
     */
    private void initBluetooth() {
        try {
            registerDiscoveryReceiver();
        } catch (Exception e) {
            Log.e("", e.toString());
        }
    }


    /**
     * Matched as a substring of the lower-cased advertised name, so upper-case letters in this
     * value can never match.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Looks up the default adapter, logs whether it is enabled, and registers a receiver that
     * connects to the first acceptable device found while discovering is true.
     */
    private void registerDiscoveryReceiver() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // Only a toast: the method carries on and still registers the receiver.
            Toast.makeText(context, " No devices supporting Bluetooth! ", Toast.LENGTH_SHORT).show();
        }
        boolean bluetoothIsOpened = false;//蓝牙是否已打开
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
            bluetoothIsOpened = true;
        else
            bluetoothIsOpened = false;
        if (!bluetoothIsOpened) {
            Log.i("", "----------bluetooth is not in open status");
        } else {
            Log.i("", "-----------bluetooth is open");
        }
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String name = device.getName();
                    Log.i("", "------------found device" + name);

                    // Found devices are only considered after both setDeviceName and
                    // startDiscovery have run.
                    if (deviceName != null && discovering) {

                        if (name != null) {
                            name = name.toLowerCase();
                        }
                        // A device with no advertised name is skipped; otherwise both the name
                        // test and the address prefix "00:" must pass.
                        if (name != null && name.contains(deviceName) && device.getAddress().startsWith("00:")) {
                            Log.i("", "-------------name:" + device.getName() + ", address:" + device.getAddress());

                            // discovering is cleared before connecting, so further ACTION_FOUND
                            // broadcasts during the connect are ignored.
                            if (addressList == null || addressList.size() == 0) {//if no address list is given, connect to the first matching device
                                discovering = false;
                                connectAddress = device.getAddress();
                                deviceAddress = connectAddress;
                                connectDevice(connectAddress);
                            } else {
                                // Case-insensitive match against the allow-list; the list's own
                                // spelling of the address is what gets stored and connected to.
                                for (int i = 0; i < addressList.size(); i++) {
                                    if (addressList.get(i).equalsIgnoreCase(device.getAddress())) {
                                        discovering = false;
                                        connectAddress = addressList.get(i);
                                        deviceAddress = connectAddress;
                                        connectDevice(connectAddress);
                                        break;
                                    }
                                }
                            }


                        }
                    }
                }
                if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                }
                if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                }
                if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                }
                if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                }

            }
        };
        // Only ACTION_FOUND is registered; a scan must be started through startDiscovery for
        // anything to arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);

        context.registerReceiver(receiver, filter);
    }

    /**
     * Arms the receiver and starts an adapter scan; returns the adapter's result, false when the
     * scan could not start. Requires a non-null bluetoothAdapter.
     */
    public boolean startDiscovery() {
        discovering = true;
        return bluetoothAdapter.startDiscovery();
    }


    /**
     * Builds a connector for connectAddress and stores the resulting socket in the static field;
     * on failure the socket is nulled and a toast shown. The result only reports whether socket is
     * non-null afterwards, so with a null connectAddress it reflects a socket left from an earlier
     * connection.
     */
    public boolean connectSocket() {
        boolean isConnected = false;
        if (null != connectAddress) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(connectAddress);
            BluetoothConnector connector = new BluetoothConnector(device, true, bluetoothAdapter, null);
            Log.i("", "-----connect before");
            try {
                socket = connector.connect();
                Log.i("", "------------connect");
            } catch (Exception e) {
                socket = null;
                Toast.makeText(context, "get socket failed", Toast.LENGTH_SHORT).show();
                Log.i("", "-------get failed");
            }
        }
        if (socket != null) {
            isConnected = true;

        }
        return isConnected;

    }

    //连接指定的蓝牙地址
    private boolean connectDevice(String address) {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        boolean isConnected = false;
        try {
            connectAddress = address;
            Log.i("", "-------connect try");
            connectSocket();
            if (socket != null) {
                openStreams();
                isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * One blocking read of up to 300 bytes, turned into lower-case hex and searched for the reply
     * marker; any other reply, or a failed read (length 0 gives an empty string), calls
     * onResult(false). Reached while state is 11, set by sendUserInfo.
     */
    private void readHolterResponse(InputStream stream) {
        byte[] data = new byte[300];
        int length = 0;
        try {
            length = stream.read(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String holterResponse = toHexString(data, length);
        Log.i("", "--------holter bytes string:" + toHexString(data, length));
        if (holterResponse.contains("5587")) {
            onResult(true);
            Log.i("", "holter response str:" + holterResponse);
        } else {
            onResult(false);
        }
    }

    /**
     * Called on the reader thread with the outcome of the reply to sendUserInfo; implementations
     * that update views must post to the UI thread.
     */
    public abstract void onResult(boolean endResult);

    /**
     * Switches the reader to state 11, stops all four result and check timers so they no longer
     * write or scan, and writes a 27-byte packet: bytes 0-4 header (command 0x07, payload length
     * 20 and their XOR 0x07 ^ 0x14 = 0x13), bytes 5-24 payload, byte 25 checksum, byte 26 tail.
     */
    public void sendUserInfo(PersonInfoFor24Hours personInfoFor24Hours) {
        state = 11;
        writeEnabled = false;
        // cancel() throws NullPointerException when the timer was never created; the catch absorbs
        // that and finally clears the references either way.
        try {//cancel result timer
            resultTimer.cancel();
        } catch (Exception e) {
            Log.i("", "cancel timer exception");
        } finally {
            resultTimerTask = null;
            resultTimer = null;
        }

        checking = false;
        try {
            checkTimer.cancel();
        } catch (Exception e) {
            Log.i(logTag, "cancel check result timer error");
        } finally {
            checkTimerTask = null;
            checkTimer = null;
        }

        writeEnabled2 = false;
        try {//cancel result timer
            resultTimer2.cancel();
        } catch (Exception e) {
            Log.i("", "cancel timer exception");
        } finally {
            resultTimerTask2 = null;
            resultTimer2 = null;
        }

        checking2 = false;
        try {
            checkTimer2.cancel();
        } catch (Exception e) {
            Log.i(logTag, "cancel check result timer error");
        } finally {
            checkTimerTask2 = null;
            checkTimer2 = null;
        }

        byte[] userInfo = new byte[7 + 20];
        userInfo[0] = (byte) 0xAA;
        userInfo[1] = 0x55;
        userInfo[2] = 0x07;
        userInfo[3] = 20;
        userInfo[4] = (byte) (userInfo[2] ^ userInfo[3]);

        byte[] nameByte = null;
        try {
            nameByte = personInfoFor24Hours.getName().getBytes("");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The name occupies bytes 5-14: at most 10 bytes are copied and the rest zero-filled, so a
        // 3-byte name leaves bytes 8-14 zero and a 12-byte name is cut to 10.
        if (nameByte != null) {
            System.arraycopy(nameByte, 0, userInfo, 5, Math.min(nameByte.length, 10));
            for (int i = nameByte.length; i < 10; i++) {//0 in tail
                userInfo[i + 5] = 0;
            }
        } else {
            for (int i = 0; i < 10; i++) {//0 in tail for 10 bytes
                userInfo[i + 5] = 0;
            }
        }

        // Each remaining field takes one byte: birth date and sex in 15-18, then a date and time
        // in 19-24.
        userInfo[15] = personInfoFor24Hours.getBirthYear();
        userInfo[16] = personInfoFor24Hours.getBirthMonth();
        userInfo[17] = personInfoFor24Hours.getBirthDay();
        userInfo[18] = personInfoFor24Hours.getSex();
        userInfo[19] = personInfoFor24Hours.getYear();
        userInfo[20] = personInfoFor24Hours.getMonth();
        userInfo[21] = personInfoFor24Hours.getDay();
        userInfo[22] = personInfoFor24Hours.getHour();
        userInfo[23] = personInfoFor24Hours.getMinute();
        userInfo[24] = personInfoFor24Hours.getSecond();

        // Checksum is the XOR of payload bytes 5 through 24.
        userInfo[25] = userInfo[5];
        for (int i = 6; i < 25; i++) {
            userInfo[25] ^= userInfo[i];
        }
        userInfo[26] = (byte) 0xCB;//tail

        // A write failure is only logged; the reader still waits in state 11, so onResult is not
        // called until some bytes arrive.
        try {
            outputStream.write(userInfo);
            Log.i("", "holter start to write holter cmd");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("", "----write user info bytes error");
        }
    }

    /**
     * Writes the stop command for the detected protocol; while deviceVersionType is 0 nothing is
     * written. Timers and the reader keep running.
     */
    public void sendEndCmd() {//send end cmd

        if (deviceVersionType == 1) {

            byte[] endCmd = {};

            try {
                if (outputStream != null) {
                    outputStream.write(endCmd);

                }

            } catch (Exception e) {
                Log.i("", "write end cmd to device error");
                e.printStackTrace();
            }


        } else if (deviceVersionType == 2) {
            byte[] endCmd = {};
            try {
                if (outputStream != null) {
                    outputStream.write(endCmd);
                }
            } catch (IOException e) {
                Log.i("", "write end cmd to device error");
                e.printStackTrace();
            }
        }

    }


    //open in and out socket stream
    public void openStreams() {
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();

            Log.i("", "----get socket successful:");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("", "" + e.toString());
        }
    }

    /**
     * Tears down the connection for the detected protocol: drops the reader reference so the next
     * start creates a ReadThread bound to new streams, closes the static socket, and stops that
     * protocol's timers. Nothing happens while deviceVersionType is 0.
     */
    public void resetDevice() {
        if (deviceVersionType == 1) {
            readThread = null;//read when reconnect
            if (socket != null) {
                try {
                    // Closing the socket makes a read blocked on it fail, which ends the old
                    // ReadThread through its exception path.
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                socket = null;
            }
            inputStream = null;
            outputStream = null;

            writeEnabled = false;
            try {//cancel result timer
                resultTimer.cancel();
            } catch (Exception e) {
                Log.i("", "cancel timer exception");
            } finally {
                resultTimerTask = null;
                resultTimer = null;
            }

            checking = false;
            try {
                checkTimer.cancel();
            } catch (Exception e) {
                Log.i(logTag, "cancel check result timer error");
            } finally {
                checkTimerTask = null;
                checkTimer = null;
            }

        } else if (deviceVersionType == 2) {
            readThread = null;//read cmd when reconnect
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                socket = null;
            }
            inputStream = null;
            outputStream = null;
            writeEnabled2 = false;
            try {//cancel result timer
                resultTimer2.cancel();
            } catch (Exception e) {
                Log.i("", "cancel timer exception");
            } finally {
                resultTimerTask2 = null;
                resultTimer2 = null;
            }
            checking2 = false;
            try {
                checkTimer2.cancel();
            } catch (Exception e) {
                Log.i(logTag, "cancel check result timer error");
            } finally {
                checkTimerTask2 = null;
                checkTimer2 = null;
            }

            // Type 2 also stops the lost-packet timer; finally still runs after the early return,
            // so the pending list is emptied even if cancelling throws.
            try {
                lostTimer.cancel();
                lostTimerTask.cancel();
            } catch (Exception e) {
                return;
            } finally {
                lostPackages.clear();
                lostTimer = null;
                lostTimerTask = null;
            }

        }
    }

    /**
     * Single reader for the current streams; null means the next request method creates and starts
     * one.
     */
    private ReadThread readThread;

    //reset counts to the default before starting work
    private void resetCounters() {
        if (deviceVersionType == 1) {
            useSecondBuffer = false;
            len1 = 0;
            len2 = 0;
            writeIndex = 0;
            readIndex = 0;
            writeFailCount = 0;

        } else if (deviceVersionType == 2) {
            useSecondBuffer = false;
            len1 = 0;
            len2 = 0;
            writeIndex = 0;
            readIndex = 0;
            writeFailCount2 = 0;
            lastSequence = -1;
        }
        totalRead = 0;
        totalWritten = 0;
        writeCount = 0;
    }

    //start running to collect data from bluetooth device
    private void startWork() {

        state = 0;//read ecg data

        if (deviceVersionType == 1) {

            try {
                resetCounters();//reset read/write indexes and counts
                if (readThread == null) {
                    readThread = new ReadThread(50);
                    readThread.start();
                }
                captureRunning = true;

                // Created only when no result timer exists, so repeated startWork calls keep one;
                // its first write comes one second after scheduling, after writeEnabled below is
                // set.
                if (resultTimer == null && resultTimerTask == null) {
                    resultTimer = new Timer();//write Timer
                    resultTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (writeEnabled && outputStream != null) {
                                try {
                                    outputStream.write(resultCmd, 0, resultCmd.length);
                                    writeCount++;
                                    Log.i("", "-----------result write cmd acme receive" + writeCount);

                                } catch (IOException e) {
                                    writeFailCount++;
                                    Log.i("", "-----------result free error acme receive");
                                    e.printStackTrace();
                                    if (writeFailCount >= maxWriteFails) {
                                        writeEnabled = false;//stop writing result cmd
                                    }
                                    try {//cancel result timer
                                        resultTimer.cancel();
                                    } catch (Exception e1) {
                                        Log.i("", "----cancel timer free 1 exception");
                                    } finally {
                                        resultTimer = null;
                                        resultTimerTask = null;
                                    }
                                }
                            }
                        }
                    };
                    resultTimer.schedule(resultTimerTask, 1000, 1000);//send result cmd every second

                }

                writeEnabled = true;//enable result cmd writing

/******************************************************check and arrange data******************************************************************************************/
                checkTimer = new Timer();
                checkTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Scans only when more than two frames of unread data exist, i.e.
                        // totalWritten - totalRead > 530 bytes for type 1, so the search window
                        // [readIndex, readIndex + 530) holds written data.
                        if (checking) {//start checking
                            if (totalRead < totalWritten - frameLength * 2) {//written data is more than two frames ahead of read data
                                int index = findHolterFrame(ringBuffer, readIndex, readIndex + frameLength * 2);
                                // totalRead advances by the distance moved before wrapping;
                                // example: readIndex 153900 and a frame at 153950 returns 154215,
                                // so totalRead grows by 315 and readIndex becomes 215.
                                totalRead = totalRead + index - readIndex;
                                if (index >= bufferCapacity) {
                                    readIndex = index % bufferCapacity;
                                } else {
                                    readIndex = index;
                                }
                                Log.i("", "------------mIndexTotalRead1:" + readIndex + ", indextotal:" + writeIndex);

                            }
                            // A tick where neither index moved counts toward maxBlockCount; any
                            // movement resets the count.
                            if (lastIndex == readIndex && lastTotal == writeIndex) {//read and write indexes have not moved
                                blockCount++;
                            } else {
                                blockCount = 0;
                            }
                            lastIndex = readIndex;
                            lastTotal = writeIndex;
                            Log.i("", "blockCount1:" + blockCount);

                            // After about 12.8 s without movement checking stops; only another
                            // startWork creates a new check timer.
                            if (blockCount >= maxBlockCount) {//block too long, stop checking
                                Log.i("", "arrange block max, stop check data from bluetooth device");
                                checking = false;
                                try {//cancel check timer
                                    checkTimer.cancel();
                                } catch (Exception e) {
                                    Log.i("", "--cancel check timer exception");
                                } finally {
                                    checkTimer = null;
                                    checkTimerTask = null;
                                }
                            } else {
                                Log.i("", "------------------read and total's index:" + readIndex + ", " + writeIndex + ", blockCount:" + blockCount);
                            }

                        }
                    }
                };

                checking = true;//start arranging data
                // First scan after one second, then every 16 ms at a fixed rate.
                checkTimer.scheduleAtFixedRate(checkTimerTask, 1000, 16);

                // The reader and timers are already running here, so a failed write leaves them
                // active.
                byte[] startCmd = {};
                outputStream.write(startCmd);//send holter start cmd
            } catch (Exception e) {
                Log.i("", "write start cmd to device error");
            }
        } else if (deviceVersionType == 2) {
            try {
                resetCounters();//reset read/write indexes and counts
                if (readThread == null) {
                    readThread = new ReadThread(50);
                    readThread.start();
                }
                captureRunning = true;//readthread loop
                // Same scheme as type 1 with a four-second result period; the check below uses
                // frameLength2, so it waits for more than 534 unread bytes.
                if (resultTimer2 == null && resultTimerTask2 == null) {
                    resultTimer2 = new Timer();//task run timer
                    resultTimerTask2 = new TimerTask() {
                        @Override
                        public void run() {
                            if (writeEnabled2 && outputStream != null) {
                                try {
                                    outputStream.write(resultCmd2, 0, resultCmd2.length);
                                    writeCount++;
                                    Log.i("", "-----------result write cmd acme receive" + writeCount);

                                } catch (IOException e) {
                                    writeFailCount2++;
                                    Log.i("", "-----------result free error acme receive");
                                    e.printStackTrace();
                                    if (writeFailCount2 >= maxWriteFails2) {
                                        writeEnabled2 = false;//stop writing result cmd
                                    }
                                    try {//cancel result timer
                                        resultTimer2.cancel();
                                    } catch (Exception e1) {
                                        Log.i("", "cancel free timer 2 exception");
                                    } finally {
                                        resultTimer2 = null;
                                        resultTimerTask2 = null;
                                    }
                                }
                            }
                        }
                    };
                    resultTimer2.schedule(resultTimerTask2, 1000, 4000);//send result cmd every 4 seconds

                }
                writeEnabled2 = true;//enable result cmd writing

/******************************************************check and arrange data******************************************************************************************/
                checkTimer2 = new Timer();
                checkTimerTask2 = new TimerTask() {
                    @Override
                    public void run() {
                        if (checking2) {//start checking
                            if (totalRead < totalWritten - frameLength2 * 2) {//written data is more than two frames ahead of read data
                                // Example: readIndex 100 with no valid frame in [100, 634) returns
                                // 367, one stride later, and totalRead grows by 267.
                                int index = findFrame(ringBuffer, readIndex, readIndex + frameLength2 * 2);
                                totalRead = totalRead + index - readIndex;
                                if (index >= bufferCapacity) {
                                    readIndex = index % bufferCapacity;
                                } else {
                                    readIndex = index;
                                }
                                Log.i("", "------------mIndexTotalRead1:" + readIndex + ", indextotal:" + writeIndex);

                            }
                            if (lastIndex2 == readIndex && lastTotal2 == writeIndex) {//read and write indexes have not moved
                                blockCount2++;
                            } else {
                                blockCount2 = 0;
                            }
                            lastIndex2 = readIndex;
                            lastTotal2 = writeIndex;
                            Log.i("", "blockCount2:" + blockCount2);

                            if (blockCount2 >= maxBlockCount2) {//block too long, stop checking
                                Log.i(logTag, "arrange block max, stop check data from bluetooth device");
                                checking2 = false;//stop check
                                try {//cancel check timer
                                    checkTimer2.cancel();
                                } catch (Exception e) {
                                    Log.i("", "----cancel check timer 2 exception");
                                } finally {
                                    checkTimer2 = null;
                                    checkTimerTask2 = null;
                                }
                            } else {
                                Log.i("", "------------------read and total's index:" + readIndex + ", " + writeIndex + ", blockCount:" + blockCount2);
                            }

                        }
                    }
                };

                checking2 = true;//start arranging data
                checkTimer2.scheduleAtFixedRate(checkTimerTask2, 1000, 16);

                byte[] startCmd = {};

                outputStream.write(startCmd);//send start cmd
                // Message 457 after 800 ms resends the start command only if writeIndex is still
                // 0, meaning nothing has arrived.
                handler.sendEmptyMessageDelayed(457, 800);

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Scheduled outside the try, so it runs even if writing the start command failed.
            lostTimer = new Timer();
            lostTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Holds the list lock so updateLostPackage cannot add or remove entries
                    // mid-scan.
                    synchronized (lostPackages) {//oprate lostPackages list
                        if (lostPackages.size() != 0 && lostCheckEnabled) {//has lost packages and checking is enabled
                            // Walks the list in order and writes at most one request per run: the
                            // first entry not yet requested, or the first whose last request is at
                            // least 200 ms old. With a 200 ms period a backlog of n entries takes
                            // at least n runs to request.
                            for (int i = 0; i < lostPackages.size(); i++) {
                                LostPackage lostInfo = lostPackages.get(i);
                                if (!lostInfo.isReceived()) {//not received
                                    if (!lostInfo.isWriteCmdFlag()) {//not requested yet, write first

                                        byte sequence = lostInfo.getSequence();
                                        // Six-byte request: frame start, the missing sequence,
                                        // 0x01, their XOR, tail; for sequence 0x10 byte 4 is 0x10
                                        // ^ 0x01 = 0x11.
                                        byte[] lostPackage = new byte[6];
                                        lostPackage[0] = (byte) 0xAA;
                                        lostPackage[1] = 0x58;
                                        lostPackage[2] = sequence;
                                        lostPackage[3] = 0x01;
                                        lostPackage[4] = (byte) (lostPackage[2] ^ lostPackage[3]);
                                        lostPackage[5] = (byte) 0xCB;

                                        // On a failed write the flag and timestamps are not
                                        // updated, so the same entry is tried again next run; the
                                        // return in finally ends this run either way.
                                        try {
                                            outputStream.write(lostPackage);
                                            lostInfo.setWriteCmdFlag(true);
                                            long timeStamp = System.currentTimeMillis();
                                            lostInfo.setTimeStamp(timeStamp);
                                            lostInfo.addTimeStamp(timeStamp);
                                            Log.i("", "lost information: write lost cmd to device, info:" + lostInfo);
                                        } catch (IOException e) {
                                            Log.i("", "lost information: write lost package exception");
                                            e.printStackTrace();
                                        } finally {
                                            Log.i("", "lost information: have written lost cmd to device, info:" + lostInfo);
                                            return;//request one lost package per run
                                        }

                                    } else {//written before, resend after 0.2s
                                        // Resend timing uses the timestamp of the last request, so
                                        // one sequence is re-requested at most every 200 ms.
                                        long deltaMillis = System.currentTimeMillis() - lostInfo.getTimeStamp();
                                        if (deltaMillis >= 200) {//time delayed, send again
                                            byte sequence = lostInfo.getSequence();
                                            byte[] lostPackage = new byte[6];
                                            lostPackage[0] = (byte) 0xAA;
                                            lostPackage[1] = 0x58;
                                            lostPackage[2] = sequence;
                                            lostPackage[3] = 0x01;
                                            lostPackage[4] = (byte) (lostPackage[2] ^ lostPackage[3]);
                                            lostPackage[5] = (byte) 0xCB;

                                            try {
                                                outputStream.write(lostPackage);
                                                lostInfo.setWriteCmdFlag(true);
                                                long timeStamp = System.currentTimeMillis();
                                                lostInfo.setTimeStamp(timeStamp);
                                                lostInfo.addTimeStamp(timeStamp);
                                                Log.i("", "lost information: write lost cmd to device, info:" + lostInfo);
                                            } catch (IOException e) {
                                                Log.i("", "lost information: write lost package exception");
                                                e.printStackTrace();
                                            } finally {
                                                Log.i("", "lost information: have written lost cmd to device, info:" + lostInfo);
                                                return;//request one lost package per run
                                            }
                                        } else {
                                            Log.i("", "lost information: time is not delayed:" + lostInfo + ", size:" + lostPackages.size());

                                        }
                                    }
                                } else {
                                    // Entries leave the list through updateLostPackage, not here.
                                    Log.i("", "lost information: have receive lost package in timer task, info:" + lostInfo);

                                }
                            }

                        }

                    }
                }
            };//check if it needs to request lost package
            lostTimer.schedule(lostTimerTask, 500, 200);//check timer
        }
    }

    /**
     * Tries start positions fromIndex up to endIndex - 268 for a type-2 frame; the first with both
     * header bytes and a zero checksum is copied, posted to the UI handler as message 613, and the
     * position one 267-byte stride after it is returned. Without a valid frame it returns endIndex
     * - 267, which for the caller's two-stride window is fromIndex + 267.
     */
    private int findFrame(byte[] data, int fromIndex, int endIndex) {
        int index;
        for (index = fromIndex; index < endIndex - frameLength2; index++) {
            if (data[index] == header[0] && data[index + 1] == header[1]) {

                // Starting from byte 264 and XORing bytes 6 to 263 gives zero exactly when the XOR
                // of bytes 6-263 equals byte 264.
                byte checkBit = data[index + 264];
                for (int i = index + 5 + 1; i < index + 264; i++) {
                    checkBit ^= data[i];
                }
                int sequence = data[index + 2] & 0xFF;
                Log.i(logTag, "---------checkBit:" + checkBit + ", sequence num:" + sequence);
                if (checkBit == 0) {//check sum correct
                    if (sequence == 0xFF) {//count frames with sequence 0xFF
                        sequence255Count++;
                    }

                    // A new array per frame, so no two posted frames share one array.
                    packageBytes = new byte[266];//266 bytes in total, starting with aa 58
                    System.arraycopy(data, index, packageBytes, 0, packageBytes.length);
                    String allPackageDataStr = CompletePackageData.bytesToHexString(packageBytes);
                    package2 = new CompletePackageData2(packageBytes);
                    Log.i("", "----------total package data in hex form:" + allPackageDataStr + ", sequenceNum:" + package2.getFrameSequence() + ", mCount255:" + sequence255Count);

                    if (CollectController.uiHandler != null) {
                        Message msg = CollectController.uiHandler.obtainMessage();
                        msg.what = 613;//send 613 with the frame
                        msg.obj = package2;
                        CollectController.uiHandler.sendMessage(msg);
                    }

                    return index + frameLength2;

                } else {//check sum failed
                    Log.i(logTag, "abc test check data inappropriate data, index = " + index);
                }
            }
        }
        // The unsearched span is copied only for the log line.
        byte[] remain = new byte[endIndex - frameLength2 - fromIndex];
        System.arraycopy(data, fromIndex, remain, 0, endIndex - frameLength2 - fromIndex);

        Log.i(logTag, "abc test check data no head in this length from " + fromIndex + "" + (endIndex - frameLength2) + ", source:" + toHexString(remain, remain.length));
        return endIndex - frameLength2;
    }

    /**
     * Sequences reported missing, in report order, each at most once; guarded by its own monitor
     * and shared with the lost-packet timer task.
     */
    private List<LostPackage> lostPackages = new ArrayList<>();
    private Timer lostTimer;
    private TimerTask lostTimerTask;

    /**
     * The lost-packet task writes no requests while this is false.
     */
    private boolean lostCheckEnabled = true;

    /**
     * Adds a sequence when isReceived is false, unless an entry with the same byte exists, and
     * removes it when true. Because additions skip duplicates, at most one entry matches, so the
     * removal loop stepping past the removed slot misses nothing.
     */
    public synchronized void updateLostPackage(byte sequence, boolean isReceived) {
        synchronized (lostPackages) {
            if (!isReceived) {//add lost package info
                boolean inList = false;
                for (int i = 0; i < lostPackages.size(); i++) {
                    LostPackage lostInfo = lostPackages.get(i);
                    if (lostInfo.getSequence() == sequence) {
                        inList = true;
                        Log.i("", "lost information: lost package is in list, index" + i + ", size:" + lostPackages.size() + ", sequence index:" + sequence);
                        break;
                    }
                }
                if (!inList) {//not in list, add to last of list
                    LostPackage lostInfo = new LostPackage(sequence);
                    lostPackages.add(lostInfo);
                    Log.i("", "lost information: lost package not in list, add to list, sequence:" + sequence + ", size:" + lostPackages.size());
                }

            } else {//received lost data, remove it
                for (int i = 0; i < lostPackages.size(); i++) {
                    LostPackage lostInfo = lostPackages.get(i);
                    if (lostInfo.getSequence() == sequence) {
                        lostInfo = lostPackages.remove(i);
                        Log.i("", "lost information: remove from lost package list, sequence:" + sequence + ", size:" + lostPackages.size() + ", time differ value:");

                    }
                }
            }
        }
    }

    /**
     * Type-1 counterpart of findFrame: a frame is length + 7 bytes, with three start bytes, one
     * more header byte, a two-byte length at offsets 4-5, length payload bytes from offset 6, and
     * a final byte that makes the XOR of the whole frame zero. Valid frames are posted as message
     * 611 with arg1 0, and the return advances by frameLength (265) whatever the decoded length.
     */
    private int findHolterFrame(byte[] data, int fromIndex, int endIndex) {
        int index;
        for (index = fromIndex; index < endIndex - frameLength; index++) {
            if (data[index] == holterHeader[0] && data[index + 1] == holterHeader[1] && data[index + 2] == holterHeader[2]) {
                // Length is the high byte times 256 plus the low byte; example: 0x01 and 0x04 give
                // 260, so the frame spans 267 bytes with the checksum at offset 266.
                int length = (int) data[index + 4] << 8;
                length = length + data[index + 5];
                Log.i(logTag, "-------getLength:" + length + "length 0:" + data[index + 4] + ", length 1:" + data[index + 5]);
                byte checkBit = data[index + 5 + length + 1];
                // XOR covers the frame from its first byte up to the checksum, so together with
                // the checksum a valid frame comes to zero.
                for (int i = index; i < index + 5 + length + 1; i++) {
                    checkBit ^= data[i];
                }
                Log.i(logTag, "---------checkBit:" + checkBit);
                if (checkBit == 0) {
                    packageData = new byte[5 + length + 1 + 1];
                    for (int i = 0, j = index; i < packageData.length; i++, j++) {
                        packageData[i] = data[j];
                    }
                    String allPackageDataStr = CompletePackageData.bytesToHexString(packageData);
                    Log.i("", "----------total package data in hex form:" + allPackageDataStr);

                    completePackage = new CompletePackageData(packageData);
                    if (CollectController.uiHandler != null) {
                        Message msg = CollectController.uiHandler.obtainMessage();
                        msg.what = 611;//send 611
                        msg.obj = completePackage;
                        msg.arg1 = 0;
                        CollectController.uiHandler.sendMessage(msg);
                    }

                    return index + frameLength;//verify success, start next check from current point

                } else {//fail, continue to check
                    Log.i(logTag, "abc test check data inappropriate data, index = " + index);
                }
            }
        }
        Log.i(logTag, "abc test check data no head in this length from " + fromIndex + "" + (endIndex - frameLength));
        return endIndex - frameLength;//in case of failure, start from current point-frameLength
    }


    /**
     * Stops the connection and timers through resetDevice, drops a pending start retry, and
     * unregisters the receiver; unregistering a receiver that is not registered throws
     * IllegalArgumentException, which is caught here.
     */
    public void release() {
        resetDevice();
        if (handler != null && handler.hasMessages(457)) {
            handler.removeMessages(457);
        }
        try {
            context.unregisterReceiver(receiver);

        } catch (Exception e) {
            Log.i("", "unregister receiver of bluetooth error, just ignore this exception");

        }
    }

    public float getVersion() {
        return version;
    }

    /**
     * Sets state 6 and writes two version requests, the second 200 ms later from a one-shot Timer;
     * the immediate write is logged as the 2.0 request and the delayed one as the 1.0 request, and
     * readVersion recognises whichever protocol answers. Requires open streams.
     */
    public void requestVersion() {
        //request version
        state = 6;
        if (readThread == null) {
            readThread = new ReadThread(50);
            captureRunning = true;
            readThread.start();
        }
        try {
            outputStream.write(new byte[]{});
            Log.i("", "----write 2.0 cmd");
        } catch (Exception e) {
            Log.i("", "----write 2.0 version cmd error");
        }

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    outputStream.write(new byte[]{});
                    Log.i("", "---write 1.0 version cmd");
                } catch (Exception e) {
                    Log.i("", "----write 1.0 version cmd error");
                }
            }
        }, 200);

    }


    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs this object, and construction on a thread without a Looper throws. Codes: 456
     * start capture, 457 start retry, 165 send the firmware block in arg1, 167 upgrade end, 168
     * address command.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 456) {
                startWork();//send start cmd when receive start information
            } else if (msg.what == 457) {//start work at first has no ack

                // writeIndex stays 0 until the first bytes reach the ring buffer, so this resend
                // only happens when nothing arrived in the 800 ms since startWork.
                if (writeIndex == 0) {//if no data, start again
                    try {
                        outputStream.write(new byte[]{});
                    } catch (IOException e) {

                        Log.i("", "------send start cmd twice exception");
                    }
                }

            } else if (msg.what == 168) {
                sendRandomAddrCmd();
            } else if (msg.what == 165) {//send one block in bin file
                int index = msg.arg1;
                sendFirmwareBlock(index);

            } else if (msg.what == 167) {
                sendUpgradeEnd();
            }

        }
    };


    /**
     * Written once per upgrade; startUpgrade clears upgradeEndSent. The flag is set even if the
     * write fails.
     */
    private void sendUpgradeEnd() {
        if (!upgradeEndSent) {
            byte[] eofByte = {};

            Log.i("", "---write upgrade end cmd to device");
            try {
                outputStream.write(eofByte);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            upgradeEndSent = true;
        }
    }

    /**
     * Sends block index as a 133-byte packet: byte 0 is 1, byte 1 the block number index + 1
     * (wrapping modulo 256), byte 2 its bitwise complement, bytes 3-130 data, bytes 131-132 the
     * crc16 of the data, high byte first. Returns the packet's signed block-number byte plus one.
     */
    private int sendFirmwareBlock(int index) {
        byte[] upgradeData = new byte[133];
        upgradeData[0] = 1;
        upgradeData[1] = (byte) (index + 1);
        upgradeData[2] = (byte) (~upgradeData[1]);
        Log.i("", "upgrade bytes data8");

        // Three cases by where the block starts: inside the file but running past its end (copy
        // the rest, pad with 26), at or past the end (schedule the end message, write nothing), or
        // fully inside. With a 300-byte file blocks 0 and 1 are full, block 2 copies 44 bytes into
        // 3-46 and pads 47-130, and block 3 posts message 167 after 50 ms.
        if (((index + 1) * 128) > firmware.length && (index * 128) < firmware.length) {
            System.arraycopy(firmware, index * 128, upgradeData, 3, firmware.length - (index * 128));
            for (int i = firmware.length - index * 128 + 3; i < 131; i++) {
                upgradeData[i] = 26;
            }
            Log.i("", "upgrade bytes data1");
        } else if (index * 128 >= firmware.length) {
            handler.sendEmptyMessageDelayed(167, 50);
            Log.i("", "upgrade bytes data2");
            return upgradeData[1] + 1;
        } else if (((index + 1) * 128) <= firmware.length) {
            System.arraycopy(firmware, index * 128, upgradeData, 3, 128);
            Log.i("", "upgrade bytes data3");
        }

        // The CRC covers all 128 data bytes, padding included.
        int crcResult = crc16(upgradeData, 3, 128);
        upgradeData[131] = (byte) ((crcResult & 0xFF00) >> 8);
        upgradeData[132] = (byte) ((crcResult & 0x00FF));
        try {
            outputStream.write(upgradeData);
            Log.i("", "upgrade bytes data10write bin data to device successful");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("", "upgrade bytes data9write bin data to device error");
        }
        // Progress uses blockIndex before the increment below; with a 300-byte file, a bar maximum
        // of 100 and blockIndex 1 the bar shows 42.
        if (upgradeDialog != null) {
            if (upgradeDialog.isShowing()) {
                progressBar = upgradeDialog.findViewById(R.id.wr_download_processBar);
                BtGlobals.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress((int) ((blockIndex * 128 / (double) firmware.length) * progressBar.getMax()));
                        Log.i("", "progress value:" + (((blockIndex * 128) / (double) firmware.length) * progressBar.getMax()));
                    }
                });

            }
        }
        Log.i("", "---------upgrade bytes data4:" + toHexString(upgradeData, upgradeData.length));
        // Advancing here makes the next scheduleBlock(blockIndex, ...) in readUpgradeReply send
        // the following block.
        blockIndex++;
        return upgradeData[1] + 1;
    }

    /**
     * Posts message 165 with the block index in arg1 after time milliseconds; the block is sent
     * later on the handler's thread.
     */
    private void scheduleBlock(int index, int time) {
        Message message = handler.obtainMessage();
        message.what = 165;
        message.arg1 = index;
        handler.sendMessageDelayed(message, time);
        Log.i("", "upgrade bytes data7");
    }

    /**
     * Wraps the text command plus a carriage return (16 bytes) in the same frame layout as the
     * other commands: command 0x0D, length 16 and their XOR 0x1D, payload, checksum, tail, 23
     * bytes in all. After a successful write the upgrade dialog is closed and a reboot notice is
     * shown on the UI thread.
     */
    private void sendRandomAddrCmd() {
        byte[] cmdData = "AT+RANDOMADDR=1".getBytes();
        byte[] newCmdData = new byte[cmdData.length + 1];
        System.arraycopy(cmdData, 0, newCmdData, 0, cmdData.length);
        newCmdData[cmdData.length] = 0x0D;
        byte[] randomCmd = new byte[newCmdData.length + 5 + 2];
        randomCmd[0] = (byte) 0xAA;
        randomCmd[1] = 0x55;
        randomCmd[2] = 0x0D;
        randomCmd[3] = (byte) newCmdData.length;
        randomCmd[4] = (byte) (randomCmd[2] ^ randomCmd[3]);
        System.arraycopy(newCmdData, 0, randomCmd, 5, newCmdData.length);
        // Checksum is the XOR of the payload bytes, starting from byte 5.
        randomCmd[newCmdData.length + 5] = randomCmd[5];
        for (int i = 6; i < newCmdData.length + 5; i++) {
            randomCmd[newCmdData.length + 5] ^= randomCmd[i];
        }
        randomCmd[newCmdData.length + 6] = (byte) 0xCB;
        try {
            outputStream.write(randomCmd);
            if (upgradeDialog != null) {
                upgradeDialog.cancel();
            }
            rebootDialog = new CustomDownLoadDialog(BtGlobals.activity, false, false, false);
            rebootDialog.setMessage("升级完毕，需要重新连接设备，正在断开!");
            BtGlobals.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rebootDialog.show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(logTag, "write bluetooth 2.0 cmd switch failed");
            Log.i("", "upgrade bytes data 15");
        }
    }

    /**
     * True when at least 8 of the first length bytes equal 83, wherever they sit; readUpgradeReply
     * uses it to detect the reply that leads to the address command.
     */
    private boolean hasAckMarks(byte[] data, int length) {
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (data[i] == 83) {
                count++;
            }
        }
        return count >= 8;
    }

    /**
     * Handles one read during an upgrade (state 5). Branches are tried in order and the first that
     * applies wins: closing the streams, scheduling the address command 1.5 s later, starting
     * block 0 after 400 ms on the first 'C', ignoring replies with three '%' in a row, handling
     * the flag sequence, and on a first byte of 6 sending the next block after 50 ms.
     */
    private void readUpgradeReply(InputStream inputStream) {
        try {
            byte[] upgradeMsg = new byte[200];
            // Reads at most 180 bytes; the fixed-offset checks below look at indices up to 12
            // regardless of length, and unread positions hold 0 because the array is new.
            int length = inputStream.read(upgradeMsg, 0, upgradeMsg.length - 20);
            String upgradeMsgStr = toHexString(upgradeMsg, length);
            Log.i("", "----upgrade bytes result:" + upgradeMsgStr);
            Log.i("", "upgrade bytes data6");
            if (length >= 8 && upgradeMsgStr.contains("")) {
                closeStreams();
            } else if (length >= 8 && hasAckMarks(upgradeMsg, length)) {
                handler.sendEmptyMessageDelayed(168, 1500);

            } else if (upgradeMsg[0] == 'C' && !upgradeStarted) {
                scheduleBlock(blockIndex, 400);
                upgradeStarted = true;
            } else {
                // A reply holding three consecutive '%' bytes is ignored entirely.
                for (int i = 0; i < length - 3; i++) {
                    if (upgradeMsg[i] == '%' && upgradeMsg[i + 1] == '%' && upgradeMsg[i + 2] == '%') {
                        return;
                    }
                }

                // The four-byte flag is looked for at start offsets 0-9; the first sighting
                // schedules startUpgradeCmd again after 800 ms when versionOk, the second only
                // resets the count, so the command is resent on every other sighting.
                for (int i = 0; i < 10; i++) {
                    if (upgradeMsg[i] == (byte) 0x8B && upgradeMsg[i + 1] == 0x01 && upgradeMsg[i + 2] == (byte) 0x8A && upgradeMsg[i + 3] == 0x00) {
                        upgradeFlagCount++;
                        if (upgradeFlagCount == 1) {
                            if (versionOk) {
                                new Timer().schedule(new TimerTask() {//send start upgrade cmd to device
                                    @Override
                                    public void run() {
                                        try {
                                            outputStream.write(startUpgradeCmd);
                                            Log.i("", "upgrade bytes data12");
                                        } catch (Exception e) {
                                            Log.i(logTag, "write upgrade cmd to device error");
                                            Log.i("", "upgrade bytes data11");
                                        }

                                    }
                                }, 800);
                            }
                            Log.i("", "upgrade bytes data5");
                            return;
                        } else if (upgradeFlagCount == 2) {
                            upgradeFlagCount = 0;
                            return;
                        }
                    }
                }
                // Reached only when no earlier check returned.
                if (upgradeMsg[0] == 6) {
                    scheduleBlock(blockIndex, 50);
                    return;
                }

            }


        } catch (IOException e) {
            Log.i("exception:", e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Resets the upgrade counters, switches the reader to state 5 and, for type 2, reads the file
     * named by binFileName, so downloadFirmware must have run first. Nothing is written for type
     * 1.
     */
    public void startUpgrade() {
        state = 5;
        if (readThread == null) {
            readThread = new ReadThread(50);
            readThread.start();

        }
        captureRunning = true;
        upgradeFlagCount = 0;
        blockIndex = 0;
        upgradeEndSent = false;
        upgradeStarted = false;
        if (deviceVersionType == 1) {

        } else if (deviceVersionType == 2) {
            // Header: command 0x0B, payload length 8 and their XOR 0x03.
            startUpgradeCmd[0] = (byte) 0xAA;
            startUpgradeCmd[1] = 0x55;
            startUpgradeCmd[2] = 0x0B;
            startUpgradeCmd[3] = 0x08;
            startUpgradeCmd[4] = (byte) (startUpgradeCmd[2] ^ startUpgradeCmd[3]);
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(BtGlobals.binDir + binFileName);
                Log.i("", "binFilePath:" + binFileName + ", length:" + inputStream.available());
            } catch (Exception e) {
                Log.i(logTag, "assert bin file not found exception");
            }
            try {
                firmware = new byte[inputStream.available()];
                Log.i("", "-------bin file size:" + firmware.length);

                firmwareLength = inputStream.read(firmware);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(logTag, "read assert file error");
            }
            // The whole-file CRC goes into bytes 5-6, high byte first.
            int crcResult = 0;
            crcResult = crc16(firmware, 0, firmware.length);
            byte[] crcData = {(byte) (crcResult & 0xFF), (byte) (((crcResult >> 8) & 0xFF))};

            Log.i("", "--all file crc result:" + toHexString(crcData, 2));
            startUpgradeCmd[5] = crcData[1];
            startUpgradeCmd[6] = crcData[0];

            // ByteBuffer is big-endian by default, so bytes 7-10 hold firmwareLength most
            // significant first; 70000 (0x00011170) becomes 00 01 11 70.
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt(firmwareLength);
            byte[] fileSize = buffer.array();
            startUpgradeCmd[7] = fileSize[0];
            startUpgradeCmd[8] = fileSize[1];
            startUpgradeCmd[9] = fileSize[2];
            startUpgradeCmd[10] = fileSize[3];
            startUpgradeCmd[11] = 0x02;
            startUpgradeCmd[12] = 0x0C;
            // Byte 13 is the XOR of the eight payload bytes 5-12; byte 14 is the tail.
            startUpgradeCmd[13] = startUpgradeCmd[5];
            for (int i = 6; i < 13; i++) {
                startUpgradeCmd[13] = (byte) (startUpgradeCmd[13] ^ startUpgradeCmd[i]);
            }
            startUpgradeCmd[14] = (byte) 0xCB;

            // After this the device's replies drive the transfer through readUpgradeReply and the
            // handler.
            try {
                outputStream.write(startUpgradeCmd);
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(logTag, "write start upgrade cmd first");
            }
            Log.i(logTag, "upgrade action call, str:" + toHexString(startUpgradeCmd, startUpgradeCmd.length));
        }

    }

    /**
     * Closes input, output and socket in separate try blocks so a failure on one still lets the
     * others close; each reference is nulled only after its close succeeds.
     */
    public void closeStreams() {

        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;

            }
        } catch (Exception e) {
            Log.i(logTag, "close socket exception");
        }

        try {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;

            }
        } catch (Exception e) {
            Log.i(logTag, "close socket exception");
        }

        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            Log.i(logTag, "close socket exception");
        }


    }

    /**
     * Shows a download dialog on the UI thread, fetches the file on a new thread with 5 s connect
     * and read timeouts, stores it under BtGlobals.binDir as <millis>_launch.bin, then on the UI
     * thread swaps to the upgrade dialog and calls startUpgrade. A failure shows an error dialog
     * whose button closes the streams.
     */
    private void downloadFirmware(final String firmwareUrl) {
        BtGlobals.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadDialog = new CustomDownLoadDialog(BtGlobals.activity, true, false, true);
                downloadDialog.setMessage("下载升级文件中......");
                downloadDialog.setYesOnclickListener("", new CustomDownLoadDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        downloadDialog.cancel();
                        closeStreams();
                    }
                });
                downloadDialog.show();
            }
        });
        // Built on the caller's thread; the dialog buttons that call this method run on the UI
        // thread.
        upgradeDialog = new CustomDownLoadDialog(BtGlobals.activity, false, false, true);
        upgradeDialog.setMessage("升级文件准备完毕，升级中，请勿关闭心电记录仪电源！请勿执行其他操作！");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL url = new URL(firmwareUrl);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setReadTimeout(5000);
                    InputStream inputStream = httpURLConnection.getInputStream();
                    File file = new File(BtGlobals.binDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // A timestamped name gives each download its own file; binFileName is set
                    // before the UI runnable that calls startUpgrade is posted.
                    binFileName = System.currentTimeMillis() + "_launch.bin";
                    File downloadFile = new File(file, binFileName);
                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }
                    FileOutputStream outputStream = new FileOutputStream(downloadFile);
                    byte data[] = new byte[1024 * 4];
                    int length = 0;
                    // Copies in 4 KB chunks until end of stream.
                    while ((length = inputStream.read(data)) != -1) {
                        outputStream.write(data, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();
                    BtGlobals.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.cancel();
                            upgradeDialog.show();
                            startUpgrade();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("", "exception message" + e.getMessage());
                    // Both runnables go to the same UI queue in order, so when the dialog is null
                    // it is built before the show runnable runs; a dialog from an earlier failure
                    // is reused.
                    if (upgradeErrorDialog == null) {
                        BtGlobals.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upgradeErrorDialog = new SelfDialogMix(BtGlobals.activity, false);
                                upgradeErrorDialog.setTitle("");
                                upgradeErrorDialog.setContent(false, null, false, null, true, "升级发生了异常，请重新升级");
                                upgradeErrorDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        closeStreams();
                                        upgradeErrorDialog.cancel();
                                        if (downloadDialog != null) {
                                            if (downloadDialog.isShowing()) {
                                                downloadDialog.cancel();
                                            }
                                        }

                                    }
                                });

                            }
                        });

                    }
                    BtGlobals.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            upgradeErrorDialog.show();
                        }
                    });
                }
            }
        }.start();
    }


    /**
     * version is the decision from checkUpdate, not a firmware version: 0 starts capture at once,
     * 1 offers an optional upgrade whose cancel button starts capture, 2 shows a dialog whose only
     * button downloads the firmware. Other values do nothing.
     */
    private void showUpgradeDialog(int version, final String url, final String memo) {
        if (version == 0) {
            handler.sendEmptyMessage(456);
        } else if (version == 1) {
            BtGlobals.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    confirmDialog = new SelfDialogMix(BtGlobals.activity, true);
                    confirmDialog.setContent(false, null, false, null, true, "" + memo);
                    confirmDialog.setTitle("");
                    confirmDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            confirmDialog.cancel();
                            downloadFirmware(url);
                        }
                    });
                    confirmDialog.setNoOnclickListener("", new SelfDialogMix.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            confirmDialog.cancel();
                            handler.sendEmptyMessage(456);
                        }
                    });
                    confirmDialog.show();

                }
            });
        } else if (version == 2) {
            BtGlobals.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upgradeDialog2 = new SelfDialogMix(BtGlobals.activity, false);
                    upgradeDialog2.setTitle("");
                    upgradeDialog2.setContent(false, null, false, null, true, "" + memo);
                    upgradeDialog2.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            upgradeDialog2.cancel();
                            downloadFirmware(url);
                        }
                    });
                    upgradeDialog2.show();
                }
            });

        }
    }


    /**
     * On a background thread, fetches the server's upgrade list and decides among capture,
     * optional upgrade and forced upgrade. Only devices with version in [2, 3) are compared: the
     * first entry whose version_name is in that range decides, and if the device is older the
     * entry's uploadVersion picks 1 (value 0) or 2 (value 1). Example: device 2.1 and entry 2.3
     * with uploadVersion 1 give 2, the forced dialog. Every other outcome, errors included, ends
     * in message 456.
     */
    private void checkUpdate(final float version) {
        String requestAddress = AppSettings.getServerUrl();
        try {
            final URL url = new URL(requestAddress);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Log.i("", "into access server thread");
                    try {
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.setConnectTimeout(5000);
                        httpURLConnection.setReadTimeout(5000);

                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        StringBuilder stringBuilder = new StringBuilder();
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuilder.append(line);


                        }
                        inputStream.close();
                        Log.i("", "result string:" + stringBuilder + ", current version:" + version);
                        JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                        if (jsonObject.optInt("code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            int downloadVersion = 0;
                            String url = "";
                            String memo = "";
                            if (version >= 2) {
                                if (version < 3) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        float versionName = Float.parseFloat(object.optString("version_name"));
                                        int uploadVersion = Integer.parseInt(object.optString(""));
                                        url = object.optString("url");
                                        memo = object.optString("memo");

                                        if (versionName >= 2 && versionName < 3) {
                                            if (version < versionName) {
                                                if (uploadVersion == 0) {
                                                    Log.i("", "not upgrade data");
                                                    downloadVersion = 1;
                                                } else if (uploadVersion == 1) {
                                                    Log.i("", "force upgrade data");
                                                    downloadVersion = 2;
                                                }
                                            }
                                            Log.i("", "version result:" + downloadVersion);
                                            showUpgradeDialog(downloadVersion, url, memo);

                                            // Returns after the first entry in range, so later
                                            // entries are not considered.
                                            return;
                                        }
                                    }
                                }


                            }
                            Log.i("", "effective data length:" + jsonArray.length() + "");


                        }
                        handler.sendEmptyMessage(456);//no upgrade to offer, start

                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(456);
                    }
                }
            }.start();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(456);
        }
    }


    /**
     * One read of up to 300 bytes in state 4, matched as hex against two status markers. The first
     * sets versionOk and runs checkUpdate, which leads to capture or an upgrade prompt; the second
     * clears versionOk and shows a dialog whose button finishes the activity. Any other reply
     * leaves the reader in state 4.
     */
    private void readDeviceStatus(InputStream inputStream) {
        byte[] deviceStatusData = new byte[300];
        try {
            int deviceStatusLength = inputStream.read(deviceStatusData);
            String deviceStatusStr = toHexString(deviceStatusData, deviceStatusLength);
            Log.i("", "----deviceStatusStr:" + deviceStatusStr);
            if (deviceStatusStr.contains("")) {
                versionOk = true;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        checkUpdate(version);

                    }
                }.start();
            } else if (deviceStatusStr.contains("")) {
                versionOk = false;
                // The build and show runnables are queued in order on the UI thread, so the dialog
                // exists before show runs.
                if (deviceErrorDialog == null) {
                    BtGlobals.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceErrorDialog = new SelfDialogMix(BtGlobals.activity, false);
                            deviceErrorDialog.setTitle("");
                            deviceErrorDialog.setContent(false, null, false, null, true, "当前设备异常，请升级后重新使用！");
                            deviceErrorDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    deviceErrorDialog.cancel();
                                    BtGlobals.activity.finish();
                                }
                            });
                        }
                    });

                }
                BtGlobals.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deviceErrorDialog.show();
                    }
                });
            }
        } catch (Exception e) {
            Log.i("acme_BTReadThread", "exception in read device status");
        }
    }

    /**
     * Switches the reader to state 4 and, for type 2 only, writes the six-byte status query:
     * command 0x0C, length 0, XOR 0x0C ^ 0x00 = 0x0C, tail. For other types the state changes but
     * nothing is sent.
     */
    public void requestDeviceStatus() {
        state = 4;//device status
        if (readThread == null) {
            readThread = new ReadThread(50);
            readThread.start();

        }
        captureRunning = true;

        if (deviceVersionType == 2) {
            byte[] cmd = {(byte) 0xAA, 0x55, 0x0C, 0x00, 0x0C, (byte) 0xCB};
            try {
                outputStream.write(cmd);
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(logTag, "write device status error");
            }
        }

    }


    /**
     * One read of up to 300 bytes in state 6; the hex reply is kept in BtGlobals.versionInfo and
     * scanned for two protocol signatures. A type-2 reply takes the version from bytes 9 and 10
     * after the signature and continues with requestDeviceStatus; a type-1 reply sets 1.0 and
     * starts capture 400 ms later with no status query or update check. Without either signature
     * the state stays 6.
     */
    private void readVersion(InputStream inputStream) {
        Log.i("", "----read versionData:");
        byte[] versionData = new byte[300];
        try {
            int versionLength = inputStream.read(versionData);
            String versionStr = toHexString(versionData, versionLength);
            Log.i("", "----version msg:" + versionStr);
            BtGlobals.versionInfo = versionStr;
            for (int i = 0; i < versionLength - 3; i++) {

                if (versionData[i] == (byte) 0xAA && versionData[i + 1] == 0x55 && versionData[i + 2] == (byte) 0x86) {
                    Log.i("", "---2.0 remote device is connected");
                    deviceVersionType = 2;
                    int mainVersion = versionData[i + 9];
                    int secondVersion = versionData[i + 10];
                    // Built as text then parsed: main 2 and second 5 give 2.5, while second 10
                    // gives "2.10", which parses to the same 2.1 as second 1.
                    version = Float.parseFloat(mainVersion + "." + secondVersion);
                    BtGlobals.protocolVersion = deviceVersionType;

                    requestDeviceStatus();

                    return;


                }
                if (versionData[i] == (byte) 0xAA && versionData[i + 1] == 0x55 && versionData[i + 2] == (byte) 0xAA) {
                    Log.i("", "---1.0 remote device is connected");

                    deviceVersionType = 1;
                    version = 1.0f;
                    BtGlobals.protocolVersion = deviceVersionType;
                    handler.sendEmptyMessageDelayed(456, 400);//send start


                    return;
                }

            }
        } catch (Exception e) {
            Log.i("", "----read version msg error");
        }

    }


    /**
     * Polls the input stream captured at start, sleeping 10 ms when nothing is available, and
     * hands each batch to the parser for the current state. Any exception, including one from a
     * closed socket, ends the thread; the readThread field still points at it until resetDevice
     * clears it, so no new reader starts before then.
     */
    class ReadThread extends Thread {
        private int interval = 50;

        public ReadThread(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            Log.w("loop", "enter capture thread");
            try {
                // Bound to the stream present when the thread starts, so after a reconnect a new
                // ReadThread is needed; resetDevice clears the reference for that.
                InputStream inputStream = BluetoothDeviceHandler.this.inputStream;
                if (inputStream == null) {
                    // With no streams the thread exits at once.
                    return;
                }
                while (captureRunning) {
                    try {
                        if (inputStream.available() > 0) {
                            if (state == 0) {//read data from device
                                readData(inputStream);

                            } else if (state == 6) {//request version from device
                                readVersion(inputStream);
                            } else if (state == 4) {//read device status
                                readDeviceStatus(inputStream);
                            } else if (state == 5) {
                                readUpgradeReply(inputStream);
                            } else if (state == 11) {
                                readHolterResponse(inputStream);
                            }
                        } else {
                            // Sleeping only when nothing is available keeps the loop from spinning
                            // between batches.
                            sleep(10);
                        }
                    } catch (Exception e) {
                        Log.e("", "-----exception read:" + e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills buf1 and buf2 alternately, up to 780 bytes each, and copies each non-empty read into
     * the ring buffer before returning. A read that returns 0 or -1, or throws, writes nothing and
     * leaves the buffer choice unchanged.
     */
    private void readData(InputStream inputStream) {
        Log.i("", "------read data from device");
        if (!useSecondBuffer) {
            Log.i("", "-----read one");
            try {
                len1 = inputStream.read(buf1, 0, buf1.length - 20);
                Log.i("", "-----read one" + len1);
            } catch (IOException e) {
                Log.i("exception:", e.toString());
                e.printStackTrace();
            }
            if (len1 > 0) {
                useSecondBuffer = !useSecondBuffer;
                writeToBuffer(buf1, len1);//write to the buffer
                Log.i("", "------------result1:" + toHexString(buf1, len1) + ", realLen:" + len1);
                len1 = 0;
            }
        } else {
            Log.i("", "-----read two");
            try {
                len2 = inputStream.read(buf2, 0, buf2.length - 20);
                Log.i("", "-----read two:" + len2);
            } catch (IOException e) {
                Log.i("", e.toString());
                e.printStackTrace();
            }
            if (len2 > 0) {
                useSecondBuffer = !useSecondBuffer;
                writeToBuffer(buf2, len2);//write to the buffer
                Log.i("", "------------result2:" + toHexString(buf2, len2) + ", realLen:" + len2);
                len2 = 0;
            }

        }
    }

    /**
     * Appends receiveCount bytes at writeIndex; bytes at or past bufferCapacity are also mirrored
     * to their position minus bufferCapacity, and writeIndex wraps once it reaches bufferCapacity
     * + 800. Example: writeIndex 153800 and 400 bytes fill 153800-154199, mirror 154000-154199 to
     * 0-199, writeIndex 154200; then 700 bytes fill 154200-154899, mirror to 200-899, and since
     * 154900 reaches 154800 writeIndex becomes 900.
     */
    public void writeToBuffer(byte[] buffer, int receiveCount) {
        String dataStr = toHexString(buffer, receiveCount);
        Log.i("", "-----write index:" + writeIndex + ", write string:" + dataStr);
        if (writeIndex < bufferCapacity) {
            for (int i = 0; i < receiveCount; i++) {
                ringBuffer[writeIndex + i] = buffer[i];
                // In this branch only the bytes that cross the capacity are mirrored.
                if ((writeIndex + i) >= bufferCapacity) {
                    ringBuffer[writeIndex + i - bufferCapacity] = buffer[i];
                }
            }
            writeIndex += receiveCount;

        } else if (writeIndex < bufferCapacity + 800) {
            for (int i = 0; i < receiveCount; i++) {
                ringBuffer[writeIndex + i] = buffer[i];
                ringBuffer[writeIndex + i - bufferCapacity] = buffer[i];
            }
            if (writeIndex + receiveCount < bufferCapacity + 800) {
                writeIndex += receiveCount;
            } else {//重头开始赋值
                writeIndex = (writeIndex + receiveCount) % bufferCapacity;
            }

        } else {// >= bufferCapacity + 800
            for (int i = 0; i < receiveCount; i++) {
                ringBuffer[writeIndex + i] = buffer[i];
                ringBuffer[writeIndex + i - bufferCapacity] = buffer[i];

            }
            writeIndex = (writeIndex + receiveCount) % bufferCapacity;
            Log.i("", "write data length >= MAX_EFFECTIVE_LENGTH + 800");
        }

        // Counts every byte regardless of wrapping, for the lag test in the check tasks.
        totalWritten += receiveCount;

    }

    /**
     * Byte-at-a-time CRC-16 with the CCITT polynomial 0x1021, initial value 0 and no reflection,
     * over len bytes from pos; each step swaps the bytes of crc, mixes in the next data byte and
     * folds in the shifted terms in place of a lookup table. The result is in 0..0xFFFF.
     */
    private static int crc16(byte[] data, int pos, int len) {
        int crc = 0x0000;
        for (int k = pos; k < pos + len; k++) {
            crc = (crc >> 8 | crc << 8) & 0xFFFF;
            crc ^= (data[k] & 0xFF);//byte to int, trunc sign
            crc ^= (crc & 0xff) >> 4;
            crc = (crc ^ ((crc << 8) << 4)) & 0xFFFF;
            crc = (crc ^ (((crc & 0xff) << 4) << 1)) & 0xFFFF;
        }
        return crc;
    }


    /**
     * Two lower-case hex digits per byte for the first length bytes; {0x0A, (byte) 0xFF} gives
     * "0aff". Returns null for a null or empty array and an empty string when length is 0 or
     * negative; length must not exceed b.length.
     */
    public static String toHexString(byte[] b, int length) {
        StringBuilder buffer = new StringBuilder();
        if (b != null && b.length > 0) {
            for (int i = 0; i < length; ++i) {
                String hex = Integer.toHexString(b[i] & 255);
                if (hex.length() < 2) {
                    buffer.append(0);
                }
                buffer.append(hex);
            }
            return buffer.toString();
        } else {
            return null;
        }
    }

    /**
     * Request state for one missing sequence: whether a request was written, when it was last
     * written (for the 200 ms resend rule in the lost-packet task), and the time of every request.
     */
    private class LostPackage {
        private byte sequence;//lost sequence
        private long timeStamp;//long time
        private boolean received;//received last requested lost package data
        private boolean writeCmdFlag;//flag to write cmd
        private List<Long> timeStamps = new ArrayList<>();

        public LostPackage(byte sequence) {
            this.sequence = sequence;
        }

        public byte getSequence() {
            return sequence;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public boolean isReceived() {
            return received;
        }


        public void setWriteCmdFlag(boolean writeCmdFlag) {
            this.writeCmdFlag = writeCmdFlag;
        }

        public boolean isWriteCmdFlag() {
            return writeCmdFlag;
        }

        @Override
        public String toString() {
            return "sequence:" + sequence + ", timeStamp:" + timeStamp + ", receive status:" + received + ", writeCmdFlag:" + writeCmdFlag;

        }

        public void addTimeStamp(long time) {
            timeStamps.add(time);
        }
    }


}
