/*
 * Runs a tabbed screen: a pager with scrolling switched off, driven by a bottom CommonTabLayout,
 * where tabs 1 and 2 open the login screen instead when nobody is logged in. initView registers
 * the activity with EventBus and a broadcast receiver and requests location and phone-state
 * permissions. It always asks WorkMainPresent for the mall URL, and asks for the free card and
 * unread count only when logged in. onDestroy undoes both registrations. Some broadcasts act
 * directly; others post a what code to mHandler, which maps 8, 88 and 888 to the password-reset
 * dialog, a user-info refresh and the login screen. Offline and logout broadcasts clear cached
 * user data and unread state, then return the pager to tab 0.
 */
package com.melmerio.m.melmerio.modular.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.NoScrollViewPager;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.melmerio.OriginalApplication;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.LoginSuccessResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.event.FreeCardEvent;
import com.melmerio.person_comm_library.model.event.FreeCardRefreshEvent;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;
import com.melmerio.person_comm_library.model.event.ShowAdEvent;
import com.melmerio.person_comm_library.model.event.ShowGuidePageEvent;
import com.melmerio.person_comm_library.model.yzp.UnreadMsgCountBean;
import com.melmerio.person_comm_library.util.PermissionUtil;
import com.melmerio.person_comm_library.util.StatusBarUtil1;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.SetNewPasswordActivity;
import com.melmerio.person_comm_library.widget.guidepage.Controller;
import com.melmerio.person_comm_library.widget.guidepage.HighLight;
import com.melmerio.person_comm_library.widget.guidepage.NewbieGuide;
import com.melmerio.person_comm_library.widget.guidepage.OnGuideChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkMainActivity extends BaseTabPagerActivity<String, WorkMainPresent> implements WorkMainContract.IWorkMainView {

    /**
     * Created lazily by initPasswordResetDialog and then reused, so repeated initpassword
     * broadcasts never stack a second dialog.
     */
    AlertDialog myDialogx;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Static flag that can be read without an instance. initView and both logout branches set it
     * true, onDestroy sets it false, and YytBussConstant.is_workmain_alive is kept alongside it.
     */
    public static boolean isAlive = false;

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public boolean onTabSelect(int position) {
        boolean isContinue = true;
        // Only tabs 1 and 2 need a login; tab 0 and any others always switch.
        if (position == 1 || position == 2) {
            if (!PersonAppHolder.CacheData.isLogin()) {
                // Returning false rejects the switch, so the tab layout is reset to the page the
                // pager still shows, keeping the highlighted tab and the visible page in step.
                int i = mNoScrollViewPager.getCurrentItem();
                mTabLayout.setCurrentTab(i);
                IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
                isContinue = false;
            }
        }
        return isContinue;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.root_layout;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil1.immersive(this);
        isAlive = true;
        // This flag is set true here and reset in onDestroy, alongside isAlive.
        YytBussConstant.is_workmain_alive = true;
        // Registration here is paired with unregister in onDestroy, so each creation registers
        // exactly once.
        EventBus.getDefault().register(this);
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionGranted() {

            }

            @Override
            public void onRequestPermissionDenied() {

            }

            @Override
            public void onRequestPermissionNeverDenied(String permissionName) {

            }
        }, rxPermissions, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The receiver is registered before the presenter requests start, so login or logout
        // broadcasts sent while those requests run are not missed.
        setDataReceiver();

        mPresenter.getMallUrl();
        // The free card and unread count are fetched only for a logged-in user. The mall URL above
        // is fetched either way, and the loginsuccess broadcast fetches all three again later.
        if (PersonAppHolder.CacheData.isLogin()) {
            mPresenter.getFreeCard();
            mPresenter.notifyMsgCount();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_main_new_activity;
    }

    @Override
    public void initViewTab() {
        //底部tab
        mTabLayout = (CommonTabLayout) findViewById(R.id.comm_tl_main);
        mNoScrollViewPager = (NoScrollViewPager) findViewById(R.id.comm_vp_main);
        mNoScrollViewPager.setNoScroll(true);
    }

    @Override
    public boolean hasNoScrollView() {
        return true;
    }


    @Override
    public void loadSuccess(String homeBeanList) {

    }

    @Override
    public void loadFail(String message) {

    }

    @Override
    public void initPresenter() {
        // mPresenter is assigned before the base initPresenter runs, and initView and the
        // receivers call it without a null check.
        mPresenter = new WorkMainPresent(this);
        super.initPresenter();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back is always consumed here and never reaches the default handling, so the activity
            // only closes through exitApp's double press.
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - mExitTime) > 3000) {
            ToastUtil.shortShow(getResources().getString(R.string.click_twice_exit));
            mExitTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A loginout intent delivered to this existing instance opens the login screen on top of
        // it.
        if ("loginout".equals(intent.getAction())) {
            IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
        }
        if (intent.hasExtra("linsi_content")) {
            // hasExtra guards the read, so the 0 default is never used for a missing key. false
            // switches pages without a smooth scroll.
            mNoScrollViewPager.setCurrentItem(intent.getIntExtra("linsi_content", 0), false);
        }
    }

    /**
     * Builds the intent whose linsi_content index onNewIntent uses to select a pager page when it
     * reaches an existing instance.
     */
    public static Intent actionToActivity(Context context, int index) {
        Intent intent = new Intent(context, WorkMainActivity.class);
        intent.putExtra("linsi_content", index);
        return intent;
    }

    public void initPasswordResetDialog() {
        if (myDialogx == null) {
            myDialogx = new AlertDialog.Builder(this).create();
        }
        // A dialog already on screen is left alone, so a second trigger neither re-shows it nor
        // rebinds its buttons.
        if (!myDialogx.isShowing()) {
            myDialogx.show();
            // The window is customised after show(), and its content is replaced by the reset
            // layout with a transparent background.
            Window window = myDialogx.getWindow();
            // 设置窗口背景透明
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setContentView(R.layout.initial_password_reset);
            TextView quxiao = (TextView) window.findViewById(R.id.quxiao);
            TextView queding = (TextView) window.findViewById(R.id.queding);
            quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    myDialogx.dismiss();
                }
            });
            queding.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Confirm opens SetNewPasswordActivity and then dismisses. Cancel only
                    // dismisses.
                    startActivity(new Intent(WorkMainActivity.this, SetNewPasswordActivity.class));
                    myDialogx.dismiss();
                }
            });
        }
    }


    /**
     * The Handler is created while the field initialiser runs on the thread constructing the
     * activity, and it overrides dispatchMessage, so every message is handled by this switch
     * rather than by callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // broadcastReceiver sends these codes: 8 for initpassword, 88 for saveuserinfo and
                // 888 for go_login. Other values are ignored.
                case 8:
                    initPasswordResetDialog();
                    break;
                case 88:
                    // This is WorkMainPresent's getUserInfo, not UserCenterPresenter's.
                    mPresenter.getUserInfo();
                    break;
                case 888:

                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 7);
                    startActivity(new Intent(WorkMainActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    private void setDataReceiver() {
        // 设置广播接收
        IntentFilter intentFilter = new IntentFilter();
        // Every action the receiver acts on is registered here except
        // broadcast_from_health_adviser. Registered actions with no branch below, such as new_msg,
        // are received and ignored.
        intentFilter.addAction("initpassword");
        intentFilter.addAction("loginout");
        intentFilter.addAction("saveuserinfo");
        intentFilter.addAction("go_login");
        intentFilter.addAction("new_msg");
        intentFilter.addAction("advise_msg");
        intentFilter.addAction("new_qun_msg");
        intentFilter.addAction("report_push");
        intentFilter.addAction("new_read_report");
        intentFilter.addAction("new_sysmsg1");
        intentFilter.addAction("new_sysmsg1");
        intentFilter.addAction("new_notify");
        intentFilter.addAction("change_bg");
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("sms_code_loginsuccess");
        intentFilter.addAction("adviser_chat");
        intentFilter.addAction("msg_arrived");
        intentFilter.addAction("com.melmerio.m.offline");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Branches are tested in order and at most one runs per broadcast.
            if (action.equals("initpassword")) {
                mHandler.sendEmptyMessage(8);
            } else if (action.equals("saveuserinfo")) {
                mHandler.sendEmptyMessage(88);
            } else if (action.equals("go_login")) {
                mHandler.sendEmptyMessage(888);
            } else if (action.equals("com.melmerio.m.offline")) {
                // Offline reset: the card flag is cleared, the tab-1 unread dot hidden, and
                // FreeCardEvent, a zero UnreadMsgCountBean and a null-flagged AllReadResp posted
                // for other subscribers.
                OriginalApplication.IS_HAS_CARD = false;
                LogUtil.e("=======", "收到1" + OriginalApplication.IS_HAS_CARD);
                unReadMessageUpdate(0);

                UnreadMsgCountBean bean = new UnreadMsgCountBean();
                bean.setData(0);
                EventBus.getDefault().post(new FreeCardEvent());
                EventBus.getDefault().post(bean);
                AllReadResp allReadResp = new AllReadResp();
                allReadResp.setNull(true);
                EventBus.getDefault().post(allReadResp);
                // The cached user is cleared after the events are posted, and the pager is then
                // forced back to tab 0, which needs no login.
                clearUserData();
                isAlive = true;
                mNoScrollViewPager.setCurrentItem(0, false);
            } else if (action.equals("loginsuccess")) {
                LogUtil.e("==========登录成功", "OK");
                // After a login, the data initView skips for logged-out users is loaded, the
                // presenter starts its service, and LoginSuccessResp is posted.
                mPresenter.getFreeCard();
                mPresenter.notifyMsgCount();
                mPresenter.getMallUrl();
                mPresenter.initService(WorkMainActivity.this);
                EventBus.getDefault().post(new LoginSuccessResp());
            } else if (action.equals("broadcast_from_health_adviser") || action.equals("adviser_chat") ||
                    action.equals("msg_arrived")) {
                // These chat-related actions only refresh the unread count.
                mPresenter.notifyMsgCount();
            } else if (action.equals("sms_code_loginsuccess")) {
                finish();
            } else if (intent.getAction().equals("loginout")) {
                // This is the same reset as the offline branch, except the tab-1 dot is not hidden
                // directly and all of the app's shown notifications are cancelled.
                OriginalApplication.IS_HAS_CARD = false;
                isAlive = true;
                LogUtil.e("=======", "收到2" + OriginalApplication.IS_HAS_CARD);
                EventBus.getDefault().post(new FreeCardEvent());

                AllReadResp allReadResp = new AllReadResp();
                allReadResp.setNull(true);
                EventBus.getDefault().post(allReadResp);

                UnreadMsgCountBean bean = new UnreadMsgCountBean();
                bean.setData(0);
                EventBus.getDefault().post(bean);
                clearUserData();
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();
                mNoScrollViewPager.setCurrentItem(0, false);
            } else if (action.equals("new_notify")) {//请求消息数量
                mPresenter.notifyMsgCount();
            }
        }
    };

    @Override
    public void unReadMessageUpdate(int count) {
        // Zero or a negative count hides the dot on tab 1; any positive count shows it.
        if (count > 0) {
            mTabLayout.showDot(1);
        } else {
            mTabLayout.hideDot(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventAllRead(AllReadResp event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventRefreshFree(FreeCardRefreshEvent event) {
        LogUtil.e("===========", "FreeCardRefreshEvent 收到");
        // Each FreeCardRefreshEvent triggers a fresh free-card request on the main thread.
        mPresenter.getFreeCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventTokenError(MsgEventTokenExpire tokenError) {
        // A token error clears cached user data only. Unlike the logout broadcasts, it posts no
        // events and leaves the current tab as it is.
        clearUserData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgShowGuidePage(ShowGuidePageEvent guidePageEvent) {
        initGuidePage(guidePageEvent);
    }

    public void clearUserData() {
        // The stored mall URL is emptied, and the cached user info, login flag and login response
        // are all reset in PersonAppHolder.
        SharedPreUtil.setMallShowUrl(this, "");
        PersonAppHolder.CacheData.setUserInfoResp(null);
        PersonAppHolder.CacheData.setLogi(false);
        PersonAppHolder.CacheData.setLoginResp(null);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        super.onDestroy();
        // Both alive flags are reset so code reading them sees no live instance.
        isAlive = false;
        YytBussConstant.is_workmain_alive = false;
        // Several preferences and cached values are reset on every destruction, so they do not
        // carry over to the next creation.
        SharedPreUtil.setString(this, "isfirst", "");
        SharedPreUtil.setInt(AppHolder.getApplicationContext(), "games_setting", -1);
        SharedPreUtil.setBoolean(getBaseContext(), "key_first_update", true);
        System.gc();
        SharedPreUtil.setString(AppHolder.getApplicationContext(), "admissionssuccesszhong", "");
        SharedPreUtil.setString(AppHolder.getApplicationContext(), "admissionssuccesszhong_v", "");
        PersonAppHolder.CacheData.setIsLineUp("");
        if (broadcastReceiver != null) {
            // initView must have registered the receiver, because unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            unregisterReceiver(broadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    //初始化引导页
    private void initGuidePage(ShowGuidePageEvent guidePageEvent) {
        // Highlights tab 1 with an oval and shows the guide layout, whose iv_guide_know_btn view
        // is passed in with it.
        NewbieGuide.with(this)
                .setLabel("guide2")
                .alwaysShow(false)
                .addHighLight(mTabLayout.getTabView(1), HighLight.Type.OVAL)
                .setLayoutRes(R.layout.guide_two_page_view, R.id.iv_guide_know_btn)
                .setPosition(Gravity.TOP)
                .asPage()
                .setEveryWhereCancelable(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // ShowAdEvent is posted only once the guide is removed, so whatever waits
                        // for it follows the guide's dismissal.
                        EventBus.getDefault().post(new ShowAdEvent());
                    }
                })
                .show();
    }
}
