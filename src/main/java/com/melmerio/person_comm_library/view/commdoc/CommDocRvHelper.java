/*
 * Shows departments in a four-column grid on a RecyclerView and lets an optional text view expand
 * or collapse it beyond eight cells. refreshData keeps the full list in mListBeans and shows at
 * most the first eight, making the toggle visible only when there are more. The toggle swaps the
 * adapter between the full list and its first eight entries. Tapping a cell opens either the team
 * doctor list or the network hospital screen for that department, depending on isTeamDoc.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:首页 科室的RecyclerView
 */
public class CommDocRvHelper implements ICustomView {


    RecyclerView mRecyclerView;
    TextView mTextView;
    Context mContext;
    boolean isTeamDoc;
    private CommDocDeptAdapter      mCommDocDeptAdapter;
    /**
     * This is the full list from the last refreshData. The adapter holds either all of it or its
     * first eight entries, so an adapter position always indexes the same item here.
     */
    private List<CommDocDataResp.DeptListBean> mListBeans;


    public CommDocRvHelper(RecyclerView recyclerView, Context context, boolean isTeamDoc, TextView textView) {
        mRecyclerView = recyclerView;
        mTextView = textView;
        mContext = context;
        this.isTeamDoc = isTeamDoc;
        initView(mContext);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }



    @Override
    public void initView(Context context) {
        GridLayoutManager    layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        ItemDecorationUtil.initItemDecoration(0, 3, mRecyclerView);
        // The adapter starts empty. Taps before refreshData are ignored by the null check on
        // mListBeans.
        mCommDocDeptAdapter = new CommDocDeptAdapter(R.layout.plastic_func_item, new ArrayList<>(), mContext);
        mRecyclerView.setAdapter(mCommDocDeptAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != mListBeans){
                    CommDocDataResp.DeptListBean mDeptListBean = mListBeans.get(position);
                    if (isTeamDoc) {
                        // Team mode sends dept_code and comefrom=true in a bundle. The other mode
                        // sends the department code and name under the PersonConstant keys.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("dept_code",mDeptListBean.getDept_code());//科室CODE
                        mBundle.putBoolean("comefrom", true);
                        Intent mIntent = new Intent();
                        mIntent.putExtras(mBundle);
                        mIntent.setClassName(mContext, "com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity");
                        IntentUtil.startActivity(mContext,mIntent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra(PersonConstant.KEY_NET_DEPT_CODE, mDeptListBean.getDept_code());//科室CODE
                        mIntent.putExtra(PersonConstant.KEY_NET_DEPT_NAME,mDeptListBean.getDept_name());
                        mIntent.setClassName(mContext, "com.melmerio.network_hospital.view.nethos.NetHospitalActivity");
                        IntentUtil.startActivity(mContext,mIntent);
                    }
                }
            }
        });

        if (null != mTextView){
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A size of exactly 8 is taken to mean collapsed. For example, with 12
                    // departments the first tap shows all 12 and the text "收起", and the next tap
                    // goes back to 8 and "查看更多". With 8 or fewer departments refreshData hides the
                    // toggle.
                    if (mCommDocDeptAdapter.getData().size() == 8) {
                        mCommDocDeptAdapter.setNewData(mListBeans);
                        mTextView.setText("收起");
                    } else if (mCommDocDeptAdapter.getData().size() > 8) {
                        // subList returns a view backed by mListBeans, not a copy, so changes to
                        // that list show through it.
                        mCommDocDeptAdapter.setNewData(mListBeans.subList(0, 8));
                        mTextView.setText("查看更多");
                    }
                }
            });
        }
    }

    public void refreshData(List<CommDocDataResp.DeptListBean> deptListBean) {
        if ( null != deptListBean ){
            mListBeans = deptListBean;
            // For example, 10 departments show the first 8 with the toggle visible, while 5 show
            // all 5 with the toggle gone. A null list leaves the grid, the stored list and the
            // toggle unchanged.
            if ( deptListBean.size() > 8 ) {
                mCommDocDeptAdapter.setNewData(deptListBean.subList(0, 8));
                if (null != mTextView) mTextView.setVisibility(View.VISIBLE);
            } else {
                mCommDocDeptAdapter.setNewData(deptListBean);
                if (null != mTextView) mTextView.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void initData() {

    }



}
