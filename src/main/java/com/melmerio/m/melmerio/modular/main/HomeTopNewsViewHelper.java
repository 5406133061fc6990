/*
 * Drives a flipping headline ticker. refreshData copies the item titles into the FlipperTextView,
 * starts it flipping and registers this class as its click listener. stopFlipping and startFlipp
 * pause and resume the ticker, but only once data has arrived. A click maps the ticker's current
 * position back to the stored list and opens that item's link in HealthInfoDetailActivity.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.FlipperTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeTopNewsViewHelper implements ICustomView, View.OnClickListener {
    private Context mContext;
    private View mView;
    /**
     * mTopNewsBean and mSize are set together in refreshData. They stay null and 0 until the first
     * non-empty list arrives, and the pause, resume and click paths all test them.
     */
    private List<TopNewsResp> mTopNewsBean;
    private int mSize;
    FlipperTextView mFtvTopNews;

    public HomeTopNewsViewHelper(Context context, View view) {
        this.mContext = context;
        this.mView = view;
        initView(context);
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        mFtvTopNews = (FlipperTextView) mView.findViewById(R.id.ftv_top_news);

    }

    @Override
    public void initData() {

    }

    public void refreshData(List<TopNewsResp> bean) {
        // Null or empty input returns early, keeping the previous headlines and flipping state.
        if (bean == null || bean.size() <= 0) {
            return;
        }
        List<String> topNewslist = new ArrayList<String>();
        int size = bean.size();
        for (int i = 0; i < size; i++) {
            topNewslist.add(bean.get(i).getTitle());
        }
        mTopNewsBean = bean;
        mSize = mTopNewsBean.size();
        // Empties the title list the widget already holds before it receives the new one.
        if (mFtvTopNews.getData() != null) {
            mFtvTopNews.getData().clear();
        }
        if (mFtvTopNews != null && topNewslist != null) {
            mFtvTopNews.setData(topNewslist);
            mFtvTopNews.startFlipping();
            // setOnClickListener replaces any earlier listener, so repeated refreshes register
            // this helper only once.
            mFtvTopNews.setOnClickListener(this);
        }
    }

    public void stopFlipping() {
        if (mTopNewsBean != null && mSize > 0) {
            mFtvTopNews.stopFlipping();
        }
    }

    /**
     * Resumes only when there is data and the ticker is not already flipping, so calling this
     * repeatedly does no harm.
     */
    public void startFlipp() {
        if (mTopNewsBean != null && mSize > 0) {
            if (!mFtvTopNews.isFlipping()) {
                mFtvTopNews.startFlipping();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (Tools.isDoubleClick()) {
            return;
        }
        switch (id) {
            case R.id.ftv_top_news:
                Bundle bundle = new Bundle();
                // topics_id carries the localized text of the title_home_top_news string resource.
                bundle.putString("topics_id", AppHolder.getApplicationContext().getResources().getString(R.string.title_home_top_news));
                if (mTopNewsBean != null) {
                    int position = mFtvTopNews.getCurrentPosition();
                    // The position is checked against the stored count. With 3 headlines, a
                    // position of 3 or -1 returns without opening anything.
                    if (position >= mSize || position < 0) {
                        return;
                    }
                    bundle.putString("healthdata", mTopNewsBean.get(position).getLink());
                    IntentUtil.startActivity(mContext, new Intent(mContext, HealthInfoDetailActivity.class).putExtras(bundle));
                }
                break;
        }
    }
}
