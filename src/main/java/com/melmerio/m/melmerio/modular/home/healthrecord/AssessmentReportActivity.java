/*
 * Shows a menu of four report rows and starts a different screen when each one is tapped. initView
 * registers the activity as the click listener for all four rows, and onClick routes each tap by
 * view id. The presenter adds no logic of its own.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.view.userinfo.RedEnvelopesActivity;

/**
 * 健康评估报告
 */
public class AssessmentReportActivity extends BaseActivity<String,
        AssessmentReportPresenter> implements AssessmentReportContract.IAssessmentReportView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_assessment_report;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.assessment_report);
    }

    @Override
    public void initView(View view) {
        // Each row id registered here needs a matching case in onClick. Without one, its tap falls
        // to the default branch and is ignored.
        findViewById(R.id.rl_health_assessment_report).setOnClickListener(this);
        findViewById(R.id.rl_health_detection_report).setOnClickListener(this);
        findViewById(R.id.rl_medical_car_report).setOnClickListener(this);
        findViewById(R.id.rl_electrocardiograph_data).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new AssessmentReportPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, and every target is started through
        // IntentUtil.startActivity.
        switch (view.getId()) {
            case R.id.rl_health_assessment_report://健康评估报告
                IntentUtil.startActivity(this, new Intent(this,HealthReportActivity.class));
                break;
            case R.id.rl_health_detection_report://健康检测报告
                IntentUtil.startActivity(this,new Intent(this,CheckReportActivity.class));
                break;
            case R.id.rl_medical_car_report:
                // This row opens RedEnvelopesActivity instead of a report screen of its own. The
                // bundle carries a from value of 20 and the URL from SharedPreUtil.getCarReportUrl
                // after YytDataSource.setUrlUid has processed it.
                Bundle send = new Bundle();
                send.putInt("from", 20);
                String home_doctor_card_url = SharedPreUtil.getCarReportUrl(this);
                // Logs the raw URL before setUrlUid is applied.
                LogUtil.e("=========home_doctor_card_url", home_doctor_card_url);
                send.putString("from_index_packet_url", YytDataSource.setUrlUid(home_doctor_card_url));
                IntentUtil.startActivity(this,new Intent(this, RedEnvelopesActivity.class).putExtras(send));
                break;
            case R.id.rl_electrocardiograph_data://心电数据
                IntentUtil.startActivity(this,new Intent(this,HeartDataActivity.class));
                break;
            default:
                break;
        }
    }
}
