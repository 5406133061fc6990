/*
 * Wraps an activity's content in a pull-to-refresh frame and routes pulls to the presenter.
 * inflateContentLayout nests the content inside the frame's content container, unless
 * wrapInRefreshLayout reports that the layout brings its own frame. The frame is located in
 * onAfterSetContentLayout or initBeforeView, whichever runs first, and initBeforeView then gives
 * it a handler that checks mCanRefresh and calls onPullRefresh. refreshComplete does nothing when
 * no frame was found.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRefresh;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 带下拉刷新的 Activity：内容放在下拉刷新框（R.id.Base_Ptr_Frame）里，下拉时调用 mPresenter.doRefreshReq()，
 * 数据到达后由页面调用 refreshComplete() 收起刷新头。
 */
public abstract class BaseRefreshActivity<M, P extends BasePresenterRefresh> extends BaseActivity<M, P>
        implements IBaseViewRefresh<M> {

    protected PtrFrameLayout mPtrFrameLayout;

    /**
     * Read on every pull attempt, so setCanRefresh takes effect without reinstalling the handler.
     */
    private boolean mCanRefresh = true;

    @Override
    View inflateContentLayout(LayoutInflater inflater, ViewGroup container) {
        if (!wrapInRefreshLayout()) {
            return super.inflateContentLayout(inflater, container);
        }
        // Inflated without attaching and then added by hand; the real content goes into
        // Base_Refresh_Content, so the frame stays the outer view.
        View ptrRoot = inflater.inflate(R.layout.comm_refresh_layout, container, false);
        container.addView(ptrRoot);
        return super.inflateContentLayout(inflater, (ViewGroup) ptrRoot.findViewById(R.id.Base_Refresh_Content));
    }

    /**
     * 内容是否包进基类的下拉刷新框；列表基类的布局自带 R.id.Base_Ptr_Frame
     */
    boolean wrapInRefreshLayout() {
        return true;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        findPtrFrameLayout(contentView);
    }

    @Override
    void initBeforeView(View contentView) {
        super.initBeforeView(contentView);
        findPtrFrameLayout(contentView);
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts only when refreshing is allowed and the library's default
                    // check finds that the content can be pulled down.
                    return mCanRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    onPullRefresh();
                }
            });
        }
    }

    private void findPtrFrameLayout(View contentView) {
        // Only the first successful lookup is kept; the content view is searched first, then the
        // whole window.
        if (mPtrFrameLayout == null) {
            mPtrFrameLayout = contentView.findViewById(R.id.Base_Ptr_Frame);
            if (mPtrFrameLayout == null) {
                mPtrFrameLayout = findViewById(R.id.Base_Ptr_Frame);
            }
        }
    }

    /**
     * 用户下拉或自动刷新开始
     */
    void onPullRefresh() {
        // Subclasses override this to change what a pull requests.
        mPresenter.doRefreshReq();
    }

    /**
     * 是否允许下拉刷新
     */
    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    @Override
    public void refreshComplete() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }
}
