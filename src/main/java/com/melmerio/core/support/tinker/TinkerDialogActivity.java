/*
 * An activity that shows one dialog at a time for the patch flow: either a download progress
 * dialog or a prompt that the app will restart. The launch extras choose the dialog. Later intents
 * reach onNewIntent and either swap the dialog or close it and finish the activity. Confirming the
 * prompt schedules the launcher activity to start again through AlarmManager 200 ms later, then
 * kills the current process.
 */
package com.melmerio.core.support.tinker;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.melmerio.core.AppHolder;

import java.util.List;

public class TinkerDialogActivity extends Activity {

    public static final String IS_SHOW_LOADING = "IS_SHOW_LOADING";
    public static final String CLOSE_DIALOG = "CLOSE_DIALOG";
    /**
     * The dialog now on screen. It is null until the first showDialog and replaced on each call.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IS_SHOW_LOADING defaults to true, so a launch without the extra shows the progress
        // dialog.
        showDialog(getIntent().getBooleanExtra(IS_SHOW_LOADING, true));
    }

    private void showDialog(boolean isShowLoading) {
        // The previous dialog is dismissed first so that only one is ever showing.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (isShowLoading) {//显示加载对话框
            CustomProgressDialog mCustomProgressDialog = DialogUtil.getWaitDialog(this);
            mCustomProgressDialog.setMessage("正在下载补丁中...");
            mCustomProgressDialog.show();
            mDialog = mCustomProgressDialog;
        } else {//显示重启应用对话框
            if (isFinishing()) {//若ui终止则重启启动该对话框activity，待启动完成后再进行重启应用
                Intent dialog = new Intent();
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context, not an activity. The extras make the new instance show the restart
                // prompt and not close.
                dialog.setClassName("com.melmerio.pharmacy", "com.melmerio.core.support.tinker.TinkerDialogActivity");
                dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.putExtra(IS_SHOW_LOADING, false);
                dialog.putExtra(CLOSE_DIALOG, false);
                getApplication().startActivity(dialog);
            } else {
                // Only the confirm callback acts; cancel does nothing, so the prompt stays until
                // the user confirms.
                mDialog = DialogUtil.getCenterMessageDialog(this, "提    示", "补丁包已更新，即将重启应用 ", 0, null, "我知道了", new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        restartApp();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // CLOSE_DIALOG true dismisses and finishes, which needs a dialog to have been shown
        // already; otherwise showDialog runs again with IS_SHOW_LOADING defaulting to true.
        if (intent.getBooleanExtra(CLOSE_DIALOG, false)) {
            mDialog.dismiss();
            finish();
        } else {
            showDialog(intent.getBooleanExtra(IS_SHOW_LOADING, true));
        }
    }

    /**
     * Finds the launcher activity of this package through PackageManager and schedules it to start
     * in a new process. It returns early, without restarting, if the package lookup fails.
     */
    private void restartApp() {
        String packageName = getPackageName();
        Context mainContext = AppHolder.getApplicationContext();
        PackageInfo pi;
        try {
            pi = mainContext.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        PackageManager pManager = mainContext.getApplicationContext().getPackageManager();
        List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);
        // The first launcher match is used, which needs queryIntentActivities to return at least
        // one entry.
        ResolveInfo ri = apps.iterator().next();
        if (ri != null) {
            String startappName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;
            Intent mStartActivity = new Intent();
            mStartActivity.setClassName(startappName, className);
            int mPendingIntentId = 123456;
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code,
            // so repeated restarts leave only one pending start.
            PendingIntent mPendingIntent = PendingIntent.getActivity(AppHolder.getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) AppHolder.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // The RTC alarm fires 200 ms from now, after this process is killed, so the launcher
            // activity starts in a new process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200, mPendingIntent);
            mDialog.dismiss();
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
