/*
 * One selectable top-up amount: the price text, whether it is preselected, an is_other flag and
 * its position, all set together by the four-argument constructor.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

/**
 * 充值金额选项
 */
public class ChargePriceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The price stays a string, so parse it before doing arithmetic.
     */
    private String price;
    /**
     * Its boolean getter is named isIs_default after the field.
     */
    private boolean is_default;
    private boolean is_other;
    /**
     * The position is stored as given; nothing here checks it against a list.
     */
    private int position;

    public ChargePriceBean() {
    }

    public ChargePriceBean(String price, boolean is_default, boolean is_other, int position) {
        this.price = price;
        this.is_default = is_default;
        this.is_other = is_other;
        this.position = position;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
