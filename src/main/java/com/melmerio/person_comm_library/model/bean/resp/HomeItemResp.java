/*
 * Wraps one row of a multi-type home list: an integer type code plus an optional payload of any
 * type T. The MultiItemEntity interface lets a BaseRecyclerViewAdapterHelper multi-item adapter
 * ask each row for getItemType and pick the matching layout, so the constants here are the codes
 * such an adapter would register. getItemType passes through only the fifteen codes from 1 to 15
 * and turns every other value into HOME_EMPTY.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeItemResp<T> implements MultiItemEntity {

    /**
     * Fallback code that getItemType returns for any item_type outside 1 to 15, including 0 itself
     * and negative values.
     */
    public static final int HOME_EMPTY = 0;//空的item

    public static final int HOME_BINNER = 1;//轮播图
    public static final int HOME_NEWS = 2;//最新资讯
    public static final int HOME_FUNCTION =3;//首页功能
    public static final int HOME_TITLE = 4;//通用标题
    public static final int HOME_DEPT = 5;
    public static final int HOEM_SPECIAL = 6;
    public static final int HOEM_ZIXUN = 7;
    public static final int HOME_DOC_TEAM = 8;
    public static final int HOME_INQUIRY = 9;
    public static final int HOME_CHINESE_MEDICINE = 10;
    public static final int HOME_HOT_TALK = 11;
    public static final int HOME_PLASTIC = 12;
    public static final int HOME_MALL_GOODS = 13;
    public static final int HOME_PLASTIC_VIDEOS = 14;
    public static final int HOME_HEALTH_ECG = 15;


    T data;

    int item_type;

    public HomeItemResp(int item_type, T data) {
        this.item_type = item_type;
        this.data = data;
    }
    /**
     * Leaves data null until setData is called.
     */
    public HomeItemResp(int item_type) {
        this.item_type = item_type;
    }
    /**
     * Normalizes item_type: each code from 1 to 15 comes back unchanged, and anything else becomes
     * HOME_EMPTY. For example, item_type 9 returns HOME_INQUIRY (9), while 16 or -1 returns 0. A
     * new code therefore needs both a constant and a branch here, or it is reported as HOME_EMPTY.
     */
    @Override
    public int getItemType() {
        if (item_type == HOME_BINNER){
            return HOME_BINNER;
        }else if (item_type == HOME_NEWS){
            return HOME_NEWS;
        }else if (item_type == HOME_FUNCTION){
            return HOME_FUNCTION;
        }else if (item_type == HOME_TITLE){
            return HOME_TITLE;
        }else if (item_type == HOME_DEPT) {
            return HOME_DEPT;
        }else if (item_type == HOEM_SPECIAL) {//医学资讯 特殊病情
            return HOEM_SPECIAL;
        }else if (item_type == HOEM_ZIXUN) {//医学资讯 常见病症
            return HOEM_ZIXUN;
        }else if (item_type == HOME_DOC_TEAM) {//顶端明星团队
            return HOME_DOC_TEAM;
        }else if (item_type == HOME_INQUIRY) {// 咨询问答，
            return HOME_INQUIRY;
        }else if (item_type == HOME_CHINESE_MEDICINE) {// 中医，
            return HOME_CHINESE_MEDICINE;
        }else if (item_type == HOME_HOT_TALK) {// 热贴，
            return HOME_HOT_TALK;
        }else if (item_type == HOME_PLASTIC) {// 整型模块，
            return HOME_PLASTIC;
        } else if (item_type == HOME_MALL_GOODS) {// 商城商品，
            return HOME_MALL_GOODS;
        } else if (item_type == HOME_PLASTIC_VIDEOS) {// 整型视频，
            return HOME_PLASTIC_VIDEOS;
        } else if (item_type == HOME_HEALTH_ECG) {// 心电图档案，
            return HOME_HEALTH_ECG;
        } else {
            return HOME_EMPTY;
        }
    }

    /**
     * Returns the raw stored code without the normalization in getItemType, so for item_type 16
     * this gives 16 while getItemType gives 0.
     */
    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
