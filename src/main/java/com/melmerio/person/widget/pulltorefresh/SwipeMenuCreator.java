/*
 * Callback that adds items to a SwipeMenu; run it before building the SwipeMenuLayout, which
 * creates its buttons only once.
 */
package com.melmerio.person.widget.pulltorefresh;

/**
 * 为每一行创建侧滑菜单的按钮
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
