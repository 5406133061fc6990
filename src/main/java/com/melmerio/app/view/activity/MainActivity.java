/*
 * Hosts a five-tab screen in which one bottom-bar tab at a time shows its fragment inside the
 * content frame. Fragments are created the first time their tab is chosen and are later only
 * hidden or shown. Two broadcast receivers and a Handler turn app broadcasts into UI work: a
 * password-reset dialog, a user-info fetch saved to preferences, opening login, jumping back to
 * the first tab, or refreshing the unread badge. Each onStart builds a location client that onStop
 * stops, and its listener records the current province in preferences. onResume refetches a game
 * setting, starts the push service and redraws the badge from the local message store.
 */
package com.melmerio.app.view.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melmerio.app.common.beans.bean.find.GamesSettingBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.service.yzp.PushService;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.user.setting.ResetPasswordActivity;
import com.melmerio.app.view.fragment.DiagnoseFragment;
import com.melmerio.app.view.fragment.FindFragment;
import com.melmerio.app.view.fragment.IndexFragment;
import com.melmerio.app.view.fragment.MsgFragment;
import com.melmerio.app.view.fragment.UserNewFragment;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity implements MsgFragment.OnUnReadMessageUpdateListener {
    /**
     * 获取页面id
     */
    @Bind(R.id.index_image)
    ImageView indexImage;
    @Bind(R.id.index_text)
    TextView indexText;
    @Bind(R.id.index_layout)
    RelativeLayout indexLayout;
    @Bind(R.id.find_image)
    ImageView findImage;
    @Bind(R.id.find_text)
    TextView findText;
    @Bind(R.id.find_layout)
    RelativeLayout findLayout;
    @Bind(R.id.me_image)
    ImageView meImage;
    @Bind(R.id.me_text)
    TextView meText;
    @Bind(R.id.me_layout)
    RelativeLayout meLayout;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.diagnose_image)
    ImageView diagnoseImage;
    @Bind(R.id.diagnose_text)
    TextView diagnoseText;
    @Bind(R.id.diagnose_layout)
    RelativeLayout diagnoseLayout;
    @Bind(R.id.msg_image)
    ImageView msgImage;
    @Bind(R.id.msg_text)
    TextView msgText;
    @Bind(R.id.msg_layout)
    RelativeLayout msgLayout;
    @Bind(R.id.digital)
    TextView digital;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Holds this activity so the HTTP callbacks and onDestroy can write preferences through it.
     */
    private Context context;
    /**
     * 主界面五个页面
     */
    private IndexFragment indexFragment;
    private FindFragment findFragment;
    private UserNewFragment userNewFragment;
    private DiagnoseFragment diagnoseFragment;
    private MsgFragment msgFragment;
    /**
     * Source of the unread count shown on the badge; it is set in onCreate, before onResume or
     * either receiver reads it.
     */
    private ShowMsgListDBController controller;

    /**
     * Last value given to the badge: a count from controller, or -1 after an offline broadcast.
     * Any value of 0 or less hides the badge.
     */
    private int allUnReadCount = 0;

    private FragmentManager fragmentManager;
    private NotificationManager manger;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;//再次点击退出时间
    //定位
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    /**
     * Color codes for setTranslucentConfig: Green gives deep green, Gray gives deep white, and any
     * other int gives a transparent tint.
     */
    public static final int Gray = -1;
    public static final int Green = 1;

    /**
     * Kept as a field so the dialog's button listeners can dismiss the dialog they belong to.
     */
    AlertDialog myDialogx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        // The login receiver is registered here and unregistered in onDestroy, matching the main
        // receiver below.
        setLoginReceiver();
        fragmentManager = getSupportFragmentManager();//获取片段管理器
        // fragmentManager must be set on the line above first, because setTabSelection starts a
        // transaction with it. Index 0 opens the first tab.
        setTabSelection(0);//设置标签位置

        // Each action listed here reaches broadcastReceiver. Any action not tested there by name
        // falls through to its final branch, which recounts unread messages.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("initpassword");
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
        intentFilter.addAction("healthinfo update");
        intentFilter.addAction("healthAssistant update");
        intentFilter.addAction("groupchat update");
        intentFilter.addAction("team_new_msg");
        intentFilter.addAction("team_msg_arrived");
        intentFilter.addAction("back_first_page");
        intentFilter.addAction("system_msg1 update");
        intentFilter.addAction("system_msg2 update");
        intentFilter.addAction("com.melmerio.m.offline");

        //广播接收者
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // Looked up for notification access; nothing else in this class reads it.
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (controller == null) {
            controller = ShowMsgListDBController.getInstance(this);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new location client is built on every start and stopped in onStop, so updates only
        // arrive while the activity is visible.
        initLocation();
    }

    @Override
    public void onStop() {
        // Depends on onStart having run initLocation, which is what assigns mLocationClient.
        mLocationClient.stop();
        super.onStop();
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Interval in milliseconds between location requests, passed to setScanSpan below.
        int span = 1000;

        mLocationClient = new LocationClient(getBaseContext());
        //声明LocationClient类
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//是否打开GPS
        option.setCoorType("bd09ll");
        //设置返回值的坐标类型。
        option.setScanSpan(span);
        //设置发起定位请求的间隔时间为1000ms
        option.setLocationNotify(true);
        //设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true);
        //设置定位SDK是否需要自杀
        option.setEnableSimulateGps(false);
        //设置是否需要过滤gps仿真结果，默认需要
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //调用LocationClient的start()方法，便可发起定位请求

        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        //start()方法之前 注册监听函数，切记不可放在onResume()中，不然BDLocationListener的onReceiveLocation方法会被多次执行
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the game setting and the push service are refreshed each time
        // the screen comes back.
        getGamesSetting();
        initService();

        // Logged in: the badge shows the stored unread total, for example 3 shows it and 0 hides
        // it. Logged out: 0 hides it.
        if (SpTools.getBoolean(MainActivity.this, "key_is_login", false)) {
            allUnReadCount = controller.getAllUnReadCount();
            unReadMessageUpdate(allUnReadCount);
        } else {
            unReadMessageUpdate(0);
        }
    }

    /**
     * 按钮各栏消息布局id
     */
    @OnClick({R.id.index_layout, R.id.msg_layout, R.id.diagnose_layout, R.id.find_layout, R.id.me_layout})
    public void onClick(View v) {
        // Maps each tab container to its index: index 0, msg 1, diagnose 2, find 3, me 4.
        // setTabSelection uses the same numbering.
        switch (v.getId()) {
            case R.id.index_layout:
                setTabSelection(0);
                break;
            case R.id.msg_layout:
                setTabSelection(1);
                break;
            case R.id.diagnose_layout:
                setTabSelection(2);
                break;
            case R.id.find_layout:
                setTabSelection(3);
                break;
            case R.id.me_layout:
                setTabSelection(4);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the visible tab in one fragment transaction. Every tab is first reset to its normal
     * look and every created fragment is hidden, then only the chosen one is highlighted and added
     * or shown. An index outside 0 to 4 leaves every tab cleared and every fragment hidden.
     */
    public void setTabSelection(int index) {
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every created fragment in the same transaction means only the fragment shown
        // below stays visible once it commits.
        hideFragments(transaction);
        setTranslucent();
        switch (index) {
            case 0:
                indexImage.setImageResource(R.drawable.tab_index_hover);
                indexText.setTextColor(getResources().getColor(R.color.common_green));
                // The first choice of a tab creates its fragment and adds it to the content frame.
                // Later choices reuse the same instance and just show it, so its state survives
                // tab switches.
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                    transaction.add(R.id.content, indexFragment);
                } else {
                    transaction.show(indexFragment);
                }
                break;
            case 1:
                msgImage.setImageResource(R.drawable.tab_remind_hover);
                msgText.setTextColor(getResources().getColor(R.color.common_green));
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    transaction.add(R.id.content, msgFragment);
                } else {
                    transaction.show(msgFragment);
                }
                break;
            case 2:
                diagnoseImage.setImageResource(R.drawable.tab_diagnose_hover);
                diagnoseText.setTextColor(getResources().getColor(R.color.common_green));
                if (diagnoseFragment == null) {
                    diagnoseFragment = new DiagnoseFragment();
                    transaction.add(R.id.content, diagnoseFragment);
                } else {
                    transaction.show(diagnoseFragment);
                }
                break;
            case 3:
                findImage.setImageResource(R.drawable.tab_find_hover);
                findText.setTextColor(getResources().getColor(R.color.common_green));
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.content, findFragment);
                } else {
                    transaction.show(findFragment);
                }
                break;
            case 4:
                meImage.setImageResource(R.drawable.tab_me_hover);
                meText.setTextColor(getResources().getColor(R.color.common_green));
                if (userNewFragment == null) {
                    userNewFragment = new UserNewFragment();
                    transaction.add(R.id.content, userNewFragment);
                } else {
                    transaction.show(userNewFragment);
                }
                break;
        }
        // Also reached from the "back_first_page" broadcast while another screen covers this one (its state saved).
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets all five tabs to their normal icons and dark gray text, so setTabSelection can then
     * highlight just one.
     */
    private void clearSelection() {
        indexImage.setImageResource(R.drawable.tab_index_norm);
        indexText.setTextColor(getResources().getColor(R.color.common_darker_gray));
        msgImage.setImageResource(R.drawable.tab_remind_norm);
        msgText.setTextColor(getResources().getColor(R.color.common_darker_gray));
        diagnoseImage.setImageResource(R.drawable.tab_diagnose_norm);
        diagnoseText.setTextColor(getResources().getColor(R.color.common_darker_gray));
        findImage.setImageResource(R.drawable.tab_find_norm);
        findText.setTextColor(getResources().getColor(R.color.common_darker_gray));
        meImage.setImageResource(R.drawable.tab_me_norm);
        meText.setTextColor(getResources().getColor(R.color.common_darker_gray));
    }

    /**
     * Fragments are created lazily, so each one is hidden only if it already exists.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (indexFragment != null)
            transaction.hide(indexFragment);
        if (msgFragment != null)
            transaction.hide(msgFragment);
        if (diagnoseFragment != null) {
            transaction.hide(diagnoseFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (userNewFragment != null) {
            transaction.hide(userNewFragment);
        }
    }

    /**
     * Tints both system bars through SystemBarTintManager with a color chosen from colorId. On
     * KitKat and later it also makes the status bar translucent first.
     */
    public void setTranslucentConfig(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        if (colorId == Green) {
            tintManager.setTintColor(getResources().getColor(R.color.common_deep_green));
        } else if (colorId == Gray) {
            tintManager.setTintColor(getResources().getColor(R.color.common_deep_white));
        } else {
            tintManager.setTintColor(getResources().getColor(R.color.transparent));
        }

    }

    /**
     * Makes the status bar translucent; addFlags below applies the flag on every API level, not
     * only on KitKat and later.
     */
    private void setTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    /**
     * Back never reaches the superclass: the method returns true for it and leaves exiting to
     * exitApp. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    private void exitApp() {
        // Two back presses within 3000 ms exit. For example, a press at 10000 ms with mExitTime 0
        // gives a gap of 10000, so it shows the hint and stores 10000; a press at 11500 gives a
        // gap of 1500, so it finishes.
        if ((System.currentTimeMillis() - mExitTime) > 3000) {
            Tools.toast(getBaseContext(), R.string.click_twice_exit);
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // The same flag is set again in onDestroy.
            SpTools.setBoolean(getBaseContext(), "key_first_update", true);
        }
    }

    /**
     * 启动推送服务
     */
    public void initService() {
        // Called from every onResume, so the push service is asked to start each time the screen
        // returns.
        PushService.actionStart(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate, so each is unregistered exactly once here.
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(loginReceiver);

        // Resets these preference keys when the activity is destroyed, so values saved during this
        // session do not carry over to the next launch.
        SpTools.setString(this, "isfirst", "");
        SpTools.setBoolean(getBaseContext(), "key_first_update", true);
        System.gc();

        SpTools.setString(context, "admissionssuccesszhong", "");
        SpTools.setString(context, "admissionssuccesszhong_v", "");
        SpTools.setString(context, "islineup", "");
    }

    /**
     * Shows a two-button dialog that uses the initial_password_reset layout. It is reached through
     * Handler message 8, which the "initpassword" broadcast sends.
     */
    public void initial_password_reset() {

        // A fresh dialog is built on every call and stored in myDialogx for the button listeners
        // below.
        myDialogx = new AlertDialog.Builder(this).create();
        if (!myDialogx.isShowing()) {
            myDialogx.show();
            Window window = myDialogx.getWindow();

            // The custom layout replaces the dialog window's content after show(), and the two
            // buttons are looked up inside that layout.
            window.setContentView(R.layout.initial_password_reset);

            TextView quxiao = (TextView) window.findViewById(R.id.quxiao);
            TextView queding = (TextView) window.findViewById(R.id.queding);

            quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    myDialogx.dismiss();
                }
            });

            // Confirm opens ResetPasswordActivity and then closes the dialog; cancel only closes
            // it.
            queding.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, ResetPasswordActivity.class));
                    myDialogx.dismiss();
                }
            });

        }
    }

    /**
     * 获取游戏设置
     */
    public void getGamesSetting() {
        // Requests "index.php/Games/setting" with no parameters and an empty extra list. The only
        // result it keeps is the car value, stored as the int preference "games_setting".
        final DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams params = new RequestParams();
        List<String> listv = new ArrayList<String>();
        diagnoseServer.GetHttpData(params, new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operate, byte[] originalResult) {
                        Gson gson = new Gson();
                        final GamesSettingBean mGamesSettingBean = gson.fromJson(returnObj.toString(), GamesSettingBean.class);
                        // An errcode of 0 means success; any other code leaves the stored setting
                        // unchanged.
                        if (mGamesSettingBean.getErrcode() == 0) {
                            SpTools.setInt(context, "games_setting", mGamesSettingBean.getData().getCar());
                        }
                    }

                    @Override
                    public void serviceFailure(int errorCode, Object returnObj, Operation operate) {
                        // Failures are ignored, so the last stored "games_setting" value stays in
                        // place.
                        return;
                    }

                    @Override
                    public void serviceBefore(boolean isLoading, Object obj, Operation operate) {
                    }
                }
                , Operation.Games_Setting, "index.php/Games/setting", listv);


    }

    /**
     * Fetches the user's info with the stored uid and access token. Reached through Handler
     * message 88, which the "saveuserinfo" broadcast sends.
     */
    public void httpSaveUserInfo() {
        final DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams params = new RequestParams();
        // The uid and token go into the request params even when empty. listv below gets a
        // "key=value" entry only for values that are not empty.
        params.add("uid", SpTools.getString(context, "key_user_id", ""));
        params.add("access_token", SpTools.getString(context, "key_access_token", ""));
        final List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }
        diagnoseServer.GetHttpData(params, new ServiceListener() {

            @Override
            public void serviceBefore(boolean isLoading, Object obj, Operation operate) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public void serviceSuccess(Object returnObj, Operation operate, byte[] obj) {
                Gson gson = new Gson();
                final UserInfoBean mUserInfoBean = gson.fromJson(returnObj.toString(), UserInfoBean.class);
                // On errcode 0 the raw JSON is saved under "userinfo", and the fields below are
                // copied one by one into preferences.
                if (mUserInfoBean != null && mUserInfoBean.getErrcode() == 0) {
                    SpTools.setString(context, "userinfo", returnObj.toString());
                    // Every field is read from the first entry of the data list.
                    SpTools.setString(context, "userinfo_level", mUserInfoBean.getData().get(0).getLevel());
                    SpTools.setString(context, "userinfo_mhi", mUserInfoBean.getData().get(0).getMhi());
                    SpTools.setString(context, "mhi_id", mUserInfoBean.getData().get(0).getMhi_id());
                    SpTools.setString(context, "pharmacy_id", mUserInfoBean.getData().get(0).getPharmacy_id());
                    SpTools.setString(context, "company_id", mUserInfoBean.getData().get(0).getCompany_id());
                    SpTools.setString(context, "bf_state", mUserInfoBean.getData().get(0).getBf_state());
                    SpTools.setString(context, "program_state", mUserInfoBean.getData().get(0).getProgram_state());
                    SpTools.setString(context, "has_adviser", mUserInfoBean.getData().get(0).getHas_adviser());
                    SpTools.setString(context, "ctime", mUserInfoBean.getData().get(0).getCtime());
                    SpTools.setString(context, "flup", mUserInfoBean.getData().get(0).getFlup());
                    SpTools.setString(context, "crid_code", mUserInfoBean.getData().get(0).getCrid_code());
                }
            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operate) {

            }
        }, Operation.UserInfo, UserServer.USER_INFO_URL02, listv);
    }


    /**
     * 异步广播接收者处理各种自定义通知
     * 初始密码，保存用户，进入登陆界面     健康通知，最新推送更新，回到首页更新其他
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Three actions are passed to mHandler as message codes: initpassword 8, saveuserinfo
            // 88, go_login 888. Handler.dispatchMessage then runs the matching method.
            if (intent.getAction().equals("initpassword")) {
                mHandler.sendEmptyMessage(8);
            } else if (intent.getAction().equals("saveuserinfo")) {
                mHandler.sendEmptyMessage(88);
            } else if (intent.getAction().equals("go_login")) {
                mHandler.sendEmptyMessage(888);
            } else if (intent.getAction().equals("back_first_page")) {
                setTabSelection(0);
            } else if (intent.getAction().equals("com.melmerio.m.offline")) {
                // Offline sets the count to -1, which unReadMessageUpdate treats like 0 and hides
                // the badge.
                allUnReadCount = -1;
                unReadMessageUpdate(allUnReadCount);
            } else {
                // Every other registered action, such as new_msg or team_msg_arrived, recounts
                // unread messages from controller and redraws the badge.
                allUnReadCount = controller.getAllUnReadCount();
                unReadMessageUpdate(allUnReadCount);
            }

        }
    };

    //handler发送不同指令弹出不同登陆 主界面
    Handler mHandler = new Handler() {
        // Overriding dispatchMessage means every message posted to this Handler goes straight into
        // the switch. Unknown codes do nothing.
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 8:
                    initial_password_reset();
                    break;
                case 88:
                    httpSaveUserInfo();
                    break;
                // Opens the login screen in response to the "go_login" broadcast.
                case 888:
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 7);
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    break;

            }

        }
    };

    @Override
    public void unReadMessageUpdate(int allUnReadCount) {
        // digital stays null until ButterKnife binds it in onCreate and after unbind, so the null
        // check skips the update in those states.
        if (digital != null)
            if (allUnReadCount <= 0) {
                digital.setVisibility(View.GONE);
            } else {
                digital.setVisibility(View.VISIBLE);
                // Counts of 100 and up and lower counts take separate branches. Both set the badge
                // text the same way, so the badge only shows or hides by count.
                if (allUnReadCount >= 100) {
                    digital.setText("");
                } else {
                    digital.setText("");
                }
            }
    }


    /**
     * Listens for "loginsuccess" and "loginout" so the badge follows login state. It is registered
     * once from onCreate.
     */
    private void setLoginReceiver() {
        IntentFilter loginIntentFilter = new IntentFilter();
        loginIntentFilter.addAction("loginsuccess");
        loginIntentFilter.addAction("loginout");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(loginReceiver, loginIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, loginIntentFilter);
        }
    }

    /**
     * 处理登陆问题
     *
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // After a login the badge shows the last known allUnReadCount without querying
            // controller again. After a logout it is forced to 0, which hides it.
            if (intent.getAction().equals("loginsuccess") || intent.getAction().equals("loginout")) {
                //登陆后或者退出后，重置未读信息数量，防止出现未读错误消息
                if (SpTools.isUserLogin(MainActivity.this)) {
                    unReadMessageUpdate(allUnReadCount);
                } else {
                    unReadMessageUpdate(0);
                }
            }
        }
    };

    /**
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Records the reported province in preferences and shows a centered toast when it differs
         * from a previously stored non-empty one.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // If no province is stored yet, the new one is stored first, so dbProvince below
                // equals netProvince and no toast appears. For example, stored "" and reported
                // "B": "B" is stored and there is no toast.
                if (SpTools.getProvince(MainActivity.this).equals("")) {
                    SpTools.setProvince(MainActivity.this, location.getProvince());
                }
                String netProvince = location.getProvince();
                String dbProvince = SpTools.getProvince(MainActivity.this);
                SpTools.setProvince(MainActivity.this, netProvince);
                // Here dbProvince holds the value from before this update. For example, stored "A"
                // and reported "B": dbProvince is "A", the stored value becomes "B", they differ,
                // and the toast names "B".
                if (!dbProvince.equals(SpTools.getProvince(MainActivity.this))) {
                    SpTools.setProvince(MainActivity.this, netProvince);
                    Tools.toastInCenter(MainActivity.this, "你现在所在的省份变化为:" + netProvince);
                }
                // Writes the province to standard output on every non-null update.
                System.out.print("netProvince:" + netProvince);
            }
        }
    }
}
