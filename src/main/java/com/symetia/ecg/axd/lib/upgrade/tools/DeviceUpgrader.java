/*
 * Runs a firmware upgrade of a Bluetooth ECG recorder from an Android activity, from connecting to
 * the device through sending the firmware to it. connectDevice registers an ACL receiver and opens
 * an RFCOMM socket. When the matching device reports connected, a version query starts a chain of
 * steps: read the version, request the status, ask the server whether an upgrade exists, download
 * the bin file and stream it in XMODEM-CRC packets. A single ReadThread polls the input stream and
 * passes each reply to the reader chosen by the current stage (6 version, 4 status, 5 upgrade, 7
 * switch result), so every sender sets stage before it writes. Packet sends, the end command and
 * mode switches go through the Handler's message codes, and user-facing dialogs are posted to the
 * activity's UI thread.
 */
package com.symetia.ecg.axd.lib.upgrade.tools;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.btTools.BluetoothConnector;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 升级自定义设备固件主处理类
 *
 */
public class DeviceUpgrader {
    /**
     * Assigned only in connectDevice; every dialog, runOnUiThread call and receiver unregistration
     * depends on it, so connectDevice must run before anything else.
     */
    private Activity activity;
    private String deviceAddress = null;
    private InputStream inputStream;
    private OutputStream outputStream;
    public BluetoothAdapter bluetoothAdapter;
    private Context appContext;
    /**
     * Loop flag for ReadThread: the send methods set it before starting a thread, and disconnect
     * clears it so the loop ends at its next check.
     */
    private boolean captureRunning;
    /**
     * At most one reader is kept; the send methods start a new one only when this is null or has
     * finished.
     */
    private ReadThread captureThread;
    private String logTag = "UpgradeDeviceVersion";

    /**
     * Index of the next XMODEM packet to send, reset by startUpgrade and advanced once per packet
     * actually written by sendPacket.
     */
    private int packetIndex = 0;
    /**
     * Byte count returned by reading the bin file, written into the start command as the file
     * length.
     */
    private int binBytesRead;
    /**
     * Whole downloaded firmware image, split into 128-byte packets by sendPacket and checksummed
     * whole by startUpgrade.
     */
    private byte[] binData;

    /**
     * The dialog fields are kept so the ACL-disconnect handler can cancel whichever of them is
     * showing.
     */
    private CustomDownLoadDialog downloadDialog;
    private CustomDownLoadDialog progressDialog;
    private CustomDownLoadDialog disconnectDialog;
    private CustomDownLoadDialog unsupportedDialog;
    private CustomDownLoadDialog latestVersionDialog;
    private CustomDownLoadDialog noUpgradeDialog;
    private CustomDownLoadDialog openingDialog;

    private SelfDialogMix promptDialog;
    private SelfDialogMix noticeDialog;
    private SelfDialogMix errorDialog;
    private ProgressBar progressBar;
    /**
     * Timestamped name under the external "/doctor/" folder, set by downloadFirmware and reopened
     * by startUpgrade.
     */
    private String binFileName;
    /**
     * Selects which reader ReadThread calls for incoming bytes: 4 status, 5 upgrade replies, 6
     * version, 7 switch result.
     */
    private int stage;

    /**
     * 升级流程各阶段处理消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler has no explicit Looper, so these run on the thread that built this
            // object; 0xa5 carries the packet index in arg1, and delayed posts here pace packets
            // and commands.
            if (msg.what == 0xa5) { //165
                sendPacket(msg.arg1);
            } else if (msg.what == 0xa6) { //166

            } else if (msg.what == 0xa7) { //167
                sendEndCommand();
            } else if (msg.what == 0xa8) { //168
                finishSwitch();
            } else if (msg.what == 0xa9) { //169
                switchTo20Mode(); //切换回2.0模式
            }
        }
    };
    /**
     * Allows only one re-send of the current packet after a 'C' reply per upgrade run;
     * startUpgrade clears it.
     */
    private boolean retryDone;
    /**
     * Parsed from two bytes of the version reply, or set to 2.11 by readDeviceStatus, then
     * compared against server version_name values.
     */
    private float deviceVersion;
    /**
     * Stays 0 until readVersionInfo recognises a reply; 2 enables the framed commands, and 1 leads
     * only to the unsupported dialog.
     */
    private int deviceType = 0;
    /**
     * Makes sendEndCommand write at most once per upgrade run, even if several 0xa7 messages
     * arrive.
     */
    private boolean endSent = false;
    /**
     * Counts sightings of the four-byte reply pattern in handleUpgradeReply; the first one
     * triggers a start-command resend and the second resets the count.
     */
    private int ackCount = 0;
    /**
     * Built once by startUpgrade and kept so handleUpgradeReply can write the same 15 bytes again.
     */
    private byte[] startCmd = new byte[15];
    /**
     * Chosen by readDeviceStatus; decides whether the first pattern reply causes the start command
     * to be resent.
     */
    private boolean resendStart = true;
    /**
     * Created in setupBluetooth, registered by connectDevice and unregistered by disconnect.
     */
    public BroadcastReceiver aclReceiver;

    /**
     * The activity is used only for its application context here; the activity field stays null
     * until connectDevice.
     */
    public DeviceUpgrader(Activity activity) {
        this.appContext = activity.getApplicationContext();
        init();
    }

    /**
     * Any failure while setting up Bluetooth is logged and swallowed, so the object is still
     * built, possibly with a null adapter.
     */
    private void init() {
        try {
            setupBluetooth();
        } catch (Exception e) {
            Log.e("", e.toString());
        }
    }

    /**
     * Gets the default adapter and builds the ACL receiver; it does not switch Bluetooth on and
     * only logs whether it is already enabled.
     */
    private void setupBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is null, then Bluetooth is not supported
        if (bluetoothAdapter == null) {
            Toast.makeText(appContext, " No devices supporting Bluetooth! " , Toast.LENGTH_SHORT).show();
        }

        // Only a non-null adapter that is already enabled counts as open.
        boolean open = false;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            open = true;
        }

        if (open)
            Log.i("","-----------bluetooth open success");
        else
            Log.i("","----------bluetooth open error");

        // Android runs this receiver on the main thread; events for other devices are ignored, and
        // events for the target address either tear the session down or start it.
        aclReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action  = intent.getAction();
                // Losing the link for the target address cancels every dialog that is showing and
                // then releases the receiver, streams, socket and reader loop.
                if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i("","name:" + device.getName() + ", mac:" + device.getAddress() + ", disconnected");
                    // A null deviceAddress never matches, so nothing is torn down before
                    // connectDevice has set an address.
                    if (!device.getAddress().equalsIgnoreCase(deviceAddress)) {
                        return;//another device, the upgrade goes on
                    }
                    if (device.getAddress() != null && (disconnectDialog != null && disconnectDialog.isShowing())) {
                        disconnectDialog.cancel();
                    }
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.cancel();
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    if (unsupportedDialog != null && unsupportedDialog.isShowing()) {
                        unsupportedDialog.cancel();
                    }
                    if (latestVersionDialog != null && latestVersionDialog.isShowing()) {
                        latestVersionDialog.cancel();
                    }
                    if (noUpgradeDialog != null && noUpgradeDialog.isShowing()) {
                        noUpgradeDialog.cancel();
                    }
                    if (openingDialog != null && openingDialog.isShowing()) {
                        openingDialog.cancel();
                    }
                    if (errorDialog != null && errorDialog.isShowing()) {
                        errorDialog.cancel();
                    }
                    if (promptDialog != null && promptDialog.isShowing()) {
                        promptDialog.cancel();
                    }
                    if (noticeDialog != null && noticeDialog.isShowing()) {
                        noticeDialog.cancel();
                    }
                    disconnect();
                }
                // ACL_CONNECTED for the target starts the protocol chain: the version query sets
                // stage 6 and ReadThread takes over from there.
                if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i("","name:" + device.getName() + ", mac:" + device.getAddress() + ", connected");
                    if (device.getAddress() != null && device.getAddress().equalsIgnoreCase(deviceAddress)) {
                        sendVersionQuery();
                    }
                }
            }
        };
    }

    /**
     * 连接蓝牙socket
     */
    public static BluetoothConnector.BluetoothSocketWrapper socket = null;
    /**
     * The socket is a static field shared by all instances; result is false only when it is null
     * after the attempt, so with no address set, any socket left from before decides the result.
     */
    public boolean connectSocket() {
        boolean result = true;
        if (deviceAddress != null) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
            BluetoothConnector bluetoothConnector = new BluetoothConnector(device, true, bluetoothAdapter, null);
            Log.i("","-----connect before");
            try {
                socket = bluetoothConnector.connect();
                Log.i("","------------connect");
            } catch (Exception e){
                socket = null;
                Log.i("","-------get failed");
            }
        }
        if (socket == null) {
            result = false;
        }
        return result;
    }

    /**
     * 断开输入输出流及socket
     */
    public void closeStreams() {
        // Closes input, output and socket in separate try blocks so one failure does not stop the
        // rest; unlike disconnect it leaves the receiver registered and captureRunning set.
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
     * 开始连接心电设备并获取输入输出流
     */
    public boolean connectDevice(final Activity activity, String address) {
        // Registers for ACL connect and disconnect events before connecting, so the connect event
        // that starts the version query is not missed.
        boolean connected = false;
        this.activity = activity;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        this.activity.registerReceiver(aclReceiver, filter);
        // Android documents that ongoing discovery slows down connections, so it is cancelled
        // first.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        try {
            this.deviceAddress = address;
            Log.i("", "-------connect try");
            connectSocket();
            // Reports success once a socket exists; stream failures inside openStreams are only
            // logged.
            if (socket != null) {
                openStreams();
                connected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return connected;
    }

    /**
     * 获取socket的输入输出流
     */
    public void openStreams() {
        // Both streams come from the shared socket, which must be non-null; an exception is logged
        // and leaves the streams as they were.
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
     * 关闭设备连接，关闭输入输出流及socket，停止采集线程
     */
    private void disconnect() {
        // Unregistering throws if the receiver is not registered, so that case is caught and
        // logged.
        try {
            activity.unregisterReceiver(aclReceiver);
        } catch(Exception e) {
            Log.i(logTag, "unregister receiver error");
        }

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
        // Clearing the flag ends the reader loop at its next check; the thread object is only
        // dropped, not joined.
        captureRunning = false;
        if (captureThread != null) {
            captureThread = null;
        }
    }

    /**
     * 准备进入2.0模式
     */
    private void prepareSwitch() {
        // Stage 7 routes the device's reply to readUpgradeResult.
        stage = 7;
        if (captureThread == null || !captureThread.isAlive()) {
            captureThread = new ReadThread(50);
            captureRunning = true;//开始读取蓝牙通知开关
            captureThread.start();
        }

        // Only a type 2 device gets the switch command, 500 ms later through message 0xa9; a type
        // 1 device gets nothing.
        if (deviceType == 1) {

        } else if (deviceType == 2) {
            handler.sendEmptyMessageDelayed(0xa9, 500);
        }
    }

    /**
     * 发送版本查询，这里发送2.0和1.0的两个版本查询指令
     */
    public void sendVersionQuery() {
        // Stage 6 makes the reader hand replies to readVersionInfo, which sets deviceType.
        stage = 6;
        // Unlike the other senders this checks only for null, so a finished reader is not replaced
        // here.
        if (captureThread ==  null) {
            captureThread = new ReadThread(50);
            captureRunning = true;
            if (!captureThread.isAlive()) {
                captureThread.start();
            }
        }
        try {
            outputStream.write(new byte[]{});
            Log.i("", "----write 2.0 cmd");
        } catch (Exception e) {
            Log.i("", "----write 2.0 version cmd error");
        }
        // The second query goes out 200 ms later from a Timer thread so the two writes reach the
        // device separately.
        new Timer().schedule(new TimerTask() {//延迟200毫秒后发送1.0版本查询
            @Override
            public void run() {
                try {
                    outputStream.write(new byte[]{});
                    Log.i("","---write 1.0 version cmd");
                } catch (Exception e) {
                    Log.i("","----write 1.0 version cmd error");
                }
            }
        },200);
    }

    /**
     * @param firmwareUrl 服务器提供的固件下载地址
     */
    private void downloadFirmware(final String firmwareUrl) {
        // The download dialog is built and shown on the UI thread; its button cancels it and
        // closes the Bluetooth streams.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadDialog = new CustomDownLoadDialog(activity, true, false, true);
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
        // Built here but shown only after the file is saved, in the UI runnable that then calls
        // startUpgrade.
        progressDialog = new CustomDownLoadDialog(activity, false, false, true);
        progressDialog.setMessage("升级文件准备完毕，升级中，请勿关闭心电记录仪电源！请勿执行其他操作！");

        //在子线程中访问服务器
        new Thread() {
            public void run() {
                super.run();
                try {
                    // 从网络上获取固件文件
                    URL url = new URL(firmwareUrl);
                    // A plain GET with 5 s connect and read timeouts; a timeout raises IOException
                    // and shows the error dialog.
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    InputStream instream = conn.getInputStream();
                    //外存目录
                    File file = new File(Environment.getExternalStorageDirectory()+"/doctor/");
                    // mkdirs creates the "/doctor/" folder and any missing parents on first use.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //新建一个文件
                    binFileName = System.currentTimeMillis() + "_" + "launch.bin";
                    // The name is current millis plus "_launch.bin", so each download gets a new
                    // file and binFileName points startUpgrade to it.
                    File binFile = new File(file, binFileName);
                    if (!binFile.exists()) {
                        binFile.createNewFile();
                    }
                    //写数据
                    FileOutputStream out = new FileOutputStream(binFile);
                    // Copies the response in 4 KB chunks until read returns -1.
                    byte[] buffer = new byte[1024 * 4];
                    int len = 0;
                    while((len = instream.read(buffer)) != -1){
                        out.write(buffer,0,len);
                    }
                    instream.close();
                    out.close();

                    // Posted to the UI thread because dialogs must change there; startUpgrade
                    // therefore runs on the UI thread and writes the start command from it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.cancel();
                            progressDialog.show();
                            startUpgrade();
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("", "exception message"+e.getMessage());
                    // The error dialog is built only once and reused; the build and the show are
                    // posted separately, in order, so the show runs after the build.
                    if(errorDialog == null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                errorDialog = new SelfDialogMix(activity,false);
                                errorDialog.setTitle((CharSequence) "");
                                errorDialog.setContent(false,null,false,null,true,"升级发生了异常，请重新升级");
                                errorDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        closeStreams();
                                        errorDialog.cancel();
                                        if (downloadDialog != null && downloadDialog.isShowing()) {
                                            downloadDialog.cancel();
                                        }
                                    }
                                });
                            }
                        });
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorDialog.show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 检查更新并显示对应的提示
     */
    private void showUpgradePrompt(int flag, final String firmwareUrl, final String info) {
        // flag 0 means no newer 2.x release: the user confirms, the opening dialog appears and
        // prepareSwitch sends the mode switch.
        if (flag == 0) { // 已经是最新版本但是执行发送开启设备蓝牙指令
            //显示心电记录仪正在打开蓝牙资源
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The opening dialog is reused across calls and cancelled later by
                    // readUpgradeResult once the device's reply arrives.
                    if (openingDialog == null) {
                        openingDialog = new CustomDownLoadDialog(activity,false,false,false);
                        openingDialog.setMessage("心电记录仪正在打开蓝牙资源!");
                    }
                    // The extra line view is hidden after show(), because findViewById on a dialog
                    // finds it only once the content is created.
                    latestVersionDialog = new CustomDownLoadDialog(activity,true,false,false);
                    latestVersionDialog.setMessage("心电记录仪的固件已经是最新版本，需要发送开启设备蓝牙指令。");
                    latestVersionDialog.setYesOnclickListener("", new CustomDownLoadDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            latestVersionDialog.cancel();
                            openingDialog.show();
                            prepareSwitch();
                        }
                    });
                    latestVersionDialog.show();
                    latestVersionDialog.findViewById(R.id.wr_extra_split_download_line_3).setVisibility(View.GONE);
                }
            });
        }
        else if (flag == 1) { //不是最新版本，但是非强制更新
            //显示版本提示可以升级，提示用户选择是否升级
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // flag 1 means an optional upgrade: yes downloads the file from firmwareUrl,
                    // no closes the streams and ends the session.
                    promptDialog = new SelfDialogMix(activity, true);
                    promptDialog.setContent(false,null,false,null,true,""+info);
                    promptDialog.setTitle((CharSequence) "");
                    promptDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            promptDialog.cancel();
                            downloadFirmware(firmwareUrl);
                        }
                    });
                    promptDialog.setNoOnclickListener("", new SelfDialogMix.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            promptDialog.cancel();
                            closeStreams();
                        }
                    });
                    promptDialog.show();
                }
            });
        } else if (flag == 2) { //强制更新
            //显示更新提示，点击确认后立即进入升级流程
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // flag 2 means a forced upgrade: the dialog offers only a confirm button,
                    // which starts the download.
                    noticeDialog = new SelfDialogMix(activity, false);
                    noticeDialog.setTitle((CharSequence) "");
                    noticeDialog.setContent(false,null,false,null,true,""+info);
                    noticeDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            noticeDialog.cancel();
                            downloadFirmware(firmwareUrl);
                        }
                    });
                    noticeDialog.show();
                }
            });
        }
    }

    /**
     * 与服务器通讯检查更新
     * @param currentVersion 当前版本号
     */
    private void checkServerVersion(float currentVersion) {
        //访问网络获取升级URL和升级方式
        String versionCheckUrl;
        // Reached from its own thread in readDeviceStatus and starts one more thread for the
        // network request.
        versionCheckUrl = AppSettings.getVersionCheckUrl();

        try {
            final URL url = new URL(versionCheckUrl);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Log.i("","into access server thread");
                    try {
                        // 从网络上获取数据.
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        InputStream inputStream = conn.getInputStream();

                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder builder = new StringBuilder();
                        String line;
                        // Lines are joined without separators, which is enough for parsing as one
                        // JSON object.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        inputStream.close();
                        Log.i("", "result string:"+builder+", current version:"+currentVersion);
                        // A non-numeric version_name or an empty field lands in the catch below
                        // and shows the error dialog.
                        JSONObject jsonObject = new JSONObject(builder.toString());
                        int code = jsonObject.optInt("code");
                        // Only a response with code 0 is acted on; any other code ends silently
                        // with no dialog.
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            // Only a 2.x device is compared against the list; for example current
                            // 2.1 and an entry 2.3 with tip 1 give flag 2, and the same entry with
                            // tip 0 gives flag 1.
                            if (currentVersion >= 2.0f && currentVersion < 3.0f) {
                                /* alert prompt for version upgrade */
                                for (int i=0; i<jsonArray.length(); i++) {
                                    JSONObject curItemObject = jsonArray.getJSONObject(i);
                                    float value = Float.parseFloat(curItemObject.optString("version_name"));
                                    int tip = Integer.parseInt(curItemObject.optString(""));
                                    String url = curItemObject.optString("url");
                                    String info = curItemObject.optString("memo");
                                    // The first entry with a 2.x version_name decides the result
                                    // and the loop returns right after it, so later entries are
                                    // never looked at.
                                    if (value >= 2.0f && value < 3.0f) {
                                        int flag = 0;
                                        // A newer entry with a tip other than 0 or 1 leaves flag
                                        // at 0, the same as already up to date.
                                        if (currentVersion < value) {
                                            if (tip == 0) {
                                                //不是最新版本，但是非强制更新
                                                flag = 1;
                                                Log.i("", "not upgrade data");
                                            } else if (tip == 1) {
                                                //强制更新
                                                flag = 2;
                                                Log.i("", "force upgrade data");
                                            }
                                        } else {
                                            flag = 0;
                                        }
                                        Log.i("", "version result:"+flag+", binUrl:"+url);
                                        showUpgradePrompt(flag, url, info);
                                        //已经检查到最新的数据，结束
                                        return;
                                    }
                                }
                            } else if (currentVersion >= 3.0f && currentVersion < 4.0f) { // no new version
                                // A 3.x device always gets the no-upgrade dialog without looking
                                // at the list; versions outside 2.x and 3.x get no dialog.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        noUpgradeDialog = new CustomDownLoadDialog(activity,true,false,false);
                                        noUpgradeDialog.setMessage("心电记录仪的固件已经是最新版本，不需要升级。");
                                        noUpgradeDialog.setYesOnclickListener("", new CustomDownLoadDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                noUpgradeDialog.cancel();
                                                closeStreams();
                                            }
                                        });
                                        noUpgradeDialog.show();
                                        noUpgradeDialog.findViewById(R.id.wr_extra_split_download_line_3).setVisibility(View.GONE);
                                    }
                                });


                            }
                            Log.i("", "effective data length:"+jsonArray.length());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("", "exception message:"+e.getMessage());

                        // Any failure while fetching, reading or parsing ends here: the shared
                        // error dialog is built once, then shown.
                        if(errorDialog == null){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    errorDialog = new SelfDialogMix(activity,false);
                                    errorDialog.setTitle((CharSequence) "");
                                    errorDialog.setContent(false,null,false,null,true,"升级发生了异常，请重新升级");
                                    errorDialog.setYesOnclickListener("", new SelfDialogMix.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            closeStreams();
                                            errorDialog.cancel();
                                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                                downloadDialog.cancel();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                errorDialog.show();
                            }
                        });
                    } finally {
                        Log.i("","finally after catch exception");
                    }
                }
            }.start();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 向心电记录仪发送bin文件内容
     * @param packetIndex 第几片
     * @return 当前片序号加一
     */
    private int sendPacket(int packetIndex) {
        // Builds one 133-byte XMODEM-CRC block: header 1, block number, its complement, 128 data
        // bytes and a 16-bit CRC.
        int packetLength = 128;
        byte[] xmodemPacket = new byte[133];
        // The block number is index+1 cut to 8 bits, so index 0 sends 0x01 with complement 0xFE
        // and index 255 wraps to 0x00.
        xmodemPacket[0] = 1;
        //每片序号
        xmodemPacket[1] = (byte) (packetIndex + 1);
        //序号伪码
        xmodemPacket[2] = (byte) (~xmodemPacket[1]);
        Log.i("", "upgrade bytes data8");
        // With a 300-byte image, indices 0 and 1 copy full blocks; index 2 copies 44 bytes and
        // pads slots 47 to 130 with 0x1A; index 3 posts the end command.
        if ((packetIndex+1) * packetLength > binData.length && (packetIndex * packetLength) < binData.length) {
            //最后一片，不满128字节，剩余部分填充0x1A
            System.arraycopy(binData, packetIndex*packetLength,
                    xmodemPacket, 3, binData.length - packetIndex*packetLength);
            // Padding starts just after the copied tail at offset 3 and fills up to the last data
            // slot, offset 130.
            for (int i = binData.length - packetIndex*packetLength + 3; i < packetLength + 3; i++) {
                xmodemPacket[i] = 0x1A;
            }
            Log.i("", "upgrade bytes data1");
        } else if ((packetIndex * packetLength) >= binData.length) {
            //数据已全部发送，通知发送结束指令
            handler.sendEmptyMessageDelayed(0xa7, 50);
            // Once the index is past the end, nothing is written and packetIndex is not advanced,
            // so 0xa7 goes out only 50 ms later.
            Log.i("", "upgrade bytes data2");
            return xmodemPacket[1] + 1;
        } else if ((packetIndex+1) * packetLength <= binData.length) {
            //not last packet, just fill xmodemPacket
            System.arraycopy(binData, packetIndex*packetLength, xmodemPacket, 3, packetLength);
            Log.i("", "upgrade bytes data3");
        }
        // The CRC covers only the 128 data bytes at offsets 3 to 130, and the header bytes are
        // left out.
        int calVal = crc16(xmodemPacket, 3, 128);
        // The high byte goes at offset 131 before the low byte at 132, as XMODEM-CRC requires.
        int high = calVal & 0xff00;
        high = high >> 8;
        int low = calVal & 0x00ff;
        xmodemPacket[131] = (byte) high;
        xmodemPacket[132] = (byte) low;
        try {
            outputStream.write(xmodemPacket);
            Log.i("","upgrade bytes data10"+"write bin data to device successful");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("","upgrade bytes data9"+"write bin data to device error");
        }
        // The progress bar is updated only while the progress dialog is showing, and only on the
        // UI thread.
        if (progressDialog != null && progressDialog.isShowing()) {
            //更新进度条
            progressBar = (ProgressBar) progressDialog.findViewById(R.id.wr_download_processBar);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress is the share of bytes sent times the bar's maximum; for example
                    // packetIndex 1 of a 300-byte image with max 100 gives 42.
                    progressBar.setProgress((int) ((DeviceUpgrader.this.packetIndex*128.0 / binData.length)* progressBar.getMax()));
                    Log.i("", "progress value:" + (DeviceUpgrader.this.packetIndex*128.0 / binData.length)* progressBar.getMax());
                }
            });
        }
        Log.i("", "---------upgrade bytes data4:"+DeviceUpgrader.bytesToHex(xmodemPacket, xmodemPacket.length));
        // Advancing here means the next ACK schedules the following block, since
        // handleUpgradeReply passes this field to scheduleSendPacket.
        this.packetIndex++;
        return xmodemPacket[1] + 1;
    }

    /**
     * 发送切换回2.0模式的指令
     */
    private void switchTo20Mode() {
        // Frames a command string as AA 55, command byte, length, header XOR, payload, payload
        // XOR, CB; it runs from message 0xa9.
        String cmdStr = "AT+RANDOMADDR=1";
        byte[] cmdBytes = cmdStr.getBytes();
        // The payload is the 15 ASCII characters plus a carriage return, 16 bytes in all, which
        // gives a 23-byte frame.
        byte[] dataBytes = new byte[cmdBytes.length+1];//添加了回车结束符
        System.arraycopy(cmdBytes, 0, dataBytes, 0, cmdBytes.length);
        dataBytes[cmdBytes.length] = 0x0d;
        // Seven bytes of framing around the payload: five before it and two after it.
        byte[] packet = new byte[dataBytes.length + 7];
        packet[0] = (byte) 0xAA;
        packet[1] = 0x55;
        packet[2] = 0x0d;
        packet[3] = (byte) dataBytes.length;
        // Header check byte, for example 0x0d XOR 16 (0x10) gives 0x1d.
        packet[4] = (byte) (packet[2] ^ packet[3]);
        System.arraycopy(dataBytes, 0, packet, 5, dataBytes.length);
        //异或校验
        packet[packet.length - 2] = packet[5];
        // XORs the payload bytes at offsets 5 to length-3 together into the slot before the end
        // marker.
        for (int i=6; i<packet.length-2; i++) {
            packet[packet.length - 2] =
                    (byte) (packet[i] ^ packet[packet.length - 2]);
        }
        // End marker 0xCB, the same one used by the other framed commands.
        packet[packet.length - 1] = (byte) 0xCB;
        try {
            outputStream.write(packet);
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(logTag, "write bluetooth 2.0 cmd switch failed");
            Log.i("","upgrade bytes data 15");
        }
    }

    /**
     *  升级完成后发送切换指令，并提示正在断开
     */
    private void finishSwitch() {
        // Sends the same framed command as switchTo20Mode, but only after an upgrade: on a
        // successful write it swaps the progress dialog for the disconnecting notice.
        String cmdStr = "AT+RANDOMADDR=1";
        byte[] cmdBytes = cmdStr.getBytes();
        byte[] dataBytes = new byte[cmdBytes.length+1];//添加了回车结束符
        System.arraycopy(cmdBytes, 0, dataBytes, 0, cmdBytes.length);
        dataBytes[cmdBytes.length] = 0x0d;
        byte[] packet = new byte[dataBytes.length + 7];
        packet[0] = (byte) 0xAA;
        packet[1] = 0x55;
        packet[2] = 0x0d;
        packet[3] = (byte) dataBytes.length;
        packet[4] = (byte) (packet[2] ^ packet[3]);
        System.arraycopy(dataBytes, 0, packet, 5, dataBytes.length);
        //异或校验
        packet[packet.length - 2] = packet[5];
        for (int i=6; i<packet.length-2; i++) {
            packet[packet.length - 2] =
                    (byte) (packet[i] ^ packet[packet.length - 2]);
        }
        packet[packet.length - 1] = (byte) 0xCB;
        try {
            outputStream.write(packet);
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            // Built on the handler thread and shown through runOnUiThread; the ACL receiver
            // cancels it when the device drops the link.
            disconnectDialog = new CustomDownLoadDialog(activity, false, false, false);
            disconnectDialog.setMessage("升级完毕，需要重新连接设备，正在断开!");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    disconnectDialog.show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(logTag, "write bluetooth 2.0 cmd switch failed");
            Log.i("","upgrade bytes data 15");
        }
    }

    /**
     * 写XModem协议的终包数据
     */
    private void sendEndCommand() {
        // The guard makes repeated 0xa7 messages write only once per upgrade run.
        if (!endSent) {
            Log.i("", "---write upgrade end cmd to device");
            try {
                outputStream.write(new byte[]{});
            } catch (IOException e) {
                e.printStackTrace();
            }
            endSent = true;
        }
    }

    private void scheduleSendPacket(int index, int timeout) {
        // obtainMessage reuses a pooled Message; arg1 carries the packet index to the 0xa5 branch,
        // sent after the given delay in milliseconds.
        Message packetMsg = handler.obtainMessage();
        packetMsg.what = 0xa5;
        packetMsg.arg1 = index;
        handler.sendMessageDelayed(packetMsg, timeout);
        Log.i("", "upgrade bytes data7");
    }

    /**
     * 判断回复中S字符是否达到8个
     */
    private boolean hasEnoughMarkers(byte[] bytes, int padding) {
        // Counts 0x53 bytes only within the first padding bytes, which is the length the caller
        // actually read.
        int sCount = 0;//回复S的个数
        for (int i=0; i<padding; i++) {
            if (bytes[i] == 0x53) {
                sCount++;
            }
        }
        if (sCount >= 8) {
            return true;
        }
        return false;
    }

    /**
     * 获取心电记录仪的当前状态
     */
    public void requestStatus() {
        // Stage 4 routes the reply to readDeviceStatus, which goes on to the server check.
        stage = 4;
        if (captureThread == null || !captureThread.isAlive()) {
            captureThread = new ReadThread(50);
            captureRunning = true;
            captureThread.start();
        }

        // A type 1 device gets no status request, so the chain stops here for it.
        if (deviceType == 1) { //1.0

        } else if (deviceType == 2) { //2.0
            // Six-byte frame with command 0x0c and zero length, so the header check byte is 0x0c
            // and no payload or payload XOR follows.
            byte[] packet = new byte[6];
            packet[0] = (byte) 0xAA;
            packet[1] = 0x55;
            packet[2] = 0x0c;
            packet[3] = 0x00;
            packet[4] = (byte) (packet[2] ^ packet[3]);
            packet[5] = (byte) 0xCB;
            try {
                outputStream.write(packet);
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(logTag, "write device status error");
            }
        }
    }

    /**
     * 请求发送固件文件数据，先要做两件事。
     * 1.需要找到固件文件，且获得其大小和内容
     * 2.发送数据的格式按照XModem协议要求
     */
    public void startUpgrade() {
        // Stage 5 makes every reply go to handleUpgradeReply until another sender changes it.
        stage = 5;
        if (captureThread == null || !captureThread.isAlive()) {
            captureThread = new ReadThread(50);
            captureRunning = true;
            captureThread.start();
        }
        // Resets per-run state so a second upgrade starts from block 0 with a fresh end guard and
        // a fresh retry allowance.
        ackCount = 0;
        packetIndex = 0;
        endSent = false;
        retryDone = false;
        //begin explore upgrade packet by xmodem protocol
        if (deviceType == 1) { //1.0

        } else if (deviceType == 2) { //2.0
            // Start frame: AA 55, command 0x0b, length 8, header XOR, then eight data bytes, a
            // data XOR and CB, 15 bytes in all.
            startCmd[0] = (byte) 0xAA;
            startCmd[1] = 0x55;
            startCmd[2] = 0x0b;
            startCmd[3] = 0x08; //data length
            startCmd[4] =(byte)(startCmd[2] ^ startCmd[3]);

            InputStream binInputStream = null;
            try {
                // Reopens the file that downloadFirmware saved under the same name in the external
                // "/doctor/" folder.
                binInputStream = new FileInputStream(Environment.getExternalStorageDirectory()+"/doctor/"+binFileName);
                Log.i("", "binFilePath:"+binFileName+", length:"+binInputStream.available());
            } catch (Exception e) {
                Log.i(logTag, "assert bin file not found exception");
            }
            try {
                // available() on a FileInputStream gives the bytes left in the file, so it sizes
                // the buffer for one read of the whole image.
                binData = new byte[binInputStream.available()];//获取文件大小
                Log.i("", "-------bin file size:"+binData.length);
                binBytesRead = binInputStream.read(binData);
                binInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(logTag, "read assert file error");
            }

            // CRC-16 of the whole image, with the same algorithm as the per-block CRC.
            int allFileCrc16 = crc16(binData, 0, binData.length);//校验数据
            byte[] bytes = {(byte) (allFileCrc16 & 0xFF), (byte) ((allFileCrc16 >> 8) & 0xFF)};
            Log.i("", "--all file crc result:"+DeviceUpgrader.bytesToHex(bytes, 2));
            // The CRC is stored high byte first; for example 0x1234 gives 0x12 then 0x34.
            startCmd[5] = bytes[1];
            startCmd[6] = bytes[0];
            //再获取文件长度
            ByteBuffer buffer = ByteBuffer.allocate(4);
            // ByteBuffer writes big-endian by default, so a 300-byte file becomes 00 00 01 2C in
            // slots 7 to 10.
            buffer.putInt(binBytesRead);
            byte[] integerBytes = buffer.array();
            startCmd[7] = integerBytes[0];//高位
            startCmd[8] = integerBytes[1];
            startCmd[9] = integerBytes[2];
            startCmd[10] = integerBytes[3];//低位
            startCmd[11] = 2;
            startCmd[12] = 12;
            //异或校验
            startCmd[13] = startCmd[5];
            for (int i=6; i<13; i++) {
                startCmd[13] = (byte) (startCmd[13] ^ startCmd[i]);
            }
            startCmd[14] = (byte) 0xCB;//结束符
            //send start cmd to device
            try {
                // Write failures are only logged; the device's reply, read by ReadThread at stage
                // 5, decides what happens next.
                outputStream.write(startCmd);
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(logTag, "write start upgrade cmd first");
            }
            Log.i(logTag, "upgrade action call, str:"
                    +DeviceUpgrader.bytesToHex(startCmd,startCmd.length));
        }

    }

    /**
     * Runs on the reader thread for stage 5 and chooses one action per read: finish, switch,
     * retry, ignore, resend the start command, or send the next block.
     */
    private void handleUpgradeReply(InputStream inStream) {
        byte[] upgradeBytes = new byte[200];
        try {
            // Reads at most 180 bytes, so the fixed-offset pattern checks below can look a few
            // bytes past the data without leaving the 200-byte buffer.
            int upgradeNum = inStream.read(upgradeBytes, 0, upgradeBytes.length-20);
            String result = DeviceUpgrader.bytesToHex(upgradeBytes, upgradeNum);
            Log.i("", "----upgrade bytes result:"+result);
            Log.i("", "upgrade bytes data6");
            if (upgradeNum >= 8 && result.contains("")) {
                closeStreams();
            } else if (upgradeNum >= 8 && hasEnoughMarkers(upgradeBytes, upgradeNum)) {
                handler.sendEmptyMessageDelayed(0xa8, 1500);//等待后发送切换指令
            } else if (upgradeBytes[0] == 0x43 && !retryDone) { //重试
                scheduleSendPacket(packetIndex, 400);
                retryDone = true;
            } else {
                // Three 0x25 bytes in a row anywhere in the reply mean the reply is dropped
                // without sending anything.
                for (int i=0; i<upgradeNum-3; i++) {
                    if (upgradeBytes[i] == 0x25 && upgradeBytes[i+1] == 0x25
                            && upgradeBytes[i+2]==0x25) {
                        return;
                    }
                }
                // Checks only the first ten start offsets for the four-byte pattern, reading at
                // most up to index 12.
                for (int i=0; i<10; i++) { //做了10次比较
                    if (upgradeBytes[i] == (byte) 0x8b && upgradeBytes[i+1] == 0x01
                            && upgradeBytes[i+2] == (byte) 0x8a && upgradeBytes[i+3] == 0x00) {
                        ackCount++;
                        // The first match resends the stored start command after 800 ms if
                        // resendStart is set; the second match resets the count; either way no
                        // block is sent for this reply.
                        if (ackCount == 1) {
                            if (resendStart) {
                                //延迟800毫秒后重新写命令
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            outputStream.write(startCmd);
                                            Log.i("","upgrade bytes data12");
                                        } catch (Exception e) {
                                            Log.i(logTag, "write upgrade cmd to device error");
                                            Log.i("","upgrade bytes data11");
                                        }
                                    }
                                },800);
                            }
                            Log.i("","upgrade bytes data5");
                            return;
                        } else if (ackCount == 2) {
                            ackCount = 0;
                            return;
                        }
                    }
                }
                // Only a reply whose first byte is 0x06 advances the transfer, scheduling block
                // packetIndex after 50 ms.
                if (upgradeBytes[0] == 0x06) { //0x06是正常ACK
                    //正常ACK,继续发送文件数据
                    scheduleSendPacket(packetIndex, 50);
                }
            }
        } catch (IOException e) {
            Log.i("exception:", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 升级完成，收到的消息
     */
    private void readUpgradeResult(InputStream inStream) {
        // Stage 7 reader: a matching reply closes the streams and cancels the opening dialog on
        // the UI thread.
        byte[] resultBytes  = new byte[150];
        try {
            int upgradeResultNum = inStream.read(resultBytes);
            String resultMsg = DeviceUpgrader.bytesToHex(resultBytes, upgradeResultNum);
            Log.i("", "----result msg:"+resultMsg);
            if (resultMsg.contains("")) {
                //close stream
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeStreams();
                        if (openingDialog != null && openingDialog.isShowing()) {
                            openingDialog.cancel();
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取心电记录仪的状态回复，然后向服务器检查更新
     * @param inStream 蓝牙输入流
     */
    private void readDeviceStatus(InputStream inStream) {
        // Reads one status reply and starts the server check on its own thread, so the reader loop
        // is not held up by it.
        byte[] statusBytes = new byte[300];
        try {
            int realLen = inStream.read(statusBytes);
            String statusMsg = DeviceUpgrader.bytesToHex(statusBytes, realLen);
            if (statusMsg.contains("")) {
                // This branch keeps resending the start command enabled and checks the version
                // parsed earlier.
                resendStart = true;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        checkServerVersion(deviceVersion);
                    }
                }.start();
            } else if (statusMsg.contains("")) {
                // This branch disables the start-command resend and fixes the version at 2.11
                // before the server check.
                resendStart = false;
                deviceVersion = 2.11f;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        checkServerVersion(deviceVersion);
                    }
                }.start();
            }
        } catch (Exception e) {
            Log.i("ecg_BTReadThread", "exception in read device status");
        }
    }

    /**
     * Searches the reply for a frame header to tell the device type, then either goes on to the
     * status request or shows the unsupported dialog.
     */
    private void readVersionInfo(InputStream inStream) {
        Log.i("", "----read versionData:");
        byte[] firmwareVersionBytes = new byte[300];
        try {
            int realLen = inStream.read(firmwareVersionBytes);
            Log.i("", "----version msg:"+DeviceUpgrader.bytesToHex(firmwareVersionBytes, realLen));
            // The scan stops three bytes before realLen so the three-byte header compare stays
            // inside the bytes read.
            for (int i=0; i<realLen-3; i++) {
                if (firmwareVersionBytes[i] == (byte) 0xAA && firmwareVersionBytes[i+1] == (byte) 0x55
                        && firmwareVersionBytes[i+2] == (byte) 0x86) {
                    Log.i("", "---2.0 remote device is connected");
                    deviceType = 2;
                    // The version is two signed bytes joined as decimals; for example 2 and 11
                    // give "2.11", which parses to 2.11f.
                    deviceVersion = Float.parseFloat(
                            firmwareVersionBytes[i+9] + "." +firmwareVersionBytes[i+10]);
                    //send get device status cmd
                    requestStatus();
                    return;
                } else if (firmwareVersionBytes[i] == (byte) 0xAA && firmwareVersionBytes[i+1] == (byte) 0x55
                        && firmwareVersionBytes[i+2] == (byte) 0xAA) {
                    // A type 1 device is told that it can't be upgraded, and confirming closes the
                    // streams.
                    Log.i("", "---1.0 remote device is connected");
                    deviceType = 1;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unsupportedDialog = new CustomDownLoadDialog(activity,true,false,false);
                            unsupportedDialog.setMessage("心电记录仪不支持固件升级");
                            unsupportedDialog.setYesOnclickListener("", new CustomDownLoadDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    unsupportedDialog.cancel();
                                    closeStreams();
                                }
                            });
                            unsupportedDialog.show();
                            unsupportedDialog.findViewById(R.id.wr_extra_split_download_line_3).setVisibility(View.GONE);
                        }
                    });
                    return;
                }
            }
        } catch (Exception e) {
            Log.i("", "----read version msg error:"+e.getMessage());
        }
    }

    //CRC16 xmodem方式的字符和位置计算算法
    private static int crc16(byte[] buf, int start, int len) {
        // CRC-16 with polynomial 0x1021 and initial value 0, feeding each byte most significant
        // bit first, as XMODEM-CRC specifies.
        int crc = 0x0000;
        int polynomial = 0x1021;
        for (int index = start; index < start + len; index++) {
            byte b = buf[index];
            for (int i = 0; i < 8; i++) {
                // Takes bit 7-i, so bits go in from the most significant to the least.
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                // Shifts, cuts back to 16 bits, and XORs in the polynomial when the old top bit
                // differs from the input bit.
                crc <<= 1;
                crc &= 0xFFFF;
                if (c15 ^ bit)
                    crc ^= polynomial;
            }
            // Keeps the value within 16 bits after every byte, so callers can split it into two
            // bytes directly.
            crc &= 0xFFFF;
        }
        return crc;
    }

    /**
     * Turns the first realLen bytes into lowercase hex, two digits per byte; for example 0x0A,
     * 0xFF give "0aff"; a null or empty array gives null.
     */
    public static String bytesToHex(byte[] bytes, int realLen) {
        StringBuilder sb = new StringBuilder();
        String madeString = null;
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < realLen; i++) {
                // Masking with 0xff turns negative bytes into 0 to 255 before formatting, and a
                // leading zero is added for values below 16.
                String temp = Integer.toHexString(bytes[i] & 0xff);
                if (temp.length() < 2) {
                    sb.append(0);
                }
                sb.append(temp);
            }
            madeString = sb.toString();
        }
        return madeString;
    }

    /**
     * 心电设备数据采集线程
     */
    class ReadThread extends Thread {
        /**
         * Stored from the constructor; the loop below waits a fixed 10 ms when no bytes are
         * available.
         */
        private int pollInterval = 50;

        public ReadThread(int pollInterval) {
            this.pollInterval = pollInterval;
        }

        @Override
        public void run() {
            Log.w("loop", "enter capture thread");
            try {
                // The stream is captured once when the thread starts, so a reader started before
                // the streams open exits at once.
                InputStream inStream = inputStream;//读通道
                if (inStream != null) {
                    // Each stage reader runs on this thread and blocks it while it reads and
                    // handles one reply.
                    while (captureRunning) {
                        try {
                            int available = inStream.available();
                            if (available > 0) {
                                //handle message cmd
                                if (stage == 5) {
                                    // The stage is read when bytes arrive, so a reply goes to
                                    // whichever step set the stage last.
                                    handleUpgradeReply(inStream);
                                } else if (stage == 6) {
                                    //read 1.0 or 2.0 version cmd
                                    readVersionInfo(inStream);
                                } else if (stage == 4) {
                                    //read device status
                                    readDeviceStatus(inStream);
                                } else if (stage == 7) {
                                    //read upgrade result, and close
                                    readUpgradeResult(inStream);
                                }
                            } else {
                                // Waits 10 ms between polls of available() while no data is
                                // waiting.
                                this.sleep(10); //没数据等10毫秒
                            }
                        } catch (Exception e) {
                            Log.e("", "-----exception read:" + e.getMessage());
                            e.printStackTrace();
                            // Any exception while reading ends the loop, and the thread with it; a
                            // later sender starts a new one because this one is no longer alive.
                            break;
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
