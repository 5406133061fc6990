/*
 * Adds paged list loading on top of BaseRefreshActivity. It finds the RecyclerView, lets the
 * subclass create mAdapter, sets up the list through RecycleViewHelper, and keeps currentPage in
 * step with the presenter's requests. Page state is shared with the presenter: resetPage,
 * doLoadMoreReq and showLoadMoreFailedView move currentPage, and loadSuccess reads it to choose
 * between replacing and appending. mPresenter must be set in initPresenter, because
 * initRefreshView and initAfterView call it without a null check.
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
 * 列表 Activity：下拉刷新 + 分页加载。
 * <pre>
 * 视图：R.id.Base_Ptr_Frame（PtrFrameLayout）里的 R.id.Base_Recycleview（RecyclerView），
 *       默认布局 comm_recycle_layout（根为 R.id.Base_Root_View），自定义布局要含这两个 id。
 * 顺序：initPresenter → initAdapter（mPtrFrameLayout/mRecyclerView 已找到）→ initRefreshView → initView
 *       → mPresenter.needAutoRefresh() 时 doAuthRefresh()。
 * 刷新：下拉 / doAuthRefresh → doRefresh() → mPresenter.doRefreshReq() → resetPage()（currentPage = 1）
 *       → mPresenter.doLoadMoreReq(1, pagesize)。
 * 加载更多：适配器滑到底 → doLoadMoreReq() → currentPage++ → mPresenter.doLoadMoreReq(currentPage, pagesize)。
 * 结果：loadSuccess(list)：第一页替换数据（空则 showLoadNoDataView），以后追加；加载更多打开时
 *       不足 pagesize 条则 showNoMoreView；失败 showLoadMoreFailedView（页码退回）。
 * </pre>
 */
public abstract class BaseRecycleViewActivity<M, P extends BasePresenterRecycle, A extends BaseQuickAdapter>
        extends BaseRefreshActivity<List<M>, P> implements IBaseViewRecycle<M> {

    /**
     * Created by the subclass in initAdapter; the list methods here use it without a null check.
     */
    protected A mAdapter;

    protected RecyclerView mRecyclerView;

    /**
     * 每页条数；在 onAfterSetContentLayout 里修改
     */
    protected int pagesize = 10;

    /**
     * 最近请求的页码，从 1 开始
     */
    protected int currentPage = 1;

    /**
     * The footer added by showNoMoreView. It is kept so it is added at most once and removed when
     * new results arrive.
     */
    private View mNoMoreView;

    /**
     * Time of the last accepted item click, used for the 500 ms debounce.
     */
    private long mLastItemClickTime;

    /**
     * 创建 mAdapter
     */
    public abstract void initAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.comm_recycle_layout;
    }

    @Override
    boolean wrapInRefreshLayout() {
        return false;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // Found early so a subclass can use mRecyclerView in its own onAfterSetContentLayout after
        // calling super.
        findRecyclerView(contentView);
    }

    private void findRecyclerView(View contentView) {
        // The first successful lookup sticks, and a subclass may assign mRecyclerView itself
        // beforehand. If the content view lacks the id, the whole window is searched.
        if (mRecyclerView == null) {
            mRecyclerView = contentView.findViewById(R.id.Base_Recycleview);
            if (mRecyclerView == null) {
                mRecyclerView = findViewById(R.id.Base_Recycleview);
            }
        }
    }

    @Override
    void initBeforeView(View contentView) {
        super.initBeforeView(contentView);
        // This second lookup covers subclasses that override onAfterSetContentLayout without
        // calling super.
        findRecyclerView(contentView);
        // initAdapter must come before initRefreshView, which hands mAdapter to the RecyclerView.
        initAdapter();
        initRefreshView(contentView);
    }

    @Override
    void initAfterView() {
        super.initAfterView();
        // The automatic refresh runs after initView, so the subclass's view setup is done before
        // the first request.
        if (mPresenter.needAutoRefresh()) {
            doAuthRefresh();
        }
    }

    /**
     * 设置列表：布局管理器、分割线、适配器、加载更多、点击
     */
    public void initRefreshView(View view) {
        // Disabling the frame when pull-to-refresh is off also makes doAuthRefresh skip the header
        // and call doRefresh directly.
        if (mPtrFrameLayout != null && !isSetRefreshHead()) {
            mPtrFrameLayout.setEnabled(false);
        }
        RecycleViewHelper.setupRecyclerView(this, mRecyclerView, mAdapter, getLayoutManagerType(),
                getLayoutManagerSpanCount(), getRecycleOrientation(), getItemDecorationType());
        // A load-more listener is set only when the presenter asks for it; otherwise this class
        // never requests pages beyond the first.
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
                // Debounce: a click 300 ms after the last accepted one is dropped, while one at
                // 600 ms goes through. Dropped clicks do not restart the window.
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
        // The header animation is used only when the frame exists, is enabled and is not already
        // refreshing; otherwise doRefresh is called directly.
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
        // The page advances before the request, and a failure steps it back. For example, at page
        // 2 load more asks for 3; if it fails, the page goes back to 2 and a retry asks for 3
        // again.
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
        // Any old footer is dropped first, since new results may bring more pages.
        removeNoMoreView();
        // Page 1 replaces the data, with null becoming an empty list. An empty first page shows
        // the no-data view and returns before the end-of-list check.
        if (currentPage <= 1) {
            mAdapter.setNewData(list != null ? list : new ArrayList<M>());
            if (list == null || list.isEmpty()) {
                showLoadNoDataView();
                return;
            }
        } else if (list != null && !list.isEmpty()) {
            mAdapter.addData(list);
        }
        // A short page marks the end: with pagesize 10, 7 items call showNoMoreView, while 10
        // items leave load-more open.
        if (mPresenter.needLoadMore() && (list == null || list.size() < pagesize)) {
            showNoMoreView();
        }
    }

    @Override
    public void loadFail(String msg) {
        // Only ends the refresh; the list keeps its data and currentPage is unchanged.
        refreshComplete();
    }

    @Override
    public void showNoMoreView() {
        refreshComplete();
        // On page 1 with nothing listed, the empty view is shown instead of a footer.
        if (currentPage <= 1 && mAdapter.getData().isEmpty()) {
            showLoadNoDataView();
            return;
        }
        mAdapter.loadComplete();
        // The footer is added at most once; mNoMoreView stays set until loadSuccess removes it.
        if (isShowNoMoreView() && mNoMoreView == null) {
            mNoMoreView = RecycleViewHelper.createNoMoreView(this, mRecyclerView);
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
        // Only later pages step back. A failed first page keeps currentPage at 1 and shows the
        // empty view if nothing is listed.
        if (currentPage > 1) {
            currentPage--;
            mAdapter.showLoadMoreFailedView();
        } else if (mAdapter.getData().isEmpty()) {
            showLoadNoDataView();
        }
    }

    @Override
    public void showLoadNoDataView() {
        // Uses the library's own icon and text; subclasses can call setNoDataView to show their
        // own.
        setNoDataView(R.mipmap.comm_no_data_quick, getString(R.string.comm_no_data_quick));
        mAdapter.loadComplete();
    }

    /**
     * 列表为空时显示的图标和文字；resId 为 0 时不显示图标
     */
    public void setNoDataView(int resId, String text) {
        // Each call builds a new empty view and sets it on the adapter, replacing the previous
        // one.
        mAdapter.setEmptyView(RecycleViewHelper.createNoDataView(this, mRecyclerView, resId, text,
                isHasNoDataIcon(), null, null));
    }

    /**
     * 空数据时是否显示图标
     */
    public boolean isHasNoDataIcon() {
        return true;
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

    /**
     * 0 线性，1 网格
     */
    public int getLayoutManagerType() {
        return RecycleViewHelper.LAYOUT_MANAGER_LINEAR;
    }

    /**
     * 网格列数
     */
    public int getLayoutManagerSpanCount() {
        return 2;
    }

    /**
     * 列表方向，LinearLayoutManager.VERTICAL / HORIZONTAL
     */
    public int getRecycleOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    /**
     * 是否可以下拉刷新
     */
    public boolean isSetRefreshHead() {
        return true;
    }

    /**
     * 等待框能否被返回键取消
     */
    public boolean isSetCancel() {
        return true;
    }

    @Override
    public void showWaitDialog(String msg) {
        super.showWaitDialog(msg);
        // The flag is applied after showing, so it reaches the dialog just created. If the
        // activity was finishing and no dialog exists, nothing happens.
        setWaitDialogCancelable(isSetCancel());
    }

    @Override
    public A getAdapter() {
        return mAdapter;
    }
}
