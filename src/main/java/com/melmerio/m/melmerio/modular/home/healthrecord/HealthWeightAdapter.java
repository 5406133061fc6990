/*
 * Binds one weight record to a list row: time, height, weight, BMI, weight result and BMI result.
 * Any field that is null or only whitespace shows "---" instead, and the time and the BMI result
 * are formatted before display.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthWeightResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

/**
 * The caller supplies the row layout and the backing list; HealthWeightActivity passes
 * health_weight_item and an empty list that the loads then fill.
 */
public class HealthWeightAdapter extends BaseQuickAdapter<HealthWeightResp.HealthWeight> {

    public HealthWeightAdapter(int layoutResId,List<HealthWeightResp.HealthWeight>data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HealthWeightResp.HealthWeight healthWeight) {
        TextView time = (TextView) baseViewHolder.getView(R.id.id_time);
        TextView height = (TextView) baseViewHolder.getView(R.id.id_height);
        TextView weight = (TextView) baseViewHolder.getView(R.id.id_weight);
        TextView bmi = (TextView) baseViewHolder.getView(R.id.id_bmi);
        TextView weight_reuslt = (TextView) baseViewHolder.getView(R.id.id_weight_reuslt);
        TextView bmi_result = (TextView) baseViewHolder.getView(R.id.id_bmi_result);
        // The examination time is a numeric timestamp string that Long.valueOf parses and that is
        // formatted to minute precision; a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        if(healthWeight.getExamination_time()==null || healthWeight.getExamination_time().trim().equals("")){
            time.setText("---");
        }else{
            time.setText(Tools.getDate(Long.valueOf(healthWeight.getExamination_time()),"yyyy-MM-dd HH:mm"));
        }
        // trim() makes a whitespace-only value count as empty, so " " shows "---" just as null
        // does.
        if(healthWeight.getHeight()==null || healthWeight.getHeight().trim().equals("")){
            height.setText("---");
        }else{
            height.setText(healthWeight.getHeight());
        }
        if(healthWeight.getWeight()==null || healthWeight.getWeight().trim().equals("")){
            weight.setText("---");
        }else{
            weight.setText(healthWeight.getWeight());
        }
        if(healthWeight.getBmi()==null || healthWeight.getBmi().trim().equals("")){
            bmi.setText("---");
        }else{
            bmi.setText(healthWeight.getBmi());
        }
        if(healthWeight.getWeight_result()==null || healthWeight.getWeight_result().trim().equals("")){
            weight_reuslt.setText("---");
        }else{
            weight_reuslt.setText(healthWeight.getWeight_result());
        }
        // Only the BMI result is treated as HTML markup; the weight result above is shown as plain
        // text.
        if(healthWeight.getBmi_result()==null || healthWeight.getBmi_result().trim().equals("")){
            bmi_result.setText("---");
        }else{
            bmi_result.setText(Html.fromHtml(healthWeight.getBmi_result()));
        }
    }


}
