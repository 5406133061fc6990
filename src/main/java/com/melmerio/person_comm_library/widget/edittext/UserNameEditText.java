/*
 * A ClearEditText that adds nothing to its parent; both constructors simply delegate.
 */
package com.melmerio.person_comm_library.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用户名输入框,带清除按钮
 */
public class UserNameEditText extends ClearEditText {

    public UserNameEditText(Context context) {
        super(context);
    }

    public UserNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
