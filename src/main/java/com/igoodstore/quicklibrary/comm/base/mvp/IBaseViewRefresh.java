package com.igoodstore.quicklibrary.comm.base.mvp;

/**
 * 带下拉刷新的视图
 */
public interface IBaseViewRefresh<M> extends IBaseView<M> {

    /**
     * 结束下拉刷新
     */
    void refreshComplete();
}
