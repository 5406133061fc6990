/*
 * Base for an expandable list in which every entry of groupList is a group with exactly one child,
 * and that child is backed by the same entry. The group count follows groupList's size, so callers
 * fill groupList and then notify the adapter.
 */
package com.melmerio.app.common.adapter;

import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的图片记录列表的基类：每组一条记录（groupList 的一项），展开后只有一个子项，显示这条记录的详情。
 * 子类给出 getGroupView、getChildView 和点击处理。
 *
 * @param <G> 一组的数据
 * @param <C> 子项的数据
 */
public abstract class PhotoExpandAdapter<G, C> extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {

    public List<G> groupList = new ArrayList<G>();

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, so childPosition is always 0.
        return 1;
    }

    @Override
    public G getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    /** 子项显示的就是这一组的记录 */
    @Override
    public G getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change whenever groupList changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
