/*
 * Lists plastic videos. The base recycler activity drives paging through PlasticVideoPresenter and
 * shows the results in PlasticVideoAdapter. Tapping a row opens PlasticVideoDetailActivity with
 * that item's id and hands the tapped view and an animation string to JumpUtil.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.util.JumpUtil;

import java.util.ArrayList;

public class PlasticVideoListActivity extends BaseRecycleViewActivity<PlasticVideoResp, PlasticVideoPresenter, PlasticVideoAdapter> implements PlasticVideoContract.IPlasticVideoView {


    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new PlasticVideoPresenter(this);
    }

    @Override
    public void initAdapter() {
        // The adapter starts with an empty list, and the presenter's page results fill it.
        mAdapter = new PlasticVideoAdapter(R.layout.plastic_video_list_item, new ArrayList<PlasticVideoResp>());
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);

        Intent intent = new Intent(this,PlasticVideoDetailActivity.class);
        // The "linsi_data" key has to match the one PlasticVideoDetailActivity reads, or the
        // detail request goes out without an id.
        intent.putExtra("linsi_data",mAdapter.getData().get(position).getId());
        JumpUtil.goToVideoPlayer(this,intent,view,getString(R.string.anim_text));
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.plastic_video);
    }
}
