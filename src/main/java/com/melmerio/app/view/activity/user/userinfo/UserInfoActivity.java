/*
 * Shows the signed-in user's profile and lets each field be changed, either in a small dialog on
 * this screen or in a separate edit screen that receives the current record in a Bundle. initData
 * posts the stored uid and access token to UserServer.USER_INFO_URL. The reply, tagged
 * Operation.UserInfo, is parsed in processResponseJson, stored in userInfo by processJsonData and
 * drawn by userData2View. The sex, marriage, weight, birthday and blood type dialogs each rebuild
 * the whole member record from userInfo plus one new value and post it to USER_MODIFY_MEMBER; a
 * reply with errcode 0 calls initData again, so the page is redrawn from the server's copy.
 * Follow-up choices go to UserServer.FOLLOW_UP instead, and a broadcast with action modify_success
 * also triggers a refresh.
 */
package com.melmerio.app.view.activity.user.userinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melmerio.app.common.beans.yzp.MemberInfoBean;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;
import com.melmerio.app.common.customview.yzp.SelectPicPopupWindow;
import com.melmerio.app.common.util.PickPhoto;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.user.ChangePhoneActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 修改个人信息页面
 */
public class UserInfoActivity extends BaseUserActivity implements View.OnClickListener, PickPhoto.UploadSuccessListener {
    /**
     * Root of the inflated user_userinfo layout; every row and text view below is looked up inside
     * it, and initView returns it as the page content.
     */
    private View view;
    private TextView userinfo_username;
    private TextView userinfo_realname;
    private TextView userinfo_sex;
    private TextView userinfo_crid_code;
    private TextView userinfo_phonenum;
    private TextView userinfo_birthday;
    private TextView userinfo_card_type;
    private TextView userinfo_blood_type;
    private TextView userinfo_mail;
    private TextView userinfo_telphone;
    private TextView userinfo_wechat;
    private TextView userinfo_suifang;//随访方式
    private TextView userinfo_weight;
    private TextView userinfo_marry;
    private TextView userinfo_guomin;
    private View rl_sex;
    private View rl_realname;
    private View rl_username;
    private View rl_shenfenzheng;
    private View rl_birthday;
    private View card_type;
    private View blood_type;
    private View rl_mail;
    private View rl_telphone;
    private View rl_wechat;
    private View rl_suifang;
    private View rl_weight;
    private View rl_marry;
    private View rl_guomin;
    private SelectPicPopupWindow menuWindow; // 自定义的头像编辑弹出框
    /**
     * Profile record from the latest UserInfo reply or modify_success broadcast. Every request
     * builder reads its other fields from here, so it must be non-null before any dialog action
     * runs; the row handlers in onClick check this and show a toast while it is still null.
     */
    public UserInfoBean.UserInfo userInfo;
    private Dialog weightDialog;
    private WheelMain wheelMain;
    /**
     * Phone-number row; unlike most rows, it opens ChangePhoneActivity even when userInfo has not
     * loaded yet.
     */
    private View telView;
    private EditText weight_content;
    private AlertDialog sex_dialog;
    /**
     * Last weight string handed to postNewWeight, already trimmed by onClick.
     */
    private String new_weight;
    /**
     * Marriage code chosen in the marriage dialog (1, 2 or 4). postNewMarry sends this field
     * rather than a parameter, so onClick sets it before that call.
     */
    private int new_marry;
    /**
     * Sex code chosen in the sex dialog, 1 for the 男 option and 0 for the other; postNewSex and
     * postNewCard_type send this field, and before any pick it is 0.
     */
    private int new_sex;
    /**
     * Card type as a number 1 to 3, taken from the server value or from the card dialog; it stays
     * 0 until one is known and is passed to ShenfenzhengEditActivity as a string.
     */
    private int card_type_tv;
    private AlertDialog card_type_dialog;
    private AlertDialog blood_type_dialog;
    /**
     * Blood type letter picked in the blood dialog; postNewBlood_type sends it in place of the
     * stored value.
     */
    private String blood_type_tv;

    /**
     * 随访方式
     */
    private final String[] suifang = {"App消息推送", "电话", "邮件"};
    /**
     * Labels of the chosen follow-up ways, each followed by a comma; rebuilt on every confirm and
     * used to update the follow-up row once the FOLLOW_UP reply reports success.
     */
    private StringBuffer sb_suifang_str;
    /**
     * Check marks inside the follow-up dialog; they are looked up again every time the dialog
     * opens, because each opening builds a new window.
     */
    private ImageView iv_tuisong;
    private ImageView iv_tel;
    private ImageView iv_youjian;
    /**
     * Follow-up selections, one flag per entry of suifang. They keep their values between dialog
     * openings, are set from the server value in userData2View and are flipped by taps in the
     * dialog.
     */
    private boolean tuisongChecked;
    private boolean telChecked;
    private boolean youjianChecked;
    /**
     * Follow-up dialog; the confirm button closes it after the request has been built.
     */
    private AlertDialog myDialog;
    private AlertDialog marry_dialog;
    /**
     * User name read from preferences; it is appended to the preference key that says whether the
     * name may still be changed.
     */
    private String userName;
    /**
     * Shown only when the record has a card type that is not 1, 2 or 3.
     */
    private ImageView card_img_id;
    /**
     * Arrow on the real-name row, visible only while no real name is on record.
     */
    private View real_name_jiantou;
    private View username_right_icon;

    /**
     * Input filter for the weight box: an insertion that is exactly one space is replaced by
     * nothing, so a lone space can't be typed, while returning null keeps any other input as
     * typed. A pasted text such as " 60" contains more than the space and passes through
     * unchanged.
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equals(" "))
                return "";
            return null;
        }
    };
    /**
     * Parses the birthday row's text when the date wheel opens; it expects a four-digit year,
     * month and day separated by hyphens.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DisplayImageOptions displayImageOptions;
    /**
     * Numeric codes of the chosen follow-up ways, each followed by a comma; postSuifang strips the
     * last comma before sending. Example: with tuisongChecked and telChecked set it holds "1,2,"
     * and "1,2" is sent.
     */
    private StringBuffer sb_suifang;
    /**
     * Birthday dialog; both of its buttons dismiss it through this field.
     */
    private AlertDialog dateDialog;
    /**
     * Created once in initView and unregistered in onDestroy, which also sets it back to null.
     */
    private BroadcastReceiver modifyReceiver;

    /**
     * Inflates the layout, binds every row, registers the refresh receiver and decides whether the
     * user-name row is tappable; the returned view becomes the page content.
     */
    @Override
    protected View initView() {

        view = View.inflate(this, R.layout.user_userinfo, null); // 修改用户信息页面
        // The phone row is wired first and handled in onClick without a userInfo check.
        telView = view.findViewById(R.id.rl_tel);
        telView.setOnClickListener(this);
        userinfo_username = (TextView) view.findViewById(R.id.userinfo_username);
        userinfo_realname = (TextView) view.findViewById(R.id.userinfo_realname);
        userinfo_sex = (TextView) view.findViewById(R.id.userinfo_sex);
        userinfo_crid_code = (TextView) view.findViewById(R.id.userinfo_crid_code);
        userinfo_phonenum = (TextView) view.findViewById(R.id.userinfo_phonenum);
        userinfo_birthday = (TextView) view.findViewById(R.id.userinfo_birthday);
        userinfo_card_type = (TextView) view.findViewById(R.id.userinfo_card_type);
        userinfo_blood_type = (TextView) view.findViewById(R.id.userinfo_blood_type);
        real_name_jiantou = view.findViewById(R.id.real_name_jiantou);
        card_img_id = (ImageView) view.findViewById(R.id.card_img_id);
        userinfo_mail = (TextView) view.findViewById(R.id.userinfo_mail);
        userinfo_telphone = (TextView) view.findViewById(R.id.userinfo_telphone);
        userinfo_wechat = (TextView) view.findViewById(R.id.userinfo_wechat);
        userinfo_suifang = (TextView) view.findViewById(R.id.userinfo_suifang);
        userinfo_weight = (TextView) view.findViewById(R.id.userinfo_weight);
        userinfo_marry = (TextView) view.findViewById(R.id.userinfo_marry);
        userinfo_guomin = (TextView) view.findViewById(R.id.userinfo_guomin);
        rl_sex = view.findViewById(R.id.rl_sex);
        rl_realname = view.findViewById(R.id.rl_realname);
        rl_username = view.findViewById(R.id.rl_username);
        rl_shenfenzheng = view.findViewById(R.id.rl_shenfenzheng);
        rl_birthday = view.findViewById(R.id.rl_birthday);
        card_type = view.findViewById(R.id.card_type);
        blood_type = view.findViewById(R.id.blood_type);
        rl_mail = view.findViewById(R.id.rl_mail);
        rl_telphone = view.findViewById(R.id.rl_telphone);
        rl_wechat = view.findViewById(R.id.rl_wechat);
        rl_suifang = view.findViewById(R.id.rl_suifang);
        rl_weight = view.findViewById(R.id.rl_weight);
        rl_marry = view.findViewById(R.id.rl_marry);
        rl_guomin = view.findViewById(R.id.rl_guomin);
        username_right_icon = view.findViewById(R.id.id_username_right_icon);

        // Rows whose taps go to onClick; the user-name row is wired separately by setUserNameEdit,
        // depending on a stored flag.
        rl_sex.setOnClickListener(this);
        rl_realname.setOnClickListener(this);
        rl_shenfenzheng.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        card_type.setOnClickListener(this);
        blood_type.setOnClickListener(this);
        rl_mail.setOnClickListener(this);
        rl_telphone.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_suifang.setOnClickListener(this);
        rl_weight.setOnClickListener(this);
        rl_marry.setOnClickListener(this);
        rl_guomin.setOnClickListener(this);

        // The null check keeps a single receiver instance if initView runs more than once.
        if (modifyReceiver == null) {
            modifyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A record carried in the user_info extra replaces userInfo at once; initData
                    // then refetches the profile, so the page ends up showing the server's copy
                    // either way. The instanceof test also rejects a missing extra.
                    Serializable extra = intent.getSerializableExtra("user_info");
                    if (extra != null && extra instanceof UserInfoBean.UserInfo) {
                        userInfo = (UserInfoBean.UserInfo) extra;
                    }
                    initData();
                }
            };
        }
        // Only broadcasts whose action is modify_success reach the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("modify_success");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(modifyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(modifyReceiver, intentFilter);
        }


        //是否可以修改用户名
        try {
            // If the read throws, userName stays null and the key below becomes
            // key_can_change_user_name followed by the text "null".
            userName = SpTools.getString(this, "key_user_name", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag defaults to true, so a user with no stored flag can still edit the name.
        if (SpTools.getBoolean(this, "key_can_change_user_name" + userName, true)) {
            setUserNameEdit(true);
        } else {
            setUserNameEdit(false);
        }
        return view;
    }

    /**
     * Turns the user-name row on or off. The icon is hidden with INVISIBLE so the row keeps its
     * layout width, and removing the listener means taps on the row no longer reach onClick.
     */
    private void setUserNameEdit(boolean isCan) {
        if (isCan) {
            username_right_icon.setVisibility(View.VISIBLE);
            rl_username.setOnClickListener(this);
        } else {
            username_right_icon.setVisibility(View.INVISIBLE);
            rl_username.setOnClickListener(null);
        }
    }

    /**
     * Title shown by the base screen, taken from the user_info string resource.
     */
    @Override
    protected String setTitle() {
        return getString(R.string.user_info);
    }

    /**
     * One handler for the page rows and for the buttons inside every dialog, told apart by view
     * id. Dialog buttons compare the pick with userInfo and only send a request when it differs;
     * row handlers check userInfo first and show a toast when the profile has not loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Blood type picks: the letter goes into blood_type_tv before postNewBlood_type, which
            // reads that field, and userInfo is updated only after the request is queued. Picking
            // the type already stored, e.g. A when the record holds A, just closes the dialog.
            case R.id.blood_type1:
                blood_type_tv = "A";
                blood_type_dialog.dismiss();
                if (!(blood_type_tv + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBlood_type();
                    userInfo.setBlood_type(blood_type_tv);
                }
                break;
            case R.id.blood_type2:
                blood_type_tv = "B";
                blood_type_dialog.dismiss();
                if (!(blood_type_tv + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBlood_type();
                    userInfo.setBlood_type(blood_type_tv);
                }
                break;
            case R.id.blood_type3:
                blood_type_tv = "AB";
                blood_type_dialog.dismiss();
                if (!(blood_type_tv + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBlood_type();
                    userInfo.setBlood_type(blood_type_tv);
                }
                break;
            case R.id.blood_type4:
                blood_type_tv = "O";
                blood_type_dialog.dismiss();
                if (!(blood_type_tv + "").trim().equals(userInfo.getBlood_type())) {
                    postNewBlood_type();
                    userInfo.setBlood_type(blood_type_tv);
                }
                break;
            // Card type picks change only the local record and redraw the page; no request is sent
            // here. The number is compared as a string, so picking 1 when the record holds "1"
            // does nothing.
            case R.id.card_type1:
                card_type_tv = 1;
                card_type_dialog.dismiss();
                if (!(card_type_tv + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(card_type_tv + "");
                    userData2View();
                }
                break;
            case R.id.card_type2:
                card_type_tv = 2;
                card_type_dialog.dismiss();
                if (!(card_type_tv + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(card_type_tv + "");
                    userData2View();
                }
                break;
            case R.id.card_type3:
                card_type_tv = 3;
                card_type_dialog.dismiss();
                if (!(card_type_tv + "").trim().equals(userInfo.getCard_type())) {
                    userInfo.setCard_type(card_type_tv + "");
                    userData2View();
                }
                break;
            // Follow-up toggles flip a flag and its check mark right away; nothing is sent until
            // the confirm button is tapped.
            case R.id.app_tuisong:
                if (tuisongChecked) {
                    tuisongChecked = false;
                    iv_tuisong.setVisibility(View.GONE);
                } else {
                    tuisongChecked = true;
                    iv_tuisong.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tel_fangshi:
                if (telChecked) {
                    telChecked = false;
                    iv_tel.setVisibility(View.GONE);
                } else {
                    telChecked = true;
                    iv_tel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.youjian:

                if (youjianChecked) {
                    youjianChecked = false;
                    iv_youjian.setVisibility(View.GONE);
                } else {
                    youjianChecked = true;
                    iv_youjian.setVisibility(View.VISIBLE);
                }
                break;
            // Confirm appends codes and labels in suifang order, codes 1 to 3, whatever order the
            // ways were tapped in. Example: with telChecked and youjianChecked set, sb_suifang
            // becomes "2,3," and sb_suifang_str holds the second and third labels, each followed
            // by a comma; with nothing checked both stay empty and postSuifang sends an empty
            // follow_up.
            case R.id.bt_suifang:
                sb_suifang = new StringBuffer();
                sb_suifang_str = new StringBuffer();
                if (tuisongChecked) {
                    sb_suifang_str.append(suifang[0]);
                    sb_suifang_str.append(",");
                    sb_suifang.append("1");
                    sb_suifang.append(",");
                }
                if (telChecked) {
                    sb_suifang_str.append(suifang[1]);
                    sb_suifang_str.append(",");
                    sb_suifang.append("2");
                    sb_suifang.append(",");
                }
                if (youjianChecked) {
                    sb_suifang_str.append(suifang[2]);
                    sb_suifang_str.append(",");
                    sb_suifang.append("3");
                    sb_suifang.append(",");
                }
                postSuifang();
                myDialog.dismiss();
                break;
            // Marriage picks map the stored text to a code (已婚 2, 未婚 1, 离异 4, anything else 0) and
            // post only when the new code differs. Example: stored 未婚 and a tap on id_weihun give
            // 1 against 1, so the dialog just closes; a stored empty text gives 0, so any pick is
            // sent.
            case R.id.id_weihun:
                int oldd_marry = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    oldd_marry = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    oldd_marry = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    oldd_marry = 4;
                }
                // new_marry is set before postNewMarry because that method sends the field, and
                // userInfo takes the new text only after the request is queued.
                new_marry = 1;
                if (new_marry == oldd_marry) {
                    marry_dialog.dismiss();
                } else {
                    marry_dialog.dismiss();
                    postNewMarry();
                    userInfo.setMarriage("未婚");
                }
                break;
            case R.id.id_yihun:
                int old_marry = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    old_marry = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    old_marry = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    old_marry = 4;
                }
                new_marry = 2;
                if (new_marry == old_marry) {
                    marry_dialog.dismiss();
                } else {
                    marry_dialog.dismiss();
                    postNewMarry();
                    userInfo.setMarriage("已婚");
                }
                break;
            case R.id.id_liyi:
                new_marry = 4;
                // old_marry is the local declared in the id_yihun case; switch cases share one
                // scope in Java, so this case assigns it instead of declaring it again.
                old_marry = 0;
                if (userInfo.getMarriage().equals("已婚")) {
                    old_marry = 2;
                } else if (userInfo.getMarriage().equals("未婚")) {
                    old_marry = 1;
                } else if (userInfo.getMarriage().equals("离异")) {
                    old_marry = 4;
                }
                if (new_marry == old_marry) {
                    marry_dialog.dismiss();
                } else {
                    marry_dialog.dismiss();
                    postNewMarry();
                    userInfo.setMarriage("离异");
                }
                break;
            case R.id.sex_male://性别为男
                // The old code is 1 only when the stored sex is exactly 男; any other text, empty
                // included, counts as 0. Example: stored 女 and a tap on the male option give 1
                // against 0, so postNewSex runs with new_sex 1.
                new_sex = 1;
                sex_dialog.dismiss();
                int old_sex_male = 0;
                if (userInfo.getSex().equals("男")) {
                    old_sex_male = 1;
                }
                if (new_sex == old_sex_male) {

                } else {
                    postNewSex();
                    userInfo.setSex("男");
                }
                break;
            case R.id.sex_female://性别为女
                // With the same mapping, the female option sends a request only when the stored
                // text is 男; a record with an empty sex stays unchanged because 0 equals 0.
                new_sex = 0;
                sex_dialog.dismiss();
                int old_sex_female = 0;
                if (userInfo.getSex().equals("男")) {
                    old_sex_female = 1;
                }
                if (new_sex == old_sex_female) {

                } else {
                    postNewSex();
                    userInfo.setSex("女");
                }
                break;

            // The edit screens get the whole record under the user_info key; without a loaded
            // record the row only shows a toast.
            case R.id.rl_wechat:
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    loadActivityNorm(WechatEditActivity.class, args);
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Reached only while setUserNameEdit(true) has left the listener on this row.
            case R.id.rl_username:
                loadActivityNorm(EditUserNameActivity.class);
                break;
            case R.id.rl_realname:
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    loadActivityNorm(NameEditActivity.class, args);

                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_sex: //选择性别
                if (userInfo != null) {
                    chooseSex();
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_birthday: //生日
                if (userInfo != null) {
                    showDatePickDialog();
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.card_type: //证件类型
                if (userInfo != null) {
                    chooseCard_type();
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_shenfenzheng: //身份证号码
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    // The card type travels as a string, "0" while no type is known.
                    args.putString("card_type_tv", card_type_tv + "");
                    loadActivityNorm(ShenfenzhengEditActivity.class, args);
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_tel: //手机号码
                // The bundle is sent even when empty, so ChangePhoneActivity opens without
                // curPhone if the profile has not loaded.
                Bundle bundle = new Bundle();
                if (userInfo != null) {
                    bundle.putString("curPhone", userInfo.getTelephone());
                }
                loadActivityNorm(ChangePhoneActivity.class, bundle);
                break;
            case R.id.rl_mail:
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    loadActivityNorm(MailEditActivity.class, args);
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_telphone:
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    loadActivityNorm(TelEditActivity.class, args);

                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_suifang:
                // Opens without a userInfo check, since the dialog only reads the follow-up flags.
                chooseSuifangType();
                break;
            case R.id.rl_weight:
                if (userInfo != null) {
                    editNewWeight();
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.blood_type: //血型
                if (userInfo != null) {
                    chooseBlood_type();
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_marry:
                if (userInfo != null) {
                    chooseMarry();
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_guomin:
                if (userInfo != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("user_info", userInfo);
                    loadActivityNorm(GuominEditActivity.class, args);
                } else {
                    Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.weight_cancel:// 关闭体重编辑弹框
                weightDialog.dismiss();
                break;
            case R.id.weight_confirm: // 提交新体重信息
                // An unchanged weight, compared with the trimmed input, only closes the dialog. A
                // changed one must pass checkWeightForm; on failure the dialog stays open for
                // another try, and on success postNewWeight closes it and the local record takes
                // the new value.
                if (userInfo.getWeight().equals(weight_content.getText().toString().trim())) {
                    weightDialog.dismiss();
                } else {
                    if (checkWeightForm()) {
                        hideSearchSoftInput(weight_content);
                        postNewWeight(weight_content.getText().toString().trim());
                        userInfo.setWeight(weight_content.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交新性别信息
     */
    private void postNewSex() {
        // Builds the full member record with the sex taken from new_sex and posts it to
        // USER_MODIFY_MEMBER tagged Member_Modify. The RequestParams carry every field even when
        // empty, while the string list holds key=value entries only for non-empty fields, plus
        // uid, access_token, sex, set_default and familycode, which are always added.
        RequestParams member_params = new RequestParams();
        // Marriage text to code: 已婚 2, 未婚 1, 离异 4; any other text, empty included, stays 0 and is
        // still sent as "0" in the params.
        int marry = 0;
        if (userInfo.getMarriage().equals("已婚")) {
            marry = 2;
        } else if (userInfo.getMarriage().equals("未婚")) {
            marry = 1;
        } else if (userInfo.getMarriage().equals("离异")) {
            marry = 4;
        }
        member_params.add("card_type", userInfo.getCard_type());
        member_params.add("blood_type", userInfo.getBlood_type());
        // uid falls back to "0" and the access token to an empty string when they are missing from
        // preferences.
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("name", userInfo.getName());
        member_params.add("sex", new_sex + "");
        member_params.add("idcard", userInfo.getIdcard());
        // The request always carries the birthday with hyphens, e.g. a stored 1990/03/05 is sent
        // as 1990-03-05.
        member_params.add("birthday", userInfo.getBirthday().replace("/", "-"));
        member_params.add("mobile", userInfo.getMobile());
        member_params.add("weight", userInfo.getWeight());
        member_params.add("marriage", marry + "");
        member_params.add("allergic", userInfo.getAllergic());
        member_params.add("set_default", userInfo.getIs_default() + "");
        member_params.add("tel", userInfo.getTel());
        member_params.add("contact_email", userInfo.getContact_email());
        member_params.add("wechat", userInfo.getWechat());
        member_params.add("familycode", userInfo.getFamilycode());
        // Every getter result below is compared with equals, so the record's string fields must be
        // non-null; processJsonData only patches a missing birthday to an empty string.
        List<String> ls = new ArrayList<String>();
        if (userInfo.getCard_type().equals("")) {

        } else {
            ls.add("card_type=" + userInfo.getCard_type());
        }
        if (userInfo.getBlood_type().equals("")) {

        } else {
            ls.add("blood_type=" + userInfo.getBlood_type());
        }
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        if (userInfo.getName().equals("")) {

        } else {
            ls.add("name=" + userInfo.getName());
        }
        ls.add("sex=" + new_sex);
        if (userInfo.getIdcard().equals("")) {

        } else {
            ls.add("idcard=" + userInfo.getIdcard());
        }
        if (userInfo.getBirthday().equals("")) {

        } else {
            ls.add("birthday=" + userInfo.getBirthday().replace("/", "-"));
        }
        if (userInfo.getMobile().equals("")) {

        } else {
            ls.add("mobile=" + userInfo.getMobile());
        }
        if (userInfo.getWeight().equals("")) {

        } else {
            ls.add("weight=" + userInfo.getWeight());
        }
        // The marriage code joins the list only when the stored text is non-empty, though the code
        // itself can be 0 for text outside the three known values.
        if (userInfo.getMarriage().equals("")) {

        } else {
            ls.add("marriage=" + marry);
        }
        if (userInfo.getAllergic().equals("")) {

        } else {
            ls.add("allergic=" + userInfo.getAllergic());
        }
        if (userInfo.getContact_email().equals("")) {

        } else {
            ls.add("contact_email=" + userInfo.getContact_email());
        }
        if (userInfo.getTel().equals("")) {

        } else {
            ls.add("tel=" + userInfo.getTel());
        }
        if (userInfo.getWechat().equals("")) {

        } else {
            ls.add("wechat=" + userInfo.getWechat());
        }
        // set_default and familycode are always listed, even when their values are empty.
        ls.add("set_default=" + userInfo.getIs_default());
        ls.add("familycode=" + userInfo.getFamilycode());
        doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);

    }

    /**
     * 选择性别
     */
    private void chooseSex() {
        // Each call creates a new dialog and overwrites sex_dialog, so onDestroy only sees the
        // latest one. setContentView on the window comes after show(), since AlertDialog installs
        // its own layout when first shown and would replace an earlier one; both options route to
        // onClick.
        sex_dialog = new AlertDialog.Builder(this).create();
        sex_dialog.setCancelable(true);
        sex_dialog.setCanceledOnTouchOutside(true);
        sex_dialog.setCancelable(true);
        sex_dialog.show();
        Window sex_window = sex_dialog.getWindow();
        sex_window.setContentView(R.layout.sex_dialog);
        View male = sex_window.findViewById(R.id.sex_male);
        View female = sex_window.findViewById(R.id.sex_female);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
    }

    /**
     * 发送新的婚姻状况
     */
    private void postNewMarry() {
        // Same full-record post as postNewSex, but sex comes from the stored text (男 gives 1,
        // anything else 0) and marriage comes from new_marry, which is left out of the list only
        // when it is 0.
        RequestParams member_params = new RequestParams();
        int sex = 0;
        if (userInfo.getSex().equals("男")) {
            sex = 1;
        } else {
            sex = 0;
        }
        member_params.add("card_type", userInfo.getCard_type());
        member_params.add("blood_type", userInfo.getBlood_type());
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("name", userInfo.getName());
        member_params.add("sex", sex + "");
        member_params.add("idcard", userInfo.getIdcard());
        member_params.add("birthday", userInfo.getBirthday().replace("/", "-"));
        member_params.add("mobile", userInfo.getMobile());
        member_params.add("weight", userInfo.getWeight());
        member_params.add("marriage", new_marry + "");
        member_params.add("allergic", userInfo.getAllergic());
        member_params.add("set_default", userInfo.getIs_default() + "");
        member_params.add("tel", userInfo.getTel());
        member_params.add("contact_email", userInfo.getContact_email());
        member_params.add("wechat", userInfo.getWechat());
        member_params.add("familycode", userInfo.getFamilycode());
        List<String> ls = new ArrayList<String>();
        if (userInfo.getCard_type().equals("")) {

        } else {
            ls.add("card_type=" + userInfo.getCard_type());
        }
        if (userInfo.getBlood_type().equals("")) {

        } else {
            ls.add("blood_type=" + userInfo.getBlood_type());
        }
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        if (userInfo.getName().equals("")) {

        } else {
            ls.add("name=" + userInfo.getName());
        }
        // The derived sex code joins the list only when the stored sex text is non-empty.
        if (userInfo.getSex().equals("")) {

        } else {
            ls.add("sex=" + sex);
        }
        if (userInfo.getIdcard().equals("")) {

        } else {
            ls.add("idcard=" + userInfo.getIdcard());
        }
        if (userInfo.getBirthday().equals("")) {

        } else {
            ls.add("birthday=" + userInfo.getBirthday().replace("/", "-"));
        }
        if (userInfo.getMobile().equals("")) {

        } else {
            ls.add("mobile=" + userInfo.getMobile());
        }
        if (userInfo.getWeight().equals("")) {

        } else {
            ls.add("weight=" + userInfo.getWeight());
        }
        if (new_marry == 0) {

        } else {
            ls.add("marriage=" + new_marry);
        }
        if (userInfo.getAllergic().equals("")) {

        } else {
            ls.add("allergic=" + userInfo.getAllergic());
        }
        if (userInfo.getContact_email().equals("")) {

        } else {
            ls.add("contact_email=" + userInfo.getContact_email());
        }
        if (userInfo.getTel().equals("")) {

        } else {
            ls.add("tel=" + userInfo.getTel());
        }
        if (userInfo.getWechat().equals("")) {

        } else {
            ls.add("wechat=" + userInfo.getWechat());
        }
        ls.add("set_default=" + userInfo.getIs_default());
        ls.add("familycode=" + userInfo.getFamilycode());

        doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);
    }

    /**
     * 选择婚姻状况
     */
    private void chooseMarry() {
        // Opens the marriage dialog, with the layout set after show() as in chooseSex; its three
        // options go to onClick as id_weihun, id_yihun and id_liyi, meaning codes 1, 2 and 4.
        marry_dialog = new AlertDialog.Builder(this).create();
        marry_dialog.setCancelable(true);
        marry_dialog.setCanceledOnTouchOutside(true);
        marry_dialog.show();
        Window marry_window = marry_dialog.getWindow();
        marry_window.setContentView(R.layout.marriage_dialog);
        View weihun = marry_window.findViewById(R.id.id_weihun);
        View yihun = marry_window.findViewById(R.id.id_yihun);
        View liyi = marry_window.findViewById(R.id.id_liyi);
        weihun.setOnClickListener(this);
        yihun.setOnClickListener(this);
        liyi.setOnClickListener(this);
    }

    /**
     * 提交新体重信息
     *
     * @param trim trim
     */
    private void postNewWeight(String trim) {
        // The weight dialog is closed here, not in onClick, so it stays open when validation fails
        // and closes only once a request is being built.
        new_weight = trim;
        if (weightDialog != null && weightDialog.isShowing()) {
            weightDialog.dismiss();
        }
        RequestParams member_params = new RequestParams();
        // Sex and marriage are derived from the stored text with the same mappings as the other
        // builders: 男 gives 1, and 已婚, 未婚, 离异 give 2, 1, 4.
        int sex = 0;
        if (userInfo.getSex().equals("男")) {
            sex = 1;
        } else {
            sex = 0;
        }

        int marry = 0;
        if (userInfo.getMarriage().equals("已婚")) {
            marry = 2;
        } else if (userInfo.getMarriage().equals("未婚")) {
            marry = 1;
        } else if (userInfo.getMarriage().equals("离异")) {
            marry = 4;
        }

        member_params.add("card_type", userInfo.getCard_type());
        member_params.add("blood_type", userInfo.getBlood_type());
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("name", userInfo.getName());
        member_params.add("sex", sex + "");
        member_params.add("idcard", userInfo.getIdcard());
        member_params.add("birthday", userInfo.getBirthday().replace("/", "-"));
        member_params.add("mobile", userInfo.getMobile());
        // The weight comes from the argument, not from userInfo, which onClick updates only after
        // this method returns.
        member_params.add("weight", trim);
        member_params.add("marriage", marry + "");
        member_params.add("allergic", userInfo.getAllergic());
        member_params.add("set_default", userInfo.getIs_default() + "");
        member_params.add("tel", userInfo.getTel());
        member_params.add("contact_email", userInfo.getContact_email());
        member_params.add("wechat", userInfo.getWechat());
        member_params.add("familycode", userInfo.getFamilycode());
        List<String> ls = new ArrayList<String>();
        if (userInfo.getCard_type().equals("")) {

        } else {
            ls.add("card_type=" + userInfo.getCard_type());
        }
        if (userInfo.getBlood_type().equals("")) {

        } else {
            ls.add("blood_type=" + userInfo.getBlood_type());
        }
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        if (userInfo.getName().equals("")) {

        } else {
            ls.add("name=" + userInfo.getName());
        }
        if (userInfo.getSex().equals("")) {

        } else {
            ls.add("sex=" + sex);
        }
        if (userInfo.getIdcard().equals("")) {

        } else {
            ls.add("idcard=" + userInfo.getIdcard());
        }
        if (userInfo.getBirthday().equals("")) {

        } else {
            ls.add("birthday=" + userInfo.getBirthday().replace("/", "-"));
        }
        if (userInfo.getMobile().equals("")) {

        } else {
            ls.add("mobile=" + userInfo.getMobile());
        }
        // An empty argument leaves weight out of the list while the params still carry it as an
        // empty string.
        if (trim.equals("")) {

        } else {
            ls.add("weight=" + trim);
        }
        if (userInfo.getMarriage().equals("")) {

        } else {
            ls.add("marriage=" + marry);
        }
        if (userInfo.getAllergic().equals("")) {

        } else {
            ls.add("allergic=" + userInfo.getAllergic());
        }
        if (userInfo.getContact_email().equals("")) {

        } else {
            ls.add("contact_email=" + userInfo.getContact_email());
        }
        if (userInfo.getTel().equals("")) {

        } else {
            ls.add("tel=" + userInfo.getTel());
        }
        if (userInfo.getWechat().equals("")) {

        } else {
            ls.add("wechat=" + userInfo.getWechat());
        }
        ls.add("set_default=" + userInfo.getIs_default());
        ls.add("familycode=" + userInfo.getFamilycode());

        doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);
    }

    /**
     * 编辑新的体重信息
     */
    private void editNewWeight() {
        // Builds a fresh weight dialog each time, filled with the stored weight and the cursor
        // placed after its trimmed length. Confirm and cancel both go to onClick, which reads
        // weight_content, so that field always points at the box of the latest dialog.
        weightDialog = new Dialog(this);
        weightDialog.setCanceledOnTouchOutside(true);
        weightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        weightDialog.show();
        Window window = weightDialog.getWindow();
        window.setContentView(R.layout.weight_alertdialog_view);
        weight_content = (EditText) window.findViewById(R.id.weight_contents);// 体重输入框
        weight_content.setInputType(InputType.TYPE_CLASS_PHONE);
        VerifyTools.setPricePoint(weight_content);
        // setFilters replaces the box's whole filter array, leaving the space filter as its only
        // InputFilter.
        weight_content.setFilters(new InputFilter[]{filter});
        TextView id_tips = (TextView) window.findViewById(R.id.weight_tips);
        TextView weight_confirm = (TextView) window
                .findViewById(R.id.weight_confirm);
        TextView weight_cancel = (TextView) window
                .findViewById(R.id.weight_cancel);
        weight_content.setText(userInfo.getWeight());
        weight_content.setSelection(userInfo.getWeight().trim().length());
        id_tips.setText("体重");
        weight_confirm.setOnClickListener(this);
        weight_cancel.setOnClickListener(this);
    }

    /**
     * 提交新的随访方式
     */
    private void postSuifang() {
        // Sends only uid, access token and follow_up to UserServer.FOLLOW_UP, tagged
        // Operation.FOLLOW_UP so processJsonData updates the follow-up row when the reply
        // succeeds.
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        // The trailing comma is cut off, e.g. "1,3," becomes "1,3". When nothing is checked,
        // follow_up is sent empty in the params and left out of the list.
        if (sb_suifang != null && sb_suifang.toString().length() > 0) {
            params.add(
                    "follow_up",
                    sb_suifang.toString().substring(0,
                            sb_suifang.toString().length() - 1));
            ls.add(
                    "follow_up=" + sb_suifang.toString().substring(0,
                            sb_suifang.toString().length() - 1));
        } else {
            params.add("follow_up", "");
        }

        doHttpRequest(UserServer.FOLLOW_UP, params, HttpUtils.HttpMethod.POST,
                Operation.FOLLOW_UP, ls, 1);
    }

    /**
     * 选择随访方式
     */
    private void chooseSuifangType() {
        // Builds a new follow-up dialog on each opening; the check marks start from the flags that
        // userData2View sets from the server and onClick flips, and all four controls route to
        // onClick.
        myDialog = new AlertDialog.Builder(this).create();
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_suijifangshi);
        iv_tuisong = (ImageView) window.findViewById(R.id.iv_tuisong);
        iv_tel = (ImageView) window.findViewById(R.id.iv_tel);
        iv_youjian = (ImageView) window.findViewById(R.id.iv_youjian);
        View app_tuisong = window.findViewById(R.id.app_tuisong);
        View tel_fangshi = window.findViewById(R.id.tel_fangshi);
        View youjian = window.findViewById(R.id.youjian);
        if (tuisongChecked) {
            iv_tuisong.setVisibility(View.VISIBLE);
        } else {
            iv_tuisong.setVisibility(View.GONE);
        }
        if (telChecked) {
            iv_tel.setVisibility(View.VISIBLE);
        } else {
            iv_tel.setVisibility(View.GONE);
        }
        if (youjianChecked) {
            iv_youjian.setVisibility(View.VISIBLE);
        } else {
            iv_youjian.setVisibility(View.GONE);
        }
        View bt_suifang = window.findViewById(R.id.bt_suifang);
        app_tuisong.setOnClickListener(this);
        tel_fangshi.setOnClickListener(this);
        youjian.setOnClickListener(this);
        bt_suifang.setOnClickListener(this);
    }

    /**
     * Requests the profile for the stored uid and token. Besides its use by the base class, the
     * modify_success receiver and every successful Member_Modify reply call it again.
     */
    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        // The Operation.UserInfo tag is the value processResponseJson and processJsonData branch
        // on when the reply arrives.
        doHttpRequest(UserServer.USER_INFO_URL, params, HttpUtils.HttpMethod.POST, Operation.UserInfo, ls, 1);
    }

    /**
     * Chooses the bean type by operation: UserInfo to UserInfoBean, Member_info to MemberInfoBean,
     * FOLLOW_UP and Member_Modify to UserBaseBean, and null for any other operation.
     */
    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        return operation.equals(Operation.UserInfo) ? mGson.fromJson(returnJson, UserInfoBean.class)
                : operation.equals(Operation.Member_info) ? mGson.fromJson(returnJson, MemberInfoBean.class) :
                operation.equals(Operation.FOLLOW_UP) ? mGson.fromJson(returnJson, UserBaseBean.class) :
                        operation.equals(Operation.Member_Modify) ? mGson.fromJson(returnJson, UserBaseBean.class) :
                                null;
    }

    /**
     * Handles a parsed reply by the same operation tag the request carried, so each branch casts
     * data to the type processResponseJson chose for that tag.
     */
    @Override
    protected void processJsonData(Object data, Operation operation) {
        if (operation.equals(Operation.UserInfo)) {
            // Only the first entry of the data list is used, and it replaces userInfo entirely,
            // including any local changes made since the last fetch.
            userInfo = ((UserInfoBean) data).getData().get(0);
            // No birthday on record is kept as "", which the request builders below already handle.
            if (userInfo.getBirthday() == null) {
                userInfo.setBirthday("");
            }
            // An empty or missing card type leaves card_type_tv at its current value; otherwise
            // the text is parsed as a whole number, e.g. "2" gives 2.
            if (userInfo.getCard_type() == null || userInfo.getCard_type().length() <= 0) {

            } else {
                card_type_tv = Integer.parseInt(userInfo.getCard_type());
            }
            userData2View();
        } else if (operation.equals(Operation.Member_info)) {
            // 成员信息不做处理
        } else if (operation.equals(Operation.FOLLOW_UP)) {
            // Only errcode 0 updates the row, using the labels collected at confirm with the last
            // comma removed; any other code leaves the row as it was.
            UserBaseBean ub = (UserBaseBean) data;
            if (ub.getErrcode() == 0) { // 提交成功随访方式
                if (sb_suifang_str.toString().length() > 0) {
                    userinfo_suifang.setText(sb_suifang_str.toString().substring(
                            0, sb_suifang_str.toString().length() - 1));
                } else {
                    userinfo_suifang.setText("");
                }
            }
        } else if (operation.equals(Operation.Member_Modify)) {
            // errcode 0 shows a toast and refetches the profile, which redraws the page from the
            // server's copy; other codes change nothing on screen.
            UserBaseBean baseBean = (UserBaseBean) data;
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                initData();
            }
        }
    }

    /**
     * 显示体重、婚姻状况和过敏史
     */
    private void memberDate2View() {
        // Fills the weight row with a KG suffix and the marriage and allergic rows, each showing
        // the no_fill text when empty; the three values must be non-null because length() is
        // called on them directly.
        if (userInfo.getWeight().length() > 0) {
            userinfo_weight.setText(userInfo.getWeight() + "KG");
        } else {
            userinfo_weight.setText(getString(R.string.no_fill));
        }
        if (userInfo.getMarriage().length() > 0) {
            userinfo_marry.setText(userInfo.getMarriage());
        } else {
            userinfo_marry.setText(getString(R.string.no_fill));
        }
        if (userInfo.getAllergic().length() > 0) {
            userinfo_guomin.setText(userInfo.getAllergic());
        } else {
            userinfo_guomin.setText(getString(R.string.no_fill));
        }
    }

    /**
     * 显示数据
     */
    private void userData2View() {
        // Redraws every row from userInfo, turning empty or null values into the no_fill text, and
        // as a side effect refreshes the follow-up flags and card_type_tv. It runs after each
        // UserInfo reply and after a card type pick. The user name itself comes from preferences,
        // and that name is then used as a preference key set to false.
        userinfo_username.setText(SpTools.getString(this, "key_user_name", ""));
        SpTools.setBoolean(this, SpTools.getString(this, "key_user_name", ""), false);

        // With no real name the row stays tappable and shows its arrow; once a name exists,
        // setClickable(false) stops taps. This works because it runs after initView set the
        // listener, and setting a listener again would make the row clickable.
        if (userInfo.getName() == null || userInfo.getName().length() <= 0) {
            rl_realname.setClickable(true);
            real_name_jiantou.setVisibility(View.VISIBLE);
            userinfo_realname.setText(getString(R.string.no_fill));
        } else {
            userinfo_realname.setText(userInfo.getName());
            rl_realname.setClickable(false);
            real_name_jiantou.setVisibility(View.INVISIBLE);
        }
        if (userInfo.getSex() == null || userInfo.getSex().length() <= 0) {
            userinfo_sex.setText(getString(R.string.no_fill));
        } else {
            userinfo_sex.setText(userInfo.getSex());
        }
        if (userInfo.getContact_email() == null || userInfo.getContact_email().length() <= 0) {
            userinfo_mail.setText(getString(R.string.no_fill));
        } else {
            userinfo_mail.setText(userInfo.getContact_email());
        }
        if (userInfo.getTel() == null || userInfo.getTel().length() <= 0) {
            userinfo_telphone.setText(getString(R.string.no_fill));
        } else {
            userinfo_telphone.setText(userInfo.getTel());
        }
        if (userInfo.getWechat() == null || userInfo.getWechat().length() <= 0) {
            userinfo_wechat.setText(getString(R.string.no_fill));
        } else {
            userinfo_wechat.setText(userInfo.getWechat());
        }
        // An empty follow-up value leaves the flags and the row text as they were.
        if (userInfo.getFollow_up() == null || userInfo.getFollow_up().length() <= 0) {

        } else {
            // The stored codes are split on commas, and each maps to suifang[code - 1], joined
            // with a full-width comma whose last copy is cut off. Example: "1,3" sets
            // tuisongChecked and youjianChecked and shows the first and third labels. A code
            // outside 1 to 3 or a non-number throws, and the catch shows no_fill instead.
            String[] split = userInfo.getFollow_up().split(",");
            StringBuffer sb = new StringBuffer();
            // Flags are cleared first so that a way missing from the server value ends up
            // unchecked.
            tuisongChecked = false;
            telChecked = false;
            youjianChecked = false;
            try {
                for (String string : split) {
                    int parseInt = Integer.parseInt(string);
                    sb.append(suifang[parseInt - 1]);
                    sb.append("，");
                    if (parseInt == 1) {
                        tuisongChecked = true;
                    } else if (parseInt == 2) {
                        telChecked = true;
                    } else if (parseInt == 3) {
                        youjianChecked = true;
                    }
                }
                userinfo_suifang.setText(sb.toString().subSequence(0,
                        sb.toString().length() - 1));
            } catch (Exception e) {
                userinfo_suifang.setText(getString(R.string.no_fill));
            }
        }
        // The code is masked to its first three characters (two when it has four or fewer), then
        // ***, then its last three. Example: "12345678" shows 123***678 and "1234" shows 12***234.
        // A code shorter than three characters makes a substring call throw, and the catch leaves
        // the row unchanged.
        String crid_code = userInfo.getCrid_code();
        if (userInfo.getCrid_code() == null || userInfo.getCrid_code().length() <= 0) {
            userinfo_crid_code.setText(getString(R.string.no_fill));
        } else {
            try {
                String crid_start;
                if (crid_code.length() > 4) {
                    crid_start = crid_code.substring(0, 3);
                } else {
                    crid_start = crid_code.substring(0, 2);
                }
                String crid_end = crid_code.substring(crid_code.length() - 3,
                        crid_code.length());
                userinfo_crid_code.setText(crid_start + "***" + crid_end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty birthday leaves the row's earlier text in place, which showDatePickDialog later
        // reads as the starting date.
        if (userInfo.getBirthday() == null || userInfo.getBirthday().length() <= 0) {

        } else {
            userinfo_birthday.setText(userInfo.getBirthday());
        }
        if (userInfo.getCard_type() == null || userInfo.getCard_type().length() <= 0) {

        } else {
            // Card codes 1, 2 and 3 set the row text and card_type_tv; any other non-empty value
            // shows card_img_id and no_fill while card_type_tv keeps its previous number.
            if (userInfo.getCard_type().trim().equals("1")) {
                card_img_id.setVisibility(View.GONE);
                userinfo_card_type.setText("身份证");
                card_type_tv = 1;
            } else if (userInfo.getCard_type().trim().equals("2")) {
                card_img_id.setVisibility(View.GONE);
                userinfo_card_type.setText("护照");
                card_type_tv = 2;
            } else if (userInfo.getCard_type().trim().equals("3")) {
                card_img_id.setVisibility(View.GONE);
                userinfo_card_type.setText("回乡证");
                card_type_tv = 3;
            } else {
                card_img_id.setVisibility(View.VISIBLE);
                userinfo_card_type.setText(getString(R.string.no_fill));
            }
        }
        if (userInfo.getBlood_type() == null || userInfo.getBlood_type().length() <= 0) {
            userinfo_blood_type.setText(getString(R.string.no_fill));
        } else {
            // The blood letter is shown with the 型血 suffix, e.g. "AB" becomes AB型血.
            userinfo_blood_type.setText(userInfo.getBlood_type() + "型血");
        }
        if (userInfo.getTelephone() == null || userInfo.getTelephone().length() <= 0) {
            userinfo_phonenum.setText(getString(R.string.no_fill));
        } else {
            userinfo_phonenum.setText(userInfo.getTelephone());
        }
        if (userInfo.getRecommendNo() != null && userInfo.getRecommendNo().length() > 0) {
        }

        // Two preference copies of the avatar are written: key_head_view gets the value prefixed
        // with USER_PHOTO_HOST, and my_head_url gets the raw value.
        String icon_url = userInfo.getIcon();
        SpTools.setString(this, "key_head_view", UserServer.USER_PHOTO_HOST + userInfo.getIcon());
        SpTools.setString(this, "my_head_url", icon_url);

        // Weight, marriage and allergic are read without a null check, so the record must carry
        // non-null strings for them.
        if (userInfo.getWeight().length() > 0) {
            userinfo_weight.setText(userInfo.getWeight() + "KG");
        } else {
            userinfo_weight.setText(getString(R.string.no_fill));
        }
        if (userInfo.getMarriage().length() > 0) {
            userinfo_marry.setText(userInfo.getMarriage());
        } else {
            userinfo_marry.setText(getString(R.string.no_fill));
        }
        if (userInfo.getAllergic().length() > 0) {
            userinfo_guomin.setText(userInfo.getAllergic());
        } else {
            userinfo_guomin.setText(getString(R.string.no_fill));
        }
    }

    /**
     * 获取成员信息
     */
    private void getMemberInfo() {
        // Posts uid and token, with familycode set to the user id, to USER_MEMBER_INFO; the
        // Member_info reply is parsed into MemberInfoBean, and processJsonData takes no action on
        // it.
        RequestParams member_params = new RequestParams();
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("familycode", SpTools.getString(this, "key_user_id", "0"));
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        ls.add("familycode=" + SpTools.getString(this, "key_user_id", "0"));
        doHttpRequest(UserServer.USER_MEMBER_INFO, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_info, ls, 1);
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog still showing so none outlives the activity's window, and clears
        // each reference whether or not it was showing; super.onDestroy runs last.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
            myDialog = null;
        } else {
            myDialog = null;
        }
        if (weightDialog != null && weightDialog.isShowing()) {
            weightDialog.dismiss();
            weightDialog = null;
        } else {
            weightDialog = null;
        }
        if (marry_dialog != null && marry_dialog.isShowing()) {
            marry_dialog.dismiss();
            marry_dialog = null;
        } else {
            marry_dialog = null;
        }
        if (sex_dialog != null && sex_dialog.isShowing()) {
            sex_dialog.dismiss();
            sex_dialog = null;
        } else {
            sex_dialog = null;
        }
        if (card_type_dialog != null && card_type_dialog.isShowing()) {
            card_type_dialog.dismiss();
            card_type_dialog = null;
        } else {
            card_type_dialog = null;
        }
        if (blood_type_dialog != null && blood_type_dialog.isShowing()) {
            blood_type_dialog.dismiss();
            blood_type_dialog = null;
        } else {
            blood_type_dialog = null;
        }
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
            dateDialog = null;
        } else {
            dateDialog = null;
        }
        // The receiver field is set to null after unregistering, so a second pass cannot
        // unregister it again, which the platform rejects with an exception.
        if (modifyReceiver != null) {
            unregisterReceiver(modifyReceiver);
            modifyReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 选择年月日，修改生日
     */
    private void showDatePickDialog() {
        // Builds a new birthday dialog with a wheel picker; confirm posts the picked date when it
        // differs from the stored one, and cancel only closes the dialog.
        dateDialog = new AlertDialog.Builder(this).create();
        dateDialog.show();
        Window window = dateDialog.getWindow();
        window.setContentView(R.layout.time_alertdialog_view);
        TextView confirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView cancel = (TextView) window.findViewById(R.id.id_cancel);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        View timepickerview = window.findViewById(R.id.timePicker1);
        id_tips.setText(getString(R.string.your_birthday));
        ScreenInfo screenInfo = new ScreenInfo(this);
        wheelMain = new WheelMain(timepickerview);
        wheelMain.screenheight = screenInfo.getHeight();
        // The wheel starts from the birthday row's text when it parses as yyyy-MM-dd; otherwise,
        // or if parsing fails, it starts at today's date. month is Calendar's zero-based value,
        // e.g. March gives 2.
        String time = userinfo_birthday.getText().toString();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelMain.initDateTimePicker(year, month, day);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reads the wheel text as year, month and day split on hyphens, and
                // isLateThanNow treats the month part as 1-based. If parsing fails the parts stay
                // 0; a date after now shows a toast and sends nothing.
                dateDialog.dismiss();
                String[] split = wheelMain.getTime().split("-");
                int temp_year, temp_month, temp_day;
                StringBuffer sb = new StringBuffer();
                temp_year = 0;
                temp_month = 0;
                temp_day = 0;
                try {
                    temp_year = Integer.valueOf(split[0]);
                    temp_month = Integer.valueOf(split[1]);
                    temp_day = Integer.valueOf(split[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLateThanNow(temp_year, temp_month, temp_day)) {
                } else {
                    // Month and day are padded to two digits, e.g. 1990-3-5 becomes 1990-03-05, so
                    // the result can be compared with the stored birthday once its slashes become
                    // hyphens.
                    sb.append(split[0]);
                    sb.append("-");
                    if (split[1].length() < 2) {
                        sb.append("0");
                    }
                    sb.append(split[1]);
                    sb.append("-");
                    if (split[2].length() < 2) {
                        sb.append("0");
                    }
                    sb.append(split[2]);
                    // An unchanged date sends nothing; otherwise the request gets the padded text
                    // and the local record is updated afterwards.
                    if (sb.toString().equals(userInfo.getBirthday().replace("/", "-"))) {
                    } else {
                        postNewBirthday(sb.toString());
                        userInfo.setBirthday(sb.toString());
                        userInfo.setBirthday(sb.toString());
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }
        });
    }

    /**
     * 设置新的生日
     *
     * @param time time
     */
    protected void postNewBirthday(String time) {
        // Same full-record post as the other builders, with sex and marriage derived from the
        // stored text and the birthday taken as given; showDatePickDialog passes it already in
        // yyyy-MM-dd form.
        RequestParams member_params = new RequestParams();
        int sex = 0;
        if (userInfo.getSex().equals("男")) {
            sex = 1;
        } else {
            sex = 0;
        }

        int marry = 0;
        if (userInfo.getMarriage().equals("已婚")) {
            marry = 2;
        } else if (userInfo.getMarriage().equals("未婚")) {
            marry = 1;
        } else if (userInfo.getMarriage().equals("离异")) {
            marry = 4;
        }
        member_params.add("card_type", userInfo.getCard_type());
        member_params.add("blood_type", userInfo.getBlood_type());
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("name", userInfo.getName());
        member_params.add("sex", sex + "");
        member_params.add("idcard", userInfo.getIdcard());
        member_params.add("birthday", time);
        member_params.add("mobile", userInfo.getMobile());
        member_params.add("weight", userInfo.getWeight());
        member_params.add("marriage", marry + "");
        member_params.add("allergic", userInfo.getAllergic());
        member_params.add("set_default", userInfo.getIs_default() + "");
        member_params.add("tel", userInfo.getTel());
        member_params.add("contact_email", userInfo.getContact_email());
        member_params.add("wechat", userInfo.getWechat());
        member_params.add("familycode", userInfo.getFamilycode());
        List<String> ls = new ArrayList<String>();
        if (userInfo.getCard_type().equals("")) {

        } else {
            ls.add("card_type=" + userInfo.getCard_type());
        }
        if (userInfo.getBlood_type().equals("")) {

        } else {
            ls.add("blood_type=" + userInfo.getBlood_type());
        }
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        if (userInfo.getName().equals("")) {

        } else {
            ls.add("name=" + userInfo.getName());
        }
        if (userInfo.getSex().equals("")) {

        } else {
            ls.add("sex=" + sex);
        }
        if (userInfo.getIdcard().equals("")) {

        } else {
            ls.add("idcard=" + userInfo.getIdcard());
        }
        // An empty time would be left out of the list but still sent as an empty string in the
        // params.
        if (time.equals("")) {

        } else {
            ls.add("birthday=" + time);
        }
        if (userInfo.getMobile().equals("")) {

        } else {
            ls.add("mobile=" + userInfo.getMobile());
        }
        if (userInfo.getWeight().equals("")) {

        } else {
            ls.add("weight=" + userInfo.getWeight());
        }
        if (userInfo.getMarriage().equals("")) {

        } else {
            ls.add("marriage=" + marry);
        }
        if (userInfo.getAllergic().equals("")) {

        } else {
            ls.add("allergic=" + userInfo.getAllergic());
        }
        if (userInfo.getContact_email().equals("")) {

        } else {
            ls.add("contact_email=" + userInfo.getContact_email());
        }
        if (userInfo.getTel().equals("")) {

        } else {
            ls.add("tel=" + userInfo.getTel());
        }
        if (userInfo.getWechat().equals("")) {

        } else {
            ls.add("wechat=" + userInfo.getWechat());
        }
        ls.add("set_default=" + userInfo.getIs_default());
        ls.add("familycode=" + userInfo.getFamilycode());
        doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);
    }

    /**
     * 提交新的证件类型
     */
    private void postNewCard_type() {
        // Posts the full record with card_type_tv as the card type and new_sex as the sex, so
        // new_sex must hold the intended value before the call; before any sex pick it is 0.
        RequestParams member_params = new RequestParams();
        int marry = 0;
        if (userInfo.getMarriage().equals("已婚")) {
            marry = 2;
        } else if (userInfo.getMarriage().equals("未婚")) {
            marry = 1;
        } else if (userInfo.getMarriage().equals("离异")) {
            marry = 4;
        }
        member_params.add("card_type", card_type_tv + "");
        member_params.add("blood_type", userInfo.getBlood_type());
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("name", userInfo.getName());
        member_params.add("sex", new_sex + "");
        member_params.add("idcard", userInfo.getIdcard());
        member_params.add("birthday", userInfo.getBirthday().replace("/", "-"));
        member_params.add("mobile", userInfo.getMobile());
        member_params.add("weight", userInfo.getWeight());
        member_params.add("marriage", marry + "");
        member_params.add("allergic", userInfo.getAllergic());
        member_params.add("set_default", userInfo.getIs_default() + "");
        member_params.add("tel", userInfo.getTel());
        member_params.add("contact_email", userInfo.getContact_email());
        member_params.add("wechat", userInfo.getWechat());
        member_params.add("familycode", userInfo.getFamilycode());
        List<String> ls = new ArrayList<String>();
        // card_type_tv + "" always has at least one digit, so card_type is always in the list, as
        // "0" when no type is known.
        if ((card_type_tv + "").equals("")) {

        } else {
            ls.add("card_type=" + card_type_tv);
        }
        if (userInfo.getBlood_type().equals("")) {

        } else {
            ls.add("blood_type=" + userInfo.getBlood_type());
        }
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        if (userInfo.getName().equals("")) {

        } else {
            ls.add("name=" + userInfo.getName());
        }
        ls.add("sex=" + new_sex);
        if (userInfo.getIdcard().equals("")) {

        } else {
            ls.add("idcard=" + userInfo.getIdcard());
        }
        if (userInfo.getBirthday().equals("")) {

        } else {
            ls.add("birthday=" + userInfo.getBirthday().replace("/", "-"));
        }
        if (userInfo.getMobile().equals("")) {

        } else {
            ls.add("mobile=" + userInfo.getMobile());
        }
        if (userInfo.getWeight().equals("")) {

        } else {
            ls.add("weight=" + userInfo.getWeight());
        }
        if (userInfo.getMarriage().equals("")) {

        } else {
            ls.add("marriage=" + marry);
        }
        if (userInfo.getAllergic().equals("")) {

        } else {
            ls.add("allergic=" + userInfo.getAllergic());
        }
        if (userInfo.getContact_email().equals("")) {

        } else {
            ls.add("contact_email=" + userInfo.getContact_email());
        }
        if (userInfo.getTel().equals("")) {

        } else {
            ls.add("tel=" + userInfo.getTel());
        }
        if (userInfo.getWechat().equals("")) {

        } else {
            ls.add("wechat=" + userInfo.getWechat());
        }
        ls.add("set_default=" + userInfo.getIs_default());
        ls.add("familycode=" + userInfo.getFamilycode());

        doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);
    }

    /**
     * 选择证件类型
     */
    private void chooseCard_type() {
        // Opens the card type dialog, with the layout set after show() as in chooseSex; its
        // options go to onClick as card_type1 to card_type3, meaning codes 1 to 3.
        card_type_dialog = new AlertDialog.Builder(this).create();
        card_type_dialog.setCancelable(true);
        card_type_dialog.setCanceledOnTouchOutside(true);
        card_type_dialog.setCancelable(true);
        card_type_dialog.show();
        Window card_window = card_type_dialog.getWindow();
        card_window.setContentView(R.layout.card_type_dialog);
        View card_type1 = card_window.findViewById(R.id.card_type1);
        View card_type2 = card_window.findViewById(R.id.card_type2);
        View card_type3 = card_window.findViewById(R.id.card_type3);
        card_type1.setOnClickListener(this);
        card_type2.setOnClickListener(this);
        card_type3.setOnClickListener(this);
    }

    /**
     * 提交新的血型
     */
    private void postNewBlood_type() {
        // Posts the full record with blood_type_tv as the blood type; onClick sets that letter
        // before the call and updates userInfo after it.
        RequestParams member_params = new RequestParams();
        int marry = 0;
        if (userInfo.getMarriage().equals("已婚")) {
            marry = 2;
        } else if (userInfo.getMarriage().equals("未婚")) {
            marry = 1;
        } else if (userInfo.getMarriage().equals("离异")) {
            marry = 4;
        }
        // 性别取当前资料，避免把未改动的性别覆盖掉
        int sex = "男".equals(userInfo.getSex()) ? 1 : 0;
        member_params.add("card_type", userInfo.getCard_type());
        member_params.add("blood_type", blood_type_tv);
        member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        member_params.add("name", userInfo.getName());
        member_params.add("sex", sex + "");
        member_params.add("idcard", userInfo.getIdcard());
        member_params.add("birthday", userInfo.getBirthday().replace("/", "-"));
        member_params.add("mobile", userInfo.getMobile());
        member_params.add("weight", userInfo.getWeight());
        member_params.add("marriage", marry + "");
        member_params.add("allergic", userInfo.getAllergic());
        member_params.add("set_default", userInfo.getIs_default() + "");
        member_params.add("tel", userInfo.getTel());
        member_params.add("contact_email", userInfo.getContact_email());
        member_params.add("wechat", userInfo.getWechat());
        member_params.add("familycode", userInfo.getFamilycode());
        List<String> ls = new ArrayList<String>();
        if (userInfo.getCard_type().equals("")) {

        } else {
            ls.add("card_type=" + userInfo.getCard_type());
        }
        // blood_type_tv is always one of A, B, AB or O when called from onClick, so blood_type is
        // always in the list.
        if (blood_type_tv.equals("")) {

        } else {
            ls.add("blood_type=" + blood_type_tv);
        }
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        if (userInfo.getName().equals("")) {

        } else {
            ls.add("name=" + userInfo.getName());
        }
        ls.add("sex=" + sex);
        if (userInfo.getIdcard().equals("")) {

        } else {
            ls.add("idcard=" + userInfo.getIdcard());
        }
        if (userInfo.getBirthday().equals("")) {

        } else {
            ls.add("birthday=" + userInfo.getBirthday().replace("/", "-"));
        }
        if (userInfo.getMobile().equals("")) {

        } else {
            ls.add("mobile=" + userInfo.getMobile());
        }
        if (userInfo.getWeight().equals("")) {

        } else {
            ls.add("weight=" + userInfo.getWeight());
        }
        if (userInfo.getMarriage().equals("")) {

        } else {
            ls.add("marriage=" + marry);
        }
        if (userInfo.getAllergic().equals("")) {

        } else {
            ls.add("allergic=" + userInfo.getAllergic());
        }
        if (userInfo.getContact_email().equals("")) {

        } else {
            ls.add("contact_email=" + userInfo.getContact_email());
        }
        if (userInfo.getTel().equals("")) {

        } else {
            ls.add("tel=" + userInfo.getTel());
        }
        if (userInfo.getWechat().equals("")) {

        } else {
            ls.add("wechat=" + userInfo.getWechat());
        }
        ls.add("set_default=" + userInfo.getIs_default());
        ls.add("familycode=" + userInfo.getFamilycode());

        doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params,
                HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);
    }

    /**
     * 选择血型
     */
    private void chooseBlood_type() {
        // Opens the blood type dialog, with the layout set after show() as in chooseSex; its four
        // options go to onClick, where blood_type1 to blood_type4 set A, B, AB and O.
        blood_type_dialog = new AlertDialog.Builder(this).create();
        blood_type_dialog.setCancelable(true);
        blood_type_dialog.setCanceledOnTouchOutside(true);
        blood_type_dialog.setCancelable(true);
        blood_type_dialog.show();
        Window card_window = blood_type_dialog.getWindow();
        card_window.setContentView(R.layout.blood_type_dialog);
        View blood_type1 = card_window.findViewById(R.id.blood_type1);
        View blood_type2 = card_window.findViewById(R.id.blood_type2);
        View blood_type3 = card_window.findViewById(R.id.blood_type3);
        View blood_type4 = card_window.findViewById(R.id.blood_type4);
        blood_type1.setOnClickListener(this);
        blood_type2.setOnClickListener(this);
        blood_type3.setOnClickListener(this);
        blood_type4.setOnClickListener(this);
    }

    /**
     * 检查体重格式
     *
     * @return boolean
     */
    private boolean checkWeightForm() {
        // Delegates to Tools.checkTiZhongForm with the weight box and the label 体重; a false result
        // keeps the weight dialog open in onClick.
        boolean isPass = Tools.checkTiZhongForm(this, weight_content, "体重");
        return isPass;
    }

    /**
     * 判断选择的日期是否晚于今天
     *
     * @return true表示选择的日期是晚于今天的，false表示不晚于今天
     */
    private boolean isLateThanNow(int year, int monthOfYear, int dayOfMonth) {
        // The Date constructor used here takes years since 1900 and a zero-based month, so the
        // 1-based month is shifted down, e.g. a month of 3 becomes 2, March in Date's counting,
        // and the result is local midnight of that day. It is compared with the current instant,
        // so today's date counts as not later, and a later date shows the late_than_now toast.
        Date selectedDate = new Date(year - 1900, monthOfYear - 1, dayOfMonth);
        Date currentDate = new Date();
        if (selectedDate.getTime() > currentDate.getTime()) {
            Tools.toast(this, R.string.late_than_now);
            return true;
        }
        return false;
    }

    /**
     * Called through PickPhoto.UploadSuccessListener when an upload finishes; it sends a broadcast
     * with action change_userinfo_success. This activity's own receiver listens only for
     * modify_success, so it does not react to it.
     */
    @Override
    public void onUploadSuccess() {
        sendBroadcast(new Intent("change_userinfo_success"));
    }
}
