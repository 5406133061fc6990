/*
 * Runs the settings screen. It shows the current or newly available version, hides reset-password
 * and logout when nobody is logged in, and routes taps to cache clearing, the update check, the
 * about page and logout. Logout and cache clearing share one custom confirmation layout.
 * Confirming logout calls SettingPresenter.logout, whose success reaches logoutSuccess to clear
 * line-up values, reminders, notifications and the cached login, then open LoginActivity. An
 * update check returns to checkUpdateSuccess, which may open the update dialog; its download
 * button asks for storage permission before UpdateService starts with the download URL. A receiver
 * closes this screen when a password reset succeeds.
 */
package com.melmerio.person.view.activity.user.setting;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.app.common.service.RemindNewService;
import com.melmerio.person.service.UpdateService;
import com.melmerio.app.view.activity.user.AboutActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.remind.NewRemindBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.util.DataCleanManager;
import com.melmerio.person_comm_library.util.NotifyUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.SetNewPasswordActivity;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * @desc 设置
 */
public class SettingActivity extends BaseActivity<String, SettingPresenter>
        implements View.OnClickListener, SettingContract.ISettingView {
    private String mCurrentVersionName = "";
    /**
     * Shared by the logout and clear-cache dialogs; each dialog build reassigns both to its own
     * buttons.
     */
    private TextView mTvOk, mTvCancel;
    /**
     * Set by checkUpdateSuccess and read later by goToUpdate for the download URL.
     */
    VersionBean vInfo;
    /**
     * Kept as a field so goToUpdate and the cancel button can dismiss it.
     */
    private AlertDialog mUpdateDialog;
    /**
     * Kept so the id_confirm and id_cancel branches of onClick can dismiss it while it is showing.
     */
    private AlertDialog mLogoutDialog;

    private NotificationManager mNotificationManager;
    private Notification mNotification;

    /**
     * 升级地址
     */
    private String mDownloadUrl;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.setting);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_setting;
    }

    @Override
    public void initView(View view) {
        View tvResetPassword = findViewById(R.id.tv_resetpassword);
        View btnLogout = findViewById(R.id.bt_logout);

        View tvUpdate = findViewById(R.id.tv_update);
        TextView tvNewVersion = (TextView) findViewById(R.id.tv_newversion);
        TextView tvCurrVersion = (TextView) findViewById(R.id.tv_currversion);
        TextView mClearCache = (TextView) findViewById(R.id.clear_cache);

        TextView tvAbout = (TextView) findViewById(R.id.tv_about);

        tvResetPassword.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        mClearCache.setOnClickListener(this);
        tvAbout.setOnClickListener(this);

        tvCurrVersion.setText("V" + OriginalApplication.versionName);
        String newV = SharedPreUtil.getString(this, "key_new_version", "");

        // A non-empty saved "key_new_version" replaces the current-version label with the new one;
        // for example "2.1" shows "V2.1" and hides tvCurrVersion.
        if (newV.length() > 0) {
            // 升级
            tvNewVersion.setVisibility(View.VISIBLE);
            tvNewVersion.setText("V" + newV);
            tvCurrVersion.setVisibility(View.GONE);
        } else {
            // 不需要升级
            tvNewVersion.setVisibility(View.GONE);
            tvCurrVersion.setVisibility(View.VISIBLE);
        }

        // Both entries are hidden when CacheData reports no login.
        if (!PersonAppHolder.CacheData.isLogin()) {
            tvResetPassword.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        } else {
            tvResetPassword.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        }

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotification = new Notification();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is unregistered in onDestroy, so it stays live while this screen exists and
        // ResetPasswordActivity's success broadcast can close it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reset_pwd_success");//重置密码页面发送销毁广播，关闭
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mResetPwdReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mResetPwdReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after unregistering, so a later call cannot unregister it a second
        // time.
        if (mResetPwdReceiver != null) {
            unregisterReceiver(mResetPwdReceiver);
            mResetPwdReceiver = null;
        }
    }

    @Override
    public void loadSuccess(String str) {
    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }

    /**
     * Called by the presenter after logout, with steps in order: leave the line-up through a URI
     * intent when a line-up value or admission flag is set, clear those values, stop reminders,
     * clear notifications, clear the cached login, then go to LoginActivity.
     */
    @Override
    public void logoutSuccess() {
        /**退出在线排队**/
        if (!PersonAppHolder.CacheData.getIsLineUp().equals("")
                || !SharedPreUtil.getString(this, "admissionssuccesszhong", "").equals("")
                ) {
            Intent i = null;
            try {
                // If the URI cannot be parsed or no app handles it, the exception is printed and
                // logout continues.
                i = Intent.parseUri("ydyonlineair://result=exitApp:1", Intent.URI_INTENT_SCHEME);
                startActivity(i);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        PersonAppHolder.CacheData.setIsLineUp("");
        SharedPreUtil.setString(this, "admissionssuccesszhong", "");
        SharedPreUtil.setString(this, "admissionssuccesszhong_v", "");

        /**停止消息定时**/
        Intent intent = new Intent(this, RemindNewService.class);
        List<NewRemindBean> mList = null;
        // The cast is needed because List is not Serializable, and it selects that putExtra
        // overload; the service receives null under "mlist".
        intent.putExtra("mlist", (Serializable) mList);
        startService(intent);
        clearNotify();

        Toast.makeText(SettingActivity.this, R.string.quit_success, Toast.LENGTH_SHORT).show();

        // Runs before LoginActivity starts, so the login screen opens with the cache already
        // cleared.
        PersonAppHolder.CacheData.clearUserLoginRespAndSendBroadCast(this);

        IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
        finish();
    }


    /**
     * 版本升级信息检测
     */
    @Override
    public void checkUpdateSuccess(BaseTResp<VersionBean> beanBaseTResp) {
        // Results 1 and 2 open the same dialog, cancel button included; values other than 0, 1 and
        // 2 do nothing.
        vInfo = beanBaseTResp.getData();
        switch (vInfo.getResult()) {
            case 0:// 不需要升级
                Toast.makeText(SettingActivity.this, R.string.is_latest_version, Toast.LENGTH_SHORT).show();
                break;
            case 1:// 可以升级 弹框提示用户升级，不强制
                showUpdateDialog(vInfo);
                break;
            case 2:// 强制升级
                showUpdateDialog(vInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps for which Tools.isDoubleClick returns true are dropped for every button below,
        // dialog buttons included.
        boolean isDouble = Tools.isDoubleClick();
        if (isDouble == false) {
            switch (v.getId()) {
                // id_cancel and id_confirm come from the logout dialog, which uses this Activity
                // as listener; the clear-cache dialog sets its own listeners, so its buttons never
                // arrive here.
                case R.id.id_cancel:
                    if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                        mLogoutDialog.dismiss();
                    }
                    break;
                case R.id.id_confirm:
                    if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                        mLogoutDialog.dismiss();
                    }
                    mPresenter.logout();
                    break;
                case R.id.tv_resetpassword:
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), SetNewPasswordActivity.class).putExtra("from", 2));
                    break;
                case R.id.clear_cache:// 清除缓存
                    clearCache();
                    break;
                case R.id.tv_update:// 版本升级
                    checkUpdate();
                    break;
                case R.id.tv_about:// 关于
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), AboutActivity.class));
                    break;
                // The button is hidden without a login, but the state is checked again; without a
                // login the tap just closes the screen.
                case R.id.bt_logout:
                    if (PersonAppHolder.CacheData.isLogin()) {
                        TCAgent.onEvent(SettingActivity.this, "退出当前账户");
                        mLogoutDialog = new AlertDialog.Builder(this).create();
                        mLogoutDialog.setCanceledOnTouchOutside(true);
                        // show() runs before setContentView because AlertDialog installs its own
                        // layout when first shown; setting the window content afterwards replaces
                        // it with the custom layout.
                        mLogoutDialog.show();
                        Window window = mLogoutDialog.getWindow();
                        window.setBackgroundDrawable(mColorDrawable);
                        window.setContentView(R.layout.ydy_alertdialog_view);

                        TextView content = (TextView) window.findViewById(R.id.id_contents);
                        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
                        mTvOk = (TextView) window.findViewById(R.id.id_confirm);
                        mTvCancel = (TextView) window.findViewById(R.id.id_cancel);

                        content.setText("确定退出当前帐号?");
                        id_tips.setText("提示");

                        mTvOk.setOnClickListener(this);
                        mTvCancel.setOnClickListener(this);
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Color 0 is fully transparent; as a field initializer it is set at construction, before any
     * dialog uses it.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    /**
     * 清除缓存确认对话框
     */
    private void clearCache() {
        // The dialog is final so the anonymous listeners can reach it; confirm cleans the internal
        // cache through DataCleanManager and closes, cancel only closes.
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.ydy_alertdialog_view);

        TextView content = (TextView) window.findViewById(R.id.id_contents);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        mTvOk = (TextView) window.findViewById(R.id.id_confirm);
        mTvCancel = (TextView) window.findViewById(R.id.id_cancel);

        content.setText("确定清除缓存?");
        id_tips.setText("提示");

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.cleanInternalCache(SettingActivity.this);
                mDialog.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * 检测版本升级信息
     */
    private void checkUpdate() {
        mPresenter.checkUpdate();
    }


    /**
     * Builds a NotifyUtil for each of ten fixed ids and calls clear on each; adding an id means
     * adding another pair of lines here.
     */
    private void clearNotify() {
        NotifyUtil notifyUtil;
        notifyUtil = new NotifyUtil(this, 0);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 2);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 3);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 4);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 11);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 12);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 14);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 15);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 21);
        notifyUtil.clear();

        notifyUtil = new NotifyUtil(this, 16);
        notifyUtil.clear();
    }

    /**
     * 下载APK文件，并安装APK文件
     */
    private void downloadAndInstall() {
        notificationInit();
        if (mDownloadUrl != null) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("down_url", mDownloadUrl);
            startService(intent);
        }
    }

    /**
     * 初始化下载通知
     */
    private void notificationInit() {
        Intent intent = new Intent(this, WorkMainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        mNotification.icon = R.drawable.ydy_icon;
        mNotification.tickerText = "正在下载";
        mNotification.contentView = new RemoteViews(getPackageName(), R.layout.download_notifycation);
        mNotification.contentIntent = pIntent;
        mNotificationManager.notify(0, mNotification);
    }

    /**
     * 显示更新对话框
     *
     * @param vInfo 版本信息
     */
    private void showUpdateDialog(VersionBean vInfo) {
        //获取当前的版本名称
        try {
            // If the package name is not found, mCurrentVersionName keeps its last value,
            // initially empty, and the title shows no current version.
            mCurrentVersionName = Tools.getCurrenVersionName(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mUpdateDialog = new AlertDialog.Builder(this).create();
        // Touches outside do not close this dialog; it closes through cancel or when the download
        // starts.
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.show();
        Window window = mUpdateDialog.getWindow();
        window.setContentView(R.layout.update_alertdialog_view);

        TextView content_title_tv = (TextView) window.findViewById(R.id.id_content_title);
        TextView content_tv = (TextView) window.findViewById(R.id.id_content);
        TextView content_detail_tv = (TextView) window.findViewById(R.id.id_content_detail);
        TextView confirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView cancel = (TextView) window.findViewById(R.id.id_cancel);

        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        id_tips.setText(getString(R.string.find_new_version));
        String content_title = getString(R.string.you_force_update_content_1)
                + mCurrentVersionName + getString(R.string.the_new_version)
                + vInfo.getVersion();
        String content = getString(R.string.update_content);
        // Turns the literal text \r\n in the change log into real line breaks, so "fix A\r\nfix B"
        // sent as escaped text shows as two lines.
        String content_detail = vInfo.getChange_log().
                replace("\\r\\n", "\n");
        content_title_tv.setText(content_title);
        content_tv.setText(content);
        content_detail_tv.setText(content_detail);
        cancel.setText(R.string.remind_next);
        confirm.setText(R.string.download);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUpdateWriteSDPermission();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateDialog.dismiss();
            }
        });
    }

    /**
     * 开启写入SD卡权限
     */
    private void getUpdateWriteSDPermission() {
        // Request code 4 links this request to onRequestPermissionsResult; with the permission
        // already granted the download starts at once.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.shortShow(R.string.download_need_sd_card_permission);
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            goToUpdate();
        }
    }

    /**
     * 开始下载更新
     */
    private void goToUpdate() {
        // Depends on mUpdateDialog and vInfo having been set by the update check; the URL comes
        // from vInfo.getDownload(), not mDownloadUrl.
        mUpdateDialog.dismiss();
        ToastUtil.shortShow(R.string.start_download);
        Intent intent = new Intent(SettingActivity.this, UpdateService.class);
        intent.putExtra("down_url", vInfo.getDownload());
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理写入SD卡权限
        if (requestCode == 4) {
            // An empty grantResults array counts as denied, so the toast is shown and nothing
            // downloads.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                goToUpdate();
            } else {
                ToastUtil.shortShow(R.string.download_need_sd_card_permission);
            }
        }
    }

    /**
     * Finishes this screen on any broadcast matching the "reset_pwd_success" filter set in
     * onResume.
     */
    BroadcastReceiver mResetPwdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
