package com.igoodstore.quicklibrary.comm.view.ninegrid;

import java.io.Serializable;

/**
 * 九宫格/预览的一张图片：大图地址
 */
public class ImageInfo implements Serializable {

    private String bigImageUrl;

    public ImageInfo() {
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
