/*
 * Screen for entering one blood sugar reading with its measurement type and time, then saving it.
 * initView sets up the value field, the date-time picker and the save button. The type dialog
 * writes the chosen label into typetv. On save, savaData turns that label into a numeric code,
 * builds a display name and passes everything to HealthSugarAddPresenter. When the presenter
 * reports success, loadSuccess sets a refresh flag, posts a RefreshBloodPressureEvent and closes
 * the screen.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.TimePickerView;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.YytDialogUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HealthSugarAddActivity extends BaseActivity<BaseTResp<Void>, HealthSugarAddPresenter> implements HealthSugarAddContract.IHealthSugarAddView, View.OnClickListener {

    private View check_time_lay, choose_blood_type_lay;
    private TextView time;
    private TextView typetv;
    private EditText sugar_blood_data;
    private String access_token = "";
    private String examination_time, sugar_blood_str, sugarBloodType, blood_glucose, type, userName;
    /**
     * Measurement code sent to the server; stays -1 if the type label matches none of the three
     * known labels.
     */
    private int typedata = -1;
    TimePickerView pvTime;

    @Override
    public int getLayoutId() {
        return R.layout.health_blood_sugar_add;
    }

    @Override
    public void initView(View view) {

        typetv = (TextView) findViewById(R.id.id_sugar_type);
        time = (TextView) findViewById(R.id.id_time);
        sugar_blood_data = (EditText) findViewById(R.id.id_blood_sugar_data);
        time.setText(getString(R.string.check_default_time_tips));
        check_time_lay = findViewById(R.id.check_time_lay);
        choose_blood_type_lay = findViewById(R.id.choose_blood_type_lay);
        VerifyTools.setPricePoint(sugar_blood_data);
        // The phone input type shows a numeric keypad on which a decimal point can still be typed.
        sugar_blood_data.setInputType(InputType.TYPE_CLASS_PHONE);

        // setFilters replaces the whole filter array, so any filter set on this field earlier no
        // longer applies; only the space filter below is active.
        sugar_blood_data.setFilters(new InputFilter[]{filter});
        typetv.setOnClickListener(this);
        check_time_lay.setOnClickListener(this);
        choose_blood_type_lay.setOnClickListener(this);
        time.setText(getString(R.string.check_default_time_tips));

        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);

        Calendar calendar = Calendar.getInstance();
        // If the current year is Y, the picker offers years Y-20 through Y.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // The time defaults to now, so saving without opening the picker still sends a valid time,
        // even though the label shows the default tips text.
        examination_time = Tools.getTime(new Date());
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // A time later than now is rejected with a toast; examination_time and the label
                // keep their previous values.
                if (date.getTime() > new Date().getTime()) {
                    ToastUtil.shortShow(R.string.late_than_now);
                } else {
                    examination_time = Tools.getTime(date);
                    time.setText(examination_time);

                }
            }
        });
        mTitleHeaderBar.getRightButton().setText(getString(R.string.save_btn));
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);

        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the value is checked before saving; the type and time are sent as they are.
                // A repeated tap that Tools.isDoubleClick() reports is ignored, so one reading is
                // sent once.
                if (checkForm() && !Tools.isDoubleClick()) {
                    savaData();
                }
            }
        });
    }

    private boolean checkForm() {

        // Validation lives in Tools.checkXueTanForm, which gets this activity, the field and a
        // field name to use in its messages.
        return Tools.checkXueTanForm(this, sugar_blood_data, "血糖值");
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthSugarAddPresenter(this);

    }

    @Override
    public void loadSuccess(BaseTResp<Void> tResp) {
        // Hides the keyboard, sets the shared-preference flag and posts the event before finish(),
        // so other screens can reload their blood pressure and sugar data.
        ToastUtil.shortShow("录入数据成功");
        SystemManageUtil.hideForcedSoftInput(this, sugar_blood_data);
        SharedPreUtil.setBoolean(this, "refreshBloodPressureAndSugar", true);
        EventBus.getDefault().post(new RefreshBloodPressureEvent());
        finish();
    }

    @Override
    public void loadFail(String errorCode) {

    }

    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Only an input chunk that is exactly one space is dropped (returning "" removes it);
            // pasted text that contains spaces passes, because returning null keeps the input
            // unchanged.
            if (source.toString().equals(" ")) { // 不能输入空格键
                return "";
            } else {
                return null;
            }
        }
    };

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.check_time_lay:
                // The keyboard is hidden first so it does not cover the picker.
                SystemManageUtil.hideForcedSoftInput(this, sugar_blood_data);
                pvTime.show();
                break;
            case R.id.choose_blood_type_lay:
            case R.id.id_sugar_type:
                // Tapping the row or the label itself opens the same dialog.
                showTypeDialog();
                break;
            default:
                break;
        }

    }

    private void showTypeDialog() {
        // The dialog is shown before its window content is replaced with the custom layout, and
        // the item views are then looked up in that window.
        final AlertDialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.blood_sugar_type);
       YytDialogUtil.setAlertDialog(window,myDialog);
        final ImageView note_medication_icon01 = (ImageView) window
                .findViewById(R.id.note_medication_icon01);
        final ImageView note_medication_icon02 = (ImageView) window
                .findViewById(R.id.note_medication_icon02);
        final ImageView note_medication_icon03 = (ImageView) window
                .findViewById(R.id.note_medication_icon03);
        View cancel = window.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
            }
        });
        // Marks the current choice with a check icon; any label other than the first two,
        // including the initial text, marks the third (random) option.
        sugarBloodType = typetv.getText().toString().trim();
        if (sugarBloodType.equals("空腹血糖")) {
            note_medication_icon03.setVisibility(View.GONE);
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.VISIBLE);
        } else if (sugarBloodType.equals("饭后2小时血糖")) {
            note_medication_icon02.setVisibility(View.VISIBLE);
            note_medication_icon01.setVisibility(View.GONE);
            note_medication_icon03.setVisibility(View.GONE);
        } else {
            note_medication_icon02.setVisibility(View.GONE);
            note_medication_icon01.setVisibility(View.GONE);
            note_medication_icon03.setVisibility(View.VISIBLE);
        }
        RelativeLayout note_medicaion_layout01 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout01);
        note_medicaion_layout01.setOnClickListener(new View.OnClickListener() {
            // 空腹血糖
            @Override
            public void onClick(View arg0) {
                // Each option sets the label text that savaData later maps to a code, so these
                // strings must match the ones compared there exactly.
                note_medication_icon03.setVisibility(View.GONE);
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.VISIBLE);
                typetv.setText("空腹血糖");
                myDialog.dismiss();
            }
        });

        RelativeLayout note_medicaion_layout02 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout02);
        note_medicaion_layout02.setOnClickListener(new View.OnClickListener() {
            // 饭后2小时血糖
            @Override
            public void onClick(View arg0) {
                note_medication_icon02.setVisibility(View.VISIBLE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.GONE);
                typetv.setText("饭后2小时血糖");
                myDialog.dismiss();
            }
        });

        RelativeLayout note_medicaion_layout03 = (RelativeLayout) window
                .findViewById(R.id.note_medicaion_layout03);
        note_medicaion_layout03.setOnClickListener(new View.OnClickListener() {
            // 随机血糖
            @Override
            public void onClick(View arg0) {
                note_medication_icon02.setVisibility(View.GONE);
                note_medication_icon01.setVisibility(View.GONE);
                note_medication_icon03.setVisibility(View.VISIBLE);
                typetv.setText("随机血糖");
                myDialog.dismiss();
            }
        });

    }

    /**
     * Collects the form values and sends them; the source is always "4", and the source detail is
     * the user's display name.
     */
    private void savaData() {
        blood_glucose = sugar_blood_data.getText().toString().trim();
        type = typetv.getText().toString();
        // 测量方式：1 空腹，2 饭后2小时，3 随机
        if (type.equals("空腹血糖")) {
            typedata = 1;
        } else if (type.equals("饭后2小时血糖")) {
            typedata = 2;
        } else if (type.equals("随机血糖")) {
            typedata = 3;
        }
        String realName = SharedPreUtil.getString(this, "key_real_name", "");
        String user_name = PersonAppHolder.CacheData.getUserName();
        String phone = SharedPreUtil.getString(this, "key_user_phone", "");

        // Tools.getDefaultName picks the display name from the real name, the cached account name
        // and the phone number, all of which may be empty.
        userName = Tools.getDefaultName(this, realName, user_name, phone);
        // examination_time is already formatted by Tools.getTime, from either the default time or
        // the picker.
        mPresenter.addHealthBloodSugarData(blood_glucose, typedata + "", "4", userName, examination_time);

    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.input_sugar);
    }
}
