/*
 * Maps bracketed emoji names to drawables through two parallel arrays matched by index.
 * handlerEmojiText finds each bracketed token with a regex, looks it up in the name array and
 * covers it with an image span. getEmojiList turns the same pairs into Emoji objects for the
 * picker grid.
 */
package com.melmerio.core.support.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.melmerio.person_comm_library.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: 文字形式"[名称]"与图片一一对应;handlerEmojiText把文字里的表情显示成图片
 */
public class EmojiUtil {
    /**
     * Matches one '[' followed by one or more non-bracket characters and a ']', so in "[[微笑]" only
     * "[微笑]" matches, and "[]" never matches.
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Entry i here must line up with entry i in EmojiResArray; both arrays hold 20 entries.
     */
    public static final String[] EmojiTextArray = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡]", "[大哭]",
            "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]"};

    public static final int[] EmojiResArray = {
            R.drawable.emoji_00, R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03, R.drawable.emoji_04,
            R.drawable.emoji_05, R.drawable.emoji_06, R.drawable.emoji_07, R.drawable.emoji_08, R.drawable.emoji_09,
            R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14,
            R.drawable.emoji_15, R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19};

    /**
     * 全部表情
     */
    public static List<Emoji> getEmojiList() {
        List<Emoji> list = new ArrayList<Emoji>();
        // Loops over the length of the text array, so the resource array must be at least as long.
        for (int i = 0; i < EmojiTextArray.length; i++) {
            list.add(new Emoji(EmojiResArray[i], EmojiTextArray[i]));
        }
        return list;
    }

    /**
     * Linear search that returns the index of an exact name, or -1 when a bracketed token is not a
     * known emoji.
     */
    private static int indexOf(String emojiText) {
        for (int i = 0; i < EmojiTextArray.length; i++) {
            if (EmojiTextArray[i].equals(emojiText)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 把content显示到tv上,其中的"[名称]"换成对应的表情图片(与文字等高)
     */
    public static void handlerEmojiText(TextView tv, String content, Context context) throws IOException {
        // Null content clears the view rather than building a span over null.
        if (content == null) {
            tv.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(content);
        // Each image is a square 1.3 times the font size in pixels; for example, 40px text gives
        // 52px images.
        int size = (int) (tv.getTextSize() * 1.3f);
        Matcher matcher = EMOJI_PATTERN.matcher(content);
        while (matcher.find()) {
            int index = indexOf(matcher.group());
            // Unknown bracketed words such as "[abc]" stay as plain text.
            if (index < 0) {
                continue;
            }
            // Each match loads its own drawable, so every occurrence gets its own bounds.
            Drawable drawable = context.getResources().getDrawable(EmojiResArray[index]);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }
}
