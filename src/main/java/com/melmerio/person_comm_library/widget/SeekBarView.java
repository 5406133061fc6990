/*
 * Filters gestures on a seek bar by where they start. A press on a full bar, or more than 300 px
 * from the view's left edge, is refused. A press from 171 to 300 px is swallowed together with its
 * moves. Only a press at 170 px or less reaches the normal seek bar handling.
 */
package com.melmerio.person_comm_library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class SeekBarView extends AppCompatSeekBar {
    private int index = 150;

    public SeekBarView(Context context) {
        super(context);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean touchAllowed = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getMax() == this.getProgress()) {
                // Returning false on the press means the rest of that gesture is not delivered to
                // this view.
                return false;
            } else {
                touchAllowed = true;
                if (x > 300) {
                    return false;
                } else if ((x - index) > 20) {
                    touchAllowed = false;
                    Log.e("==============x", x + "");
                    return true;
                }
            }

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !touchAllowed) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }
}
