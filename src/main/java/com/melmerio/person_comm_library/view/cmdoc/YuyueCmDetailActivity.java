/*
 * Shows a booking form for one doctor's appointment slot, fills it from the launching intent's
 * extras and the cached user profile, and submits it through the presenter. initView binds the
 * views, reads the extras, wires the listeners and calls initDefaultData last to prefill the
 * patient fields. Tapping the code button checks the phone number and asks the presenter for an
 * SMS code; getSmsSuccess then starts a 60-second countdown on that button, and getSmsFail
 * re-enables it. Tapping confirm runs checkInfo, which copies the form into member fields. Only if
 * the check passes does a dialog appear, and its confirm button sends those fields to
 * addBespeakCase; addSpeakSuccess then opens the message screen with the new booking id and closes
 * this one.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownInfo;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.igoodstore.quicklibrary.comm.view.ContainsEmojiEditText;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.ValidationUtil;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.util.YytStringUtil;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * View side of the booking contract. It is typed with String data and this presenter, and it is
 * its own click listener for every toggle row and both buttons.
 */
public class YuyueCmDetailActivity extends BaseActivity<String, YuyueCmDetailPresenter> implements View.OnClickListener, YuyueCmDetailContract.IYuyueCmDetailView {
    private CircleImageView mCircleImageView;
    private TextView mTvDocName;
    private TextView mTvDocDept;
    private TextView mTvDocHos;
    private TextView mTvDocPro;
    private ImageView mIvStatus;
    private TextView mTvBranch;
    private TextView mTvLanguage;
    private TextView mTvType;
    private ContainsEmojiEditText mEdtName;
    private View mLlMan;
    private View mLlWomen;
    private ImageView mIvMan;
    private ImageView mIvWomen;
    private ContainsEmojiEditText mEdtIdNum;
    private TextView mTvDate;
    private TextView mTvAge;
    private ContainsEmojiEditText mEdtPhoneNum;
    private View mLlNone;
    private View mLlHas;
    private ContainsEmojiEditText mEdtGuoMin;
    private ContainsEmojiEditText mEdtJIDesc;
    private Button mBtnCode;
    private ContainsEmojiEditText mEdtVcode;
    private TextView mTvYuPrice;
    private TextView mTvConfirmYu;
    private TextView mTvMan;
    private TextView mTvWomen;
    private TextView mTvNone;
    private TextView mTvHas;
    private ImageView mIvNone;
    private ImageView mIvHas;
    /**
     * Drives the countdown shown on mBtnCode after a code is sent. It is created in initView
     * before any code can be requested, and cancelled in onDestroy.
     */
    private CountDownTask mCountDownTask;
    /**
     * Booking type from the extras. A value of "1" shows the online label, and anything else,
     * including the empty default, shows the offline label; the value is also passed unchanged to
     * addBespeakCase.
     */
    private String mDocType;
    /**
     * Price string from the extras, shown with a currency suffix; for example "50" is displayed as
     * "50元".
     */
    private String mDocPrice;
    private String mDocId;
    private TextView mTvJiuTime;
    /**
     * Slot id from the extras, passed as the first argument of addBespeakCase.
     */
    private String mDocPaiId;
    private WheelMain mWheelMain;
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AlertDialog mDateDilaog;
    private View mViewAddress;
    private TextView mTvYuyueAddress;
    private View mLlUnMerry;
    private ImageView mIvUnmerry;
    private TextView mTvUnMerryTxt;
    private View mLlMerry;
    private ImageView mIvMerry;
    private TextView mTvMerryTxt;
    /**
     * Snapshot of the form taken by checkInfo. onClickSure reads these fields rather than the
     * views, so checkInfo must succeed before the presenter call or stale values would be sent.
     */
    private String mName;
    private String mIdNum;
    private String mPhoneNum;
    /**
     * Copied from the text of mTvDate, which calculateBornDate fills from the ID number in
     * yyyy-MM-dd form.
     */
    private String mBirthday;
    private String mGuomin;
    private String mJibing;
    private String mVcode;
    /**
     * Parses the compact yyyyMMdd birth-date digits that calculateBornDate cuts out of an ID
     * number.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private ScrollView mScrollView;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Tints the status bar with the same colour that initView later applies to the title bar.
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuyue_cm_detail_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.yuyue_detail_title);
    }

    /**
     * Runs once the layout is inflated. initDefaultData is called last, after the ID watcher is
     * attached, so a prefilled 15- or 18-character ID also fills in the birth date and age through
     * that watcher.
     */
    @Override
    public void initView(View view) {
        InputFilter[] mGuoMinfilters = new InputFilter[1];
        mGuoMinfilters[0] = new InputFilter.LengthFilter(200);
        InputFilter[] mJiBingfilters = {new InputFilter.LengthFilter(120)};

        // Names are capped at 10 characters here; together with the 2-character minimum in
        // checkInfo, an accepted name has 2 to 10 characters.
        InputFilter[] mNamefilters = {new InputFilter.LengthFilter(10)};

        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
        mCountDownTask = CountDownTask.create();
        mScrollView = (ScrollView) findViewById(R.id.sv_content);

        //医生信息
        mCircleImageView = (CircleImageView) findViewById(R.id.iv_doctor_icon);
        mIvStatus = (ImageView) findViewById(R.id.iv_doctor_state);
        mTvDocName = (TextView) findViewById(R.id.tv_doc_name);
        mTvDocPro = (TextView) findViewById(R.id.tv_doc_pro);
        mTvDocDept = (TextView) findViewById(R.id.tv_dept);
        mTvDocHos = (TextView) findViewById(R.id.tv_hos);
        mTvBranch = (TextView) findViewById(R.id.tv_hos_branchname);
        mTvLanguage = (TextView) findViewById(R.id.tv_language);
        mTvType = (TextView) findViewById(R.id.tv_type);


        mEdtName = (ContainsEmojiEditText) findViewById(R.id.edt_name);
        mLlMan = findViewById(R.id.ll_man);
        mLlWomen = findViewById(R.id.ll_women);
        mIvMan = (ImageView) findViewById(R.id.iv_man_check);
        mIvWomen = (ImageView) findViewById(R.id.tv_women_check);

        mEdtIdNum = (ContainsEmojiEditText) findViewById(R.id.edt_id_num);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvAge = (TextView) findViewById(R.id.tv_age);
        mEdtPhoneNum = (ContainsEmojiEditText) findViewById(R.id.edt_phone_num);

        mLlNone = findViewById(R.id.ll_none);
        mLlHas = findViewById(R.id.ll_has);
        mEdtGuoMin = (ContainsEmojiEditText) findViewById(R.id.edt_guomin);

        mEdtJIDesc = (ContainsEmojiEditText) findViewById(R.id.edt_jibing_desc);
        mBtnCode = (Button) findViewById(R.id.btn_get_verify_code);
        mEdtVcode = (ContainsEmojiEditText) findViewById(R.id.edt_vcode);

        mTvYuPrice = (TextView) findViewById(R.id.tv_yuyue_price);
        mTvConfirmYu = (TextView) findViewById(R.id.tv_comfirm_yuyue);

        mTvMan = (TextView) findViewById(R.id.tv_man_txt);
        mTvWomen = (TextView) findViewById(R.id.tv_women_txt);

        mTvNone = (TextView) findViewById(R.id.tv_none_txt);
        mTvHas = (TextView) findViewById(R.id.tv_has_txt);

        mIvNone = (ImageView) findViewById(R.id.iv_none_check);
        mIvHas = (ImageView) findViewById(R.id.tv_has_check);
        mTvJiuTime = (TextView) findViewById(R.id.tv_jiuzhen_time);

        mLlUnMerry = findViewById(R.id.ll_unmerry);
        mIvUnmerry = (ImageView) findViewById(R.id.iv_unmerry_check);
        mTvUnMerryTxt = (TextView) findViewById(R.id.tv_unmerry_txt);
        mLlMerry = findViewById(R.id.ll_merry);
        mIvMerry = (ImageView) findViewById(R.id.tv_merry_check);
        mTvMerryTxt = (TextView) findViewById(R.id.tv_merry_txt);

        mViewAddress = findViewById(R.id.ll_address);
        mTvYuyueAddress = (TextView) findViewById(R.id.tv_yuyue_address);

        //click
        mLlMan.setOnClickListener(this);
        mLlWomen.setOnClickListener(this);
        mLlNone.setOnClickListener(this);
        mLlHas.setOnClickListener(this);

        mBtnCode.setOnClickListener(this);
        mTvConfirmYu.setOnClickListener(this);

        mLlUnMerry.setOnClickListener(this);
        mLlMerry.setOnClickListener(this);

        mEdtGuoMin.setFilters(mJiBingfilters);
        mEdtJIDesc.setFilters(mGuoMinfilters);
        mEdtName.setFilters(mNamefilters);
        //init data
        Bundle bundle = getIntent().getExtras();
        String docIcon = bundle.getString("doc_icon", "");
        String docName = bundle.getString("doc_name", "");
        String docPro = bundle.getString("doc_pro", "");
        String docDept = bundle.getString("doc_dept", "");
        String docHos = bundle.getString("doc_hos", "");
        String docBranch = bundle.getString("doc_branch", "");
        String docLanguage = bundle.getString("doc_language", "");
        String docPaiTime = bundle.getString("doc_pai_time", "");
        String docAddress = bundle.getString("doc_yuyue_address", "");

        mDocType = bundle.getString("doc_yuyue_type", "");
        mDocPrice = bundle.getString("doc_yuyue_price", "");
        mDocId = bundle.getString("doc_id", "");
        mDocPaiId = bundle.getString("doc_pai_id", "");

        // The icon value is resolved through the cached-data helper before loading, and the
        // default doctor drawable is shown while it loads.
        GlideImageLoaderUtil.displayRoundImageDefalt(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(docIcon), mCircleImageView, R.drawable.default_doctor_loading_icon);
        mTvDocName.setText(docName);
        mTvDocPro.setText(docPro);
        mTvDocDept.setText(docDept);
        mTvDocHos.setText(docHos);
        mTvYuPrice.setText(mDocPrice + "元");
        mTvJiuTime.setText(docPaiTime);

        if (StringUtil.isNotEmpty(docBranch)) {
            mTvBranch.setVisibility(View.VISIBLE);
            // The branch name is wrapped in parentheses; for example "East" is displayed as
            // "(East)".
            mTvBranch.setText("(" + docBranch + ")");
        } else {
            mTvBranch.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(docLanguage)) {
            mTvLanguage.setVisibility(View.VISIBLE);
            mTvLanguage.setText("语言：" + docLanguage);
        } else {
            mTvLanguage.setVisibility(View.GONE);
        }
        //1 在线咨询，其他为线下咨询
        if ("1".equals(mDocType)) {
            mTvType.setText(getString(R.string.yuyue_online));
        } else {
            mTvType.setText(getString(R.string.yuyue_offline));
        }
        if (StringUtil.isNotEmpty(docAddress)) {
            mViewAddress.setVisibility(View.VISIBLE);
            mTvYuyueAddress.setText(docAddress);
        } else {
            mViewAddress.setVisibility(View.GONE);
        }

        // Marital status starts as unmarried. On submit this choice sends "0", and the married
        // choice sends "1".
        mIvUnmerry.setSelected(true);
        mTvUnMerryTxt.setSelected(true);


        // Recomputes birth date and age from the ID number as it is typed or set, including by
        // setText in initDefaultData.
        mEdtIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Only the two ID lengths trigger a recalculation. When the text is shortened to
                // any other length, the date and age shown earlier stay in place.
                if (length == 15 || length == 18) {
                    calculateBornDate(editable.toString());
                }
            }
        });

        // Hides the soft keyboard as soon as the user drags the form.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        CommonUtils.hideKeyboard(YuyueCmDetailActivity.this);
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });

        initDefaultData();
    }

    /**
     * Prefills the patient fields from the cached profile. Any sex value other than "男" selects
     * female, so exactly one sex is selected after this runs. The allergy choice becomes "has",
     * with the allergy text shown and filled, only when the profile has allergy text; otherwise it
     * becomes "none" and the text field is hidden.
     */
    private void initDefaultData() {
        UserInfoResp userInfoResp = PersonAppHolder.CacheData.getUserInfoResp();

        mEdtName.setText(userInfoResp.getName());

        if ("男".equals(userInfoResp.getSex())) {
            mIvMan.setSelected(true);
            mTvMan.setSelected(true);
        } else {
            mIvWomen.setSelected(true);
            mTvWomen.setSelected(true);
        }
        // A stored ID is copied into the field only if it passes validateIdCard, so an invalid
        // stored ID leaves the field blank.
        if (StringUtil.isNotEmpty(userInfoResp.getCrid_code()) && ValidationUtil.validateIdCard(userInfoResp.getCrid_code())) {
            mEdtIdNum.setText(userInfoResp.getCrid_code());
        }
        if (StringUtil.isNotEmpty(userInfoResp.getAllergic())) {
            mIvHas.setSelected(true);
            mTvHas.setSelected(true);
            mEdtGuoMin.setVisibility(View.VISIBLE);
            mEdtGuoMin.setText(userInfoResp.getAllergic());
        } else {
            mIvNone.setSelected(true);
            mTvNone.setSelected(true);
            mEdtGuoMin.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(userInfoResp.getMobile())) {
            mEdtPhoneNum.setText(userInfoResp.getMobile());
        }
    }

    /**
     * Each toggle branch sets the icon and the label of both options together. The icon selection
     * is the only record of a choice: checkInfo and the submit call read it back through
     * isSelected.
     */
    @Override
    public void onClick(View v) {
        // A click that Tools.isDoubleClick reports is dropped entirely, including a submit or code
        // request.
        if (!Tools.isDoubleClick()) {
            int id = v.getId();
            if (id == R.id.ll_man) {
                mIvMan.setSelected(true);
                mIvWomen.setSelected(false);

                mTvWomen.setSelected(false);
                mTvMan.setSelected(true);
            } else if (id == R.id.ll_women) {
                mIvWomen.setSelected(true);
                mIvMan.setSelected(false);

                mTvWomen.setSelected(true);
                mTvMan.setSelected(false);
            } else if (id == R.id.ll_has) {
                mIvHas.setSelected(true);
                mIvNone.setSelected(false);

                mTvHas.setSelected(true);
                mTvNone.setSelected(false);
                mEdtGuoMin.setVisibility(View.VISIBLE);
            } else if (id == R.id.ll_none) {
                mIvHas.setSelected(false);
                mIvNone.setSelected(true);

                mTvHas.setSelected(false);
                mTvNone.setSelected(true);
                // Hiding the allergy input does not clear its text, but checkInfo ignores that
                // text unless "has allergy" is selected.
                mEdtGuoMin.setVisibility(View.GONE);
            } else if (id == R.id.ll_unmerry) {
                mIvUnmerry.setSelected(true);
                mIvMerry.setSelected(false);
                mTvUnMerryTxt.setSelected(true);
                mTvMerryTxt.setSelected(false);
            } else if (id == R.id.ll_merry) {
                mIvUnmerry.setSelected(false);
                mIvMerry.setSelected(true);
                mTvUnMerryTxt.setSelected(false);
                mTvMerryTxt.setSelected(true);
            } else if (id == R.id.btn_get_verify_code) {
                // The phone number is trimmed, then must be non-empty and must pass
                // Tools.isPhoneNumberValid before a code is requested; both failures show the same
                // toast.
                String phoneNumber = mEdtPhoneNum.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNumber)) {
                    ToastUtil.shortShow(getString(R.string.check_please_input_phone));
                    return;
                }
                if (!Tools.isPhoneNumberValid(phoneNumber)) {
                    ToastUtil.shortShow(getString(R.string.check_please_input_phone));
                    return;
                }
                // The button is disabled before the request so it cannot be sent twice. It is
                // enabled again by getSmsFail, or by the countdown's onFinish after a successful
                // send.
                mBtnCode.setEnabled(false);
                mPresenter.getVeCode(phoneNumber);
            } else if (id == R.id.tv_comfirm_yuyue) {
                //提交中医预约信息
                if (!checkInfo())
                    return;

                // Confirmation step. Cancelling does nothing, which leaves the form as it was for
                // further edits.
                YytDialogUtil.getCenterMessageDialog(this, getString(R.string.tip_title), getString(R.string.yuyue_confirm_info), 0, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        // Sex is sent as "1" when male is selected and "0" otherwise, and marital
                        // status as "0" when unmarried is selected and "1" otherwise. The argument
                        // order must match the presenter's addBespeakCase parameters.
                        mPresenter.addBespeakCase(mDocPaiId, mName, mIvMan.isSelected() ? "1" : "0", mPhoneNum, mBirthday, mIdNum,
                                mDocType, mDocId, mGuomin, mJibing, mVcode, mIvUnmerry.isSelected() ? "0" : "1");
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            }
        }
    }

    /**
     * Copies the trimmed form values into the member fields, then walks a single else-if chain in
     * form order. The first failing rule shows its toast and returns false, so the user sees one
     * problem at a time; true means every rule passed.
     */
    private boolean checkInfo() {
        mName = mEdtName.getText().toString().trim();
        mIdNum = mEdtIdNum.getText().toString().trim();
        mPhoneNum = mEdtPhoneNum.getText().toString().trim();
        mGuomin = mIvHas.isSelected() ? mEdtGuoMin.getText().toString().trim() : "";
        mJibing = mEdtJIDesc.getText().toString().trim();
        mVcode = mEdtVcode.getText().toString().trim();
        // The birthday is read as displayed and is not trimmed.
        mBirthday = mTvDate.getText().toString();


        if (StringUtil.isEmpty(mName)) {
            ToastUtil.shortShow(getString(R.string.check_please_input_name));
            return false;
        } else if (mName.length() < 2) {
            ToastUtil.shortShow(getString(R.string.check_name_length_error));
            return false;
        } else if (StringUtil.isHasEnglishCharNoTips(mName)) {
            ToastUtil.shortShow(getString(R.string.check_name_length_error));
            return false;
        } else if (Tools.isContainNumber(mName)) {
            ToastUtil.shortShow(getString(R.string.check_name_length_error));
            return false;
        } else if (StringUtil.isEmpty(mIdNum)) {
            ToastUtil.shortShow(getString(R.string.check_please_input_id));
            return false;
        } else if (!ValidationUtil.validateIdCard(mIdNum)) {
            ToastUtil.shortShow(getString(R.string.check_input_id_error));
            return false;
        } else if (StringUtil.isEmpty(mPhoneNum)) {
            ToastUtil.shortShow(getString(R.string.check_please_input_phone));
            return false;
        } else if (mIvHas.isSelected() && StringUtil.isEmpty(mGuomin)) {
            ToastUtil.shortShow(getString(R.string.check_please_input_guomin));
            return false;
        } else if (StringUtil.isEmpty(mVcode)) {
            ToastUtil.shortShow(getString(R.string.check_please_input_sms));
            return false;
        } else if (StringUtil.isNotEmpty(mJibing) && mJibing.length() < 10) {
            ToastUtil.shortShow(getString(R.string.check_please_inpt_jibing));
            return false;
        }

        return true;
    }

    @Override
    public void initPresenter() {
        // Creates the presenter that serves getVeCode and addBespeakCase; mPresenter must exist
        // before either button is tapped.
        mPresenter = new YuyueCmDetailPresenter(this);
    }

    @Override
    public void loadSuccess(String data) {

    }

    @Override
    public void loadFail(String msg) {

    }

    private void showDatePickDialog() {
        mDateDilaog = new AlertDialog.Builder(this).create();
        mDateDilaog.setCancelable(true);
        mDateDilaog.setCanceledOnTouchOutside(true);
        mDateDilaog.show();

        final Window window = mDateDilaog.getWindow();
        window.setContentView(R.layout.time_alertdialog_view);

        setAlertDialog(window, mDateDilaog);

        TextView confirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView cancel = (TextView) window.findViewById(R.id.id_cancel);

        View timePickerView = window.findViewById(R.id.timePicker1);
        ScreenInfo screenInfo = new ScreenInfo(this);
        mWheelMain = new WheelMain(timePickerView);
        mWheelMain.screenheight = screenInfo.getHeight();


        //选中默认日期
        String time = mTvDate.getText().toString();
        Calendar calendar = Calendar.getInstance();

        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(mDateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        mWheelMain.initDateTimePicker(year, month, day);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                mDateDilaog.dismiss();
                String[] split = mWheelMain.getTime().split("-");

                StringBuffer sb = new StringBuffer();

                int temp_year = 0, temp_month = 0, temp_day = 0;
                try {
                    temp_year = Integer.valueOf(split[0]);
                    temp_month = Integer.valueOf(split[1]);
                    temp_day = Integer.valueOf(split[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (!isLateThanNow(temp_year, temp_month, temp_day)) {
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

                    mTvDate.setText(sb.toString());
                    mTvDate.setTextColor(getResources().getColor(R.color.day_textColor));
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                mDateDilaog.dismiss();
            }
        });
    }


    private boolean isLateThanNow(int year, int monthOfYear, int dayOfMonth) {
        Date date = new Date(year - 1900, monthOfYear - 1, dayOfMonth);
        Date now = new Date();
        boolean b = false;
        if (date.getTime() > now.getTime()) {
            ToastUtil.shortShow(R.string.late_than_now);
            b = true;
        }
        return b;
    }

    private void setAlertDialog(Window window, AlertDialog dialog) {

        window.setWindowAnimations(R.style.alertdialog_style);
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * 根据身份证计算出生日期和年龄
     */
    private void calculateBornDate(String sIDCard) {
        // Invalid IDs return early, leaving the shown date and age unchanged.
        if (!ValidationUtil.validateIdCard(sIDCard)) {
            return;
        }

        String bornDate;
        try {
            // In an 18-character ID, characters 7 to 14 hold the full yyyyMMdd date; for example,
            // characters "19900101" there become "1990-01-01".
            if (sIDCard.length() == 18) {
                bornDate = sIDCard.substring(6, 14);
            } else {
                // In a 15-character ID, characters 7 to 12 hold a yyMMdd date, and the century
                // "19" is prepended; for example, "900101" becomes "19900101".
                bornDate = TextUtils.concat("19", sIDCard.substring(6, 12)).toString();
            }

            // A parse failure is caught below before any view is touched, so both the date and the
            // age keep their previous values.
            Date dt = simpleDateFormat.parse(bornDate);
            String userbirthday = DateUtil.formatDate(dt, "yyyy-MM-dd");
            mTvDate.setText(userbirthday);
            // The age is derived by YytStringUtil.getAge from the formatted yyyy-MM-dd birthday
            // just shown.
            mTvAge.setText(YytStringUtil.getAge(userbirthday));
            mTvDate.setTextColor(getResources().getColor(R.color.day_textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startCount() {
        // The deadline is 60 seconds after the current elapsed-realtime clock, and ticks come
        // every 1000 ms.
        CountDownInfo countDownInfo = new CountDownInfo(1000L, CountDownTask.elapsedRealtime() + 60 * 1000L);
        mCountDownTask.until(mBtnCode, countDownInfo.millis, countDownInfo.countDownInterval, new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View view, long millis) {
                // Seconds are the remaining milliseconds divided by 1000 with integer truncation,
                // padded to width 2; for example, 59400 ms shows "59" and 5000 ms shows " 5".
                mBtnCode.setText(String.format(getResources().getString(R.string.resend_passcode_delay), String.format("%2d", millis / 1000)));// 更新显示的clock内容
                // Re-disabling on every tick keeps the button off for the whole countdown.
                mBtnCode.setEnabled(false);// 修改view的属性
                mBtnCode.setTextColor(getResources().getColor(R.color.day_infoTextColor));
            }

            @Override
            public void onFinish(View view) {
                // When time runs out, the button is enabled again in the theme colour with the
                // resend label, so a new code can be requested.
                mBtnCode.setEnabled(true);
                mBtnCode.setTextColor(getResources().getColor(R.color.chinese_medicine_color));
                mBtnCode.setText(String.format(getResources().getString(R.string.resend_passcode)));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown task is cancelled here so that no countdown on mBtnCode outlives the
        // activity.
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
        }
    }

    @Override
    public void getSmsFail() {
        // After a failed send, the button becomes usable again at once, with no countdown.
        mBtnCode.setEnabled(true);
        ToastUtil.shortShow(getString(R.string.error_sms_send_fail));

    }

    @Override
    public void getSmsSuccess() {
        //倒计时
        ToastUtil.shortShow(getString(R.string.success_sms_wait_send));
        // The countdown starts only after the presenter reports a successful send.
        startCount();
    }

    @Override
    public void addSpeakSuccess(String speak_id) {
        //中医预约 添加预约订单成功后跳转
        Intent intent = new Intent(this, YuyueMessageActivity.class);
        // The new booking id is handed to the message screen under "doc_bespeak_id".
        intent.putExtra("doc_bespeak_id", speak_id);
        IntentUtil.startActivity(this, intent);
        // Finishing removes the submitted form, so pressing back from the message screen does not
        // return to it.
        finish();
    }
}
