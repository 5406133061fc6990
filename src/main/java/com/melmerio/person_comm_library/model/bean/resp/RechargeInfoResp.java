/*
 * Holds one recharge record as three Strings, miaoshu, paytime and reality_price, each null until
 * set. Unlike the neighbouring responses it is not Serializable.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class RechargeInfoResp {

    private String miaoshu;
    private String paytime;
    /**
     * reality_price is text, so it must be parsed before any arithmetic.
     */
    private String reality_price;

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getReality_price() {
        return reality_price;
    }

    public void setReality_price(String reality_price) {
        this.reality_price = reality_price;
    }
}
