/*
 * Binds collected-topic rows into swipe-menu row layouts. Each bind works out how many summary
 * characters fit, from the screen width and the measured character widths, and cuts the summary to
 * match. Both the right-side menu view and the delete button go through cancelCollect, which
 * closes the menu and reports a delete through the listener. A tap on the row itself is reported
 * as an item click. Positions are read when the click happens.
 */
package com.melmerio.person.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.view.CusSwipeHorizontalMenuLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.MyTalkResp;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

public class MyTalkAdapter extends BaseQuickAdapter<MyTalkResp> {
    /**
     * Receives every delete and row-tap event, and must be non-null before the first click.
     */
    OnDeleteCollectItemListener mOnDeleteCollectItemListener;
    /**
     * Recomputed on every bind: the number of 14-size characters that fit after the 114dp margin
     * and six 12-size characters.
     */
    private int contenttv_show_count;
    /**
     * Recomputed on every bind: the number of 14-size characters that fit after the 114dp margin
     * alone.
     */
    private int contenttv_show_oneline;

    private Activity mContext;
    private ViewGroup mViewGroup;

    /**
     * context must be an Activity, because the cast throws a ClassCastException otherwise.
     */
    public MyTalkAdapter(Context context, int layoutResId,List<MyTalkResp> data,ViewGroup viewGroup,OnDeleteCollectItemListener onDeleteCollectItemListener) {
        super(layoutResId, data);
        mViewGroup = viewGroup;
        this.mContext = (Activity) context;
        mOnDeleteCollectItemListener = onDeleteCollectItemListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MyTalkResp myTalkResp) {
        CusSwipeHorizontalMenuLayout swipeLayout = (CusSwipeHorizontalMenuLayout) baseViewHolder.getConvertView();
        // Each row is given the list's container as its parent view.
        swipeLayout.setParentView(mViewGroup);
        baseViewHolder.setText(R.id.healthinfo_titletv, myTalkResp.getTitle());
        TextView contentTv = baseViewHolder.getView(R.id.health_contenttv);
        // Integer division truncates. For example, a 738px width left after the margin, a 36px
        // small character and a 42px character give (738 − 216) / 42 = 12, and 738 / 42 = 17.
        contenttv_show_count = (Tools.displayW(mContext) - ILCommonUtil.dip2px(mContext, 114) - Tools.getA_single_character_W(12, contentTv) * 6) / Tools.getA_single_character_W(14, contentTv);
        contenttv_show_oneline = (Tools.displayW(mContext) - ILCommonUtil.dip2px(mContext, 114)) / Tools.getA_single_character_W(14, contentTv);
        // getSummary must be non-null. With 12 and 17: lengths under 10 are shown whole, 10 to 16
        // become the first 10 characters plus "...", 17 to 28 are shown whole, and 29 or over
        // becomes the first 25 plus "...".
        if (myTalkResp.getSummary().length() < contenttv_show_count - 2) {
            contentTv.setText(myTalkResp.getSummary());
        } else if (myTalkResp.getSummary().length() < contenttv_show_oneline) {
            contentTv.setText(myTalkResp.getSummary().substring(0, contenttv_show_count - 2) + "...");
        } else if (myTalkResp.getSummary().length() >= contenttv_show_oneline + contenttv_show_count) {
            contentTv.setText(myTalkResp.getSummary().substring(0, contenttv_show_oneline + contenttv_show_count - 4) + "...");
        } else {
            contentTv.setText(myTalkResp.getSummary());
        }

        // A null or empty id skips parsing and leaves zuanti_id as the recycled view had it. A
        // non-numeric id makes parseInt throw.
        if (myTalkResp.getId() != null && !myTalkResp.getId().equals("")) {
            int topics = Integer.parseInt(myTalkResp.getId());
            // When the id is non-empty, zuanti_id ends up GONE whatever the sign of the id.
            if (topics > 0) {
                baseViewHolder.getView(R.id.zuanti_id).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.zuanti_id).setVisibility(View.GONE);
            }
        }

        GlideImageLoaderUtil.displayDefalutImage(mContext, myTalkResp.getImg(), (ImageView) baseViewHolder.getView(R.id.healthcollect_imgicon));


        View smMenuViewRight = baseViewHolder.getView(R.id.smMenuViewRight);
        // Tags form a chain: the row holds its item and the clickable views hold the row, so
        // cancelCollect can recover the item from the clicked view alone.
        swipeLayout.setTag(myTalkResp);
        smMenuViewRight.setTag(swipeLayout);
        smMenuViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the position stays correct after
                // earlier rows have been removed.
                cancelCollect(v, baseViewHolder.getLayoutPosition());
            }
        });

        View deleteBtn = baseViewHolder.getView(R.id.btn_swipe_delete);
        deleteBtn.setTag(swipeLayout);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCollect(v, baseViewHolder.getLayoutPosition());
            }
        });
        // A tap anywhere on the row itself opens the item, not a delete.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteCollectItemListener.onItemClick(baseViewHolder.getLayoutPosition());
            }
        });

    }

    /**
     * Closes the swipe menu first, then reports the delete as type "0" (cancel) of status "1" (collect).
     */
    private void cancelCollect(View v, int position) {
        // v's tag must be the swipe layout set in convert. Without it, the cast or the close call
        // fails.
        CusSwipeHorizontalMenuLayout swipeLayout = (CusSwipeHorizontalMenuLayout) v.getTag();
        swipeLayout.smoothCloseMenu();
        MyTalkResp myTalkResp = (MyTalkResp) swipeLayout.getTag();
        mOnDeleteCollectItemListener.OnDelete(position, myTalkResp.getId(), "0","1");

    }

    /**
     * OnDelete gets the row position, the item id and two flag strings that are passed through
     * unchanged; onItemClick gets only the position.
     */
    public interface OnDeleteCollectItemListener {
        void OnDelete(int i,String id,String topic,String status);
        void onItemClick(int i);
    }


}
