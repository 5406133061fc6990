/*
 * Binds one CollectListDataResp to each list row: name, profession, optional expertise,
 * department, hospital line, avatar, and the video and text consultation labels with their fees.
 * The host fragment passes in the row layout, a context for image loading and the list type it
 * also uses for requests. Rows are reused, so each branch sets visibility and text in both
 * directions instead of only showing things. Otherwise a recycled row would keep the previous
 * doctor's state.
 */
package com.melmerio.m.melmerio.modular.mydoctor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;

import java.util.List;

public class RelatedDocAdapter extends BaseQuickAdapter<CollectListDataResp> {
    /**
     * Used only to load the avatar image.
     */
    Context mContext;
    /**
     * List type from the fragment; here it only selects the text of the special-expert label.
     */
    int doc_type;

    public RelatedDocAdapter(int layoutId, List<CollectListDataResp> dataSet, Context context, int docType) {
        super(layoutId, dataSet);
        mContext = context;
        doc_type = docType;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CollectListDataResp doctorListDataResp) {

        viewHolder.setText(R.id.tv_doc_name, doctorListDataResp.getName());
        viewHolder.setText(R.id.tv_doc_pro, doctorListDataResp.getProfession());
        // A blank expertise hides the whole expertise row instead of leaving an empty line.
        if (StringUtil.isNotEmpty(doctorListDataResp.getExpert())) {
            viewHolder.setText(R.id.tv_expert_detail, doctorListDataResp.getExpert());
            viewHolder.setVisible(R.id.ll_expert, true);
        } else {
            viewHolder.setVisible(R.id.ll_expert, false);
        }

        // Writes an empty string rather than skipping, so a recycled row does not keep the
        // previous department.
        viewHolder.setText(R.id.tv_dept, StringUtil.isNotEmpty(doctorListDataResp.getDept_name1()) ? doctorListDataResp.getDept_name1() : "");

        TextView tvVideo_fee = viewHolder.getView(R.id.tv_video_price);
        TextView tvTuwen_fee = viewHolder.getView(R.id.tv_tuwen_price);
        ImageView head_icon = viewHolder.getView(R.id.iv_doctor_icon);

        // The avatar URL is resolved from the images field through the login cache helper, and
        // cunyi_icon is shown as the default image.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorListDataResp.getImages()), head_icon, R.mipmap.cunyi_icon);

        ImageView doctor_state = viewHolder.getView(R.id.doctor_state);
        // The consultation layout is hidden for every row.
        viewHolder.setVisible(R.id.ll_wenzhen_layout, false);

        // A branch hospital name takes the place of the hospital name, with the branch remark as a
        // second line when present. Without a branch, the plain hospital name is shown. When that
        // is blank too, the hospital line is hidden and expertise may wrap to three lines.
        if (StringUtil.isNotEmpty(doctorListDataResp.getBranch_hosname())) {
            viewHolder.setText(R.id.tv_hos, doctorListDataResp.getBranch_hosname());
            viewHolder.setVisible(R.id.tv_hos, true);
            if (StringUtil.isNotEmpty(doctorListDataResp.getBranch_remark())) {
                viewHolder.setText(R.id.tv_hos_branchname, doctorListDataResp.getBranch_remark());
                viewHolder.setVisible(R.id.tv_hos_branchname, true);
            } else {
                viewHolder.setVisible(R.id.tv_hos_branchname, false);
            }

        } else {
            viewHolder.setVisible(R.id.tv_hos_branchname, false);
            viewHolder.setText(R.id.tv_hos, doctorListDataResp.getHos_name());
            viewHolder.setVisible(R.id.tv_hos, true);
            if (StringUtil.isEmpty(doctorListDataResp.getHos_name())) {
                viewHolder.setVisible(R.id.tv_hos, false);
                TextView tv_expert_detail = viewHolder.getView(R.id.tv_expert_detail);
                // This limit is only ever set here; other paths leave whatever value the reused
                // view already has.
                tv_expert_detail.setMaxLines(3);
            }

        }

        if(doc_type==3){
            viewHolder.setText(R.id.tv_super_doctor, "特约专家");
        }else {
            viewHolder.setText(R.id.tv_super_doctor, "特约专家");
        }
        // The label stays hidden whatever the expert flag is.
        if (doctorListDataResp.getIs_expert() == 1) {
            viewHolder.setVisible(R.id.tv_super_doctor, false);
        } else {
            viewHolder.setVisible(R.id.tv_super_doctor, false);
        }

        // A blank fee, or one that parses to zero, shows the free string, so "0.00" gives free and
        // "25" gives "25元". A non-numeric value makes parseDouble throw NumberFormatException.
        if (StringUtil.isNotEmpty(doctorListDataResp.getVconsult_fee())) {
            if (Double.parseDouble(doctorListDataResp.getVconsult_fee()) == 0) {
                tvVideo_fee.setText(R.string.free);
            } else {
                tvVideo_fee.setText(doctorListDataResp.getVconsult_fee() + "元");
            }
        } else {
            tvVideo_fee.setText(R.string.free);
        }
        // Video labels are shown with their price when the doctor offers video and is a team
        // doctor. A non-team doctor (team_doctor 0) keeps the labels but has its price text
        // cleared. Any other case hides both. The fee was set above, so that clear must come after
        // it.
        if (doctorListDataResp.getVideo_consult() == 1 && doctorListDataResp.getTeam_doctor() == 1) {
            viewHolder.setVisible(R.id.tv_video, true);
            viewHolder.setVisible(R.id.tv_video_price, true);
        } else {
            if (doctorListDataResp.getTeam_doctor() == 0) {
                viewHolder.setVisible(R.id.tv_video, true);
                viewHolder.setVisible(R.id.tv_video_price, true);
                viewHolder.setText(R.id.tv_video_price, "");
            } else {
                viewHolder.setVisible(R.id.tv_video, false);
                viewHolder.setVisible(R.id.tv_video_price, false);
            }
        }
        // Text-consult labels are shown only when private consult is 1 and team_doctor is 1; every
        // other case hides them.
        if (doctorListDataResp.getPrivate_consult() == 1 && doctorListDataResp.getTeam_doctor() == 1) {
            viewHolder.setVisible(R.id.tv_tuwen, true);
            viewHolder.setVisible(R.id.tv_tuwen_price, true);
        } else {
            if (doctorListDataResp.getTeam_doctor() == 0) {
                viewHolder.setVisible(R.id.tv_tuwen, false);
                viewHolder.setVisible(R.id.tv_tuwen_price, false);
            } else {
                viewHolder.setVisible(R.id.tv_tuwen, false);
                viewHolder.setVisible(R.id.tv_tuwen_price, false);
            }
        }
        // The fee is written even when the labels were just hidden, so the text is ready if a
        // later bind shows them.
        if (StringUtil.isNotEmpty(doctorListDataResp.getPconsult_fee())) {
            if (Double.parseDouble(doctorListDataResp.getPconsult_fee()) == 0) {
                tvTuwen_fee.setText(R.string.free);
            } else {
                tvTuwen_fee.setText(doctorListDataResp.getPconsult_fee() + "元");
            }
        } else {
            tvTuwen_fee.setText(R.string.free);
        }

    }
}
