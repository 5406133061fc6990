/*
 * Binds one DoctorResp to a list row: language, hospital and branch, name, profession, expertise,
 * department, video fee, avatar and a status icon. Each optional field sets its view's visibility
 * in both directions. A recycled row therefore never keeps text or visibility left over from the
 * doctor it showed before.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.List;

public class StarCmDocAdapter extends BaseQuickAdapter<DoctorResp> {

    public StarCmDocAdapter(int layoutResId, List<DoctorResp> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorResp item) {
        TextView tvLanguage = helper.getView(R.id.tv_language);
        TextView tvDocHos = helper.getView(R.id.tv_hos);
        TextView tvDocBranch = helper.getView(R.id.tv_hos_branchname);
        // The language row is hidden when empty, so the label prefix never shows without a value.
        if(StringUtil.isNotEmpty(item.getLanguage())) {
            tvLanguage.setText("语言："+item.getLanguage());
            tvLanguage.setVisibility(View.VISIBLE);
        } else {
            tvLanguage.setVisibility(View.GONE);
        }

        // The branch hospital takes priority, with its remark in brackets: name "A" and remark "B"
        // show "A" and "(B)". Without a branch, hos_name is shown and the branch view hidden. With
        // neither, both views are hidden.
        if(StringUtil.isNotEmpty(item.getBranch_hosname())){
            tvDocHos.setText((item.getBranch_hosname()));
            tvDocHos.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(item.getBranch_remark())){
                tvDocBranch.setText( "(" + item.getBranch_remark() + ")");
                tvDocBranch.setVisibility(View.VISIBLE);
            } else {
                tvDocBranch.setVisibility(View.GONE);
            }
        } else if (StringUtil.isNotEmpty(item.getHos_name())) {
            tvDocHos.setText((item.getHos_name()));
            tvDocHos.setVisibility(View.VISIBLE);
            tvDocBranch.setVisibility(View.GONE);
        } else {
            tvDocHos.setVisibility(View.GONE);
            tvDocBranch.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_doc_name, item.getName());
        helper.setText(R.id.tv_doc_pro, item.getProfession());
        helper.setText(R.id.tv_expert_detail, "擅长：" + item.getExpert());
        helper.setText(R.id.tv_dept, item.getDept_name1());
        // Only the exact value "0" shows as free. Any other value has "元" appended, so "30" shows
        // "30元".
        if(StringUtil.isNotEmpty(item.getVconsult_fee()) &&"0".equals(item.getVconsult_fee())){
            helper.setText(R.id.tv_video_price, "免费");
        }else{
            helper.setText(R.id.tv_video_price, item.getVconsult_fee() + "元");
        }

        // The avatar URL is built by CacheData from the images field, and cunyi_icon is the
        // default image.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(item.getImages()), (ImageView) helper.getView(R.id.iv_doctor_icon), R.mipmap.cunyi_icon);
        helper.setVisible(R.id.iv_doctor_state, true);
        // Isonline is trimmed before comparing, so it must be non-null. "0" picks the online icon,
        // "1" the doc_left icon, and any other value the offline icon.
        if ("0".equals(item.getIsonline().trim())) {
            ((ImageView) helper.getView(R.id.iv_doctor_state)).setImageResource(R.drawable.doc_online_icon);
        } else if ("1".equals(item.getIsonline().trim())) {
            ((ImageView) helper.getView(R.id.iv_doctor_state)).setImageResource(R.drawable.doc_left_icon);
        } else {
            ((ImageView) helper.getView(R.id.iv_doctor_state)).setImageResource(R.drawable.doc_offline_icon);
        }
    }
}
