/*
 * Fills one list row from a blood pressure record: each of seven text views shows the record's
 * value, or "---" when that value is null or only whitespace. The examination time is numeric text
 * formatted as a date. The two result labels are also colored, red for a few listed outcomes and
 * dark gray otherwise. BaseQuickAdapter calls convert once per bound row, so every branch sets
 * each view it owns.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthBloodPresResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class HealthBloodPressureAdapter extends BaseQuickAdapter<HealthBloodPresResp.BloodPressure> {

    public HealthBloodPressureAdapter(int layoutResId, List<HealthBloodPresResp.BloodPressure> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each bound row; the seven views are looked up from the holder on every call
     * rather than kept in fields.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HealthBloodPresResp.BloodPressure bloodPressure) {
        TextView time = baseViewHolder.getView(R.id.id_time);
        TextView shousuoya = baseViewHolder.getView(R.id.id_shousuoya);
        TextView shuzhangya = baseViewHolder.getView(R.id.id_shuzhangya);
        TextView averagePressure = baseViewHolder.getView(R.id.id_average_pressure);
        TextView rate = baseViewHolder.getView(R.id.id_rate);
        TextView bloodCheckResult = baseViewHolder.getView(R.id.id_blood_check_result);
        TextView rateCheckResult = baseViewHolder.getView(R.id.id_rate_check_result);
        // Long.valueOf throws NumberFormatException for non-blank text that is not a whole number,
        // so a non-blank time must hold digits only.
        if (bloodPressure.getExamination_time() != null && !bloodPressure.getExamination_time().trim().equals("")) {
            time.setText(Tools.getDate(Long.valueOf(bloodPressure.getExamination_time()),"yyyy-MM-dd HH:mm"));
        } else {
            time.setText("---");
        }
        if (bloodPressure.getSystolic_pressure() != null && !bloodPressure.getSystolic_pressure().trim().equals("")) {
            shousuoya.setText(bloodPressure.getSystolic_pressure());
        } else {
            shousuoya.setText("---");
        }
        if (bloodPressure.getDiastolic_pressure() != null && !bloodPressure.getDiastolic_pressure().trim().equals("")) {
            shuzhangya.setText(bloodPressure.getDiastolic_pressure());
        } else {
            shuzhangya.setText("---");
        }
        if (bloodPressure.getMean_pressure() != null && !bloodPressure.getMean_pressure().trim().equals("")) {
            averagePressure.setText(bloodPressure.getMean_pressure());
        } else {
            averagePressure.setText("---");
        }
        if (bloodPressure.getPr() != null && !bloodPressure.getPr().trim().equals("")) {
            rate.setText(bloodPressure.getPr());
        } else {
            rate.setText("---");
        }
        if (bloodPressure.getBlood_pressure_result() != null && !bloodPressure.getBlood_pressure_result().trim().equals("")) {
            String blood_pressure_result = bloodPressure.getBlood_pressure_result();
            // Only these three exact strings turn the label red (#ff6161); any other non-blank
            // result is shown in #333333. The comparison uses the untrimmed text, so a listed
            // value with spaces around it stays gray.
            if(blood_pressure_result.equals("偏低")||blood_pressure_result.equals("偏高")||blood_pressure_result.equals("异常")){
                bloodCheckResult.setTextColor(Color.parseColor("#ff6161"));
                bloodCheckResult.setText(blood_pressure_result);
            }else {
                bloodCheckResult.setTextColor(Color.parseColor("#333333"));
                bloodCheckResult.setText(blood_pressure_result);
            }
        } else {
            // The color is set again in the empty branch because rows are recycled: a row that
            // last showed a red result would otherwise keep red text beside "---".
            bloodCheckResult.setTextColor(Color.parseColor("#333333"));
            bloodCheckResult.setText("---");
        }
        if (bloodPressure.getPr_result() != null && !bloodPressure.getPr_result().trim().equals("")) {
            String pr_result = bloodPressure.getPr_result();
            // Same rule as the blood pressure result, with two red strings for the pulse result;
            // each other branch resets the color for the same recycling reason.
            if(pr_result.equals("心动过缓")||pr_result.equals("心动过速")){
                rateCheckResult.setTextColor(Color.parseColor("#ff6161"));
                rateCheckResult.setText(pr_result);
            }else {
                rateCheckResult.setTextColor(Color.parseColor("#333333"));
                rateCheckResult.setText(pr_result);
            }
        } else {
            rateCheckResult.setTextColor(Color.parseColor("#333333"));
            rateCheckResult.setText("---");
        }
    }
}
