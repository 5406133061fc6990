/*
 * Serves as the launch screen: it checks the server for a forced update and asks the patch manager
 * for a hot patch at the same time. A forced update shows a dialog that cannot be dismissed, then
 * downloads through UpdateService, with progress arriving as EventBus events. Otherwise, after a
 * 500 ms UIDelay, it requests storage permission and waits while a patch is being applied. It then
 * fetches a launch ad and opens the ad screen, the guide, or the main screen. The allowJump flag
 * blocks this onward path once a forced update is found, and mIsFindPatch, set by the patch
 * callbacks, holds it back until patching ends.
 */
package com.melmerio.person.view.activity.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dx168.patchsdk.PatchManager;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.service.UpdateService;
import com.melmerio.person.view.activity.guidepage.GuidePageActivity;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.YdyAdResp;
import com.melmerio.person_comm_library.model.event.UpDateEvent;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.FileUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.UIDelay;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 启动页，检查版本和补丁后跳转
 */
public class ApploadActivity extends Activity implements UIDelay.UIDelayListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private final static String TAG = ApploadActivity.class.getSimpleName();


    /**
     * True between the patch manager's showProgress and hideProgress callbacks; loadToMainActivity
     * polls it.
     */
    private boolean mIsFindPatch;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration is needed to receive the download progress in onProgressUpdate and is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_load);
        // Called before both network checks start.
        YytDataSource.clearSpData();

        // Both checks run at once; the patch result may arrive at any time, which is why
        // loadToMainActivity polls mIsFindPatch.
        checkVersion();
        checkPatch();

    }

    /**
     * Overrides dispatchMessage, so any message re-applies the launch layout, ignoring its what
     * value. Runnables passed to postDelayed also go through dispatchMessage and are not run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            setContentView(R.layout.app_load);
        }
    };


    /**
     * Request codes 3 and 4 keep the startup and update requests apart in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_FOR_WRITE_SD_CARD = 3;//写SD卡
    private static final int PERMISSION_FOR_UPDATE_SD_CARD = 4;//更新的时候写SD卡

    private void getWriteSDPermission() {
        int hasWriteSDPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When permission is missing, the onward step happens in onRequestPermissionsResult
        // through doNext, which continues whether or not it was granted.
        if (hasWriteSDPermission != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, PERMISSION_FOR_WRITE_SD_CARD);
            return;
        }
        loadToMainActivity();
    }

    /**
     * Used only from the forced-update dialog; without the write permission the download is not
     * started until the user grants it.
     */
    private void getUpdateWriteSDPermission() {
        int hasWriteSDPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasWriteSDPermission != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.shortShow("下载需要读写SD权限，请打开");
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_FOR_UPDATE_SD_CARD);
            return;
        }
        goToUpdate();
    }

    /**
     * 调用应用内更新
     */
    private void goToUpdate() {
        confirm_tv.setText(R.string.force_update_downloading);
        confirm_tv.setEnabled(false);
        id_tips_tv.setText(R.string.version_update);
        ll_content.setVisibility(View.GONE);
        ll_progress_parent.setVisibility(View.VISIBLE);

        mTvUpdateProgress = (TextView) ll_progress_parent.findViewById(R.id.tv_update_progress);
        mPbDownloadBar = (ProgressBar) ll_progress_parent.findViewById(R.id.pb_downloadBar);

        Intent intent = new Intent(getApplicationContext(), UpdateService.class);
        intent.putExtra("down_url", updateBean.getDownload());
        startService(intent);
    }

    private ProgressBar mPbDownloadBar;
    private TextView mTvUpdateProgress;

    /**
     * Delivered on the main thread, so the views can be touched directly; the progress views stay
     * null until goToUpdate looks them up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdate(final UpDateEvent event) {
        final int progress = event.getProgress();
        if (mTvUpdateProgress != null) {
            mTvUpdateProgress.setText("下载进度：" + progress + "%");
        }
        if (mPbDownloadBar != null) {
            mPbDownloadBar.setProgress(progress);

        }

        // At 100 the button is re-enabled and switched to install, using the file name carried by
        // the event.
        if (progress == 100) {
            final String filenamex = event.getFilenamex();
            id_tips_tv.setText("下载完成");
            confirm_tv.setEnabled(true);
            confirm_tv.setText(getString(R.string.down_success_goto_install));
            confirm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileUtil.installApk("/mnt/sdcard/b/" + filenamex, ApploadActivity.this);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the APK in a fixed external-storage directory through a content URI
                    // from the app's FileProvider, with read permission granted to the installer.
                    intent.setDataAndType(FileProvider.getUriForFile(ApploadActivity.this, getPackageName() + ".quickfileprovider", new File("/mnt/sdcard/b/" + filenamex)), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMER_CALL_PHONE) {
            doCarNext(requestCode, grantResults);
        } else if (requestCode == PERMISSION_FOR_WRITE_SD_CARD) {
            doNext(requestCode, grantResults);
        } else if (requestCode == PERMISSION_FOR_UPDATE_SD_CARD) {
            // Only a grant of the first requested permission starts the download; a denial leaves
            // the dialog waiting for another tap.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToUpdate();
            } else {
                ToastUtil.shortShow("下载需要读写SD卡权限，请打开");
            }
        }
    }

    private static final int PERMISSION_CAMER_CALL_PHONE = 2;// 相机通信权限

    private void doCarNext(int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_CAMER_CALL_PHONE) {
            Toast.makeText(this, "权限开启成功", Toast.LENGTH_SHORT).show();
        }
    }


    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_FOR_WRITE_SD_CARD) {
            loadToMainActivity();
        }
    }


    /**
     * 检测版本
     */
    private void checkVersion() {
        HttpFactory.getCommonApi()
                .checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<VersionBean>>() {
                    // Result 2 marks a forced update: jumping is blocked, the force flag and two
                    // display preferences are stored, and the blocking dialog is shown.
                    @Override
                    public void onNext(BaseTResp<VersionBean> response) {
                        updateBean = response.getData();
                        if (updateBean.getResult() == 2) {
                            mHandler.sendEmptyMessage(1);
                            setAllowJump(false);
                            SharedPreUtil.setBoolean(getBaseContext(), "key_force_update", true);
                            SharedPreUtil.putString(PersonConstant.PLASTIC_TEST_SHOW, PersonConstant.YES_DESC);
                            SharedPreUtil.putString(PersonConstant.PLASTIC_WELCOME_PAGE, PersonConstant.YES_DESC);
                            showEnforceDialog();

                        } else {
                            // An empty "isfirst" value marks the first launch; it re-applies the
                            // layout and stores "no". Both branches then wait 500 ms before
                            // onPostExecute.
                            String trace = SharedPreUtil.getString(ApploadActivity.this, "isfirst", "");
                            if (!trace.equals("")) {
                                new UIDelay(ApploadActivity.this).execute(500L);
                            } else {
                                mHandler.sendEmptyMessage(1);
                                SharedPreUtil.setString(ApploadActivity.this, "isfirst", "no");
                                new UIDelay(ApploadActivity.this).execute(500L);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed check the delay and the permission request are skipped and
                        // startup moves straight to the patch wait and the ad.
                        loadToMainActivity();
                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute() {
        if (!isFinishing()) {
            if (allowJump()) {
                //申请权限后跳转主界面
                getWriteSDPermission();
            }
        }
    }


    /**
     * 跳转主界面
     */
    private void loadToMainActivity() {
        LogUtil.i(TAG, "gotoToMain:" + mIsFindPatch);
        if (mIsFindPatch) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadToMainActivity();
                }
            }, 500);
        } else {
            getAd();
        }


    }

    /**
     * First ad returned by getAd; handed to AppAdActivity in getSuccess.
     */
    private YdyAdResp mYdyAdResp;
    private boolean mIsHasAd;


    /**
     * Synchronized access to the jump flag, which starts true and is set false only for a forced
     * update.
     */
    protected synchronized boolean allowJump() {
        return allowJump;
    }

    protected synchronized void setAllowJump(boolean allowJump) {
        this.allowJump = allowJump;
    }

    private boolean allowJump = true;

    TextView cancel_tv;

    TextView confirm_tv;

    TextView contents_tv;
    TextView id_tips_tv;
    /**
     * Server version data; its download URL and change log feed the update dialog.
     */
    VersionBean updateBean;
    private String currenVersionName = "";
    private String uid = "0";
    private String access_token = " ";
    AlertDialog myDialog;
    private View mViewCancel;


    View ll_content;
    View ll_progress_parent;
    TextView tv_update_msg_tv;

    private ImageView short_vertical_line;

    /**
     * 强制更新界面
     */
    private void showEnforceDialog() {
        try {
            currenVersionName = Tools.getCurrenVersionName(ApploadActivity.this
                    .getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ApploadActivity.this);
        myDialog = builder.create();
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        //设置dialog模板，相当于设置了dialog的高度等属性。可以在模板里自行设置dialog的各种属性
        window.setContentView(R.layout.ydy_alertdialog_view2);
        contents_tv = (TextView) window.findViewById(R.id.id_contents);
        confirm_tv = (TextView) window.findViewById(R.id.id_confirm);
        cancel_tv = (TextView) window.findViewById(R.id.id_cancel);
        id_tips_tv = (TextView) window.findViewById(R.id.id_tips);

        tv_update_msg_tv = (TextView) window.findViewById(R.id.tv_update_msg);

        ll_content = window.findViewById(R.id.ll_content);
        ll_progress_parent = window.findViewById(R.id.ll_progress_parent);
        short_vertical_line = (ImageView) window.findViewById(R.id.id_short_vertical_line);
        mViewCancel = window.findViewById(R.id.rl_cancel);
        id_tips_tv.setText(getString(R.string.you_need_update_your_version));
        tv_update_msg_tv.setText(updateBean.getChange_log());
        cancel_tv.setVisibility(View.GONE);
        cancel_tv.setSelected(true);
        mViewCancel.setVisibility(View.GONE);
        confirm_tv.setText("立即更新");
        confirm_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getUpdateWriteSDPermission();

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and the delayed retries of loadToMainActivity so they cannot run
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 查询是否有Patch
     */
    private void checkPatch() {
        // Opens the patch dialog activity by class name while a patch is applied and closes it
        // afterwards; mIsFindPatch tracks the state in between.
        PatchManager.getInstance().queryAndPatch(new PatchManager.IProgressListener() {
            @Override
            public void showProgress() {
                LogUtil.i(TAG, "showProgress");

                mIsFindPatch = true;

                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), "com.melmerio.core.support.tinker.TinkerDialogActivity");
                // NEW_TASK is required because the activity is started from the application
                // context, not from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("IS_SHOW_LOADING", true);
                getApplication().startActivity(intent);
            }

            @Override
            public void hideProgress() {
                LogUtil.i(TAG, "hideProgress");

                mIsFindPatch = false;
                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), "com.melmerio.core.support.tinker.TinkerDialogActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CLOSE_DIALOG", true);
                getApplication().startActivity(intent);
            }
        });
    }


    /**
     * Asks for ads with the argument "2" and takes the first entry. Null data and any error both
     * count as no ad, so getSuccess always runs.
     */
    private void getAd() {
        HttpFactory.getCommonApi()
                .getAdLink("2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<YdyAdResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<YdyAdResp>> st) {
                        if (null != st && null != st.getData()) {
                            mYdyAdResp = st.getData().get(0);
                            mIsHasAd = true;
                            getSuccess();
                        } else {
                            mIsHasAd = false;
                            getSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsHasAd = false;
                        getSuccess();
                    }
                });

    }

    /**
     * Opens the ad screen when an ad is known; otherwise it does the same guide or main routing as
     * AppAdActivity.goToMain. The launch screen finishes in every case.
     */
    private void getSuccess() {
        if (mIsHasAd && null != mYdyAdResp) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("linsi_content", mYdyAdResp);
            startActivity(new Intent(this, AppAdActivity.class).putExtras(bundle));
        } else {
            if (!SharedPreUtil.getString("guidepage", "").equals("")) {
                SharedPreUtil.putBoolean(PersonConstant.FIRST_APP, false);
                startActivity(new Intent(this, WorkMainActivity.class));
            } else {
                SharedPreUtil.putBoolean(PersonConstant.FIRST_APP, true);
                startActivity(new Intent(this, GuidePageActivity.class));
            }
            SharedPreUtil.putString("guidepage", "yes");
        }
        finish();
    }
}
