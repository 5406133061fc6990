/*
 * A FrameLayout with no added behaviour; each constructor only passes its arguments to the
 * matching FrameLayout constructor.
 */
package com.melmerio.person_comm_library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatLayoutParent extends FrameLayout {

    public FloatLayoutParent(Context context) {
        super(context);
    }

    public FloatLayoutParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayoutParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
