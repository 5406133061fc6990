/*
 * Binds four topic tiles inside a layout view that the caller supplies. setUrlData copies the
 * first topics into per-slot title, link and share-text fields and loads their icons. A tap on a
 * tile copies that slot's fields into shared current fields and opens HealthSpecialActivity when
 * the link is not empty.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.index.HealthSpecialActivity;
import com.melmerio.person_comm_library.model.bean.resp.HomeTopicListResp;

import java.util.List;

public class HomeSpecialViewHelper implements ICustomView, View.OnClickListener {

    Context mContext;
    View mView;
    private ImageView mIv1,mIv2, mIv3,mIv4;
    /**
     * These scratch fields are filled from the tapped slot on each click. Between clicks they keep
     * the values of the last slot tapped.
     */
    String url, content, title;
    String url1, content1, title1;
    String url2, content2, title2;
    String url3, content3, title3;
    String url4, content4, title4;

    public HomeSpecialViewHelper(Context context, View view) {
        this.mContext = context;
        this.mView = view;
        // initView looks its tiles up in mView, so it must run after mView has been assigned
        // above.
        initView(context);
    }

    @Override
    public int getLayoutId() {
        // Zero because this helper works on a view passed in and never inflates a layout of its
        // own.
        return 0;
    }

    @Override
    public void initView(Context context) {
        mIv1 = (ImageView) mView.findViewById(R.id.iv_1);
        mIv2 = (ImageView) mView.findViewById(R.id.iv_2);
        mIv3 = (ImageView) mView.findViewById(R.id.iv_3);
        mIv4 = (ImageView) mView.findViewById(R.id.iv_4);
        // The containers, not the image views, take the taps, so a tap anywhere on a tile picks
        // its slot.
        mView.findViewById(R.id.ll_sp_1).setOnClickListener(this);
        mView.findViewById(R.id.ll_sp_2).setOnClickListener(this);
        mView.findViewById(R.id.ll_sp_3).setOnClickListener(this);
        mView.findViewById(R.id.ll_sp_4).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: tapping ll_sp_2 copies title2, url2 and content2, so the activity opens with
        // the second topic's name, link and share text.
        if (id == R.id.ll_sp_1) {
            url = url1;
            title = title1;
            content=content1;
        } else if (id == R.id.ll_sp_2) {
            url = url2;
            title = title2;
            content=content2;
        } else if (id == R.id.ll_sp_3) {
            url = url3;
            title = title3;
            content=content3;
        } else if (id == R.id.ll_sp_4) {
            url = url4;
            title = title4;
            content=content4;
        }

        // isNotEmpty guards the launch, so tapping a slot whose link is empty opens nothing.
        if (StringUtil.isNotEmpty(url)) {
            IntentUtil.startActivity(mContext, HealthSpecialActivity.actionToActivity(mContext, title, url, content));
        }
    }

    /**
     * Uses the first four topics in order, one per slot. With fewer, the slots left over are
     * emptied (default picture, no link). A null list leaves the slots unchanged.
     */
    public void setUrlData(List<HomeTopicListResp> urlList) {
        if (urlList!=null){
            // Example: with a list of two topics, slots 1 and 2 read items 0 and 1, while slots 3
            // and 4 read from fresh HomeTopicListResp objects.
            HomeTopicListResp source1 = urlList.size() > 0 ? urlList.get(0) : new HomeTopicListResp();
            HomeTopicListResp source2 = urlList.size() > 1 ? urlList.get(1) : new HomeTopicListResp();
            HomeTopicListResp source3 = urlList.size() > 2 ? urlList.get(2) : new HomeTopicListResp();
            HomeTopicListResp source4 = urlList.size() > 3 ? urlList.get(3) : new HomeTopicListResp();

            title1=source1.getName();
            url1=source1.getLink();
            content1=source1.getShare_content();
            // Each slot's icon is loaded into its own image view through GlideImageLoaderUtil.
            GlideImageLoaderUtil.displayDefalutImageNorm(mContext, source1.getIcon(), mIv1);

            title2=source2.getName();
            url2=source2.getLink();
            content2=source2.getShare_content();
            GlideImageLoaderUtil.displayDefalutImageNorm(mContext, source2.getIcon(), mIv2);

            title3=source3.getName();
            url3=source3.getLink();
            content3=source3.getShare_content();
            GlideImageLoaderUtil.displayDefalutImageNorm(mContext,source3.getIcon(), mIv3);

            title4=source4.getName();
            url4=source4.getLink();
            content4=source4.getShare_content();
            GlideImageLoaderUtil.displayDefalutImageNorm(mContext,source4.getIcon(), mIv4);


        }

    }
}
