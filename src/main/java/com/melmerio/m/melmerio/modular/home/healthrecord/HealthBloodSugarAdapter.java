/*
 * Fills one blood sugar row with its time, glucose value, measurement type and result, each
 * showing "---" when null or blank. The time is numeric text formatted as yyyy-MM-dd HH:mm. The
 * result label is red for two listed outcomes and dark gray otherwise.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.BloodSugarResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class HealthBloodSugarAdapter extends BaseQuickAdapter<BloodSugarResp.BloodSugar> {
    private Context mContext;

    public HealthBloodSugarAdapter(int layoutResId, List<BloodSugarResp.BloodSugar> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BloodSugarResp.BloodSugar bloodSugarList) {
        TextView time = baseViewHolder.getView(R.id.id_time);
        TextView blood_sugar = baseViewHolder.getView(R.id.id_blood_sugar);
        TextView type = baseViewHolder.getView(R.id.id_type);
        TextView checkresult = baseViewHolder.getView(R.id.id_result);
        // A null item leaves every view in the row untouched, so it keeps the text from the record
        // it last showed.
        if (bloodSugarList != null) {
            if (bloodSugarList.getExamination_time() != null && !bloodSugarList.getExamination_time().trim().equals("")) {
                // Long.valueOf accepts only whole-number text; any other non-blank time throws
                // NumberFormatException.
                time.setText(Tools.getDate(Long.valueOf(bloodSugarList.getExamination_time()),"yyyy-MM-dd HH:mm"));
            } else {
                time.setText("---");
            }
            if (bloodSugarList.getBlood_glucose() != null && !bloodSugarList.getBlood_glucose().trim().equals("")) {
                blood_sugar.setText(bloodSugarList.getBlood_glucose());
            } else {
                blood_sugar.setText("---");
            }
            if (bloodSugarList.getType() != null && !bloodSugarList.getType().trim().equals("")) {
                type.setText(bloodSugarList.getType());
            } else {
                type.setText("---");
            }
            if (bloodSugarList.getResult() != null && !bloodSugarList.getResult().trim().equals("")) {
                String result = bloodSugarList.getResult();
                // Exactly these two strings are red (#ff6161); the comparison is on the untrimmed
                // value, so padded text stays gray.
                if(result.equals("偏高")||result.equals("偏低")){
                    checkresult.setTextColor(Color.parseColor("#ff6161"));
                    checkresult.setText(result);
                }else {
                    checkresult.setTextColor(Color.parseColor("#333333"));
                    checkresult.setText(result);
                }
            } else {
                // The color is reset along with "---" because a recycled row may still carry the
                // red from an earlier result.
                checkresult.setTextColor(Color.parseColor("#333333"));
                checkresult.setText("---");
            }
        }
    }
}
