/*
 * A ClearEditText that also drops emoji characters from typed or pasted input, by adding an
 * EmojiFilter after any existing input filters.
 */
package com.melmerio.person_comm_library.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮、不接受表情字符的输入框
 */
public class ClearEmojiEditText extends ClearEditText {

    public ClearEmojiEditText(Context context) {
        this(context, null);
    }

    public ClearEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        EmojiFilter.addTo(this);
    }
}
