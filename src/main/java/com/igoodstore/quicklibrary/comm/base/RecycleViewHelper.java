/*
 * Static helpers shared by the list base classes. One sets a RecyclerView's layout manager, item
 * decoration and adapter in that order. Two others inflate the empty-data view and the "no more"
 * footer with the list as parent, leaving the caller to attach them. The class is package-private
 * and cannot be instantiated.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.igoodstore.quicklibrary.comm.view.recyclerdiver.WrapContentLinearLayoutManager;

/**
 * BaseRecycleViewActivity 和 BaseRecycleViewFragment 共用的列表设置
 */
class RecycleViewHelper {

    /**
     * 布局管理器类型：线性
     */
    static final int LAYOUT_MANAGER_LINEAR = 0;
    /**
     * 布局管理器类型：网格
     */
    static final int LAYOUT_MANAGER_GRID = 1;

    /**
     * Prevents instances; only the static members are used.
     */
    private RecycleViewHelper() {
    }

    /**
     * 设置布局管理器、分割线和适配器
     */
    static void setupRecyclerView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter,
                                  int layoutManagerType, int spanCount, int orientation, int itemDecorationType) {
        // Only the grid type uses spanCount; any other value gets a linear manager and spanCount
        // is ignored, as with type 0 and span 1 from the fragment.
        if (layoutManagerType == LAYOUT_MANAGER_GRID) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        } else {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, orientation, false));
        }
        // The decoration type is passed through unchanged, and the decoration is set up before the
        // adapter is attached.
        ItemDecorationUtil.initItemDecoration(0, itemDecorationType, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 空数据视图：图标（resId 为 0 或 showIcon 为 false 时隐藏）、文字、可选按钮
     */
    static View createNoDataView(Context context, RecyclerView parent, int resId, String text, boolean showIcon,
                                 String buttonText, View.OnClickListener buttonListener) {
        // The parent supplies layout params, but the view is not attached; the caller sets it as
        // an empty view or a footer.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_no_data_layout, parent, false);
        ImageView icon = view.findViewById(R.id.comm_no_data_icon);
        // The icon is hidden if either condition fails.
        if (showIcon && resId != 0) {
            icon.setImageResource(resId);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        TextView textView = view.findViewById(R.id.comm_no_data_text);
        textView.setText(text);
        TextView button = view.findViewById(R.id.comm_no_data_btn);
        // The button appears only with a listener; without one, buttonText is ignored.
        if (buttonListener != null) {
            button.setText(buttonText);
            button.setOnClickListener(buttonListener);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 最后一页下面的“没有更多”
     */
    static View createNoMoreView(Context context, RecyclerView parent) {
        // Returns a new view on every call, so callers keep one reference to avoid stacking
        // duplicate footers.
        return LayoutInflater.from(context).inflate(R.layout.comm_no_more_layout, parent, false);
    }
}
