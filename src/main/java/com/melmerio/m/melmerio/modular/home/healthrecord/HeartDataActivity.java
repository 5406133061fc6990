/*
 * Lists heart rate records using HeartDataPresenter and HeartDataAdapter, with no extra views set
 * up. When loading ends with no data, it shows a heart-specific image and message.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HeartResp;

import java.util.ArrayList;

/**
 * 心率说明
 */
public class HeartDataActivity extends BaseRecycleViewActivity<HeartResp.HeartDataDetail, HeartDataPresenter, HeartDataAdapter> implements HeartDataContract.IHeartDataView{

    @Override
    public void initAdapter() {
        mAdapter=new HeartDataAdapter(R.layout.item_heart_data,new ArrayList<>(),this);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter =new HeartDataPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.heart_data);
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void showLoadNoDataView() {
        setNoDataView(R.drawable.heart_no_data,getString(R.string.no_heart_date));
        // Stops the adapter's load-more state so it does not keep waiting after the empty result.
        mAdapter.loadComplete();
    }
}
