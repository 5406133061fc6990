/*
 * Holds one goods entry that is shown as an image, a name, a price and a goods URL, all plain
 * strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HomeGoodsResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String img;
    private String name;
    /**
     * sell_price and goods_url have getters only, so instances built by hand leave them null.
     */
    private String sell_price;
    private String goods_url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getGoods_url() {
        return goods_url;
    }
}
