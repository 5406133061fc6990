/*
 * Binds each DoctorResp to one row of the doctor list: text fields, rounded avatar, consultation
 * prices and an online-state icon. The text and video consultation blocks appear only when their
 * flag equals YytBussConstant.DIAGNOSE_CONSULT. Each price reads as free when the fee is
 * FREE_PRICE or "0.00". mIsCm sets the selected state of both price labels on every bind.
 */
package com.melmerio.doctor_team.view.docteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class TeamDoctorListAdapter extends BaseQuickAdapter<DoctorResp> {

    /**
     * Stays false unless the three-argument constructor is used.
     */
    private boolean mIsCm;

    public TeamDoctorListAdapter(int layoutResId, List<DoctorResp> data) {
        super(layoutResId, data);
    }

    public TeamDoctorListAdapter(int layoutResId, List<DoctorResp> data, boolean isChinese) {
        super(layoutResId, data);
        mIsCm = isChinese;
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorResp item) {
        holder.setText(R.id.tv_doc_name, item.getName());
        holder.setText(R.id.tv_hos, item.getHos_name());
        holder.setText(R.id.tv_doc_pro, item.getProfession());
        holder.setText(R.id.tv_expert_detail, item.getExpert());
        holder.setText(R.id.tv_dept, item.getDept_name1());


        TextView tv_tuwen = holder.getView(R.id.tv_tuwen);
        TextView tv_tuwen_price = holder.getView(R.id.tv_tuwen_price);
        TextView tv_video = holder.getView(R.id.tv_video);
        TextView tv_video_price = holder.getView(R.id.tv_video_price);

        // Visibility is set on both branches because rows are recycled; a row that last showed a
        // consultation would otherwise keep showing it.
        if (item.getPrivate_consult() == YytBussConstant.DIAGNOSE_CONSULT) {
            tv_tuwen.setVisibility(View.VISIBLE);
            tv_tuwen_price.setVisibility(View.VISIBLE);
            // A paid text fee is parsed with Double.valueOf and passed through Tools.getNumber
            // before "元" is added, so it must be numeric text; the video fee below is shown as
            // received.
            tv_tuwen_price.setText(!YytBussConstant.FREE_PRICE.equals(item.getPconsult_fee()) && !"0.00".equals(item.getPconsult_fee()) ? Tools.getNumber((Double.valueOf(item.getPconsult_fee()))) + "元" : mContext.getResources().getString(R.string.free));
            tv_tuwen_price.setSelected(mIsCm);
        } else {
            tv_tuwen.setVisibility(View.GONE);
            tv_tuwen_price.setVisibility(View.GONE);
        }

        if (item.getVideo_consult() == YytBussConstant.DIAGNOSE_CONSULT) {
            tv_video.setVisibility(View.VISIBLE);
            tv_video_price.setVisibility((View.VISIBLE));
            tv_video_price.setText(!YytBussConstant.FREE_PRICE.equals(item.getVconsult_fee()) && !"0.00".equals(item.getVconsult_fee()) ? item.getVconsult_fee() + "元" : mContext.getResources().getString(R.string.free));
            tv_video_price.setSelected(mIsCm);
        } else {
            tv_video.setVisibility(View.GONE);
            tv_video_price.setVisibility(View.GONE);
        }

        // The avatar URL is built from the row's image field, and the cunyi_icon mipmap is passed
        // as the default image.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(item.getImages()), holder.getView(R.id.iv_doctor_icon), R.mipmap.cunyi_icon);

        // 医生状态
        holder.setVisible(R.id.iv_doctor_state, false);
        // The status code is trimmed before comparing: "0" picks the online icon, "1" the busy
        // icon, and any other value the offline icon.
        if ("0".equals(item.getIsonline().trim())) {//在线
            ((ImageView) holder.getView(R.id.iv_doctor_state)).setImageResource(R.drawable.doc_online_icon);
        } else if ("1".equals(item.getIsonline().trim())) {//繁忙
            ((ImageView) holder.getView(R.id.iv_doctor_state)).setImageResource(R.drawable.doc_left_icon);
        }else {//离线
            ((ImageView) holder.getView(R.id.iv_doctor_state)).setImageResource(R.drawable.doc_offline_icon);
        }
    }
}
