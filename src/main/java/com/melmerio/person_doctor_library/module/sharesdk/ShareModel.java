/*
 * Holds the four strings that a share uses, all null until set and stored without checks.
 * ShareAlertDialog puts the title, text, URL and image URL into the share params, and uses the URL
 * alone for the copy entry.
 */
package com.melmerio.person_doctor_library.module.sharesdk;

/**
 * 一次分享的内容：标题、文字、链接、图片地址
 */
public class ShareModel {
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
