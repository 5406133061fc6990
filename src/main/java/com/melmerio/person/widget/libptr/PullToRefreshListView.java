/*
 * Pull-to-refresh container around a ListView built in code. It forwards setAdapter to that list
 * and allows pulling when the list is empty or its first (or last) row is fully visible.
 */
package com.melmerio.person.widget.libptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新/上拉加载的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Goes straight to the inner list. A footer added by addLoadingFooterView follows the
        // adapter's rows.
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so XML list attributes on this view are ignored.
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isFirstItemVisible(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemVisible(getRefreshableView());
    }
}
