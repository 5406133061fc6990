package com.igoodstore.quicklibrary.comm.base.mvp;

import android.content.Context;

/**
 * MVP 视图层基础接口。BaseActivity / BaseFragment 实现除 loadSuccess / loadFail 以外的全部方法。
 *
 * @param <M> loadSuccess 收到的数据类型
 */
public interface IBaseView<M> {

    /**
     * 数据加载成功
     */
    void loadSuccess(M m);

    /**
     * 数据加载失败
     */
    void loadFail(String msg);

    /**
     * 视图所在的上下文（Activity 本身）
     */
    Context getContext();

    /**
     * 显示等待框，文字取视图的默认提示
     */
    void showWaitDialog();

    /**
     * 显示等待框
     */
    void showWaitDialog(String msg);

    /**
     * 隐藏等待框，没有显示时什么也不做
     */
    void hideWaitDialog();
}
