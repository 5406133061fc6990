/*
 * Binds each ArchivesInfo entry to one list row. convert sets the expert block, free-consult icon,
 * prescription count and the two prescription buttons from the entry's fields, loads the doctor's
 * round avatar, and attaches click listeners. The avatar opens a doctor detail screen directly.
 * The record and prescription buttons call medicalRecordsClick and prescriptionClick instead,
 * which do nothing here, so what those taps do is decided by a subclass that overrides them, as
 * VideoArchivesFragment does.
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
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class VideoArchivesAdapter extends BaseQuickAdapter<ArchivesBean.ArchivesInfo> {


    public VideoArchivesAdapter(int layoutResId, List<ArchivesBean.ArchivesInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ArchivesBean.ArchivesInfo info) {
        TextView tv_have_chufang = (TextView) baseViewHolder.getView(R.id.tv_have_chufang);
        TextView tv_chufangs = (TextView) baseViewHolder.getView(R.id.tv_chufangs);
        TextView tv_no_chufang = (TextView) baseViewHolder.getView(R.id.tv_no_chufang);
        ImageView iv_free_diagnose = (ImageView) baseViewHolder.getView(R.id.iv_free_diagnose);
        ImageView iv_doctor_icon = (ImageView) baseViewHolder.getView(R.id.iv_doctor_icon);
        TextView tv_doctor_name = (TextView) baseViewHolder.getView(R.id.tv_doctor_name);
        TextView tv_position = (TextView) baseViewHolder.getView(R.id.tv_position);
        TextView tv_keshi = (TextView) baseViewHolder.getView(R.id.tv_keshi);
        TextView tv_bingliben_click = (TextView) baseViewHolder.getView(R.id.tv_bingliben_click);
        View tv_chufang_click = baseViewHolder.getView(R.id.tv_chufang_click);
        View tv_chufang_chinese = baseViewHolder.getView(R.id.tv_chufang_cm);

        // The ll_expert container shows only when the expert text is non-empty; otherwise it is
        // hidden and tv_expert is left untouched.
        if (StringUtil.isNotEmpty(info.getExpert())) {
            baseViewHolder.setText(R.id.tv_expert,info.getExpert());
            baseViewHolder.setVisible(R.id.ll_expert,true);
        } else {
            baseViewHolder.setVisible(R.id.ll_expert,false);
        }

        baseViewHolder.setText(R.id.tv_hos_name,info.getHos_name());

        baseViewHolder.setText(R.id.tv_date,info.getCr_time());


        // The iv_free_diagnose icon is visible only when the consult type is exactly 4.
        if (info.getConsult_type() == 4) {
            iv_free_diagnose.setVisibility(View.VISIBLE);
        } else {
            iv_free_diagnose.setVisibility(View.GONE);
        }
        // A total of 0 shows only tv_no_chufang. Any other total shows tv_have_chufang and
        // tv_chufangs with the count followed by "张", so a total of 3 reads "3张".
        if (info.getPrescription_total() == 0) {
            tv_have_chufang.setVisibility(View.GONE);
            tv_chufangs.setVisibility(View.GONE);
            tv_no_chufang.setVisibility(View.VISIBLE);
        } else {
            tv_have_chufang.setVisibility(View.VISIBLE);
            tv_chufangs.setVisibility(View.VISIBLE);
            tv_no_chufang.setVisibility(View.GONE);
            tv_chufangs.setText(info.getPrescription_total() + "张");
        }

        // Each prescription button is visible only when its list is non-null and has at least one
        // item. A gone view takes no taps, so the handlers below only run for non-empty lists.
        if ((info.getWestern_recipe() != null) && (info.getWestern_recipe().size() > 0)) {
            tv_chufang_click.setVisibility(View.VISIBLE);
        } else {
            tv_chufang_click.setVisibility(View.GONE);
        }

        if ((info.getHerbs_recipe() != null) && (info.getHerbs_recipe().size() > 0)) {
            tv_chufang_chinese.setVisibility(View.VISIBLE);
        } else {
            tv_chufang_chinese.setVisibility(View.GONE);
        }

        // The avatar URL is built by PersonAppHolder.CacheData.getUserInfoHeadPicUrl from the
        // doctor's image field, with cunyi_icon as the default image.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext,
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(info.getDoctor_images()), iv_doctor_icon,
                R.mipmap.cunyi_icon);
        tv_doctor_name.setText(info.getDoctorname());

        // The position text falls back from the doctor's profession to the hospital name, then to
        // an empty string.
        if (StringUtil.isNotEmpty(info.getDoctor_profession())) {
            tv_position.setText(info.getDoctor_profession());
        } else if (StringUtil.isNotEmpty(info.getHos_name())) {
            tv_position.setText(info.getHos_name());
        } else {
            tv_position.setText("");
        }

        iv_doctor_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The doctor id travels under the "doctorname" key, with is_expert fixed at 0.
                bundle.putSerializable("doctorname", info.getDoctorid());
                bundle.putSerializable("is_expert", 0);
                Intent intent;
                // An isallteam value of "2" opens the team doctor detail screen; any other value,
                // null included, opens the net hospital doctor detail screen.
                if ("2".equals(info.getIsallteam())) {
                    intent = new Intent(mContext, TeamDoctorDetailActivity.class);
                } else {
                    intent = new Intent(mContext, NetHospitalDoctorDetailsActivity.class);
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

         /*科室*/
        tv_keshi.setText((info.getDoctor_dept_name1() != null && !info.getDoctor_dept_name1().equals("")) ? info.getDoctor_dept_name1()
                : info.getDoctor_dept_name2());

        // The record button calls its hook on every tap, with no repeat-tap check.
        tv_bingliben_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                medicalRecordsClick(info);
            }
        });
        tv_chufang_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs only when Tools.isDoubleClick returns false. The boolean picks the
                // list: false for the western recipe list, true for the herbal one.
                if (!Tools.isDoubleClick())
                    prescriptionClick(info, false);
            }
        });
        tv_chufang_chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Tools.isDoubleClick())
                    prescriptionClick(info, true);
            }
        });
    }

    /**
     * Both hooks receive the tapped row's entry and are empty here, so the buttons do nothing
     * unless a subclass overrides them.
     */
    public void medicalRecordsClick(ArchivesBean.ArchivesInfo info) {
    }

    public void prescriptionClick(ArchivesBean.ArchivesInfo info, boolean isCm) {
    }
}
