/*
 * Shows the topics the user has collected as a refreshable list, with swipe-to-delete and
 * tap-to-open. A delete stores its position, asks the presenter to cancel the topic, and removes
 * that row once the presenter reports success. A tap builds a Bundle with the topic's link, id and
 * whole item, then opens HealthInfoDetailActivity.
 */
package com.melmerio.person.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.MyTalkResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: 热门话题
 */

public class MyTalkFragment extends BaseRecycleViewFragment<MyTalkResp, MyTalkPresenter, MyTalkAdapter> implements MyTalkContract.IMyTalkView {
    /**
     * Only the most recent delete position is kept. Each success removes the row of the latest
     * request.
     */
    int delePosition;

    @Override
    public void initAdapter() {
        mAdapter = new MyTalkAdapter(getActivity(),R.layout.my_collect_swip_layout, new ArrayList<MyTalkResp>(),mPtrFrameLayout, new MyTalkAdapter.OnDeleteCollectItemListener() {
            @Override
            public void OnDelete(int i,String id,String topic,String status) {

                // Stored before the request starts, so deleTalkSuccess knows which row to remove.
                delePosition=i;
                mPresenter.cancelTalk(id,topic,status);
            }

            @Override
            public void onItemClick(int i) {
                Bundle bundle = new Bundle();
                // The position indexes the data list directly here.
                bundle.putString("healthtitle", mAdapter.getData().get(i).getTitle());
                // A logged-in user's uid is appended with "&", so the link is expected to carry a
                // query string already.
                if (PersonAppHolder.CacheData.isLogin()) {
                    bundle.putString("healthdata", mAdapter.getData().get(i).getLink_url() + "&uid=" + PersonAppHolder.CacheData.getUid());
                }else{
                    bundle.putString("healthdata", mAdapter.getData().get(i).getLink_url() );
                }
                bundle.putString("linsi_data", mAdapter.getData().get(i).getId());
                bundle.putBoolean("linsi_content",true);
                // MyTalkResp must implement Serializable, or this cast throws.
                bundle.putSerializable("talk_data",(Serializable) (mAdapter).getData().get(i));
                IntentUtil.startActivity(getActivity(), new Intent(getActivity(), HealthInfoDetailActivity.class).putExtras(bundle));

            }


        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void showLoadNoDataView() {
        this.setNoDataView(R.drawable.icon_collection_healthinfo, "您暂时还没有收藏的话题");
        mAdapter.loadComplete();
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyTalkPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume.
        doRefresh();
    }

    @Override
    public void deleTalkSuccess() {
        ToastUtil.shortShow("删除成功");
        // The empty-state view appears once the last topic has been removed.
        mAdapter.remove(delePosition);
        if (mAdapter.getData().size() == 0) {
            showLoadNoDataView();
        }
    }


}
