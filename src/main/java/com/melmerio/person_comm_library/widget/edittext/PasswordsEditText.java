/*
 * A ClearEditText whose input type is switched to masked password text after the parent
 * constructor has run.
 */
package com.melmerio.person_comm_library.widget.edittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 密码输入框(内容不可见),带清除按钮和晃动提示
 */
public class PasswordsEditText extends ClearEditText {

    public PasswordsEditText(Context context) {
        this(context, null);
    }

    public PasswordsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
