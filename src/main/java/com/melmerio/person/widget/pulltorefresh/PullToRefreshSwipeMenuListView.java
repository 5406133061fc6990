/*
 * A ListView that wraps every row from the caller's adapter in a SwipeMenuLayout and adds two
 * gestures in its own touch code: a horizontal drag opens the row's menu, and a downward drag at
 * the top grows a header row of zero height for refresh. handleDown runs on every ACTION_DOWN,
 * closes other open rows and records the touched row. decideMode then fixes the gesture once it
 * passes the touch slop, and onTouchEvent drives the row offset or the header height until
 * release. Loading more is separate: a tap on the footer starts it, or reaching the bottom when
 * enabled, and mLoading blocks repeats until stopLoadMore.
 */
package com.melmerio.person.widget.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 可下拉刷新、行可左滑出菜单的ListView。
 * 列表在顶部时下拉,拉过提示高度松手回调IXListViewListener.onRefresh,stopRefresh收起;
 * 底部的"加载更多"(addLoadingFooterView加上)点击回调onLoadMore。
 * 下拉提示是第0个header,所以setOnItemClickListener收到的位置比数据下标大1。
 * 左滑一行露出SwipeMenuCreator建的菜单,点菜单按钮回调OnMenuItemClickListener(数据下标, 菜单, 按钮下标)。
 */
public class PullToRefreshSwipeMenuListView extends ListView {
    /**
     * Gesture chosen for the current touch. Once set, it stays until ACTION_UP or ACTION_CANCEL.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_PULL = 2;

    /**
     * Its layout height, not a scroll, reveals the header. It starts at 0, so the header is
     * invisible until pulled.
     */
    private TextView mHeaderView;
    private TextView mFooterView;
    private boolean mFooterAdded;
    /**
     * 60dp in pixels (180 px at density 3). It is both the height needed to start a refresh and
     * the height the header rests at while refreshing.
     */
    private int mRefreshHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * False by default, so reaching the bottom loads nothing until setPullLoadEnable(true).
     */
    private boolean mEnablePullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Empty means the header shows no time line.
     */
    private String mRefreshTime = "";
    private IXListViewListener mListViewListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mTouchMode = TOUCH_NONE;
    /**
     * Swipe row under the finger at ACTION_DOWN, or null when the touch missed every row or hit a
     * header or footer.
     */
    private SwipeMenuLayout mTouchLayout;
    /**
     * Offset of that row at the down, so a drag on an open menu continues from where it was.
     */
    private int mTouchStartOffset;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mHeaderView = createTip(context);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Added before any adapter, so the header is list position 0 and every data row sits one
        // position higher.
        addHeaderView(mHeaderView, null, false);
        mFooterView = createTip(context);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshHeight));
        mFooterView.setText("加载更多");
        // A disabled footer (see isShowLoadView) is also rejected inside startLoadMore.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 允许上拉加载时,滚到底部自动加载
                if (mEnablePullLoad && mFooterAdded && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    startLoadMore();
                }
            }
        });
    }

    private TextView createTip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(0xff888888);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tip;
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    /**
     * true时滚到底部(已加"加载更多")自动加载
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    /**
     * 下拉提示里显示的上次刷新时间
     */
    public void setRefreshTime(String time) {
        // Repaints the header text even while it is collapsed, so the new time shows on the next
        // pull.
        mRefreshTime = time == null ? "" : time;
        updateHeaderText(false);
    }

    public void addLoadingFooterView() {
        if (!mFooterAdded) {
            addFooterView(mFooterView);
            mFooterAdded = true;
        }
    }

    public void removeLoadingFooterView() {
        if (mFooterAdded) {
            removeFooterView(mFooterView);
            mFooterAdded = false;
        }
    }

    /**
     * show: 是否显示末尾提示行; isEnd: true为"没有更多了"(不再加载),false为"加载更多"
     */
    public void isShowLoadView(boolean show, boolean isEnd) {
        mFooterView.setVisibility(show ? View.VISIBLE : View.GONE);
        mFooterView.setText(isEnd ? "没有更多了" : "加载更多");
        // Disabling the footer blocks both a tap and the automatic load at the bottom. This stays
        // in effect until isShowLoadView(..., false) enables it again.
        mFooterView.setEnabled(!isEnd);
    }

    /**
     * 刷新结束,收起下拉提示并记下刷新时间
     */
    public void stopRefresh() {
        // The time is recorded only if a refresh was running, formatted as MM-dd HH:mm.
        // mRefreshTime is not updated here, so the header keeps its old time until setRefreshTime
        // is called.
        if (mRefreshing) {
            mRefreshing = false;
            RefreshTime.setRefreshTime(getContext(), new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
        // Collapses the header even when no refresh was running.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        // A disabled footer keeps its end-of-list text instead of switching back.
        if (mFooterView.isEnabled()) {
            mFooterView.setText("加载更多");
        }
    }

    private void startLoadMore() {
        if (mLoading || !mFooterView.isEnabled()) {
            return;
        }
        // Set before the callback, so a listener that calls stopLoadMore synchronously leaves the
        // footer idle again.
        mLoading = true;
        mFooterView.setText("正在加载…");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // A drag back above the start point gives a negative height, which is clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderText(boolean release) {
        // While refreshing, the refreshing text takes priority over the pull and release texts.
        String text = mRefreshing ? "正在刷新…" : (release ? "松开刷新" : "下拉刷新");
        if (mRefreshTime.length() > 0) {
            text += "\n上次更新: " + mRefreshTime;
        }
        mHeaderView.setText(text);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Because the header row exists already, the ListView wraps this adapter once more in its
        // own header/footer wrapper. getAdapter() therefore returns that wrapper and not the
        // caller's adapter.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    /**
     * Only rows now on screen are closed. The row passed in is returned so the caller can assign
     * it in the same step.
     */
    private SwipeMenuLayout closeOthers(SwipeMenuLayout keep) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout && child != keep && ((SwipeMenuLayout) child).isOpen()) {
                ((SwipeMenuLayout) child).setOffset(0);
            }
        }
        return keep;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets rows still receive the down, so taps and menu buttons work.
        // ListView's own intercept is still called to keep its gesture state current.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleDown(ev);
            super.onInterceptTouchEvent(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchMode == TOUCH_NONE) {
            decideMode(ev);
            if (mTouchMode != TOUCH_NONE) {
                // Once a mode is chosen mid-move, the rest of the gesture is taken from the
                // touched row.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void handleDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mTouchMode = TOUCH_NONE;
        // pointToPosition gives -1 off any row, so the index goes negative and getChildAt returns
        // null. The header at position 0 is not a SwipeMenuLayout, so it also yields null.
        View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
        mTouchLayout = closeOthers(child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null);
        mTouchStartOffset = mTouchLayout == null ? 0 : mTouchLayout.getOffset();
    }

    private void decideMode(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Horizontal wins when it passes the slop and exceeds vertical movement, and only with a
        // swipe row. For example, slop 24, dx -40 and dy 10 gives a swipe. Otherwise a downward
        // pull needs refresh enabled, no refresh running, and the list at its very top.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && mTouchLayout != null) {
            mTouchMode = TOUCH_SWIPE;
        } else if (dy > mTouchSlop && mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= 0)) {
            mTouchMode = TOUCH_PULL;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == TOUCH_NONE) {
                    decideMode(ev);
                    if (mTouchMode != TOUCH_NONE) {
                        // 列表自身的滚动/点击到此为止
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mTouchMode == TOUCH_SWIPE) {
                    // The offset grows as the finger moves left. For example, start 0 and dx -120
                    // gives 120, and from a start of 200 a dx of +50 gives 150.
                    mTouchLayout.setOffset(mTouchStartOffset - (int) (ev.getX() - mDownX));
                    return true;
                } else if (mTouchMode == TOUCH_PULL) {
                    // Half the finger distance. At a threshold of 180 px, the finger must travel
                    // 360 px down before releasing starts a refresh.
                    int height = (int) ((ev.getY() - mDownY) / 2);
                    setHeaderHeight(height);
                    updateHeaderText(height >= mRefreshHeight);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchMode == TOUCH_SWIPE) {
                    // The row snaps open if more than half the menu is showing. For example, menu
                    // width 200 and offset 120 is above 100, so the row opens to 200, while offset
                    // 90 closes it.
                    mTouchLayout.setOffset(mTouchLayout.getOffset() > mTouchLayout.getMenuWidth() / 2 ? mTouchLayout.getMenuWidth() : 0);
                    mTouchMode = TOUCH_NONE;
                    return true;
                } else if (mTouchMode == TOUCH_PULL) {
                    mTouchMode = TOUCH_NONE;
                    // Uses the height from the last move, which is already clamped to 0 or more.
                    if (mHeaderView.getLayoutParams().height >= mRefreshHeight) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        updateHeaderText(false);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
        }
        // Other gestures and cases fall through to ListView, so normal scrolling and item clicks
        // still work.
        return super.onTouchEvent(ev);
    }

    /**
     * 把每一行包进SwipeMenuLayout,其余照原适配器
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {
        /**
         * Adapter supplied by the caller. Positions here are data indexes, because the list's own
         * wrapper removes the header offset.
         */
        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            View content;
            // A recycled row keeps the menu it was built with. The menu creator runs only when a
            // new row is built, not for each position.
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                content = mAdapter.getView(position, layout.getContentView(), parent);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                // The click reads getPosition() at click time, so after recycling it reports the
                // data index the row now shows.
                layout = new SwipeMenuLayout(getContext(), menu, new SwipeMenuLayout.OnMenuItemClick() {
                    @Override
                    public void onClick(SwipeMenuLayout layout, int index) {
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), layout.getMenu(), index);
                        }
                        layout.setOffset(0);
                    }
                });
                content = mAdapter.getView(position, null, parent);
            }
            layout.setContentView(content);
            layout.setPosition(position);
            // Every row starts closed, so a recycled row never shows a menu opened on another
            // item.
            layout.setOffset(0);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered directly on the caller's adapter, so its
            // notifyDataSetChanged reaches the list.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
