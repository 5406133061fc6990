/*
 * Turns an existing ListLayout view into a list of case entries drawn by
 * PlasticDailyHelperAdapter, and opens a web page for a tapped entry. Both constructors call
 * initView, which casts the passed view and installs the click listener. refreshDaily then
 * supplies the data and builds a new adapter. The click handler reads from the list last given to
 * refreshDaily, so refreshDaily must have been called with non-null data before rows exist to tap.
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

public class PlasticDailyViewHelper implements ICustomView {

    private Context mContext;
    private View mView;

    private ListLayout mListLayout;

    /**
     * The list last given to refreshDaily; the click handler indexes it by the clicked position,
     * so it has to be the same list the adapter shows.
     */
    private List<PlasticItemResp.CaseListBean> mList1;

    private PlasticDailyHelperAdapter mPlasticDailyHelperAdapter;

    boolean hastitle=true;

    public PlasticDailyViewHelper(Context mContext, View mView){
        this.mContext=mContext;
        this.mView=mView;
        initView(mContext);
    }

    public PlasticDailyViewHelper(Context mContext, View mView,boolean isTitle){
        this.mContext=mContext;
        this.mView=mView;
        this.hastitle=isTitle;
        initView(mContext);
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        // The view passed to the constructor must be a ListLayout, or this cast throws
        // ClassCastException.
        mListLayout=(ListLayout)mView;
        mListLayout.setShowDivider(false);
        mListLayout.setOnItemClickListener(new ListLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, Object entity, int position) {
                // Opens MultLoadActivity on the tapped entry's URL, with two fixed titles.
                IntentUtil.startActivity(mContext
                        ,MultLoadActivity.actionToActivity(true,mContext
                                ,"我的蜕变日记",mList1.get(position).getUrl(),"医疗美容-蜕变详情"));
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * A null list is ignored, leaving the previous list and adapter in place. Otherwise both are
     * replaced together, so click positions line up with the rows drawn.
     */
    public void refreshDaily(List<PlasticItemResp.CaseListBean> listBeans){
        if(listBeans != null){
            this.mList1=listBeans;
            mPlasticDailyHelperAdapter=new PlasticDailyHelperAdapter(mContext,listBeans,hastitle);
            mListLayout.setAdapter(mPlasticDailyHelperAdapter);
        }

    }

}
