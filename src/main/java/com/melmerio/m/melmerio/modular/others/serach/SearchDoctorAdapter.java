/*
 * Builds one row per doctor for a ListLayout, showing the name, hospital, profession, expertise,
 * online state icon and avatar. The row shows the video consult price only when single_inquiry is
 * 1. A branch hospital name, when present, replaces the main hospital name, and an optional remark
 * appears in parentheses beside it.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayoutBaseAdapter;
import com.igoodstore.quicklibrary.comm.view.listlayout.ViewHolderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;

import java.util.List;

public class SearchDoctorAdapter extends ListLayoutBaseAdapter<SearchDataResp.SearchDataBean> {

    Context mContext;

    public SearchDoctorAdapter(Context context, List<SearchDataResp.SearchDataBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getView(int position) {
        // A new view is inflated for every position with no parent and no reuse.
        View view = getLayoutInflater().inflate(R.layout.doc_diagnose_new_item, null);
        ViewHolderUtil viewHolder = new ViewHolderUtil(view);
        convert(viewHolder, list.get(position));
        return viewHolder.getConvertView();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    protected void convert(final ViewHolderUtil baseViewHolder, final SearchDataResp.SearchDataBean doctorResp) {


        baseViewHolder.setText(R.id.tv_doc_name, doctorResp.getName());
        // This hospital text may be replaced further down when a branch hospital name is present.
        baseViewHolder.setText(R.id.tv_hos, doctorResp.getHosname());
        baseViewHolder.setText(R.id.tv_doc_pro, doctorResp.getProfession());
        baseViewHolder.setText(R.id.tv_expert_detail,doctorResp.getExpert());
        baseViewHolder.setText(R.id.tv_super_doctor, "推荐医生");
        // The tag text is set but always hidden.
        baseViewHolder.setVisible(R.id.tv_super_doctor,false);
        ImageView ivDocState = baseViewHolder.getView(R.id.iv_doctor_state);
        TextView tvTuwen=baseViewHolder.getView(R.id.tv_tuwen);
        TextView tvVideo=baseViewHolder.getView(R.id.tv_video);
        // The text consult label is always hidden. The video label is shown and then made
        // INVISIBLE unless single_inquiry is 1; for example, single_inquiry 1 with vconsult_fee 50
        // shows "50元".
        tvTuwen.setVisibility(View.GONE);
        tvVideo.setVisibility(View.VISIBLE);
        if (doctorResp.getSingle_inquiry()==1) {
            baseViewHolder.setText(R.id.tv_video_price, doctorResp.getVconsult_fee() + "元");
        }else {
            tvVideo.setVisibility(View.INVISIBLE);
        }
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorResp.getAvatar()), (ImageView) baseViewHolder.getView(R.id.iv_doctor_icon),
                R.drawable.default_doctor_loading_icon);
        ivDocState.setVisibility(View.VISIBLE);
        // The state is compared after trimming: "0" shows the online icon, "1" the left icon, and
        // any other value the offline icon.
        if("0".equals(doctorResp.getIsonline().trim())){
            ivDocState.setImageResource(R.drawable.doc_online_icon);
        }else if("1".equals(doctorResp.getIsonline().trim())) {
            ivDocState.setImageResource(R.drawable.doc_left_icon);
        }else {
            ivDocState.setImageResource(R.drawable.doc_offline_icon);
        }

        // A non-empty branch name replaces the hospital text, and the remark is wrapped in
        // parentheses, so a remark of "East" shows "(East)". With no branch name, the remark view
        // is hidden and the main hospital name is set again.
        if(StringUtil.isNotEmpty(doctorResp.getBranch_hosname())){
            baseViewHolder.setText(R.id.tv_hos, doctorResp.getBranch_hosname());
            if(StringUtil.isNotEmpty(doctorResp.getBranch_remark())){
                baseViewHolder.setText(R.id.tv_hos_branchname,"("+doctorResp.getBranch_remark()+")");
                baseViewHolder.setVisible(R.id.tv_hos_branchname,true);
            }else{
                baseViewHolder.setVisible(R.id.tv_hos_branchname,false );
            }
        }else{
            baseViewHolder.setVisible(R.id.tv_hos_branchname,false );
            baseViewHolder.setText(R.id.tv_hos, doctorResp.getHosname());
        }
    }

}
