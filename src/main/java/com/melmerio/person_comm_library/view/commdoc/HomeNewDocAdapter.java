/*
 * Binds one doctor record per list row: the avatar, name, title, department, specialty, language,
 * hospital and the two consultation badges, plus a tap handler on the row container that opens a
 * doctor detail screen. BaseQuickAdapter calls convert on every bind, so each branch below sets
 * visibility explicitly and a recycled row never keeps the state of the doctor it showed before.
 * The tap handler picks the target screen from getIsallteam. It passes the member name, an
 * is_expert value and a linsi_data flag as extras.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.util.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeNewDocAdapter extends BaseQuickAdapter<PlasticItemResp.DoctorListBean> {

    /**
     * Every view id that convert looks up must exist in the layout behind layoutResId; the data
     * list goes straight to BaseQuickAdapter.
     */
    public HomeNewDocAdapter(int layoutResId, List<PlasticItemResp.DoctorListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           final PlasticItemResp.DoctorListBean doctorListBean) {
        CircleImageView mCivDoctorIcon = baseViewHolder
                .getView(R.id.iv_doctor_icon);
        TextView mTvDocName = baseViewHolder.getView(R.id.tv_doc_name);
        TextView mTvDocPro = baseViewHolder.getView(R.id.tv_doc_pro);
        TextView mTvDocDept = baseViewHolder.getView(R.id.tv_dept);
        TextView mTvDocHos = baseViewHolder.getView(R.id.tv_hos);
        TextView mTvDocBranch = baseViewHolder.getView(R.id.tv_hos_branchname);
        TextView mTvDocLanguage = baseViewHolder.getView(R.id.tv_language);
        TextView mTvDocDetail = baseViewHolder.getView(R.id.tv_expert_detail);

        TextView mTvVideo = baseViewHolder.getView(R.id.tv_video);//视频问诊
        TextView mTvTuwen = baseViewHolder.getView(R.id.tv_tuwen);//图文问诊 label
        LinearLayout layoutHos = baseViewHolder.getView(R.id.ll_hos);


        // PersonAppHolder.CacheData builds the avatar URL from the record's image field, and
        // cunyi_icon is passed to GlideImageLoaderUtil as the default image.
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext,
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorListBean.getImages()),
                mCivDoctorIcon, R.mipmap.cunyi_icon);

        mTvDocName.setText(doctorListBean.getName());
        mTvDocPro.setText(doctorListBean.getProfession());

        mTvDocDept.setText(doctorListBean.getDept_name());

        // The prefix 擅长： (specialty) is always added, whatever getExpert returns.
        mTvDocDetail.setText("擅长：" + doctorListBean.getExpert());
        // The language view is always shown; an empty value falls back to 普通话 (Mandarin).
        if (StringUtil.isNotEmpty(doctorListBean.getLanguage())) {
            mTvDocLanguage.setVisibility(View.VISIBLE);
            mTvDocLanguage.setText("语言：" + doctorListBean.getLanguage());

        } else {
            mTvDocLanguage.setText("语言：" + "普通话");
            mTvDocLanguage.setVisibility(View.VISIBLE);

        }



            layoutHos.setVisibility(View.VISIBLE);
            // Hospital priority: the branch hospital name comes first, with its remark in
            // parentheses when present, so a remark of East gives (East). Without a branch name
            // the main hospital name is shown with no branch text. With neither, both text views
            // are hidden while the ll_hos row stays visible.
            if (StringUtil.isNotEmpty(doctorListBean.getBranch_hosname())) {
                mTvDocHos.setText(doctorListBean.getBranch_hosname());
                mTvDocHos.setVisibility(View.VISIBLE);
                if (StringUtil.isNotEmpty((doctorListBean.getBranch_remark()))) {
                    mTvDocBranch.setText("(" + doctorListBean.getBranch_remark() + ")");
                    mTvDocBranch.setVisibility(View.VISIBLE);
                } else {
                    mTvDocBranch.setVisibility(View.GONE);
                }
            } else if (StringUtil.isNotEmpty(doctorListBean.getHos_name())) {
                mTvDocHos.setText(doctorListBean.getHos_name());
                mTvDocHos.setVisibility(View.VISIBLE);
                mTvDocBranch.setVisibility(View.GONE);
            } else {
                mTvDocHos.setVisibility(View.GONE);
                mTvDocBranch.setVisibility(View.GONE);
            }

        // A consult flag of 0 hides the badge; any other value shows it.
        mTvTuwen.setVisibility(doctorListBean.getPrivate_consult() == 0 ? View.GONE : View.VISIBLE);
        mTvVideo.setVisibility(doctorListBean.getVideo_consult() == 0 ? View.GONE : View.VISIBLE);

        baseViewHolder.getView(R.id.fl_home_doc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when Tools.isDoubleClick() returns true.
                if (Tools.isDoubleClick()) {
                    return;
                }
                // Only the exact string 2 leads to the team detail screen; null or any other value
                // goes to the single-doctor screen. Both targets are named by string through
                // setClassName, so the extras keys must match what those screens read.
                if ("2".equals(doctorListBean.getIsallteam())) {
                    Intent intent = new Intent();
                    intent.putExtra("doctorname", doctorListBean.getMember_name());
                    // The team path always sends is_expert 0, while the other path forwards the
                    // record's own value.
                    intent.putExtra("is_expert", 0);
                    intent.putExtra("linsi_data", true);
                    intent.setClassName(mContext,
                            "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");

                    IntentUtil.startActivity(mContext, intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", doctorListBean.getMember_name());
                    bundle.putInt("is_expert", doctorListBean.getIs_expert());
                    bundle.putBoolean("linsi_data", true);

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(mContext,
                            "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");

                    IntentUtil.startActivity(mContext, intent);
                }
            }
        });

    }
}
