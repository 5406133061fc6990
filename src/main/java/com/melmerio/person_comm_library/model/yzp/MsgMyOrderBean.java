/*
 * Holds one order notification: a push order type, content text, a ctime, a goods image string and
 * an order link, all as strings with plain getters and setters. Nothing is parsed or checked here,
 * so the type is not limited to any set and ctime is never converted to a time.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class MsgMyOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String push_order_type;
    private String content;
    private String ctime;
    private String goods_image;
    private String order_link;

    public String getPush_order_type() {
        return push_order_type;
    }

    public void setPush_order_type(String push_order_type) {
        this.push_order_type = push_order_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getOrder_link() {
        return order_link;
    }

    public void setOrder_link(String order_link) {
        this.order_link = order_link;
    }
}
