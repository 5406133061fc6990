/*
 * The Fragment counterpart of BaseActivity. The first onCreateView builds the root and content,
 * runs the same hook order, and caches the root in mRootView. Later calls detach that cached root
 * from its old parent and return it, so the hooks, initPresenter and doInit never run again for
 * this fragment instance. The wait dialog is created lazily on the host activity, and
 * showWaitDialog() without an argument shows an empty message.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.igoodstore.quicklibrary.comm.view.TitleHeaderBar;

/**
 * Fragment 基类（MVP 视图层）。onCreateView 中的顺序与 BaseActivity 相同：
 * 根布局 getRootLayoutId() + 内容 getLayoutId() → onAfterSetContentLayout(contentView) → initToolBar()（hasToolBar() 时）
 * → initPresenter() → （列表基类：initContentLayoutView / initAdapter / initRefreshView）→ initView(contentView)
 * → （列表基类：自动刷新）→ mPresenter.doInit()。每个 Fragment 只执行一次：ViewPager 重建视图时复用已建好的根视图。
 * Fragment 默认不显示标题栏（标题由所在的 Activity 显示）。onDestroy 时 detachView。
 */
public abstract class BaseFragment<M, P extends BasePresenter> extends Fragment implements IBaseView<M> {

    protected String TAG = getClass().getSimpleName();

    protected P mPresenter;

    protected TitleHeaderBar mTitleHeaderBar;

    /**
     * Built once and reused whenever the view is recreated; findView searches it and returns null
     * before the first onCreateView.
     */
    private View mRootView;

    private CustomProgressDialog mWaitDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // A view can have only one parent, so the cached root is removed from its old
            // container first; otherwise re-adding it throws IllegalStateException.
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        // Inflated with the container for its layout params but not attached, because the
        // framework attaches the returned view.
        mRootView = inflater.inflate(getRootLayoutId(), container, false);
        // Reset so that it is non-null only when this root has a TitleHeaderBar and hasToolBar()
        // is true.
        mTitleHeaderBar = null;
        View bar = mRootView.findViewById(R.id.ToolsBar);
        if (bar instanceof TitleHeaderBar) {
            if (hasToolBar()) {
                mTitleHeaderBar = (TitleHeaderBar) bar;
            } else {
                bar.setVisibility(View.GONE);
            }
        }
        ViewGroup contentParent = mRootView.findViewById(R.id.Base_Content_Layout);
        if (contentParent == null) {
            contentParent = (ViewGroup) mRootView;
        }
        // Unlike BaseActivity, 0 is not treated as "no layout", so getLayoutId() must return a
        // real layout or inflation throws.
        View contentView = inflater.inflate(getLayoutId(), contentParent, false);
        contentParent.addView(contentView);

        onAfterSetContentLayout(contentView);
        // With the default hasToolBar() of false, mTitleHeaderBar is null, so initToolBar is not
        // called.
        if (hasToolBar() && mTitleHeaderBar != null) {
            initToolBar();
        }
        initPresenter();
        initBeforeView(contentView);
        initView(contentView);
        initAfterView();
        // doInit runs only on the first view creation, never on a reused root.
        if (mPresenter != null) {
            mPresenter.doInit();
        }
        return mRootView;
    }

    /**
     * 列表基类：initPresenter 之后、initView 之前
     */
    void initBeforeView(View contentView) {
    }

    /**
     * 列表基类：initView 之后
     */
    void initAfterView() {
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initPresenter();

    /**
     * 根布局，含容器 R.id.Base_Content_Layout（没有时内容直接放进根布局）
     */
    public int getRootLayoutId() {
        return R.layout.comm_root_layout;
    }

    /**
     * 是否显示标题栏，Fragment 默认不显示
     */
    public boolean hasToolBar() {
        return false;
    }

    public String getToolBarTitle() {
        return "";
    }

    /**
     * 标题栏是否显示返回键（关闭所在的 Activity）
     */
    public boolean homeAsUpEnabledBar() {
        return true;
    }

    /**
     * 内容已设置，initView 之前
     */
    public void onAfterSetContentLayout(View contentView) {
    }

    /**
     * 标题栏：标题和返回键
     */
    public void initToolBar() {
        mTitleHeaderBar.setTitle(getToolBarTitle());
        if (homeAsUpEnabledBar()) {
            mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() returns null once the fragment is detached, and the click is
                    // then ignored.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        } else {
            // INVISIBLE keeps the left slot's space in the layout, unlike GONE.
            mTitleHeaderBar.getLeftViewContainer().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 在根视图里查找
     */
    public <T extends View> T findView(int id) {
        // The generic cast is unchecked, so asking for the wrong view type fails with
        // ClassCastException where the result is used.
        return mRootView == null ? null : mRootView.<T>findViewById(id);
    }

    @Override
    public void showWaitDialog() {
        // Empty message, unlike BaseActivity, which uses a loading string.
        showWaitDialog("");
    }

    @Override
    public void showWaitDialog(String msg) {
        Activity activity = getActivity();
        // With no host, or a finishing host, there is no window to show on, so nothing happens.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            // The dialog is tied to the activity present at first use and reused after that.
            mWaitDialog = DialogUtil.getWaitDialog(activity);
        }
        mWaitDialog.setMessage(msg);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dialog and presenter are released in onDestroy, not onDestroyView, to match the single
        // build of the root view.
        hideWaitDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
