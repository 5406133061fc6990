/*
 * Holds the ordered items for one row's swipe menu and the Context they were made with. A
 * SwipeMenuCreator fills it, and SwipeMenuLayout turns each item into a button.
 */
package com.melmerio.person.widget.pulltorefresh;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单(由SwipeMenuCreator填入按钮)
 */
public class SwipeMenu {
    private Context mContext;
    private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    /**
     * Returns the live list itself; SwipeMenuLayout places the items left to right in this order.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
