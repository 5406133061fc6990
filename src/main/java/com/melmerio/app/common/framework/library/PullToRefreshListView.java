/*
 * Extends the shared pull-to-refresh list with two additions: item clicks are forwarded to its
 * inner ListView, and one switch sets the pull mode.
 */
package com.melmerio.app.common.framework.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

/**
 * 旧版页面用的下拉刷新列表：刷新、加载见父类，这里把行点击交给里面的 ListView，并可整个关掉拉动
 */
public class PullToRefreshListView extends com.melmerio.person.widget.libptr.PullToRefreshListView {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * 关掉时不再下拉刷新、上拉加载；打开时两头都可拉
     */
    public void setPullToRefreshEnabled(boolean enabled) {
        // True allows pulls at both ends, and false turns pulling off entirely, not just in one
        // direction.
        setMode(enabled ? Mode.BOTH : Mode.DISABLED);
    }
}
