/*
 * Runs the login screen, which offers a password tab, an SMS-code tab, and QQ, WeChat and Weibo
 * sign-in through ShareSDK. Input goes from the text fields through onClick into LoginPresenter.
 * Results come back through the ILoginView callbacks, and every success path ends in
 * processLoginResult, which saves the session and sends broadcasts that this activity's own
 * receiver also hears. Shared state includes mIsPwdLogin, which picks the fields that enable the
 * login button and the login that runs, the launch code mFrom, and the OAuth type and Platform
 * kept between authorization and the server reply. initView must run first: it reads mFrom before
 * initUI uses it to prefill fields, and it creates the countdown task that onDestroy later cancels
 * together with the receiver.
 */
package com.melmerio.person_comm_library.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownInfo;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.mob.tools.utils.UIHandler;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.event.MsgEventLoginSuccReresh;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.person_comm_library.view.userinfo.RegisterNewActivity;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 登录页面
 */
public class LoginActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<String, LoginPresenter> implements View.OnClickListener, Handler.Callback,
        PlatformActionListener, LoginContract.ILoginView {

    private ClearEditText mEtUserName;
    private PasswordsEditText mEtPassword;
    private ClearEditText mEtPhone;
    private EditText mEtVerifyCode;
    private Button mBtnLogin;
    /**
     * True while the password tab is shown. isShowPwdLogin sets it, and setLoginBtnChange and
     * onClick branch on it to decide which fields count and which login request runs.
     */
    private boolean mIsPwdLogin = true;
    private View mPwdLoginView;
    private View mSmsLoginView;
    private TextView mTvPwdLoginTitle;
    private TextView mTvSmsLoginTitle;
    private Button mBtnGetVerifyCode;
    /**
     * Platform from the last completed authorization, stored in handleMessage case 11.
     * processLoginResult reads its user id, token and icon when the server answers 40024.
     */
    private Platform mPlatform;
    /**
     * Launch code from the "from" extra, 0 when absent. The values 6 and 7 change how fields are
     * prefilled, the order of steps on the back button, and whether a default-password login keeps
     * the screen open.
     */
    private int mFrom;
    /**
     * 1 for WeChat, 2 for QQ, 3 for Weibo. It is set in onClick before authorize and sent to the
     * server as a string, e.g. "2" for QQ.
     */
    private int mOauthType;
    private String nameStr = "";

    /**
     * Target view for the picture check that loadCheckImg fetches.
     */
    private ImageView mIvCheck;
    private EditText mEdtPicCheck;
    @Override
    public String getToolBarTitle() {
        return getString(R.string.login);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_new;
    }

    @Override
    public void initView(View view) {
        if (null != getIntent()) {
            // A missing extra leaves mFrom at 0, which takes the ordinary prefill path in initUI.
            mFrom = getIntent().getIntExtra("from", 0);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("perfect_info_done");
        filter.addAction("loginsuccess");
        filter.addAction("sms_code_loginsuccess");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(mPerfectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(mPerfectReceiver, filter);
        }
        // ShareSDK is initialised before initUI wires the social buttons, whose handlers call
        // ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        initUI();
        // Created here so that startCount and onDestroy have a task to use. A code-request success
        // cannot arrive before this because requests start from the UI.
        mCountDownTask = CountDownTask.create();
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String s) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after unregistering, so the null check stops a second unregister
        // call for the same receiver.
        if (mPerfectReceiver != null) {
            unregisterReceiver(mPerfectReceiver);
            mPerfectReceiver = null;
        }
        if (mCountDownTask != null) {
            // Cancelling stops pending ticks that would otherwise keep writing to the verify-code
            // button after the screen is gone.
            mCountDownTask.cancel();
        }
    }

    /**
     * Set only by processLoginResult, for a default-password login from launch code 6 or 7, and
     * never cleared afterwards. Once set, every later "loginsuccess" broadcast is ignored for this
     * instance.
     */
    private boolean mKeepOpen = false;

    /**
     * Any of the three registered actions closes the screen, except "loginsuccess" while a
     * default-password login keeps the screen open.
     */
    BroadcastReceiver mPerfectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mKeepOpen && "loginsuccess".equals(intent.getAction())) {
                return;
            }
            finish();
        }
    };

    @Override
    public void getVerifyCodeSuccess() {
        // Resets what getCheckImgTxt reports, so a passed picture check counts for one successful
        // request only.
        checkCode = "";
        ToastUtil.shortShow(R.string.send_smsCode_success);
        startCount();
    }

    private void startCount() {
        // The countdown ends 60000 ms past the current elapsed realtime, so the button stays
        // locked for about a minute after each code is sent.
        CountDownInfo info = new CountDownInfo(1000L, CountDownTask.elapsedRealtime() + 60000L);
        mCountDownTask.until(mBtnGetVerifyCode, info.millis, info.countDownInterval,
                new CountDownTimers.OnCountDownListener() {
                    @Override
                    public void onTick(View v, long millisUntilFinished) {
                        // Remaining milliseconds become whole seconds padded to width two. For
                        // example, 45300 gives "45" and 5900 gives " 5", placed into the resend
                        // format string.
                        mBtnGetVerifyCode.setText(String.format(getResources().getString(R.string.resend_passcode_delay), String.format("%2d", (millisUntilFinished / 1000))));
                        // Disabled again on every tick, so the button stays unusable for the whole
                        // countdown even if something re-enables it in between.
                        mBtnGetVerifyCode.setEnabled(false);
                        mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.day_infoTextColor));
                    }
                    @Override
                    public void onFinish(View v) {
                        // Re-enables the button and restores the green colour and the plain resend
                        // text once the deadline passes.
                        mBtnGetVerifyCode.setEnabled(true);
                        mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.common_green));
                        mBtnGetVerifyCode.setText(String.format(getResources().getString(R.string.resend_passcode)));
                    }
                });
    }
    @Override
    public void smsLoginSuccess(BaseTResp<LoginResultResp> resp) {
        // The typed phone number becomes the remembered login name, which initUI reads back to
        // prefill both fields on the next visit.
        SharedPreUtil.putString(PersonConstant.LOGIN_NAME, mEtPhone.getText().toString());
        processLoginResult(resp, PersonConstant.Operation.SMSLOGIN);
    }

    @Override
    public void loginSuccess(BaseTResp<LoginResultResp> resp) {
        // The name field text is remembered the same way. It is stored before processLoginResult,
        // so it is saved even when the server returns an error code.
        SharedPreUtil.putString(PersonConstant.LOGIN_NAME, mEtUserName.getText().toString());
        processLoginResult(resp, PersonConstant.Operation.Login);

    }

    @Override
    public void thirtyPartyLoginSuccess(BaseTResp<LoginResultResp> resp) {
        // Caches the name field text as the user name. A social login does not change that field,
        // so this holds whatever was typed or prefilled.
        PersonAppHolder.CacheData.setName(mEtUserName.getText().toString());
        processLoginResult(resp, PersonConstant.Operation.THIRD_PARTY_OAUTH);

    }

    @Override
    public void checkSmsFail() {
        checkCode = "";
        // The button disabled by getSmsCode is reopened, and the check dialog is shown. On
        // success, checkCode becomes "check_success" and the code request is sent again through
        // getSmsCode.
        mBtnGetVerifyCode.setEnabled(true);
        YytDialogUtil.getCheckDiagnose(this, true, new YytDialogUtil.OnCheckListener() {
            @Override
            public void onCheckSuccess() {
                checkCode  = "check_success";
                getSmsCode();
            }
        });
    }

    private String checkCode = "";
    /**
     * Returns "check_success" only between a passed check dialog and the next getVerifyCodeSuccess
     * or checkSmsFail. Otherwise it returns an empty string.
     */
    @Override
    public String getCheckImgTxt() {
        return checkCode;
    }

    @Override
    public void getVerFail() {
        // Reopens the button that getSmsCode disabled, with no countdown, so the user can try
        // again at once.
        mBtnGetVerifyCode.setEnabled(true);
    }

    private CountDownTask mCountDownTask;
    /**
     * Binds views and listeners, prefills the name and phone fields, sets length limits and the
     * first look of the login button, then places the tab cursor and selects the password tab. It
     * depends on mFrom being read first in initView.
     */
    private void initUI() {
        mIvCheck = (ImageView) findViewById(R.id.iv_check);
        mEdtPicCheck = (EditText) findViewById(R.id.id_pic_check);

        mTvPwdLoginTitle = (TextView) findViewById(R.id.pwd_login_tv);
        mTvSmsLoginTitle = (TextView) findViewById(R.id.sms_login_tv);
        mBtnGetVerifyCode = (Button) findViewById(R.id.id_get_verify_code);
        // Index 0 is the password tab and 1 is the SMS tab. MyOnClickListener compares this index
        // with mCurrIndex.
        mTvPwdLoginTitle.setOnClickListener(new MyOnClickListener(0));
        mTvSmsLoginTitle.setOnClickListener(new MyOnClickListener(1));
        mBtnGetVerifyCode.setOnClickListener(this);
        mPwdLoginView = findViewById(R.id.pwd_login);
        mSmsLoginView = findViewById(R.id.sms_login);
        findViewById(R.id.rl_qq_login).setOnClickListener(this);
        findViewById(R.id.rl_wechat_login).setOnClickListener(this);
        findViewById(R.id.rl_weibo_login).setOnClickListener(this);
        findViewById(R.id.tv_recycler).setOnClickListener(this);
        mEtUserName = (ClearEditText) findViewById(R.id.id_name);
        mEtPhone = (ClearEditText) findViewById(R.id.id_phone_number);
        mEtVerifyCode = (EditText) findViewById(R.id.id_verify_code);
        mEtPassword = (PasswordsEditText) findViewById(R.id.id_password);
        String loginName = SharedPreUtil.getString(PersonConstant.LOGIN_NAME, "");
        // Prefill order: launch codes 6 and 7 put the "key_user_name" extra into the name field
        // only. Otherwise the cached user's telephone fills both fields, then the remembered login
        // name does, and with neither both fields are cleared.
        if (mFrom == 6 || mFrom == 7) {
            if (getIntent() != null) {
                mEtUserName.setText(getIntent().getStringExtra("key_user_name"));
            }
            LogUtil.e("============mEtUserName", "1");
        } else if (PersonAppHolder.CacheData.getUserInfoResp() != null && StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getTelephone())) {
            mEtUserName.setText(PersonAppHolder.CacheData.getUserInfoResp().getTelephone());
            mEtPhone.setText(PersonAppHolder.CacheData.getUserInfoResp().getTelephone());
            LogUtil.e("============mEtUserName", "2");
        } else if (StringUtil.isNotEmpty(loginName)) {
            mEtUserName.setText(loginName);
            mEtPhone.setText(loginName);
        } else {
            mEtUserName.setText("");
            mEtPhone.setText("");
            LogUtil.e("============mEtUserName", "3");
        }
        mBtnLogin = (Button) findViewById(R.id.id_login);
        findViewById(R.id.id_register).setOnClickListener(this);
        findViewById(R.id.find_password).setOnClickListener(this);
        // Moves the cursor to the end of any prefilled text before the field takes focus.
        mEtUserName.setSelection(mEtUserName.getText().length());
        mEtUserName.requestFocus();
        // Caps the user name at 11 characters and the password at 20 using the filters declared
        // lower down. setFilters replaces any filters set by the layout.
        mEtUserName.setFilters(new InputFilter[]{mFilterFirst});
        mEtPassword.setFilters(new InputFilter[]{mFilterNext});
        mEtUserName.setHintTextColor(getResources().getColor(R.color.common_hint_color));
        // Sets only the background. No click listener is attached here, so the login button does
        // nothing until setLoginBtnChange runs from a text change or a tab switch.
        if (Tools.editTextIsNullOrEmty(mEtUserName) || Tools.editTextIsNullOrEmty(mEtPassword)) {
            mBtnLogin.setBackgroundResource(R.drawable.login_unable);
        } else {
            mBtnLogin.setBackgroundResource(R.drawable.biglogin_button);
        }
        // All four watchers only recompute the login button state. The helper checks the pair of
        // fields for whichever tab is current, so typing in a hidden field is harmless.
        mEtUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setLoginBtnChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setLoginBtnChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setLoginBtnChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Swaps the code field background between the selected and normal drawables as focus
        // moves.
        mEtVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtVerifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
                } else {
                    mEtVerifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud));
                }
            }
        });
        // Both branches hide the keyboard and go back. Only the order differs: launch codes 6 and
        // 7 hide the keyboard before leaving.
        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFrom == 6 || mFrom == 7) {
                    CommonUtils.hideKeyboard(LoginActivity.this);
                    onBackPressed();
                } else {
                    onBackPressed();
                    CommonUtils.hideKeyboard(LoginActivity.this);
                }
            }
        });

        // Cursor offsets must exist before any tab click builds an animation from mFromXDelta and
        // mToXDelta.
        initCursorImageView();
        isShowPwdLogin(true);
    }

    private ImageView mIvCursor;
    private int mFromXDelta;
    private int mToXDelta;
    private void initCursorImageView() {
        mIvCursor = (ImageView) findViewById(R.id.cursor);
        // 获取滑杆的长度
        int bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.green_cursor).getWidth();
        //获取屏幕的长宽
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        //偏移量
        mFromXDelta = (screenW / 2 - bmpW) / 2;

        //移动滑杆至初始位置
        Matrix matrix = new Matrix();
        // The start offset is applied as an image matrix, so the translate animations later move
        // relative to this shifted image.
        matrix.postTranslate(mFromXDelta, 0);
        mIvCursor.setImageMatrix(matrix);
        // 每次滑杆移动距离
        mToXDelta = bmpW + (mFromXDelta * 2);
    }
    /**
     * Index of the selected tab. It starts at 0 to match the isShowPwdLogin(true) call at the end
     * of initUI.
     */
    private int mCurrIndex;
    /**
     * One instance per tab title. Each keeps its tab index and, when pressed, switches field
     * groups, copies a phone number across, and slides the cursor.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int mIndex = 0;
        private Animation mAnimation = null;

        public MyOnClickListener(int i) {
            mIndex = i;
        }

        @Override
        public void onClick(View v) {
            // Pressing the tab that is already selected returns early, so an animation is only
            // built on a real switch.
            if (mIndex == mCurrIndex) {
                return;
            }

            switch (mIndex) {
                case 0:
                    if (mCurrIndex == 1) {
                        // Slides the cursor back from one tab width to zero, relative to the
                        // start-up matrix offset.
                        mAnimation = new TranslateAnimation(mToXDelta, 0, 0, 0);
                    }
                    isShowPwdLogin(true);
                    String userPhone = mEtPhone.getText().toString().trim();
                    // Only an 11-character numeric entry is carried into the name field. For
                    // example, "13800001111" is copied, but "abc" stays behind.
                    if (StringUtil.isNotEmpty(userPhone) && userPhone.length() == 11 && Tools.isNumeric(userPhone)) {
                        mEtUserName.setText(userPhone);
                        mEtUserName.setSelection(userPhone.length());
                    }
                    break;
                case 1:
                    if (mCurrIndex == 0) {
                        // Slides the cursor from the start offset to one tab width, moving it
                        // under the SMS title.
                        mAnimation = new TranslateAnimation(mFromXDelta, mToXDelta, 0, 0);
                    }
                    if (mCurrIndex == 1) {
                        mAnimation = new TranslateAnimation(mFromXDelta, mToXDelta, 0, 0);
                    }
                    isShowPwdLogin(false);
                    String userName = mEtUserName.getText().toString().trim();
                    // The same 11-digit rule carries a phone-like user name into the phone field
                    // when switching to SMS login.
                    if (StringUtil.isNotEmpty(userName) && userName.length() == 11 && Tools.isNumeric(userName)) {
                        mEtPhone.setText(userName);
                        mEtPhone.setSelection(userName.length());
                    }
                    break;
                default:
                    break;
            }
            // Updated before setLoginBtnChange, which relies on mIsPwdLogin already being set by
            // isShowPwdLogin above.
            mCurrIndex = mIndex;
            // Fill-after keeps the cursor where the 300 ms slide ends, not back at its start.
            mAnimation.setFillAfter(true);
            mAnimation.setDuration(300);
            mIvCursor.startAnimation(mAnimation);
            setLoginBtnChange();
        }
    }

    /**
     * Switches the visible field group and title colours and records the mode in mIsPwdLogin. It
     * does not refresh the login button, so callers do that themselves.
     */
    private void isShowPwdLogin(boolean flag) {
        if (flag) {
            mPwdLoginView.setVisibility(View.VISIBLE);
            mSmsLoginView.setVisibility(View.GONE);
            mTvPwdLoginTitle.setTextColor(getResources().getColor(R.color.common_green));
            mTvSmsLoginTitle.setTextColor(getResources().getColor(R.color.common_more_gray));
            mIsPwdLogin = true;
        } else {
            mPwdLoginView.setVisibility(View.GONE);
            mSmsLoginView.setVisibility(View.VISIBLE);
            mTvPwdLoginTitle.setTextColor(getResources().getColor(R.color.common_more_gray));
            mTvSmsLoginTitle.setTextColor(getResources().getColor(R.color.common_green));
            mIsPwdLogin = false;
        }
    }

    /**
     * Enables the login button by attaching or removing this activity as its click listener, not
     * by calling setEnabled, and the background shows the state. Password mode needs a name and a
     * password; SMS mode needs a phone number and a code.
     */
    private void setLoginBtnChange() {
        if (mIsPwdLogin) {
            if (Tools.editTextIsNullOrEmty(mEtUserName) || Tools.editTextIsNullOrEmty(mEtPassword)) {
                mBtnLogin.setOnClickListener(null);
                mBtnLogin.setBackgroundResource(R.drawable.login_unable);
            } else {
                mBtnLogin.setOnClickListener(this);
                mBtnLogin.setBackgroundResource(R.drawable.biglogin_button);
            }
        } else {
            if (Tools.editTextIsNullOrEmty(mEtPhone) ||
                    Tools.editTextIsNullOrEmty(mEtVerifyCode)) {
                mBtnLogin.setOnClickListener(null);
                mBtnLogin.setBackgroundResource(R.drawable.login_unable);
            } else {
                mBtnLogin.setOnClickListener(this);
                mBtnLogin.setBackgroundResource(R.drawable.biglogin_button);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, so one tap cannot send two login
        // or code requests.
        boolean isDouble = Tools.isDoubleClick();
        if (isDouble)
            return;
        int id = v.getId();
        if (id == R.id.id_register) {
            TCAgent.onEvent(this, "新用户注册");
            IntentUtil.startActivity(getContext(), new Intent(getContext(),
                    RegisterNewActivity.class));
        } else if (id == R.id.find_password) {
            IntentUtil.startActivity(getContext(), new Intent(getContext(), SetNewPasswordActivity.class));
        } else if (id == R.id.id_login) {
            TCAgent.onEvent(this, "登录");
            PersonAppHolder.CacheData.setLoginMacAddress(mEtUserName.getText().toString().trim());
            if (mIsPwdLogin) {
                // Password login continues only if Tools.checkAllNum accepts the trimmed name.
                // Otherwise a toast asks for a correct phone number and no request is made.
                if (Tools.checkAllNum(mEtUserName.getText().toString().trim(), LoginActivity.this)) {
                    nameStr = mEtUserName.getText().toString().trim();
                    pwdLogin();
                } else {
                    ToastUtil.shortShow("请输入正确的手机号~");
                }
            } else {
                // SMS mode checks the phone format inside smsLogin. The code is known to be
                // non-empty because the button has a listener only then.
                smsLogin();
            }
        } else if (id == R.id.id_get_verify_code) {
            getSmsCode();
        } else if (id == R.id.rl_qq_login) {
            // QQ and WeChat require their apps to be installed. Weibo goes straight to
            // authorization.
            if (!Tools.isPackageAvailable(LoginActivity.this, "com.tencent.mobileqq")) {
                ToastUtil.shortShow(R.string.need_install_qq);
                return;
            }
            // The type is set before authorize, because handleMessage reads it when the
            // asynchronous authorization completes.
            mOauthType = 2;
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            authorize(qq);
        } else if (id == R.id.rl_wechat_login) {
            if (!Tools.isPackageAvailable(LoginActivity.this, "com.tencent.mm")) {
                ToastUtil.shortShow(R.string.need_install_wechat);
                return;
            }
            mOauthType = 1;
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            authorize(wechat);
        } else if (id == R.id.rl_weibo_login) {
            mOauthType = 3;
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            authorize(sina);
        } else if (id == R.id.tv_recycler) {
            // Reloads the picture check for the phone number last used to request a code.
            loadCheckImg();
        }
    }

    private String mUserPhone;
    private void getSmsCode() {
        if (LoginHelper.getInstance().checkPhoneForm(this, mEtPhone)) {
            // Every code request here sends type 1, while smsLogin passes 0 as its last argument.
            int type = 1;
            // Stays disabled until getVerifyCodeSuccess starts the countdown, or getVerFail or
            // checkSmsFail re-enables it.
            mBtnGetVerifyCode.setEnabled(false);
            // Kept for loadCheckImg, which appends it to the picture URL.
            mUserPhone = mEtPhone.getText().toString();
            mPresenter.getVerifyCode(mEtPhone.getText().toString(), type);
        }
    }

    private void smsLogin() {
        // If the phone format check fails, nothing is sent and the keyboard stays open.
        if (LoginHelper.getInstance().checkPhoneForm(this, mEtPhone)) {
            CommonUtils.hideKeyboard(LoginActivity.this);
            String phoneNumber = mEtPhone.getText().toString();
            String smsCode = mEtVerifyCode.getText().toString().trim();
            mPresenter.smsLogin(phoneNumber, smsCode, 0);
        }
    }

    private void pwdLogin() {
        String username = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // Catches a name made only of spaces, which passes the button check but trims to an empty
        // string.
        if (username == null || username.equals("")) {
            ToastUtil.shortShow(R.string.username_cannot_null);
            return;
        }
        // Only the password rule from getAllValidates is checked here. The name was already
        // checked in onClick.
        if (LoginHelper.getInstance().checkAllForm(getAllValidates())) {
            CommonUtils.hideKeyboard(LoginActivity.this);
            try {
                LogUtil.e("============username", username);
                username = AES256Cipher.AES_Encode(username, "YOUR_AES_KEY");
                password = AES256Cipher.AES_Encode(password, "YOUR_AES_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both values are encoded with AES256Cipher before they reach the presenter. The last
            // argument is the literal "0".
            mPresenter.login(username, password, "0");
        }
    }

    /**
     * Holds a single password validation. The name checks happen in onClick and pwdLogin instead.
     */
    private ArrayList<InputValidate> getAllValidates() {
        ArrayList<InputValidate> inputValidates = new ArrayList<>();
        inputValidates.add(VerifyTools.validateLoginPassword(this, mEtPassword));
        return inputValidates;
    }
    private InputFilter mFilterFirst = new InputFilter.LengthFilter(11);
    private InputFilter mFilterNext = new InputFilter.LengthFilter(20);

    /**
     * Shared end point for the password, SMS and third-party logins. Errcode 0 saves the session
     * and announces it, 40024 sends a third-party login to the bind-phone screen, and any other
     * code shows the server message. A null response does nothing.
     */
    private void processLoginResult(BaseTResp<LoginResultResp> resultBean, final PersonConstant.Operation operation) {
        if (resultBean == null) {
            return;
        }
        if (resultBean.getErrcode() == 0) {

            // A default password closes the screen unless the launch code is 6 or 7, where
            // mKeepOpen holds it open. Either way an "initpassword" broadcast goes out.
            if (resultBean.getData().getDefault_password() == 1) {
                if (mFrom != 6 && mFrom != 7) {
                    finish();
                } else {
                    mKeepOpen = true;
                }
                sendBroadcast(new Intent("initpassword"));
            } else {
                ToastUtil.shortShow(R.string.login_success);
                // Both branches finish. Only ordinary launches hide the keyboard first.
                if (mFrom == 6 || mFrom == 7) {
                    finish();
                } else {
                    CommonUtils.hideKeyboard(LoginActivity.this);
                    finish();
                }
            }
            // finish() only schedules the close, so saving the data, the broadcasts and the
            // EventBus post below still run in this call.
            LoginHelper.getInstance().saveData(resultBean);
            sendBroadcast(new Intent("saveuserinfo"));
            SharedPreUtil.setNeddPackageDiaglog(this, true);
            // This activity's own mPerfectReceiver also listens for "loginsuccess" and calls
            // finish() on it unless the screen is kept open, which repeats the finish done above.
            sendBroadcast(new Intent("loginsuccess"));
            EventBus.getDefault().post(new MsgEventLoginSuccReresh());
        } else if (resultBean.getErrcode() == 40024) {
            // third-party account not yet bound to a phone number
            if (operation.equals(PersonConstant.Operation.THIRD_PARTY_OAUTH)) {
                Bundle bundle = new Bundle();
                bundle.putInt("ThirdPartyType", mOauthType);
                // mPlatform was stored by handleMessage before thirdPartyLogin was sent, so it
                // holds the account that was just authorized.
                bundle.putString("oauth_id", mPlatform.getDb().getUserId());
                bundle.putString("token", mPlatform.getDb().getToken());
                bundle.putString("user_icon", mPlatform.getDb().getUserIcon());
                IntentUtil.startActivity(getContext(), new Intent(getContext(), BindPhoneNumActivity.class).putExtras(bundle));
            }
        } else {
            ToastUtil.shortShow(resultBean.getErrmsg());
        }
    }

    private void authorize(Platform plat) {
        // The wait dialog shown here is hidden by each handleMessage case for completion, cancel
        // and error.
        showWaitDialog("");
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        if (plat.isAuthValid()) {
            // A stored authorization that is still valid is removed, so the user signs in again
            // each time.
            plat.removeAccount(true);
        }
        // Requesting the user profile starts the flow that ends in onComplete, onError or onCancel
        // on this listener.
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Forwards the result to handleMessage via UIHandler, with code 11 and the platform as the
        // message object, so the follow-up UI work runs there.
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors become code 33, which shows the authorization-failed toast.
        UIHandler.sendEmptyMessage(33, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.i("LoginActivity--onCancel", i + "action");
        // Cancels become code 22, which shows the cancelled toast.
        UIHandler.sendEmptyMessage(22, this);
    }

    // 11: authorization complete, 22: cancelled, 33: error
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                hideWaitDialog();
                mPlatform = (Platform) msg.obj;
                // Sends the platform user id, the type as a string, and the platform token. The
                // last two arguments are "0" and an empty string.
                mPresenter.thirdPartyLogin(mPlatform.getDb().getUserId(), mOauthType + "", mPlatform.getDb().getToken(), "0", "");
                break;
            case 22:
                hideWaitDialog();
                ToastUtil.shortShow(R.string.cancel_auth);

                break;
            case 33:
                hideWaitDialog();
                ToastUtil.shortShow(R.string.auth_fail);
                break;
            default:
                break;
        }
        return false;
    }

    private void loadCheckImg() {
        // Memory and disk caching are both off, so each tap fetches a fresh image. Before any code
        // request, mUserPhone is null and Java string concatenation appends the text "null".
        Glide.with(LoginActivity.this).load(ServiceURL.CHECK_IMG_URL + mUserPhone).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mIvCheck);
    }

}
