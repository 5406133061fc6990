/*
 * Links a scrolling tab row to a ViewPager, where each tab's label is whatever the pager's adapter
 * returns as that page's title.
 */
package com.melmerio.app.common.framework.healthinfo_customview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.melmerio.app.common.beans.bean.healthinfo.NewHealthInfo;

/**
 * 健康资讯分类的标签条：可横向滚动的 TabLayout，标签文字取自 ViewPager 的适配器
 */
public class CategoryTabStrip extends TabLayout {

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scrollable mode keeps each tab at its natural width and lets the row scroll sideways, so
        // a long category list is not squeezed to fit.
        setTabMode(MODE_SCROLLABLE);
    }

    /**
     * 与 pager 联动；标签为 healthInfo 的各分类（即 pager 适配器的页标题）
     */
    public void setViewPager(ViewPager pager, Context context, NewHealthInfo healthInfo) {
        // Builds the tabs from the pager's current adapter and keeps the selected tab and the
        // shown page in step both ways.
        setupWithViewPager(pager);
    }
}
