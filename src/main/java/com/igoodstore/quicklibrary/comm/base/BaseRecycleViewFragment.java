/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh fragment and turns presenter
 * results into adapter data, an empty-data view or a "no more" footer. initBeforeView clears the
 * per-view state and then builds and wires the adapter. initAfterView then starts the first load,
 * unless the subclass already asked for one. currentPage is the shared cursor: doLoadMoreReq
 * raises it before asking the presenter, resetPage sets it back to 1 and showLoadMoreFailedView
 * rolls it back, so loadSuccess can choose between replacing and appending data. mNoMoreView
 * tracks the single footer so it is attached at most once and dropped when new data arrives.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Fragment，刷新与分页规则同 BaseRecycleViewActivity。
 * 顺序：initPresenter → initContentLayoutView → initAdapter → initRefreshView(view)（在这之前改 pagesize）
 * → initView → mPresenter.needAutoRefresh() 且列表未被隐藏、initView 未自己刷新时 doAuthRefresh()。
 * 空数据视图可带一个按钮：hasMultBtn() / getMultText() / doMultText()。
 */
public abstract class BaseRecycleViewFragment<M, P extends BasePresenterRecycle, A extends BaseQuickAdapter>
        extends BaseRefreshFragment<List<M>, P> implements IBaseViewRecycle<M> {

    /**
     * Created by the subclass in initAdapter; it must be non-null before initRefreshView runs,
     * because it is handed to the RecyclerView there and used by every load callback.
     */
    protected A mAdapter;

    protected RecyclerView mRecyclerView;

    /**
     * 每页条数；在 initRefreshView 的 super 调用之前修改
     */
    protected int pagesize = 10;

    /**
     * 最近请求的页码，从 1 开始
     */
    protected int currentPage = 1;

    /**
     * The footer currently attached to mAdapter, or null when there is none; it is cleared in
     * initBeforeView because initAdapter then builds a new adapter that does not hold the old
     * footer.
     */
    private View mNoMoreView;

    /**
     * Time in milliseconds of the last accepted item click; it starts at 0, so the first click
     * always passes the 500 ms check.
     */
    private long mLastItemClickTime;

    /**
     * initView 自己已请求第一页（如登录后显示列表时）
     */
    private boolean mRefreshAsked;

    /**
     * 创建 mAdapter
     */
    public abstract void initAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.comm_recycle_layout;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // Looked up again each time a content layout is set, so a rebuilt view gets its new
        // RecyclerView.
        mRecyclerView = findView(R.id.Base_Recycleview);
    }

    @Override
    void initBeforeView(View contentView) {
        super.initBeforeView(contentView);
        // Fallback lookup when the field is still empty at this point.
        if (mRecyclerView == null) {
            mRecyclerView = findView(R.id.Base_Recycleview);
        }
        mNoMoreView = null;
        mRefreshAsked = false;
        // Order matters: arguments are read before the adapter is built, and the adapter must
        // exist before initRefreshView attaches it and opens load-more on it.
        initContentLayoutView();
        initAdapter();
        initRefreshView(contentView);
    }

    @Override
    void initAfterView() {
        super.initAfterView();
        // initView 隐藏了列表（如未登录时换成登录提示）或已自己刷新，就不自动刷新
        if (mPresenter.needAutoRefresh() && !mRefreshAsked && (mPtrFrameLayout == null || mPtrFrameLayout.getVisibility() == View.VISIBLE)) {
            doAuthRefresh();
        }
    }

    /**
     * 创建适配器之前的内容设置（如读取参数）
     */
    public void initContentLayoutView() {
    }

    /**
     * 设置列表：布局管理器、分割线、适配器、加载更多、点击
     */
    public void initRefreshView(View view) {
        // Single-column vertical list; the span count of 1 is only used by the grid manager in the
        // helper.
        RecycleViewHelper.setupRecyclerView(getContext(), mRecyclerView, mAdapter,
                RecycleViewHelper.LAYOUT_MANAGER_LINEAR, 1, LinearLayoutManager.VERTICAL, getItemDecorationType());
        // Load-more is wired only when the presenter asks for it; loadSuccess checks the same flag
        // before adding the "no more" footer.
        if (mPresenter.needLoadMore()) {
            mAdapter.openLoadMore(pagesize);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    doLoadMoreReq();
                }
            });
        }
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long now = System.currentTimeMillis();
                // Example: clicks at 1000 ms and 1300 ms differ by 300 ms, so the second is
                // dropped; a third at 1600 ms is compared with 1000 ms (600 ms) and passes, since
                // only accepted clicks update the timestamp.
                if (now - mLastItemClickTime < 500) {
                    return;
                }
                mLastItemClickTime = now;
                onRecycleItemClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are not debounced.
                onRecycleItemChildClick(adapter, view, position);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 列表项点击；相隔 500ms 以内的第二次点击被忽略
     */
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 列表项子 View 点击
     */
    public void onRecycleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 带刷新头的刷新（下拉动画 + doRefresh）
     */
    public void doAuthRefresh() {
        // autoRefresh plays the header animation and the frame's handler then reaches doRefresh
        // through onPullRefresh; with no frame, a disabled one or one already refreshing, the
        // request is sent directly.
        if (mPtrFrameLayout != null && mPtrFrameLayout.isEnabled() && !mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.autoRefresh();
        } else {
            doRefresh();
        }
    }

    /**
     * 从第一页重新加载
     */
    public void doRefresh() {
        // Marks that a first page was requested, so initAfterView does not send a second request
        // after initView has already refreshed.
        mRefreshAsked = true;
        // currentPage is not changed here; it returns to 1 only through resetPage.
        mPresenter.doRefreshReq();
    }

    @Override
    void onPullRefresh() {
        doRefresh();
    }

    /**
     * 加载下一页
     */
    public void doLoadMoreReq() {
        // Raised before the request and rolled back on failure; for example, after page 1 is shown
        // the next scroll requests page 2 with size 10.
        currentPage++;
        mPresenter.doLoadMoreReq(currentPage, pagesize);
    }

    @Override
    public int getPageSize() {
        return pagesize;
    }

    @Override
    public void resetPage() {
        currentPage = 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadSuccess(List<M> list) {
        refreshComplete();
        // The old footer is removed first so the new result can decide again whether the list has
        // ended.
        removeNoMoreView();
        // Page 1 replaces the data; a null list becomes an empty one so the adapter never receives
        // null.
        if (currentPage <= 1) {
            mAdapter.setNewData(list != null ? list : new ArrayList<M>());
            if (list == null || list.isEmpty()) {
                showLoadNoDataView();
                return;
            }
        } else if (list != null && !list.isEmpty()) {
            mAdapter.addData(list);
        }
        // A page shorter than pagesize is the last one: with pagesize 10, 7 items show the footer,
        // while exactly 10 keeps loading, and an empty next page then shows it.
        if (mPresenter.needLoadMore() && (list == null || list.size() < pagesize)) {
            showNoMoreView();
        }
    }

    @Override
    public void loadFail(String msg) {
        refreshComplete();
    }

    @Override
    public void showNoMoreView() {
        refreshComplete();
        // An empty first page gets the empty-data view instead of a footer.
        if (currentPage <= 1 && mAdapter.getData().isEmpty()) {
            showLoadNoDataView();
            return;
        }
        mAdapter.loadComplete();
        // Added only once, only when enabled, and only while the fragment still has a Context to
        // inflate with.
        if (isShowNoMoreView() && mNoMoreView == null && getContext() != null) {
            mNoMoreView = RecycleViewHelper.createNoMoreView(getContext(), mRecyclerView);
            mAdapter.addFooterView(mNoMoreView);
        }
    }

    private void removeNoMoreView() {
        if (mNoMoreView != null) {
            mAdapter.removeFooterView(mNoMoreView);
            mNoMoreView = null;
        }
    }

    @Override
    public void showLoadMoreFailedView() {
        refreshComplete();
        // Rolling back makes a retry ask for the same page: a failed page 3 sets currentPage to 2,
        // so the next doLoadMoreReq asks for 3 again.
        if (currentPage > 1) {
            currentPage--;
            mAdapter.showLoadMoreFailedView();
        } else if (mAdapter.getData().isEmpty()) {
            showLoadNoDataView();
        }
    }

    @Override
    public void showLoadNoDataView() {
        // Default icon and text; a subclass changes them by overriding setNoDataView.
        setNoDataView(R.mipmap.comm_no_data_quick, getString(R.string.comm_no_data_quick));
        mAdapter.loadComplete();
    }

    /**
     * 列表为空时显示的图标和文字；resId 为 0 时不显示图标；hasMultBtn() 时带按钮
     */
    public void setNoDataView(int resId, String text) {
        // Skipped when the fragment is detached, since the view cannot be inflated without a
        // Context.
        if (getContext() == null) {
            return;
        }
        View.OnClickListener listener = null;
        // The helper shows the button only when a listener is passed, so getMultText is ignored
        // unless hasMultBtn returns true.
        if (hasMultBtn()) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doMultText();
                }
            };
        }
        // showIcon is true here, so only a resId of 0 hides the icon.
        mAdapter.setEmptyView(RecycleViewHelper.createNoDataView(getContext(), mRecyclerView, resId, text,
                true, getMultText(), listener));
    }

    /**
     * 空数据视图是否带按钮
     */
    public boolean hasMultBtn() {
        return false;
    }

    /**
     * 空数据视图按钮的文字
     */
    public String getMultText() {
        return "";
    }

    /**
     * 点击空数据视图的按钮
     */
    public void doMultText() {
    }

    /**
     * 最后一页下面是否显示“没有更多”
     */
    public boolean isShowNoMoreView() {
        return true;
    }

    /**
     * 分割线：-1 无，1 细线，2 宽间隔，3 网格间隔
     */
    public int getItemDecorationType() {
        return 1;
    }

    @Override
    public A getAdapter() {
        return mAdapter;
    }
}
