/*
 * Drives live ECG collection from a Bluetooth recorder, or a timed replay of bundled sample
 * packets in demo mode, and turns the stream into waveform drawing, device status, heart rate and
 * saved records, all reported through abstract callbacks. The constructor picks the mode once.
 * Live mode builds a device handler, a broadcast receiver and a main-looper handler that decodes
 * protocol 1 and protocol 2 packages; demo mode builds a timer that feeds a second handler.
 * Packages are filtered, drawn and kept in 3000-slot ring buffers, and while a recording flag is
 * set they are copied out and written to a file on a worker thread. Callers run start2 to begin,
 * startRecording to set a file name and duration, resetState to drop a recording in progress and
 * release to stop; much of the state is static and so shared by every instance.
 */
package com.symetia.ecg.axd.lib.collect.btTools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.collect.bean.CompletePackageData;
import com.symetia.ecg.axd.lib.collect.bean.CompletePackageData2;
import com.symetia.ecg.axd.lib.collect.bean.ErrorReceiveData;
import com.symetia.ecg.axd.lib.collect.bean.PersonInfoFor24Hours;
import com.symetia.ecg.axd.lib.collect.controls.Cardiograph12View;
import com.symetia.ecg.axd.lib.collect.otherTools.DeviceIdentityManager;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;
import heartrate.tools.HeartRateFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses implement the callbacks declared at the end. onSaveResult is called on the save
 * worker threads started below, not on the handler thread that received the package.
 */
public abstract class CollectController {
    /**
     * Counts every protocol 2 package handled. lastPacketCount holds its value at the last frame
     * with sequence 0, and the difference between the two decides whether that frame 0 starts a
     * new 256-frame lap.
     */
    private int packetCount;
    private int lastPacketCount;

    // Costants.
    private final int startWhat = 101;
    /**
     * Together with startWhat and code 103, a message code that holterHandler accepts without
     * acting on it.
     */
    private final int stopWhat = 102;

    private static List<CompletePackageData2> pendingPackages2 = new ArrayList<CompletePackageData2>();
    /**
     * Receives one message per filtered sample, holding channels 0, 1, 3 and 6 as a 4×1 array. It
     * runs that through the shared HeartRateFilter and, when the filter returns a non-null array,
     * passes its second element to onHeartRate. The no-argument Handler constructor binds it to
     * the looper of the thread that builds the controller.
     */
    private Handler heartRateHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 301) {
                short[][] data = (short[][]) msg.obj;
                int[] rr = heartRateFilter.process(data);
                if (rr != null) {
                    onHeartRate(rr[1]);
                }
            }
        }

        ;
    };

    // Parameters for holter.
    private boolean holterSaving;
    /**
     * Window recording state for protocol 1: the count of packages taken since the trigger, and
     * the packetIndex at the trigger, which is -1 while no window is open.
     */
    private int holterSaveCounter;
    private int holterStartIndex = -1;
    /**
     * Filled on the save thread with the window's packages read from packageList, then cleared
     * after the write.
     */
    private List<CompletePackageData> holterSaveList = new ArrayList<CompletePackageData>();

    // Demo Parameters for holter.
    private boolean simSaving;


    // Parameters for Persistence Holter.
    private boolean holterSaving2;

    /**
     * Protocol 2 ring buffer indexed by frameCount modulo 3000. packetReceived marks which slots
     * hold a frame of the current lap, and a slot still marked false drives a resend request.
     */
    private CompletePackageData2[] packetBuffer = new CompletePackageData2[3000];
    private boolean[] packetReceived = new boolean[3000];
    private int packetIndex;
    /**
     * Converts package counts into seconds for both protocols; demo mode uses twice this value, 64
     * packages per second.
     */
    private int packetsPerSecond = 32;
    /**
     * frameCount at which a protocol 2 window was triggered, or -1 when none is open.
     */
    private int holterStartIndex2 = -1;
    private List<CompletePackageData2> holterSaveList2 = new ArrayList<CompletePackageData2>();
    private int bufferIndex;
    /**
     * Sequence of the first protocol 2 frame after start2. Positions are counted from it, so that
     * frame has frameCount 0.
     */
    private int baseFrameSeq = -1;
    /**
     * Number of times the 0..255 frame sequence has rolled over since the base frame, so position
     * = sequence + 256 × this − baseFrameSeq. Example: base 10, one rollover and sequence 3 give 3
     * + 256 − 10 = 249.
     */
    private int frameWrapCount = 0;

    // Demo Parameters for Persistence Holter.
    private int replayIndex;
    /**
     * Sample packages loaded from the bundled asset; the timer task cycles through them using
     * replayIndex.
     */
    private List<EffectivePackageData> simPackages = new ArrayList<EffectivePackageData>();
    /**
     * Packages gathered for a demo duration record until its duration is reached.
     */
    private List<EffectivePackageData> simSavePackages = new ArrayList<EffectivePackageData>();
    /**
     * Demo ring buffer of up to 3000 packages indexed by simIndex modulo 3000, read when a demo
     * window record is written.
     */
    private List<EffectivePackageData> simPackagesBuffer = new ArrayList<EffectivePackageData>();
    private int simIndex;
    private int simStartIndex = -1;
    private List<EffectivePackageData> simSaveList = new ArrayList<EffectivePackageData>();
    private int simSaveCounter;

    private Timer simTimer;
    private TimerTask simTask;
    private Handler simHandler;

    // Device Command sender / receriver.
    private BluetoothDeviceHandler deviceConnection;

    // Record name and duration.
    private int holterDurationSec = 15;
    /**
     * File name passed to the save routines, set by startRecording together with
     * holterDurationSec.
     */
    private String recordName;

    /**
     * Token read from DeviceIdentityManager when the live controller is built. A link loss is
     * acted on only while this still equals the manager's current token.
     */
    private int deviceToken;
    // Filter.
    private HeartRateFilter heartRateFilter;

    // Cache for packages.
    private static List<CompletePackageData> packageList = new ArrayList<CompletePackageData>();
    /**
     * Holds the sequence of the most recent in-order protocol 2 frame, or -1 until the first frame
     * after start2.
     */
    private int firstFrameSeq = -1;
    /**
     * Public and static; it is set only in live mode and set back to null by release.
     */
    public static Handler uiHandler;
    /**
     * These fields are static, so the lead array, power value, waveform view and caches are shared
     * by every instance, and a newly built controller replaces the view and lead array of an older
     * one.
     */
    private static int[] leadStatus;
    private static int power;
    private static Cardiograph12View waveView;
    /**
     * Channel count handed to the real-time filter together with each flattened package.
     */
    private static int channelCount = 8;
    /**
     * Protocol 1 duration record in progress, filled package by package while holterPending is
     * set.
     */
    private static List<CompletePackageData> holterPackages = new ArrayList<CompletePackageData>();
    /**
     * Filled on the save thread from packetBuffer when a protocol 2 duration record ends, and
     * cleared after the write.
     */
    private static List<CompletePackageData2> holterPackages2 = new ArrayList<CompletePackageData2>();
    /**
     * Gate for protocol 1 packages, set by start2 and cleared by release.
     */
    private static boolean holterCollecting;
    private static BtDataManager dataManager;
    /**
     * Message code for which both handlers only invalidate the waveform view.
     */
    public static int waveRefreshCode = 701;

    /**
     * Set by start2. Until then the Bluetooth receiver ignores every action it gets.
     */
    private boolean connectionActive;
    private BroadcastReceiver bluetoothReceiver;
    /**
     * Gate for protocol 2 packages, set by start2 and cleared by release.
     */
    private static boolean dataEnabled;
    private LayoutInflater inflater;
    private ViewGroup container;
    private boolean liveMode;
    private Dialog loadingDialog;
    /**
     * Volatile because the main thread sets it and a save thread clears it. While it is true,
     * incoming data does not cancel the loading dialog.
     */
    private volatile boolean recordSaving;
    private PersonInfoFor24Hours patientInfo;
    private TextView countDownView;
    /**
     * Duration-record flags for protocol 1 and protocol 2. startRecording sets them, and each is
     * cleared when its record is handed to a save thread.
     */
    private boolean holterPending;
    private boolean holterPending2;
    /**
     * Position of the latest in-order protocol 2 frame, counted from baseFrameSeq. It also serves
     * as the clock for protocol 2 recordings.
     */
    private int frameCount;
    private int frameIndex;
    /**
     * frameCount at the first package after a protocol 2 duration record began, or -1 when none is
     * running.
     */
    private int holterStartFrame = -1;
    /**
     * Demo counterpart of holterPending.
     */
    private boolean recordPending;
    /**
     * Seconds to keep before and after a window trigger. Trigger handling may overwrite both
     * values, and the new values stay in place for later windows.
     */
    private int holterPreSeconds = 5;
    private int holterPostSeconds = 5;
    /**
     * Error reports from protocol 1 messages with arg1 408, each tagged with the cache size at the
     * time it arrived.
     */
    private List<ErrorReceiveData> errorList;

    // Things for simulation.
    private int simPackageSize = 128;


    /**
     * Builds the loading dialog and the waveform view from resources looked up by name, then wires
     * either the Bluetooth pipeline (liveMode) or the demo replay timer. muscleFilterMode, deviceName
     * and addressList are used only in live mode.
     */
    @SuppressLint("HandlerLeak")
    public CollectController(Activity activity, int containerWin, boolean liveMode, int rootPanelId, int muscleFilterMode, String deviceName, List<String> addressList) {
        this.liveMode = liveMode;
        // The data manager is a singleton, and its filter settings are changed below only in live
        // mode.
        dataManager = BtDataManager.getInstance();
        leadStatus = new int[8];
        inflater = LayoutInflater.from(activity);
        container = activity.findViewById(rootPanelId);
        // Layouts, the style and the views are looked up by name in the activity's package at run
        // time. getIdentifier returns 0 for any name that is not found there.
        View loadingView = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("wr_loading_layout", "layout", activity.getPackageName()), null);
        loadingDialog = new Dialog(activity, activity.getResources().getIdentifier("wr_common_dialog", "style", activity.getPackageName())) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Swallowing the back key keeps the loading dialog up until the code cancels it;
                // setCanceledOnTouchOutside(false) below also blocks taps outside the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.i("blb", "-----key event back");
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        };
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadingView);
        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams tmpParas = dialogWindow.getAttributes();
        tmpParas.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(tmpParas);
        // The waveform layout is inflated into the container and attached at once, so findViewById
        // on the activity can reach digestView and countDownTimer straight after.
        ViewGroup content = (ViewGroup) activity.findViewById(containerWin);
        inflater.inflate(activity.getResources().getIdentifier("cardiograph_view_layout", "layout", activity.getPackageName()), content, true);
        waveView = (Cardiograph12View) activity.findViewById(activity.getResources().getIdentifier("digestView", "id", activity.getPackageName()));
        countDownView = (TextView) activity.findViewById(activity.getResources().getIdentifier("countDownTimer", "id", activity.getPackageName()));
        // One filter instance keeps its state across all heart-rate messages.
        heartRateFilter = new HeartRateFilter();

        if (this.liveMode) {
            BtGlobals.activity = activity;
            // Base, muscle (mode from the caller) and 50 Hz filtering are switched on in the
            // shared data manager before any live package is drawn.
            dataManager.setBaseFilter(true);
            dataManager.setMuscleFilter(muscleFilterMode);
            dataManager.set50HzFilter(true);
            // The device handler's onResult is forwarded unchanged to onWriteResult.
            deviceConnection = new BluetoothDeviceHandler(activity) {
                @Override
                public void onResult(boolean result) {
                    Log.i("blb", "holter write 24 hours cmd's result's status:" + result);
                    onWriteResult(result);
                }
            };
            // Published in BtGlobals, which release later uses to send the end command and free
            // the handler.
            BtGlobals.deviceHandler = deviceConnection;
            deviceConnection.setDeviceName(deviceName);
            // The address list is passed on only when it is not null.
            if (addressList != null) {
                deviceConnection.setAddressList(addressList);
            }
            registerReceiver(activity);
            errorList = new ArrayList<>();
            // Runs on the main looper, so the drawing, caching and recording steps below happen on
            // the UI thread in the order packages are posted.
            uiHandler = new Handler(activity.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 611) { // receive data from 1.0

                        // Protocol 1 messages are processed only while version 1 is current and
                        // start2 has enabled collection. arg1 0 carries a package and arg1 408
                        // carries an error report.
                        if (BtGlobals.protocolVersion == 1 && holterCollecting) {
                            if (msg.arg1 == 0) {
                                CompletePackageData pkg = (CompletePackageData) msg.obj;
                                // Each package is unpacked into channels, flattened for the
                                // real-time filter, then reshaped, so every channel can be drawn
                                // and read per sample.
                                short[][] orgData = pkg.getDataFromPackage();
                                short[] orgDataOneDim = pkg.transformTwoDimensArrayToOneDimenArray(orgData);
                                short[][] filterResult = pkg.transformOneDimenArrayToTwoDimensArray(dataManager.filterRealTime(orgDataOneDim, channelCount));
                                leadStatus = pkg.getLeadStatus();
                                power = pkg.getPower();
                                onDeviceStatus(power, leadStatus);
                                Log.i("lyj", "--------filter result:" + filterResult.length);
                                waveView.appendSamples(filterResult, dataManager.getMuscleFilter());
                                // Save data, circle buffer.
                                if (packetIndex % 3000 < packageList.size()) {
                                    packageList.set(packetIndex % 3000, pkg);
                                } else {
                                    packageList.add(pkg);
                                }
                                onDataIndex(packetIndex);
                                // First, holter record.
                                if (holterPending) { // normal holter
                                    holterPackages.add(pkg);
                                    // Seconds left = duration minus whole seconds collected. With
                                    // 15 s and 64 packages this shows 13, and the record closes at
                                    // 480 packages.
                                    onCountDown(holterDurationSec - holterPackages.size() / packetsPerSecond);
                                    if (holterDurationSec - holterPackages.size() / packetsPerSecond <= 0) {
                                        holterPending = false;
                                        recordSaving = true;
                                        loadingDialog.show();
                                        // The write works on its own copy, and the shared list is
                                        // emptied before the thread starts.
                                        final List<CompletePackageData> savePackages = new ArrayList<CompletePackageData>(holterPackages);
                                        holterPackages.clear();
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                String path = dataManager.saveSeriesWithLog(savePackages, recordName);
                                                File tmpFile = new File(path);
                                                // A missing or empty file counts as failure. The
                                                // result goes to onSaveResult on this worker thread
                                                // with type 0.
                                                if (!tmpFile.exists() || tmpFile.length() == 0) {
                                                    onSaveResult(false, null, null, 0);
                                                } else {
                                                    onSaveResult(true, tmpFile.getName(), tmpFile.getAbsolutePath(), 0);
                                                }
                                                recordSaving = false;
                                            }
                                        }.start();

                                    }
                                }
                                // Window recording keeps holterPreSeconds of packages before the
                                // trigger and the rest of the duration after it, all read back
                                // from the package cache.
                                if (holterSaving) {
                                    if (holterStartIndex == -1) { // first time.
                                        holterStartIndex = packetIndex;
                                        // With less than the pre-seconds cached, pre is cut to
                                        // what exists. Example: packetIndex 100 gives pre 100 / 32
                                        // = 3 and post 15 − 3 = 12 for a 15 s duration.
                                        if (packetIndex >= packetsPerSecond * holterPreSeconds) {
                                            holterPostSeconds = holterDurationSec - holterPreSeconds;
                                        } else {
                                            holterPreSeconds = packetIndex / packetsPerSecond;
                                            holterPostSeconds = holterDurationSec - packetIndex / packetsPerSecond;
                                        }
                                    }
                                    onCountDown(holterPostSeconds - holterSaveCounter / packetsPerSecond);
                                    // The window closes once post seconds of packages have passed
                                    // the trigger; with post 10 that is 320 packages after
                                    // holterStartIndex.
                                    if (packetIndex >= holterStartIndex + holterPostSeconds * packetsPerSecond) {
                                        Log.i("blb", "-----blb try to save data");
                                        holterSaving = false;
                                        // The handler waits on join, so the window is written
                                        // before handling of this package goes on.
                                        try {
                                            Thread thread = new Thread() {
                                                @Override
                                                public void run() {
                                                    super.run();
                                                    holterSaveList.clear();
                                                    // Covers start − pre×32 up to start + post×32,
                                                    // wrapping through the 3000-slot cache. Example:
                                                    // start 500, pre 5 and post 10 read packages 340 to
                                                    // 819.
                                                    for (int i = holterStartIndex - holterPreSeconds * packetsPerSecond; i < holterStartIndex + holterPostSeconds * packetsPerSecond; i++) {
                                                        holterSaveList.add(packageList.get(i % 3000));
                                                    }
                                                    // Save to file.
                                                    String sfn = BtDataManager.saveToFile(recordName, holterSaveList);
                                                    Log.i("blb", "----blb save data");
                                                    File tmpFile = new File(sfn);
                                                    if (!tmpFile.exists() || tmpFile.length() == 0) {
                                                        onSaveResult(false, null, null, 1);
                                                    } else {
                                                        onSaveResult(true, tmpFile.getName(), tmpFile.getAbsolutePath(), 1);
                                                    }
                                                    Log.i("blb", "-----blb save handler");
                                                    holterSaveCounter = 0;
                                                    holterSaveList.clear();
                                                    holterStartIndex = -1;

                                                }
                                            };
                                            thread.start();
                                            thread.join();
                                        } catch (InterruptedException e) {
                                            Log.i("blb", "----blb thread join exception");
                                            e.printStackTrace();
                                        }
                                    }
                                    // The counter advances only while the window is still open,
                                    // and it drives the countdown above.
                                    if (holterSaving) {
                                        holterSaveCounter++;
                                    }
                                }
                                // Advanced only after caching and recording, so every step above
                                // used this package's own index.
                                packetIndex++;
                                if ("0".equalsIgnoreCase(ECGGlobalSettings.getCalEcgHR())) { // 滤波后的数据，提取R波，计算心率.
                                    // One message per sample: channels 0, 1, 3 and 6 of the
                                    // filtered frame go to heartRateHandler.
                                    for (int i = 0; i < orgData[0].length; i++) {
                                        short[][] tmpData = new short[4][1];
                                        tmpData[0][0] = filterResult[0][i];
                                        tmpData[1][0] = filterResult[1][i];
                                        tmpData[2][0] = filterResult[3][i];
                                        tmpData[3][0] = filterResult[6][i];
                                        Message messageTmp = heartRateHandler.obtainMessage();
                                        messageTmp.obj = tmpData;
                                        messageTmp.what = 301;
                                        heartRateHandler.sendMessage(messageTmp);
                                    }
                                }
                                // The loading dialog stays up until 50 packages are cached, and it
                                // is left up while a duration record is being written.
                                if (packageList.size() >= 50 && !recordSaving) {
                                    loadingDialog.cancel();
                                }
                            } else if (msg.arg1 == 408) {
                                // The error's position is the cache size when it arrives, and that
                                // size stops growing once 3000 packages are held.
                                ErrorReceiveData receiveData = (ErrorReceiveData) msg.obj;
                                receiveData.setErrorIndex(packageList.size());
                                errorList.add(receiveData);
                            }
                        }

                    } else if (msg.what == waveRefreshCode) { // Repaint.
                        waveView.invalidate();
                    } else if (msg.what == 613 && BtGlobals.protocolVersion == 2) { // receive data from 2.0
                        Log.i("blb", "----receive data from remote device 2.0");
                        // Protocol 2 packages are dropped until start2 sets dataEnabled.
                        if (dataEnabled) {
                            CompletePackageData2 pkg2 = (CompletePackageData2) msg.obj;
                            short[][] orgData = pkg2.getDataFromPackage();
                            short[] orgDataOneDim = pkg2.transformTwoDimensArrayToOneDimenArray(orgData);
                            short[][] filterResult = pkg2.transformOneDimenArrayToTwoDimensArray(dataManager.filterRealTime(orgDataOneDim, channelCount));
                            leadStatus = pkg2.getLeadStatus();
                            power = pkg2.getPower();
                            onDeviceStatus(power, leadStatus);
                            Log.i("lyj", "--------filter result:" + filterResult.length);
                            // Advances for every protocol 2 package, in order or not; the frame-0
                            // rollover test measures against it.
                            packetCount++;
                            if ("0".equalsIgnoreCase(ECGGlobalSettings.getCalEcgHR())) { // 滤波后的数据，提取R波，计算心率.
                                for (int i = 0; i < orgData[0].length; i++) {
                                    short[][] tmpData = new short[4][1];
                                    tmpData[0][0] = filterResult[0][i];
                                    tmpData[1][0] = filterResult[1][i];
                                    tmpData[2][0] = filterResult[3][i];
                                    tmpData[3][0] = filterResult[6][i];
                                    Message messageTmp = heartRateHandler.obtainMessage();
                                    messageTmp.obj = tmpData;
                                    messageTmp.what = 301;
                                    heartRateHandler.sendMessage(messageTmp);
                                }
                            }
                            // From here the frame sequence, taken modulo 256, is mapped to an
                            // absolute position frameCount and to a slot in packetBuffer.
                            int frameSeq = pkg2.getFrameSequence();
                            // The first frame after start2 becomes the base, so its position is
                            // frameWrapCount × 256, which is 0 after start2 reset the count.
                            if (firstFrameSeq == -1) {
                                firstFrameSeq = frameSeq;
                                baseFrameSeq = firstFrameSeq;
                                waveView.appendSamples(filterResult, dataManager.getMuscleFilter());
                                int index = (frameSeq + frameWrapCount * 256) - baseFrameSeq;
                                frameCount = index;
                                bufferIndex = frameCount % 3000;
                                packetReceived[bufferIndex] = true;
                                packetBuffer[bufferIndex] = pkg2;
                                onDataIndex(frameCount);
                            } else {
                                // A frame with sequence 0 counts as a rollover only if at least
                                // 230 packages have been handled since the previous frame 0.
                                // Before the first rollover the base sequence is added to that
                                // count, so a frame 0 that arrives soon after the previous one
                                // does not add a lap.
                                if (frameSeq == 0) { // calculate wrap information for received packet.
                                    if (frameWrapCount >= 1) {
                                        if ((packetCount - lastPacketCount) >= 230) {
                                            frameWrapCount += 1;
                                        }
                                    } else {
                                        // Example: lastPacketCount 0 and base 200, with frame 0
                                        // arriving at packetCount 57, give 57 + 200 = 257, so a
                                        // lap is counted.
                                        if ((packetCount + baseFrameSeq - lastPacketCount) >= 230) {
                                            frameWrapCount += 1;
                                        }
                                    }
                                    lastPacketCount = packetCount;
                                }
                                // In-order test: the frame is 1 to 19 sequence steps after the
                                // last in-order frame, modulo 256, and anything else is handled as
                                // a resent frame. Example: with last 250, frames 251 to 255 and 0
                                // to 13 pass.
                                if (frameSeq == (firstFrameSeq + 1) % 256
                                        || frameSeq == (firstFrameSeq + 2) % 256
                                        || frameSeq == (firstFrameSeq + 3) % 256
                                        || frameSeq == (firstFrameSeq + 4) % 256
                                        || frameSeq == (firstFrameSeq + 5) % 256
                                        || frameSeq == (firstFrameSeq + 6) % 256
                                        || frameSeq == (firstFrameSeq + 7) % 256
                                        || frameSeq == (firstFrameSeq + 8) % 256
                                        || frameSeq == (firstFrameSeq + 9) % 256
                                        || frameSeq == (firstFrameSeq + 10) % 256
                                        || frameSeq == (firstFrameSeq + 11) % 256
                                        || frameSeq == (firstFrameSeq + 12) % 256
                                        || frameSeq == (firstFrameSeq + 13) % 256
                                        || frameSeq == (firstFrameSeq + 14) % 256
                                        || frameSeq == (firstFrameSeq + 15) % 256
                                        || frameSeq == (firstFrameSeq + 16) % 256
                                        || frameSeq == (firstFrameSeq + 17) % 256
                                        || frameSeq == (firstFrameSeq + 18) % 256
                                        || frameSeq == (firstFrameSeq + 19) % 256) { // normal data received.
                                    // The sequence passed 255 without frame 0 arriving in order.
                                    if (frameSeq != 0 && frameSeq < firstFrameSeq) {
                                        // Frame 0 is left to the rollover test above, so a lap is
                                        // not counted twice.
                                        frameWrapCount += 1;
                                        lastPacketCount = packetCount;
                                    }
                                    // Example: base 10, one lap and sequence 3 give position 249,
                                    // stored in slot 249.
                                    int index = (frameSeq + frameWrapCount * 256) - baseFrameSeq;
                                    frameCount = index;
                                    bufferIndex = frameCount % 3000;
                                    packetReceived[bufferIndex] = true;
                                    packetBuffer[bufferIndex] = pkg2;
                                    // Before 20 frames exist there is no full look-back window, so
                                    // no requests are sent.
                                    if (frameCount >= 20) {
                                        // Request the packets still missing among the previous 20 frames.
                                        for (int i = 1; i <= 20; i++) {
                                            // Slots 1 to 20 ahead are marked empty first, so flags
                                            // left from the lap 3000 positions earlier do not
                                            // count as received when those positions come up.
                                            packetReceived[(frameCount + i) % 3000] = false;
                                            // Checks positions frameCount − 20 through frameCount
                                            // − 1, and the sequence requested is derived from
                                            // frameSeq by the same distance. Example: frameSeq 5
                                            // and i = 1 give (5 − 20 + 256) % 256 = 241. A frame
                                            // still missing is requested again on each later
                                            // in-order frame until it arrives or drops out of the
                                            // window.
                                            if (!packetReceived[(frameCount - (21 - i)) % 3000]) {
                                                deviceConnection.updateLostPackage((byte) ((frameSeq - (21 - i) + 256) % 256), false);
                                            }
                                        }
                                    }
                                    // The in-order reference moves only here, so resent frames
                                    // never shift it.
                                    firstFrameSeq = frameSeq;
                                    waveView.appendSamples(filterResult, dataManager.getMuscleFilter());
                                    onDataIndex(frameCount);
                                } else { // get lost packet.
                                    // A recovered frame goes into its own slot, using the rollover
                                    // count of its lap: one less when its sequence is above the last
                                    // in-order one. It is then reported back to the device with
                                    // true, while missing frames are reported with false.
                                    int lapWrap = (frameWrapCount > 0 && frameSeq > firstFrameSeq) ? frameWrapCount - 1 : frameWrapCount;
                                    int index = (frameSeq + 256 * lapWrap - baseFrameSeq) % 3000;
                                    packetReceived[index] = true;
                                    packetBuffer[index] = pkg2;
                                    // The +256 and the modulo keep the sequence within 0..255
                                    // before the byte cast.
                                    deviceConnection.updateLostPackage((byte) ((frameSeq + 256) % 256), true);
                                    Log.i("blb", "lost information: get lost data from device, sequence:" + (byte) frameSeq + ", insert index:" + index);
                                }
                            }
                            // Protocol 2 window recording mirrors the protocol 1 one, but it
                            // measures time by frameCount and reads from packetBuffer.
                            if (holterSaving2) {
                                if (holterStartIndex2 == -1) { // first time.
                                    holterStartIndex2 = frameCount;
                                    if (frameCount >= packetsPerSecond * holterPreSeconds) {
                                        holterPostSeconds = holterDurationSec - holterPreSeconds;
                                    } else {
                                        holterPreSeconds = frameCount / packetsPerSecond;
                                        holterPostSeconds = holterDurationSec - frameCount / packetsPerSecond;
                                    }
                                }
                                // The countdown uses frames elapsed since the trigger rather than
                                // a separate counter.
                                onCountDown(holterPostSeconds - (frameCount - holterStartIndex2) / packetsPerSecond);
                                if (frameCount >= holterStartIndex2 + holterPostSeconds * packetsPerSecond) {
                                    holterSaving2 = false;
                                    try {
                                        Thread thread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                holterSaveList2.clear();
                                                // Slots are read as they stand when the thread runs,
                                                // so frames recovered after the trigger are
                                                // included.
                                                for (int i = holterStartIndex2 - holterPreSeconds * packetsPerSecond; i < holterStartIndex2 + holterPostSeconds * packetsPerSecond; i++) {
                                                    holterSaveList2.add(packetBuffer[i % 3000]);
                                                }
                                                // Save to file.
                                                String sfn = BtDataManager.saveToFile2(recordName, holterSaveList2);
                                                Log.i("blb", "----blb save data");
                                                File tmpFile = new File(sfn);
                                                if (!tmpFile.exists() || tmpFile.length() == 0) {
                                                    onSaveResult(false, null, null, 1);
                                                } else {
                                                    onSaveResult(true, tmpFile.getName(), tmpFile.getAbsolutePath(), 1);
                                                }
                                                Log.i("blb", "-----blb save handler");
                                                holterSaveList2.clear();
                                                holterStartIndex2 = -1;
                                            }
                                        };
                                        thread.start();
                                        thread.join();
                                    } catch (InterruptedException e) {
                                        Log.i("blb", "----blb thread join exception");
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (holterPending2) { // 2.0 holter dur.
                                // Time counts from the first frame position seen after
                                // startRecording.
                                if (holterStartFrame == -1) {
                                    holterStartFrame = frameCount;
                                }
                                onCountDown(holterDurationSec - (frameCount - holterStartFrame) / packetsPerSecond);
                                // Example: start frame 100 and 15 s end the record at frameCount
                                // 580, which copies frames 100 to 579.
                                if (holterDurationSec - (frameCount - holterStartFrame) / packetsPerSecond <= 0) {
                                    holterPending2 = false;
                                    // endFrame is fixed now, but the copy runs later on the worker
                                    // thread, so frames resent in the meantime are picked up.
                                    int endFrame = frameCount;
                                    recordSaving = true;
                                    loadingDialog.show();
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            for (int i = holterStartFrame; i < endFrame; i++) {
                                                holterPackages2.add(packetBuffer[i % 3000]);
                                            }
                                            String path = dataManager.saveSeries(holterPackages2, recordName);
                                            holterPackages2.clear();
                                            File tmpFile = new File(path);
                                            if (!tmpFile.exists() || tmpFile.length() == 0) {
                                                onSaveResult(false, null, null, 0);
                                            } else {
                                                onSaveResult(true, tmpFile.getName(), tmpFile.getAbsolutePath(), 0);
                                            }
                                            holterStartFrame = -1;
                                            recordSaving = false;
                                        }
                                    }.start();

                                }
                            }
                            // The dialog is cancelled once the position reaches 50 and no record
                            // is being written.
                            if (frameCount >= 50 && !recordSaving) {
                                loadingDialog.cancel();
                            }
                        }
                    }

                    ;

                }
            };
            deviceToken = DeviceIdentityManager.getInstance().getToken();
        } else { // Demo mode.
            // Demo mode reports a connection at once through init and uses fixed status: power 4
            // and every lead at 0.
            BtGlobals.activity = activity;
            init();
            power = 4;
            for (int i = 0; i < leadStatus.length; i++) {
                leadStatus[i] = 0;
            }
            // Load simulation data.
            simPackages = loadSimulationData(activity);
            // Handler for sim.
            simHandler = new Handler() {
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    if (message.what == 611) {
                        if (simulationRunning) {
                            EffectivePackageData tmpPackage = (EffectivePackageData) message.obj;
                            short[][] data = tmpPackage.getDataFromPackage();
                            onDeviceStatus(power, leadStatus);
                            waveView.appendSamples(data, dataManager.getMuscleFilter());
                            // Same 3000-slot ring as the live cache, indexed by simIndex.
                            if (simIndex % 3000 < simPackagesBuffer.size()) {
                                simPackagesBuffer.set(simIndex % 3000, tmpPackage);
                            } else {
                                simPackagesBuffer.add(tmpPackage);
                            }
                            onDataIndex(simIndex);
                            // Common record.
                            if (recordPending) { // normal holter.
                                simSavePackages.add(tmpPackage);
                                // Demo time uses 64 packages per second, so a 15 s record closes
                                // after 960 packages.
                                onCountDown(holterDurationSec - simSavePackages.size() / (packetsPerSecond * 2));
                                if (holterDurationSec - simSavePackages.size() / (packetsPerSecond * 2) <= 0) {
                                    recordPending = false;
                                    recordSaving = true;
                                    loadingDialog.show();
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            String path = BtDataManager.saveEffective(simSavePackages, recordName);
                                            simSavePackages.clear();
                                            File tmpFile = new File(path);
                                            if (!tmpFile.exists() || tmpFile.length() == 0) {
                                                onSaveResult(false, null, null, 0);
                                            } else {
                                                onSaveResult(true, tmpFile.getName(), tmpFile.getAbsolutePath(), 0);
                                            }
                                            recordSaving = false;
                                        }
                                    }.start();

                                }
                            }
                            // Demo window recording follows the protocol 1 logic at 64 packages
                            // per second.
                            if (simSaving) {
                                if (simStartIndex == -1) { // first time.
                                    simStartIndex = simIndex;
                                    if (simIndex >= packetsPerSecond * 2 * holterPreSeconds) {
                                        holterPostSeconds = holterDurationSec - holterPreSeconds;
                                    } else {
                                        holterPreSeconds = simIndex / (packetsPerSecond * 2);
                                        holterPostSeconds = holterDurationSec - simIndex / (packetsPerSecond * 2);
                                    }
                                }
                                onCountDown(holterPostSeconds - simSaveCounter / (packetsPerSecond * 2));
                                if (simIndex >= simStartIndex + holterPostSeconds * packetsPerSecond * 2) {
                                    simSaving = false;
                                    try {
                                        Thread thread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                simSaveList.clear();
                                                // Example: start 1000, pre 5 and post 10 read demo
                                                // packages 680 to 1639 through the ring.
                                                for (int i = simStartIndex - holterPreSeconds * packetsPerSecond * 2; i < simStartIndex + holterPostSeconds * packetsPerSecond * 2; i++) {
                                                    simSaveList.add(simPackagesBuffer.get(i % 3000));
                                                }
                                                // Save to file.
                                                String sfn = BtDataManager.saveEffective(simSaveList, recordName);
                                                Log.i("blb", "----blb save data");
                                                File tmpFile = new File(sfn);
                                                if (!tmpFile.exists() || tmpFile.length() == 0) {
                                                    onSaveResult(false, null, null, 1);
                                                } else {
                                                    onSaveResult(true, tmpFile.getName(), tmpFile.getAbsolutePath(), 1);
                                                }
                                                Log.i("blb", "-----blb save handler");
                                                simSaveCounter = 0;
                                                simSaveList.clear();
                                                simStartIndex = -1;
                                            }
                                        };
                                        thread.start();
                                        thread.join();
                                    } catch (InterruptedException e) {
                                        Log.i("blb", "----blb thread join exception");
                                        e.printStackTrace();
                                    }
                                }
                                if (simSaving) {
                                    simSaveCounter++;
                                }
                            }
                            simIndex++;
                            // The demo keeps the loading dialog up for the first 100 packages,
                            // about 1.6 s, and while a record is saved.
                            if (simIndex >= 100 && !recordSaving) {
                                loadingDialog.cancel();
                            }
                        }
                    } else if (message.what == waveRefreshCode) { // Repaint.
                        waveView.invalidate();
                    }
                }
            };
            // Sim task.
            simTimer = new Timer();
            simTask = new TimerTask() {
                @Override
                public void run() {
                    Message messageTmp = simHandler.obtainMessage();
                    messageTmp.what = 611;
                    // The replay loops back to the first sample package after the last one.
                    if (replayIndex >= simPackages.size()) {
                        replayIndex = 0;
                    }
                    messageTmp.obj = simPackages.get(replayIndex);
                    replayIndex++;
                    simHandler.sendMessage(messageTmp);
                }
            };
            simTimer.scheduleAtFixedRate(simTask, 200, 16);
        }
    }

    private boolean simulationRunning;

    /**
     * Live mode opens the gates for both protocols, starts discovery and resets frame tracking, so
     * the next protocol 2 frame becomes the base. Demo mode lets replayed packages through. Both
     * modes show the loading dialog, which the data paths cancel later.
     */
    public void start2() {
        if (this.liveMode) {
            connectionActive = true;
            deviceConnection.startDiscovery();
            holterCollecting = true;
            dataEnabled = true;
            firstFrameSeq = -1;
            frameWrapCount = 0;
        } else {
            simulationRunning = true;
        }
        loadingDialog.show();
    }

    /**
     * Asks the device for its version after an ACL connection; does nothing in demo mode.
     */
    private void refreshDevice() {
        if (liveMode) {
            deviceConnection.requestVersion();
        }
    }

    /**
     * Sends the end command in live mode only. It is also the first step of the holter command
     * sequence.
     */
    public void stopDeviceStream() {
        if (liveMode) {
            deviceConnection.sendEndCmd();
        }
    }

    /**
     * Registers one receiver on the activity; its actions take effect only once start2 has set
     * connectionActive.
     */
    private void registerReceiver(Activity activity) {
        bluetoothReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (connectionActive) {
                    // When discovery ends without a socket, onConnectState gets 1 and the dialog
                    // is dropped; otherwise it gets 0.
                    if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                        if (BluetoothDeviceHandler.socket == null) {
                            onConnectState(1);
                            loadingDialog.cancel();
                        } else {
                            onConnectState(0);
                        }
                    }
                    // These literal strings equal the BluetoothDevice ACL action constants
                    // registered below.
                    if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                        refreshDevice();
                        onAclConnected();
                    }
                    if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                        // The device is reset only when this controller's token is still the
                        // current one and the link lost is the recorder's.
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (deviceToken == DeviceIdentityManager.getInstance().getCurrentToken()
                                && device.getAddress().equalsIgnoreCase(deviceConnection.getDeviceAddress())) {
                            deviceConnection.resetDevice();
                            onAclDisconnected();
                        }
                    }
                    // Each adapter state maps to one callback; other values, including the ERROR
                    // default, are ignored.
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        switch (blueState) {
                            case BluetoothAdapter.STATE_OFF:
                                onBtOff();
                                break;
                            case BluetoothAdapter.STATE_ON:
                                onBtOn();
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                onBtTurningOff();
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                onBtTurningOn();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        try {
            // A failed registration is only logged, and the receiver stays inactive.
            activity.registerReceiver(bluetoothReceiver, filter);
        } catch (Exception e) {
            Log.i("blb", "-------register recevier exception error");
        }
    }

    // Holter recording.
    private Handler holterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 101 to 103 arrive here and nothing is done. Code 104 ends the device stream
            // and schedules 105 after 400 ms, and 105 sends the stored patient information.
            if (msg.what == startWhat || msg.what == stopWhat || msg.what == 103) {
            } else if (msg.what == 104) { // first step.
                stopDeviceStream();
                holterHandler.sendEmptyMessageDelayed(105, 400);
            } else if (msg.what == 105) { // second, send cmd.
                sendHolterCommand(patientInfo);
            }
        }
    };

    /**
     * Starts the device recording sequence 200 ms from now: end command, a 400 ms pause, then the
     * patient information from info. The outcome comes back through onWriteResult. It relies on
     * the live device handler.
     */
    public void startHolterRecord(PersonInfoFor24Hours info) {
        this.patientInfo = info;
        holterHandler.sendEmptyMessageDelayed(104, 200);
    }

    /**
     * Hands the stored patient record to the device handler.
     */
    private void sendHolterCommand(PersonInfoFor24Hours info) {
        deviceConnection.sendUserInfo(info);
        Log.i("blb", "---holter send holter cmd to deivce");
    }

    // Duration and filename.
    public void startRecording(String name, int duration) {
        // Only a pending flag is set here. The protocol in use at that moment picks which handler
        // path counts packages, and for any other protocol value no flag is set.
        this.holterDurationSec = duration;
        this.recordName = name;
        if (this.liveMode) {
            if (BtGlobals.protocolVersion == 1) { // device 1.0.
                this.holterPending = true;
            } else if (BtGlobals.protocolVersion == 2) { // device 2.0.
                this.holterPending2 = true;
            }
        } else {
            this.recordPending = true;
        }
    }

    /**
     * Drops any recording in progress for the current mode and clears its lists. The packet
     * caches, counters and the window pre/post seconds are left as they are.
     */
    public void resetState() {

        if (this.liveMode) {
            this.holterPending = false;
            if (holterPackages != null && holterPackages.size() != 0) {
                holterPackages.clear();
            }
            this.holterPending2 = false;
            this.holterStartFrame = -1;
            if (holterPackages2 != null && holterPackages2.size() != 0) {
                holterPackages2.clear();
            }
            this.holterSaving = false;
            this.holterSaveCounter = 0;
            this.holterStartIndex = -1;
            if (holterSaveList != null && holterSaveList.size() != 0) {
                holterSaveList.clear();
            }
            this.holterSaving2 = false;
            this.frameIndex = 0;
            this.holterStartIndex2 = -1;
            if (holterSaveList2 != null && holterSaveList2.size() != 0) {
                holterSaveList2.clear();
            }
        } else {
            this.recordPending = false;
            if (simSavePackages != null && simSavePackages.size() != 0) {
                simSavePackages.clear();
            }
            this.simSaving = false;
            this.simSaveCounter = 0;
            this.simStartIndex = -1;
            if (simSaveList != null && simSaveList.size() != 0) {
                simSaveList.clear();
            }
        }
    }

    /**
     * Live mode resets recording, closes the data gates, clears the static caches, unregisters the
     * receiver, ends and frees the device handler and clears the shared globals. Demo mode stops
     * the timer, drops queued demo messages and empties the replay ring.
     */
    public void release() {
        if (this.liveMode) {
            this.resetState();
            holterCollecting = false;
            if (packageList != null && packageList.size() != 0) {
                packageList.clear();
            }
            dataEnabled = false;
            this.firstFrameSeq = -1;
            this.frameWrapCount = 0;
            if (pendingPackages2 != null && pendingPackages2.size() != 0) {
                pendingPackages2.clear();
            }
            if (BtGlobals.activity != null) {
                try {
                    BtGlobals.activity.unregisterReceiver(bluetoothReceiver);
                } catch (Exception e) {
                    Log.i("blb", "unregister receiver error");
                }
                BtGlobals.activity = null;
            }
            if (BtGlobals.deviceHandler != null) {
                // The end command goes out before the handler is released.
                BtGlobals.deviceHandler.sendEndCmd();
                BtGlobals.deviceHandler.release();
                BtGlobals.deviceHandler = null;
            }
            BtGlobals.protocolVersion = 0;
            BtGlobals.deviceInfo = "";
            if (uiHandler != null) {
                uiHandler = null;
            }
        } else { // demo.
            this.resetState();
            this.simulationRunning = false;
            try {
                // Cancellation errors are ignored, and the references are cleared either way.
                this.simTask.cancel();
            } catch (Exception e) {

            } finally {
                this.simTask = null;
            }
            try {
                this.simTimer.cancel();
            } catch (Exception e) {

            } finally {
                this.simTimer = null;
            }
            // Removing queued messages before dropping the handler stops packages already posted
            // from being delivered.
            this.simHandler.removeMessages(611);
            this.simHandler.removeMessages(waveRefreshCode);
            this.simHandler = null;
            if (simPackagesBuffer != null && simPackagesBuffer.size() != 0) {
                simPackagesBuffer.clear();
            }
        }
    }

    /**
     * Replaces the device handler's address list; ignored in demo mode.
     */
    public void setDeviceAddresses(List<String> addresses) {
        if (this.liveMode) {
            deviceConnection.setAddressList(addresses);
        }
    }

    /**
     * Returns true if the version message contains an AA 55 86 frame whose version byte is at least 3.
     */
    public static boolean checkVersion(String versionHex) {
        if (versionHex != null) {
            Log.i("blb", "version msg:" + versionHex);
            // The hex string is decoded to bytes and scanned for the three-byte header at every
            // start position up to length − 4.
            byte[] dataByte = CompletePackageData.hexStringToByte(versionHex);
            for (int i = 0; i < dataByte.length - 3; i++) {
                if (!((dataByte[i] & 0xFF) == 0xAA)) {
                    continue;
                }
                if (!((dataByte[i + 1] & 0xFF) == 0x55)) {
                    continue;
                }
                if (!((dataByte[i + 2] & 0xFF) == 0x86)) {
                    continue;
                }
                Log.i("blb", "---device version");

                // Bytes are signed, so a value of 0x80 or above at i + 9 is negative and fails,
                // and the test at i + 10 passes only for 0x00 to 0x7F. A header at position 0
                // needs at least 11 bytes.
                if (i + 10 < dataByte.length && dataByte[i + 9] >= 0X03 && dataByte[i + 10] >= 0X00) {
                    return true;
                }
            }
        }

        // A null input, no header, or a header without a qualifying byte all give false.
        return false;
    }

    /**
     * 获取设备信息.
     */
    public String getDeviceInfo() {
        // Gives the device handler's address in live mode and an empty string in demo mode.
        String info = "";
        if (this.liveMode) {
            info = deviceConnection.getDeviceAddress();
        }
        return info;
    }

    /**
     * Seconds left in the active recording, sent on the handler thread for each package while a
     * record or window is running.
     */
    public abstract void onCountDown(int tick);

    /**
     * Called for every live or demo package with the latest power value and lead array.
     */
    public abstract void onDeviceStatus(int power, int[] leadStatus);

    /**
     * Forwarded from the device handler's write result.
     */
    public abstract void onWriteResult(boolean result);

    /**
     * Called on a save worker thread. messageType is 0 for a duration record and 1 for a window
     * record, and both names are null on failure.
     */
    public abstract void onSaveResult(boolean result, String shortFileName, String fullFileName, int messageType);

    /**
     * Position of the latest package: packetIndex for protocol 1, frameCount for protocol 2 and
     * simIndex in demo mode.
     */
    public abstract void onDataIndex(int packetIndex);

    /**
     * Second element of the heart-rate filter's result, delivered on heartRateHandler's thread.
     */
    public abstract void onHeartRate(int heartRate);

    /**
     * 1 when discovery ends without a socket, 0 when a socket exists.
     */
    public abstract void onConnectState(int connectState);

    /**
     * Called on each ACL connection in live mode, and once from the constructor in demo mode.
     */
    public abstract void onAclConnected();

    /**
     * Called when the recorder's link drops while this controller's token is current, after the
     * device handler has been reset.
     */
    public abstract void onAclDisconnected();

    public abstract void onBtTurningOff();

    public abstract void onBtOff();

    public abstract void onBtTurningOn();

    public abstract void onBtOn();

    /**
     * Demo mode has no link, so this reports a connection at once.
     */
    private void init() {
        onAclConnected();
    }

    /**
     * Returns the list already loaded when it is non-empty. Otherwise it reads the asset in one
     * call sized by available() and cuts the bytes into 128-byte packages, dropping a shorter
     * tail. Example: 1000 bytes give 7 packages and 104 unused bytes.
     */
    private List<EffectivePackageData> loadSimulationData(Activity activity) {
        if (simPackages.size() != 0) {
            return simPackages;
        }
        String filePath = "heartSimulation.bin";
        InputStream tmpStream = null;
        try {
            tmpStream = activity.getAssets().open(filePath);
        } catch (Exception ex) {
        }

        try {

            byte[] buffer = new byte[tmpStream.available()];
            tmpStream.read(buffer);
            for (int i = 0; i < buffer.length / simPackageSize; i++) {
                byte[] content = new byte[simPackageSize];
                for (int j = 0; j < content.length; j++) {
                    content[j] = buffer[i * simPackageSize + j];
                }
                simPackages.add(new EffectivePackageData(content));
            }
            tmpStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return simPackages;
    }
}
