/*
 * Screen for entering one blood pressure reading: systolic, diastolic and pulse rate, plus the
 * time it was measured. The time starts as now, and the picker replaces it only with a time that
 * is not in the future. The save button in the header runs checkForm; if all three fields pass,
 * saveData hands the values to HealthBloodPressAddPresenter. On success, loadSuccess sets a
 * shared-preference flag, posts RefreshBloodPressureEvent so open lists reload, and closes the
 * screen. The user name sent with the reading is rebuilt in onStart from cached and stored profile
 * values.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.TimePickerView;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 添加血压
 */
public class HealthBloodPressAddActivity extends BaseActivity<Void, HealthBloodPressAddPresenter> implements HealthBloodPressAddContract.IHealthBloodPressAddView, View.OnClickListener {
    /*控件*/
    private TextView time;
    /**
     * Inputs for systolic pressure (shousuoya), diastolic pressure (shuzhangya) and pulse rate.
     */
    private EditText shousuoya, shuzhangya, rate;
    private View check_time_lay;
    TimePickerView pvTime;

    /*变量*/
    private String examination_time;//检测时间
    /**
     * Filled from the text fields only inside saveData, just before the request is sent.
     */
    private String rateStr, systolic_pressure, diastolic_pressure;//脉率，收缩压，舒张压
    private String userName;
    /**
     * Defaults that getInitData overwrites in onStart. They are not included in the request that
     * saveData builds.
     */
    private String uid = "0";
    private String access_token = "";


    //过滤空格输入
    private InputFilter filter = new InputFilter() {
        // Drops an insertion only when it is exactly one space: returning an empty string discards
        // it, and returning null keeps the typed text unchanged. Text with other characters next
        // to a space passes through.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String speChat = " ";
            if (source.toString().equals(speChat)) {
                return "";
            }
            return null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.health_blood_pressure_add;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.input_pressure);
    }

    @Override
    public void initView(View view) {
        time = (TextView) findViewById(R.id.id_time);
        shousuoya = (EditText) findViewById(R.id.id_shousuoya);
        shuzhangya = (EditText) findViewById(R.id.id_shuzhangya);
        rate = (EditText) findViewById(R.id.id_rate);
        check_time_lay = findViewById(R.id.check_time_lay);

        // VerifyTools.setPricePoint is applied to all three fields before their input type and
        // filters are set.
        VerifyTools.setPricePoint(shousuoya);
        VerifyTools.setPricePoint(shuzhangya);
        VerifyTools.setPricePoint(rate);

        /*初始数据*/
        time.setText(getString(R.string.check_default_time_tips));//提示语
        // The phone keypad type gives a numeric keyboard that still allows a few symbols.
        shousuoya.setInputType(InputType.TYPE_CLASS_PHONE);
        shuzhangya.setInputType(InputType.TYPE_CLASS_PHONE);
        rate.setInputType(InputType.TYPE_CLASS_PHONE);
        // Each setFilters call replaces the field's existing filter array with the single space
        // filter.
        shousuoya.setFilters(new InputFilter[]{filter});
        shuzhangya.setFilters(new InputFilter[]{filter});
        rate.setFilters(new InputFilter[]{filter});


        /*点击监听器*/
        check_time_lay.setOnClickListener(this);

        /*时间初始设置*/
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar c = Calendar.getInstance();
        // The picker's year range runs from 20 years back up to the current year.
        pvTime.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        // A default time exists, so a reading can be saved even if the picker is never opened,
        // while the label keeps the hint text.
        examination_time = Tools.getTime(new Date());

        /*时间选择监听器*/
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A future time shows a toast and keeps the previous examination_time, so the
                // stored time is never later than the moment it was picked.
                if (date.getTime() > new Date().getTime()) {
                    ToastUtil.shortShow(R.string.late_than_now);
                } else {
                    examination_time = Tools.getTime(date);
                    time.setText(examination_time);
                }
            }
        });


        /*headerBar*/
        mTitleHeaderBar.getRightButton().setText("保存");
        // The right-hand container is made visible and takes the click, so a tap anywhere in it
        // saves.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves only when all three fields pass checkForm. A repeated tap that
                // Tools.isDoubleClick() reports is ignored, so one reading is sent once.
                if (checkForm() && !Tools.isDoubleClick()) {
                    saveData();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a name change made elsewhere is picked up on return.
        getInitData();
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthBloodPressAddPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focuses systolic pressure and forces the keyboard open each time the screen resumes.
        shousuoya.requestFocus();
        shousuoya.setFocusable(true);
        SystemManageUtil.showForcedSoftInput(this, shousuoya);
    }

    @Override
    public void loadSuccess(Void data) {
        ToastUtil.shortShow(R.string.input_data_success);
        SystemManageUtil.hideForcedSoftInput(this, shousuoya);
        // Leaves a flag for screens that check the preference instead of listening for the event.
        SharedPreUtil.setBoolean(this, "refreshBloodPressureAndSugar", true);

        //发送刷新血压广播
        EventBus.getDefault().post(new RefreshBloodPressureEvent());

        // Closes only on success; loadFail is empty, so after a failed save the screen stays open
        // with the values still entered.
        finish();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_time_lay://测量时间选项
                SystemManageUtil.hideForcedSoftInput(this, shousuoya);
                SystemManageUtil.hideForcedSoftInput(this, shuzhangya);
                SystemManageUtil.hideForcedSoftInput(this, rate);
                pvTime.show();
                break;

        }

    }

    //输入信息的验证
    private boolean checkForm() {
        boolean flag = true;
        // The checks are chained with &&, so they stop at the first field that fails: if systolic
        // fails, diastolic and pulse are not checked.
        if (!(Tools.checkPressureFrom(this, shousuoya, "收缩压")
                && Tools.checkPressureFrom(this, shuzhangya, "舒张压")
                && Tools.checkPressureRateFrom(this, rate, "脉率"))) {
            flag = false;
        }
        return flag;
    }

    /**
     * 获取初始化选项数据
     */
    private void getInitData() {
        uid = PersonAppHolder.CacheData.getUid();
        access_token = PersonAppHolder.CacheData.getAccessToken();
        String real_name = SharedPreUtil.getString(this, "key_real_name", "");
        String user_name = PersonAppHolder.CacheData.getUserName();    //用户名
        String phone = SharedPreUtil.getString(this, "key_user_phone", ""); //电话
        // Tools.getDefaultName chooses among the real name, the account name and the phone number,
        // with empty string as the fallback for the two preference values.
        userName = Tools.getDefaultName(this, real_name, user_name, phone);
    }

    /*保存数据*/
    private void saveData() {
        systolic_pressure = shousuoya.getText().toString();
        diastolic_pressure = shuzhangya.getText().toString();
        rateStr = rate.getText().toString();
        // The input type is sent as the literal 4.
        mPresenter.addBloodPress(systolic_pressure, diastolic_pressure, rateStr, "4", userName, examination_time);

    }
}
