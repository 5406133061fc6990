/*
 * Holds three integer counts from one response, for free consultations, mall orders and info
 * items, each with its own getter and setter.
 */
package com.melmerio.person_comm_library.model.bean.resp;

/**
 * 获取用户未读消息，获取首页待付款数等
 */
public class IndexUnReadResp {

    /**
     * free_consult_count : 7
     * mall_order_count : 9
     * info_count : 10
     */

    private int free_consult_count;
    /**
     * The counts are primitive ints, so any count that is never set stays 0 rather than null.
     */
    private int mall_order_count;
    private int info_count;

    public int getFree_consult_count() {
        return free_consult_count;
    }

    public void setFree_consult_count(int free_consult_count) {
        this.free_consult_count = free_consult_count;
    }

    public int getMall_order_count() {
        return mall_order_count;
    }

    public void setMall_order_count(int mall_order_count) {
        this.mall_order_count = mall_order_count;
    }

    public int getInfo_count() {
        return info_count;
    }

    public void setInfo_count(int info_count) {
        this.info_count = info_count;
    }
}
