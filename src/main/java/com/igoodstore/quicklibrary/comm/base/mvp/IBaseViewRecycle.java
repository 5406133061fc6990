package com.igoodstore.quicklibrary.comm.base.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 列表视图：下拉刷新 + 上拉分页加载
 *
 * @param <M> 列表项类型
 */
public interface IBaseViewRecycle<M> extends IBaseViewRefresh<List<M>> {

    /**
     * 列表适配器
     */
    <T extends BaseQuickAdapter<M>> T getAdapter();

    /**
     * 第一页没有数据时显示空视图
     */
    void showLoadNoDataView();

    /**
     * 已经是最后一页
     */
    void showNoMoreView();

    /**
     * 加载更多失败
     */
    void showLoadMoreFailedView();

    /**
     * 每页条数
     */
    int getPageSize();

    /**
     * 页码回到第一页（刷新开始时由逻辑层调用）
     */
    void resetPage();
}
