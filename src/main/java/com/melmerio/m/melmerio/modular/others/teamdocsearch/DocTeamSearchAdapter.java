/*
 * Binds each doctor search result to a row. The row shows name, hospital, profession, expertise
 * and department, plus text and video consultation prices, a round avatar and an online-state
 * icon. convert sets every optional view on both sides of each condition, so recycled rows never
 * keep a previous doctor's state.
 */
package com.melmerio.m.melmerio.modular.others.teamdocsearch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.List;

public class DocTeamSearchAdapter extends BaseQuickAdapter<DoctorResp> {
    Context mContext;

    public DocTeamSearchAdapter(int layoutResId, List<DoctorResp> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DoctorResp doctorResp) {
        baseViewHolder.setText(R.id.tv_doc_name, doctorResp.getName());
        baseViewHolder.setText(R.id.tv_hos, doctorResp.getHos_name());
        baseViewHolder.setText(R.id.tv_doc_pro, doctorResp.getProfession());
        baseViewHolder.setText(R.id.tv_expert_detail, doctorResp.getExpert());
        baseViewHolder.setText(R.id.tv_dept, doctorResp.getDept_name1());

        TextView mTvTuwen = (TextView) baseViewHolder.getView(R.id.tv_tuwen);
        TextView mTvTuwenPrice = (TextView) baseViewHolder.getView(R.id.tv_tuwen_price);
        TextView mTvVideo = (TextView) baseViewHolder.getView(R.id.tv_video);
        TextView mTvVideoPrice = (TextView) baseViewHolder.getView(R.id.tv_video_price);
        // The text-consult label and price appear only when private_consult equals
        // DIAGNOSE_CONSULT. A fee equal to FREE_PRICE shows the localized free string, and any
        // other fee gets the 元 suffix, so a fee of 30 shows "30元".
        if (doctorResp.getPrivate_consult() == YytBussConstant.DIAGNOSE_CONSULT) {
            mTvTuwen.setVisibility(View.VISIBLE);
            mTvTuwenPrice.setVisibility(View.VISIBLE);
            mTvTuwenPrice.setText(YytBussConstant.FREE_PRICE.equals(doctorResp.getPconsult_fee()) ? mContext.getResources().getString(R.string.free) : doctorResp.getPconsult_fee() + "元");
        } else {
            mTvTuwen.setVisibility(View.GONE);
            mTvTuwenPrice.setVisibility(View.GONE);
        }
        // Video consultation follows the same rule, using video_consult and vconsult_fee.
        if (doctorResp.getVideo_consult() == YytBussConstant.DIAGNOSE_CONSULT) {
            mTvVideo.setVisibility(View.VISIBLE);
            mTvVideoPrice.setVisibility(View.VISIBLE);
            mTvVideoPrice.setText(YytBussConstant.FREE_PRICE.equals(doctorResp.getVconsult_fee()) ? mContext.getResources().getString(R.string.free) : doctorResp.getVconsult_fee() + "元");
        } else {
            mTvVideo.setVisibility(View.GONE);
            mTvVideoPrice.setVisibility(View.GONE);
        }
        // PersonAppHolder builds the avatar URL from the doctor's images value, and the default
        // doctor drawable shows until the image loads.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorResp.getImages()), (ImageView) baseViewHolder.getView(R.id.iv_doctor_icon), R.drawable.default_doctor_loading_icon);
        // The state icon is hidden, though its drawable is still chosen below from the trimmed
        // isonline value. "0" picks the online icon, "1" the left icon, and anything else the
        // offline icon.
        baseViewHolder.setVisible(R.id.iv_doctor_state, false);

        if ("0".equals(doctorResp.getIsonline().trim())) {//空闲
            ((ImageView) (baseViewHolder.getView(R.id.iv_doctor_state))).setImageResource(R.drawable.doc_online_icon);
            baseViewHolder.getView(R.id.iv_doctor_icon).setAlpha(1f);
        } else if ("1".equals(doctorResp.getIsonline().trim())) {//离开
            ((ImageView) (baseViewHolder.getView(R.id.iv_doctor_state))).setImageResource(R.drawable.doc_left_icon);
            baseViewHolder.getView(R.id.iv_doctor_icon).setAlpha(1f);
        } else {//不在线
            ((ImageView) (baseViewHolder.getView(R.id.iv_doctor_state))).setImageResource(R.drawable.doc_offline_icon);
        }

    }

}
