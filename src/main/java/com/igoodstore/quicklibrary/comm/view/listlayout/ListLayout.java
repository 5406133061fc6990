package com.igoodstore.quicklibrary.comm.view.listlayout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 不滚动的竖直列表（放在 ScrollView 等里面用）：setAdapter 时按适配器重建全部子 View
 */
public class ListLayout extends LinearLayout {

    private ListLayoutBaseAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mShowDivider;
    private int mDividerHeight = 1;
    private int mDividerColor = 0xFFE0E0E0;

    public ListLayout(Context context) {
        this(context, null);
    }

    public ListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListLayoutBaseAdapter adapter) {
        mAdapter = adapter;
        rebuild();
    }

    public ListLayoutBaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            setItemClick(getChildAt(i), i);
        }
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
        updateDivider();
    }

    /**
     * 分割线高度（px）
     */
    public void setDividerHeight(int height) {
        mDividerHeight = height;
        updateDivider();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        updateDivider();
    }

    private void updateDivider() {
        if (mShowDivider) {
            ColorDrawable divider = new ColorDrawable(mDividerColor) {
                @Override
                public int getIntrinsicHeight() {
                    return mDividerHeight;
                }
            };
            setDividerDrawable(divider);
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        } else {
            setShowDividers(SHOW_DIVIDER_NONE);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i);
            setItemClick(child, i);
            addView(child);
        }
    }

    private void setItemClick(final View child, final int position) {
        if (mOnItemClickListener == null) {
            return;
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mAdapter != null) {
                    mOnItemClickListener.onItemClicked(child, mAdapter.getItem(position), position);
                }
            }
        });
    }

    /**
     * 列表项点击
     */
    public interface OnItemClickListener {
        void onItemClicked(View view, Object item, int position);
    }
}
