/*
 * Binds one doctor record to a list row: avatar, name, title, hospital and department labels,
 * video-consultation price, an availability icon and a three-level queue-load indicator.
 * BaseQuickAdapter calls convert for each visible row with a reused view holder, so most branches
 * set both the text and the visibility of the views they touch. The Context from the constructor
 * is kept for image loading and for looking up colour resources while binding.
 */
package com.melmerio.network_hospital.view.nethos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.network_hospital.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.diagnose.Doctors;

import java.util.List;

/**
 * 网络医院列表适配器
 */

public class NetHospitalAdapter extends BaseQuickAdapter<Doctors> {
    /**
     * Kept for the adapter's lifetime; convert uses it for the Glide helper and for every colour
     * lookup.
     */
    Context mContext;//上下文

    public NetHospitalAdapter(int layoutResId, List<Doctors> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Doctors item) {

        ImageView deploy_status;//医生坐诊状态
        TextView tv_super_doctor;
        ImageView doctor_icon;//医生头像

        deploy_status = (ImageView) helper.getView(R.id.doctor_state);
        tv_super_doctor = (TextView) helper.getView(R.id.tv_super_doctor);
        doctor_icon = (ImageView) helper.getView(R.id.doctor_imgicon);
        helper.getView(R.id.ll_que_num);

        // The avatar URL is built from the record's images field by the shared cache helper, and
        // the default doctor drawable is the placeholder.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(item.getImages()), doctor_icon, R.drawable.default_doctor_loading_icon);

        helper.setText(R.id.doctor_name, item.getName());//医生姓名
        helper.setText(R.id.profession, item.getProfession());//职称
        TextView tvXian;//线上
        TextView tvMang;//忙碌
        TextView tvFanmang;//繁忙
        TextView txtQueNum;//排队人数

        tvXian = (TextView) helper.getView(R.id.tv_xian);
        tvMang = (TextView) helper.getView(R.id.tv_mang);
        tvFanmang = (TextView) helper.getView(R.id.tv_fanmang);
        txtQueNum = (TextView) helper.getView(R.id.txt_queNuM);
        // A price is shown only when single_inquiry is exactly 1. Chinese_medicine_doctor "1" with
        // vconsult_fee "0" gives the free text. Any other combination appends the currency unit to
        // the raw fee, so an unflagged doctor with fee "0" shows "0元".
        if (item.getSingle_inquiry() == 1) {
            helper.setVisible(R.id.ll_video_price, true);//是否视屏咨询
            if (StringUtil.isNotEmpty(item.getChinese_medicine_doctor()) && "1".equals(item.getChinese_medicine_doctor())) {
                if ("0".equals(item.getVconsult_fee())) {
                    helper.setText(R.id.tv_video,"免费");
                }else {
                    helper.setText(R.id.tv_video, item.getVconsult_fee() + "元");
                }
            } else {
                helper.setText(R.id.tv_video, item.getVconsult_fee() + "元");
            }
        } else {
            // INVISIBLE keeps the price area's space in the row, and the text is cleared so a
            // recycled row does not keep an earlier fee.
            helper.getView(R.id.ll_video_price).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_video, "");
        }
        // With no hos_name, the branch label is hidden and one of two fixed names is used: the
        // first when hos_code equals the code in the comment above, the second for every other
        // code.
        if (StringUtil.isEmpty(item.getHos_name())) {
            helper.setVisible(R.id.hos_branchname, false);
            //广东省第二人民医院 `00000024`
            if (item.getHos_code().equals("00000024")) {
                helper.setText(R.id.hos_name, "广东省第二人民医院");
            } else {
                helper.setText(R.id.hos_name, "解放军117医院网络医院");
            }
        } else {
            // When hos_name is present, a non-empty branch_hosname is shown instead of it, and a
            // non-empty branch_remark is shown beside it in parentheses, e.g. remark "East"
            // becomes "(East)".
            if (StringUtil.isNotEmpty(item.getBranch_hosname())) {
                helper.setText(R.id.hos_name, item.getBranch_hosname());//医院名称
                if (StringUtil.isNotEmpty(item.getBranch_remark())) {
                    helper.setText(R.id.hos_branchname, "(" + item.getBranch_remark() + ")");
                    helper.setVisible(R.id.hos_branchname, true);
                }else {
                    helper.setVisible(R.id.hos_branchname, false);
                }
            } else {
                helper.setText(R.id.hos_name, item.getHos_name());//医院名称
                helper.setVisible(R.id.hos_branchname, false);
            }
        }

        // The prefix is always shown, and the expert value is appended by string concatenation, so
        // a null value appears as "null".
        helper.setText(R.id.doctor_expert, "擅长:  " + item.getExpert());//擅长

        // The label is cleared as well as hidden when empty, so a recycled row never shows a
        // previous doctor's department.
        if(StringUtil.isNotEmpty(item.getDept_name1())){
            helper.setText(R.id.departments_nameid, item.getDept_name1());//所在科室
            helper.setVisible(R.id.departments_nameid, true);
        }else {
            helper.setText(R.id.departments_nameid, "");
            helper.setVisible(R.id.departments_nameid, false);
        }

        //医生坐诊状态
        deploy_status.setVisibility(View.VISIBLE);
        // isonline "0" always shows the online icon. Any other value defers to app_isonline: "0"
        // online, "1" away, and anything else ("2", empty or unknown) offline.
        if ("0".equals(item.getIsonline().trim())) {
            deploy_status.setImageResource(R.drawable.doc_online_icon);
        } else {
            // App_isonline is trimmed before each comparison; a null or empty value goes straight
            // to the offline icon.
            if (StringUtil.isNotEmpty(item.getApp_isonline())) {
                if ("0".equals(item.getApp_isonline().trim()))
                {
                    deploy_status.setImageResource(R.drawable.doc_online_icon);
                } else if ("1".equals(item.getApp_isonline().trim()))
                {
                    deploy_status.setImageResource(R.drawable.doc_left_icon);
                } else {
                    deploy_status.setImageResource(R.drawable.doc_offline_icon);
                }
            } else {
                deploy_status.setImageResource(R.drawable.doc_offline_icon);
            }
        }
        // The load indicator applies only when isonline is "0" or "1", compared here without trim.
        // At most one label is selected and drawn white: queueNum 0 selects tvXian, 1 or 2 selects
        // tvMang, and 3 or more selects tvFanmang. For example, queueNum 2 passes the 1..2 test
        // and highlights tvMang.
        if ("0".equals(item.getIsonline()) || "1".equals(item.getIsonline())) {
            if (item.getQueueNum() == 0) {
                tvXian.setTextColor(mContext.getResources().getColor(R.color.white));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvXian.setSelected(true);
                tvMang.setSelected(false);
                tvFanmang.setSelected(false);
            } else if (item.getQueueNum() >= 1 && item.getQueueNum() <= 2) {
                tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.white));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvXian.setSelected(false);
                tvMang.setSelected(true);
                tvFanmang.setSelected(false);
            } else if (item.getQueueNum() > 2) {
                tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.white));
                tvXian.setSelected(false);
                tvMang.setSelected(false);
                tvFanmang.setSelected(true);
            } else {
                // Reached only for a negative queueNum; all three labels stay grey and unselected.
                tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
                tvXian.setSelected(false);
                tvMang.setSelected(false);
                tvFanmang.setSelected(false);
            }
        } else {
            // Any other isonline value highlights no load level.
            tvXian.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
            tvMang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
            tvFanmang.setTextColor(mContext.getResources().getColor(R.color.common_darker_gray));
            tvXian.setSelected(false);
            tvMang.setSelected(false);
            tvFanmang.setSelected(false);
        }


    }


}
