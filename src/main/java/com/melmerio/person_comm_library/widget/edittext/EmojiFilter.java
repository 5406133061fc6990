/*
 * An input filter that removes emoji code points from each inserted text and shows a short toast
 * when it removed any. addTo attaches it to an EditText after the filters it already has.
 */
package com.melmerio.person_comm_library.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 去掉表情字符的输入过滤器(输入或粘贴的表情字符被去掉并提示),没有表情时原样接受(保留span)
 */
public class EmojiFilter implements InputFilter {
    private Context context;

    public EmojiFilter(Context context) {
        this.context = context;
    }

    /**
     * 在已有的过滤器(如xml里的maxLength)之后加上表情过滤
     */
    public static void addTo(EditText editText) {
        // The existing filters are kept rather than replaced, so a maxLength set in XML still
        // applies and runs first.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter(editText.getContext());
        editText.setFilters(filters);
    }

    /**
     * 是否为表情字符(补充平面字符、杂项符号与装饰符号、变体选择符等)
     */
    public static boolean isEmojiCharacter(int codePoint) {
        // Every code point above 0xFFFF counts, whatever its script. So do the listed BMP symbol
        // blocks, the variation selectors, the zero-width joiner and the keycap mark.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        SpannableStringBuilder kept = null;
        int i = start;
        // The loop steps by whole code points, so a surrogate pair is tested as one character. The
        // builder is created only at the first emoji, seeded with the text before it, so a, an
        // emoji, then b becomes ab.
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int next = i + Character.charCount(codePoint);
            if (isEmojiCharacter(codePoint)) {
                if (kept == null) {
                    kept = new SpannableStringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source.subSequence(i, next));
            }
            i = next;
        }
        if (kept == null) {
            // Returning null tells the EditText to accept the source unchanged, spans included.
            return null;
        }
        Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
        return kept;
    }
}
