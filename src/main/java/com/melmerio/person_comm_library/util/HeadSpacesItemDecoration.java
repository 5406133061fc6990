/*
 * Sets item offsets so consecutive items sit one space apart and the first item also has that
 * space above it.
 */
package com.melmerio.person_comm_library.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：每项下方留 space，第一项上方也留 space
 */
public class HeadSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HeadSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // getChildAdapterPosition returns NO_POSITION, which is -1, for a view being removed, so
        // such a view gets only the bottom offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
