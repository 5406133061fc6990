/*
 * Binds each TuWenHisBean.DataBean history entry to one list row, setting the expert block,
 * prescription count, doctor avatar, name, position and department, and the visibility of the two
 * prescription buttons. The avatar always opens the team doctor detail screen. The record,
 * prescription and history-message taps go to three hooks that are empty here and take effect only
 * in a subclass that overrides them.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class WordArchivesAdapter extends BaseQuickAdapter<TuWenHisBean.DataBean> {
    public WordArchivesAdapter(int layoutResId, List<TuWenHisBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TuWenHisBean.DataBean info) {
        // All binding sits in one try block. An exception stops binding at that step and is only
        // printed, so the row keeps whatever the earlier steps set, plus any values left over from
        // a reused view.
        try {
            TextView tv_date = (TextView) baseViewHolder.getView(R.id.tv_date);
            View rl_history_msg = baseViewHolder.getView(R.id.rl_history_msg);
            TextView tv_have_chufang = (TextView) baseViewHolder.getView(R.id.tv_have_chufang);
            TextView tv_chufangs = (TextView) baseViewHolder.getView(R.id.tv_chufangs);
            TextView tv_no_chufang = (TextView) baseViewHolder.getView(R.id.tv_no_chufang);

            ImageView iv_doctor_icon = (ImageView) baseViewHolder.getView(R.id.iv_doctor_icon);
            TextView tv_doctor_name = (TextView) baseViewHolder.getView(R.id.tv_doctor_name);
            TextView tv_position = (TextView) baseViewHolder.getView(R.id.tv_position);
            TextView tv_keshi = (TextView) baseViewHolder.getView(R.id.tv_keshi);

            TextView tv_bingliben_click = (TextView) baseViewHolder.getView(R.id.tv_bingliben_click);
            TextView tv_chufang_click = (TextView) baseViewHolder.getView(R.id.tv_chufang_click);
            TextView tv_chufang_chinese = (TextView) baseViewHolder.getView(R.id.tv_chufang_cm);


            // The ll_expert container shows only for non-empty expert text.
            if (StringUtil.isNotEmpty(info.getExpert())) {
                baseViewHolder.setText(R.id.tv_expert, info.getExpert());
                baseViewHolder.setVisible(R.id.ll_expert, true);
            } else {
                baseViewHolder.setVisible(R.id.ll_expert, false);
            }

            baseViewHolder.setText(R.id.tv_hos_name, info.getHos_name());
            tv_date.setText(info.getCrTime());
            // A recipe count of 0 shows only tv_no_chufang. Any other count shows tv_have_chufang
            // and tv_chufangs with the count and the "张" suffix, so 2 reads "2张".
            if (info.getRecipeNum() == 0) {
                tv_have_chufang.setVisibility(View.GONE);
                tv_chufangs.setVisibility(View.GONE);
                tv_no_chufang.setVisibility(View.VISIBLE);
            } else {
                tv_have_chufang.setVisibility(View.VISIBLE);
                tv_chufangs.setVisibility(View.VISIBLE);
                tv_no_chufang.setVisibility(View.GONE);
                tv_chufangs.setText(info.getRecipeNum() + "张");
            }
            // The avatar URL is built through PersonAppHolder.CacheData.getUserInfoHeadPicUrl from
            // the head picture field, falling back to cunyi_icon.
            GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(info.getHeadPic()), iv_doctor_icon, R.mipmap.cunyi_icon);

            tv_doctor_name.setText(info.getDoctorName());

            // The position falls back from the profession to the hospital name, then to an empty
            // string.
            if (StringUtil.isNotEmpty(info.getProfession())) {
                tv_position.setText(info.getProfession());
            } else if (StringUtil.isNotEmpty(info.getHos_name())) {
                tv_position.setText(info.getHos_name());
            } else {
                tv_position.setText("");
            }

            /*科室*/
            tv_keshi.setText(info.getDeptName());

            // The avatar always opens the team doctor detail screen with the doctor id under
            // "doctorname" and is_expert 0; there is no isallteam check here.
            iv_doctor_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctorname", info.getDoctorId());
                    bundle.putSerializable("is_expert", 0);
                    Intent intent = new Intent(mContext, TeamDoctorDetailActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            tv_bingliben_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    medicalRecordsClick(info);
                }
            });

            // Each prescription button is visible only when its list is non-null and non-empty.
            if ((info.getHerbs_recipe() != null) && (info.getHerbs_recipe().size() > 0)) {
                tv_chufang_chinese.setVisibility(View.VISIBLE);
            } else {
                tv_chufang_chinese.setVisibility(View.GONE);
            }

            if ((info.getWestern_recipe() != null) && (info.getWestern_recipe().size() > 0)) {
                tv_chufang_click.setVisibility(View.VISIBLE);
            } else {
                tv_chufang_click.setVisibility(View.GONE);
            }

            // Both prescription buttons reach the hook only when Tools.isDoubleClick returns
            // false; true selects the herbal list, false the western one.
            tv_chufang_chinese.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.isDoubleClick())
                        prescriptionClick(info, true);
                }
            });
            tv_chufang_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Tools.isDoubleClick())
                        prescriptionClick(info, false);
                }
            });
            // The history-message row calls its hook on every tap, with no repeat-tap check.
            rl_history_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyMsgClick(info);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The three hooks get the tapped row's entry and are empty, so those taps do nothing unless a
     * subclass overrides them.
     */
    public void medicalRecordsClick(TuWenHisBean.DataBean info) {
    }

    public void prescriptionClick(TuWenHisBean.DataBean info,boolean isCM) {
    }


    public void historyMsgClick(TuWenHisBean.DataBean info) {
    }
}
