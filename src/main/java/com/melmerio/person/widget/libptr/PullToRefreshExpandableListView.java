/*
 * Pull-to-refresh container around an ExpandableListView built in code. Pulling is allowed when
 * the list is empty or its first (or last) row is fully visible, using the shared AbsListView edge
 * checks.
 */
package com.melmerio.person.widget.libptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可下拉刷新/上拉加载的ListView
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so XML attributes on this view do not reach the inner list.
        return new ExpandableListView(context);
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
