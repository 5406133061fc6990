/*
 * A serializable record describing a chargeable check item with its pricing and classification,
 * filled and read through plain setters and getters. Its beans field holds an array of the same
 * type, so items can nest into a tree of any depth.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class CheckItemInfoBean implements Serializable {
    /**
     * Changing this ID stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The three prices are independent doubles: nothing derives one from another, and each reads
     * 0.0 when unset.
     */
    private double actualPrice;//实际价格

    private String code;//收费编号

    private double favouredPrice;//优惠价格

    private int isApply;//是否是申请单

    private String name;//项目名

    private String parent;//数据所属类型

    private String serial;//流水号

    private double standardPrice;//标准价格

    private String type;//类型

    /**
     * Child items of the same type. The reference is kept as given and may be null, so a recursive
     * walk must check for null before it descends.
     */
    private CheckItemInfoBean[] beans;

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getActualPrice() {
        return this.actualPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setFavouredPrice(double favouredPrice) {
        this.favouredPrice = favouredPrice;
    }

    public double getFavouredPrice() {
        return this.favouredPrice;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public int getIsApply() {
        return this.isApply;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent() {
        return this.parent;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setStandardPrice(double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public double getStandardPrice() {
        return this.standardPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }


    public void setBeans(CheckItemInfoBean[] beans) {
        this.beans = beans;
    }

    public CheckItemInfoBean[] getBeans() {
        return this.beans;
    }
}
