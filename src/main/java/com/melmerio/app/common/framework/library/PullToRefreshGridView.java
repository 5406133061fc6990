/*
 * Wraps a two-column GridView in the pull-to-refresh base, which asks createRefreshableView for
 * the inner grid. The two readiness checks tell the base when a pull may start at either end.
 * Adapter and item-click calls are passed straight through to that inner grid.
 */
package com.melmerio.app.common.framework.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.melmerio.person.widget.libptr.PullToRefreshBase;

/**
 * 可下拉刷新/上拉加载的 GridView（两列）
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(2);
        return gridView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A downward pull starts only when the grid shows its first item, so normal upward
        // scrolling is not taken over by the refresh gesture.
        return isFirstItemVisible(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemVisible(getRefreshableView());
    }
}
