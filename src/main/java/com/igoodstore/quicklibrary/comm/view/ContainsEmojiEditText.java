/*
 * Blocks emoji in an EditText by adding an InputFilter after the filters the view already has, so
 * limits such as a maximum length keep working. Every constructor installs it. The filter rewrites
 * each inserted text, keeping only the characters that isEmojiCharacter does not flag.
 */
package com.igoodstore.quicklibrary.comm.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 不能输入表情符号的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        // The old array is copied into one with an extra slot because setFilters replaces the
        // whole list; without the copy, earlier filters would be lost.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The builder is created only at the first rejected character, seeded with the
                // text before it. Pasting a, an emoji, then c yields ac.
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmojiCharacter(c)) {
                        if (sb == null) {
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(c);
                    }
                }
                // Returning null tells Android to accept the source unchanged, which is the case
                // whenever nothing was rejected.
                return sb == null ? null : sb.toString();
            }
        };
        setFilters(filters);
    }

    /**
     * 表情（代理对、杂项符号等）
     */
    private static boolean isEmojiCharacter(char c) {
        // Each UTF-16 surrogate half matches, so any character outside the Basic Multilingual
        // Plane is removed, not only emoji.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0xFE0F;
    }
}
