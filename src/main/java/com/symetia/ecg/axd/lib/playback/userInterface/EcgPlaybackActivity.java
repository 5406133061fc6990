/*
 * Plays back a recorded ECG file and lets the user change how it is drawn. onCreate takes the
 * source from the intent, either a parcelled data object's file or a path extra; with neither, it
 * asks the controller for server info by id and downloads the file. The first load waits for the
 * cardiograph view's first global layout. The drawer's checkboxes write into shared fields
 * (filters, paper speed, gain, compare flag, two file paths), and after the first load the display
 * changes only when the confirm button passes them all to PlaybackController.loadPlayback. OkHttp
 * callbacks run on a background thread, so each dialog or playback step they trigger is posted
 * through mainHandler.
 */
package com.symetia.ecg.axd.lib.playback.userInterface;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.ECGData;
import com.symetia.ecg.axd.lib.collect.btTools.BtGlobals;
import com.symetia.ecg.axd.lib.playback.bean.PlaybackServerBean;
import com.symetia.ecg.axd.lib.playback.others.PlaybackServerResponseResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 回放的Activity
 */
public class EcgPlaybackActivity extends AppCompatActivity {

    /**
     * Created in onCreate with the main looper; every load, server request and view switch in this
     * class goes through it.
     */
    private PlaybackController playbackController;//回放的主控类
    private DrawerLayout drawerLayout;//左侧抽屉页布局

    /**
     * Server ids from the intent; used only when no local file path is available, and
     * fetchPlaybackInfo needs at least one of the two to be non-empty.
     */
    private String ecgId;
    private String appEcgId;
    private Dialog loadingDialog;//正在加载的dialog
    /**
     * Flipped on the first global layout pass so the initial load runs only once.
     */
    private boolean layoutInitialized;//心电图相关控件初始化完成标记

    private boolean compareEnabled;//是否为双通道数据比较波形
    private View cardiographView;
    private ECGData ecgData;//数据对象
    private String filePath1;//数据源文件
    /**
     * Only assigned when a file is picked with request code 104; passed along with filePath1 on
     * every load.
     */
    private String filePath2;//比较数据源文件
    private boolean baseFilterEnabled;//基线漂移过滤
    private boolean freFilterEnabled;//工频干扰过滤
    //肌电干扰过滤，0：不过滤，1：过滤25Hz以上的肌电干扰，2：过滤35Hz以上的肌电干扰
    private int muscleFilterMode;
    private boolean bandPassEnabled;//带通滤波
    /**
     * Only ever holds the literals 12.5, 25 or 50, so the exact == checks in onDrawerOpened match.
     */
    private float paperSpeed = 25f;//走纸速度，默认标准的25mm/s
    /**
     * Holds 0, 0.5, 1 or 2, the drawer box's mm/mV figure divided by 10; onDrawerOpened compares
     * it with == against these literals, so any other value would leave no gain box checked.
     */
    private float verticalGain = 0f;//纵向增益，默认为0
    /**
     * Kept so onResume can remove the previous pre-draw listener before registering a new one.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread;
     * the network callbacks use it to touch the dialog and start loads.
     */
    private Handler mainHandler = new Handler();

    /**
     * Requested together by requestStoragePermissions with request code 1.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};

    /**
     * 向外部存储器读写数据的权限请求
     *
     * @param activity activity
     */
    public static void requestStoragePermissions(Activity activity) {
        // The request is asynchronous: it returns at once and the user's answer arrives later, so
        // onCreate goes on before any permission is granted.
        ActivityCompat.requestPermissions(activity, storagePermissions, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playback_new);

        //申请权限
        requestStoragePermissions(this);
        //创建并初始化控制类
        playbackController = new PlaybackController(Looper.getMainLooper());
        // Binds the controller to the drawer root and the cardiograph view before the layout
        // listener below can trigger a load.
        playbackController.init(this, R.id.baseView, R.id.mainCardiographView);

        //数据来源，优先使用数据源对象
        Intent intent = getIntent();
        ecgId = intent.getStringExtra("ecg_id");
        appEcgId = intent.getStringExtra("app_ecg_id");
        // A parcelled data object wins over the plain path extra; if both are absent filePath1
        // stays null and the first layout pass falls back to the server fetch.
        ecgData = intent.getParcelableExtra("ecg_source_obj");
        if (ecgData != null) {
            filePath1 = ecgData.getEcgDataFile();
        }
        else {
            filePath1 = intent.getStringExtra("ecg_source_bin");
        }
        // filePath2 is only assigned by a later file pick, so at this point it is null and
        // comparison starts off.
        compareEnabled = filePath2 != null;
        Log.i("blb", "abs file path1:" + filePath1);

        //默认的滤波器状态
        freFilterEnabled = true;
        baseFilterEnabled = true;
        // Starting values: power-line and baseline filters on, muscle filter mode 2, band-pass
        // off; onDrawerOpened copies them into the checkboxes.
        muscleFilterMode = 2;
        bandPassEnabled = false;

        //抽屉页布局
        drawerLayout = findViewById(R.id.baseView);
        // Color 0 is fully transparent, so the content behind an open drawer is not dimmed.
        drawerLayout.setScrimColor(0);

        //等待下载dialog
        setupLoadingDialog();
        //各种点击事件
        bindListeners();

        //这里的加载回放，是在所有的布局都初始化完成之后进行的
        cardiographView = findViewById(R.id.mainCardiographView);
        // The first load is deferred to the first global layout so the cardiograph view has been
        // laid out before the controller draws into it.
        cardiographView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!layoutInitialized) {
                    // A local path loads directly; otherwise the file is requested from the server
                    // and loaded only after its download finishes.
                    if (filePath1 != null) {
                        try {
                            playbackController.loadPlayback(filePath1, filePath2
                                    , compareEnabled
                                    , paperSpeed, verticalGain
                                    , baseFilterEnabled, freFilterEnabled, muscleFilterMode, bandPassEnabled
                                    , -1f, EcgPlaybackActivity.this);
                        } catch (Exception e) {
                            // A failed load is only printed; no message reaches the user.
                            e.printStackTrace();
                        }
                    }
                    else {
                        fetchPlaybackInfo();
                    }
                    // Removing the listener keeps later layout passes from loading the file again.
                    cardiographView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Only reached while the flag is false, so this always sets it to true.
                    layoutInitialized = !layoutInitialized;
                }
            }
        });
    }

    /**
     * 设置等待的dialog
     */
    private void setupLoadingDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The layout and the dialog style are looked up by resource name at run time;
        // getIdentifier returns 0 for a name it cannot find.
        final View v = layoutInflater.inflate(getResources().getIdentifier("wr_loading_layout",
                "layout", this.getPackageName()), null);
        // The anonymous subclass overrides only key handling; everything else is a plain Dialog.
        loadingDialog = new Dialog(this, getResources().getIdentifier("wr_common_dialog", "style", this.getPackageName())) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Back is consumed, so the user cannot close the dialog while a fetch runs; only
                // the cancel calls in this class close it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.i("blb", "-----key event back");
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        // Touches outside the dialog are ignored as well, so it stays up until the download ends
        // or fails.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v);

        Window window = loadingDialog.getWindow();
        // Clears the window's default padding and centers the dialog so the inflated layout alone
        // sets its size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * 获取回放所需要的信息
     */
    private void fetchPlaybackInfo() {
        // With no id at all there is nothing to request: the method returns before the dialog is
        // shown, and no message appears.
        if (((ecgId == null || ecgId.length() == 0) && (appEcgId == null || appEcgId.length() == 0))) {
            Log.i("blb", "playback info: ecg_id and app_ecg_id is null");
            return;
        }

        if (loadingDialog != null) {
            // Shown before the request starts; each outcome below ends with the dialog cancelled
            // on the main thread.
            loadingDialog.show();
        }
        //获取回放AXD文件的信息
        playbackController.requestPlaybackInfo(ecgId, appEcgId, new PlaybackServerResponseResult() {
            @Override
            public void result(boolean success, String error, PlaybackServerBean playbackServerBean) {
                // A null bean counts as failure whatever success and error say; the dialog is
                // closed and a toast shown.
                if (playbackServerBean == null) {
                    dismissLoadingDialog();
                    // The toast is posted 100 ms later on the main thread, after the dialog cancel
                    // that dismissLoadingDialog also posts.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(EcgPlaybackActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
                        }
                    }, 100L);
                    return;
                }
                //下载服务器文件
                String network_address = playbackServerBean.getEcgDataFile();//网络地址，例如：xxx.axd
                // Keeps the text after the last '/', e.g. 'files/ecg/a.axd' gives 'a.axd'; a name
                // with no '/' is kept whole because lastIndexOf returns -1.
                final String fileName = network_address.substring(network_address.lastIndexOf('/') + 1);
                // mkdir creates only the last directory level; the parent directories must already
                // exist.
                File folder = new File(BtGlobals.ecgFileDir);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                //下载到的目的文件
                final File downloadFile = new File(BtGlobals.ecgFileDir + fileName);
                if (!downloadFile.exists()) {
                    try {
                        // A failure here is only printed; the FileOutputStream below opens the
                        // same path either way.
                        downloadFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.i("blb", "playback info:create new file");

                Request request = new Request.Builder().url(network_address).build();
                // A new client is built for each download.
                OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
                Call call = okHttpClient.newCall(request);
                // enqueue runs the request on OkHttp's own threads, so neither callback may touch
                // views directly.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("blb", "playback info:" + e.toString());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Any response outside 200 to 299 closes the body and ends the wait
                        // without writing the file.
                        if (!response.isSuccessful()) {
                            Log.e("blb", "playback info: response code " + response.code());
                            response.close();
                            dismissLoadingDialog();
                            return;
                        }
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;

                        // contentLength is -1 when the server sends no length; total and current
                        // are only logged, not checked against each other.
                        long total = response.body().contentLength();
                        long current = 0;

                        Log.e("blb", "total------>" + total);

                        try {
                            is = response.body().byteStream();//通过response的到inputStram
                            fos = new FileOutputStream(downloadFile);
                            // Copies in 2 KB chunks until read returns -1 at end of stream,
                            // logging the running byte count after each chunk.
                            while ((len = is.read(buf)) != -1) {
                                current += len;
                                fos.write(buf, 0, len);
                                Log.e("blb", "current------>" + current);
                            }
                            // Flushed before the load is posted so the controller reads the whole
                            // file.
                            fos.flush();
                            Log.i("blb", "playback info:down load success");

                            //下载完毕后，调用加载回放心率的函数
                            filePath1 = downloadFile.getAbsolutePath();
                            // The 200 ms delayed post moves the load and the dialog cancel onto
                            // the main thread.
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        playbackController.loadPlayback(filePath1, filePath2
                                                , compareEnabled
                                                , paperSpeed, verticalGain
                                                , baseFilterEnabled, freFilterEnabled, muscleFilterMode, bandPassEnabled
                                                , -1f, EcgPlaybackActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.i("blb", "exception:" + e.getMessage());
                                    }

                                    //等待dialog消失
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        // The loading dialog is closed here after a completed
                                        // download, or by dismissLoadingDialog on failure; Back
                                        // is swallowed, so it cannot be dismissed any other way.
                                        loadingDialog.cancel();
                                    }
                                }
                            }, 200L);

                        } catch (IOException e) {
                            Log.e("blb", "playback info:" + e.toString());
                            // A failed copy deletes the partial file, then ends the wait;
                            // filePath1 stays null.
                            downloadFile.delete();
                            dismissLoadingDialog();
                        } finally {
                            // Both streams are closed whether or not the copy succeeded; a failure
                            // to close is only logged.
                            try {
                                if (is != null) {
                                    is.close();
                                }
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                Log.e("blb", "playback info:" + e.toString());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Safe to call from any thread because the cancel is posted to mainHandler; a dialog that is
     * already closed is left alone.
     */
    private void dismissLoadingDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
            }
        });
    }

    /**
     * 左侧导航栏按钮的绑定
     */
    private void bindListeners() {
        //返回上一页
        findViewById(R.id.back_to_before).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.card26ViewContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two buttons switch the display through the controller without reloading
                // the file.
                playbackController.showCard26View();
            }
        });

        findViewById(R.id.card341ViewContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playbackController.showCard341View();
            }
        });

        //---基线漂移过滤勾选
        ((CheckBox) findViewById(R.id.baseFilterChoice)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checkbox handlers only update fields; changes reach the display on the next
                // confirm press.
                baseFilterEnabled = isChecked;
            }
        });

        //---工频干扰过滤勾选
        ((CheckBox) findViewById(R.id.freFilterChoice)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                freFilterEnabled = isChecked;
            }
        });

        //---肌电干扰过滤，不过滤
        ((CheckBox) findViewById(R.id.muscleFilterChoiceOff)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The three muscle boxes act as one choice: checking one unchecks the other two,
                // whose listeners then do nothing since they are no longer checked. Unchecking a
                // box changes nothing, so muscleFilterMode keeps the last checked value even with
                // all three clear.
                if (isChecked) {
                    muscleFilterMode = 0;
                    ((CheckBox) findViewById(R.id.muscleFilterChoice25)).setChecked(false);
                    ((CheckBox) findViewById(R.id.muscleFilterChoice35)).setChecked(false);
                }
            }
        });
        //---25Hz的肌电干扰过滤
        ((CheckBox) findViewById(R.id.muscleFilterChoice25)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    muscleFilterMode = 1;
                    ((CheckBox) findViewById(R.id.muscleFilterChoiceOff)).setChecked(false);
                    ((CheckBox) findViewById(R.id.muscleFilterChoice35)).setChecked(false);
                }
            }
        });
        //---35Hz的肌电干扰过滤
        ((CheckBox) findViewById(R.id.muscleFilterChoice35)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    muscleFilterMode = 2;
                    ((CheckBox) findViewById(R.id.muscleFilterChoiceOff)).setChecked(false);
                    ((CheckBox) findViewById(R.id.muscleFilterChoice25)).setChecked(false);
                }
            }
        });
        //---带通滤波勾选
        ((CheckBox) findViewById(R.id.bandPassFilterChoice)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning band-pass on checks the muscle 'off' box and clears the baseline and
                // power-line boxes; their listeners then set muscleFilterMode to 0 and both flags
                // to false. Turning band-pass off restores none of them.
                bandPassEnabled = isChecked;
                if (bandPassEnabled) {
                    ((CheckBox) findViewById(R.id.muscleFilterChoiceOff)).setChecked(true);
                    ((CheckBox) findViewById(R.id.baseFilterChoice)).setChecked(false);
                    ((CheckBox) findViewById(R.id.freFilterChoice)).setChecked(false);
                }
            }
        });

        //--走纸速度选择12.5
        ((CheckBox) findViewById(R.id.speed12_5mmPerS)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as the muscle filter: checking sets the speed and clears the other
                // two boxes; unchecking keeps the last value.
                if (isChecked) {
                    paperSpeed = 12.5f;
                    ((CheckBox) findViewById(R.id.speed25mmPerS)).setChecked(false);
                    ((CheckBox) findViewById(R.id.speed50mmPerS)).setChecked(false);
                }
            }
        });
        //--走纸速度选择25
        ((CheckBox) findViewById(R.id.speed25mmPerS)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    paperSpeed = 25f;
                    ((CheckBox) findViewById(R.id.speed12_5mmPerS)).setChecked(false);
                    ((CheckBox) findViewById(R.id.speed50mmPerS)).setChecked(false);
                }
            }
        });
        //--走纸速度选择50
        ((CheckBox) findViewById(R.id.speed50mmPerS)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    paperSpeed = 50f;
                    ((CheckBox) findViewById(R.id.speed12_5mmPerS)).setChecked(false);
                    ((CheckBox) findViewById(R.id.speed25mmPerS)).setChecked(false);
                }
            }
        });

        //--增益值0
        ((CheckBox) findViewById(R.id.vertical0mmPermv)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    verticalGain = 0.0f;
                    ((CheckBox) findViewById(R.id.vertical5mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical10mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical20mmPermv)).setChecked(false);
                }
            }
        });
        //--增益值5
        ((CheckBox) findViewById(R.id.vertical5mmPermv)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each gain box stores its mm/mV figure divided by 10: 5 gives 0.5, 10 gives 1
                    // and 20 gives 2, while the 0 box stores 0.
                    verticalGain = 0.5f;
                    ((CheckBox) findViewById(R.id.vertical0mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical10mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical20mmPermv)).setChecked(false);
                }
            }
        });
        //--增益值10
        ((CheckBox) findViewById(R.id.vertical10mmPermv)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    verticalGain = 1f;
                    ((CheckBox) findViewById(R.id.vertical0mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical5mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical20mmPermv)).setChecked(false);
                }
            }
        });
        //--增益值20
        ((CheckBox) findViewById(R.id.vertical20mmPermv)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    verticalGain = 2f;
                    ((CheckBox) findViewById(R.id.vertical0mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical5mmPermv)).setChecked(false);
                    ((CheckBox) findViewById(R.id.vertical10mmPermv)).setChecked(false);
                }
            }
        });

        //双通道比较波形勾选
        ((CheckBox) findViewById(R.id.compareStatusCb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also turned on when a second file is picked, since applyChosenFile checks this
                // box.
                compareEnabled = isChecked;
            }
        });

        //加载回放文件
        findViewById(R.id.btHeartRateFileSource1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system picker for any openable file; the result arrives in
                // onActivityResult with request code 103 here and 104 for the second source.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型，这里设置任意类型

                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 103);
            }
        });
        findViewById(R.id.btHeartRateFileSource2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");

                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 104);
            }
        });

        //确认参数
        findViewById(R.id.confirmParamButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reloads with the current value of every drawer setting, including any not
                    // yet shown on screen; filePath1 may still be null if no source was ever set.
                    playbackController.loadPlayback(filePath1, filePath2
                            , compareEnabled
                            , paperSpeed, verticalGain
                            , baseFilterEnabled, freFilterEnabled, muscleFilterMode, bandPassEnabled
                            , -1f, EcgPlaybackActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("blb", "abs path1:" + filePath1);

                //关闭抽屉页
                drawerLayout.closeDrawer(findViewById(R.id.leftDrawerLayout), true);
            }
        });

        // Only opening the drawer is handled: the checkboxes are set from the fields each time, so
        // they show the values the handlers last stored.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //根据当前状态变量的值，勾选对应的控件，或不勾选
                //过滤
                ((CheckBox) findViewById(R.id.baseFilterChoice)).setChecked(baseFilterEnabled);
                ((CheckBox) findViewById(R.id.freFilterChoice)).setChecked(freFilterEnabled);
                // setChecked fires a box's listener only when its state changes, so checking the
                // matching box reruns the group's exclusion and clears the others. If
                // bandPassEnabled is true and its box was unchecked, its listener again clears the
                // baseline and power-line boxes and selects muscle 'off'.
                if (muscleFilterMode == 0) {
                    ((CheckBox) findViewById(R.id.muscleFilterChoiceOff)).setChecked(true);
                } else if (muscleFilterMode == 1) {
                    ((CheckBox) findViewById(R.id.muscleFilterChoice25)).setChecked(true);
                } else if (muscleFilterMode == 2) {
                    ((CheckBox) findViewById(R.id.muscleFilterChoice35)).setChecked(true);
                }
                ((CheckBox) findViewById(R.id.bandPassFilterChoice)).setChecked(bandPassEnabled);

                //走纸速度
                if (paperSpeed == 12.5f) {
                    ((CheckBox) findViewById(R.id.speed12_5mmPerS)).setChecked(true);
                } else if (paperSpeed == 25f) {
                    ((CheckBox) findViewById(R.id.speed25mmPerS)).setChecked(true);
                } else if (paperSpeed == 50f) {
                    ((CheckBox) findViewById(R.id.speed50mmPerS)).setChecked(true);
                }

                //增益值
                if (verticalGain == 0f) {
                    ((CheckBox) findViewById(R.id.vertical0mmPermv)).setChecked(true);
                } else if (verticalGain == 0.5f) {
                    ((CheckBox) findViewById(R.id.vertical5mmPermv)).setChecked(true);
                } else if (verticalGain == 1f) {
                    ((CheckBox) findViewById(R.id.vertical10mmPermv)).setChecked(true);
                } else if (verticalGain == 2f) {
                    ((CheckBox) findViewById(R.id.vertical20mmPermv)).setChecked(true);
                }

                //双通道比较波形
                ((CheckBox) findViewById(R.id.compareStatusCb)).setChecked(compareEnabled);

                //源文件显示控片，如果文件名称长度超过了一定的长度，就只显示后几个
                TextView fileSource1 = findViewById(R.id.fileSource1Name);
                // A null path leaves the label's existing text untouched.
                if (filePath1 != null) {
                    int showMaxLength = getResources().getInteger(R.integer.heart_rate_file_show_maxLength);
                    // Keeps only the last showMaxLength characters, e.g. with 7, '/x/y/ecg.axd'
                    // becomes 'ecg.axd'; a path of exactly that length is shown whole.
                    String tempFileName = filePath1.length() >= showMaxLength ? filePath1.substring(filePath1.length() - showMaxLength) : filePath1;
                    fileSource1.setText(tempFileName);
                }
                TextView fileSource2 = findViewById(R.id.fileSource2Name);
                if (filePath2 != null) {
                    int showMaxLength = getResources().getInteger(R.integer.heart_rate_file_show_maxLength);
                    String tempFileName = filePath2.length() >= showMaxLength ? filePath2.substring(filePath2.length() - showMaxLength) : filePath2;
                    fileSource2.setText(tempFileName);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled picks are ignored; any request code with RESULT_OK is copied, but
        // applyChosenFile uses the result only for 103 and 104.
        if (resultCode == RESULT_OK) {
            //获取文件的Uri
            Uri uri = data.getData();
            Log.i("blb", "uri string:" + uri.toString() + ", scheme:" + uri.getScheme());

            int index = uri.toString().indexOf("/storage");
            // The split segments are only written to the log.
            String[] tmpArrs = uri.toString().split("/");
            for (int i = 0; i < tmpArrs.length; i++) {
                if ("storage".equalsIgnoreCase(tmpArrs[i])) {
                    Log.i("blb", "index:" + i);
                }
                Log.i("blb", "index and value:" + i + ", " + tmpArrs[i]);
            }

            // The picker's URI names a document, not a file path: the document is read through the
            // ContentResolver and copied into the cache folder under the last part of its name,
            // e.g. ".../document/primary%3AecgData%2Fa.axd" gives "<cache>/a.axd".
            File selectFile = new File(getCacheDir(), new File(uri.getLastPathSegment()).getName());
            // Both streams close automatically; on a read or write error the partial copy is
            // deleted and the current source is kept.
            try (InputStream is = getContentResolver().openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(selectFile)) {
                byte[] buf = new byte[2048];
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            } catch (IOException e) {
                Log.e("blb", "choose file:" + e.toString());
                selectFile.delete();
                return;
            }
            // The cached copy, not the URI, becomes the playback source; picking two documents
            // with the same last name makes both slots share one cache file.
            String selectPath = selectFile.getAbsolutePath();
            applyChosenFile(requestCode, selectPath);
        }
    }

    /**
     * 使用选中的文件
     *
     * @param requestCode
     * @param filePath    文件的完整路径(包含文件全名)
     */
    private void applyChosenFile(int requestCode, String filePath) {
        //显示的文件路径
        String showFilePath = filePath;
        // Only the label shows the shortened tail; the field keeps the full path.
        int showMaxLength = getResources().getInteger(R.integer.heart_rate_file_show_maxLength);
        if (showFilePath.length() >= showMaxLength) {
            showFilePath = showFilePath.substring(showFilePath.length() - showMaxLength);
        }
        // Codes other than 103 and 104 change no field or label.
        if (requestCode == 103) {
            //第一个显示文件路径的控件
            filePath1 = filePath;
            TextView fileSource1 = findViewById(R.id.fileSource1Name);
            fileSource1.setText(showFilePath);
        } else if (requestCode == 104) {
            //第二个显示文件路径的控件
            filePath2 = filePath;
            TextView fileSource2 = findViewById(R.id.fileSource2Name);
            fileSource2.setText(showFilePath);
            //如果选择了第二个备用文件，说明需要双通道且进行比较
            ((CheckBox) findViewById(R.id.compareStatusCb)).setChecked(true);
        }

        // Only logs whether the copied file exists.
        File temp = new File(filePath);
        Log.i("blb", "exist:" + temp.exists());
    }

    @Override
    protected void onResume() {
        super.onResume();

        final View playback12ViewStatic = findViewById(R.id.playback12ViewStatic);
        // onResume can run many times; removing the previous listener keeps exactly one
        // registered.
        if (preDrawListener != null) {
            playback12ViewStatic.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Log.i("blb", "layout params, width:" + playback12ViewStatic.getMeasuredWidth() + ", height:" + playback12ViewStatic.getMeasuredHeight() + ", ");
                // Returning true lets the draw go ahead; the listener only logs the view's
                // measured size before each draw.
                return true;
            }
        };
        playback12ViewStatic.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
}
