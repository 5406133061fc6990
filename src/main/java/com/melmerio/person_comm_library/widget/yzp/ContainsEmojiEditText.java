/*
 * A text field that attaches EmojiFilter in both constructors, so the filter applies whether the
 * field is made in code or inflated from XML.
 */
package com.melmerio.person_comm_library.widget.yzp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.melmerio.person_comm_library.widget.edittext.EmojiFilter;

/**
 * 不接受系统表情字符的输入框
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        EmojiFilter.addTo(this);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        EmojiFilter.addTo(this);
    }
}
