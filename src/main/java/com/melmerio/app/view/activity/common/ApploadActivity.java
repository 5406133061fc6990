/*
 * Acts as the launch screen. It asks the server whether the app must be updated, then either
 * blocks on a forced-update dialog or, after a short delay, opens the guide pages or the main
 * screen. checkVersion sends the request with this activity as the ServiceListener; serviceSuccess
 * or serviceFailure then starts a UIDelay, and onPostExecute does the navigation. The allowJump
 * flag, read and written under the activity's lock, is the gate shared between the forced-update
 * branch and onPostExecute.
 */
package com.melmerio.app.view.activity.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.UpdateBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.service.UpdateService;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.UIDelay;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.person.view.activity.guidepage.GuidePageActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class ApploadActivity extends Activity implements UIDelay.UIDelayListener,ServiceListener {
    /**
     * Cleared only when a forced update is found; while it is true, onPostExecute moves on to the
     * next screen.
     */
    private boolean allowJump = true;
    private String currenVersionName="";
    private ImageView short_vertical_line;
    TextView cancel_tv,confirm_tv;
    TextView id_tips_tv,contents_tv;
    AlertDialog myDialog;

    private String uid="0";
    private String access_token=" ";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_load);
         checkVersion();
    }

    /**
     * 检查版本是否有更新
     */
    private void  checkVersion(){
        RequestParams params = new RequestParams();
        // The same uid and token are also collected into list below as name=value strings.
        params.add("uid", SpTools.getString(getApplicationContext(), "key_user_id", "0"));
        params.add("access_token", SpTools.getString(getApplicationContext(), "key_access_token", ""));

        List<String> list=new ArrayList<String>();

        uid=SpTools.getString(getApplicationContext(), "key_user_id", "0");

        access_token=SpTools.getString(getApplicationContext(), "key_access_token", "");
        // Blank values are left out of list; because uid falls back to "0", a user with no stored
        // token gives just [uid=0].
        if(uid!=null&&!uid.trim().equals("")){
            list.add("uid="+uid);
        }
        if(access_token!=null&&!access_token.trim().equals("")){
            list.add("access_token="+access_token);
        }

        UserServer server = YdyBusinessFactory.create().createUserServer();
        // The reply comes back to this activity through serviceSuccess or serviceFailure, tagged
        // with Operation.CHECK_UPDATE.
        server.checkVersion(params, this, Operation.CHECK_UPDATE,list);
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
        // If the activity is already finishing when the delay ends, no next screen is started.
        if (isFinishing()) {        // 这个主要用户判断当前Activity是否已销毁
            return;        // 如果已经销毁，则取消跳转
        }
        // Once a forced update has been detected allowJump is false, so the user stays on the
        // update dialog.
        if (allowJump()) {
            loadToMainActivity();
            finish();
        }
    }

    private void loadToMainActivity() {
        //从哪启动
        if(!SpTools.getString(this, "guidepage", "").equals("")){//非首次登录
            Intent code=new Intent(this,MainActivity.class);
            startActivity(code);
        }else {
            Intent code=new Intent(this,GuidePageActivity.class);
            startActivity(code);
        }
        SpTools.setString(this, "guidepage", "yes");
    }

    /**
     * Both accessors lock on the activity, so reads and writes of the flag are ordered between
     * their callers.
     */
    protected synchronized boolean allowJump() {
        return allowJump;
    }

    protected synchronized void setAllowJump(boolean allowJump) {
        this.allowJump = allowJump;
    }

    UpdateBean updateBean;

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    /**
     * 版本更新返回
     */
    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
        Gson gson=new Gson();
        String result=returnObj.toString();
        // The reply text is parsed with Gson into UpdateBean; a result of 2 is the forced-update
        // case, and any other value continues startup.
        updateBean = gson.fromJson(result, UpdateBean.class);
        UpdateBean.Update update = updateBean.getData();
        if(update.getResult()==2){
            mHandler.sendEmptyMessage(1);

            // The jump is blocked before the dialog opens, so a later onPostExecute cannot leave
            // this screen; the force flag is also saved under key_force_update.
            setAllowJump(false);
            SpTools.setBoolean(getBaseContext(), "key_force_update", true);

            showEnforceDialog();
        }else{
            //从哪启动
            if(!SpTools.getString(this, "isfirst", "").equals("")){//非首次登录
                new UIDelay(this).execute(5000l);
            }else {
                mHandler.sendEmptyMessage(1);
                SpTools.setString(this, "isfirst", "no");
                new UIDelay(this).execute(500l);
            }
        }

    }
    /**
     * 设置强制更新弹出框属性
     */
    private void showEnforceDialog(){
        try {
            // If the version name cannot be read, it stays the empty string it started as, and the
            // message is built without it.
            currenVersionName = Tools.getCurrenVersionName(getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        myDialog = new AlertDialog.Builder(ApploadActivity.this).create();
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
        // Neither Back nor a touch outside closes the dialog, and the cancel view and divider are
        // hidden below, so Download is the only action.
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.ydy_alertdialog_view);
        contents_tv = (TextView) window.findViewById(R.id.id_contents);
        confirm_tv = (TextView) window.findViewById(R.id.id_confirm);
        cancel_tv = (TextView) window.findViewById(R.id.id_cancel);
        id_tips_tv= (TextView) window.findViewById(R.id.id_tips);
        short_vertical_line= (ImageView) window.findViewById(R.id.id_short_vertical_line);
        id_tips_tv.setText(getString(R.string.you_need_update_your_version));
        String contents =getString(R.string.you_force_update_content_1)+
                currenVersionName +
                getString(R.string.you_force_update_content_2)+
                updateBean.getData().getVersion() +
                getString(R.string.you_force_update_content_3);
        contents_tv.setText(contents);

        cancel_tv.setVisibility(View.GONE);
        short_vertical_line.setVisibility(View.GONE);

        confirm_tv.setText(R.string.download);
        confirm_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm_tv.setText(R.string.force_update_downloading);
                // The button is disabled after the first tap, so a second tap cannot start the
                // update service again.
                confirm_tv.setEnabled(false);
                //启动更新服务
                Intent intent = new Intent(getApplicationContext(), UpdateService.class);
                intent.putExtra("down_url", updateBean.getData().getDownload() );
                //启动服务
                startService(intent);

            }
        });

    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {

        // A failed check does not block startup: allowJump stays true, and the same 500 ms delay
        // leads on to the next screen.
        mHandler.sendEmptyMessage(1);
        new UIDelay(this).execute(500l);
    }



    /**
     * Overrides dispatchMessage, so any message resets the content view to app_load; the what
     * value of 1 used by the senders is never read.
     */
    Handler mHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {

            setContentView(R.layout.app_load);
        }
    };
}
