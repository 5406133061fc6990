/*
 * Carries two detail URL strings, one with an app_ prefix and one without, each stored and
 * returned unchanged with no validation. Nothing links the two, so either can be null while the
 * other is set.
 */
package com.melmerio.person_comm_library.model.bean;

public class VideoQxOrderResp {
    private String app_goods_detail_url;
    private String goods_detail_url;

    public String getApp_goods_detail_url() {
        return app_goods_detail_url;
    }

    public void setApp_goods_detail_url(String app_goods_detail_url) {
        this.app_goods_detail_url = app_goods_detail_url;
    }

    public String getGoods_detail_url() {
        return goods_detail_url;
    }

    public void setGoods_detail_url(String goods_detail_url) {
        this.goods_detail_url = goods_detail_url;
    }
}
