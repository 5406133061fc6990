/*
 * Collects an inpatient appointment form (name, sex, birth date, ID number, phone, address,
 * hospital, department and symptoms) and hands it to HospitalApplyPresenter for checking and
 * submission. Views are bound in onAfterSetContentLayout and set up in initView. initPresenter
 * then asks the presenter for the hospital and department lists, which come back through
 * loadYuYueHospitalList and loadYuYueDepartmentList and become pickers tied to their fields. A
 * non-null hospital name passed in the intent skips the hospital list request, and a non-empty one
 * fixes the hospital field. The submit button is disabled while the presenter's request runs and
 * is re-enabled by loadSuccess or loadFail.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.event.MsgEventHosApply;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.timepicker.SingleStringPicker;
import com.melmerio.person_comm_library.widget.yzp.InputItemView;
import com.melmerio.person_comm_library.widget.yzp.InputTextViewItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 入院申请预约
 */
public class HospitalApplyActivity extends BaseActivity<BaseTResp, HospitalApplyPresenter> implements HospitalApplyContract.IHospitalApplyView, InputItemView.OnCheckListener, InputTextViewItemView.OnCheckListener, View.OnClickListener {

    //身份证字符
    private final char[] ID_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'x', 'X'};
    /*性别*/
    private ImageView mIvMan, mIvWomen;
    /**
     * The labels sit next to the sex icons so that upDateSex can switch each icon and its text as
     * one pair.
     */
    private TextView mTvWomen, mTvMan;
    /*姓名*/
    InputItemView mInputIvName;
    /*出生日期*/
    InputItemView mInputTvIvBirth;
    /*身份证号*/
    InputItemView mInputIvIdCard;
    /*联系方式*/
    InputItemView mInputIvPhone;
    /*当前地址*/
    InputItemView mInputIvAddress;
    /*预约医院*/
    InputItemView mInputTvIvHos;
    /*预约科室*/
    InputItemView mInputTvIvKeshi;
    /*可疑症状*/
    EditText mEdtTxtIll;
    /*确定按钮*/
    private Button mApply;
    /*医院列表*/
    private List<String> mHospitalList;
    /*科室列表*/
    private List<String> mDepartmentList;
    /*医院选择*/
    private SingleStringPicker mHospitalSsp;
    /*科室选择*/
    private SingleStringPicker mDepartmentSsp;

    /*姓名最大长度*/
    private final int NAME_MAX_LENGTH = 30;
    /*身份证最大长度*/
    private final int ID_MAX_LENGTH = 18;
    /*电话号码最大长度*/
    private final int PHONE_MAX_LENGTH = 11;
    /*地址最大长度*/
    private final int ADDRESS_MAX_LENGTH = 30;
    /*intent传递的数据，可能是别的地方点进来的医院名字*/
    private String mAppointHospital;

    @Override
    public int getLayoutId() {
        return R.layout.hospital_apply_activity;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        // The base call runs first, and only then are the views looked up; every later method
        // relies on these fields being non-null.
        super.onAfterSetContentLayout(contentView);
        mIvMan = findViewById(R.id.iv_man_check);
        mIvWomen = findViewById(R.id.tv_women_check);
        mTvWomen = findViewById(R.id.tv_women_txt);
        mTvMan = findViewById(R.id.tv_man_txt);

        mInputIvName = findViewById(R.id.inputIv_name);
        // The name field starts out not focusable. The inputIv_name branch in onClick is the only
        // place here that turns focus back on.
        mInputIvName.setFocusable(false);
        mInputTvIvBirth = findViewById(R.id.inputTvIv_birth);
        mInputIvIdCard = findViewById(R.id.inputIv_id_card);
        mInputIvPhone = findViewById(R.id.inputIv_phone);
        mInputIvAddress = findViewById(R.id.inputIv_address);
        mInputTvIvHos = findViewById(R.id.inputTvIv_hos);
        mInputTvIvKeshi = findViewById(R.id.inputTvIv_keshi);
        mEdtTxtIll = findViewById(R.id.edtTxt_ill);
        mApply = (Button) findViewById(R.id.btn_apply);
        mApply.setOnClickListener(this);
        findViewById(R.id.ll_man).setOnClickListener(this);
        findViewById(R.id.ll_women).setOnClickListener(this);
        // This key must match the one written in actionToActivity. The value stays null when the
        // screen is started without it, and initData uses that null to decide whether to fetch the
        // hospital list.
        mAppointHospital = getIntent().getStringExtra("linsi_data");

    }

    /**
     * 性别
     *
     * @param isCheck
     */
    private void upDateSex(boolean isCheck) {
        // A true argument means male: the man icon and label are selected and the woman pair is
        // cleared. onClick later reads mIvMan.isSelected() to build the sex string, so the two
        // pairs must always be opposite.
        mIvMan.setSelected(isCheck);
        mTvMan.setSelected(isCheck);
        mIvWomen.setSelected(!isCheck);
        mTvWomen.setSelected(!isCheck);
    }


    @Override
    public void initView(View view) {
        // This depends on the views and mAppointHospital set in onAfterSetContentLayout. It gives
        // each input its tag and hint, and sets the character set and setMaxEms limits.
        mInputIvName.setTagAndHint(getString(R.string.name), getString(R.string.name_input_tip));
        // The presenter's checkName also rejects names longer than 30 characters, so keep this
        // limit and that check in step.
        mInputIvName.setMaxEms(NAME_MAX_LENGTH);
        mInputTvIvBirth.setTagAndHint(getString(R.string.birth), getString(R.string.birth_input_tip));
        mInputTvIvBirth.addArrowRight();
        mInputTvIvBirth.setOnCheckListener(this);
        mInputIvIdCard.setTagAndHint(getString(R.string.id_card), getString(R.string.id_card_input_tip));
        // Limits ID card input to the digits and x/X, the same characters checkIdCard later
        // receives. checkIdCard itself only checks that the input is present and at least 15
        // characters long.
        mInputIvIdCard.setdigits(ID_DIGITS);
        mInputIvIdCard.setMaxEms(ID_MAX_LENGTH);
        mInputIvPhone.setTagAndHint(getString(R.string.phone1), getString(R.string.phone_input_tip));
        mInputIvPhone.setPhoneType();
        mInputIvPhone.setMaxEms(PHONE_MAX_LENGTH);
        mInputIvAddress.setTagAndHint(getString(R.string.current_address), getString(R.string.current_address_input_tip));
        mInputIvAddress.setMaxEms(ADDRESS_MAX_LENGTH);
        mInputTvIvHos.setTagAndHint(getString(R.string.appoint_hospital), getString(R.string.appoint_hospital_input_tip));
        /*如果是别的界面点过来，医院已指定*/
        if (StringUtil.isEmpty(mAppointHospital)) {
            // With no preset hospital, the field gets an arrow and a check listener. onChecked
            // then opens the hospital picker built in loadYuYueHospitalList.
            mInputTvIvHos.addArrowRight();
            mInputTvIvHos.setOnCheckListener(this);
        } else {
            //如果是别的页面点过来的，医院不可以变，将医院设置上去
            mInputTvIvHos.getET().setFocusable(false);
            // The preset hospital is written in as the field's content, so onClick reads it back
            // as the hospital value just as it would a picked one.
            mInputTvIvHos.setContent(mAppointHospital);
        }
        mInputTvIvKeshi.setTagAndHint(getString(R.string.appoint_department), getString(R.string.appoint_department_input_tip));
        mInputTvIvKeshi.addArrowRight();
        mInputTvIvKeshi.setOnCheckListener(this);

        // The form opens with male selected, so a sex value is always sent and checkSex only sees
        // one of the two strings.
        upDateSex(true);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HospitalApplyPresenter(this);
        // Data is requested right after the presenter exists, because both list callbacks go
        // through mPresenter's view.
        initData();
    }

    /**
     * 初始化预约列表数据
     */
    private void initData() {
        //如果不是别的页面传递过来的医院，那么请求医院列表
        if (mAppointHospital == null) {
            // This tests for null only. Any intent value, even an empty one, skips the hospital
            // list, and then mHospitalSsp stays null.
            mPresenter.getYuYueHospitalList();
        }
        //请求获取科室列表
        mPresenter.getYuYueDepartmentList();
    }

    @Override
    public void loadSuccess(BaseTResp baseResp) {
        // The button was disabled by setEnableBtn before the request, so it is re-enabled on both
        // success and failure.
        mApply.setEnabled(true);
        //申请成功
        ToastUtil.shortShow("已预约成功!");
        // Posts a MsgEventHosApply. The presenter's onNext has already posted one before calling
        // this method, so subscribers get two events per success.
        EventBus.getDefault().post(new MsgEventHosApply());
        IntentUtil.startActivity(this, new Intent(this, YuYueListNewFragment.class));
        finish();
    }

    @Override
    public void loadFail(String msg) {
        // The message is not shown here; the only visible effect of a failure is that the button
        // works again.
        mApply.setEnabled(true);
    }

    @Override
    public void loadYuYueHospitalList(List<String> hospitalList) {
        //医院列表
        mHospitalList = hospitalList;
        // The picker is built with the hospital field as its target, which the picker is given to
        // fill in. Each new response replaces the earlier picker.
        mHospitalSsp = new SingleStringPicker(this, mHospitalList, getString(R.string.appoint_hospital), mInputTvIvHos);
        // The list does not wrap around, and the picker can be dismissed without making a choice.
        mHospitalSsp.setCyclic(false);
        mHospitalSsp.setCancelable(true);
    }

    @Override
    public void loadYuYueDepartmentList(List<String> departmentList) {
        //科室选择
        mDepartmentList = departmentList;
        // The names arrive in the same order as the presenter's mDepartmentInfos. doConfirm reads
        // the department view's tag as an index into that list, so the order must not change here.
        mDepartmentSsp = new SingleStringPicker(this, mDepartmentList, getString(R.string.appoint_department), mInputTvIvKeshi);
        mDepartmentSsp.setCyclic(false);
        mDepartmentSsp.setCancelable(true);
    }

    @Override
    public void setEnableBtn() {
        // Called by the presenter only after every field has passed validation, just before the
        // request is sent.
        mApply.setEnabled(false);
    }

    @Override
    public String getToolBarTitle() {
        return "入院申请";
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are dropped before any branch runs, so a double tap cannot send
        // doConfirm twice.
        if (Tools.isDoubleClick()) return;
        int id = view.getId();
        /*确认*/
        if (id == R.id.btn_apply) {
            //姓名
            String name = mInputIvName.getText().toString().trim();
            //性别
            String sex = "男";
            // Sex comes from the icon's selected state, not from text input: any state other than
            // selected man gives "女".
            if (!mIvMan.isSelected()) {
                sex = "女";
            }
            //出生日期
            String birthday = mInputTvIvBirth.getText().toString().trim();
            //身份证号
            String idCard = mInputIvIdCard.getText().toString().trim();
            //当前地址
            String address = mInputIvAddress.getText().toString().trim();
            //医院
            String hospital = mInputTvIvHos.getText().toString().trim();
            //可疑症状
            String ill_detail = mEdtTxtIll.getText().toString().trim();

            //账号信息校验
            mPresenter.doConfirm(Tools.clearSpace(name),
                    Tools.clearSpace(sex),
                    Tools.clearSpace(birthday),
                    Tools.clearSpace(idCard),
                    mInputIvPhone.getET(),
                    Tools.clearSpace(address),
                    Tools.clearSpace(hospital),
                    mInputTvIvKeshi,
                    ill_detail);
        }
        /*出生日期*/
        else if (id == R.id.inputTvIv_birth) {
            // Each picker field's branch here only hides the soft keyboard. Opening the picker
            // happens in onChecked.
            SystemManageUtil.hideForcedSoftInput(this, mInputTvIvBirth);
        }
        /*科室*/
        else if (id == R.id.inputTvIv_keshi) {
            SystemManageUtil.hideForcedSoftInput(this, mInputTvIvKeshi);
        }
        /*姓名*/
        else if (id == R.id.inputIv_name) {
            // Restores focus to the name field, which was turned off in onAfterSetContentLayout.
            mInputIvName.setFocusable(true);
        }
        /*医院*/
        else if (id == R.id.inputTvIv_hos) {
            SystemManageUtil.hideForcedSoftInput(this, mInputTvIvHos);
        }
        /*男性*/
        else if (id == R.id.ll_man) {
            upDateSex(true);
        }
        /*女性*/
        else if (id == R.id.ll_women) {
            upDateSex(false);
        }
    }

    @Override
    public void onChecked(View v) {
        // Called by the input views' check listeners, which are only set on the birth field and,
        // when no hospital is preset, on the hospital and department fields.
        int id = v.getId();
        /*出生日期*/
        if (id == R.id.inputTvIv_birth) {
            SystemManageUtil.hideForcedSoftInput(this, mInputTvIvBirth);
            // The keyboard is hidden first so that it does not cover the dialog that opens next.
            showSelectBirthday();
        }
        /*医院列表*/
        else if (id == R.id.inputTvIv_hos) {
            SystemManageUtil.hideForcedSoftInput(this, mInputTvIvHos);
            showSelectHospital();
        }
        /*科室列表*/
        else if (id == R.id.inputTvIv_keshi) {
            SystemManageUtil.hideForcedSoftInput(this, mInputTvIvKeshi);
            showSelectDepartment();
        }
    }

    //选择出生年月日
    private void showSelectBirthday() {
        // The field's current text is passed as the starting value, so reopening the dialog starts
        // from the last choice.
        YytDialogUtil.getTimePickerDialog(this, mInputTvIvBirth.getText().toString(), new YytDialogUtil.OnTimePickerClickListener() {
            @Override
            public void onClickSure(String time) {
                // checkBirthday splits this text on '-' and reads the year and then the month, so
                // the string the picker returns must start with year-month.
                mInputTvIvBirth.setContent(time);
            }
        });
    }

    //选择预约医院
    private void showSelectHospital() {
        // Does nothing until a non-empty hospital list has arrived, so a tap before the response,
        // or with a preset hospital, shows no picker.
        if (mHospitalList != null && mHospitalList.size() > 0 && mHospitalSsp != null) {
            mHospitalSsp.show();
        }

    }

    //选择科室
    private void showSelectDepartment() {
        // As with hospitals, the department picker opens only once a non-empty list has been
        // loaded.
        if (mDepartmentList != null && mDepartmentList.size() > 0 && mDepartmentSsp != null) {
            mDepartmentSsp.show();
        }
    }

    /**
     * Builds the launch intent. A non-null appointHospital fixes the hospital field and skips the
     * list request, and a null one leaves the field selectable.
     */
    public static Intent actionToActivity(Context context, String appointHospital) {
        Intent intent = new Intent(context, HospitalApplyActivity.class);
        intent.putExtra("linsi_data", appointHospital);
        return intent;
    }

}
