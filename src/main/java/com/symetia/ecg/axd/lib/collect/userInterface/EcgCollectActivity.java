/*
 * Runs an ECG collection screen: it turns Bluetooth on, asks a server whether recording is
 * allowed, and drives a CollectController that connects to the device and reports heart rate,
 * power, leads and saved files. onCreate builds the views, reads the intent extras, then either
 * creates the controller and sends the server request at once or waits for the Bluetooth STATE_ON
 * broadcast. The server outcome reaches onServerResult on the main thread through serverHandler;
 * that method starts the device with start2 and may switch the screen into preview mode.
 * collectMode is the state that the capture icon, the mode switch and the save callback all read
 * and set. Saved recordings gather in ecgDataList and leave the screen either in resultIntent
 * under result code 126 or through EcgUploadActivity.
 */
package com.symetia.ecg.axd.lib.collect.userInterface;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.ECGData;
import com.symetia.ecg.axd.lib.collect.bean.EcgUserInfo;
import com.symetia.ecg.axd.lib.collect.bean.HolterUserInfo;
import com.symetia.ecg.axd.lib.collect.bean.PersonInfoFor24Hours;
import com.symetia.ecg.axd.lib.collect.btTools.BluetoothDeviceHandler;
import com.symetia.ecg.axd.lib.collect.btTools.BtGlobals;
import com.symetia.ecg.axd.lib.collect.btTools.CollectController;
import com.symetia.ecg.axd.lib.collect.controls.ProgressNoticeDialog;
import com.symetia.ecg.axd.lib.collect.controls.SelfDialogs;
import com.symetia.ecg.axd.lib.collect.controls.TitleContentYesNoDialog;
import com.symetia.ecg.axd.lib.collect.otherTools.LocationProvider;
import com.symetia.ecg.axd.lib.collect.otherTools.ServerResponseResult;
import com.symetia.ecg.axd.lib.settings.AppSettings;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;
import com.symetia.ecg.axd.lib.upload.userInterface.EcgUploadActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心电采集页面界面控制器
 */

public class EcgCollectActivity extends Activity {
    private TextView heartRateText;
    private TextView bluetoothStatusText;
    private TextView leadFallStatusText;
    private TextView powerStatusText;
    /**
     * The capture icon. Its clicks run the collectMode state machine in initViews, onDataIndex
     * makes it clickable, and preview mode hides it.
     */
    private TextView digestPictureView;

    /**
     * Created once by initDeviceManager. The back key, the exit button and the collect button
     * release it and set it to null, which is why several handlers check for null before calling
     * it.
     */
    private CollectController deviceManager;

    /**
     * MAC addresses from the device_mac_list extra, handed to the controller by
     * setDeviceAddresses. Null when the extra is absent.
     */
    private ArrayList<String> deviceMacList;

    /**
     * The data.allow_ecg_data string from a code-0 server reply. Only the value "1" keeps the
     * collect controls in onServerResult; null or any other value leads to preview mode.
     */
    private String allowEcgData;

    private ImageView exitButton;
    private SelfDialogs connectFailedDialog;

    private SelfDialogs plainDialog;

    private Dialog loadingDialog;

    private SelfDialogs deviceDisconnectedDialog;

    private SelfDialogs collectFinishDialog;
    private String finishYesText;
    private String finishNoText;

    /**
     * Passed as the last constructor argument of CollectController. Nothing in this class adds to
     * it.
     */
    private List<String> pairedMacs = new ArrayList<String>();
    private TextView stopCatchExceptionText;
    private TextView exceptionFileCountText;
    private TextView monitorTimeText;
    private TextView switchDigestModeText;
    private TextView binFileCountText;
    private ViewGroup bottomSwitchModeGroup;

    private ViewGroup automaticModeGroup;
    private ViewGroup catchExceptionModeGroup;
    private TextView automaticRemainingTimeText;
    private ViewGroup switchDigestModeGroup;

    /**
     * collectDataGroup, ecgCollectingGroup, ecgHolterGroup and bottomNotifyGroup act as
     * alternative panels. Most handlers below make one of them visible and set the others to GONE.
     */
    private ViewGroup collectDataGroup;
    private ViewGroup ecgHolterGroup;
    private ViewGroup bottomNotifyGroup;
    private ViewGroup collectDataNoticeGroup;


    private Button collectEcgButton;
    private Button cancelCollectButton;
    private Button holterLaunchButton;



    /**
     * Each stopping path interrupts the thread and then sets this field to null. The thread also
     * ends on its own after the 0S step, and in that case the field keeps its value.
     */
    private CountdownThread countdownThread;

    private TextView ecgBinFileCountText;

    private TextView noticeTimerStatusText;

    private TextView collectingNoticeText;

    private TextView bottomNotifyMsgText;

    private TitleContentYesNoDialog connectInternetDialog;

    /**
     * Set once the server refuses or fails, or preview is chosen from connectInternetDialog.
     * Afterwards the resting-mode switch restores the preview notice instead of the collect
     * controls.
     */
    private boolean previewMode;


    private EcgUserInfo ecgUserInfo;

    private BluetoothAdapter bluetoothAdapter;

    private TextView restingModeText;

    private TextView holterModeText;

    private ImageView restingSwitchImage;

    private ViewGroup restingSwitchGroup;

    private ViewGroup ecgCollectingGroup;

    /**
     * True when the last device status flagged no lead, false otherwise.
     */
    private boolean leadNormal;

    private SelfDialogs unsupportedDeviceDialog;

    private SelfDialogs lowPowerDialog;

    private SelfDialogs startHolterDialog;

    private Dialog holterNoticeDialog;

    /**
     * Never null after readIntentExtras, which supplies a default record when the extra is
     * missing.
     */
    private HolterUserInfo holterUserInfo;

    /**
     * The last power level from onDeviceStatus. The Holter start goes straight on only when this
     * is exactly 4. The field starts at 0, so before any status arrives the low-power dialog is
     * shown.
     */
    private int powerLevel;

    /**
     * Ticks once a second and posts message 311 with the time elapsed since activity.startTime
     * plus a fixed 16-hour offset, formatted as HH:mm:ss. The activity field must be set before
     * start, because run dereferences it. An interrupt during the sleep breaks the loop. uiHandler
     * shows a tick only while timerThreadId equals this thread's hashCode.
     */
    class TimerThread extends Thread {
        EcgCollectActivity activity;
        @Override
        public void run() {
            super.run();
            while(true) {
                try {
                    // Sleeping before the first post means the first tick arrives one second after
                    // start.
                    TimerThread.sleep(1000);

                    CharSequence sysTimeStr = DateFormat.format("HH:mm:ss",
                            System.currentTimeMillis() - activity.startTime + (long)16*1000*60*60);
                    Message message = activity.uiHandler.obtainMessage();
                    message.what = 311;
                    message.obj = sysTimeStr;
                    activity.uiHandler.sendMessage(message);
                    Log.i("blb", "run refresh timer thread");
                } catch (InterruptedException e) {
                    Log.i("blb", "------timer refresh interrupted");
                    break;
                }
            }
        }
    }

    /**
     * Counts the notice down once a second and uses the notice text itself as its state, mapping
     * each text to the next: --S, 5S, 4S, 3S, 2S, 1S, 0S. At 0S it makes collectEcgButton
     * clickable, swaps the timer text for collectDataNoticeGroup, makes the mode switch clickable,
     * and ends. The activity field must be set before start.
     */
    class CountdownThread extends Thread {
        EcgCollectActivity activity;

        public void run() {
            super.run();
            String originStr = "";
            String desc = "";
            try {
                while(true) {
                    CountdownThread.sleep(1000);

                    // trim() removes surrounding spaces, so the switch compares only the visible
                    // characters.
                    originStr = activity.noticeTimerStatusText.getText().toString().trim();
                    desc = "";
                    // Any text outside these six cases, including the 0S text itself, leaves desc
                    // empty.
                    switch (originStr) {
                        case "--S后可采集":
                            desc = "5S后可采集";
                            break;
                        case "5S后可采集":
                            desc = "4S后可采集";
                            break;
                        case "4S后可采集":
                            desc = "3S后可采集";
                            break;
                        case "3S后可采集":
                            desc = "2S后可采集";
                            break;
                        case "2S后可采集":
                            desc = "1S后可采集";
                            break;
                        case "1S后可采集":
                            desc = "0S后可采集";
                            break;
                    }

                    // unknown text: keep waiting
                    if (desc==null || desc.length()==0) {
                        continue;
                    }
                    final SpannableString noticeText = new SpannableString(desc);
                    // Span 0..1 covers the single digit. For example, the 4 in 4S后可采集 is enlarged
                    // 1.5 times and coloured.
                    noticeText.setSpan(new RelativeSizeSpan(1.5f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    noticeText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                    // Before 0S each step shows the collect button grey and unclickable. The step
                    // to 0S switches it to the clickable style and breaks the loop, so the thread
                    // ends about six seconds after --S.
                    if (!desc.equalsIgnoreCase("0S后可采集")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.noticeTimerStatusText.setText(noticeText);
                                activity.collectEcgButton.setTextColor(Color.parseColor("#9D9D9D"));
                                activity.collectEcgButton.setBackgroundResource(R.drawable.blb_can_not_collect);
                                activity.collectEcgButton.setClickable(false);
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.noticeTimerStatusText.setText(noticeText);

                                activity.collectEcgButton.setTextColor(Color.parseColor("#FFFFFF"));
                                activity.collectEcgButton.setBackgroundResource(R.drawable.blb_can_collect);
                                activity.collectEcgButton.setClickable(true);

                                activity.noticeTimerStatusText.setVisibility(View.GONE);
                                activity.collectDataNoticeGroup.setVisibility(View.VISIBLE);

                                activity.restingSwitchImage.setClickable(true);
                            }
                        });
                        // Leaving the loop ends the thread. Nothing in this class restarts it.
                        break;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the countdown where it is. The button keeps
                // whatever style the last step gave it.
                e.printStackTrace();
            }
        }
    }

    /**
     * A capture click sets this to 1. A second click, a saved file or the resting-mode switch sets
     * it back to 0, and the Holter switch sets it to 2.
     */
    private int collectMode = 0; // 0: normal collecting mode. 1: exception collecting mode. 2: Holter collect mode


    private int retryCount = 0;
    private int errorCount = 0;
    private int statusCode = 0;
    private boolean autoReconnect = true;

    private int fileIndex = 0;

    private long startTime;

    /**
     * Compared with timerThread.hashCode() in uiHandler, so ticks posted by a thread that is no
     * longer current are not shown.
     */
    private int timerThreadId;
    private TimerThread timerThread;

    /**
     * Records of saved files, appended on the main thread by onSaveResult. The collect and exit
     * buttons copy the list into the result and then clear it.
     */
    private ArrayList<ECGData> ecgDataList = new ArrayList<ECGData>();

    /**
     * Made with the no-argument Handler constructor while the activity is constructed on the main
     * thread, so its messages run there. Message 309 shows the loading dialog, 310 cancels it and
     * 311 updates the monitor time. Messages 308 and 316 do nothing.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 308) {
            } else if (msg.what == 309) {
                loadingDialog.show();
            } else if (msg.what == 310) {
                loadingDialog.cancel();
            } else if (msg.what == 311) {
                if (monitorTimeText != null && timerThread != null) {
                    // A tick from a replaced thread, or any tick after onDestroy sets timerThread
                    // to null, leaves the display unchanged.
                    if (timerThreadId == timerThread.hashCode()) {
                        String str = (String) msg.obj;
                        monitorTimeText.setText("监测时长：" + str);
                    }
                }
            } else if (msg.what == 316) {

                }
            }
        };

    /**
     * Moves the server outcome from the OkHttp callback thread to the main thread. arg1 is 1 for
     * an accepted reply and 0 for every other outcome, and only what 301 is handled.
     */
    private Handler serverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 301) {
                String configOptions = (String) msg.obj;
                int status = msg.arg1;
                onServerResult(status);
                Log.i("blb", "receive message");
            }
        }
    };

    private void onServerResult(int status) {
        // Normal collection needs both a successful server reply (status 1) and allow_ecg_data
        // "1". Every other outcome hides the collect controls and the digest view and shows
        // "预览模式". The device is started with start2 in all three branches, unless back or exit
        // has already released the device manager.
        if (1==status) {
            // Calling equalsIgnoreCase on the literal means a null allowEcgData does not throw;
            // null counts as not allowed.
            if ("1".equalsIgnoreCase(allowEcgData)) {
                // The null check covers the case where back, exit or collect released the
                // controller while the request was still pending.
                if (deviceManager!=null) deviceManager.start2();
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyasaomi);
                bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                Log.i("blb", "start normal");
            } else {
                // Preview keeps the device streaming for display only. The notice text 预览模式 is
                // what onDataIndex later compares against to keep the collect panels hidden.
                previewMode = true;
                bottomNotifyMsgText.setText("预览模式");
                bottomNotifyGroup.setVisibility(View.VISIBLE);
                collectDataGroup.setVisibility(View.GONE);
                ecgCollectingGroup.setVisibility(View.GONE);
                ecgHolterGroup.setVisibility(View.GONE);
                if (deviceManager!=null) deviceManager.start2();
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyasaomi);
                bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                Log.i("blb", "start exception 1");
                // With the capture icon gone, no recording or Holter start can begin in preview
                // mode.
                digestPictureView.setVisibility(View.GONE);
            }
        } else {
            previewMode = true;
            bottomNotifyMsgText.setText("预览模式");
            bottomNotifyGroup.setVisibility(View.VISIBLE);
            collectDataGroup.setVisibility(View.GONE);
            ecgCollectingGroup.setVisibility(View.GONE);
            ecgHolterGroup.setVisibility(View.GONE);
            if (deviceManager!=null) deviceManager.start2();
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyasaomi);
            bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            digestPictureView.setVisibility(View.GONE);
            Log.i("blb", "start exception 2");
        }
    }

    /**
     * Order matters here. The views must exist before any controller callback touches them, and
     * readIntentExtras must set deviceMacList before initDeviceManager passes it to
     * setDeviceAddresses. When enable() reports success, the controller and the server request
     * start at once; otherwise both wait for the STATE_ON broadcast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.i("blb", "-------get package name:"+getPackageName());

        // The layout is found by name in the running package. getIdentifier returns 0 when no
        // resource of that name exists.
        int layoutId = getResources().getIdentifier("digest_activity_main", "layout", getPackageName());

        setContentView(layoutId);

        initViews();

        readIntentExtras();

        boolean enableResult = enableBluetooth();
        if (enableResult) {
            initDeviceManager();
            // The screen reacts through serverHandler's message 301, not through this callback,
            // which posts an empty Runnable and returns true.
            requestServerPermission(new ServerResponseResult() {
                @Override
                public boolean responseResult(boolean result, String resultDesc) {
                    EcgCollectActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    return true;
                }
            });
        } else {
            // The receiver is registered only on this path. A registration failure is only logged,
            // and the screen then stays without a device manager.
            try {
                IntentFilter bluetoothFilter = new IntentFilter();
                bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                registerReceiver(bluetoothStateReceiver, bluetoothFilter);
            } catch (Exception e) {
                Log.i("blb", "register receiver error");
            }
        }
    }

    /**
     * Releases the controller only if back, exit or collect has not already released and nulled
     * it. The timer thread is interrupted and dropped, so uiHandler ignores any tick still queued.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deviceManager!=null) {
            deviceManager.release();
        }
        if (timerThread != null) {
            timerThread.interrupt();
            timerThread = null;
        }
    }

    /**
     * Any extra may be missing, and deviceMacList and ecgUserInfo then stay null. A null
     * ecgUserInfo sends the collect button straight to result 126 instead of the upload screen.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        deviceMacList = intent.getStringArrayListExtra("device_mac_list");
        ecgUserInfo = (EcgUserInfo) intent.getSerializableExtra("ecg_user_info");
        this.holterUserInfo=(HolterUserInfo)intent.getSerializableExtra("ecg_holter_user_info");
        // These defaults keep the Holter dialogs from reading null. Sex "1" is shown as 男 and sent
        // as 1, and the empty birthday splits into a single part, so no birth bytes are set.
        if (this.holterUserInfo==null) {
            this.holterUserInfo = new HolterUserInfo();
            this.holterUserInfo.setUserName("");
            this.holterUserInfo.setSex("1");
            this.holterUserInfo.setBirthday("");
        }
    }

    /**
     * Binds the views, wires every click listener and builds every dialog once. It ends by showing
     * the connecting notice and hiding the capture and Holter panels until onDataIndex or
     * onServerResult change them. Some ids are resolved by name through getIdentifier, others
     * through R.id.
     */
    private void initViews() {
        heartRateText = (TextView) findViewById(getResources().getIdentifier("heartRate", "id", this.getPackageName()));
        bluetoothStatusText = (TextView) findViewById(getResources().getIdentifier("bluetoothStatus", "id", this.getPackageName()));
        leadFallStatusText = (TextView) findViewById(getResources().getIdentifier("leadFallStatus", "id", this.getPackageName()));
        powerStatusText = (TextView) findViewById(getResources().getIdentifier("powerStatus", "id", this.getPackageName()));

        digestPictureView = (TextView) findViewById(getResources().getIdentifier("wr_digestPicture", "id", this.getPackageName()));
        exitButton = (ImageView) findViewById(getResources().getIdentifier("wr_exit", "id", this.getPackageName()));
        stopCatchExceptionText = (TextView) findViewById(getResources().getIdentifier("wr_stopCatchException", "id", this.getPackageName()));
        exceptionFileCountText = (TextView) findViewById(getResources().getIdentifier("wr_exceptionFileCount", "id", this.getPackageName()));
        monitorTimeText = (TextView) findViewById(getResources().getIdentifier("wr_monitor_time", "id", this.getPackageName()));
        automaticRemainingTimeText = (TextView) findViewById(getResources().getIdentifier("wr_automaticRemainingTime", "id", this.getPackageName()));
        binFileCountText = (TextView) findViewById(getResources().getIdentifier("wr_bin_file_count", "id", this.getPackageName()));
        switchDigestModeText = (TextView) findViewById(getResources().getIdentifier("wr_switchDigestMode", "id", this.getPackageName()));
        switchDigestModeGroup = (ViewGroup) findViewById(getResources().getIdentifier("wr_switchDigestModeVG", "id", this.getPackageName()));
        automaticModeGroup = (ViewGroup) findViewById(getResources().getIdentifier("wr_automaticMode", "id", this.getPackageName()));
        catchExceptionModeGroup = (ViewGroup) findViewById(getResources().getIdentifier("wr_catchExceptionMode", "id", this.getPackageName()));
        bottomSwitchModeGroup = (ViewGroup) findViewById(getResources().getIdentifier("wr_bottomSwitchModeVG", "id", this.getPackageName()));

        bottomNotifyGroup = (ViewGroup) findViewById(getResources().getIdentifier("wr_bottomNotifyMsgVG", "id", this.getPackageName()));
        bottomNotifyMsgText = (TextView) findViewById(getResources().getIdentifier("wr_bottomNotifyMsg", "id", this.getPackageName()));

        restingSwitchImage = (ImageView) findViewById(getResources().getIdentifier("wr_switchHolter_Resting", "id", this.getPackageName()));
        // The mode switch stays unclickable until CountdownThread reaches 0S.
        restingSwitchImage.setClickable(false);
        restingModeText = (TextView) findViewById(getResources().getIdentifier("wr_restingMode", "id", this.getPackageName()));
        holterModeText = (TextView) findViewById(getResources().getIdentifier("wr_holterMode", "id", this.getPackageName()));

        restingSwitchGroup = (ViewGroup) findViewById(getResources().getIdentifier("wr_switchHolter_RestingVG", "id", this.getPackageName()));

        collectDataGroup = (ViewGroup) findViewById(R.id.wr_collectDataVG);
        ecgCollectingGroup = (ViewGroup) findViewById(R.id.wr_ecgCollectingVg);
        ecgHolterGroup = (ViewGroup) findViewById(R.id.wr_ecgHolterVG);
        collectDataNoticeGroup = (ViewGroup) findViewById(R.id.wr_collect_data_notice_vg);

        collectEcgButton = (Button) findViewById(R.id.wr_collect_ecg_action);
        cancelCollectButton = (Button) findViewById(R.id.wr_cancel_collect_action);
        holterLaunchButton = (Button) findViewById(R.id.wr_holter_launch_action);


        ecgBinFileCountText = (TextView) findViewById(R.id.wr_ecg_bin_file_count);
        // Span 1..length-1 colours only the digits inside the brackets. For example, in (12) it
        // colours 12.
        String preContent = "(0)";
        SpannableString spanContent = new SpannableString(preContent);
        spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 1, spanContent.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ecgBinFileCountText.setText(spanContent);

        noticeTimerStatusText = (TextView) findViewById(R.id.wr_ecg_notice_timer_status);

        collectingNoticeText = (TextView) findViewById(R.id.wr_ecg_collecting_notice);

        // 设置未采集状态：
        String preTimeContent = "--S后可采集";
        SpannableString spanTimeContent = new SpannableString(preTimeContent);
        // Span 0..2 covers the two dashes of --S后可采集.
        spanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        noticeTimerStatusText.setText(spanTimeContent);

        // 正在采集状态：
        String collectingMsg = "正在采集，还剩 -- S结束";
        final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);
        // Span 7..11 covers the space, the two dashes and the space after 还剩. onCountDown later
        // writes the seconds in place of the dashes.
        collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        collectingNoticeText.setText(collectingSpanTimeContent);

        // Ends the session. It releases and drops the controller, stops the countdown, moves
        // ecgDataList into resultIntent and resets the count display. With no user info, or with
        // no saved files, it returns result 126 and finishes after 200 ms. Otherwise it opens
        // EcgUploadActivity with the user info and the files and finishes after 100 ms.
        collectEcgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceManager!=null) {
                    deviceManager.release();
                    deviceManager = null;
                }
                if (countdownThread!=null) {
                    try {
                        countdownThread.interrupt();
                    } catch (Exception e) {

                    } finally {
                        countdownThread = null;
                    }
                }

                // dataList is a separate list, so clearing ecgDataList below leaves the extra's
                // contents intact.
                ArrayList<ECGData> dataList = new ArrayList<ECGData>();
                for (int i = 0; i < ecgDataList.size(); i++) {
                    dataList.add(ecgDataList.get(i));
                }
                resultIntent.putParcelableArrayListExtra("ecg_finish_data_list", dataList);
                ecgDataList.clear();

                Log.i("blb", "result array size:"+dataList.size()+", source size:"+ecgDataList.size());
                String countText = "(0)";
                SpannableString spanContent = new SpannableString(countText);
                spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 1, spanContent.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ecgBinFileCountText.setText(spanContent);

                if (ecgUserInfo == null) {
                    setResult(126, resultIntent);
                    // The finish is posted rather than called directly, so the count reset just
                    // above is applied first.
                    finishHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else {
                    if (dataList.size()==0) {
                        setResult(126, resultIntent);
                        finishHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 200);
                    } else {
                        // goto upload activity
                        Intent intent = new Intent(EcgCollectActivity.this, EcgUploadActivity.class);
                        intent.putExtra("ecg_user_info", ecgUserInfo);
                        intent.putParcelableArrayListExtra("ecg_finish_data_list", dataList);
                        startActivity(intent);
                        finishHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 100);
                    }
                }
            }
        });

        cancelCollectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holterLaunchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The loading dialog swallows the back key and ignores touches outside it. uiHandler
        // messages 309 and 310 show and cancel it.
        View view = LayoutInflater.from(this).inflate(getResources().getIdentifier("wr_loading_layout", "layout", EcgCollectActivity.this.getPackageName()), null);
        loadingDialog = new Dialog(this, getResources().getIdentifier("wr_common_dialog", "style", EcgCollectActivity.this.getPackageName())) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.i("blb", "-----key event back");
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        Window loadingWindow = loadingDialog.getWindow();
        loadingWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams loadingWindowLayoutParams = loadingWindow.getAttributes();
        loadingWindowLayoutParams.gravity = Gravity.CENTER;
        loadingWindow.setAttributes(loadingWindowLayoutParams);

        // Shown by onConnectState(1). The retry button calls start2 on the current controller
        // again; the exit button finishes without setting a result.
        connectFailedDialog = new SelfDialogs(EcgCollectActivity.this, true);
        connectFailedDialog.setContent(false, null, false, null, true, getString(R.string.wr_can_not_search_device_content));
        connectFailedDialog.setTitle("未能连接上心电采集仪");
        connectFailedDialog.setYesOnclickListener("再试试看", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                deviceManager.start2();
                connectFailedDialog.cancel();
            }
        });
        connectFailedDialog.setNoOnclickListener("退出采集", new SelfDialogs.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                connectFailedDialog.dismiss();
                finish();
            }
        });

        plainDialog = new SelfDialogs(EcgCollectActivity.this, false);
        plainDialog.setContent(false, null, false, null, false, null);

        // Shown by onAclDisconnected. Its only button closes it and finishes the activity.
        deviceDisconnectedDialog = new SelfDialogs(EcgCollectActivity.this, false);
        deviceDisconnectedDialog.setContent(false, null, false, null, false, null);
        deviceDisconnectedDialog.setTitle("心电设备已经断开");
        deviceDisconnectedDialog.setYesOnclickListener("我知道了", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                deviceDisconnectedDialog.dismiss();
                finish();
            }
        });

        // Does the same teardown as the collect button, but always returns result 126 with
        // whatever files were saved and never opens the upload screen.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceManager!=null) {
                    deviceManager.release();
                    deviceManager = null;
                }
                if (countdownThread!=null) {
                    try {
                        countdownThread.interrupt();
                    } catch (Exception e) {

                    } finally {
                        countdownThread = null;
                    }
                }

                ArrayList<ECGData> dataList = new ArrayList<ECGData>();
                for (int i = 0; i < ecgDataList.size(); i++) {
                    dataList.add(ecgDataList.get(i));
                }
                resultIntent.putParcelableArrayListExtra("ecg_finish_data_list", dataList);
                ecgDataList.clear();

                String countText = "(0)";
                SpannableString spanContent = new SpannableString(countText);
                spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 1, spanContent.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ecgBinFileCountText.setText(spanContent);

                setResult(126, resultIntent);
                finishHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        });

        // Switches on collectMode. In mode 0 a click starts a recording named by the current time
        // in milliseconds, with 15 as its second argument, and moves to mode 1. In mode 1 a click
        // calls resetState and returns to mode 0. In mode 2 it starts the Holter flow: device
        // support is checked first, then a power level of 4.
        digestPictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (0==collectMode) {
                    // start collecting
                    if (countdownThread!=null) {
                        try {
                            countdownThread.interrupt();
                        } catch (Exception e) {

                        } finally {
                            countdownThread = null;
                        }
                    }

                    // The capturing panel replaces the others while the controller reports seconds
                    // through onCountDown.
                    ecgCollectingGroup.setVisibility(View.VISIBLE);

                    collectDataGroup.setVisibility(View.GONE);
                    ecgHolterGroup.setVisibility(View.GONE);
                    bottomNotifyGroup.setVisibility(View.GONE);

                    String preTimeContent;
                    SpannableString spanTimeContent;

                    // 设置未采集状态：
                    preTimeContent = "--S后可采集";
                    spanTimeContent = new SpannableString(preTimeContent);
                    spanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    noticeTimerStatusText.setText(preTimeContent);

                    // 正在采集状态：
                    String collectingMsg = "正在采集，还剩 -- S结束";
                    final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);
                    collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    collectingNoticeText.setText(collectingSpanTimeContent);

                    // When the file is written, onSaveResult sets collectMode back to 0 and
                    // restores the star icon.
                    deviceManager.startRecording(""+System.currentTimeMillis(), 15);
                    
                    collectMode = 1;
                    digestPictureView.setBackgroundResource(R.mipmap.icon_caiji_unstar);
                    // change to unstar

                } else if (1==collectMode) {
                    ecgCollectingGroup.setVisibility(View.GONE);

                    collectDataGroup.setVisibility(View.VISIBLE);
                    ecgHolterGroup.setVisibility(View.GONE);
                    bottomNotifyGroup.setVisibility(View.GONE);

                    String preTimeContent;
                    SpannableString spanTimeContent;

                    // 设置未采集状态：
                    preTimeContent = "--S后可采集";
                    spanTimeContent = new SpannableString(preTimeContent);
                    spanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    noticeTimerStatusText.setText(preTimeContent);

                    // 正在采集状态：
                    String collectingMsg = "正在采集，还剩 -- S结束";
                    final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);
                    collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    collectingNoticeText.setText(collectingSpanTimeContent);

                    deviceManager.resetState();
                    // change to star
                    collectMode = 0;
                    digestPictureView.setBackgroundResource(R.mipmap.icon_caiji_star);
                } else if (2==collectMode) {
                    // Support is decided from BtGlobals.versionInfo. An unsupported device gets an
                    // information dialog and nothing starts.
                    boolean supportDynamic = CollectController.checkVersion(BtGlobals.versionInfo);
                    if (supportDynamic) {
                        // Only level 4 goes straight to the notice. Levels 0 to 3, including the
                        // initial 0, show lowPowerDialog, and its continue button leads to the
                        // same notice.
                        if (powerLevel!=4) {
                            lowPowerDialog.show();
                        } else {
                            holterNoticeDialog.show();
                            Window windowDialog = holterNoticeDialog.getWindow();
                            // Padding of 10 on the left and right with a MATCH_PARENT width makes
                            // the dialog span the screen less that padding. These attributes are
                            // applied after show.
                            windowDialog.getDecorView().setPadding(10,0,10,0);
                            android.view.WindowManager.LayoutParams lp = windowDialog.getAttributes();
                            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                            windowDialog.setAttributes(lp);
                        }
                    } else {
                        unsupportedDeviceDialog.show();
                    }
                } 
            }
        });
        // setOnClickListener makes the view clickable. It stays unclickable, as the layout has it,
        // until onDataIndex: with Bluetooth off at start there is no device manager to click on.
        digestPictureView.setClickable(false);

        // Offers preview or exit. Choosing preview applies the same layout as a refused server
        // reply and starts the device with start2.
        connectInternetDialog = new TitleContentYesNoDialog(EcgCollectActivity.this, R.style.Wr_MyDialog);
        connectInternetDialog.setMessageText(getString(R.string.wr_connect_internet_failed_content));
        connectInternetDialog.setTitleText(getString(R.string.wr_can_not_connect_internet_title));
        connectInternetDialog.setYesOnclickListener(getString(R.string.wr_browser_mode), new TitleContentYesNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                previewMode = true;
                bottomNotifyMsgText.setText("预览模式");
                bottomNotifyGroup.setVisibility(View.VISIBLE);
                collectDataGroup.setVisibility(View.GONE);
                ecgCollectingGroup.setVisibility(View.GONE);
                ecgHolterGroup.setVisibility(View.GONE);
                connectInternetDialog.cancel();
                deviceManager.start2();
                Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyasaomi);
                bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                digestPictureView.setVisibility(View.GONE);
            }
        });
        connectInternetDialog.setNoOnclickListener(getString(R.string.wr_exit_collect), new TitleContentYesNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                connectInternetDialog.cancel();
                finish();
            }
        });

        // The no button has an empty handler, so only the yes button closes this dialog.
        collectFinishDialog = new SelfDialogs(EcgCollectActivity.this, true);
        collectFinishDialog.setTitle("采集完成");
        finishYesText = getString(R.string.wr_normal_dialog_finish_yes_bt);
        finishNoText = getString(R.string.wr_normal_dialog_finish_no_bt);

        collectFinishDialog.setContent(false, null, false, null, true, getString(R.string.wr_collect_finish_message));
        collectFinishDialog.setYesOnclickListener(finishYesText, new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                collectFinishDialog.dismiss();
            }
        });
        collectFinishDialog.setNoOnclickListener(finishNoText, new SelfDialogs.onNoOnclickListener() {
            @Override
            public void onNoClick() {
            }
        });

        // Toggles the mode menu only between VISIBLE and GONE; a menu that is INVISIBLE is left as
        // it is.
        restingSwitchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restingSwitchGroup.getVisibility() == View.VISIBLE) {
                    restingSwitchGroup.setVisibility(View.GONE);
                } else {
                    if (restingSwitchGroup.getVisibility() == View.GONE) {
                        restingSwitchGroup.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Acts only while the mode menu is open. It closes the menu and returns to resting mode 0
        // with both notice texts reset. When previewMode holds, it restores the preview notice
        // instead and keeps the collect panels hidden.
        restingModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restingSwitchGroup.getVisibility()==View.VISIBLE) {
                    // normal mode.

                    restingSwitchGroup.setVisibility(View.GONE);

                    ecgHolterGroup.setVisibility(View.GONE);
                    if (previewMode) {
                        bottomNotifyMsgText.setText("预览模式");
                        bottomNotifyGroup.setVisibility(View.VISIBLE);
                        collectDataGroup.setVisibility(View.GONE);
                        ecgCollectingGroup.setVisibility(View.GONE);
                        digestPictureView.setVisibility(View.GONE);
                    } else {
                        bottomNotifyGroup.setVisibility(View.GONE);
                        ecgCollectingGroup.setVisibility(View.GONE);
                        collectDataGroup.setVisibility(View.VISIBLE);

                        String preTimeContent;
                        SpannableString spanTimeContent;

                        // 设置未采集状态：
                        preTimeContent = "--S后可采集";
                        spanTimeContent = new SpannableString(preTimeContent);
                        spanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        noticeTimerStatusText.setText(preTimeContent);

                        // 正在采集状态：
                        String collectingMsg = "正在采集，还剩 -- S结束";
                        final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);
                        collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        collectingNoticeText.setText(collectingSpanTimeContent);

                        // No device manager yet while Bluetooth is being turned on.
                        if (deviceManager!=null) deviceManager.resetState();
                        collectMode = 0;
                        digestPictureView.setBackgroundResource(R.mipmap.icon_caiji_star);
                    }
                }
            }
        });

        // Acts only while the menu is open and the Holter panel is not already shown, so tapping
        // again does not reset anything. It stops the countdown, resets the notices and the device
        // state, and sets collectMode to 2, so the next capture-icon click starts the Holter flow.
        holterModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("blb", "----version msg:"+CollectController.checkVersion(BtGlobals.versionInfo));
                if (restingSwitchGroup.getVisibility()==View.VISIBLE) {
                    restingSwitchGroup.setVisibility(View.GONE);

                    if (ecgHolterGroup.getVisibility() != View.VISIBLE) {

                        ecgCollectingGroup.setVisibility(View.GONE);
                        collectDataGroup.setVisibility(View.GONE);
                        ecgHolterGroup.setVisibility(View.VISIBLE);

                        bottomNotifyGroup.setVisibility(View.GONE);

                        if (countdownThread!=null) {
                            try {
                                countdownThread.interrupt();
                            } catch (Exception e) {

                            } finally {
                                countdownThread = null;
                            }
                        }

                        String preTimeContent;
                        SpannableString spanTimeContent;

                        // 设置未采集状态：
                        preTimeContent = "--S后可采集";
                        spanTimeContent = new SpannableString(preTimeContent);
                        spanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        noticeTimerStatusText.setText(preTimeContent);

                        String collectingMsg = "正在采集，还剩 -- S结束";
                        final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);
                        collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        collectingNoticeText.setText(collectingSpanTimeContent);

                        if (deviceManager!=null) deviceManager.resetState();
                        collectMode = 2;
                        digestPictureView.setBackgroundResource(R.mipmap.icon_holter_star);

                    }
                }
            }
        });

        // Shown in mode 2 when checkVersion rejects the device. Its button only closes it.
        unsupportedDeviceDialog = new SelfDialogs(EcgCollectActivity.this, false);
        unsupportedDeviceDialog.setTitle("设备不支持采集动态心电");
        unsupportedDeviceDialog.setContent(false, null, false, null, true, "请更换设备，或联系客服 400-555-0100 购买新的设备。");
        unsupportedDeviceDialog.setYesOnclickListener("我知道了", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                unsupportedDeviceDialog.cancel();
            }
        });

        startHolterDialog = new SelfDialogs(EcgCollectActivity.this, false);
        startHolterDialog.setTitle("采集动态心电");
        startHolterDialog.setContent(false, null, false, null, false, null);
        // Builds the Holter person record from holterUserInfo and the current clock and hands it
        // to startHolterRecord. The hex text from buildHolterPacket is only logged. A true
        // onWriteResult then shows a notice and finishes the activity.
        startHolterDialog.setYesOnclickListener("开始采集", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                startHolterDialog.cancel();
                PersonInfoFor24Hours info = new PersonInfoFor24Hours();
                info.setName(holterUserInfo.getUserName());
                // The sex byte is 1 only for "1", compared ignoring case, and 0 for any other
                // value.
                info.setSex((byte) (holterUserInfo.getSex().equalsIgnoreCase("1") ? 1 : 0));
                String birthday = holterUserInfo.getBirthday();
                // An empty birthday splits into one empty part, so the birth fields are not set.
                // Otherwise the year is sent as year minus 1900 and the month and day as written.
                String[] parts = birthday.split("-");
                if (parts != null && parts.length >= 3) {
                    byte year = (byte) (Integer.valueOf(parts[0]) - 1900);
                    byte month = Byte.valueOf(parts[1]);
                    byte day = Byte.valueOf(parts[2]);
                    info.setBirthYear(year);
                    info.setBirthMonth(month);
                    info.setBirthDay(day);
                }

                Calendar calendar = Calendar.getInstance();
                int currYear = calendar.get(Calendar.YEAR);
                // The current year is sent minus 1980, not minus 1900 as the birth year is.
                // Calendar.MONTH counts from 0, hence the +1. DATE is the day of the month.
                byte realYear = (byte) (currYear - 1980);
                byte realMonth = (byte) (calendar.get(Calendar.MONTH) + 1);
                byte realDay =  (byte) (calendar.get(Calendar.DATE));

                byte realHour = (byte) (calendar.get(Calendar.HOUR_OF_DAY));
                byte realMinute = (byte) (calendar.get(Calendar.MINUTE));
                byte realSecond = (byte) (calendar.get(Calendar.SECOND));


                info.setYear(realYear);
                info.setMonth(realMonth);
                info.setDay(realDay);
                info.setHour(realHour);
                info.setMinute(realMinute);
                info.setSecond(realSecond);
                // startHolterRecord is called before the packet is built, so buildHolterPacket
                // affects only the log line.
                deviceManager.startHolterRecord(info);
                String resultInfo = buildHolterPacket(info);
                Log.i("blb", "generate result info:"+resultInfo);
            }
        });

        // The style, the layout and the ids are all found by name in the running package.
        holterNoticeDialog = new Dialog(EcgCollectActivity.this, getResources().getIdentifier("wr_common_dialog", "style", this.getPackageName()));
        holterNoticeDialog.setContentView(getResources().getIdentifier("wr_holter_notice", "layout", this.getPackageName()));

        ((TextView)holterNoticeDialog.findViewById(getResources().getIdentifier("wr_message_title", "id", this.getPackageName()))).setText("动态心电记录仪使用注意事项");
        ((TextView)holterNoticeDialog.findViewById(getResources().getIdentifier("wr_notice_center_content", "id", this.getPackageName()))).setText(getResources().getString(R.string.wr_holter_notice_detail));

        ((Button)holterNoticeDialog.findViewById(getResources().getIdentifier("wr_btn_confirm", "id", this.getPackageName()))).setText("我知道了");
        ((Button)holterNoticeDialog.findViewById(getResources().getIdentifier("wr_btn_confirm", "id", this.getPackageName()))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start dialog is shown before refreshUserInfoText runs, because that method
                // fills the user line only while the dialog is showing.
                holterNoticeDialog.cancel();
                startHolterDialog.show();
                refreshUserInfoText();
            }
        });

        // The yes button cancels the Holter start and the no button continues it, opening the
        // Holter notice at full width.
        lowPowerDialog = new SelfDialogs(EcgCollectActivity.this, true);
        lowPowerDialog.setTitle("电池电量不足");
        lowPowerDialog.setContent(false, null, false, null, true, getResources().getString(R.string.wr_power_not_enough));
        lowPowerDialog.setYesOnclickListener("取消启动", new SelfDialogs.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                lowPowerDialog.cancel();
            }
        });
        lowPowerDialog.setNoOnclickListener("继续启动", new SelfDialogs.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                lowPowerDialog.cancel();
                holterNoticeDialog.show();
                {
                    Window windowDialog = holterNoticeDialog.getWindow();
                    windowDialog.getDecorView().setPadding(10,0,10,0);
                    android.view.WindowManager.LayoutParams lp = windowDialog.getAttributes();
                    lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                    windowDialog.setAttributes(lp);
                }
            }
        });


        // init:
        bottomNotifyGroup.setVisibility(View.VISIBLE);
        // This notice stays until onDataIndex (index 5 or higher) or onServerResult replaces it.
        bottomNotifyMsgText.setText("设备连接中...");

        ecgCollectingGroup.setVisibility(View.GONE);

        ecgCollectingGroup.setVisibility(View.GONE);

        ecgHolterGroup.setVisibility(View.GONE);
    }

    /**
     * Builds the controller only while the field is null, but every call refreshes its target
     * addresses. The view ids are resolved by name; the other constructor arguments are passed as
     * given. The callbacks below update the screen; onSaveResult and onWriteResult post their UI
     * work to the main thread explicitly.
     */
    private void initDeviceManager() {
        if (deviceManager==null) {
            deviceManager = new CollectController(EcgCollectActivity.this, getResources().getIdentifier("digestMainView", "id", getPackageName()), ECGGlobalSettings.getCollectMode(), getResources().getIdentifier("wr_rootView", "id", getPackageName()), 1, "cc1612", pairedMacs) {
                @Override
                public void onSaveResult(boolean result, final String fileName, final String absPath, int messageType) {
                    // Failed saves are ignored. Each success adds one ECGData to ecgDataList and
                    // returns the screen to the ready state with the updated count. The record is
                    // built on the UI thread after the location is read, so it carries this
                    // location, and it is in the list before the count below is shown.
                    if (result) {
                        EcgCollectActivity.this.uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // getLocation returns a comma-separated string. Its first two
                                // parts become deviceSerial and deviceModel, which are kept in
                                // fields and written into each ECGData.
                                LocationProvider locationProvider = new LocationProvider();
                                String result = locationProvider.getLocation(EcgCollectActivity.this);
                                String[] parts = result.split(",");
                                if (parts != null && parts.length != 0) {
                                    deviceSerial = parts[0];
                                    deviceModel = parts[1];
                                } else {
                                    deviceSerial = deviceModel = "";
                                }
                                String deviceMac = "";
                                String deviceVersion = "";
                                // The device MAC and version come from BtGlobals.deviceHandler
                                // only when the global collect mode is true. Otherwise they stay
                                // empty strings.
                                if (ECGGlobalSettings.getCollectMode()) {
                                    deviceMac = BtGlobals.deviceHandler.getDeviceAddress();
                                    deviceVersion = "" + BtGlobals.deviceHandler.getVersion();
                                }
                                ECGData ecgData = new ECGData(fileName, absPath, System.currentTimeMillis(), deviceMac,
                                        deviceVersion, "" + Build.BRAND, "" + Build.MODEL, "1.4.2",
                                        EcgCollectActivity.this.getPackageName(), "" + Build.VERSION.SDK_INT,
                                        deviceModel, deviceSerial, ""+getVersionCode(EcgCollectActivity.this));
                                ecgDataList.add(ecgData);
                                Log.i("blb", "file name:" + fileName + ", absPath:" + absPath);
                            }
                        });

                        // Returns the screen to the ready panel and shows the new count; for
                        // example, the third saved file shows (3). It also sets collectMode back
                        // to 0.
                        EcgCollectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ecgCollectingGroup.setVisibility(View.GONE);

                                collectDataGroup.setVisibility(View.VISIBLE);
                                ecgHolterGroup.setVisibility(View.GONE);

                                bottomNotifyGroup.setVisibility(View.GONE);
                                // 正在采集状态：
                                String collectingMsg = "正在采集，还剩 -- S结束";
                                final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);
                                collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                collectingNoticeText.setText(collectingSpanTimeContent);

                                String preContent = "(" + ecgDataList.size() + ")";
                                SpannableString spanContent = new SpannableString(preContent);
                                spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 1, spanContent.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                ecgBinFileCountText.setText(spanContent);

                                collectMode = 0;
                                digestPictureView.setBackgroundResource(R.mipmap.icon_caiji_star);
                            }
                        });
                    }
                }

                // Rewrites the capturing notice with the remaining seconds; negative values are
                // ignored. The span must follow the width of the number. For 15 the text is
                // 正在采集，还剩 15 S结束 and span 7..11 covers " 15 ". For 9, index 7 starts " 9 S", so
                // span 7..10 covers " 9 ".
                @Override
                public void onCountDown(final int seconds) {
                    if (seconds>=0 && collectingNoticeText!=null) {
                        String collectingMsg = "正在采集，还剩 " + seconds + " S结束";
                        final SpannableString collectingSpanTimeContent = new SpannableString(collectingMsg);

                        if (seconds>=10) {
                            collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            collectingSpanTimeContent.setSpan(new RelativeSizeSpan(1.5f), 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            collectingSpanTimeContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F50")), 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        collectingNoticeText.setText(collectingSpanTimeContent);
                    }
                }

                @Override
                public void onDataIndex(int idx) {
                    // From index 5 on, the capture icon becomes clickable. While the notice bar is
                    // showing, the connecting notice gives way to the collect panel, but a 预览模式
                    // notice stays and keeps the panels hidden. Once the bar is gone, later calls
                    // only re-enable the icon.
                    if (idx>=5) {
                        digestPictureView.setClickable(true);
                        if (bottomNotifyGroup.getVisibility()==View.VISIBLE) {
                            String content = bottomNotifyMsgText.getText().toString().trim();
                            if ("预览模式".equalsIgnoreCase(content)) {
                                collectDataGroup.setVisibility(View.GONE);
                                ecgCollectingGroup.setVisibility(View.GONE);
                                ecgHolterGroup.setVisibility(View.GONE);
                                bottomNotifyGroup.setVisibility(View.VISIBLE);
                                digestPictureView.setVisibility(View.GONE);
                            } else {
                                bottomNotifyGroup.setVisibility(View.GONE);
                                bottomNotifyMsgText.setText("");
                                collectDataGroup.setVisibility(View.VISIBLE);
                                ecgCollectingGroup.setVisibility(View.GONE);
                                ecgHolterGroup.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onHeartRate(int heartRate) {
                    heartRateText.setText(heartRate+"bpm");
                }

                @Override
                public void onDeviceStatus(int power, int[] state) {
                    // Power levels 0 to 4 map to five icons and labels; any other value leaves the
                    // previous label. The stored level is what the Holter start compares with 4.
                    powerLevel = power;
                    if (power==0) {
                        Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_kumedianliang);
                        powerStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        powerStatusText.setText("没电");
                    } else if (power==1) {
                        Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_didianliang);
                        powerStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        powerStatusText.setText("低电量");
                    } else if (power==2) {
                        Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_zhongdianliang);
                        powerStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        powerStatusText.setText("中电量");
                    } else if (power==3) {
                        Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_gandianliang);
                        powerStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        powerStatusText.setText("高电量");
                    } else if (power==4) {
                        Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_mandianliang);
                        powerStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        powerStatusText.setText("满电量");
                    }
                    String statusText = new String("");
                    // state holds one flag per lead, and 1 means flagged. Indices 0 to 7 are named
                    // 1, 2 and V1 to V6; later indices are ignored. Example: {0,1,0,0,1,0,0,0}
                    // builds "2,V3,", which is trimmed to "2,V3" below.
                    for (int i = 0; i < state.length; i++) {
                        if (1==state[i]) {
                            switch (i) {
                                case 0:
                                    statusText += "1,";
                                    break;
                                case 1:
                                    statusText += "2,";
                                    break;
                                case 2:
                                    statusText += "V1,";
                                    break;
                                case 3:
                                    statusText += "V2,";
                                    break;
                                case 4:
                                    statusText += "V3,";
                                    break;
                                case 5:
                                    statusText += "V4,";
                                    break;
                                case 6:
                                    statusText += "V5,";
                                    break;
                                case 7:
                                    statusText += "V6,";
                                    break;
                            }
                        }
                    }
                    Drawable drawable;
                    String status = "导联正常";
                    // An empty list means no lead was flagged: the detail view is cleared and
                    // leadNormal is set. Otherwise the detail view shows the list and the label
                    // reads 导联异常.
                    if (statusText == null | statusText.length() == 0) {
                        ((TextView) EcgCollectActivity.this.findViewById(R.id.lead_fall_status)).setText("");
                        drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_daolzhengc);
                        leadNormal = true;
                    } else {
                        statusText = statusText.substring(0, statusText.length() - 1);
                        ((TextView) EcgCollectActivity.this.findViewById(R.id.lead_fall_status)).setText(statusText);
                        status = "导联异常";
                        drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_daolyichang);
                        leadNormal = false;
                    }
                    leadFallStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    leadFallStatusText.setText(status);
                }

                @Override
                public void onAclConnected() {
                    // Records the result of getDeviceInfo and announces it in a broadcast that
                    // carries it and the send time in milliseconds as text.
                    connectedMac = getDeviceInfo();
                    Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyalianjizho);
                    bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    bluetoothStatusText.setText("已连接");
                    EcgCollectActivity.this.sendBroadcast(new Intent("ecg.knx.remote.connected.macAddress").putExtra("ecg_connected_mac", connectedMac).putExtra("ecg_send_broadcast_time", "" + System.currentTimeMillis()));
                }

                @Override
                public void onAclDisconnected() {
                    // Blanks the lead and power indicators to ---, waits one second, then shows
                    // the disconnected dialog, whose button finishes the activity.
                    Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyaguanb);
                    bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    bluetoothStatusText.setText("已断开");

                    leadFallStatusText.setText("---");
                    leadFallStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    powerStatusText.setText("---");
                    powerStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    deviceDisconnectedDialog.show();
                }

                @Override
                public void onBtTurningOff() {
                    Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyaguanb);
                    bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    bluetoothStatusText.setText("蓝牙关闭");

                }

                @Override
                public void onBtOff() {

                }

                @Override
                public void onBtTurningOn() {
                    Drawable drawable = EcgCollectActivity.this.getResources().getDrawable(R.mipmap.icon_caijixindian_lanyasaomi);
                    bluetoothStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    bluetoothStatusText.setText("蓝牙打开");
                }

                @Override
                public void onBtOn() {
                }

                @Override
                public void onConnectState(final int status) {
                    // Only status 1 is handled, by showing the retry-or-exit dialog.
                    if (status == 1) {
                        connectFailedDialog.show();
                    }
                }

                @Override
                public void onWriteResult(boolean result) {
                    // On success, shows a Holter-started notice for one second, then closes it and
                    // finishes unless the activity is already destroyed. A false result is only
                    // logged.
                    Log.i("blb", "holter result:"+result);
                    if (result) {
                        EcgCollectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final ProgressNoticeDialog progressDialog = new ProgressNoticeDialog(EcgCollectActivity.this);
                                progressDialog.setMessageText("动态心电Holter已启动");
                                progressDialog.show();

                                finishHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.cancel();
                                        if (!EcgCollectActivity.this.isDestroyed()) {
                                            EcgCollectActivity.this.finish();
                                        }
                                    }
                                }, 1000);
                            }
                        });
                    }
                }
            };
        }
        deviceManager.setDeviceAddresses(deviceMacList);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The delayed message 123 to finishHandler
        // calls finish again 300 ms later. Between those steps, the controller is released and
        // dropped and the countdown interrupted.
        super.onBackPressed();
        Log.i("blb", "-----back pressed");
        if (deviceManager!=null) {
            deviceManager.release();
            deviceManager = null;
        }
        finishHandler.sendEmptyMessageDelayed(123, 300);

        if (countdownThread!=null) {
            countdownThread.interrupt();
            countdownThread = null;

        }
    }

    /**
     * Caches the default adapter and asks it to turn on. The boolean from enable() decides whether
     * onCreate goes on now or waits for the STATE_ON broadcast.
     */
    private boolean enableBluetooth() {
        if (bluetoothAdapter == null)
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.enable();
    }

    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra reads as ERROR and falls to the default case.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // Only STATE_ON acts. It builds the controller, which initDeviceManager does
                    // at most once while the field is set, and then sends the server request.
                    case BluetoothAdapter.STATE_ON:
                        initDeviceManager();
                        requestServerPermission(new ServerResponseResult() {
                            @Override
                            public boolean responseResult(boolean result, String resultDesc) {
                                Log.i("blb", "response1:");
                                return true;
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Filled from LocationProvider in onSaveResult and copied into each ECGData along with
     * deviceModel.
     */
    String deviceSerial = "";

    String deviceModel = "";




    /**
     * Set in onAclConnected and sent in its broadcast.
     */
    private String connectedMac;

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs the delayed finish calls: Runnables posted by the buttons and by onWriteResult, and
     * message 123 from onBackPressed.
     */
    private Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==123) {
                finish();
            }
        }
    };

    /**
     * Carries everything returned with result 126: ret_code and err_msg from the server request,
     * and the file list from the collect or exit button.
     */
    private Intent resultIntent = new Intent();

    /**
     * Fills the start dialog's user line with the name, 男 or 女, and the age, but only while the
     * dialog is showing and its basic-info group is visible. If the age step throws, for example
     * on the empty default birthday, the line shows only the name and sex.
     */
    private void refreshUserInfoText() {
        EcgCollectActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (startHolterDialog!=null && startHolterDialog.isShowing()) {

                    ViewGroup dialogBasicInfoVG = (ViewGroup) startHolterDialog.findViewById(getResources().getIdentifier("wr_selectUserBasicInfo", "id", EcgCollectActivity.this.getPackageName()));

                    if (dialogBasicInfoVG.getVisibility()==View.VISIBLE) {

                        TextView selectedInfo = (TextView) startHolterDialog.findViewById(getResources().getIdentifier("wr_selectedUserInfoText", "id", EcgCollectActivity.this.getPackageName()));

                        try {
                            selectedInfo.setText(holterUserInfo.getUserName() + ", " + (holterUserInfo.getSex().equalsIgnoreCase("1") ? "男" : "女") + ", " + calculateAge(parseBirthday(holterUserInfo.getBirthday())));
                        } catch (Exception e) {
                            e.printStackTrace();
                            selectedInfo.setText(holterUserInfo.getUserName() + ", " + (holterUserInfo.getSex().equalsIgnoreCase("1") ? "男" : "女"));
                        }
                    }

                }
            }
        });
    }

    /**
     * In observer mode ("1") the callback gets false at once and no request or 301 message
     * follows, so onServerResult is not reached from here. Otherwise it posts app_id, app_secret
     * and method sdk.collect as a multipart form to the configured URL. Each outcome handled below
     * sends exactly one 301 message to serverHandler.
     */
    private void requestServerPermission(final ServerResponseResult responseCallback) {
        Log.i("blb", "request server count1");
        String isObserverMode = ECGGlobalSettings.getObserverMode();
        if ("1".equalsIgnoreCase(isObserverMode)) {
            responseCallback.responseResult(false, "");
        } else {
            String requestUrl = AppSettings.getServerUrl();

            String appId = ECGGlobalSettings.getAppId();
            String appSecret = ECGGlobalSettings.getAppSecret();

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("app_id", appId)
                    .addFormDataPart("app_secret", appSecret)
                    .addFormDataPart("method", "sdk.collect");
            MultipartBody requestBody = builder.build();

            Request request = new Request.Builder()
                    .url(requestUrl)
                    .post(requestBody)
                    .build();
            // A new client is built for each call, with a 10-second connect timeout and a
            // 15-second write timeout.
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the result gets ret_code 11601 with an empty message,
                    // and status 0 puts the screen into preview mode.
                    responseCallback.responseResult(false, "");
                    resultIntent.putExtra("ret_code", "11601");
                    resultIntent.putExtra("err_msg", "");

                    Message message = serverHandler.obtainMessage();
                    message.obj = "";
                    message.arg1 = 0;
                    message.what = 301;
                    serverHandler.sendMessage(message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This runs on an OkHttp background thread, so the outcome reaches the views
                    // only through serverHandler.
                    String resultStr = response.body().string();
                    Log.i("blb", "-------request server count's response string:" + resultStr);
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        // optInt yields 0 when code is absent, so a JSON body without code also
                        // takes the code-0 branch.
                        int code = jsonObject.optInt("code");
                        // Code 0 posts the reply as status 1. A non-zero code is a refusal: it
                        // posts status 0, which puts the screen into preview mode, as a network
                        // failure does; resultIntent gets no ret_code.
                        if (code == 0) {
                            Log.i("blb", "----------response successful");
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            // allowEcgData is stored before the message is sent, so onServerResult
                            // reads this value.
                            allowEcgData = dataObject.optString("allow_ecg_data");
                            resultIntent.putExtra("ret_code", "00000");

                            Log.i("blb", "start interface");
                            Message message = serverHandler.obtainMessage();
                            message.obj = resultStr;
                            message.arg1 = 1;
                            message.what = 301;
                            serverHandler.sendMessage(message);
                        } else {
                            Log.i("blb", "request server count3");
                            responseCallback.responseResult(false, resultStr);

                            Message message = serverHandler.obtainMessage();
                            message.obj = resultStr;
                            message.arg1 = 0;
                            message.what = 301;
                            serverHandler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON gives ret_code 11602 with the raw body as
                        // err_msg, then status 0.
                        resultIntent.putExtra("ret_code", "11602");
                        resultIntent.putExtra("err_msg", resultStr);
                        responseCallback.responseResult(false, resultStr);

                        Message message = serverHandler.obtainMessage();
                        message.obj = resultStr;
                        message.arg1 = 0;
                        message.what = 301;
                        serverHandler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Returns the running package's versionCode, or 0 if the lookup throws.
     */
    public static synchronized int getVersionCode(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Counts whole years between birthDay and now: the year difference, less one when this year's
     * birthday has not yet come. Example: born in month index 5 on day 20. On month index 5, day
     * 10, the day check subtracts one; on month index 4 the month check does; on month index 6
     * nothing is subtracted.
     */
    private int calculateAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);

        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Parses yyyy-MM-dd with the default locale and time zone. Any failure, including empty or
     * null input, returns null.
     */
    public Date parseBirthday(String birthday) {
        Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = dateFormat.parse(birthday);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Packs the person record into 27 bytes and returns them as hex text. Bytes 0 to 3 are fixed,
     * and byte 4 is the XOR of bytes 2 and 3 (0x07 ^ 0x14 = 0x13). Bytes 5 to 14 hold the GBK
     * name, 15 to 17 the birth year, month and day, 18 the sex, and 19 to 24 the current year,
     * month, day, hour, minute and second. Byte 25 is a checksum and byte 26 is fixed.
     */
    private String buildHolterPacket(PersonInfoFor24Hours personInfoFor24Hours) {
        byte[] data = new byte[27];
        data[0] = (byte) 0xAA;
        data[1] = 0x55;
        data[2] = 0x07;
        data[3] = 0x14;
        data[4] = (byte) (data[2] ^ data[3]);
        byte[] nameByte = null;
        try {
            // The name field is bytes 5..14, ten bytes. GBK takes two bytes per Chinese character,
            // so five characters fill it. Any bytes past ten are cut off.
            nameByte = personInfoFor24Hours.getName().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (nameByte != null) {
            System.arraycopy(nameByte, 0, data, 5, Math.min(nameByte.length, 10));
            // Zero-fills the field after a short name; the loop does not run when the name takes
            // ten bytes or more. Example: a two-character Chinese name gives four GBK bytes, so
            // bytes 9 to 14 are zeroed.
            for (int i = nameByte.length; i < 10; i++) {
                data[i + 5] = 0;
            }
        } else {
            for (int i = 0; i < 10; i++) {
                data[i + 5] = 0;
            }
        }
        data[15] = personInfoFor24Hours.getBirthYear();
        data[16] = personInfoFor24Hours.getBirthMonth();
        data[17] = personInfoFor24Hours.getBirthDay();
        data[18] = personInfoFor24Hours.getSex();
        data[19] = personInfoFor24Hours.getYear();
        data[20] = personInfoFor24Hours.getMonth();
        data[21] = personInfoFor24Hours.getDay();
        data[22] = personInfoFor24Hours.getHour();
        data[23] = personInfoFor24Hours.getMinute();
        data[24] = personInfoFor24Hours.getSecond();
        // checksum: XOR of bytes 5..24
        data[25] = data[5];
        // Example: if bytes 5 to 24 held only 0x5A at byte 15 and 0x01 at byte 18, with every
        // other byte 0x00, byte 25 would be 0x5A ^ 0x01 = 0x5B.
        for (int i = 6; i < 25; i++) {
            data[25] ^= data[i];
        }
        data[26] = (byte) 0xcb;
        // Converts the whole 27-byte array to hex text, which the caller only logs.
        String destination = BluetoothDeviceHandler.toHexString(data, data.length);
        return destination;
    }
}
