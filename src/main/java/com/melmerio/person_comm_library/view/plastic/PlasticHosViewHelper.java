/*
 * Wraps an existing ListLayout to show hospitals and open each one's page. The constructor casts
 * the passed view to ListLayout and attaches the click handler. refreshHos later installs a new
 * adapter and stores the list that the handler reads, so clicks rely on refreshHos having stored
 * the list that matches the adapter.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Context;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.view.MultLoadActivity;

import java.util.List;

public class PlasticHosViewHelper implements ICustomView
{


    private Context mContext;
    private View mView;
    private ListLayout mListLayout;
    private PlasticHosHelperAdapter mPlasticHosHelperAdapter;
    private List<PlasticItemResp.HospitalBean> mList1;

    public PlasticHosViewHelper(Context context, View view)
    {
        mContext = context;
        mView = view;
        initView(context);
    }

    @Override
    public int getLayoutId()
    {
        // Returns 0 because the view is supplied by the caller instead of being inflated from a
        // layout here.
        return 0;
    }

    @Override
    public void initView(Context context)
    {
        mListLayout = (ListLayout) mView;
        mListLayout.setOnItemClickListener(new ListLayout.OnItemClickListener()
        {
            @Override
            public void onItemClicked(View view, Object o, int position)
            {
                // Opens MultLoadActivity using the clicked hospital's name as the title and its
                // url, together with a fixed descriptive string. The position indexes mList1,
                // which is the same list the adapter shows.
                IntentUtil.startActivity(mContext,MultLoadActivity.actionToActivity(true, mContext, mList1.get(position).getHos_name(),mList1.get(position).getUrl(), "医疗美容医院简介"));
            }
        });
    }

    @Override
    public void initData()
    {

    }

    public void refreshHos(List<PlasticItemResp.HospitalBean> list)
    {
        // A null list is ignored, which leaves the previous adapter and stored list in place.
        if (list != null)
        {
            mList1 = list;
            mPlasticHosHelperAdapter = new PlasticHosHelperAdapter(mContext, list);
            mListLayout.setAdapter(mPlasticHosHelperAdapter);
        }
    }
}
