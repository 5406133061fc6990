/*
 * Shows one doctor in a reusable item view and opens that doctor's detail screen on tap.
 * refreshData stores the first list entry in mDoctorListBean, and the click listener set up in
 * initView reads that field later. Until a non-empty list arrives, taps do nothing. On a null or
 * empty list the view is hidden and the RefreshListener is told, so the host can react. The
 * isallteam value "2" decides both which detail screen opens and whether the online-state icon
 * shows.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.util.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Describe:首页 最近就诊记录
 */
public class CommDocHistoryHelper implements ICustomView {


    View mView;
    Context mContext;
    boolean isTeamDoc;
    private TextView mTvDocName;
    private CircleImageView mCircleImageView;
    private ImageView mIvState;
    private TextView mTvDocPro;
    private TextView mTvDocDept;
    private TextView mTvDocHos;
    private TextView mTvDocBranch;
    private TextView mTvDocDetail;
    RefreshListener mRefreshListener;
    /**
     * Set only by refreshData from the first list entry. It stays null until a non-empty list
     * arrives and is not cleared when a later list is empty.
     */
    private PlasticItemResp.DoctorListBean mDoctorListBean;


    /**
     * itemView must contain every id looked up in initView, because the lookups run from this
     * constructor.
     */
    public CommDocHistoryHelper(View itemView, Context context, boolean isTeamDoc, RefreshListener refreshListener) {
        mView = itemView;
        mContext = context;
        this.isTeamDoc = isTeamDoc;
        mRefreshListener = refreshListener;
        initView(mContext);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initView(Context context) {

        mCircleImageView = (CircleImageView) mView.findViewById(R.id.doctor_imgicon);
        mIvState = (ImageView) mView.findViewById(R.id.doctor_state);
        mTvDocName = (TextView) mView.findViewById(R.id.doctor_name);
        mTvDocPro = (TextView) mView.findViewById(R.id.profession);
        mTvDocDept = (TextView) mView.findViewById(R.id.departments_nameid);
        mTvDocHos = (TextView) mView.findViewById(R.id.hos_name);
        mTvDocBranch = (TextView) mView.findViewById(R.id.hos_branchname);
        mTvDocDetail = (TextView) mView.findViewById(R.id.doctor_expert);

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( !Tools.isDoubleClick() ) {
                    // This null guard turns taps made before the first non-empty refresh into
                    // no-ops.
                    if (mDoctorListBean != null){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("doctorname", mDoctorListBean.getMember_name());
                        // is_expert is always 0 from this screen. The doctor's member name travels
                        // under the key doctorname.
                        bundle.putSerializable("is_expert", 0);
                        intent.putExtras(bundle);
                        // "2" picks the team doctor detail screen. Any other value, null included,
                        // picks the network hospital doctor detail screen.
                        if ("2".equals(mDoctorListBean.getIsallteam())) {
                            intent.setClassName(mContext, "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
                        } else {
                            intent.setClassName(mContext, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
                        }
                        IntentUtil.startActivity(mContext,intent);
                    }
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    public void refreshData(List<PlasticItemResp.DoctorListBean> infoList) {
        if (infoList != null && infoList.size() > 0) {
            // Only index 0 is displayed; any further entries are ignored.
            mDoctorListBean = infoList.get(0);
            // The head image URL is built by CacheData from the images value, and cunyi_icon is
            // the default image.
            GlideImageLoaderUtil.displayRoundImageDefalt(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorListBean.getImages()), mCircleImageView, R.mipmap.cunyi_icon);
            //姓名,职称，科室
            mTvDocName.setText(mDoctorListBean.getName());
            mTvDocPro.setText(mDoctorListBean.getProfession());
            mTvDocDept.setText(mDoctorListBean.getDept_name());
            mTvDocDetail.setText("擅长：" + mDoctorListBean.getExpert());
            //分院
            if ( StringUtil.isNotEmpty(mDoctorListBean.getBranch_hosname()) ) {
                mTvDocHos.setText(mDoctorListBean.getBranch_hosname());

                if (StringUtil.isNotEmpty(mDoctorListBean.getBranch_remark())) {
                    mTvDocBranch.setText("(" + mDoctorListBean.getBranch_remark() + ")");
                    mTvDocBranch.setVisibility(View.VISIBLE);
                } else {
                    mTvDocBranch.setVisibility(View.GONE);
                }
            } else {
                mTvDocHos.setText(mDoctorListBean.getHos_name());
                mTvDocBranch.setVisibility(View.GONE);
            }
            String isallteam = mDoctorListBean.getIsallteam();
            // Team doctors get no status icon. For the rest, "0" shows online, "1" shows away, and
            // any other value, null included, shows offline.
            if ("2".equals(isallteam)) {
                mIvState.setVisibility(View.GONE);
            } else {
                mIvState.setVisibility(View.VISIBLE);
                if ("0".equals(mDoctorListBean.getIsonline())) {//在线，为0
                    mIvState.setImageResource(R.drawable.doc_online_icon);
                } else if ("1".equals(mDoctorListBean.getIsonline())) {//离开，为1
                    mIvState.setImageResource(R.drawable.doc_left_icon);
                } else {//离线
                    mIvState.setImageResource(R.drawable.doc_offline_icon);
                }

            }

        } else {
            // The whole item is hidden here, and the non-empty branch above does not change its
            // visibility.
            mView.setVisibility(View.GONE);
            mRefreshListener.refresh();
        }
    }

    /**
     * Called by refreshData when there is no doctor to show.
     */
    public interface RefreshListener {
        void refresh();
    }
}
