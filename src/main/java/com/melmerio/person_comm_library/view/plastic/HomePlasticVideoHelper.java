/*
 * Drives the home screen video strip: a horizontal RecyclerView plus a title view that opens the
 * full video list. The constructor wires both listeners at once through initView, but the adapter
 * exists only after the first refreshData, so item taps before then do nothing. Each refreshData
 * builds a new adapter, shows or hides the strip and title together, and fills it. A tapped cell
 * opens the video detail screen with that video's id.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.util.JumpUtil;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
  *  首页 精彩视频
  */
public class HomePlasticVideoHelper implements ICustomView{
    Context mContext;
    RecyclerView mRecyclerView;
    /**
     * Null until refreshData runs, then replaced on every refresh.
     */
    private HomePlasticVideoAdapter mHomeMallGoodsAdapter;
    private View view_title;
    public HomePlasticVideoHelper(Context context,RecyclerView recyclerView,View view_title){
        mContext=context;
        mRecyclerView=recyclerView;
        this.view_title=view_title;
        initView(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_plastic_video_item;
    }

    @Override
    public void initView(Context context) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mHomeMallGoodsAdapter != null) {
                    // The context given to the constructor must be an Activity; any other Context
                    // fails this cast on the first tap.
                    Activity activity = (Activity) mContext;
                    Intent intent = new Intent(activity,
                            PlasticVideoDetailActivity.class);
                    PlasticVideoResp plasticVideoResp= mHomeMallGoodsAdapter.getData().get(i);
                    intent.putExtra("linsi_data",plasticVideoResp.getId());
                    JumpUtil.goToVideoPlayer(activity, intent, view, AppHolder
                            .getApplicationContext().getString(R.string.anim_text));
                }
            }
        });

        view_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen opens only when Tools.isDoubleClick returns false.
                if(!Tools.isDoubleClick()){
                    IntentUtil.startActivity(mContext,new Intent(mContext,PlasticVideoListActivity.class));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    public void refreshData(List<PlasticVideoResp> plasticVideoList){
        // A null list is treated as empty, so the strip and title are hidden and the new adapter
        // still gets a non-null list.
        if(plasticVideoList==null){
            plasticVideoList=new ArrayList<>();
        }

        // Example: a list of three videos makes both views visible; an empty or null list sets
        // both to GONE.
        if(plasticVideoList!=null && plasticVideoList.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            view_title.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            view_title.setVisibility(View.GONE);
        }
        // A fresh adapter is created and attached on each call, replacing the previous one, which
        // is why the click listener reads mHomeMallGoodsAdapter at tap time.
        mHomeMallGoodsAdapter=new HomePlasticVideoAdapter(mContext,getLayoutId(),new ArrayList());
        mRecyclerView.setAdapter(mHomeMallGoodsAdapter);
        mHomeMallGoodsAdapter.setNewData(plasticVideoList);
        mHomeMallGoodsAdapter.notifyDataSetChanged();
    }
}
