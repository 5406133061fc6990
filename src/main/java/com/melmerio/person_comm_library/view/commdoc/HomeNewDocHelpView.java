/*
 * Drives a horizontal, snapping RecyclerView of doctor cards inside a view that the caller
 * supplies. The constructor stores the context and the host view and then runs initView, which
 * needs mView to be set already because it finds the RecyclerView inside it. Callers push data
 * through refreshBannerData, which builds a HomeNewDocAdapter over the list. mLists is the state
 * shared by that method and the inner MyPagerAdapter, which renders the same card layout by hand
 * as pages, inflating one view per page.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewDocHelpView implements ICustomView {
    Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Starts as an empty list so MyPagerAdapter has something to size before the first refresh;
     * refreshBannerData later points it at the caller's own list, not a copy.
     */
    List<PlasticItemResp.DoctorListBean> mLists = new ArrayList<>();

    View mView;
    private HomeNewDocAdapter mHomeNewDocAdapter;

    public HomeNewDocHelpView(Context context, View view) {
        mContext = context;
        mView = view;
        initView(mContext);
        initData();

    }

    /**
     * No layout is inflated here; the views come from the view given to the constructor, so 0 is
     * returned.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.uvp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal scrolling plus LinearSnapHelper makes a fling settle with one card aligned
        // instead of stopping between cards.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();

        mRecyclerView.setLayoutManager(layoutManager);
        linearSnapHelper.attachToRecyclerView(mRecyclerView);

    }

    @Override
    public void initData() {

    }

    /**
     * A null list hides the RecyclerView and returns. A non-empty list gets a fresh adapter over
     * it. An empty list makes the view visible but leaves the previous adapter and mLists
     * untouched. Example: a first call with 3 doctors shows 3 cards, and a later call with an
     * empty list still shows those 3.
     */
    public void refreshBannerData(List<PlasticItemResp.DoctorListBean> doctorList) {

        if (doctorList == null) {
            mRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        final int length = doctorList.size();
        if (length > 0) {
            mLists = doctorList;
            mHomeNewDocAdapter = new HomeNewDocAdapter(R.layout.home_doc_item, mLists);
            mRecyclerView.setAdapter(mHomeNewDocAdapter);
            mHomeNewDocAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads the outer mLists each time it is called, so its count and pages follow the latest list
     * set by refreshBannerData.
     */
    class MyPagerAdapter extends PagerAdapter {
        Context mContext;

        public MyPagerAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mLists != null ? mLists.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a reference comparison
            // identifies it.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_doc_item, null);
            CircleImageView mCivDoctorIcon = (CircleImageView) view.findViewById(R.id.iv_doctor_icon);

            // position must lie below getCount, which holds as long as the pager asks only for
            // indexes it was told exist.
            final PlasticItemResp.DoctorListBean doctorListBean = mLists.get(position);
            TextView mTvDocName = (TextView) view.findViewById(R.id.tv_doc_name);
            TextView mTvDocPro = (TextView) view.findViewById(R.id.tv_doc_pro);
            TextView mTvDocDept = (TextView) view.findViewById(R.id.tv_dept);
            TextView mTvDocHos = (TextView) view.findViewById(R.id.tv_hos);
            TextView mTvDocBranch = (TextView) view.findViewById(R.id.tv_hos_branchname);
            TextView mTvDocLanguage = (TextView) view.findViewById(R.id.tv_language);
            TextView mTvDocDetail = (TextView) view.findViewById(R.id.tv_expert_detail);

            TextView mTvVideo = (TextView) view.findViewById(R.id.tv_video);//视频问诊
            TextView mTvTuwen = (TextView) view.findViewById(R.id.tv_tuwen);//图文问诊 label
            LinearLayout layoutHos = (LinearLayout) view.findViewById(R.id.ll_hos);


            container.addView(view);

            GlideImageLoaderUtil.displayRoundImageDefalt(mContext,
                    PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorListBean.getImages()),
                    mCivDoctorIcon, R.mipmap.cunyi_icon);

            mTvDocName.setText(doctorListBean.getName());
            mTvDocPro.setText(doctorListBean.getProfession());
            mTvDocDept.setText(doctorListBean.getDept_name());
            mTvDocDetail.setText("擅长：" + doctorListBean.getExpert());
            if (StringUtil.isNotEmpty(doctorListBean.getLanguage())) {
                mTvDocLanguage.setVisibility(View.VISIBLE);
                mTvDocLanguage.setText("语言：" + doctorListBean.getLanguage());

            } else {
                mTvDocLanguage.setText("语言：" + "普通话");
                mTvDocLanguage.setVisibility(View.VISIBLE);
            }

            // Text follows the same hospital priority as HomeNewDocAdapter.convert: the branch
            // name, then the main hospital name, otherwise both views hidden.
            layoutHos.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(doctorListBean.getBranch_hosname())) {
                mTvDocHos.setText(doctorListBean.getBranch_hosname());
                if (StringUtil.isNotEmpty((doctorListBean.getBranch_remark()))) {
                    mTvDocBranch.setText("(" + doctorListBean.getBranch_remark() + ")");
                    mTvDocBranch.setVisibility(View.VISIBLE);
                } else {
                    mTvDocBranch.setVisibility(View.GONE);
                }
            } else if (StringUtil.isNotEmpty(doctorListBean.getHos_name())) {
                mTvDocHos.setText(doctorListBean.getHos_name());
                mTvDocHos.setVisibility(View.VISIBLE);
                mTvDocBranch.setVisibility(View.VISIBLE);
            } else {
                mTvDocHos.setVisibility(View.GONE);
                mTvDocBranch.setVisibility(View.GONE);
            }

            // Zero hides a consultation badge; any other value shows it.
            mTvTuwen.setVisibility(doctorListBean.getPrivate_consult() == 0 ? View.GONE : View.VISIBLE);
            mTvVideo.setVisibility(doctorListBean.getVideo_consult() == 0 ? View.GONE : View.VISIBLE);


            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

    }

}
