/*
 * Shows whether the user's WeChat, QQ and Weibo accounts are bound, and lets the user bind or
 * unbind each one. A row click stores the platform in mOauthType (1 WeChat, 2 QQ, 3 Weibo) and
 * fetches user info again through the presenter. getUserInfoSuccess then does one of three things:
 * it offers a refresh when the server flag disagrees with the shown text, starts ShareSDK
 * authorization for an unbound platform, or asks to unbind a bound one. Authorization results
 * reach handleMessage as messages 11, 22 and 33, and code 11 sends the platform's user id and
 * token to the server check. A successful check, bind or unbind flips the matching flag in
 * mUserInfo, redraws the rows with initBind and broadcasts mUserInfo with action "modify_success".
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.mob.tools.utils.UIHandler;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.util.Tools;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @Summary: 绑定第三方账户
 */
public class BindThirdPartyAccountActivity extends BaseActivity<String, BindThirdPartyAccountPresenter> implements View.OnClickListener, PlatformActionListener, Handler.Callback, BindThirdPartyAccountContract.IThirdPartyBindView {
    private TextView mTvWechat;
    private TextView mTvQQ;
    private TextView mTvWeibo;
    /**
     * One transparent drawable is shared as the window background of all three dialogs, so only
     * the custom layout's own background shows.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(Color.TRANSPARENT);
    private AlertDialog mDialog;
    /**
     * Platform from the last completed authorization; the force-bind dialog reads its user id and
     * token.
     */
    private Platform mPlatform;
    /**
     * Platform chosen by the last row click: 1 WeChat, 2 QQ, 3 Weibo, or 0 before any click. It is
     * sent to the server as its decimal string.
     */
    private int mOauthType;
    /**
     * Starts from the "user_info" intent extra, is replaced by each getUserInfo reply and is
     * edited by changeUserInfo; it stays null if neither supplies it.
     */
    private UserInfoResp mUserInfo;
    private AlertDialog unBindDialog;
    private AlertDialog refreshDialog;

    @Override
    public String getToolBarTitle() {
        return getResources().getString(R.string.third_party_bind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_third_party_bind;
    }

    @Override
    public void loadSuccess(String data) {

    }

    @Override
    public void initView(View view) {
        // initData must run first because initUI draws the rows from the mUserInfo that initData
        // reads.
        initData();
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Shows the dismiss before the broadcast so the dialog windows do not outlive the
        // activity.
        super.onDestroy();
        if (unBindDialog != null && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (refreshDialog != null && refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        unBindDialog= null;
        // The broadcast carries mUserInfo as it stands, under both "user_info" and "member_info",
        // even when nothing changed; it is null if no info was ever loaded.
        Intent intent = new Intent();
        intent.setAction("modify_success");
        intent.putExtra("user_info", mUserInfo);
        intent.putExtra("member_info", mUserInfo);
        sendBroadcast(intent);
    }

    @Override
    public void loadFail(String reason) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new BindThirdPartyAccountPresenter(this);
    }

    private void initData() {
        // ShareSDK is initialised here, before any row click can reach ShareSDK.getPlatform in
        // getUserInfoSuccess.
        ShareSDK.initSDK(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializableExtra = bundle.getSerializable("user_info");
            // An extra that is not a UserInfoResp is ignored and leaves mUserInfo null.
            if (serializableExtra != null && serializableExtra instanceof UserInfoResp) {
                mUserInfo = (UserInfoResp) serializableExtra;
            }
        }
    }

    private void initUI() {
        mTvWechat = (TextView) findViewById(R.id.tv_wechat_bind);
        mTvQQ = (TextView) findViewById(R.id.tv_qq_bind);
        mTvWeibo = (TextView) findViewById(R.id.tv_weibo_bind);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_weibo).setOnClickListener(this);
        initBind(mUserInfo);


    }

    /**
     * Each row's flag picks its look: 0 gives the darker unbound text and any other value the
     * lighter bound text. A null argument falls into every else branch, so all three rows show as
     * bound. getUserInfoSuccess compares against these exact texts, so changing them here must be
     * matched there.
     */
    private void initBind(UserInfoResp mUserInfo) {
        if (mUserInfo != null && mUserInfo.getWx() == 0) {
            mTvWechat.setTextColor(getResources().getColor(R.color.common_darker_gray));
            mTvWechat.setText("未绑定");
        } else {
            mTvWechat.setTextColor(getResources().getColor(R.color.common_more_gray));
            mTvWechat.setText("已绑定");
        }
        if (mUserInfo != null && mUserInfo.getQq() == 0) {
            mTvQQ.setTextColor(getResources().getColor(R.color.common_darker_gray));
            mTvQQ.setText("未绑定");
        } else {
            mTvQQ.setTextColor(getResources().getColor(R.color.common_more_gray));
            mTvQQ.setText("已绑定");
        }
        if (mUserInfo != null && mUserInfo.getWb() == 0) {
            mTvWeibo.setTextColor(getResources().getColor(R.color.common_darker_gray));
            mTvWeibo.setText("未绑定");
        } else {
            mTvWeibo.setTextColor(getResources().getColor(R.color.common_more_gray));
            mTvWeibo.setText("已绑定");
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that Tools.isDoubleClick reports as a double click are dropped, including the
        // unbind dialog buttons routed here.
        boolean isFastDoubleClick = Tools.isDoubleClick();
        if (!isFastDoubleClick) {
            if (v.getId() == R.id.rl_wechat) {
                mOauthType = 1;
                // Nothing is decided from cached state; the choice waits for fresh info in
                // getUserInfoSuccess.
                mPresenter.getUserInfo();
            } else if (v.getId() == R.id.rl_qq) {
                mOauthType = 2;
                mPresenter.getUserInfo();
            } else if (v.getId() == R.id.rl_weibo) {
                mOauthType = 3;
                mPresenter.getUserInfo();
            }else if(v.getId() == R.id.id_cancel){
                unBindDialog.dismiss();
            }else if(v.getId() == R.id.id_confirm){
                unBindDialog.dismiss();
                // mOauthType still holds the row that opened the dialog, so unbinding QQ, for
                // example, sends "2".
                mPresenter.unBindThirdPartyAccount(mOauthType+"");
            }
        }

    }

    @Override
    public void getUserInfoSuccess(UserInfoResp data) {
        this.mUserInfo = data;
        if (mOauthType == 1) {
            // The server says unbound while the row still shows bound, so the shown state is
            // stale; only the refresh dialog is offered and no authorization starts.
            if (mUserInfo.getWx() == 0 && mTvWechat.getText().equals("已绑定")) {
                refreshPop();
            } else if (mUserInfo.getWx() == 0) {
                // Only the WeChat path checks that its client app is installed, and it stops with
                // a toast when the app is missing.
                boolean isWechatAvailable = Tools.isPackageAvailable(this, "com.tencent.mm");
                if (!isWechatAvailable) {
                    ToastUtil.shortShow(R.string.need_install_wechat);
                    return;
                }
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                // A still-valid earlier authorization is removed so that authorize starts a new
                // one instead of reusing the stored credentials.
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                authorize(plat);
            } else {
                // A non-zero flag means bound, so the click offers to unbind.
                showUnBindDialog();
            }
        } else if (mOauthType == 2) {
            if (mUserInfo.getQq() == 0 && mTvQQ.getText().equals("已绑定")) {
                refreshPop();
            } else if (mUserInfo.getQq() == 0) {
                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                authorize(plat);
            } else {
                showUnBindDialog();
            }
        } else if (mOauthType == 3) {
            if (mUserInfo.getWb() == 0 && mTvWeibo.getText().equals("已绑定")) {
                refreshPop();
            } else if (mUserInfo.getWb() == 0) {
                Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                authorize(plat);
            } else {
                showUnBindDialog();
            }
        } else {
            // With mOauthType 0 (no row clicked yet) the reply only redraws the rows.
            initBind(mUserInfo);
        }
    }

    @Override
    public void thirdPartyCheckSuccess(BaseTResp<Void> data) {
        // Errcode 0 marks the platform bound locally without a separate bind call, 40025 opens the
        // force-bind dialog, and any other code shows nothing.
        if (data.getErrcode() == 0) {
            ToastUtil.shortShow(R.string.auth_success);
            changeUserInfo(false);
        } else if (data.getErrcode() == 40025) {
            showBindedDialog();
        }
    }

    @Override
    public void thirdPartyBindSuccess() {
        changeUserInfo(false);
    }

    @Override
    public void unBindThirdPartyAccountSuccess() {
        ToastUtil.shortShow(getString(R.string.unbind_success));
        // true clears the flag of the platform held in mOauthType.
        changeUserInfo(true);
    }

    private void authorize(Platform plat) {
        // 设置监听
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        // showUser(null) asks ShareSDK for the authorizing user's own profile, which drives the
        // authorization; the outcome comes back through onComplete, onError or onCancel on this
        // listener.
        plat.showUser(null);
    }

    // 成功
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The result is passed to handleMessage through UIHandler rather than handled here; code
        // 11 carries the platform so its stored user id and token can be read there.
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    // 错误
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Codes 33 and 22 carry no data; handleMessage only shows a toast for them.
        UIHandler.sendEmptyMessage(33, this);
        throwable.printStackTrace();
    }

    // 取消
    @Override
    public void onCancel(Platform platform, int i) {
        UIHandler.sendEmptyMessage(22, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                Platform platform = (Platform) msg.obj;
                thirdPartyCheck(platform);
                break;
            case 22:
                ToastUtil.shortShow(R.string.cancel_auth);
                break;
            case 33:
                ToastUtil.shortShow(R.string.auth_fail);
                break;
        }
        // Returning false reports that this callback did not consume the message.
        return false;
    }

    /* 第三方登录的检查 */
    private void thirdPartyCheck(Platform platform) {
        String networkState = Tools.getNetworkState(this);
        // 网络检查 并且不能为空
        if (networkState == null) {
            ToastUtil.shortShow(R.string.net_error_try_again);
        } else if (platform != null) {
            // Kept so a force bind from showBindedDialog can resend the same user id and token.
            this.mPlatform = platform;
            mPresenter.thirdPartyCheck(mOauthType + "", platform.getDb().getUserId(), platform.getDb().getToken());
        }
    }

    /* 该第三方已被绑定 弹窗 */
    private void showBindedDialog() {
        // The dialog is created once and reused; each call shows it again and reinstalls the
        // layout and listeners.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this).create();
        }
        mDialog.setCanceledOnTouchOutside(true);// 点击屏幕外Dialog消失
        mDialog.show();
        // The content is set after show() so the custom layout replaces the one AlertDialog
        // installs when shown.
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        // 设置窗口的内容页面,ydy_alertdialog_view.xml文件中定义view内容
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView content = (TextView) window.findViewById(R.id.id_contents);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        TextView tvConfirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.id_cancel);
        String platName;
        // Any type other than 1 or 2 gets the Weibo wording.
        if (mOauthType == 1) {
            platName = "此微信";
        } else if (mOauthType == 2) {
            platName = "此QQ";
        } else {
            platName = "此微博";
        }
        content.setText(platName + "已绑定其它帐号，继续绑定将不能再用" + platName + "登录原帐号，是否继续绑定？");
        id_tips.setText("提示");
        tvConfirm.setText("绑定");
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binds with the credentials from the last authorization; on errcode 0,
                // thirdPartyBindSuccess marks the platform bound.
                mPresenter.thirdPartyBind(mOauthType + "", mPlatform.getDb().getUserId(), mPlatform.getDb().getToken());
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Cancelling leaves the flag unchanged but still broadcasts the current info.
                Intent intent = new Intent();
                intent.setAction("modify_success");
                intent.putExtra("user_info", mUserInfo);
                intent.putExtra("member_info", mUserInfo);
                sendBroadcast(intent);
            }
        });
    }

    private void showUnBindDialog() {
        if (unBindDialog == null) {
            unBindDialog = new AlertDialog.Builder(this).create();
        }
        unBindDialog.setCanceledOnTouchOutside(true);
        unBindDialog.show();
        Window window = unBindDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView contents = (TextView) window.findViewById(R.id.id_contents);
        TextView tips = (TextView) window.findViewById(R.id.id_tips);
        TextView confirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView cancel = (TextView) window.findViewById(R.id.id_cancel);
        contents.setText("您是否要解除绑定？解除后仍可进行绑定");
        tips.setText("提示");
        confirm.setText("解除绑定");
        cancel.setText("取消");
        // Both buttons go to this activity's onClick, which dismisses the dialog and, for confirm,
        // sends the unbind request.
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void refreshPop() {
        if (refreshDialog == null) {
            refreshDialog = new AlertDialog.Builder(this).create();
        }
        refreshDialog.setCanceledOnTouchOutside(true);
        refreshDialog.show();
        Window window = refreshDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView contents = (TextView) window.findViewById(R.id.id_contents);
        TextView tips = (TextView) window.findViewById(R.id.id_tips);
        LinearLayout sureCancel = (LinearLayout) window.findViewById(R.id.sure_cancel);
        RelativeLayout refresh = (RelativeLayout) window.findViewById(R.id.refresh);
        // The layout is the same as the other dialogs, but the confirm/cancel pair is hidden and
        // the single refresh button is shown.
        sureCancel.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        TextView refresh_sure = (TextView) window.findViewById(R.id.id_refresh_sure);
        String platName;
        if (mOauthType == 1) {
            platName = "此微信";
        } else if (mOauthType == 2) {
            platName = "此QQ";
        } else {
            platName = "此微博";
        }
        contents.setText(platName + "绑定状态已被其它账号挤掉,请刷新绑定状态!");
        tips.setText("提示");
        refresh_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws from mUserInfo, which getUserInfoSuccess already replaced with server
                // data, so the stale bound row turns unbound.
                initBind(mUserInfo);
                Intent intent = new Intent();
                intent.setAction("modify_success");
                intent.putExtra("user_info", mUserInfo);
                intent.putExtra("member_info", mUserInfo);
                sendBroadcast(intent);
                refreshDialog.dismiss();
            }
        });
    }

    /**
     * Sets the flag for mOauthType to 0 on unbind and to 1 otherwise, then redraws and broadcasts.
     * For example, a Weibo bind success with mOauthType 3 calls setWb(1), and the Weibo row
     * changes to the bound text. It relies on the mUserInfo stored by getUserInfoSuccess;
     * mOauthType 0 changes no flag but still redraws and broadcasts.
     */
    private void changeUserInfo(boolean isUnbind) {
        if (isUnbind) {
            if (mOauthType == 1) {
                mUserInfo.setWx(0);
            } else if (mOauthType == 2) {
                mUserInfo.setQq(0);
            } else if (mOauthType == 3) {
                mUserInfo.setWb(0);
            }
        } else {
            if (mOauthType == 1) {
                mUserInfo.setWx(1);
            } else if (mOauthType == 2) {
                mUserInfo.setQq(1);
            } else if (mOauthType == 3) {
                mUserInfo.setWb(1);
            }
        }
        initBind(mUserInfo);
        Intent intent = new Intent();
        intent.setAction("modify_success");
        intent.putExtra("user_info", mUserInfo);
        intent.putExtra("member_info", mUserInfo);
        sendBroadcast(intent);
    }
}
