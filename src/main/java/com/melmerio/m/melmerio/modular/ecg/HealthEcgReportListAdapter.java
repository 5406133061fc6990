/*
 * Binds each ECG report to a row. Time, name, age and sex are always set. The diagnosis and a
 * check-report click that opens HealthEcgDetailActivity with the report's final_ecg_report path
 * are added only when both the content and its ecg are present.
 */
package com.melmerio.m.melmerio.modular.ecg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HealthEcgReportResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class HealthEcgReportListAdapter extends BaseQuickAdapter<HealthEcgReportResp> {
    public HealthEcgReportListAdapter(int layoutResId, List<HealthEcgReportResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HealthEcgReportResp healthEcgReportResp) {
        // The time is shown after a fixed prefix. Name, age and sex are set as given.
        baseViewHolder.setText(R.id.tv_time, "采集时间：" + healthEcgReportResp.getAdd_time());
        baseViewHolder.setText(R.id.tv_ecg_name, healthEcgReportResp.getName());
        baseViewHolder.setText(R.id.tv_ecg_age, healthEcgReportResp.getAge());
        baseViewHolder.setText(R.id.tv_ecg_sex, healthEcgReportResp.getSex());
        // The diagnosis and the check-report click are set only when content and ecg are present.
        // A recycled row without them is cleared first.
        baseViewHolder.setText(R.id.tv_ecg_phone, "");
        baseViewHolder.getView(R.id.tv_check_report).setOnClickListener(null);
        if (healthEcgReportResp.getContent() != null) {
            if (healthEcgReportResp.getContent().getEcg() != null) {
                // The diagnosis reuses the tv_ecg_phone view, after a fixed prefix.
                baseViewHolder.setText(R.id.tv_ecg_phone, "报告：" + healthEcgReportResp.getContent().getEcg().getDiagnosis());

                // The listener captures the final report object, so the path is read from that
                // same report at click time.
                baseViewHolder.getView(R.id.tv_check_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Tools.isDoubleClick()) {
                            // mContext starts the detail screen, and the double-click guard drops
                            // repeated taps.
                            IntentUtil.startActivity(mContext, HealthEcgDetailActivity.actionToActivity(mContext, healthEcgReportResp.getContent().getEcg().getFinal_ecg_report()));
                        }
                    }
                });

            }
        }
    }
}
