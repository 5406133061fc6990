/*
 * Shows the home page's recommended doctors in a supplied ListLayout and opens a doctor's detail
 * page on tap. The constructor registers the item click listener once, and refreshData installs a
 * new adapter for each data set. Clicks read the item from whichever adapter refreshData installed
 * last, so refreshData has to run before the list can be tapped.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.person_comm_library.model.bean.resp.RecommDoctorResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页专家团队ViewHelper
 */
public class HomeExpertDoctorViewHelper implements ICustomView {

    private Context mContext;
    private ListLayout mListLayout;
    private HomeExpertDoctorAdapter mAdapter;

    public HomeExpertDoctorViewHelper(Context context, ListLayout listLayout) {
        this.mContext = context;
        this.mListLayout = listLayout;
        initView(context);
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {

    }

    @Override
    public void initData() {
        mListLayout.setOnItemClickListener(new ListLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, Object o, int position) {
                // Sends the tapped doctor's member name as "doctorname", with "is_expert" fixed at
                // 0. The position is looked up in the current adapter, not taken from the
                // listener's Object argument.
                IntentUtil.startActivity(mContext,
                        new Intent(mContext, TeamDoctorDetailActivity.class)
                                .putExtra("doctorname", ((RecommDoctorResp) mAdapter.getItem(position)).getMember_name())
                                .putExtra("is_expert", 0)
                );
            }
        });

    }

    public void refreshData(List<RecommDoctorResp> recommDoctorResps) {
        // A null list becomes an empty one, so an adapter is still built and the old entries are
        // cleared.
        if (recommDoctorResps == null) {
            recommDoctorResps = new ArrayList<>();
        }
        mAdapter = new HomeExpertDoctorAdapter(mContext, recommDoctorResps);
        mListLayout.setAdapter(mAdapter);
    }
}
