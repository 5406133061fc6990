package com.igoodstore.quicklibrary.comm.view.listlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ListLayout 的适配器：ListLayout 对 0..getCount()-1 逐个调用 getView(position) 生成子 View
 */
public abstract class ListLayoutBaseAdapter<T> {

    protected List<T> list;

    private final LayoutInflater mInflater;

    public ListLayoutBaseAdapter(Context context, List<T> list) {
        this.list = list != null ? list : new ArrayList<T>();
        mInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    /**
     * 第 position 项的 View
     */
    public abstract View getView(int position);

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public List<T> getData() {
        return list;
    }
}
