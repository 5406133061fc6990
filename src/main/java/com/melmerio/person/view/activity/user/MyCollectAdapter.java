/*
 * Binds each collected article to a swipe row showing its title, summary and cover, plus a topic
 * badge. A delete button sits under the swipe, and the content area takes taps. Both actions
 * report to OnCollectListener with positions read at click time, so a row that has moved after a
 * removal reports where it is now.
 */
package com.melmerio.person.view.activity.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.view.CusSwipeHorizontalMenuLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectBean;

import java.util.List;

/**
 * 我收藏的资讯：可左滑删除的行（标题、摘要、封面，专题资讯显示专题标记）
 */
public class MyCollectAdapter extends BaseQuickAdapter<HealthinfoCollectBean> {

    private final Context mContext;
    private final ViewGroup mViewGroup;
    private final OnCollectListener mOnCollectListener;

    public MyCollectAdapter(int layoutResId, List<HealthinfoCollectBean> data, ViewGroup viewGroup, Context context, OnCollectListener onCollectListener) {
        super(layoutResId, data);
        mViewGroup = viewGroup;
        mContext = context;
        mOnCollectListener = onCollectListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final HealthinfoCollectBean bean) {
        // The row's root view is the swipe layout, and it is given the list container passed to
        // the constructor.
        CusSwipeHorizontalMenuLayout swipeLayout = (CusSwipeHorizontalMenuLayout) baseViewHolder.getConvertView();
        swipeLayout.setParentView(mViewGroup);
        baseViewHolder.setText(R.id.healthinfo_titletv, bean.getTitle());
        baseViewHolder.setText(R.id.health_contenttv, bean.getSummary());
        boolean isTopic = false;
        try {
            // The badge shows only when topics_id parses to a positive number. "12" shows it,
            // while null, "0", "" or "abc" hide it.
            isTopic = bean.getTopics_id() != null && Integer.parseInt(bean.getTopics_id()) > 0;
        } catch (NumberFormatException e) {
            isTopic = false;
        }
        baseViewHolder.getView(R.id.zuanti_id).setVisibility(isTopic ? View.VISIBLE : View.GONE);
        GlideImageLoaderUtil.displayDefalutImage(mContext, bean.getCover(), (ImageView) baseViewHolder.getView(R.id.healthcollect_imgicon));

        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CusSwipeHorizontalMenuLayout) baseViewHolder.getConvertView()).smoothCloseMenu();
                // This passes the raw layout position, while onItem below receives that position
                // plus one.
                mOnCollectListener.cancelCollect1(baseViewHolder.getLayoutPosition(), bean.getId(), "2");
            }
        };
        baseViewHolder.getView(R.id.btn_swipe_delete).setOnClickListener(deleteListener);
        baseViewHolder.getView(R.id.smContentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击位置从 1 起算
                mOnCollectListener.onItem(baseViewHolder.getLayoutPosition() + 1);
            }
        });
    }

    public interface OnCollectListener {
        void onItem(int i);

        void cancelCollect1(int position, String id, String status);
    }
}
