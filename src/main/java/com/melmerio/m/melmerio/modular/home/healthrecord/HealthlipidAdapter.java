/*
 * Binds each lipid record to a list row showing the examination time, four measurements and three
 * text results. Any missing or blank string shows "---". Each measurement turns red when its own
 * abnormal flag equals 1 and grey otherwise. If any of the four flags is 1, the three result
 * fields are then overwritten with "体检数据异常" in red; otherwise they are coloured grey. Rows are
 * recycled, so the branches set the colour of every measurement and result each time, keeping an
 * earlier red row from colouring a normal one.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthlipidResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class HealthlipidAdapter extends BaseQuickAdapter<HealthlipidResp.Lipid> {

    /**
     * Used only to resolve the grey colour resource.
     */
    Context mContext;

    public HealthlipidAdapter(int layoutResId, List<HealthlipidResp.Lipid> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HealthlipidResp.Lipid lipid) {

        TextView time = baseViewHolder.getView(R.id.id_time);
        TextView danguchun = baseViewHolder.getView(R.id.id_danguchun);
        TextView high_zhidanbai = baseViewHolder.getView(R.id.id_high_zhidanbai);
        TextView sanzhi = baseViewHolder.getView(R.id.id_sanzhi);
        TextView low_zhidanbai = baseViewHolder.getView(R.id.id_low_zhidanbai);

        TextView fengxianpinggu = baseViewHolder.getView(R.id.id_fengxianpinggu);
        TextView gaozhi_checkresult = baseViewHolder.getView(R.id.id_gaozhi_checkresult);
        TextView nao_checkresult = baseViewHolder.getView(R.id.id_nao_checkresult);

        // A null record leaves the recycled row showing whatever it last held.
        if (lipid != null) {

            if (lipid.getExamination_time() == null || lipid.getExamination_time().trim().equals("")) {
                time.setText("---");
            } else {
                // The stored time must be numeric: it is parsed as a long and formatted by
                // Tools.getDate, and a non-numeric value throws NumberFormatException.
                String date = Tools.getDate(Long.valueOf(lipid.getExamination_time()), "yyyy-MM-dd HH:mm");
                time.setText(date);
            }
            // Same pattern for all four measurements: blank gives grey "---", a flag of exactly 1
            // gives red, and any other flag value gives grey.
            if (lipid.getChol() == null || lipid.getChol().trim().equals("")) {
                danguchun.setText("---");
                danguchun.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
            } else {
                if (lipid.getChol_ised_abnormal() == 1) {
                    danguchun.setText(lipid.getChol());
                    danguchun.setTextColor(Color.RED);
                } else {
                    danguchun.setText(lipid.getChol());
                    danguchun.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
                }
            }
            if (lipid.getHdl_chol() == null || lipid.getHdl_chol().trim().equals("")) {
                high_zhidanbai.setText("---");
                high_zhidanbai.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
            } else {
                if (lipid.getHdl_chol_ised_abnormal() == 1) {
                    high_zhidanbai.setText(lipid.getHdl_chol());
                    high_zhidanbai.setTextColor(Color.RED);
                } else {
                    high_zhidanbai.setText(lipid.getHdl_chol());
                    high_zhidanbai.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
                }
            }
            if (lipid.getTrig() == null || lipid.getTrig().trim().equals("")) {
                sanzhi.setText("---");
                sanzhi.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
            } else {
                if (lipid.getTrig_ised_abnormal() == 1) {
                    sanzhi.setText(lipid.getTrig());
                    sanzhi.setTextColor(Color.RED);
                } else {
                    sanzhi.setText(lipid.getTrig());
                    sanzhi.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
                }
            }
            if (lipid.getCalc_ldl() == null || lipid.getCalc_ldl().trim().equals("")) {
                low_zhidanbai.setText("---");
                low_zhidanbai.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
            } else {
                if (lipid.getCalc_ldl_ised_abnormal() == 1) {
                    low_zhidanbai.setText(lipid.getCalc_ldl());
                    low_zhidanbai.setTextColor(Color.RED);
                } else {
                    low_zhidanbai.setText(lipid.getCalc_ldl());
                    low_zhidanbai.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
                }
            }

            // The three result texts get no colour here; the combined flag check below sets it.
            if (lipid.getTc_hdl() == null || lipid.getTc_hdl().trim().equals("")) {
                fengxianpinggu.setText("---");
            } else {
                fengxianpinggu.setText(lipid.getTc_hdl());
            }
            if (lipid.getHyperlipemia() == null || lipid.getHyperlipemia().trim().equals("")) {
                gaozhi_checkresult.setText("---");
            } else {
                gaozhi_checkresult.setText(lipid.getHyperlipemia());
            }
            if (lipid.getTc_hdl_result() == null || lipid.getTc_hdl_result().trim().equals("")) {
                nao_checkresult.setText("---");
            } else {
                nao_checkresult.setText(lipid.getTc_hdl_result());
            }
            // This runs after the result texts are set, so it overrides them; for example, trig
            // flagged 1 with tc_hdl "4.2" shows the abnormal message in red instead of 4.2.
            if (lipid.getChol_ised_abnormal()==1||lipid.getHdl_chol_ised_abnormal()==1||lipid.getTrig_ised_abnormal()==1||lipid.getCalc_ldl_ised_abnormal()==1) {

                fengxianpinggu.setText("体检数据异常");
                fengxianpinggu.setTextColor(Color.RED);
                gaozhi_checkresult.setText("体检数据异常");
                gaozhi_checkresult.setTextColor(Color.RED);
                nao_checkresult.setText("体检数据异常");
                nao_checkresult.setTextColor(Color.RED);
            } else {
                fengxianpinggu.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
                gaozhi_checkresult.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
                nao_checkresult.setTextColor(mContext.getResources().getColor(R.color.common_more_gray));
            }

        }

    }

  
}
