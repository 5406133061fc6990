/*
 * Holds a weak reference to its view and a list of request tags. The dialog helpers look the view
 * up on each call and skip the call if it is gone. detachView cancels every registered tag through
 * OkGo and then empties the list.
 */
package com.igoodstore.quicklibrary.comm.base.mvp;

import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * MVP 逻辑层基类。视图只被弱引用持有（视图被回收后 getIBaseView() 返回 null）。视图销毁（detachView）时
 * 取消通过 addRequestTag 登记的请求；其他已发出的请求的回调仍可拿到视图（很多逻辑层不判空）。
 */
public abstract class BasePresenter<V extends IBaseView> {

    /**
     * The runtime subclass's simple name, not this base class's name.
     */
    protected String TAG = getClass().getSimpleName();

    private WeakReference<V> mViewRef;
    private final List<String> mRequestTags = new ArrayList<>();

    public BasePresenter(V iBaseView) {
        mViewRef = new WeakReference<>(iBaseView);
    }

    /**
     * 视图已被回收时返回 null
     */
    public V getIBaseView() {
        // A null result means the view is gone, so callers must check before using it.
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * 视图初始化完成后由基类调用一次
     */
    public void doInit() {
    }

    public void showWaitDialog() {
        V view = getIBaseView();
        if (view != null) {
            view.showWaitDialog();
        }
    }

    public void hideWaitDialog() {
        V view = getIBaseView();
        if (view != null) {
            view.hideWaitDialog();
        }
    }

    /**
     * 登记请求标签（即请求的 url），视图销毁时取消这些请求
     */
    protected void addRequestTag(String tag) {
        // Null and duplicate tags are ignored, so each tag is stored and cancelled once.
        if (tag != null && !mRequestTags.contains(tag)) {
            mRequestTags.add(tag);
        }
    }

    /**
     * 视图销毁时由基类调用：取消登记的请求
     */
    public void detachView() {
        for (String tag : mRequestTags) {
            OkGo.getInstance().cancelTag(tag);
        }
        // Emptied so a repeated detach does not cancel the same tags again.
        mRequestTags.clear();
    }
}
