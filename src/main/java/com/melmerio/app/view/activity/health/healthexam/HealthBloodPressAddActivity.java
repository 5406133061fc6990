/*
 * Records one blood pressure reading (systolic, diastolic and pulse rate) and sends it to the
 * health server. The views are bound and the stored user id, token and default name are loaded in
 * onStart, so onResume can focus the first field. The save button runs checkForm, then saveData
 * builds request params and a parallel list of "key=value" strings and hands both to the server
 * with this activity as the listener. A reply with errcode "0" closes the screen; any other
 * errcode shows the server's message, and a network failure shows a generic error.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 添加血压资料
 */

public class HealthBloodPressAddActivity extends BaseActivity implements
        View.OnClickListener, ServiceListener {

    private TextView title;
    private TextView back;
    private TextView saveData;

    /**
     * Display only: its text is never read back, so the server receives no time from this screen.
     */
    private TextView time;
    private EditText shousuoya;
    private EditText shuzhangya;
    private EditText rate;

    /**
     * Stays "0" when no user id is stored, because getInitData passes the same default to SpTools.
     */
    private String uid = "0";
    private String access_token = "";
    /**
     * Copied from the inputs only when saving; userName comes from Tools.getDefaultName and is
     * sent as source_detail.
     */
    private String systolic_pressure, diastolic_pressure, rateStr,userName;
    private HealthServer healthServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here; view binding and data loading run in onStart, so they
        // repeat each time the activity becomes visible.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_blood_pressure_add);
    }

    @Override
    protected void onStart() {
        super.onStart();
        healthServer = YdyBusinessFactory.create().createHealthServer();
        initUI();
        getInitData();
    }

    private void initUI() {
        title = (TextView) findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        saveData = (TextView) findViewById(R.id.id_save_data);

        time = (TextView) findViewById(R.id.id_time);
        shousuoya = (EditText) findViewById(R.id.id_shousuoya);
        shuzhangya = (EditText) findViewById(R.id.id_shuzhangya);
        rate = (EditText) findViewById(R.id.id_rate);

        VerifyTools.setPricePoint(shousuoya);
        VerifyTools.setPricePoint(shuzhangya);
        VerifyTools.setPricePoint(rate);

        // Tools.getDate is given seconds, hence the division of the millisecond clock by 1000.
        time.setText(Tools.getDate(System.currentTimeMillis() / 1000,
                "yyyy/MM/dd HH:mm:ss"));

        saveData.setVisibility(View.VISIBLE);
        saveData.setText(R.string.save_btn);
        title.setText("录入血压");

        // 设置输入框样式
        shousuoya.setInputType(InputType.TYPE_CLASS_PHONE);
        shuzhangya.setInputType(InputType.TYPE_CLASS_PHONE);
        rate.setInputType(InputType.TYPE_CLASS_PHONE);

        // 设置禁止输入空格
        shousuoya.setFilters(new InputFilter[] { filter });
        shuzhangya.setFilters(new InputFilter[] { filter });
        rate.setFilters(new InputFilter[] { filter });

        back.setOnClickListener(this);
        saveData.setOnClickListener(this);
    }

    /**
     * Returning "" drops the inserted text and returning null keeps it. Only an insertion that is
     * exactly one space is dropped: typing " " is blocked, but pasting "1 2" passes because the
     * source is not equal to " ".
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.toString().equals(" ")) {
                return "";
            }
            return null;
        }
    };

    /**
     * Reads the stored id and token, with defaults "0" and "", before any save can run.
     */
    private void getInitData() {
        uid = SpTools.getString(HealthBloodPressAddActivity.this,
                "key_user_id", "0");
        access_token = SpTools.getString(HealthBloodPressAddActivity.this,
                "key_access_token", "");
        userName= Tools.getDefaultName(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onStart, so the field is already bound when focus and the soft
        // keyboard are requested.
        shousuoya.requestFocus();
        shousuoya.setFocusable(true);
        showSearchSoftInput(shousuoya);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Leaves the screen first, then hides the keyboard that onResume opened.
                onBackPressed();
                hideSearchSoftInput(shousuoya);
                break;
            case R.id.id_save_data:
                // Nothing is sent unless all three fields pass.
                if (checkForm()) {
                    saveData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 功能：检查用户数据是否符合格式要求
     *
     * @return boolean
     */
    private boolean checkForm() {
        if (!Tools
                .checkPressureFrom(HealthBloodPressAddActivity.this, shousuoya, "收缩压"))
            return false;
        if (!Tools.checkPressureFrom(HealthBloodPressAddActivity.this,
                shuzhangya, "舒张压"))
            return false;
        if (!Tools.checkPressureRateFrom(HealthBloodPressAddActivity.this,
                rate, "心率"))
            return false;

        return true;
    }

    /**
     * The keys list mirrors params as "key=value" strings but leaves out empty values for uid,
     * pressures, rate and source_detail. For example, an empty userName still puts source_detail
     * in params but adds no "source_detail=" entry to keys.
     */
    private void saveData() {
        systolic_pressure = shousuoya.getText().toString();
        diastolic_pressure = shuzhangya.getText().toString();
        rateStr = rate.getText().toString();

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("systolic_pressure", systolic_pressure);
        params.put("diastolic_pressure", diastolic_pressure);
        params.put("pr", rateStr);
        params.put("source", "4");
        params.put("source_detail", userName);
        params.put("access_token", access_token);

        List<String> keys = new ArrayList<String>();
        if (uid != null && !TextUtils.isEmpty(uid)) {
            keys.add("uid=" + uid);
        }
        if (systolic_pressure != null && !TextUtils.isEmpty(systolic_pressure)) {
            keys.add("systolic_pressure=" + systolic_pressure);
        }
        if (diastolic_pressure != null && !TextUtils.isEmpty(diastolic_pressure)) {
            keys.add("diastolic_pressure=" + diastolic_pressure);
        }
        if (rateStr != null && !TextUtils.isEmpty(rateStr)) {
            keys.add("pr=" + rateStr);
        }
        keys.add("source=4");
        if (userName != null && !TextUtils.isEmpty(userName)) {
            keys.add("source_detail=" + userName);
        }
        // Added even when the token is the empty default.
        keys.add("access_token=" + access_token);
        // The reply arrives in serviceSuccess or serviceFailure tagged ADD_BLOOD_PRESSURE.
        healthServer.addBloodPressureData(params, this, Operation.ADD_BLOOD_PRESSURE,
                keys);
    }

    @Override
    public void serviceBefore(boolean isNet, Object tag, Operation operation) {

    }

    /**
     * The loading bar is cancelled before the finishing check, so it is dismissed even if the
     * screen is closing.
     */
    @Override
    public void serviceSuccess(Object result, Operation operation,
                               byte[] binaryData) {
        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        String response = result.toString();
        if (!this.isFinishing()) {
            switch (operation) {
                case ADD_BLOOD_PRESSURE:
                    BaseBean bean = gson.fromJson(response, BaseBean.class);
                    // errcode is compared as the string "0" here.
                    if (bean.getErrcode().equals("0")) {
                        Tools.toast(this, "录入数据成功");
                        onBackPressed();
                        hideSearchSoftInput(shousuoya);
                    } else {// 录入失败
                        Tools.toast(this, bean.getErrmsg());
                    }
                    break;
            }
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object tag, Operation operation) {
        LoadingBar.CancelLoading();
        Tools.toastInCenter(this, R.string.net_error);
    }
}
