/*
 * Runs the user-center screen. It binds the header, the balance, coupon and points tiles and the
 * action rows, sends each tap either to its target screen or to login, and shows what the
 * presenter fetches through the IUserCenterView callbacks. Login state is read from
 * PersonAppHolder.CacheData and kept current by two broadcast receivers and several EventBus
 * subscribers, which reset the view on logout or offline and request fresh data on login. initData
 * and setLoginView use views bound in initUI, so initView must run before onActivityCreated.
 * Avatar changes pass through onActivityResult and a PickPhotoForFragment helper. Inviting friends
 * fetches a link once and then opens a ShareSDK dialog whose callbacks come back through
 * handleMessage.
 */
package com.melmerio.m.melmerio.modular.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.mob.tools.utils.UIHandler;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthRecordNewActivity;
import com.melmerio.m.melmerio.modular.usercenter.MyIntegralActivity;
import com.melmerio.m.melmerio.modular.usercenter.myaccount.MyAccountActivity;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person.view.activity.index.healthadvise.GuwenMsgActivity;
import com.melmerio.person.view.activity.user.MyCollectZixunActivity;
import com.melmerio.person.view.activity.user.help.UserHelpMainActivity;
import com.melmerio.person.view.activity.user.setting.SettingActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.HelpUrlBean;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.FinishActivityResp;
import com.melmerio.person_comm_library.model.event.RefreshHeadIconEvent;
import com.melmerio.person_comm_library.model.event.RefreshLoginNameEvent;
import com.melmerio.person_comm_library.model.event.RefreshUserGuwenResp;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.cmdoc.MyCmYuyueListActivity;
import com.melmerio.person_comm_library.view.userinfo.PickPhotoForFragment;
import com.melmerio.person_comm_library.view.userinfo.RedEnvelopesActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;
import com.melmerio.person_comm_library.view.videoplay.HealthServiceCardActivity;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseFragment<String, UserCenterPresenter> implements
        PickPhotoForFragment.UploadSuccessListener, View.OnClickListener, UserCenterContract.IUserCenterView, Handler.Callback {
    /**
     * Bundle key under which the cached help URL is passed to UserHelpMainActivity.
     */
    public static final String HELP_URL = "help_url";
    private View mFlCompleteInfo;
    private String mHelpUrl;
    /**
     * Balance and the three package counts are copied from the last package response and forwarded
     * to MyAccountActivity. They stay null and 0 until getUserPackageSuccess has run once.
     */
    private String mMyBalance;
    private int mPackageA;
    private int mPackageB;
    private int mPackageC;
    private String mHomeDoctorCard;
    private String mHomeDoctorCardUrl;
    /**
     * Set true when the consultant chat is opened, and cleared in onResume while logged in. The
     * adviser_chat branch of mMsgCountReceiver reads it.
     */
    private boolean mIsConsultantClick = false;
    /**
     * Filled from the login broadcast extra or a FinishActivityResp event. showHeadAndName
     * consumes it once to open the profile screen.
     */
    private boolean mIsFromRegister;
    private boolean hastToast = true;
    /**
     * Topic id of the last consultant shown, taken from the response in showConsultantInfo.
     */
    private String mTopicId = null;
    private boolean mIsLogin;
    private String mUid;
    private View mTvGuwen;
    /**
     * Kept in a field so getConsultantSuccess can reattach it after getConsultantError has swapped
     * in its fallback listener.
     */
    private View.OnClickListener mGuwenClickListener;
    private CircleImageView mIvUserAvatar;
    private TextView mTvUserName;
    private TextView mTvNoLogin;
    private FrameLayout mRlConsultant;
    private ScrollView mScrollView;

    //余额
    private TextView mTvBalanceYue;
    //红包
    private TextView mTvCouponNum;
    //积分
    private TextView mTvJifen;

    private BroadcastReceiver mMsgCountReceiver;
    /**
     * The consultant from the last successful fetch. It is null before any fetch and after login,
     * logout or offline. A null value or an empty name makes the consultant button show a toast
     * instead of opening chat.
     */
    GuwenBean guwenResp;

    /**
     * Shared with the presenter through getLoginSuccess and setLoginSuccess. This fragment sets it
     * false when a consultant loads and true whenever the user ends up logged out.
     */
    private boolean loginSuccess = true;
    /**
     * Created lazily in onActivityResult and reused for every later crop and upload.
     */
    private PickPhotoForFragment mPickPhoto;
    /**
     * Built on the first share and reused, so its platform listener is attached only once.
     */
    private ShareAlertDialog mShareDialog;

    /**
     * Raw user-info list. Only element 0 is ever read: for the header, and for the
     * recommend-number check on the invite row.
     */
    private List<UserInfoResp> mUserInfo;
    private boolean mIsResume;
    /**
     * Cached invite link. When it is empty, an invite tap calls getCode first. Login changes clear
     * it so the next account fetches its own link.
     */
    private String mInviteUrl;
    private HealthPackageBean mHealthPackage;

    private AlertDialog mPerfectInfoDialog;
    String mConsultantIntroductionUrl;
    //优惠券数量
    private String mTotalCoupon;
    /**
     * Coupon page URL from the package response, handed to RedEnvelopesActivity by the coupon row.
     */
    private String mTotalCouponUrl;
    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public boolean homeAsUpEnabledBar() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.user_center);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_user_fragment;
    }

    @Override
    public void initView(View inflate) {
        ShareSDK.initSDK(getActivity());
        initUI(inflate);
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadSuccess(String s) {
    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so every result of a mPresenter call comes
        // back through one of the IUserCenterView callbacks below.
        mPresenter = new UserCenterPresenter(this);
    }

    /**
     * Binds the views and makes this fragment the click handler for each tappable row. Any id
     * added here needs a matching case in onClick, or its taps fall through to default and do
     * nothing.
     */
    private void initUI(View view) {
        mIvUserAvatar = (CircleImageView) view.findViewById(R.id.iv_user_head);
        mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        mTvNoLogin = (TextView) view.findViewById(R.id.tv_no_login);
        mRlConsultant = (FrameLayout) view.findViewById(R.id.guwen_block);
        mScrollView = (ScrollView) view.findViewById(R.id.content_view);
        // The id decides which widget each tile field drives. mTvBalanceYue is the view with id
        // user_info_icon, mTvCouponNum is user_account_icon, and mTvJifen is health_doc.
        mTvBalanceYue = (TextView) view.findViewById(R.id.user_info_icon);
        mTvCouponNum = (TextView) view.findViewById(R.id.user_account_icon);
        mTvJifen = (TextView) view.findViewById(R.id.health_doc);
        mTvGuwen = view.findViewById(R.id.tv_guwen_float);
        mFlCompleteInfo = view.findViewById(R.id.fl_complete_info);

        view.findViewById(R.id.iv_user_head).setOnClickListener(this);
        view.findViewById(R.id.tv_no_login).setOnClickListener(this);
        view.findViewById(R.id.user_account_lay).setOnClickListener(this);
        view.findViewById(R.id.my_collect).setOnClickListener(this);
        view.findViewById(R.id.lay_invite).setOnClickListener(this);
        view.findViewById(R.id.my_help).setOnClickListener(this);
        view.findViewById(R.id.my_set).setOnClickListener(this);
        view.findViewById(R.id.rl_home_doctor_card).setOnClickListener(this);
        view.findViewById(R.id.ll_health_doc).setOnClickListener(this);//我的积分
        view.findViewById(R.id.ll_home_doctor_card).setOnClickListener(this);//我的优惠
        view.findViewById(R.id.my_order).setOnClickListener(this);//我的订单
        view.findViewById(R.id.ll_cm_yuyue).setOnClickListener(this);//云门诊预约

        mRlConsultant.setOnClickListener(this);
        mTvGuwen.setOnClickListener(this);
        mFlCompleteInfo.setOnClickListener(this);

        // This listener replaces the one set on mTvGuwen just above, so taps on the consultant
        // button are handled here and never reach onClick. getConsultantError can replace it
        // again, and getConsultantSuccess puts it back.
        mTvGuwen.setOnClickListener(mGuwenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that comes too soon after the first is dropped, so chat is not
                // opened twice.
                boolean isDouble = Tools.isDoubleClick();
                if (isDouble)
                    return;
                if (PersonAppHolder.CacheData.isLogin()) {
                    //登录后判断是不是系统正常没有返回guwan消息 没有 就提示暂无健康顾问
                    if (guwenResp == null || !StringUtil.isNotEmpty(guwenResp.getName())) {
                        if (!SystemManageUtil.checkNetWorkStatue(UserCenterFragment.this.getContext())) {
                            ToastUtil.shortShow("网络请求失败,无法问诊顾问");
                        } else {
                            ToastUtil.shortShow("暂无健康顾问");
                        }
                        return;
                    }
                    mIsConsultantClick = true;
                    Bundle arg = new Bundle();
                    // Topic id, adviser id and name identify the conversation for
                    // GuwenMsgActivity. It is launched on the host activity with request code 272.
                    arg.putString("topic_id", guwenResp.getTopic_id());
                    arg.putString("adviser_id", guwenResp.getAdviser_id());
                    arg.putString("name", guwenResp.getName());
                    if (PersonAppHolder.CacheData.isLogin()) {
                        IntentUtil.startActivityForResult((Activity) getContext(), new Intent(getContext(), GuwenMsgActivity.class).putExtras(arg
                        ), 272);
                    } else {
                        IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                    }
                } else {
                    //手动登录
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The login state and uid are captured here. mIsLogin is refreshed on every click.
        // mUid is refreshed when a consultant is shown and keys the stored consultant name and
        // icon.
        mIsLogin = PersonAppHolder.CacheData.isLogin();
        mUid = PersonAppHolder.CacheData.getUid();
        // initData registers the message receiver only when the user is logged in.
        // setLoginReceiver runs in every case, so a later login can still refresh this screen.
        initData();
        setLoginReceiver();
    }

    /**
     * Shows the header for the current login state. When logged in, it also requests data and
     * registers mMsgCountReceiver for the message, adviser-chat and offline actions. When logged
     * out, nothing is registered here, and a later login through mLoginReceiver does not register
     * this receiver either.
     */
    private void initData() {
        setLoginView(mIsLogin);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("msg_arrived");
        intentFilter.addAction("adviser_chat");
        //注册推送消息通道
        intentFilter.addAction("com.melmerio.m.offline");
        if (mIsLogin) {
            getData();
            // The receiver object is reused if one already exists, so there is at most one
            // instance to unregister in onDestroy.
            if (mMsgCountReceiver == null) {
                mMsgCountReceiver = new BroadcastReceiver() {
                    private String id;

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // On the offline action this receiver only resets the header.
                        // mLoginReceiver hears the same action and does the fuller reset of tiles
                        // and cached state.
                        if (intent.getAction().equals("com.melmerio.m.offline")) {
                            setLoginView(false);
                        } else if (intent.getAction().equals("adviser_chat")) {
                            if (mIsConsultantClick) {
                            }
                        }
                    }
                };
            }
            // It is registered on the host activity, and onDestroy unregisters it there.
            // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                getActivity().registerReceiver(mMsgCountReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(mMsgCountReceiver, intentFilter);
            }
        }
    }

    /**
     * Each resume re-fetches the package tiles when logged in and clears mIsConsultantClick, so
     * returning from the consultant chat starts clean. The help URL is fetched whether or not the
     * user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsResume = true;
        if (PersonAppHolder.CacheData.isLogin()) {
            mPresenter.getUserPackage();
            mIsConsultantClick = false;
        }
        mPresenter.getUserHelp();

    }

    /**
     * Caches the package response for the account screen and fills in the tiles. An empty balance
     * shows "0.00" and empty points show "0". For example, a balance of "" with points "120"
     * displays 0.00 and 120.
     */
    @Override
    public void getUserPackageSuccess(PackageInfoResp resp) {
        String balance = resp.getBanlance();//余额
        String jifen = resp.getTotal_point();
        int apply_A = resp.getPackages().getApply_A();
        int apply_B = resp.getPackages().getApply_B();
        int apply_C = resp.getPackages().getApply_C();
        mMyBalance = balance;
        mPackageA = apply_A;
        mPackageB = apply_B;
        mPackageC = apply_C;
        mHomeDoctorCard = resp.getHome_doctor_card();
        // String form of the coupon count, sent as key_total_coupon. Concatenating with "" turns a
        // count of 3 into "3".
        mTotalCoupon = "" + resp.getTotal_coupon();
        mHomeDoctorCardUrl = resp.getHome_doctor_card_url();
        mTotalCouponUrl = resp.getTotal_coupon_url();
        //设置板块信息
        mTvCouponNum.setText("" + resp.getTotal_coupon());
        mTvBalanceYue.setText(StringUtil.isNotEmpty(balance) ? balance : "0.00");
        mTvJifen.setText(StringUtil.isNotEmpty(jifen) ? jifen : "0");
    }

    @Override
    public void getUserHelpSuccess(HelpUrlBean helpUrlBean) {
        // Until this arrives, mHelpUrl is null, and the help row passes that null on.
        mHelpUrl = helpUrlBean.getUrl();
    }

    @Override
    public void getCarReportSuccess(String url) {
    }

    @Override
    public void getUserInfoSuccess(List<UserInfoResp> userInfoResp) {
        // Keeps the list for the invite check before rendering. showHeadAndName also copies
        // element 0 into CacheData.
        mUserInfo = userInfoResp;
        showHeadAndName(userInfoResp);
    }

    @Override
    public void getAdviserIntroductionSuccess(String url) {
        mConsultantIntroductionUrl = url;
    }

    /**
     * Stores the consultant and saves its name and icon per user. It then reattaches the main
     * listener, in case getConsultantError had replaced it, and makes the button visible.
     */
    @Override
    public void getConsultantSuccess(GuwenBean guwenBean) {
        hideWaitDialog();
        loginSuccess = false;
        guwenResp = guwenBean;
        showConsultantInfo(guwenBean);
        mTvGuwen.setOnClickListener(mGuwenClickListener);
        mTvGuwen.setVisibility(View.VISIBLE);
    }

    /**
     * Only when the cached user info says the account has a consultant does the button get a
     * fallback listener. Logged-out users are sent to login, and logged-in users see a toast only
     * when offline. If the cached info says there is no consultant, the current listener stays.
     */
    @Override
    public void getConsultantError() {
        //判断有无健康顾问
        if (PersonAppHolder.CacheData.getUserInfoResp() != null && PersonAppHolder.CacheData.getUserInfoResp().isHasGuwen()) {
            mTvGuwen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isDouble = Tools.isDoubleClick();
                    if (isDouble)
                        return;
                    // 如果没有成功获取到顾问 但是后台说有顾问
                    if (!mIsLogin) {
                        IntentUtil.startActivity(UserCenterFragment.this.getContext(), new Intent(UserCenterFragment.this.getContext(), LoginActivity.class));
                    } else {
                        if (!SystemManageUtil.checkNetWorkStatue(UserCenterFragment.this.getContext())) {
                            ToastUtil.shortShow("网络请求失败,无法问诊顾问");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getConsultantUnreadMsgSuccess(GuwenBean guwenBean) {
        if (guwenBean != null) {
            guwenBean.getUnread();
        }
    }

    @Override
    public void getHealthPackageSuccess(HealthPackageBean healthPackageBean) {
        mHealthPackage = healthPackageBean;
    }

    /**
     * The presenter reads and writes loginSuccess through this pair of methods.
     */
    @Override
    public boolean getLoginSuccess() {
        return loginSuccess;
    }

    @Override
    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    /**
     * Caching the code as the invite URL means later invite taps skip the request and go straight
     * to oneKeyShare.
     */
    @Override
    public void getCodeSuccess(String code) {
        mInviteUrl = code;
        oneKeyShare();
    }

    /**
     * Only the package request is guarded by login here. Callers handle the header and the other
     * data themselves.
     */
    private void getPackageData() {
        if (PersonAppHolder.CacheData.isLogin()) {
            mPresenter.getUserPackage();
        }
    }

    /**
     * Unlike mMsgCountReceiver, this receiver is registered on getContext(). onDestroy unregisters
     * it from that same context, and it is registered whatever the login state.
     */
    private void setLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        intentFilter.addAction("change_userinfo_success");
        intentFilter.addAction("com.melmerio.m.offline");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(mLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mLoginReceiver, intentFilter);
        }
    }

    /**
     * The logged-in case only switches visibility; the name and avatar wait for
     * getUserInfoSuccess. The logged-out case resets the avatar to the default, clears the name
     * and zeroes balance and coupons. It leaves points alone, so callers zero mTvJifen themselves.
     */
    private void setLoginView(boolean isLogin) {
        if (isLogin) {
            mTvUserName.setVisibility(View.VISIBLE);
            mTvNoLogin.setVisibility(View.GONE);
        } else {
            mIvUserAvatar.setImageDrawable(AppHolder.getApplicationContext().getResources().getDrawable(R.mipmap.user_default_new_head));
            mTvUserName.setVisibility(View.GONE);
            mTvNoLogin.setVisibility(View.VISIBLE);
            mTvUserName.setText("");
            mTvBalanceYue.setText("0.00");
            mTvCouponNum.setText("0");
        }
    }

    /**
     * When logged in, requests the report and user info. The adviser introduction is requested
     * only when the cached user info is missing or says there is no consultant. When logged out,
     * zeroes the coupon and points tiles. The help URL is requested in both cases.
     */
    private void getData() {
        if (PersonAppHolder.CacheData.isLogin()) {
            mPresenter.getCarReport();//获取体检报告
            mPresenter.getUserInfo();
            //是否已经拥有专属顾问
            if (PersonAppHolder.CacheData.getUserInfoResp() == null || !PersonAppHolder.CacheData.getUserInfoResp().isHasGuwen()) {
                mPresenter.getAdviserIntroduction();
            }
        } else {
            mTvCouponNum.setText("0");
            mTvJifen.setText("0");
        }

        mPresenter.getUserHelp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventGuwen(GuwenBean msg) {
        //暂不处理
    }

    /**
     * Reacts to login-related broadcasts sent within this app. Login and logout both rebuild the
     * screen from the current CacheData state. They also drop the cached invite link and
     * consultant, so the next account fetches its own.
     */
    private BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loginsuccess") || intent.getAction().equals("loginout")) {
                // The extra is read on logout too, where it normally falls back to false. When
                // true, it makes the next showHeadAndName open the profile screen.
                mIsFromRegister = intent.getBooleanExtra("linsi_content_1", false);
                setLoginView(PersonAppHolder.CacheData.isLogin());
                getPackageData();
                getData();
                mInviteUrl = "";
                guwenResp = null;
                if (!PersonAppHolder.CacheData.isLogin()) {
                    // loginSuccess goes back to true only when the broadcast left the user logged
                    // out.
                    loginSuccess = true;
                }
                if (intent.getAction().equals("loginout")) {
                    // Only logout hides the consultant button. After a login it stays as it was
                    // until getConsultantSuccess shows it.
                    mIsResume = false;
                    mTvGuwen.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals("change_userinfo_success")) {
                getData();
            } else if (intent.getAction().equals("com.melmerio.m.offline")) {
                // Offline does the same reset as logout and also zeroes the points tile. It
                // requests no data, since the session is gone.
                setLoginView(false);
                mTvBalanceYue.setText("0.00");
                mTvCouponNum.setText("0");
                mTvJifen.setText("0");

                loginSuccess = true;
                mInviteUrl = "";
                guwenResp = null;
                mIsResume = false;
                mTvGuwen.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered guard keeps the unregister paired with the single register in initView.
        // ShareSDK is stopped to match the initSDK call made there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ShareSDK.stopSDK(getActivity());
    }

    /**
     * Drops double taps, then re-reads the login state so every row sees it as it is now. Most
     * rows open their screen when logged in and LoginActivity otherwise. tv_no_login, my_help and
     * my_set do no login check.
     */
    @Override
    public void onClick(View view) {
        boolean isDouble = Tools.isDoubleClick();
        if (isDouble) {
            return;
        }

        mIsLogin = PersonAppHolder.CacheData.isLogin();
        switch (view.getId()) {
            case R.id.guwen_block:
                if (mIsLogin) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), HealthRecordNewActivity.class));
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.tv_no_login:
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.user_account_lay:
                if (mIsLogin) {
                    // The extras are the values cached by getUserPackageSuccess. If that response
                    // has not arrived yet, the strings are null and the counts 0.
                    Bundle send = new Bundle();
                    send.putString("myBalance", mMyBalance);
                    send.putInt("packageA", mPackageA);
                    send.putInt("packageB", mPackageB);
                    send.putInt("packageC", mPackageC);
                    send.putString("key_home_doctor_card", mHomeDoctorCard);
                    send.putString("key_total_coupon", mTotalCoupon);
                    send.putString("key_home_doctor_card_url", mHomeDoctorCardUrl);
                    send.putString("key_total_coupon_url", mTotalCouponUrl);
                    IntentUtil.startActivity(getActivity(), new Intent(getActivity(), MyAccountActivity.class).putExtras(send));
                } else {
                    //手动登录
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.my_collect:
                if (mIsLogin) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), MyCollectZixunActivity.class));
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.lay_invite:
                if (mIsLogin) {
                    // The invite goes ahead only when the first user-info entry has a non-empty
                    // recommend number; otherwise the tap does nothing. The first successful tap
                    // fetches the link through getCode, whose callback opens the share dialog.
                    // Later taps reuse mInviteUrl.
                    if (mUserInfo != null && mUserInfo.size() > 0) {
                        if (mUserInfo.get(0) != null && !mUserInfo.get(0).getRecommendNo().equals("")) {
                            if (StringUtil.isEmpty(mInviteUrl)) {
                                    /* 调用接口 */
                                mPresenter.getCode();
                            } else {
                                oneKeyShare();
                            }
                        }
                    }
                } else {
                    // The analytics event is recorded only on the logged-out path, just before
                    // login opens.
                    TCAgent.onEvent(getActivity(), "邀请好友");
                    //手动登录
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.my_help://我的帮助反馈
                Bundle bundle = new Bundle();
                bundle.putString(HELP_URL, mHelpUrl);
                IntentUtil.startActivity(getContext(), new Intent(getContext(), UserHelpMainActivity.class).putExtras(bundle));
                break;

            case R.id.my_set:
                IntentUtil.startActivity(getContext(), new Intent(getContext(), SettingActivity.class));
                break;

            case R.id.iv_user_head://用户头像
                if (mIsLogin) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), UserInfoActivity.class));
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.rl_home_doctor_card://家庭医生
                if (mIsLogin) {
                    Bundle cardBundle = new Bundle();
                    cardBundle.putInt("from", 17);
                    // The card screen gets from=17 with the fixed card URL from ServiceURL. The
                    // coupon row below sends from=18 with the URL from the last package response.
                    cardBundle.putString("from_index_packet_url", ServiceURL.HOME_DOCTOR_CARD_URL);
                    Intent cardIntent = new Intent(getActivity(), HealthServiceCardActivity.class);
                    cardIntent.putExtras(cardBundle);
                    IntentUtil.startActivity(getActivity(), cardIntent);
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.ll_home_doctor_card://优惠券
                if (mIsLogin) {
                    Bundle couponBundle = new Bundle();
                    couponBundle.putInt("from", 18);
                    couponBundle.putString("from_index_packet_url", mTotalCouponUrl);
                    Intent couponIntent = new Intent(getContext(), RedEnvelopesActivity.class);
                    couponIntent.putExtras(couponBundle);
                    IntentUtil.startActivity(getContext(), couponIntent);
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.ll_health_doc:
                if (mIsLogin) {
                    // The points screen receives the text currently on the tile, such as "0" when
                    // the package response had no points.
                    IntentUtil.startActivity(getActivity(), new Intent(getActivity(), MyIntegralActivity.class).putExtra("linsi_content", mTvJifen.getText().toString()));
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.my_order:
                if (mIsLogin) {
                    // The mobile number comes from the cached user info, so the tap does nothing
                    // until that info exists. A stored CENTER_MALL_URL takes priority and gets uid
                    // and mobile appended with "&". Otherwise the URL is built from SAAS_MALL_URL:
                    // for uid 42 it ends in #/me?uid=42&mobile= followed by the mobile.
                    if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
                        String url = YytAppConfig.ServerUrl.SAAS_MALL_URL + "#/me?uid=" + PersonAppHolder.CacheData.getUid()
                                + "&mobile=" + PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                        String home_url = SharedPreUtil.getString(PersonConstant.CENTER_MALL_URL);
                        if (StringUtil.isNotEmpty(home_url)) {
                            home_url += "&uid=" + PersonAppHolder.CacheData.getUid() + "&mobile="
                                    + PersonAppHolder.CacheData.getUserInfoResp().getMobile();
                            LogUtil.e("=======WEBMALL_home", home_url);
                            IntentUtil.startActivity(getActivity(), MallWebAcivity.actionToActivity(getActivity(), "健康商城", home_url));
                        } else {
                            LogUtil.e("=======WEBMALL", url);
                            IntentUtil.startActivity(getActivity(), MallWebAcivity.actionToActivity(getActivity(), "健康商城", url));
                        }

                    }
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.ll_cm_yuyue:
                if (mIsLogin) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), MyCmYuyueListActivity.class));
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.fl_complete_info:
                //完善个人信息
                if (mIsLogin) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), UserInfoActivity.class));
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs when the fragment is shown or hidden. The help URL is refreshed whenever the uid is
     * non-empty. The unread count is requested only when the fragment becomes visible with a user
     * logged in. The try also wraps the super call, so an exception such as a null uid is printed
     * instead of thrown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            if (!PersonAppHolder.CacheData.getUid().equals("")) {
                mPresenter.getUserHelp();
            }
            if (!hidden) {
                if (PersonAppHolder.CacheData.isLogin()) {
                    mPresenter.getConsultantUnreadMsg();

                }
            }
            super.onHiddenChanged(hidden);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only the first entry of the list. It caches that entry in CacheData and saves the head
     * URL, sex, real name and phone to shared preferences.
     */
    private void showHeadAndName(List<UserInfoResp> userInfo) {
        PersonAppHolder.CacheData.setUserInfoResp(userInfo.get(0));
        String icon_url = userInfo.get(0).getIcon();
        String sex = userInfo.get(0).getSex();
        SharedPreUtil.setString(getActivity(), "my_head_url", icon_url);
        SharedPreUtil.setString(getActivity(), "key_sex", sex);
        if (icon_url != null && !icon_url.equals("")) {
            GlideImageLoaderUtil.displayDefalutImageUser(getContext(),
                    PersonAppHolder.CacheData.getUserInfoHeadPicUrl(icon_url),
                    mIvUserAvatar);
        } else {
            mIvUserAvatar.setImageDrawable("男".equals(sex) ? getActivity().getResources().getDrawable(R.drawable.icon_male)
                    : getActivity().getResources().getDrawable(R.drawable.icon_female));
            if ("男".equals(sex)) {
                SharedPreUtil.setString(getActivity(), "my_head_url", "drawable://2130838099");
            } else {
                SharedPreUtil.setString(getActivity(), "my_head_url", "drawable://2130838096");
            }
        }
        String realName = userInfo.get(0).getName();
        String username = userInfo.get(0).getLogin_name();
        String phone = userInfo.get(0).getTelephone();
        SharedPreUtil.setString(getActivity(), "key_real_name", realName);
        // The username is also written into the cached login response, which
        // onMsgEventRefreshLoginName reads back later.
        PersonAppHolder.CacheData.getLoginResp().setUsername(username);
        SharedPreUtil.setString(getActivity(), "key_user_phone", phone);

        //优先：用户名     其次：真实姓名    最后：电话
        if (StringUtil.isNotEmpty(username)) {
            mTvUserName.setText(username);
        } else if (StringUtil.isNotEmpty(realName)) {
            mTvUserName.setText(realName);
        } else if (StringUtil.isNotEmpty(phone)) {
            mTvUserName.setText(phone);
        }

        //判断用户信息是否完整
        if (!checkUserInfo(userInfo.get(0))) {
            mFlCompleteInfo.setVisibility(View.VISIBLE);
        } else {
            mFlCompleteInfo.setVisibility(View.GONE);
        }

        //如果从 注册页关闭调转过来 则跳入个人信息页
        LogUtil.e("===========onMsgEventFinish1", mIsFromRegister + "");
        if (mIsFromRegister) {
            // The flag is cleared before launching, so a later user-info refresh does not open the
            // profile screen again.
            mIsFromRegister = false;
            IntentUtil.startActivity(getActivity(), new Intent(getActivity(), UserInfoActivity.class));
        }

    }

    private String getCurTimePeriod(Context mContext) {
        Date date = new Date();
        int mHour = date.getHours();
        if (mHour >= 0 && mHour < 5) {//凌晨
            return mContext.getResources().getString(R.string.befor_dawn);
        } else if (mHour >= 5 && mHour < 9) {//早晨
            return mContext.getResources().getString(R.string.early_morning);
        } else if (mHour >= 9 && mHour < 12) {//上午
            return mContext.getResources().getString(R.string.morning);
        } else if (mHour >= 12 && mHour < 14) {//中午
            return mContext.getResources().getString(R.string.noon);
        } else if (mHour >= 14 && mHour < 17) {//下午
            return mContext.getResources().getString(R.string.afternoon);
        } else if (mHour >= 17 && mHour < 19) {//傍晚
            return mContext.getResources().getString(R.string.evening);
        } else if (mHour >= 19 && mHour < 22) {//晚上
            return mContext.getResources().getString(R.string.night);
        } else if (mHour >= 22 && mHour < 24) {//深夜
            return mContext.getResources().getString(R.string.late_night);
        } else {
            return mContext.getResources().getString(R.string.hello);
        }

    }

    /**
     * Refreshes mUid, then saves the icon and name under keys suffixed with it. For uid 42, the
     * name goes under adviser_name42, so each account keeps its own consultant. Empty values leave
     * whatever was stored before.
     */
    private void showConsultantInfo(GuwenBean data) {
        if (data != null) {
            mUid = PersonAppHolder.CacheData.getUid();
            String image = data.getImage();
            if (image != null && image.length() > 0) {
                SharedPreUtil.setString(getActivity(), "adviser_icon" + mUid, image);
            }
            String name = data.getName();
            if (name != null && name.length() > 0) {
                SharedPreUtil.setString(getActivity(), "adviser_name" + mUid, name);
            }
            data.getUnread();
            mTopicId = data.getTopic_id();
            data.getAdviser_id();
        }
    }

    private void handleUserPackageResult(PackageInfoResp jsonInfo) {
        LogUtil.d("套餐", jsonInfo.toString());
        String time = jsonInfo.getPackages().getExp_c();

        if (!time.trim().equals("")) {
            try {
                String[] str = time.split("-");
                List<String> list = new ArrayList<>(Arrays.asList(str));
                String year = list.get(0);
                String month = list.get(1);
                String day = list.get(2);
                String s = year + "-" + month + "-" + day + "到期";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each receiver is unregistered from the same object it was registered on, then set to null so
     * it cannot be unregistered twice. The try keeps an unregister failure from breaking teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsResume = false;
        try {
            if (mMsgCountReceiver != null) {
                getActivity().unregisterReceiver(mMsgCountReceiver);
                mMsgCountReceiver = null;
            }
            if (mLoginReceiver != null) {
                getContext().unregisterReceiver(mLoginReceiver);
                mLoginReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择头像来源的弹窗
     */
    private class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set because PopupWindow needs one before
            // setOutsideTouchable can dismiss on outside touches on older platform versions.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setText("拍照");
            bt2.setText("从相册中选取");
            bt3.setText("取消");
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPickPhoto.takePhoto();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPickPhoto.pickPhoto();
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Shows the cropped local file from uritempFile at once. It then copies the uploaded path
     * saved under key_icon_url into the cached user info, and reloads the avatar from the server
     * URL over the local bitmap. If the file cannot be opened, the bitmap stays null.
     */
    @Override
    public void onUploadSuccess() {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = getActivity().getContentResolver().openInputStream(mPickPhoto.uritempFile);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        mIvUserAvatar.setImageBitmap(bitmap);
        String headUrl = SharedPreUtil.getString(getActivity(), "key_icon_url", "");
        PersonAppHolder.CacheData.getUserInfoResp().setIcon(headUrl);

        GlideImageLoaderUtil.displayDefalutImageUser(getContext(), ServiceURL.Net_SERVICEURL + headUrl, mIvUserAvatar);
    }

    /**
     * Closing may fail. The error is printed, not thrown, so callers can use this from finally
     * blocks.
     */
    private void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles avatar results by request code. 1 is a gallery pick, cropped from the returned Uri.
     * 2 is a camera shot, read from head_view.jpg on external storage and then cropped. 3 is the
     * crop result, decoded and shown, after which this fragment becomes the upload listener. Both
     * crop requests pass 150 to startPhotoZoom.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper is created before the switch so every case can use it, even on the first
        // result after a restart.
        if (mPickPhoto == null) {
            mPickPhoto = new PickPhotoForFragment(this, mIvUserAvatar);
        }

        switch (requestCode) {
            // 如果是直接从相册获取  取出的图片是原图,所以需要先压缩图片
            case 1:
                // 发送裁剪照片的请求
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mPickPhoto.startPhotoZoom(data.getData(), 150);
                }
                break;
            // 如果是调用相机拍照时 则  用Android自带的图片裁切功能 进行裁切
            case 2:
                // The camera file is read only when external storage is mounted. Otherwise the
                // photo is silently skipped.
                if (resultCode == Activity.RESULT_OK && Environment.getExternalStorageState()
                        .equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head_view.jpg");
                    mPickPhoto.startPhotoZoom(Uri.fromFile(temp), 150);
                }
                break;
            // 发送照片给服务器
            case 3:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 在这里我们的Bitmap图片需要转化成本地位图给用户进行展示
                    Bitmap bitmap = null;
                    InputStream in = null;
                    try {
                        in = getActivity().getContentResolver().openInputStream(mPickPhoto.uritempFile);
                        bitmap = BitmapFactory.decodeStream(in);
                        mPickPhoto.setPicToView(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(in);
                    }
                    //给服务器上传图片
                    mPickPhoto.setUploadSuccessListener(this);
                }
                break;
        }
        // super runs after the avatar handling, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * what == 1 marks a share error and shows a toast. Success messages leave what at its default
     * 0, just like cancel, so every message dismisses the dialog and only errors add the toast.
     * Returning false leaves further handling to the sender.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            //分享失败
            Toast.makeText(getActivity(), R.string.share_fail, Toast.LENGTH_SHORT).show();
        }
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventFinish(FinishActivityResp msg) {
        LogUtil.e("===========onMsgEventFinish", msg.isFromRegister() + "");
        mIsFromRegister = msg.isFromRegister();
        setLoginView(PersonAppHolder.CacheData.isLogin());
        getPackageData();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventRefreshGuwen(RefreshUserGuwenResp msg) {
        /* 调用接口 */
        mPresenter.getConsultant();
        mPresenter.getAdviserIntroduction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventRefreshLoginName(RefreshLoginNameEvent msg) {
        if (PersonAppHolder.CacheData.isLogin()) {
            // The name comes from the cached login response, which showHeadAndName updates.
            mTvUserName.setText(PersonAppHolder.CacheData.getLoginResp().getUsername());
        }
    }

    // 刷新头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHeadEvent(RefreshHeadIconEvent event) {
        // A non-empty URL in the event wins. Otherwise the path saved under key_icon_url is used.
        // Either one is resolved through getUserInfoHeadPicUrl before Glide loads it.
        String url = "";
        if (StringUtil.isNotEmpty(event.getUrl())) {
            url = event.getUrl();
        } else {
            url = SharedPreUtil.getString("key_icon_url", "");
        }
        LogUtil.e(TAG, url);
        GlideImageLoaderUtil.displayDefalutImageUser(getContext(),
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(url), mIvUserAvatar);
    }

    /**
     * The creation time is added as the v parameter, so each fragment instance requests a
     * different URL for the share image.
     */
    private String mImageUrl = "http://share.example/dist/img/share_icon.png?v=" + System.currentTimeMillis();

    /**
     * The dialog and its listener are built once. Each call rebuilds the share model with the
     * current mInviteUrl and shows the dialog only if it is not already showing. Every listener
     * callback hands a Message to UIHandler with this fragment as the callback, so the result ends
     * up in handleMessage.
     */
    private void oneKeyShare() {
        if (mShareDialog == null) {
            mShareDialog = new ShareAlertDialog(getActivity(), ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
            //构造分享监听对象
            mShareDialog.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //这里只能判断是否执行了分享代码，不能确保用户全真正完成了分享动作
                    Message msg = Message.obtain();
                    // Success fills arg1, arg2 and obj but leaves what at 0, so handleMessage
                    // treats it like a cancel and just dismisses.
                    msg.arg1 = 1;
                    msg.arg2 = i;
                    msg.obj = platform;

                    UIHandler.sendMessage(msg, UserCenterFragment.this);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //分享失败回调
                    Message msg = Message.obtain();
                    msg.what = 1;

                    UIHandler.sendMessage(msg, UserCenterFragment.this);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //取消回调
                    Message msg = Message.obtain();
                    msg.what = 0;

                    UIHandler.sendMessage(msg, UserCenterFragment.this);
                }
            });
        }
        ShareModel model = new ShareModel();
        String text = "康途，通过互联网让您更方便快捷的获得优质的医疗服务。";
        String title = "康途";
        model.setImageUrl(mImageUrl);
        model.setText(text);
        model.setTitle(title);
        model.setUrl(mInviteUrl);
        mShareDialog.initShareParams(model);
        if (!mShareDialog.isShowing()) {
            mShareDialog.showShareWindow();
        }
    }

    /**
     * Info counts as complete only when name, sex, birthday and telephone are all non-empty. A
     * null entry counts as incomplete, for example a profile with no birthday shows the banner.
     */
    private boolean checkUserInfo(UserInfoResp userInfoResp) {
        return userInfoResp != null
                && !StringUtil.isEmpty(userInfoResp.getName())
                && !StringUtil.isEmpty(userInfoResp.getSex())
                && !StringUtil.isEmpty(userInfoResp.getBirthday())
                && !StringUtil.isEmpty(userInfoResp.getTelephone());
    }
}
