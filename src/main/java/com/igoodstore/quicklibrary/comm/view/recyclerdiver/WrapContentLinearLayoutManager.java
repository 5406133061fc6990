package com.igoodstore.quicklibrary.comm.view.recyclerdiver;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

/**
 * 数据在布局过程中被替换时 RecyclerView 会抛 IndexOutOfBoundsException，这里吞掉它，下一次布局会恢复
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.e("WrapContentLinearLayoutManager", e.toString());
        }
    }
}
