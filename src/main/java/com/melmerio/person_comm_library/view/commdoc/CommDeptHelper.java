/*
 * Drives a department grid inside a RecyclerView supplied by the caller. The constructor sets up a
 * four-column grid and its adapter at once, refreshData fills it with at most eight departments,
 * and a tap becomes a call to OnDeptItemClickListener with that department's name and code.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;

import java.util.ArrayList;
import java.util.List;

public class CommDeptHelper implements ICustomView {
    RecyclerView mRecyclerView;
    /**
     * Full list from the last non-null refreshData. It is null until then, which makes taps do
     * nothing.
     */
    private List<CommDocDataResp.DeptListBean> mListBeans;
    private CommDocDeptAdapter mCommDocDeptAdapter;
    Context mContext;
    boolean isTeamDoc;
    OnDeptItemClickListener mOnDeptItemClickListener;
    public CommDeptHelper(RecyclerView rlvDoc, Context context, boolean isTeamDoc, OnDeptItemClickListener onItemClickListener) {
        mRecyclerView = rlvDoc;
        mContext = context;
        this.isTeamDoc=isTeamDoc;
        mOnDeptItemClickListener=onItemClickListener;
        initView(context);


    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        // No layout is inflated here; the helper works on the RecyclerView passed to the
        // constructor.
        return 0;
    }

    @Override
    public void initView(Context context) {
        GridLayoutManager gridManager = new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridManager);
        ItemDecorationUtil.initItemDecoration(0, 3, mRecyclerView);
        mCommDocDeptAdapter = new CommDocDeptAdapter(R.layout.plastic_func_item, new ArrayList<CommDocDataResp.DeptListBean>(), mContext);
        mRecyclerView.setAdapter(mCommDocDeptAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes mListBeans, the full list. This matches the grid because the
                // shown items are its first eight in the same order; for example, with 12
                // departments a tap on position 5 reads entry 5.
                if (mListBeans!=null) {
                    CommDocDataResp.DeptListBean deptListBean = mListBeans.get(i);
                    mOnDeptItemClickListener.OnItemClick(deptListBean.getDept_name(),deptListBean.getDept_code());
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Keeps the whole list but shows at most two grid rows: 12 departments show entries 0 to 7,
     * while 5 departments show all five. A null list leaves the previous data and click mapping in
     * place.
     */
    public void refreshData(List<CommDocDataResp.DeptListBean> dept_list) {
        if (dept_list != null) {
            mListBeans=dept_list;
            if (dept_list.size() > 8) {
                mCommDocDeptAdapter.setNewData(dept_list.subList(0, 8));
            }else {
                mCommDocDeptAdapter.setNewData(dept_list);
            }
        }
    }
    /**
     * deptId receives the department's dept_code.
     */
    public interface OnDeptItemClickListener{
        void OnItemClick(String deptName,String deptId);
    }
}
