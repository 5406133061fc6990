/*
 * Collects a height, a weight and an examination time, validates them, and submits them through
 * HealthWeightAddPresenter. initView sets up the fields, a date-time picker and a save button in
 * the title bar. A save tap runs checkForm and then saveData, which reads the fields and calls the
 * presenter. On success, loadSuccess posts a RefreshBloodPressureEvent so HealthWeightActivity
 * reloads its list, and then the screen closes.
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

public class HealthWeightAddActivity extends BaseActivity<Void, HealthWeightAddPresenter> implements HealthWeightAddContract.IHealthWeightAddView,View.OnClickListener {

    TimePickerView pvTime;
    TextView time;
    private View check_time_lay;
    /**
     * Holds the time that is sent. It starts as the current time even though the label shows a
     * hint until a time is picked.
     */
    private String examination_time;
    private EditText heightEditText;
    private EditText weightEditText;
    private String height;
    private String weight;
    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.health_weight_add;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.input_weight);
    }

    @Override
    public void initView(View view) {
        time = (TextView) findViewById(R.id.id_time);
        check_time_lay = findViewById(R.id.check_time_lay);
        heightEditText = (EditText) findViewById(R.id.id_height);
        weightEditText = (EditText) findViewById(R.id.id_weight);
        // The phone input type brings up a numeric-style keypad; VerifyTools.setPricePoint is
        // applied to the weight field only.
        heightEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        weightEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        VerifyTools.setPricePoint(weightEditText);
        check_time_lay.setOnClickListener(this);
        time.setText(getString(R.string.check_default_time_tips));

        // setFilters sets each field's filter array to just the space filter declared below.
        heightEditText.setFilters(new InputFilter[]{filter});
        weightEditText.setFilters(new InputFilter[]{filter});

        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar calendar = Calendar.getInstance();
        // The picker's years form a 20-year window that ends with the current year.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        examination_time = Tools.getTime(new Date());
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The range still allows later times within the current year, so a time after now
                // is rejected with a toast, and the previous examination_time and label are kept.
                if(date.getTime() > new Date().getTime()){
                    ToastUtil.shortShow(R.string.late_than_now);
                }else{
                    examination_time = Tools.getTime(date);
                    time.setText(examination_time);
                }
            }
        });

        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap that Tools.isDoubleClick() reports is ignored, so one reading is
                // sent once.
                if (checkForm() && !Tools.isDoubleClick()) {
                    saveData();
                }
            }
        });
    }

    private void saveData() {
        // Tools.getDefaultName builds the user name sent to the server from the stored real name,
        // the cached user name and the stored phone number; each stored value falls back to an
        // empty string.
        String realName = SharedPreUtil.getString(this, "key_real_name", "");
        String user = PersonAppHolder.CacheData.getUserName();
        String phone = SharedPreUtil.getString(this, "key_user_phone", "");
        userName = Tools.getDefaultName(this, realName, user, phone);
        height = heightEditText.getText().toString();
        weight = weightEditText.getText().toString();
        // The fields are read at save time, not as they are edited; the third argument is the
        // fixed source value "4".
        mPresenter.addHealthWeightData(height,weight,"4",userName,examination_time);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthWeightAddPresenter(this);
    }

    @Override
    public void loadSuccess(Void aVoid) {
        // The keyboard is hidden before finish, and the posted event is the one
        // HealthWeightActivity subscribes to, so that list reloads before the user returns to it.
        ToastUtil.shortShow(R.string.input_data_success);
        SystemManageUtil.hideForcedSoftInput(this, heightEditText);
        EventBus.getDefault().post(new RefreshBloodPressureEvent());
        finish();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_time_lay:
                // The keyboard is hidden for both fields so it does not cover the picker.
                SystemManageUtil.hideForcedSoftInput(this, heightEditText);
                SystemManageUtil.hideForcedSoftInput(this, weightEditText);
                pvTime.show();
                break;

        }
    }

    // 过滤空格输入
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Under the InputFilter contract, returning "" drops the inserted text and null keeps
            // it. Only an insert that is exactly one space is dropped, so a pasted "a b" keeps its
            // space.
            if (source.toString().equals(" "))
                return "";
            return null;
        }
    };
    private boolean checkForm() {
        // The form is rejected outright only when both fields are empty. Otherwise the Tools
        // checks decide, weight first and then height, so only the first failure is reported.
        if (Tools.editTextIsNullOrEmty(weightEditText) && Tools.editTextIsNullOrEmty(heightEditText)) {
            ToastUtil.shortShow(R.string.weight_stature_not_null);
            return false;
        } else if (!Tools.checkTiZhongForm(this, weightEditText, "体重")) {
            return false;
        } else if (!Tools.checkShenGaoForm(this, heightEditText, "身高")) {
            return false;
        }
        return true;
    }
}
