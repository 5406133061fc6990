/*
 * A generic BaseAdapter that keeps its rows in an internal list. setList replaces the list,
 * addList extends it and clear empties it, and each calls notifyDataSetChanged afterwards;
 * subclasses supply getView.
 */
package com.melmerio.person_comm_library.widget.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 数据放在mList里,子类只写getView
 */
public abstract class IBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList = new ArrayList<T>();

    public IBaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 换成list里的数据(复制一份)并刷新
     */
    public void setList(List<T> list) {
        // Without this check, passing back the list from getList would clear it before copying it
        // into itself, leaving it empty.
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加list里的数据并刷新
     */
    public void addList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * This returns the live internal list. Changes made through it show only after
     * notifyDataSetChanged is called.
     */
    public List<T> getList() {
        return mList;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
