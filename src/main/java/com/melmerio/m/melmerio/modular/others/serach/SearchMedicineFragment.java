/*
 * Shows medicine search results in a RecyclerView of order_drug_item rows. A caller invokes
 * refresh(key), which asks SearchMedicinePresenter for page 1 of the results. getMedicineSuccess
 * then replaces the adapter's data and shows the no-data text when nothing came back. No row click
 * handling is set up in this class.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;

import java.util.ArrayList;
import java.util.List;

public class SearchMedicineFragment extends BaseFragment<String, SearchMedicinePresenter> implements SearchMedicineContract.ISearchMedicineView {

    @Override
    public int getLayoutId() {
        return R.layout.mult_search_list_layout;
    }


    private TextView mTvNoData;
    private SearchMedicineListAdapter mSearchMedicineListAdapter;

    @Override
    public void initView(View view) {
        mTvNoData = (TextView) findView(R.id.tv_no_data);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rlv_doc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mSearchMedicineListAdapter = new SearchMedicineListAdapter(R.layout.order_drug_item, new ArrayList<IndexGoodSerachResp.DataBean>(), getActivity());
        recyclerView.setAdapter(mSearchMedicineListAdapter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchMedicinePresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void refresh(String key) {
        // The page is fixed at 1, so each refresh replaces the list rather than adding a further
        // page.
        mPresenter.getIndexSearchGood(1, key);
    }

    @Override
    public void getMedicineSuccess(List<IndexGoodSerachResp.DataBean> dataBeenList) {
        // Non-empty results replace the rows and hide the no-data text.
        if (dataBeenList != null && dataBeenList.size() > 0) {
            mSearchMedicineListAdapter.setNewData(dataBeenList);
            mSearchMedicineListAdapter.notifyDataSetChanged();
            mTvNoData.setVisibility(View.GONE);
        } else {
            // A null or empty result installs a fresh empty list, which clears the earlier rows,
            // and shows the no-data text.
            mSearchMedicineListAdapter.setNewData(new ArrayList<IndexGoodSerachResp.DataBean>());
            mSearchMedicineListAdapter.notifyDataSetChanged();
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

}
