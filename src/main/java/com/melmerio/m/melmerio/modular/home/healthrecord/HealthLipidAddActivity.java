/*
 * Screen for entering one blood lipid reading: four numeric fields plus an examination time chosen
 * from a date-time picker. Tapping the title bar's save button runs checkForm, and then saveData
 * collects the field text and a display name and hands them to HealthLipidAddPresenter. On success
 * the presenter calls loadSuccess, which confirms, posts a RefreshBloodPressureEvent on the
 * default EventBus and closes the screen. examination_time is shared state: initView sets it to
 * the current time, and only a valid picker selection overwrites it.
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
import com.igoodstore.quicklibrary.comm.util.StringUtil;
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
 * 血脂记录
 */
public class HealthLipidAddActivity extends BaseActivity<Void,HealthLipidAddPresenter> implements HealthLipidAddContract.IHealthLipidAddView ,View.OnClickListener{

    TimePickerView pvTime;
    private View check_time_lay;
    TextView time;//时间

    private EditText total_danguchun;
    private EditText gaomidu;
    private EditText ganyousanzhi;
    private EditText dimidu;

    private String chol;
    private String hdl_chol;
    private String trig;
    private String calc_ldl;
    private String userName;
    /**
     * Formatted by Tools.getTime. It starts as the time initView ran, so a save without picking
     * sends that moment even while the label still shows the default tip text.
     */
    private String examination_time;

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Drops an insertion that is exactly one space by returning an empty replacement;
            // returning null keeps any other input unchanged. Typing "5" passes and typing " " is
            // removed, but pasting " 5" passes because it is not equal to a lone space.
            if (source.toString().equals(" ")) return "";
            return null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.health_lipid_add;
    }

    @Override
    public void initView(View rootView) {
        time = (TextView) findViewById(R.id.id_time);

        total_danguchun = (EditText) findViewById(R.id.id_total_danguchun);
        gaomidu = (EditText) findViewById(R.id.id_gaomidu);
        ganyousanzhi = (EditText) findViewById(R.id.id_ganyousanzhi);
        dimidu = (EditText) findViewById(R.id.id_dimidu);
        check_time_lay = findViewById(R.id.check_time_lay);

        //限制输入小数位
        VerifyTools.setPricePoint(total_danguchun);
        VerifyTools.setPricePoint(gaomidu);
        VerifyTools.setPricePoint(ganyousanzhi);
        VerifyTools.setPricePoint(dimidu);

        check_time_lay.setOnClickListener(this);

        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar calendar = Calendar.getInstance();
        // Limits the year wheel to the last twenty years: if the current year is Y, years Y-20
        // through Y are offered.
        pvTime.setRange(calendar.get(Calendar.YEAR)-20, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        examination_time = Tools.getTime(new Date());
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date) {
                // A future pick is rejected with a toast and leaves examination_time and the label
                // untouched; a past or present pick replaces both.
                if (date.getTime() > new Date().getTime()) {
                    ToastUtil.shortShow(R.string.late_than_now);
                    return;
                }
                examination_time = Tools.getTime(date);
                time.setText(examination_time);
            }
        });
        total_danguchun.setInputType(InputType.TYPE_CLASS_PHONE);
        gaomidu.setInputType(InputType.TYPE_CLASS_PHONE);
        ganyousanzhi.setInputType(InputType.TYPE_CLASS_PHONE);
        dimidu.setInputType(InputType.TYPE_CLASS_PHONE);

        // Each field's filter array is replaced by this single space filter. The one filter
        // instance is shared by all four fields, which works because it keeps no state.
        total_danguchun.setFilters(new InputFilter[]{filter});
        gaomidu.setFilters(new InputFilter[]{filter});
        ganyousanzhi.setFilters(new InputFilter[]{filter});
        dimidu.setFilters(new InputFilter[]{filter});

        time.setText(getString(R.string.check_default_time_tips));


        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving only happens after checkForm passes; it stops at the first field that
                // fails, in on-screen order. A repeated tap that Tools.isDoubleClick() reports is
                // ignored, so one reading is sent once.
                if (checkForm() && !Tools.isDoubleClick()){
                    saveData();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthLipidAddPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.input_lipid);
    }

    @Override
    public void loadSuccess(Void aVoid) {
        ToastUtil.shortShow(R.string.input_data_success);
        // Reached only through the presenter's onNext, so the refresh event and the close happen
        // once per delivered response.
        SystemManageUtil.hideForcedSoftInput(this, ganyousanzhi);
        EventBus.getDefault().post(new RefreshBloodPressureEvent());
        onBackPressed();
    }

    @Override
    public void loadFail(String text) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check_time_lay) {
            // Closes the soft keyboard for every input field before the picker opens.
            SystemManageUtil.hideForcedSoftInput(this, ganyousanzhi);
            SystemManageUtil.hideForcedSoftInput(this,total_danguchun);
            SystemManageUtil.hideForcedSoftInput(this,gaomidu);
            SystemManageUtil.hideForcedSoftInput(this,dimidu);
            pvTime.show();
        }
    }

    /**
     * 校验提交的数据
     */
    private void checkNull(){
        if(StringUtil.isEmpty(total_danguchun.getText().toString().trim())
                ||StringUtil.isEmpty(gaomidu.getText().toString().trim())||StringUtil.isEmpty(ganyousanzhi.getText().toString().trim())
                ||StringUtil.isEmpty(dimidu.getText().toString().trim())){
            ToastUtil.shortShow(R.string.the_data_not_null);
        }
    }

    private boolean checkForm() {
        if(!Tools.checkDanguChunForm(HealthLipidAddActivity.this,total_danguchun,"总胆固醇")){
            return false;
        }
        if(!Tools.checkGaomiduForm(HealthLipidAddActivity.this,gaomidu,"高密度脂蛋白")){
            return false;
        }
        if(!Tools.checkGyszForm(HealthLipidAddActivity.this,ganyousanzhi,"甘油三酯")){
            return false;
        }
        if(!Tools.checkDmdForm(HealthLipidAddActivity.this,dimidu,"低密度脂蛋白")){
            return false;
        }
        // True only when all four checks pass, which is the only path to saveData.
        return true;
    }

    /**
     * 提交请求
     */
    private void saveData() {
        // Preference lookups default to "", and Tools.getDefaultName derives the name sent with
        // the record from the real name, nickname and mobile.
        String realName= SharedPreUtil.getString(this, "key_real_name","");
        String nickname= PersonAppHolder.CacheData.getUserName();
        String mobile=SharedPreUtil.getString(this, "key_user_phone","");
        userName= Tools.getDefaultName(this,realName,nickname,mobile);
        // The request receives the raw field text, and the member fields keep the last submitted
        // values.
        chol= total_danguchun.getText().toString();
        hdl_chol= gaomidu.getText().toString();
        trig= ganyousanzhi.getText().toString();
        calc_ldl= dimidu.getText().toString();
        // Passes "4" as source and "" as medical_sign; the presenter sends these same fixed
        // values.
        mPresenter.addLipidPressureData(chol,hdl_chol,trig,calc_ldl, "4", userName,"",examination_time);
    }
}
