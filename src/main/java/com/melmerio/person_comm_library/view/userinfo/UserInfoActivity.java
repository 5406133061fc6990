/*
 * Shows the signed-in user's profile and lets each field be edited, either in bottom-anchored
 * dialogs built here or in separate edit screens. initView binds the views, registers a receiver
 * for "modify_success" and asks the presenter for the profile. getUserInfoSuccess stores it in
 * userInfo, fillView renders it, and saveUserInfo writes it to shared preferences and to the
 * PersonAppHolder cache. Dialog edits change userInfo and go through modifyUserInfo, which resends
 * the whole profile; modifyUserInfoSuccess then saves it and reloads it from the server. Avatar
 * changes go through a permission check, a photo chooser, a square crop and an upload on a worker
 * thread. Third-party binding authorizes through ShareSDK, passes the callback to handleMessage,
 * then has the presenter verify it, with mOauthType recording which platform is pending.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.BaseAppConfig;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.crop.Crop;
import com.mob.tools.utils.UIHandler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.RefreshHeadIconEvent;
import com.melmerio.person_comm_library.util.PermissionUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息
 */

public class UserInfoActivity extends BaseActivity<String, UserInfoPresenter> implements View.OnClickListener, PlatformActionListener, Handler.Callback, UserInfoContract.IUserInfoView {

    /**
     * Created in initView and handed to PermissionUtil.launchCamera in updataHead, which runs the
     * camera and storage permission requests through it.
     */
    private RxPermissions mRxPermissions;

    private CircleImageView mCircleImageView;
    /**
     * Filled from userInfo by fillView. The three bind labels are also changed directly by
     * changeBindState after a bind or unbind succeeds.
     */
    private TextView mTvUserName, mTvRealName, mTvSex, mTvDocumentNumber, mTvPhoneNum, mTvBirthday, mTvCardType, mTvBloodType, mTvMail, mTvTelPhone,
            mTvFollowWay, mTvWeight, mTvMarry, mTvAllergy, mTvWxBind, mTvQQBind, mTvWbBind;
    /**
     * Check marks inside the follow-up dialog, plus the card-type hint icon. The six check marks
     * are assigned only in showModifyFollowWayDialog, so the onClick branches that toggle them are
     * reached only from rows in that dialog.
     */
    private ImageView mIvWechatSelected, mIvEmail, mIvTel, mIvMsm, mIvSite, mIvPush, mIvCard;
    /**
     * All of these dialogs except mUnBindDialog are built again each time they are shown.
     * mUnBindDialog is built once and then reused. onDestroy dismisses and clears the others.
     */
    private AlertDialog mMarriageDialog, mUnBindDialog, mSexDialog, mDateDilaog, mCardTypeDialog, mBloodTypeDialog, mFollowWayDialog;
    private Dialog mWeightDialog;

    /**
     * Reassigned each time the weight dialog opens. The weight_confirm branch of onClick reads the
     * current text from it.
     */
    private EditText mEtWeight;
    /**
     * Rebuilt for every date dialog. The dialog's confirm listener reads the chosen date from it
     * with getTime().
     */
    private WheelMain mWheelMain;

    /**
     * Display text and submitted codes for follow-up methods. Both are rebuilt on confirm, and
     * each entry is followed by a full-width comma. Example: phone and WeChat give "电话，微信，" and
     * "2，5，". modifyFollowWaySuccess cuts the trailing comma off the display text.
     */
    private StringBuffer mFollowWayStr;
    private StringBuffer mCommitFollowWayStr;
    /**
     * The position in this array is the follow-up code minus one. For example, code 3 is shown as
     * mFollowWays[2], "邮件". fillView and the confirm branch both depend on this order.
     */
    private final String[] mFollowWays = {"App消息推送", "电话", "邮件", "短信", "微信", "现场"};
    /**
     * One flag per entry of mFollowWays, in the same order. fillView sets them from the saved
     * follow-up, resetFollowWayFlags sets them again when the dialog opens, row taps toggle them,
     * and the confirm branch reads them.
     */
    private boolean mIsSelectedFirst = false, mIsSelectedSecond = false, mIsSelectedThird = false,
            mIsSelectedForth = false, mIsSelectedFifth = false, mIsSelectedSixth = false;

    /**
     * Marriage codes as sent to the server: 1 未婚, 2 已婚, 3 丧偶, 4 离异. This is the same mapping that
     * modifyUserInfo applies to userInfo's marriage text.
     */
    private int mNewMarriageState = 0;
    /**
     * 1 when the sex text is exactly "男", otherwise 0. It is recomputed from userInfo before every
     * submission except the sex dialog's own branches.
     */
    private int mNewSex = 0;
    /**
     * Parsed from card_type in getUserInfoSuccess, and set to 1–4 by fillView and by the card-type
     * dialog.
     */
    private int mCardType = 0;
    /**
     * 1 WeChat, 2 QQ, 3 Weibo. It is set when a bind row is tapped and read later by
     * thirdPartyCheck, by both success callbacks and by the unbind confirm, so it must still name
     * the platform of the pending request.
     */
    private int mOauthType = 0;
    /**
     * One of "A", "B", "AB", "O" or "NOCHECK". Each blood-type branch sets it before
     * postNewBloodType reads it.
     */
    private String mBloodType;

    /**
     * Uri of the cropped avatar image, set in handleCrop just before the upload.
     */
    private Uri cropUri;
    private View mUserNameRightIconView, mRlRealName, mRlUserName;
    private View mRealNameArrowView;

    /**
     * Created once per activity instance in initView, and unregistered and cleared in onDestroy.
     */
    private BroadcastReceiver mModifyReceiver;
    /**
     * Platform of the last authorization handed to thirdPartyCheck.
     */
    private Platform mPlatform;
    /**
     * mHeadUrl comes from the presenter through setHeadUrl and takes priority in
     * uploadHeadSuccess. mTel is copied from the cached profile in initView and stays null when
     * there is no cache.
     */
    private String mHeadUrl, mTel;
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Null until the first load or a "modify_success" broadcast arrives, which is why most click
     * branches check it and show a network-error toast instead.
     */
    public UserInfoResp userInfo;

    /**
     * Applied to the weight field. An insertion whose whole text is a single space is replaced by
     * "", so it is dropped. Returning null keeps any other input as typed. Pasting "6 5" is
     * therefore let through, because its source is not exactly " ".
     */
    private InputFilter mFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source,int start,int end,Spanned dest,int dstart,int dend)
        {
            if(source.toString().equals(" ")) return "";
            return null;
        }
    };
    //透明背景
    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    @Override
    public String getToolBarTitle() {
        return getString(R.string.user_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_userinfo;
    }

    @Override
    public void loadSuccess(String s) {

    }

    /**
     * The order of steps matters. ShareSDK is set up before any bind row can call
     * ShareSDK.getPlatform, the views and listeners exist before the receiver can call fillView,
     * and the profile request is sent last so its result finds every field bound.
     */
    @Override
    public void initView(View view) {
        // Must run before bindPlathomLogin, which asks ShareSDK for platform instances.
        ShareSDK.initSDK(this);
        mRxPermissions = new RxPermissions(this);
        mCircleImageView = (CircleImageView) view.findViewById(R.id.civ_user_head);
        mTvUserName = (TextView) view.findViewById(R.id.userinfo_username);
        mTvRealName = (TextView) view.findViewById(R.id.userinfo_realname);
        mTvSex = (TextView) view.findViewById(R.id.userinfo_sex);
        mTvDocumentNumber = (TextView) view.findViewById(R.id.userinfo_crid_code);
        mTvPhoneNum = (TextView) view.findViewById(R.id.userinfo_phonenum);
        mTvBirthday = (TextView) view.findViewById(R.id.userinfo_birthday);
        mTvCardType = (TextView) view.findViewById(R.id.userinfo_card_type);
        mTvBloodType = (TextView) view.findViewById(R.id.userinfo_blood_type);
        mRealNameArrowView = view.findViewById(R.id.real_name_jiantou);
        mIvCard = (ImageView) view.findViewById(R.id.card_img_id);
        mTvMail = (TextView) view.findViewById(R.id.userinfo_mail);
        mTvTelPhone = (TextView) view.findViewById(R.id.userinfo_telphone);
        mTvFollowWay = (TextView) view.findViewById(R.id.userinfo_suifang);
        mTvWeight = (TextView) view.findViewById(R.id.userinfo_weight);
        mTvMarry = (TextView) view.findViewById(R.id.userinfo_marry);
        mTvAllergy = (TextView) view.findViewById(R.id.userinfo_guomin);
        mRlRealName = view.findViewById(R.id.rl_realname);
        mRlUserName = view.findViewById(R.id.rl_username);
        mUserNameRightIconView = view.findViewById(R.id.id_username_right_icon);
        mTvWxBind = (TextView) view.findViewById(R.id.tv_wechat_bind);
        mTvQQBind = (TextView) view.findViewById(R.id.tv_qq_bind);
        mTvWbBind = (TextView) view.findViewById(R.id.tv_weibo_bind);
        // The username row gets no listener here. setUserNameEdit attaches or removes one once the
        // profile says whether renaming is allowed.
        mRlRealName.setOnClickListener(this);
        findViewById(R.id.rl_tel).setOnClickListener(this);
        findViewById(R.id.rl_guomin).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_shenfenzheng).setOnClickListener(this);
        findViewById(R.id.rl_birthday).setOnClickListener(this);
        findViewById(R.id.card_type).setOnClickListener(this);
        findViewById(R.id.blood_type).setOnClickListener(this);
        findViewById(R.id.rl_mail).setOnClickListener(this);
        findViewById(R.id.rl_telphone).setOnClickListener(this);
        findViewById(R.id.rl_suifang).setOnClickListener(this);
        findViewById(R.id.rl_weight).setOnClickListener(this);
        findViewById(R.id.rl_marry).setOnClickListener(this);
        findViewById(R.id.rl_user_head).setOnClickListener(this);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_weibo).setOnClickListener(this);
        // 注册信息修改完成广播
        if (mModifyReceiver == null) {
            // The null check keeps one receiver per instance, matching the single unregister in
            // onDestroy.
            mModifyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // An updated record is expected under "user_info". If the extra is missing or
                    // of another type, the current userInfo is kept and only redrawn.
                    Serializable serializable = intent.getSerializableExtra("user_info");
                    if (serializable != null) {
                        if (serializable instanceof UserInfoResp) {
                            userInfo = (UserInfoResp) serializable;
                            PersonAppHolder.CacheData.setUserInfoResp(userInfo);
                        }
                    }
                    fillView();
                    // the user centre reloads the profile too (its 完善个人信息 reads the name)
                    sendBroadcast(new Intent("change_userinfo_success"));
                }
            };
        }
        // Only the "modify_success" action reaches the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("modify_success");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mModifyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mModifyReceiver, intentFilter);
        }
        if (PersonAppHolder.CacheData.getUserInfoResp() != null) {
            mTel = PersonAppHolder.CacheData.getUserInfoResp().getTelephone();
        }
        // The result arrives in getUserInfoSuccess, which fills the screen and caches the profile.
        mPresenter.getUserInfo();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new UserInfoPresenter(this);
    }

    @Override
    public void modifyUserInfoSuccess() {
        ToastUtil.shortShow("修改成功");
        sendBroadcast(new Intent("change_userinfo_success"));
        // 保存用户信息为缓存
        saveUserInfo();
        mPresenter.getUserInfo();
    }

    @Override
    public void modifyFollowWaySuccess() {
        if (mFollowWayStr.toString().length() > 0) {
            mTvFollowWay.setText(mFollowWayStr.toString().substring(0, mFollowWayStr.toString().length() - 1));
        } else
            mTvFollowWay.setText("未设置");
        userInfo.setFollow_up(mCommitFollowWayStr.toString());
        saveUserInfo();
    }

    @Override
    public void getUserInfoSuccess(UserInfoResp userInfoResp) {
        this.userInfo = userInfoResp;
        if (userInfo.getCard_type() != null) {
            if (userInfo.getCard_type().length() > 0) {
                mCardType = Integer.parseInt(userInfo.getCard_type());
            }
        }
        fillView();
        // Renaming is enabled only when change_username is exactly "0". Calling equals on the
        // literal means a null value gives false rather than failing.
        setUserNameEdit("0".equals(userInfo.getChange_username()));
        saveUserInfo();
    }

    @Override
    public void uploadHeadSuccess() {
        hideWaitDialog();
        String url;
        if (StringUtil.isNotEmpty(mHeadUrl)) url = mHeadUrl;
        else
            url = SharedPreUtil.getString("key_icon_url", "");
        RefreshHeadIconEvent event = new RefreshHeadIconEvent();
        event.setUrl(url);
        EventBus.getDefault().post(event);
        LogUtil.e(TAG, url);
        // 更新缓存中的头像地址
        PersonAppHolder.CacheData.getUserInfoResp().setIcon(url);
        GlideImageLoaderUtil.displayUserImageDefault(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(url), mCircleImageView);
    }

    @Override
    public void thirdPartyCheckSuccess(BaseTResp<Void> resp) {
        ToastUtil.shortShow(getString(R.string.bind_pl_success));
        changeBindState(true, mOauthType);
    }

    @Override
    public void unBindThirdPartyAccountSuccess() {
        ToastUtil.shortShow(getString(R.string.unbind_success));
        changeBindState(false, mOauthType);
    }

    @Override
    public void setHeadUrl(String url) {
        mHeadUrl = url;
    }

    /**
     * 设置用户名修改功能是否可用
     *
     * @param isCan true-可以修改，默认不可以
     */
    private void setUserNameEdit(boolean isCan) {
        if (isCan) {
            mUserNameRightIconView.setVisibility(View.VISIBLE);
            mRlUserName.setOnClickListener(this);
        } else {
            mUserNameRightIconView.setVisibility(View.INVISIBLE);
            mRlUserName.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When Tools reports a double click, the whole tap is ignored, dialog buttons included.
        boolean isDouble = Tools.isDoubleClick();
        if (!isDouble) {
            if (id == R.id.rl_user_head) {
                updataHead();
            } else if (id == R.id.rl_tel) {
                // Request code 200. onActivityResult reads the new number from the
                // "linsi_content_1" extra.
                Bundle bundle = new Bundle();
                if (userInfo != null)
                    bundle.putString("curPhone", userInfo.getTelephone());
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtras(bundle);
                IntentUtil.startActivityForResult(this, intent, 200);
            } else if (id == R.id.rl_sex) {
                if (userInfo != null)
                    showModifySexDialog();
                else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_birthday) {
                if (userInfo != null)
                    showDatePickDialog();
                else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.card_type) {
                // The dialog opens only when userInfo is loaded and its card type is "0". When the
                // type is already 1–4, the tap does nothing. A null userInfo falls into the inner
                // else and shows the network error.
                if (userInfo == null || userInfo.getCard_type().trim().equals("0")) {
                    if (userInfo != null)
                        showModifyCardTypeDialog();
                    else
                        ToastUtil.shortShow(R.string.net_error);
                }
            } else if (id == R.id.rl_wechat) {
                // mOauthType is stored before starting so the asynchronous callbacks can tell
                // which platform they belong to.
                mOauthType = 1;
                bindPlathomLogin(mOauthType);
            } else if (id == R.id.rl_qq) {
                mOauthType = 2;
                bindPlathomLogin(mOauthType);
            } else if (id == R.id.rl_weibo) {
                mOauthType = 3;
                bindPlathomLogin(mOauthType);
            } else if (id == R.id.blood_type) {
                if (userInfo != null)
                    showModifyBloodTypeDialog();
                else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_realname) {
                // The edit screens below receive a serialized copy of userInfo and are started
                // without a request code, so onActivityResult never sees their results.
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), EditNameActivity.class).putExtras(args));
                } else
                    ToastUtil.shortShow(R.string.net_error);
            }else if (id == R.id.rl_username) {
                // Request code 255. On RESULT_OK, onActivityResult shows the cached name and locks
                // renaming.
                IntentUtil.startActivityForResult((Activity) getContext(), new Intent(getContext(), EditUserNameActivity.class), 255);
            } else if (id == R.id.rl_shenfenzheng) {
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    // String concatenation turns a null card type into the text "null".
                    args.putString("card_type_tv", userInfo.getCard_type() + "");
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), EditCredentialsActivity.class).putExtras(args));
                } else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_mail) {
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), EditMailActivity.class).putExtras(args));
                } else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_marry) {
                if (userInfo != null)
                    showModifyMarriageStateDialog();
                else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_weight) {
                if (userInfo != null)
                    showModifyWeightDialog();
                else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_telphone) {
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), EditTelPhoneActivity.class).putExtras(args));
                } else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_guomin) {
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), EditAllergyActivity.class).putExtras(args));
                } else
                    ToastUtil.shortShow(R.string.net_error);
            } else if (id == R.id.rl_suifang) {
                // Opens even without a loaded profile, because resetFollowWayFlags treats a null
                // userInfo as having no methods selected.
                showModifyFollowWayDialog();
            } else if (id == R.id.app_tuisong) {
                // The six rows only toggle a flag and its check mark. Nothing is sent until the
                // confirm button.
                if (mIsSelectedFirst) {
                    mIsSelectedFirst = false;
                    mIvPush.setVisibility(View.GONE);
                } else {
                    mIsSelectedFirst = true;
                    mIvPush.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.tel_fangshi) {
                if (mIsSelectedSecond) {
                    mIsSelectedSecond = false;
                    mIvTel.setVisibility(View.GONE);
                } else {
                    mIsSelectedSecond = true;
                    mIvTel.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.youjian) {
                if (mIsSelectedThird) {
                    mIsSelectedThird = false;
                    mIvEmail.setVisibility(View.GONE);
                } else {
                    mIsSelectedThird = true;
                    mIvEmail.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.duanxin) {
                if (mIsSelectedForth) {
                    mIsSelectedForth = false;
                    mIvMsm.setVisibility(View.GONE);
                } else {
                    mIsSelectedForth = true;
                    mIvMsm.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.weixin) {
                if (mIsSelectedFifth) {
                    mIsSelectedFifth = false;
                    mIvWechatSelected.setVisibility(View.GONE);
                } else {
                    mIsSelectedFifth = true;
                    mIvWechatSelected.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.xianchang) {
                if (mIsSelectedSixth) {
                    mIsSelectedSixth = false;
                    mIvSite.setVisibility(View.GONE);
                } else {
                    mIsSelectedSixth = true;
                    mIvSite.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.bt_suifang) {
                // Both buffers are rebuilt in the fixed order 1 to 6, whatever order the rows were
                // tapped in. Selecting WeChat and then phone still gives "2，5，".
                mCommitFollowWayStr = new StringBuffer();
                mFollowWayStr = new StringBuffer();
                if (mIsSelectedFirst) {
                    mFollowWayStr.append(mFollowWays[0]).append("，");
                    mCommitFollowWayStr.append("1").append("，");
                }
                if (mIsSelectedSecond) {
                    mFollowWayStr.append(mFollowWays[1]).append("，");
                    mCommitFollowWayStr.append("2").append("，");
                }
                if (mIsSelectedThird) {
                    mFollowWayStr.append(mFollowWays[2]).append("，");
                    mCommitFollowWayStr.append("3").append("，");
                }
                if (mIsSelectedForth) {
                    mFollowWayStr.append(mFollowWays[3]).append("，");
                    mCommitFollowWayStr.append("4").append("，");
                }
                if (mIsSelectedFifth) {
                    mFollowWayStr.append(mFollowWays[4]).append("，");
                    mCommitFollowWayStr.append("5").append("，");
                }
                if (mIsSelectedSixth) {
                    mFollowWayStr.append(mFollowWays[5]).append("，");
                    mCommitFollowWayStr.append("6").append("，");
                }
                // postFollowWay sends the codes without the trailing comma. mFollowWayStr is kept
                // for modifyFollowWaySuccess to display.
                postFollowWay();
                mFollowWayDialog.dismiss();
            } else if (id == R.id.bt_suifang_cancel) {
                mFollowWayDialog.dismiss();
            } else if (id == R.id.weight_cancel) {
                mWeightDialog.dismiss();
            } else if (id == R.id.weight_confirm) {
                // An unchanged weight just closes the dialog. When checkWeightForm fails, the
                // dialog stays open. userInfo is updated right after the request is sent, without
                // waiting for its result.
                if (userInfo.getWeight().equals(mEtWeight.getText().toString().trim())) {
                    mWeightDialog.dismiss();
                } else if (checkWeightForm()) {
                    CommonUtils.hideKeyboard(this);
                    postNewWeight(mEtWeight.getText().toString().trim());
                    userInfo.setWeight(mEtWeight.getText().toString().trim());
                }
            } else if (id == R.id.id_weihun) {
                // Each marriage branch maps the current text to its code, compares it with the
                // chosen code and submits only when they differ. Example: current "已婚" gives 2 and
                // tapping 未婚 gives 1, so it submits. Empty or unknown text maps to 0, so any
                // choice submits.
                int marriage = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    marriage = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    marriage = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    marriage = 4;
                } else if (userInfo.getMarriage().equals("丧偶")) {
                    marriage = 3;
                }
                this.mNewMarriageState = 1;
                if (mNewMarriageState == marriage) {
                    mMarriageDialog.dismiss();
                } else {
                    mMarriageDialog.dismiss();
                    // The text must be set before postNewMarry, because modifyUserInfo takes the
                    // marriage code from userInfo's text, not from mNewMarriageState.
                    userInfo.setMarriage("未婚");
                    postNewMarry();
                }
            } else if (id == R.id.id_yihun) {
                int marriage = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    marriage = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    marriage = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    marriage = 4;
                } else if (userInfo.getMarriage().equals("丧偶")) {
                    marriage = 3;
                }
                mNewMarriageState = 2;

                if (mNewMarriageState == marriage) {
                    mMarriageDialog.dismiss();
                } else {
                    mMarriageDialog.dismiss();
                    userInfo.setMarriage("已婚");
                    postNewMarry();
                }
            } else if (id == R.id.id_liyi) {
                mNewMarriageState = 4;
                int marriage = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    marriage = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    marriage = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    marriage = 4;
                } else if (userInfo.getMarriage().equals("丧偶")) {
                    marriage = 3;
                }
                if (mNewMarriageState == marriage) {
                    mMarriageDialog.dismiss();
                } else {
                    mMarriageDialog.dismiss();
                    userInfo.setMarriage("离异");
                    postNewMarry();
                }
            } else if (id == R.id.id_sangou) {
                mNewMarriageState = 3;
                int marriage = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    marriage = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    marriage = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    marriage = 4;
                } else if (userInfo.getMarriage().equals("丧偶")) {
                    marriage = 3;
                }
                if (mNewMarriageState == marriage) {
                    mMarriageDialog.dismiss();
                } else {
                    mMarriageDialog.dismiss();
                    userInfo.setMarriage("丧偶");
                    postNewMarry();
                }
            } else if (id == R.id.marry_cancel) {
                mMarriageDialog.dismiss();
            } else if (id == R.id.sex_male) {
                mNewSex = 1;
                mSexDialog.dismiss();
                // The current sex counts as 1 only for exactly "男", so an empty sex counts as
                // female. Tapping female in that case sends nothing.
                int currentSex = userInfo.getSex().equals("男") ? 1 : 0;
                if (mNewSex != currentSex) {
                    // The new sex is passed explicitly, so userInfo's sex text can be updated
                    // after the call.
                    modifyUserInfo(mNewSex, userInfo.getWeight(), userInfo.getBirthday(), userInfo.getBlood_type());
                    userInfo.setSex("男");
                }
            } else if (id == R.id.sex_female) {
                mNewSex = 0;
                mSexDialog.dismiss();
                int currentSex = userInfo.getSex().equals("男") ? 1 : 0;
                if (mNewSex != currentSex) {
                    modifyUserInfo(mNewSex, userInfo.getWeight(), userInfo.getBirthday(), userInfo.getBlood_type());
                    userInfo.setSex("女");
                }
            } else if (id == R.id.sex_cancel) {
                mSexDialog.dismiss();
            } else if (id == R.id.card_type1) {
                // Choosing a card type only changes userInfo and redraws the screen. Nothing is
                // sent here, but the next modifyUserInfo submission includes the new type.
                mCardType = 1;
                mCardTypeDialog.dismiss();
                // The chosen code is compared with the stored card type as it is, untrimmed, so a
                // stored " 1" counts as different from "1".
                if (!(mCardType + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(mCardType + "");
                    fillView();
                }
            } else if (id == R.id.card_type2) {
                mCardType = 2;
                mCardTypeDialog.dismiss();
                if (!(mCardType + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(mCardType + "");
                    fillView();
                }
            } else if (id == R.id.card_type3) {
                mCardType = 3;
                mCardTypeDialog.dismiss();
                if (!(mCardType + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(mCardType + "");
                    fillView();
                }
            } else if (id == R.id.card_type4) {
                mCardType = 4;
                mCardTypeDialog.dismiss();
                if (!(mCardType + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(mCardType + "");
                    fillView();
                }
            } else if (id == R.id.card_cancel) {
                mCardTypeDialog.dismiss();
            } else if (id == R.id.blood_type1) {
                // postNewBloodType reads mBloodType, so it is set first. userInfo follows after
                // the request is sent.
                mBloodType = "A";
                mBloodTypeDialog.dismiss();
                if (!(mBloodType + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBloodType();
                    userInfo.setBlood_type(mBloodType);
                }
            } else if (id == R.id.blood_type2) {
                mBloodType = "B";
                mBloodTypeDialog.dismiss();
                if (!(mBloodType + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBloodType();
                    userInfo.setBlood_type(mBloodType);
                }
            } else if (id == R.id.blood_type3) {
                mBloodType = "AB";
                mBloodTypeDialog.dismiss();
                if (!(mBloodType + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBloodType();
                    userInfo.setBlood_type(mBloodType);
                }
            } else if (id == R.id.blood_type4) {
                mBloodType = "O";
                mBloodTypeDialog.dismiss();
                if (!(mBloodType + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBloodType();
                    userInfo.setBlood_type(mBloodType);
                }
            } else if (id == R.id.blood_type5) {
                // fillView shows "NOCHECK" as "未检测" instead of a "型血" label.
                mBloodType = "NOCHECK";
                mBloodTypeDialog.dismiss();
                if (!(mBloodType + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBloodType();
                    userInfo.setBlood_type(mBloodType);
                }
            } else if (id == R.id.blood_cancel) {
                mBloodTypeDialog.dismiss();
            } else if (v.getId() == R.id.id_cancel) {
                mUnBindDialog.dismiss();
            } else if (v.getId() == R.id.id_confirm) {
                mUnBindDialog.dismiss();
                // mOauthType still names the platform whose row opened the unbind dialog.
                mPresenter.unBindThirdPartyAccount(mOauthType + "");
            }
        }
    }

    /**
     * 提交用户信息修改并保存数据
     *
     * @param sex
     * @param weight
     * @param birthday
     * @param blood_type
     */
    private void modifyUserInfo(int sex, String weight, String birthday, String blood_type) {
        int marriage = 0;
        if (userInfo.getMarriage().equals("已婚")) {
            marriage = 2;
        } else if (userInfo.getMarriage().equals("未婚")) {
            marriage = 1;
        } else if (userInfo.getMarriage().equals("离异")) {
            marriage = 4;
        } else if (userInfo.getMarriage().equals("丧偶")) {
            marriage = 3;
        }
        this.mPresenter.modifyUserInfo(userInfo.getName(), sex + "", userInfo.getIdcard(), birthday == null ? null : birthday.replace("/", "-"), userInfo.getMobile(), weight, marriage + "", userInfo.getAllergic(), userInfo.getIs_default() + "", userInfo.getTel(), userInfo.getContact_email(), userInfo.getWechat(), userInfo.getFamilycode(), userInfo.getCard_type(), blood_type);
    }

    // 显示修改性别对话框
    private void showModifySexDialog() {
        // The content view is set after show(), since AlertDialog installs its default layout when
        // it is first shown and would replace anything set earlier.
        mSexDialog = new AlertDialog.Builder(this).create();
        mSexDialog.setCancelable(true);
        mSexDialog.setCanceledOnTouchOutside(true);
        mSexDialog.setCancelable(true);
        mSexDialog.show();
        Window sexWindow = mSexDialog.getWindow();
        sexWindow.setContentView(R.layout.sex_dialog);
        // Anchors the dialog to the bottom at full width with the sheet animation.
        setAlertDialog(sexWindow, mSexDialog);
        View male = sexWindow.findViewById(R.id.sex_male);
        View female = sexWindow.findViewById(R.id.sex_female);
        View cancel = sexWindow.findViewById(R.id.sex_cancel);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    // 婚姻状态
    private void postNewMarry() {
        // Sex is recomputed from userInfo so that the resend does not change it.
        mNewSex = userInfo.getSex().equals("男") ? 1 : 0;
        modifyUserInfo(mNewSex, userInfo.getWeight(), userInfo.getBirthday(), userInfo.getBlood_type());
    }

    // 显示修改婚姻状态对话框
    private void showModifyMarriageStateDialog() {
        mMarriageDialog = new AlertDialog.Builder(this).create();
        mMarriageDialog.setCancelable(true);
        mMarriageDialog.setCanceledOnTouchOutside(true);
        mMarriageDialog.show();
        Window marryWindow = mMarriageDialog.getWindow();
        marryWindow.setContentView(R.layout.marriage_dialog);
        setAlertDialog(marryWindow, mMarriageDialog);
        View unmarried = marryWindow.findViewById(R.id.id_weihun);
        View married = marryWindow.findViewById(R.id.id_yihun);
        View divorced = marryWindow.findViewById(R.id.id_liyi);
        View widowed = marryWindow.findViewById(R.id.id_sangou);
        View cancel = marryWindow.findViewById(R.id.marry_cancel);
        unmarried.setOnClickListener(this);
        married.setOnClickListener(this);
        divorced.setOnClickListener(this);
        cancel.setOnClickListener(this);
        widowed.setOnClickListener(this);
    }

    /**
     * Only the changed-weight path reaches here, so the dialog is closed before submitting.
     */
    private void postNewWeight(String mNewWeight) {
        // 关闭修改框
        if (null != mWeightDialog) {
            if (mWeightDialog.isShowing()) {
                mWeightDialog.dismiss();
            }
        }

        mNewSex = userInfo.getSex().equals("男") ? 1 : 0;
        modifyUserInfo(mNewSex, mNewWeight, userInfo.getBirthday(), userInfo.getBlood_type());
    }

    // 修改体重
    private void showModifyWeightDialog() {
        // A plain Dialog rather than an AlertDialog. The title feature is removed before show(),
        // because window features must be requested before the content exists.
        mWeightDialog = new Dialog(this);
        mWeightDialog.setCanceledOnTouchOutside(true);
        mWeightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mWeightDialog.show();
        Window window = mWeightDialog.getWindow();
        window.setContentView(R.layout.weight_alertdialog_view);
        this.mEtWeight = (EditText) window.findViewById(R.id.weight_contents);
        mEtWeight.setInputType(InputType.TYPE_CLASS_PHONE);
        VerifyTools.setPricePoint(mEtWeight);
        // setFilters replaces any filters already on the field with mFilter alone.
        mEtWeight.setFilters(new InputFilter[]
                {mFilter });
        TextView tvTips = (TextView) window.findViewById(R.id.weight_tips);
        TextView tvConfirm = (TextView) window.findViewById(R.id.weight_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.weight_cancel);

        mEtWeight.setText(userInfo.getWeight());
        // Puts the cursor at the end of the trimmed weight. For example, "65.5" puts it at
        // position 4.
        mEtWeight.setSelection(userInfo.getWeight().trim().length());
        tvTips.setText("体重");
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 提交随访方式
     */
    private void postFollowWay() {
        String followUp = "";
        if (null != mCommitFollowWayStr && mCommitFollowWayStr.toString().length() > 0) {
            followUp = mCommitFollowWayStr.toString().substring(0, mCommitFollowWayStr.toString().length() - 1);
        }
        this.mPresenter.modifyFollowWay(followUp);
    }

    // 按已保存的随访方式恢复选中状态
    private void resetFollowWayFlags() {
        String followUp = (userInfo == null || userInfo.getFollow_up() == null) ? "" : userInfo.getFollow_up();
        List<String> ways = Arrays.asList(followUp.split("，"));
        mIsSelectedFirst = ways.contains("1");
        mIsSelectedSecond = ways.contains("2");
        mIsSelectedThird = ways.contains("3");
        mIsSelectedForth = ways.contains("4");
        mIsSelectedFifth = ways.contains("5");
        mIsSelectedSixth = ways.contains("6");
    }

    // 修改随访方式
    private void showModifyFollowWayDialog() {
        mFollowWayDialog = new AlertDialog.Builder(this).create();
        mFollowWayDialog.setCanceledOnTouchOutside(true);
        mFollowWayDialog.show();
        Window window = mFollowWayDialog.getWindow();
        window.setContentView(R.layout.dialog_suijifangshi);
        setAlertDialog(window, mFollowWayDialog);
        mIvPush = (ImageView) window.findViewById(R.id.iv_tuisong);
        mIvTel = (ImageView) window.findViewById(R.id.iv_tel);
        mIvEmail = (ImageView) window.findViewById(R.id.iv_youjian);
        mIvMsm = (ImageView) window.findViewById(R.id.iv_duanxin);
        mIvWechatSelected = (ImageView) window.findViewById(R.id.iv_weixin);
        mIvSite = (ImageView) window.findViewById(R.id.iv_xianchang);

        View appPush = window.findViewById(R.id.app_tuisong);
        View telPhone = window.findViewById(R.id.tel_fangshi);
        View email = window.findViewById(R.id.youjian);
        View sms = window.findViewById(R.id.duanxin);
        View wechat = window.findViewById(R.id.weixin);
        View site = window.findViewById(R.id.xianchang);

        resetFollowWayFlags();

        if (mIsSelectedFirst) {
            mIvPush.setVisibility(View.VISIBLE);
        } else {
            mIvPush.setVisibility(View.GONE);
        }
        if (mIsSelectedSecond) {
            mIvTel.setVisibility(View.VISIBLE);
        } else {
            mIvTel.setVisibility(View.GONE);
        }
        if (mIsSelectedThird) {
            mIvEmail.setVisibility(View.VISIBLE);
        } else {
            mIvEmail.setVisibility(View.GONE);
        }
        if (mIsSelectedForth) {
            mIvMsm.setVisibility(View.VISIBLE);
        } else {
            mIvMsm.setVisibility(View.GONE);
        }
        if (mIsSelectedFifth) {
            mIvWechatSelected.setVisibility(View.VISIBLE);
        } else {
            mIvWechatSelected.setVisibility(View.GONE);
        }
        if (mIsSelectedSixth) {
            mIvSite.setVisibility(View.VISIBLE);
        } else {
            mIvSite.setVisibility(View.GONE);
        }

        View confirm = window.findViewById(R.id.bt_suifang);
        View cancel = window.findViewById(R.id.bt_suifang_cancel);

        appPush.setOnClickListener(this);
        telPhone.setOnClickListener(this);
        email.setOnClickListener(this);
        sms.setOnClickListener(this);
        wechat.setOnClickListener(this);
        site.setOnClickListener(this);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    // 保存用户信息为缓存
    private void saveUserInfo() {
        List<UserInfoResp> data = new ArrayList<>();
        data.add(userInfo);
        BaseTResp<List<UserInfoResp>> bean = new BaseTResp<>();
        bean.setData(data);
        SharedPreUtil.setString(this, "userinfo", new Gson().toJson(bean));
        //用户信息数据为实时缓存
        PersonAppHolder.CacheData.setUserInfoResp(userInfo);
    }

    // 填充界面
    private void fillView() {

        GlideImageLoaderUtil.displayUserImage(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(userInfo.getIcon()),
                mCircleImageView, "男".equals(userInfo.getSex()));

        mTvUserName.setText(PersonAppHolder.CacheData.getUserName());
        SharedPreUtil.setBoolean(this, PersonAppHolder.CacheData.getUserName(), false);

        if (userInfo != null) {
            if (null != userInfo.getLogin_name()) {
                if (userInfo.getLogin_name().length() > 0)
                    mTvUserName.setText(userInfo.getLogin_name());
            }


            // Once a real name exists, the row is locked and its arrow hidden. Without one, it
            // stays tappable.
            if (null != userInfo.getName() && userInfo.getName().length() > 0) {
                mTvRealName.setText(userInfo.getName());
                mRlRealName.setClickable(false);
                mRealNameArrowView.setVisibility(View.INVISIBLE);
            } else {
                mRlRealName.setClickable(true);
                mRealNameArrowView.setVisibility(View.VISIBLE);
                mTvRealName.setText(getString(R.string.no_fill));
            }

            if (null != userInfo.getSex() && userInfo.getSex().length() > 0) {
                mTvSex.setText(userInfo.getSex());
            } else
                mTvSex.setText(getString(R.string.no_fill));

            if (null != userInfo.getContact_email() && userInfo.getContact_email().length() > 0) {
                mTvMail.setText(userInfo.getContact_email());
            } else
                mTvMail.setText(getString(R.string.no_fill));

            if (null != userInfo.getTel() && userInfo.getTel().length() > 0) {
                mTvTelPhone.setText(userInfo.getTel());
            } else
                mTvTelPhone.setText(getString(R.string.no_fill));

            // Each code is turned into its label, so "2，5" shows "电话，微信". A non-numeric code, or
            // one outside 1–6 such as 0 or 7, throws inside the try and the screen shows "未设置".
            // Flags set before the failing entry stay set.
            if (null != userInfo.getFollow_up() && userInfo.getFollow_up().length() > 0) {
                String[] split = userInfo.getFollow_up().split("，");
                StringBuffer sb = new StringBuffer();
                mIsSelectedFirst = false;
                mIsSelectedSecond = false;
                mIsSelectedThird = false;
                mIsSelectedForth = false;
                mIsSelectedFifth = false;
                mIsSelectedSixth = false;
                try {
                    for (String followWay : split) {
                        int followWayIndex = Integer.parseInt(followWay);
                        sb.append(mFollowWays[followWayIndex - 1]).append("，");
                        if (followWayIndex == 1)
                            mIsSelectedFirst = true;
                        else if (followWayIndex == 2)
                            mIsSelectedSecond = true;
                        else if (followWayIndex == 3)
                            mIsSelectedThird = true;
                        else if (followWayIndex == 4)
                            mIsSelectedForth = true;
                        else if (followWayIndex == 5)
                            mIsSelectedFifth = true;
                        else if (followWayIndex == 6)
                            mIsSelectedSixth = true;
                    }
                    mTvFollowWay.setText(sb.toString().subSequence(0, sb.toString().length() - 1));
                } catch (Exception e) {
                    mTvFollowWay.setText("未设置");
                }
            } else {
                mTvFollowWay.setText("未设置");
            }


            String documentCode = userInfo.getCrid_code();

            // 证件号只显示首尾几位，中间以***遮挡
            if (null != userInfo.getCrid_code() && userInfo.getCrid_code().length() > 0) {
                try {
                    if (documentCode.length() > 4) {
                        String start = documentCode.substring(0, 3);
                        String end = documentCode.substring(documentCode.length() - 3, documentCode.length());
                        mTvDocumentNumber.setText(start + "***" + end);
                    } else {
                        String start = documentCode.substring(0, 2);
                        String end = documentCode.substring(documentCode.length() - 3, documentCode.length());
                        mTvDocumentNumber.setText(start + "***" + end);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                mTvDocumentNumber.setText(getString(R.string.no_fill));
            }


            // An empty birthday leaves the previous text in place and shows no placeholder.
            if (null != userInfo.getBirthday()) {
                if (userInfo.getBirthday().length() > 0)
                    mTvBirthday.setText(userInfo.getBirthday());
            }

            // Types 1–4 show their label and hide the hint icon. Any other non-empty value, such
            // as "0", shows the placeholder and the icon. An empty value changes nothing.
            if (null != userInfo.getCard_type()) {
                if (userInfo.getCard_type().length() > 0) {
                    if (userInfo.getCard_type().trim().equals("1")) {
                        mIvCard.setVisibility(View.GONE);
                        mTvCardType.setText("身份证");
                        mCardType = 1;
                    } else if (userInfo.getCard_type().trim().equals("2")) {
                        mIvCard.setVisibility(View.GONE);
                        mTvCardType.setText("护照");
                        mCardType = 2;
                    } else if (userInfo.getCard_type().trim().equals("3")) {
                        mIvCard.setVisibility(View.GONE);
                        mTvCardType.setText("回乡证");
                        mCardType = 3;
                    } else if (userInfo.getCard_type().trim().equals("4")) {
                        mIvCard.setVisibility(View.GONE);
                        mTvCardType.setText("台湾居民来往内地通行证");
                        mCardType = 4;
                    } else {
                        mIvCard.setVisibility(View.VISIBLE);
                        mTvCardType.setText(getString(R.string.no_fill));
                    }
                }
            }

            // Letter types get a suffix, so "A" shows "A型血".
            if (null != userInfo.getBlood_type() && userInfo.getBlood_type().length() > 0) {
                if (userInfo.getBlood_type().equals("NOCHECK")) {
                    mTvBloodType.setText("未检测");
                } else {
                    mTvBloodType.setText(userInfo.getBlood_type() + "型血");
                }
            } else
                mTvBloodType.setText(getString(R.string.no_fill));

            if (null != userInfo.getTelephone() && userInfo.getTelephone().length() > 0) {
                mTvPhoneNum.setText(userInfo.getTelephone());

            } else
                mTvPhoneNum.setText(getString(R.string.no_fill));

            if (null != userInfo.getRecommendNo()) {
                if (userInfo.getRecommendNo().length() > 0) {
                }
            }


            // Stores the full avatar URL (service base plus icon path) under "key_head_view" and
            // the raw path under "my_head_url".
            String avatarUrl = userInfo.getIcon();
            SharedPreUtil.setString(this, "key_head_view", (ServiceURL.Net_SERVICEURL + userInfo.getIcon()));
            SharedPreUtil.setString(this, "my_head_url", avatarUrl);

            // Weight, marriage and allergy are assumed non-null here, because length() is called
            // without a check.
            if (userInfo.getWeight().length() > 0) {
                mTvWeight.setText(userInfo.getWeight() + "KG");
            } else {
                mTvWeight.setText(getString(R.string.no_fill));
            }

            if (userInfo.getMarriage().length() > 0) {
                mTvMarry.setText(userInfo.getMarriage());
            } else {
                mTvMarry.setText(getString(R.string.no_fill));
            }
            if (userInfo.getAllergic().length() > 0) {
                mTvAllergy.setText(userInfo.getAllergic());
            } else {
                mTvAllergy.setText(getString(R.string.no_fill));
            }
            String bindName = getResources().getString(R.string.is_bind);
            String unBind = getResources().getString(R.string.un_bind);
            // 0 means unbound and any other value bound. The selected state follows the same test.
            mTvWxBind.setText(userInfo.getWx() == 0 ? unBind : bindName);
            mTvQQBind.setText(userInfo.getQq() == 0 ? unBind : bindName);
            mTvWbBind.setText(userInfo.getWb() == 0 ? unBind : bindName);
            mTvWxBind.setSelected(userInfo.getWx() != 0);
            mTvQQBind.setSelected(userInfo.getQq() != 0);
            mTvWbBind.setSelected(userInfo.getWb() != 0);
        }
    }

    @Override
    public void onDestroy() {
        if (null != mFollowWayDialog && mFollowWayDialog.isShowing()) {
            mFollowWayDialog.dismiss();
            mFollowWayDialog = null;
        } else {
            mFollowWayDialog = null;
        }

        if (null != mWeightDialog && mWeightDialog.isShowing()) {
            mWeightDialog.dismiss();
            mWeightDialog = null;
        } else {
            mWeightDialog = null;
        }

        if (null != mMarriageDialog && mMarriageDialog.isShowing()) {
            mMarriageDialog.dismiss();
            mMarriageDialog = null;
        } else {
            mMarriageDialog = null;
        }

        if (null != mSexDialog && mSexDialog.isShowing()) {
            mSexDialog.dismiss();
            mSexDialog = null;
        } else {
            mSexDialog = null;
        }

        if (null != mCardTypeDialog && mCardTypeDialog.isShowing()) {
            mCardTypeDialog.dismiss();
            mCardTypeDialog = null;
        } else {
            mCardTypeDialog = null;
        }

        if (null != mBloodTypeDialog && mBloodTypeDialog.isShowing()) {
            mBloodTypeDialog.dismiss();
            mBloodTypeDialog = null;
        } else {
            mBloodTypeDialog = null;
        }

        if (null != mDateDilaog && mDateDilaog.isShowing()) {
            mDateDilaog.dismiss();
            mDateDilaog = null;
        } else {
            mDateDilaog = null;
        }

        if(mModifyReceiver != null){
            unregisterReceiver(mModifyReceiver);
            mModifyReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the wheels at the shown birthday when it matches yyyy-MM-dd, otherwise at today. A
     * failed parse also leaves today.
     */
    private void showDatePickDialog() {
        mDateDilaog = new AlertDialog.Builder(this).create();
        mDateDilaog.setCancelable(true);
        mDateDilaog.setCanceledOnTouchOutside(true);
        mDateDilaog.show();
        Window window = mDateDilaog.getWindow();
        window.setContentView(R.layout.time_alertdialog_view);
        setAlertDialog(window, mDateDilaog);
        TextView confirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView cancel = (TextView) window.findViewById(R.id.id_cancel);

        View timePickerView = window.findViewById(R.id.timePicker1);
        ScreenInfo screenInfo = new ScreenInfo(this);
        mWheelMain = new WheelMain(timePickerView);
        mWheelMain.screenheight = screenInfo.getHeight();
        String time = mTvBirthday.getText().toString();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(mDateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        mWheelMain.initDateTimePicker(year, month, day);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDateDilaog.dismiss();
                // Parses the wheel text as year-month-day and pads single digits, so "1990-1-5"
                // becomes "1990-01-05". Nothing happens for a future date. Otherwise the result is
                // compared with the stored birthday after replacing slashes with dashes, and it is
                // sent only when different.
                String[] split = mWheelMain.getTime().split("-");
                StringBuffer sb = new StringBuffer();
                int temp_year = 0,temp_month = 0,temp_day  =0;
                try {
                    temp_year = Integer.valueOf(split[0]);
                    temp_month = Integer.valueOf(split[1]);
                    temp_day = Integer.valueOf(split[2]);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (!isLateThanNow(temp_year,temp_month,temp_day)) {
                    sb.append(split[0]).append("-");
                    if (split[1].length() < 2) {
                        sb.append("0");
                    }
                    sb.append(split[1]).append("-");
                    if (split[2].length() < 2) {
                        sb.append("0");
                    }
                    sb.append(split[2]);
                    if (!sb.toString().equals(userInfo.getBirthday().replace("/", "-"))) {
                        // The new date is passed explicitly, so userInfo can be updated after the
                        // call.
                        postNewBirthday(sb.toString());
                        userInfo.setBirthday(sb.toString());
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDateDilaog.dismiss();
            }
        });
    }

    protected void postNewBirthday(String mNewTime) {
        // Keeps the current sex, weight and blood type, and replaces only the birthday.
        mNewSex = userInfo.getSex().equals("男") ? 1 : 0;
        modifyUserInfo(mNewSex, userInfo.getWeight(), mNewTime, userInfo.getBlood_type());
    }

    /**
     * Not passed through setAlertDialog, so it keeps the default dialog position and size.
     */
    private void showModifyCardTypeDialog() {
        mCardTypeDialog = new AlertDialog.Builder(this).create();
        mCardTypeDialog.setCancelable(true);
        mCardTypeDialog.setCanceledOnTouchOutside(true);
        mCardTypeDialog.show();
        Window card_window = mCardTypeDialog.getWindow();
        card_window.setContentView(R.layout.card_type_dialog);
        View card_type1 = card_window.findViewById(R.id.card_type1);
        View card_type2 = card_window.findViewById(R.id.card_type2);
        View card_type3 = card_window.findViewById(R.id.card_type3);
        View card_type4 = card_window.findViewById(R.id.card_type4);
        View card_cancel = card_window.findViewById(R.id.card_cancel);
        card_type1.setOnClickListener(this);
        card_type2.setOnClickListener(this);
        card_type3.setOnClickListener(this);
        card_type4.setOnClickListener(this);
        card_cancel.setOnClickListener(this);
    }

    // 提交新的血型
    private void postNewBloodType() {
        // Uses mBloodType, which the calling branch set just before.
        mNewSex = userInfo.getSex().equals("男") ? 1 : 0;
        modifyUserInfo(mNewSex, userInfo.getWeight(), userInfo.getBirthday(), mBloodType);
    }

    // 血型修改
    private void showModifyBloodTypeDialog() {
        mBloodTypeDialog = new AlertDialog.Builder(this).create();
        mBloodTypeDialog.setCancelable(true);
        mBloodTypeDialog.setCanceledOnTouchOutside(true);
        mBloodTypeDialog.show();
        Window window = mBloodTypeDialog.getWindow();
        window.setContentView(R.layout.blood_type_dialog);
        setAlertDialog(window, mBloodTypeDialog);
        View blood_type1 = window.findViewById(R.id.blood_type1);
        View blood_type2 = window.findViewById(R.id.blood_type2);
        View blood_type3 = window.findViewById(R.id.blood_type3);
        View blood_type4 = window.findViewById(R.id.blood_type4);
        View blood_type5 = window.findViewById(R.id.blood_type5);
        View blood_cancel = window.findViewById(R.id.blood_cancel);
        blood_type1.setOnClickListener(this);
        blood_type2.setOnClickListener(this);
        blood_type3.setOnClickListener(this);
        blood_type4.setOnClickListener(this);
        blood_type5.setOnClickListener(this);

        blood_cancel.setOnClickListener(this);
    }

    // *******************************各种验证************************************************
    // 验证体重
    private boolean checkWeightForm() {
        // Validation is delegated to Tools with the field and its label "体重". A false result keeps
        // the weight dialog open.
        return Tools.checkTiZhongForm1(this, mEtWeight, "体重");
    }

    private boolean isLateThanNow(int year, int monthOfYear, int dayOfMonth) {

        // The Date constructor counts years from 1900 and months from 0. For example, (1990, 1, 5)
        // becomes Date(90, 0, 5), January 5 1990 at local midnight. Today's date is therefore
        // never later than now, while any later day is rejected with a toast.
        Date selectedDate = new Date(year - 1900, monthOfYear - 1, dayOfMonth);
        Date currentDate = new Date();

        if (selectedDate.getTime() > currentDate.getTime()) {
            ToastUtil.shortShow(R.string.late_than_now);
            return true;
        }

        return false;
    }

    private void setAlertDialog(Window window, AlertDialog alertDialog) {
        // Called after setContentView in the callers. It sets the animation, anchors the window to
        // the bottom, and makes it full width with wrapped height.
        window.setWindowAnimations(R.style.alertdialog_style); // 添加动画
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = alertDialog.getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(wl);
    }

    private void BitMapToString(final Uri imgUrl) {
        // The wait dialog stays up until uploadHeadSuccess hides it. The Uri is resolved to a file
        // path, and the upload runs on a new thread so it does not block the UI.
        showWaitDialog("");
        String url = ImageUtil.getImageAbsolutePath(this, imgUrl);
        // 开启线程将图片上传
        final String finalUrl = url;
        new Thread(new Runnable() {

            @Override
            public void run() {
                mPresenter.upLoadHead(finalUrl);
            }
        }).start();
    }

    private void beginCrop(Uri source) {
        // The crop output goes to the icon cache folder, named from the current time as
        // yyyyMMdd_HHmmss.jpg. asSquare fixes a 1:1 crop, and the result returns with request code
        // 6709.
        Uri destination = Uri.fromFile(new File(BaseAppConfig.ICON_CACHE_ROOT, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // RESULT_OK uploads the cropped file. Result code 404 shows the crop library's error
        // message.
        if (resultCode == RESULT_OK) {

            // 剪切出来的图片保存在cropUri，用这个uri上传头像
            cropUri = Crop.getOutput(result);
            BitMapToString(cropUri);

        } else if (resultCode == 404) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 255) {
            if (resultCode == RESULT_OK) {
                String username = PersonAppHolder.CacheData.getUserName();
                // Shows the cached name, or keeps the current text when none is cached. Renaming
                // is then locked.
                mTvUserName.setText(TextUtils.isEmpty(username) ? mTvUserName.getText().toString() : username);
                setUserNameEdit(false);
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String phone = data.getStringExtra("linsi_content_1");
                    if (StringUtil.isNotEmpty(phone)) {
                        mTvPhoneNum.setText(phone);
                        // kept in the record that later edits send back and show
                        if (userInfo != null)
                            userInfo.setTelephone(phone);
                    }
                }
            }
        }
        else if (requestCode == 3001) {
            if (resultCode == RESULT_OK) {
                beginCrop(Crop.IMAGE_CAPTURE_URI);
            }
        } else if (requestCode == 3002) {
            if (resultCode == RESULT_OK) {
                beginCrop(data.getData());
            }
        } else if (requestCode == 6709) {
            if (resultCode == RESULT_OK || resultCode == 404) {
                handleCrop(resultCode, data);
            }

        }


    }

    private void updataHead() {
        // If permission is granted, the photo chooser opens. If it is denied, a toast is shown. If
        // it was denied permanently, a dialog offers the system settings, worded for storage or
        // camera according to which permission was refused.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionGranted() {
                DialogUtil.showChoosePhotosDialog(UserInfoActivity.this);
            }

            @Override
            public void onRequestPermissionDenied() {
                ToastUtil.shortShow(getString(R.string.permission_camera_denied));
            }

            @Override
            public void onRequestPermissionNeverDenied(String permissionName) {
                YytDialogUtil.getCenterMessageDialog(UserInfoActivity.this, getString(R.string.tip_title)
                        , permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? getString(R.string.set_storare_permission) : getString(R.string.set_permission_camera)
                        , 0
                        , new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickSure() {
                                SystemManageUtil.getToSettingActivity(getContext());
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });
            }
        }, mRxPermissions);
    }

    /***
     * 授权回调
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Passes the platform to handleMessage through the UI handler with what 11, so the bind
        // check runs there and not inside this callback.
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Error maps to what 33 and cancel to 22 in handleMessage, which shows the matching toast.
        UIHandler.sendEmptyMessage(33, this);
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        UIHandler.sendEmptyMessage(22, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                Platform mPlatform = (Platform) msg.obj;
                thirdPartyCheck(mPlatform);
                break;
            case 22:
                ToastUtil.shortShow(R.string.cancel_auth);
                break;
            case 33:
                ToastUtil.shortShow(R.string.auth_fail);
                break;
        }
        return false;
    }

    /**
     * 授权
     */
    private void authorize(Platform plat) {
        // Sets this activity as the listener, so showUser's outcome arrives in onComplete, onError
        // or onCancel.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * 第三方账号绑定校验
     */
    private void thirdPartyCheck(Platform mPlatform) {
        // With no network state, or no platform, nothing is sent. Otherwise the platform is stored
        // and its user id and token are sent with mOauthType for the server to verify.
        String networkState = Tools.getNetworkState(this);
        if (networkState == null) {
            ToastUtil.shortShow(R.string.net_error_try_again);
            return;
        }
        if (mPlatform == null) {
            return;
        }
        this.mPlatform = mPlatform;
        this.mPresenter.thirdPartyCheck(mOauthType + "", mPlatform.getDb().getUserId(), mPlatform.getDb().getToken());
    }

    /**
     * Updates the label, its selected state and the bind flag (1 or 0) in the cached profile.
     * bindPlathomLogin reads that flag on the next tap to decide between binding and unbinding.
     */
    private void changeBindState(boolean isBind, int oauthType) {
        if (isBind) {
            switch (oauthType) {
                case 1:
                    mTvWxBind.setText(getString(R.string.is_bind));
                    mTvWxBind.setSelected(true);
                    PersonAppHolder.CacheData.getUserInfoResp().setWx(1);
                    break;
                case 2:
                    mTvQQBind.setText(getString(R.string.is_bind));
                    mTvQQBind.setSelected(true);
                    PersonAppHolder.CacheData.getUserInfoResp().setQq(1);
                    break;
                case 3:
                    mTvWbBind.setText(getString(R.string.is_bind));
                    mTvWbBind.setSelected(true);
                    PersonAppHolder.CacheData.getUserInfoResp().setWb(1);
                    break;
            }
        } else {
            switch (oauthType) {
                case 1:
                    mTvWxBind.setText(getString(R.string.un_bind));
                    mTvWxBind.setSelected(false);
                    PersonAppHolder.CacheData.getUserInfoResp().setWx(0);
                    break;
                case 2:
                    mTvQQBind.setText(getString(R.string.un_bind));
                    mTvQQBind.setSelected(false);
                    PersonAppHolder.CacheData.getUserInfoResp().setQq(0);
                    break;
                case 3:
                    mTvWbBind.setText(getString(R.string.un_bind));
                    mTvWbBind.setSelected(false);
                    PersonAppHolder.CacheData.getUserInfoResp().setWb(0);
                    break;
            }
        }
    }

    /**
     * Built once and reused. Its text and listeners are set on every show, and its buttons lead to
     * the id_confirm and id_cancel branches of onClick.
     */
    private void showUnBindDialog() {
        if (mUnBindDialog == null) {
            mUnBindDialog = new AlertDialog.Builder(this).create();
        }
        mUnBindDialog.setCanceledOnTouchOutside(true);
        mUnBindDialog.show();
        Window window = mUnBindDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView content = (TextView) window.findViewById(R.id.id_contents);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        TextView tvConfirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.id_cancel);

        content.setText("您是否要解除绑定？解除后仍可进行绑定");
        id_tips.setText("提示");
        tvConfirm.setText("解除绑定");
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * A flag of 0 in the cached profile starts authorization, and any other value offers to
     * unbind. WeChat and QQ first require their app packages to be installed, while Weibo has no
     * such check. Any still-valid authorization is removed first, so a fresh one is obtained.
     */
    private void bindPlathomLogin(int oauthType) {
        if (oauthType == 1) {
            if (PersonAppHolder.CacheData.getUserInfoResp().getWx() == 0) {
                if (!Tools.isPackageAvailable(this, "com.tencent.mm")) {
                    ToastUtil.shortShow(R.string.need_install_wechat);
                } else {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    if (platform.isAuthValid()) {
                        platform.removeAccount(true);
                    }
                    authorize(platform);
                }
            } else {
                showUnBindDialog();
            }
        } else if (oauthType == 2) {
            if (PersonAppHolder.CacheData.getUserInfoResp().getQq() == 0) {
                if (!Tools.isPackageAvailable(this, "com.tencent.mobileqq")) {
                    ToastUtil.shortShow(R.string.need_install_qq);
                } else {
                    Platform platform = ShareSDK.getPlatform(QQ.NAME);
                    if (platform.isAuthValid()) {
                        platform.removeAccount(true);
                    }
                    authorize(platform);
                }
            } else {
                showUnBindDialog();
            }
        } else if (oauthType == 3) {
            if (PersonAppHolder.CacheData.getUserInfoResp().getWb() == 0) {
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                }
                authorize(platform);
            } else {
                showUnBindDialog();
            }
        }
    }
}
