/*
 * Abstract presenter for pull-to-refresh screens; it ties the view type to IBaseViewRefresh and
 * leaves the refresh request to subclasses.
 */
package com.igoodstore.quicklibrary.comm.base.mvp;

/**
 * 下拉刷新页面的逻辑层：下拉时视图调用 doRefreshReq
 */
public abstract class BasePresenterRefresh<V extends IBaseViewRefresh> extends BasePresenter<V> {

    public BasePresenterRefresh(V iBaseView) {
        super(iBaseView);
    }

    /**
     * 刷新请求
     */
    public abstract void doRefreshReq();
}
