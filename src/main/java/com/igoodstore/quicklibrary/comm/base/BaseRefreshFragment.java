/*
 * Fragment form of pull-to-refresh: it finds Base_Ptr_Frame in the content, sends pulls through
 * onPullRefresh to the presenter, and forwards header movement and completion to an optional
 * OnBaseRefreshListener. The frame reference is looked up again on each view rebuild in
 * onAfterSetContentLayout. initBeforeView installs the handlers, or returns early when the layout
 * has no frame, and in that case refreshComplete does nothing. The listener and mCanRefresh are
 * read when each callback fires, so they can be changed at any time.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.view.View;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRefresh;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 带下拉刷新的 Fragment：内容里的 R.id.Base_Ptr_Frame 下拉时调用 mPresenter.doRefreshReq()。
 * OnBaseRefreshListener 收到下拉的位移和刷新结束。
 */
public abstract class BaseRefreshFragment<M, P extends BasePresenterRefresh> extends BaseFragment<M, P>
        implements IBaseViewRefresh<M> {

    protected PtrFrameLayout mPtrFrameLayout;

    /**
     * Checked on every pull attempt, so toggling it needs no new handler.
     */
    private boolean mCanRefresh = true;

    /**
     * Optional; while it is null no progress callbacks are made.
     */
    private OnBaseRefreshListener mOnBaseRefreshListener;

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // 视图每次重建都重新查找
        mPtrFrameLayout = findView(R.id.Base_Ptr_Frame);
    }

    @Override
    void initBeforeView(View contentView) {
        super.initBeforeView(contentView);
        // Fallback lookup when the frame is still unset.
        if (mPtrFrameLayout == null) {
            mPtrFrameLayout = findView(R.id.Base_Ptr_Frame);
        }
        // Without a frame there is nothing to attach handlers to, and pulling is not possible.
        if (mPtrFrameLayout == null) {
            return;
        }
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return mCanRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onPullRefresh();
            }
        });
        // This handler only reports progress; the refresh itself is started by the PtrHandler
        // above.
        mPtrFrameLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                if (mOnBaseRefreshListener != null) {
                    // The flag is always true, because this path has no failure signal.
                    mOnBaseRefreshListener.onBaseRefreshComplete(true);
                }
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                if (mOnBaseRefreshListener != null) {
                    // Reports the header's current vertical offset on each position change.
                    mOnBaseRefreshListener.onBaseRefreshing(ptrIndicator.getCurrentPosY());
                }
            }
        });
    }

    /**
     * 用户下拉或自动刷新开始
     */
    void onPullRefresh() {
        // The list base class overrides this with doRefresh, which also records that a first page
        // was requested.
        mPresenter.doRefreshReq();
    }

    /**
     * 是否允许下拉刷新
     */
    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setOnBaseRefreshListener(OnBaseRefreshListener listener) {
        mOnBaseRefreshListener = listener;
    }

    @Override
    public void refreshComplete() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    /**
     * 下拉刷新的过程
     */
    public interface OnBaseRefreshListener {
        /**
         * 下拉中，y 为刷新头当前的位移
         */
        void onBaseRefreshing(int y);

        /**
         * 刷新结束
         */
        void onBaseRefreshComplete(boolean isComplete);
    }
}
