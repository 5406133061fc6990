/*
 * Adds a list of change listeners to the core wheel and calls each one, in the order it was added,
 * whenever the base class reports that the selected item moved.
 */
package com.melmerio.person_comm_library.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮(滚动、选中沿用core.support.lib.WheelView),选中项改变时通知OnWheelChangedListener
 */
public class WheelView extends com.melmerio.core.support.lib.WheelView {
    /**
     * Duplicates are kept, so a listener added twice is called twice per change.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onItemChanged(int oldIndex, int newIndex) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }
}
