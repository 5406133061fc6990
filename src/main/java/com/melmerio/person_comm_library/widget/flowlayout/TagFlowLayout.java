/*
 * Shows one checkable tag per adapter item and keeps the set of checked positions. setAdapter and
 * onChanged both clear that set and call changeAdapter. changeAdapter rebuilds every child,
 * applies pre-checked items and wires each click. A click first runs doSelect, which applies the
 * max_select rule, and then notifies the OnTagClickListener. Child index and adapter position are
 * the same number, and doSelect relies on this when it unchecks the previous tag.
 */
package com.melmerio.person_comm_library.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melmerio.person_comm_library.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局: 由TagAdapter生成标签,点击标签切换选中(最多max_select个,1为单选且点别的标签即换选,
 * 0为不可选,-1不限),然后回调OnTagClickListener。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * The default -1 is kept when the attribute is absent, and it means no limit. 0 blocks every
     * new selection, because size >= 0 is always true in doSelect.
     */
    private int mSelectedMax = -1;
    /**
     * Holds adapter positions, which are also the indices of the child TagViews.
     */
    private Set<Integer> mSelectedView = new HashSet<Integer>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        // The selection is cleared before rebuilding, so only the new adapter's pre-checked items
        // end up selected.
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * 选中标签的位置
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so changes made by the caller don't reach the layout's own selection.
        return new HashSet<Integer>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Removing every child first keeps child index equal to adapter position.
        removeAllViews();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // generateLayoutParams converts the item's own params into this layout's type, and the
            // item then fills the wrapper.
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            // The item's drawables follow the wrapper's state_checked, which TagView sets.
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView);
            // Items checked here come from the pre-checked set or from setSelected returning true.
            // This path does not apply mSelectedMax.
            if (preChecked.contains(i) || mTagAdapter.setSelected(i, mTagAdapter.getItem(i))) {
                tagView.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs. The listener gets the
                    // inner item view, not the wrapper, and its boolean result is ignored.
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * Clicking a checked tag always unchecks it. Example with max 1 and {2} selected: clicking tag
     * 4 unchecks child 2, then selects 4. With max 2 and {0,3}, clicking tag 5 returns and changes
     * nothing.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                int pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax >= 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
