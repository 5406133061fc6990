/*
 * Base ListView adapter for paged lists loaded by pulling up. The constructor sets the
 * PullToRefreshListView to pull from the end only, sets its loading labels, attaches itself as the
 * adapter and asks the activity for the first page. Later pull-ups request the current page again
 * through loadData. The activity advances or resets the page with nextPage and resetPage, and
 * calls finishRefresh when the load ends. Subclasses supply a BaseViewHolder per row through
 * setHolder, and that holder binds the shared list.
 */
package com.melmerio.app.common.adapter.yzp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.person.widget.libptr.PullToRefreshListView;
import com.melmerio.app.view.activity.common.BaseUserActivity;

import java.util.List;

public abstract class PullToRefreshAdapter<T> extends BaseAdapter {
    private List<T> mList;
    private BaseUserActivity mBaseActivity;
    /**
     * Current page number, 1-based; it changes only through nextPage and resetPage.
     */
    private int index = 1;
    private PullToRefreshListView ptr;

    public PullToRefreshAdapter(List<T> mList, BaseUserActivity mBaseActivity,
                                PullToRefreshListView ptr) {

        this.mList = mList;
        this.mBaseActivity = mBaseActivity;
        this.ptr = ptr;

        // Only pulling from the bottom triggers a load; the pull-down callback below is empty.
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptr.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        ptr.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        ptr.getLoadingLayoutProxy(false, true).setReleaseLabel("释放加载");
        ptr.setAdapter(this);
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests whatever page index currently holds, so the activity must call nextPage
                // after a page arrives to move on.
                mBaseActivity.loadData(index);
            }
        });
        // The first page is requested during construction, so the activity's loadData must be
        // ready before this adapter is built.
        mBaseActivity.loadData(index);
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            holder = setHolder();
            // The activity serves as both the Context and the BaseActivity; SetItemView must run
            // before fillData because holders look up their views from the root it inflates.
            convertView = holder.SetItemView(mBaseActivity, mBaseActivity);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.fillData(mList, position);
        return convertView;
    }

    public void nextPage() {
        index++;
    }

    public void resetPage() {
        index = 1;
    }

    public int getPage() {
        return index;
    }

    public abstract BaseViewHolder setHolder();

    public void finishRefresh() {
        ptr.onRefreshComplete();
    }
}
