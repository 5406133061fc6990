/*
 * A ClearEditText with no behaviour of its own; both constructors pass straight to the parent.
 */
package com.melmerio.person_comm_library.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 资料编辑页用的带清除按钮的输入框
 */
public class ClearEditText1 extends ClearEditText {

    public ClearEditText1(Context context) {
        super(context);
    }

    public ClearEditText1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
