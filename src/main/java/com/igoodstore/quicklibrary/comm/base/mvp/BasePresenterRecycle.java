/*
 * Paged list presenter: a refresh resets the view's page counter and then asks the subclass for
 * page 1 through doLoadMoreReq. The subclass's results go back through loadSuccess, showNoMoreView
 * and showLoadMoreFailedView, and each reaches the view only while one is attached.
 * needAutoRefresh and needLoadMore both return true here, and subclasses may override them.
 */
package com.igoodstore.quicklibrary.comm.base.mvp;

import java.util.List;

/**
 * 列表页面的逻辑层。视图按页调用 doLoadMoreReq(页码, 每页条数)（页码从 1 开始），
 * 子类请求到数据后调用 loadSuccess / showNoMoreView / showLoadMoreFailedView，
 * 由视图决定替换还是追加数据。
 *
 * @param <M> 列表项类型
 */
public abstract class BasePresenterRecycle<V extends IBaseViewRecycle, M> extends BasePresenterRefresh<V> {

    public BasePresenterRecycle(V iBaseView) {
        super(iBaseView);
    }

    /**
     * 请求第 currentPage 页（从 1 开始），每页 pageSize 条
     */
    public abstract void doLoadMoreReq(int currentPage, int pageSize);

    /**
     * 从第一页重新加载：视图的页码回到 1，再请求第一页
     */
    @Override
    public void doRefreshReq() {
        // With no view there is no page counter to reset and no page size to read, so the refresh
        // is skipped entirely.
        V view = getIBaseView();
        if (view == null) {
            return;
        }
        // The counter is reset before the request so that later load-more calls continue from page
        // 1 and not from the old page.
        view.resetPage();
        doLoadMoreReq(1, view.getPageSize());
    }

    /**
     * 视图创建后是否自动刷新第一页
     */
    public boolean needAutoRefresh() {
        return true;
    }

    /**
     * 是否上拉加载更多；false 时只请求第一页
     */
    public boolean needLoadMore() {
        return true;
    }

    /**
     * 一页数据到达
     */
    @SuppressWarnings("unchecked")
    public void loadSuccess(List<M> list) {
        // When no view is attached the result is dropped silently; the two forwarders below behave
        // the same way.
        V view = getIBaseView();
        if (view != null) {
            view.loadSuccess(list);
        }
    }

    /**
     * 没有更多数据
     */
    public void showNoMoreView() {
        V view = getIBaseView();
        if (view != null) {
            view.showNoMoreView();
        }
    }

    /**
     * 加载失败
     */
    public void showLoadMoreFailedView() {
        V view = getIBaseView();
        if (view != null) {
            view.showLoadMoreFailedView();
        }
    }
}
