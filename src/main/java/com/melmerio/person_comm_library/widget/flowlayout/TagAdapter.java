/*
 * Supplies tags for a flow layout: the item data, a view per item from getView, and a set of
 * selected positions. setSelectedList, setData and notifyDataChanged all call the single change
 * listener registered through setOnDataChangedListener.
 */
package com.melmerio.person_comm_library.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据源: 每条数据由getView生成一个标签,setSelectedList设置选中的位置
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * The set holds each position once; setSelectedList replaces its contents rather than adding
     * to them.
     */
    private Set<Integer> mCheckedPosList = new HashSet<Integer>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 选中这些位置(取代原来的选中)并刷新
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<Integer>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy.
        return mCheckedPosList;
    }

    public int getCount() {
        // A null data list counts as zero items here.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 换成新数据并刷新
     */
    public void setData(List<T> datas) {
        // The given list itself is kept, and the selected positions are left as they are.
        mTagDatas = datas;
        notifyDataChanged();
    }

    /**
     * 按当前数据和选中位置重建标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 该位置的标签是否一开始就选中(除setSelectedList给出的位置外)
     */
    public boolean setSelected(int position, T t) {
        // Returns false by default, so only the positions given to setSelectedList start selected
        // unless a subclass overrides this.
        return false;
    }
}
