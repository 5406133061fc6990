/*
 * Stacks a header tip, a child view that can refresh, and a footer tip in a vertical LinearLayout,
 * with negative padding that keeps both tips hidden until the layout is scrolled.
 * onInterceptTouchEvent takes over a gesture once the finger passes the touch slop in an allowed
 * direction while the child is at that edge. onTouchEvent then scrolls by half the finger
 * distance. On release past the tip height, startRefreshing pins the tip open and calls the
 * listener. mRefreshing blocks new drags until onRefreshComplete scrolls back and restores the tip
 * texts. Subclasses create the child and supply the two edge tests.
 */
package com.melmerio.person.widget.libptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载容器: 列表到顶时下拉、到底时上拉,拉过提示条高度松手即进入刷新并回调
 * OnRefreshListener2,刷新完调用onRefreshComplete复位。Mode决定允许哪个方向。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Sets which pull directions are allowed. BOTH allows both, and DISABLED makes interception
     * return false at once.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /**
     * Direction of the gesture currently taken over: none, pulling down at the top, or pulling up
     * at the bottom.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;

    private T mRefreshableView;
    private TextView mHeader;
    private TextView mFooter;
    /**
     * The pull, release and refreshing texts of each bar can be changed through
     * getLoadingLayoutProxy. lastUpdated starts as null, so no second line is shown.
     */
    private final Labels mHeaderLabels = new Labels("下拉刷新", "松开刷新", "正在刷新…");
    private final Labels mFooterLabels = new Labels("上拉加载更多", "松开加载", "正在加载…");
    /**
     * This row sits inside a ListView as a footer row, not in this LinearLayout, which is why it
     * gets AbsListView params below.
     */
    private TextView mLoadingFooter;
    private boolean mLoadingFooterAdded;
    /**
     * Height of each tip, 56dp in pixels (168 px at density 3). It is also the scroll distance
     * needed to start a refresh.
     */
    private int mTipHeight;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private final int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN. Every move distance is measured from it.
     */
    private float mInitialY;
    private int mDrag = DRAG_NONE;
    /**
     * True from a successful release until onRefreshComplete. While it is true, moves are not
     * intercepted.
     */
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTipHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mHeader = createTip(context);
        mFooter = createTip(context);
        mLoadingFooter = createTip(context);
        mLoadingFooter.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mTipHeight));
        // Called from the constructor, so an override runs before the subclass's own field
        // initialisers. The subclasses shown only construct a new view.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mTipHeight));
        // Height 0 with weight 1 lets the child fill whatever space the two fixed-height tips
        // leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mTipHeight));
        // 提示条在上下边缘之外,拉动时滚进来
        setPadding(0, -mTipHeight, 0, -mTipHeight);
        // Puts the pull text on both tips before they are ever shown.
        resetTips();
        // This scroll listener is the only way the last-item callback is fed. A later
        // setOnScrollListener on the child replaces it and stops that callback.
        if (mRefreshableView instanceof AbsListView) {
            ((AbsListView) mRefreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires on every onScroll call while the last item is on screen, not once. For
                    // example, first 10, visible 5, total 15 gives 15 >= 15 and fires.
                    if (mOnLastItemVisibleListener != null && totalItemCount > 0
                            && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        mOnLastItemVisibleListener.onLastItemVisible();
                    }
                }
            });
        }
    }

    private TextView createTip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(0xff888888);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tip;
    }

    /**
     * Only the state line is restored. Any lastUpdated text is kept and appended again by text().
     */
    private void resetTips() {
        mHeader.setText(mHeaderLabels.text(mHeaderLabels.pull));
        mFooter.setText(mFooterLabels.text(mFooterLabels.pull));
    }

    /**
     * 一个提示条的各状态文字
     */
    private static class Labels {
        CharSequence pull, release, refreshing, lastUpdated;

        Labels(CharSequence pull, CharSequence release, CharSequence refreshing) {
            this.pull = pull;
            this.release = release;
            this.refreshing = refreshing;
        }

        CharSequence text(CharSequence state) {
            // A null or empty lastUpdated gives the state text alone. Otherwise the result is two
            // lines, the state text then the label.
            return lastUpdated == null || lastUpdated.length() == 0 ? state : state + "\n" + lastUpdated;
        }
    }

    /**
     * 改下拉提示(includeStart)和/或上拉提示(includeEnd)的文字
     */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        // The proxy keeps no state of its own and writes into the shared Labels objects. Only
        // setLastUpdatedLabel repaints the tips at once. New release or refreshing texts appear
        // the next time that state is drawn.
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLabels.lastUpdated = label;
                }
                if (includeEnd) {
                    mFooterLabels.lastUpdated = label;
                }
                resetTips();
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLabels.refreshing = label;
                }
                if (includeEnd) {
                    mFooterLabels.refreshing = label;
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLabels.release = label;
                }
                if (includeEnd) {
                    mFooterLabels.release = label;
                }
            }
        };
    }

    /**
     * 在列表末尾加上"加载"提示行(列表为ListView时)
     */
    public final void addLoadingFooterView() {
        // The flag stops a second add. A child that is not a ListView gets nothing and the flag
        // stays false. The row is added as not selectable.
        if (!mLoadingFooterAdded && mRefreshableView instanceof ListView) {
            ((ListView) mRefreshableView).addFooterView(mLoadingFooter, null, false);
            mLoadingFooterAdded = true;
        }
    }

    public final void removeLoadingFooterView() {
        // The flag is only set after a ListView add, so this cast always matches the child.
        if (mLoadingFooterAdded) {
            ((ListView) mRefreshableView).removeFooterView(mLoadingFooter);
            mLoadingFooterAdded = false;
        }
    }

    /**
     * show: 是否显示末尾提示行; isEnd: true为"没有更多了",false为"正在加载…"
     */
    public final void isShowLoadView(boolean show, boolean isEnd) {
        mLoadingFooter.setVisibility(show ? View.VISIBLE : View.GONE);
        // isEnd picks one of two fixed texts. The loading text here is a separate literal, not
        // mFooterLabels.refreshing.
        mLoadingFooter.setText(isEnd ? "没有更多了" : "正在加载…");
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 列表是否已在顶部
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 列表是否已在底部
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * AbsListView在顶部: 没有条目,或第一条完整可见
     */
    protected static boolean isFirstItemVisible(AbsListView view) {
        // An empty list counts as at the top, so pull-down still works with no data.
        if (view.getCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        // Child 0 is the first visible row. It must not sit above the top padding, so a first row
        // that is partly scrolled off blocks the pull.
        return view.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= view.getPaddingTop());
    }

    /**
     * AbsListView在底部: 没有条目,或最后一条完整可见
     */
    protected static boolean isLastItemVisible(AbsListView view) {
        int count = view.getCount();
        if (count == 0) {
            return true;
        }
        // The last child is the last visible row. Its bottom must lie inside the bottom padding,
        // so a row that is partly cut off blocks the pull.
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() == count - 1 && (last == null || last.getBottom() <= view.getHeight() - view.getPaddingBottom());
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        // Checked on the next intercepted event, so a drag already taken over goes on under the
        // old mode.
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * 刷新完成,收起提示条
     */
    public final void onRefreshComplete() {
        // Also clears mDrag, so the next touch goes back to normal handling instead of this view's
        // drag code.
        mRefreshing = false;
        mDrag = DRAG_NONE;
        scrollTo(0, 0);
        resetTips();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returns before ACTION_DOWN is recorded. After switching back from DISABLED mid-gesture,
        // distances are measured from an old start point.
        if (mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts undecided, including one that begins while a drag from
                // the last gesture is still set.
                mInitialY = event.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshing) {
                    return false;
                }
                float dy = event.getY() - mInitialY;
                // Example with slop 24 px: a move of +30 px with PULL_FROM_START while at the top
                // sets DRAG_START. Once set, the direction stays until the next down or
                // onRefreshComplete.
                if (dy > mTouchSlop && mMode.showHeader() && isReadyForPullStart()) {
                    mDrag = DRAG_START;
                } else if (dy < -mTouchSlop && mMode.showFooter() && isReadyForPullEnd()) {
                    mDrag = DRAG_END;
                }
                break;
        }
        // Returning true takes the rest of the gesture away from the child, and the platform sends
        // the child ACTION_CANCEL.
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No drag was taken over, so LinearLayout's default handling applies.
        if (mDrag == DRAG_NONE) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Half the finger distance, so the bar needs twice the tip height of finger
                // travel. At 168 px tip height, 300 px of travel gives 150 and the pull text,
                // while 336 px gives 168 and the release text.
                int pull = (int) ((event.getY() - mInitialY) / 2);
                if (mDrag == DRAG_START) {
                    // Clamped at 0, so moving back past the start point stops at closed instead of
                    // showing the other tip.
                    pull = Math.max(0, pull);
                    // A negative scrollY moves content down and brings the header in from the top
                    // padding. The footer case below uses a positive scrollY.
                    scrollTo(0, -pull);
                    mHeader.setText(mHeaderLabels.text(pull >= mTipHeight ? mHeaderLabels.release : mHeaderLabels.pull));
                } else {
                    pull = Math.max(0, -pull);
                    scrollTo(0, pull);
                    mFooter.setText(mFooterLabels.text(pull >= mTipHeight ? mFooterLabels.release : mFooterLabels.pull));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The size of the scroll equals the last pull. For a refresh, mDrag stays set
                // until onRefreshComplete or the next down. Otherwise the view snaps back and
                // normal handling resumes.
                if (Math.abs(getScrollY()) >= mTipHeight) {
                    startRefreshing(mDrag);
                } else {
                    scrollTo(0, 0);
                    mDrag = DRAG_NONE;
                }
                return true;
        }
        return true;
    }

    private void startRefreshing(int drag) {
        // The flag is set and the tip pinned before the callback, so a listener that calls
        // onRefreshComplete right away leaves everything reset.
        mRefreshing = true;
        if (drag == DRAG_START) {
            // Scrolls to exactly the tip height, so the whole tip stays visible while refreshing,
            // whatever distance the finger travelled.
            scrollTo(0, -mTipHeight);
            mHeader.setText(mHeaderLabels.text(mHeaderLabels.refreshing));
            if (mOnRefreshListener2 != null) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        } else {
            scrollTo(0, mTipHeight);
            mFooter.setText(mFooterLabels.text(mFooterLabels.refreshing));
            if (mOnRefreshListener2 != null) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
