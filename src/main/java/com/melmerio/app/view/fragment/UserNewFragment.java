/*
 * Shows the user's personal center: avatar and greeting name, the adviser block with its unread
 * badge, the balance or package state, and menu rows that open other screens or the login screen
 * depending on the login flag stored through SpTools. onActivityCreated sets up the server object,
 * image options and receivers, then initData and getData send requests whose replies come back as
 * JSON strings in serviceSuccess, keyed by Operation. Those replies update the views and fill the
 * fields that the click handlers read later (userInfo, hpbean, balance and package counts, help
 * and introduction URLs). Two receivers registered on the host activity react to login changes and
 * incoming adviser messages, and NetworkMonitor triggers a refetch on reconnect. Tapping the
 * avatar runs a photo flow through PopupWindows, onActivityResult and onUploadSuccess.
 */
package com.melmerio.app.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.person_comm_library.model.bean.GuwenIntroductionBean;
import com.melmerio.person_comm_library.model.bean.HelpUrlBean;
import com.melmerio.app.common.beans.yzp.GuwenBean;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.common.beans.yzp.UserHealthWithPackage;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.uploadphoto.PickPhotoForFragment;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.person_comm_library.view.WebActivity;
import com.melmerio.app.view.activity.index.healthadvise.GuwenMsgActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.user.CollectDoctorListActivity;
import com.melmerio.app.view.activity.user.CollectHealthInfoActivity;
import com.melmerio.app.view.activity.user.healthpackage.HealthPackageInfoActivity;
import com.melmerio.app.view.activity.user.healthpackage.MyCountActivity;
import com.melmerio.app.view.activity.user.healthpackage.MyPackageActivity;
import com.melmerio.person.view.activity.user.help.UserHelpMainActivity;
import com.melmerio.app.view.activity.user.invite.InviteActivity;
import com.melmerio.app.view.activity.user.setting.SettingActivity;
import com.melmerio.app.view.activity.user.userinfo.UserInfoActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.NetworkMonitor;
import com.melmerio.net.http.ServiceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ServiceListener delivers the UserServer replies, NetworkMonitorListener reports connectivity
 * changes, and UploadSuccessListener is called by the photo picker once a new avatar has been
 * uploaded.
 */
public class UserNewFragment extends BaseFragment implements ServiceListener, NetworkMonitor.NetworkMonitorListener, PickPhotoForFragment.UploadSuccessListener {

    @Bind(R.id.iv_user_head)
    RoundImageView ivUserHead;//头像
    @Bind(R.id.tv_user_name)
    TextView tvUserName;//用户名字
    @Bind(R.id.tv_no_login)//我需要登录才能看，不登录不可看
    TextView tvNoLogin;
    @Bind(R.id.user_info_lay)//个人资料布局
    RelativeLayout userInfoLay;
    @Bind(R.id.user_account_lay)//账户信息布局
    RelativeLayout userAccountLay;

    @Bind(R.id.guwen_head)
    RoundImageView guwenHead;//专属顾问头像
    @Bind(R.id.guwen_name)
    TextView guwenName;//专属顾问名字
    @Bind(R.id.guwen_unread)
    TextView guwenUnread;//未读消息数量
    @Bind(R.id.guwen_info)//我的专属顾问布局
    RelativeLayout guwenInfo;
    @Bind(R.id.package_lay)//我的套餐布局
    RelativeLayout myPackage;
    @Bind(R.id.my_remind)//我的提醒
    RelativeLayout myRemind;
    @Bind(R.id.my_collect)//我的收藏
    RelativeLayout myCollect;
    @Bind(R.id.lay_invite)
    RelativeLayout myInvite;
    @Bind(R.id.my_help)
    RelativeLayout myHelp;
    @Bind(R.id.my_set) //设置
            RelativeLayout mySet;

    @Bind(R.id.user_info_icon)//个人信息图标
    ImageView userInfoIcon;
    @Bind(R.id.tv_user_info)
    TextView tvUserInfo;
    @Bind(R.id.user_account_icon)
    ImageView userAccountIcon;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.ll_action_button)
    LinearLayout llActionButton;
    @Bind(R.id.layout_view)
    RelativeLayout layoutView;
    @Bind(R.id.iv_user_icon_1)
    ImageView ivUserIcon1;
    @Bind(R.id.guwen_right_icon)
    ImageView guwenRightIcon;
    @Bind(R.id.guwen_block)
    RelativeLayout guwenBlock;
    @Bind(R.id.right_icon)
    ImageView rightIcon;
    @Bind(R.id.iv_remind)
    ImageView ivRemind;
    @Bind(R.id.right_icon1)
    ImageView rightIcon1;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.right_icon2)
    ImageView rightIcon2;
    @Bind(R.id.iv_invite)
    ImageView ivInvite;
    @Bind(R.id.right_icon3)
    ImageView rightIcon3;
    @Bind(R.id.iv_help)
    ImageView ivHelp;
    @Bind(R.id.right_icon4)
    ImageView rightIcon4;
    @Bind(R.id.iv_set)
    ImageView ivSet;
    @Bind(R.id.right_icon5)
    ImageView rightIcon5;


    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.guwen_introduce)
    TextView guwenIntroduce;

    @Bind(R.id.content_view)
    ScrollView contentView;

    /**
     * Created lazily, either by an avatar click or by onActivityResult, whichever comes first. The
     * popup buttons assume it already exists.
     */
    private PickPhotoForFragment mPickPhoto;
    /**
     * This is a cached copy of the stored login flag. onClick re-reads it before every click, so
     * it reflects the state at the moment of the tap.
     */
    private boolean isLogin;
    private NetworkMonitor networkMonitor;
    private UserServer userServer;
    private UserInfoBean userInfo;
    private IntentFilter intentFilter;
    private GuwenBean guwenBean;
    /**
     * Read from preferences with "0" as the default, and refreshed by loginReceiver. It is used as
     * a suffix for the cached adviser keys.
     */
    private String uid;
    private String access_token;

    /**
     * Both URLs stay null until the matching replies arrive. They are passed to the introduction
     * web page and to the help screen.
     */
    private String guwen_introduction;
    private String help_url;
    /**
     * Set to true when the adviser block is tapped and reset to false in onResume while logged in.
     * While it is true, adviser_chat broadcasts no longer raise the badge count.
     */
    private boolean isClickGuwen = false;//是否点击专属顾问，若点击则不需要显示消息数目，点击后还原状态

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.user_new_fragment, container, false);
        // Fills every @Bind field and attaches the @OnClick listeners. The fields stay valid until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 个人中心界面刚创建可见时，重新获取个人信息，消息数目显示。
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userServer is first assigned here. onResume runs later in the lifecycle and relies on it
        // already being set.
        userServer = YdyBusinessFactory.create().createUserServer();
        isLogin = SpTools.isUserLogin(getActivity());
        // All ImageLoader calls in this class share these options, so avatars and adviser heads
        // are cached both in memory and on disk.
        displayImageOptions = new DisplayImageOptions
                .Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();
        uid = SpTools.getString(getActivity(), "key_user_id", "0");
        access_token = SpTools.getString(getActivity(), "key_access_token", "");
        // initData must run after userServer and isLogin are set, because it uses both to decide
        // what to fetch.
        initData();
        setLoginReceiver();
        /*打开网络监听*/
        networkMonitor = new NetworkMonitor(getActivity());
        // Reconnects call onConnected, which refetches missing data, and disconnects call
        // onDisconnected.
        networkMonitor.start();
        networkMonitor.setListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //1、设置未登录视图
        setLoginView(isLogin);

        //2、获取数据
        intentFilter = new IntentFilter();
        // The same filter serves three purposes: a new message arriving, an adviser chat message,
        // and a forced offline notice.
        intentFilter.addAction("msg_arrived");
        intentFilter.addAction("adviser_chat");
        intentFilter.addAction("com.melmerio.m.offline");

        // msgCountReceiver is created and registered whatever the login state, so a later login
        // through loginReceiver is covered; onDestroy unregisters it only when it is non-null.
        if (isLogin) {
            getData();
        }

        //3、注册广播
        if (msgCountReceiver == null) {
            msgCountReceiver = new BroadcastReceiver() {
                private String id;

                @Override
                public void onReceive(Context context, Intent intent) {
                    // An offline notice only switches the layout to the logged-out look. It sends
                    // no request and does not change the stored login flag.
                    if (intent.getAction().equals("com.melmerio.m.offline")) {
                        setLoginView(false);
                    } else if (intent.getAction().equals("adviser_chat")) {
                        //未点击专属顾问时，收到顾问消息则未读数加一
                        if (!isClickGuwen) {
                            // The badge counts up from its current text. GONE becomes "1", and a
                            // VISIBLE "3" becomes "4". An INVISIBLE badge matches neither branch
                            // and is left alone.
                            if(guwenUnread.getVisibility() == View.GONE){
                                guwenUnread.setVisibility(View.VISIBLE);
                                guwenUnread.setText("1");
                            }else if(guwenUnread.getVisibility() == View.VISIBLE){
                                String temp = guwenUnread.getText().toString();
                                // This parse depends on the badge text only ever being set to a
                                // number by this class.
                                guwenUnread.setText(""+ (Integer.parseInt(temp) + 1));
                            }

                        }
                    }
                }
            };
        }
        // Registered on the activity, so it outlives the view; onDestroy removes it.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(msgCountReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(msgCountReceiver, intentFilter);
        }

    }

    /**
     * 返回个人中心界面时，刷新套餐和帮助信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // 如果已经登录才获取套餐信息
        if (SpTools.isUserLogin(getActivity())) {
            userServer.getUserPackage(getActivity(), this);
            // Coming back from the adviser chat clears the flag, so new adviser messages raise the
            // badge again.
            isClickGuwen = false;
        }

        // The help URL is fetched on every resume whatever the login state. On the first show it
        // is also requested by getData.
        userServer.getUserHelp(getActivity(), this);
    }


    /**
     * 由登录界面发送过来的广播接收者
     */
    private void setLoginReceiver() {
        // This local filter is separate from the intentFilter field used for msgCountReceiver.
        // loginReceiver listens only to these three actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        intentFilter.addAction("change_userinfo_success");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(loginReceiver, intentFilter);
        }
    }

    /**
     * These four values are filled by the GET_HEALTH_PACKAGE reply and passed to MyCountActivity.
     * Before that reply they are null and 0.
     */
    private String myBalance;
    private int packageA;
    private int packageB;
    private int packageC;

    /**
     * The parameter shadows the field, and only views change here. When logged in, tvBuyBalance is
     * left as it was, since the package reply decides between it and tvBalance. The name text is
     * filled later by showHeadAndName.
     */
    private void setLoginView(boolean isLogin) {
        if (isLogin) {
            tvUserName.setVisibility(View.VISIBLE);
            tvNoLogin.setVisibility(View.GONE);
            guwenInfo.setVisibility(View.VISIBLE);
            guwenRightIcon.setVisibility(View.GONE);
            tvBalance.setVisibility(View.VISIBLE);
        } else {
            ivUserHead.setImageDrawable(getResources().getDrawable(R.drawable.default_head_icon));
            tvUserName.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
            guwenInfo.setVisibility(View.GONE);
            guwenRightIcon.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.GONE);
            tvBuyBalance.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // Each request reports back through serviceSuccess. The five replies can arrive in any
        // order, and each case updates only its own part of the screen.
        if (SpTools.isUserLogin(getActivity())) {
            userServer.getUserInfo(getActivity(), this);
            userServer.getGuwen(getActivity(), this);
            userServer.getAdviserIntroduction(getActivity(), this);
            userServer.getGuwenUnRead(getActivity(), this);
            // getHealthPackage is called on the class rather than on the userServer instance. Its
            // reply still comes back to this listener as GET_HEALTH_PACKAGE.
            UserServer.getHealthPackage(getActivity(), this);
        }
        // Help is fetched even when logged out, because the help row works without logging in.
        userServer.getUserHelp(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, all bound view fields are null until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @OnClick({
            R.id.iv_user_head, //用户头像
            R.id.user_info_lay, //个人资料布局
            R.id.user_account_lay, //账户布局
            R.id.guwen_block, //专属顾问
            R.id.package_lay, //我的套餐
            R.id.my_remind,//我的提醒
            R.id.my_collect,//我的收藏
            R.id.lay_invite,//邀请好友
            R.id.my_help,//帮助
            R.id.my_set,//设置
            R.id.tv_no_login,//登陆
    })
    public void onClick(View view) {

        // Refreshed on every click so that each branch sees the current login state, not the one
        // from when the fragment was created.
        isLogin = SpTools.isUserLogin(getActivity());
        switch (view.getId()) {
            case R.id.iv_user_head: //用户头像
                if (isLogin) {
                        if (mPickPhoto == null) {
                            // The picker is given ivUserHead and this fragment, so it can start
                            // camera or gallery intents that come back to onActivityResult.
                            mPickPhoto = new PickPhotoForFragment(this,ivUserHead);
                        }

                        // 实例化SelectPicPopupWindow
                        new PopupWindows(getActivity(), contentView);
                } else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;

            case R.id.tv_no_login:
                loadActivityNorm(LoginActivity.class);
                break;
            case R.id.user_info_lay: //个人资料布局
                if (isLogin) {
                    loadActivityNorm(UserInfoActivity.class);
                } else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;
            // The bundle carries whatever the last package reply stored. If that reply has not
            // arrived yet, MyCountActivity gets a null balance and zero counts.
            case R.id.user_account_lay: //账户布局
                if(isLogin){
                    Bundle send = new Bundle();
                    send.putString("myBalance", myBalance);
                    send.putInt("packageA", packageA);
                    send.putInt("packageB", packageB);
                    send.putInt("packageC", packageC);
                    loadActivityNorm(MyCountActivity.class,send);
                }else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;
            case R.id.guwen_block: //专属顾问
                // Only the logged-out case is handled here. Once showGuwenInfo has run, its own
                // listener replaces this path, including for logged-in clicks.
                if(!isLogin){
                    loadActivityNorm(LoginActivity.class);
                }
                break;
            case R.id.package_lay: //我的套餐
                // Likewise, the package reply installs its own listener on this row. Until then
                // this case only redirects to login.
                if(!SpTools.isUserLogin(getContext())){
                    loadActivityNorm(LoginActivity.class);
                }
                break;
            case R.id.my_remind://我的提醒
                if (isLogin) {
                    loadActivityNorm(CollectDoctorListActivity.class);
                } else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;

            case R.id.my_collect: //我的收藏
                if (isLogin) {
                    loadActivityNorm(CollectHealthInfoActivity.class);
                } else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;

            case R.id.lay_invite://邀请好友
                if (isLogin) {
                    // Opens the invite screen only when the first user record holds a non-empty
                    // recommend code. Otherwise the tap does nothing, for example before
                    // GET_USER_INFO has returned.
                    if (userInfo != null && userInfo.getData() != null && userInfo.getData().get(0) != null && !userInfo.getData().get(0).getRecommendNo().equals("")) {
                        Bundle arg = new Bundle();
                        arg.putString("invite_code", userInfo.getData().get(0).getRecommendNo());//传递邀请码
                        loadActivityNorm(InviteActivity.class, arg);
                    }

                } else {
                    loadActivityNorm(LoginActivity.class);
                }
                break;
            case R.id.my_help://帮助
                Bundle bundle = new Bundle();
                // help_url is passed as it stands, and it is null if USER_HELP has not succeeded
                // yet.
                bundle.putString(HELP_URL, help_url);
                loadActivityNorm(UserHelpMainActivity.class, bundle);
                break;
            case R.id.my_set: //设置
                // Settings opens without any login check.
                loadActivityNorm(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The callback that runs before a request does nothing here, and failures are ignored as well.
     * So only successful replies ever change this screen.
     */
    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    /**
     * 返回的Obj是JSON字符串
     */
    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {

        // Each reply arrives as a JSON string that Gson maps to the bean for its operation. The
        // raw bytes argument is not used.
        String returnJson = (String) returnObj;
        Gson gson = new Gson();

        switch (operation) {
            case GET_USER_INFO:
                userInfo = gson.fromJson(returnJson, UserInfoBean.class);
                // errcode 0 updates the avatar and name. 40014 clears the stored preference data
                // without touching the view. Any other code shows the server's errmsg as a
                // centered toast.
                if (userInfo.getErrcode() == 0) {//成功时更新头像和名字
                    showHeadAndName(userInfo);
                } else if (userInfo.getErrcode() == 40014) {
                    Tools.clearSharePreferenceData(getActivity());
                } else {
                    Tools.toastInCenter(getActivity(), userInfo.getErrmsg());
                }
                break;

            case MY_ADVISE://专属顾问情况
                // There is no errcode check on this reply. showGuwenInfo picks introduction mode
                // or adviser mode from whether data is null.
                guwenBean = gson.fromJson((String) returnObj, GuwenBean.class);
                showGuwenInfo(guwenBean);
                break;

            case getGuwenUnRead://专属顾问未读短信
                // This reply reuses the guwenBean field, so onConnected counts the adviser data as
                // present once either reply has been parsed.
                guwenBean = gson.fromJson((String) returnObj, GuwenBean.class);
                if (guwenBean.getErrcode() == 0) {
                    GuwenBean.Guwen info = guwenBean.getData();
                    if (info != null) {
                        int unread = info.getUnread();
                        if (unread > 0) {
                            guwenUnread.setVisibility(View.VISIBLE);
                            guwenUnread.setText("" + unread);
                        } else {
                            guwenUnread.setVisibility(View.GONE);
                        }
                    }
                } else if (guwenBean.getErrcode() == 400007) {
                }
                break;

            case GET_HEALTH_PACKAGE://获取健康套餐详情
                UserHealthWithPackage jsonInfo = gson.fromJson(returnJson, UserHealthWithPackage.class);
                // A reply without data leaves the view as it was; data is assumed to carry packages.
                if (jsonInfo.getData() == null) {
                    break;
                }
                // The balance and the three apply counts are kept for the account row, even when
                // the user holds no package.
                String banlance = jsonInfo.getData().getBanlance();
                int apply_A = jsonInfo.getData().getPackages().getApply_A();
                int apply_B = jsonInfo.getData().getPackages().getApply_B();
                int apply_C = jsonInfo.getData().getPackages().getApply_C();

                myBalance = banlance;
                packageA = apply_A;
                packageB = apply_B;
                packageC = apply_C;

                // getMeal_c() above zero means a package is held. Then the expiry text shows and
                // the package row opens MyPackageActivity. Otherwise the buy prompt shows and the
                // row opens HealthPackageInfoActivity.
                if (jsonInfo.getData().getMeal_c() > 0) {
                    hasPackage = true;
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBuyBalance.setVisibility(View.GONE);
                    processHealthJson(jsonInfo);//显示套餐到期时间
                    // This replaces the ButterKnife listener on the row. hpbean is read when the
                    // row is tapped, so the latest Package_List reply is the one passed on.
                    myPackage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(SpTools.isUserLogin(getContext())){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("package", hpbean);
                                loadActivityNorm(MyPackageActivity.class, bundle);
                            }else{
                                loadActivityNorm(LoginActivity.class);
                            }

                        }
                    });


                } else {
                    tvBalance.setVisibility(View.GONE);
                    tvBuyBalance.setVisibility(View.VISIBLE);

                    myPackage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(SpTools.isUserLogin(getContext())){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("package", hpbean);
                                loadActivityNorm(HealthPackageInfoActivity.class,bundle);
                            }else{
                                loadActivityNorm(LoginActivity.class);
                            }

                        }
                    });

                }
                break;
            case Guwen_INTRODUCTION:
                // This uses the same 0, 40014 and other errcode handling as GET_USER_INFO. On
                // success the URL is stored for the introduction page opened from the adviser
                // block.
                GuwenIntroductionBean guwenIntroductionBean = gson.fromJson(returnObj.toString(), GuwenIntroductionBean.class);

                if (guwenIntroductionBean.getErrcode() == 0) {
                    guwen_introduction = guwenIntroductionBean.getUrl();

                } else if (guwenIntroductionBean.getErrcode() == 40014) {
                    Tools.clearSharePreferenceData(getActivity());
                } else {
                    Tools.toastInCenter(getActivity(), guwenIntroductionBean.getErrmsg());
                }

                break;

            case USER_HELP:
                // On success this stores the help page URL that the my_help row passes to
                // UserHelpMainActivity.
                HelpUrlBean helpUrlBean = gson.fromJson(returnObj.toString(), HelpUrlBean.class);

                if (helpUrlBean.getErrcode() == 0) {
                    help_url = helpUrlBean.getUrl();

                } else if (helpUrlBean.getErrcode() == 40014) {
                    Tools.clearSharePreferenceData(getActivity());
                } else {
                    Tools.toastInCenter(getActivity(), helpUrlBean.getErrmsg());
                }

                break;

            case Package_List:
                // The parsed bean is only stored. It is passed as "package" whenever the package
                // row or the adviser introduction opens.
                hpbean = gson.fromJson(returnObj.toString(),HealthPackageBean.class);
                break;

        }
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {

    }

    /**
     * 显示头像和用户名字
     */
    private void showHeadAndName(UserInfoBean userInfo) {
        // Only the first record in data is read. The icon URL and sex are saved to preferences
        // before anything is displayed.
        String icon_url = userInfo.getData().get(0).getIcon();
        String sex = userInfo.getData().get(0).getSex();

        SpTools.setString(getActivity(), "my_head_url", icon_url);//更新下登陆后的状态
        SpTools.setString(getActivity(), "key_sex", sex);//更新下登陆后的状态

        if (icon_url == null || icon_url.equals("")) {
            ivUserHead.setImageDrawable(sex.equals("男") ? getActivity().getResources().getDrawable(R.drawable.icon_male) : getActivity().getResources().getDrawable(R.drawable.icon_female));
            if (sex.equals("男")) {
                SpTools.setString(getActivity(), "my_head_url", "drawable://" + R.drawable.icon_male_no);//更新下登陆后的状态
            } else {
                SpTools.setString(getActivity(), "my_head_url", "drawable://" + R.drawable.icon_female_no);//更新下登陆后的状态
            }
        } else {
            // A non-empty icon is a path relative to UserServer.USER_PHOTO_HOST, so the host is
            // put in front of it before loading.
            ImageLoader.getInstance().displayImage(UserServer.USER_PHOTO_HOST + icon_url, ivUserHead, displayImageOptions);
        }

        String realname = userInfo.getData().get(0).getName();
        String username = SpTools.getString(getActivity(), "key_user_name", "");
        String phone = userInfo.getData().get(0).getTelephone();
        SpTools.setString(getActivity(), "key_real_name", realname);//更新下登陆后的状态
        SpTools.setString(getActivity(), "key_user_name", username);//更新下登陆后的状态
        SpTools.setString(getActivity(), "key_user_phone", phone);//更新下登陆后的状态

        // The greeting uses the first non-empty value among real name, stored user name and phone,
        // after the current time-period text and two spaces. If all three are empty, the previous
        // text stays.
        if (realname != null && !realname.equals("")) {
            tvUserName.setText(Tools.getCurTimePeriod(getActivity()) + "  " + realname);
        } else if (username != null && !username.equals("")) {
            tvUserName.setText(Tools.getCurTimePeriod(getActivity()) + "  " + username);
        } else if (phone != null && !phone.equals("")) {
            tvUserName.setText(Tools.getCurTimePeriod(getActivity()) + "  " + phone);
        }
    }

    /**
     * hasPackage is set only by the package reply, and it is read when the adviser introduction
     * page is opened.
     */
    private boolean hasPackage;
    private HealthPackageBean hpbean;
    /**
     * 显示专属顾问信息
     */
    private void showGuwenInfo(GuwenBean guwenBean) {

        final GuwenBean.Guwen data = guwenBean.getData();

        // With no adviser assigned, the block shows the introduction text and arrow. Tapping it
        // opens WebActivity with the introduction URL, from set to 8, the package bean and
        // hasPackage, all read at tap time.
        if (data == null) {
            // 没有顾问数据时显示顾问介绍，点击进入介绍页面
            guwenIntroduce.setVisibility(View.VISIBLE);
            guwenRightIcon.setVisibility(View.VISIBLE);
            guwenName.setVisibility(View.GONE);
            guwenHead.setVisibility(View.GONE);
            guwenBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SpTools.isUserLogin(getContext())) {
                        loadActivityNorm(LoginActivity.class);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(GUWEN_INTRODUCTION, guwen_introduction);
                        bundle.putInt("from", 8);
                        bundle.putSerializable("package",hpbean);
                        bundle.putBoolean("has_heath_package",hasPackage);
                        loadActivityNorm(WebActivity.class, bundle);
                    }
                }
            });

        } else {
            // With an adviser, the introduction pieces use INVISIBLE rather than GONE, so they
            // still take their space in the layout while the name and head show.
            guwenIntroduce.setVisibility(View.INVISIBLE);
            guwenRightIcon.setVisibility(View.INVISIBLE);
            guwenName.setVisibility(View.VISIBLE);
            guwenHead.setVisibility(View.VISIBLE);

            String image = data.getImage();
            if (image != null&&image.length()>0) {
                // The adviser's image and name are cached under keys ending in uid. For example,
                // uid "42" gives "adviser_icon42" and "adviser_name42".
                SpTools.setString(getActivity(), "adviser_icon" + uid, image);//更新下登陆后的状态
            }
            final String name = data.getName();
            if (name != null&&name.length()>0) {
                SpTools.setString(getActivity(), "adviser_name" + uid, name);//更新下登陆后的状态
            }

            int unread = data.getUnread();
            final String topic_id = data.getTopic_id();
            final String adviser_id = data.getAdviser_id();
            guwenName.setText(name);
            ImageLoader.getInstance().displayImage(image, guwenHead, displayImageOptions);

            // The badge here is set from the server's count. After that, adviser_chat broadcasts
            // raise it one step at a time.
            if (unread > 0) {
                guwenUnread.setVisibility(View.VISIBLE);
                guwenUnread.setText("" + unread);
            } else {
                guwenUnread.setVisibility(View.GONE);
            }
            guwenBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the hidden badge take effect before the login check, so the
                    // badge is cleared even when the tap only leads to login.
                    isClickGuwen = true;
                    guwenUnread.setVisibility(View.GONE);
                    Bundle arg = new Bundle();
                    arg.putString("topic_id", topic_id);
                    arg.putString("adviser_id", adviser_id);
                    arg.putString("name", name);
                    if (!SpTools.isUserLogin(getContext())) {
                        loadActivityNorm(LoginActivity.class);
                    } else {
                        loadActivityNorm(GuwenMsgActivity.class, arg);
                    }
                }
            });
        }
    }

    @Bind(R.id.tv_buy_balance)
    TextView tvBuyBalance;

    private void processHealthJson(UserHealthWithPackage jsonInfo) {
        Log.i("套餐", jsonInfo.toString());

        // A blank expiry string, after trimming, shows "未使用". Otherwise the first three "-"
        // separated parts are rebuilt with "到期" after them. For example, "a-b-c" becomes
        // "a-b-c到期".
        String time = jsonInfo.getData().getPackages().getExp_c();
        if (time.trim().equals("")) {
            tvBalance.setText("未使用");
        } else {
            String[] split = null;
            try {
                split = time.split("-");
                List<String> datetime = new ArrayList<>(Arrays.asList(split));
                // With fewer than three parts, get(2) throws and the catch shows the raw string.
                // With more than three parts, everything after the third is dropped.
                String year = datetime.get(0);
                String month = datetime.get(1);
                String day = datetime.get(2);
                String day1 = "" + year + "-" + month + "-" + day + "到期";
                tvBalance.setText(day1);
            } catch (Exception e) {
                e.printStackTrace();
                tvBalance.setText(time);
            }
        }
    }

    /**
     * This receiver is created when the field is initialised, so it already exists when
     * setLoginReceiver registers it. onDestroy clears it after unregistering.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("loginsuccess") || action.equals("loginout")) {
                // On login or logout, uid and the layout are refreshed first, then getData runs.
                // After a logout, getData's own login check leaves only the help request.
                uid = SpTools.getString(getActivity(), "key_user_id", "0");
                setLoginView(SpTools.isUserLogin(getActivity()));
                getData();
            } else if (action.equals("change_userinfo_success")) {
                getData();
            }
        }
    };
    private BroadcastReceiver msgCountReceiver;
    DisplayImageOptions displayImageOptions;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ImageLoader is a shared singleton, so this clears cached bitmaps for the whole app, not
        // just this screen.
        ImageLoader.getInstance().clearMemoryCache();
        // Both receivers were registered on the host activity, so they are unregistered there.
        // They are then nulled so a repeated call finds nothing left to remove.
        if (msgCountReceiver != null) {
            getActivity().unregisterReceiver(msgCountReceiver);
            msgCountReceiver = null;
        }
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }

        networkMonitor.stop();
    }

    @Override
    public void onConnected() {
        // A reconnect refetches only when logged in and either the user info or the adviser data
        // has never been parsed.
        if (SpTools.isUserLogin(getActivity()) && (userInfo == null || guwenBean == null)) {
            getData();
        }
    }

    @Override
    public void onDisconnected() {
        Tools.toastInCenter(getActivity(), R.string.net_error);
    }

    @Override
    public void onUploadSuccess() {
        // The new avatar's relative URL is read from the key_icon_url preference and shown with
        // the photo host in front, just as showHeadAndName does.
        String headUrl = SpTools.getString(getActivity(), "key_icon_url", "");
        ImageLoader.getInstance().displayImage(UserServer.USER_PHOTO_HOST + headUrl, ivUserHead, displayImageOptions);

    }

/**
 * This inner class needs the enclosing fragment's mPickPhoto, which onClick creates before
 * building the popup. The popup fills the screen and shows itself at the bottom of the given
 * parent.
 */
public class PopupWindows extends PopupWindow {

    public PopupWindows(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // A non-null background lets touches outside the window and the back key dismiss it,
        // together with focusable and outside-touchable.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //执行拍照操作
                mPickPhoto.takePhoto();
                dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mPickPhoto.pickPhoto();
                dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker is created here too, so results can be handled even when no avatar tap
        // created one in this instance.
        if (mPickPhoto == null) {
            mPickPhoto = new PickPhotoForFragment(this,ivUserHead);
        }
        switch (requestCode) {
            // Code 1 is a gallery pick whose URI goes to cropping. Code 2 is a camera shot read
            // from head_view.jpg in external storage, and only when that storage is mounted. Code
            // 3 is the crop result, which is set on the view and uploaded.
            case 1://图库选择

                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        mPickPhoto.startPhotoZoom(data.getData());
                    }
                }
                break;
            case 2://拍照选择

                if (resultCode == Activity.RESULT_OK && Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head_view.jpg");
                    mPickPhoto.startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case 3://截图后返回
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        mPickPhoto.setPicToView(data);
                        // Registering this fragment makes the picker call onUploadSuccess, which
                        // reloads the head image.
                        mPickPhoto.setUploadSuccessListener(this);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 传递给其他界面的Bundle键
     */
    public static final String GUWEN_INTRODUCTION = "guwen_introduction";
    public static final String HELP_URL = "help_url";
}
