/*
 * Holds one emoji as an unchanging pair: its bracketed text form and the int drawable resource id
 * that EmojiUtil and FaceFragment display.
 */
package com.melmerio.core.support.emoji;

import java.io.Serializable;

/**
 * 一个表情: 文字形式(如"[微笑]")和图片资源
 */
public class Emoji implements Serializable {
    private String content;
    private int imageUri;

    public Emoji(int imageUri, String content) {
        this.imageUri = imageUri;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getImageUri() {
        return imageUri;
    }
}
