/*
 * Shows one health-guidance sheet from the HealthInfoGuidanceResp that the record page passes
 * under the "linsi_content" extra. initView binds the text views and then fills them. The
 * diagnosis and guidance lines each start with a label coloured through a span, with the value
 * appended after it when non-empty. Nothing is loaded over the network, so the presenter hook and
 * load callbacks stay empty.
 */
package com.melmerio.person_comm_library.view.health;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.HealthInfoGuidanceResp;

public class HealthGuidanceDetailActivity extends BaseActivity {

    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvAge;
    private TextView mTvZhenDuan;
    private TextView mTvHealthDesc;
    private TextView mTvData;
    private TextView mTvDoctor;
    @Override
    public int getLayoutId() {
        return R.layout.guidance_detail_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String getToolBarTitle() {
        return "健康指导意见单详情";
    }

    @Override
    public void initView(View view) {
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvAge = (TextView) findViewById(R.id.tv_age);
        mTvZhenDuan = (TextView) findViewById(R.id.tv_zhenduan);
        mTvHealthDesc = (TextView) findViewById(R.id.tv_health_desc);
        mTvData = (TextView) findViewById(R.id.tv_data);
        mTvDoctor = (TextView) findViewById(R.id.tv_doctor);
        // Must run after the views are bound, since it writes into them.
        initData();
    }

    private void initData() {
        // The extra must be present; name, sex, age, date and doctor arrive from the sender
        // already formatted as text.
        HealthInfoGuidanceResp healthInfoGuidanceResp= (HealthInfoGuidanceResp) getIntent().getSerializableExtra("linsi_content");
        mTvName.setText(healthInfoGuidanceResp.getName());
        mTvSex.setText(healthInfoGuidanceResp.getSex());
        mTvAge.setText(healthInfoGuidanceResp.getAge());
        // The same colour span object is attached to the label of each of the two builders.
        ForegroundColorSpan headerSpannable = new ForegroundColorSpan(Color.parseColor("#999999"));
        String s="初步诊断：";
        SpannableStringBuilder headerSsb = new SpannableStringBuilder();
        headerSsb.append(s);
        // INCLUSIVE_EXCLUSIVE covers the label's characters, and text appended after its end stays
        // in the default colour.
        headerSsb.setSpan(headerSpannable, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//包含头不包含尾
        // With an empty diagnosis only the label "初步诊断：" is shown; with diagnosis "A" the line
        // reads "初步诊断：A".
        if(StringUtil.isNotEmpty(healthInfoGuidanceResp.getZhenduan())){
            headerSsb.append(healthInfoGuidanceResp.getZhenduan());
        }
        mTvZhenDuan.setText(headerSsb);
        String s1="健康指导：";
        SpannableStringBuilder headerSsb1 = new SpannableStringBuilder();
        headerSsb1.append(s1);
        headerSsb1.setSpan(headerSpannable, 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//包含头不包含尾
        // The guidance text comes from the doctor guidance of the nested HealthGuidanceResp; if it
        // is empty, only the label shows.
        if(StringUtil.isNotEmpty(healthInfoGuidanceResp.getHealthGuidanceResp().getDoctor_guidance())){
            headerSsb1.append(healthInfoGuidanceResp.getHealthGuidanceResp().getDoctor_guidance());
        }
        mTvHealthDesc.setText(headerSsb1);
        mTvData.setText(healthInfoGuidanceResp.getData());
        mTvDoctor.setText(healthInfoGuidanceResp.getDoctor());
    }

    @Override
    public void loadSuccess(Object data) {

    }

    @Override
    public void loadFail(String msg) {

    }
}
