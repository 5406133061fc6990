/*
 * Mutable serializable record of one item with a code, a name, prices, a serial, a type and an
 * apply flag. It can hold child records of the same type in its list array, so instances can nest
 * to any depth. The accessors only store and return values, and this class offers no traversal.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 检查单项目记录
 */
public class CheckItemRecordBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private String standardPrice;
    private String actualPrice;
    private String favouredPrice;
    private String parent;
    private String serial;
    private String type;
    private boolean isapply;
    /**
     * Null when no children have been set. Code that walks the nesting must stop on null as well
     * as on an empty array.
     */
    private CheckItemRecordBean list[];

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getActualPrice() {
        return this.actualPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setFavouredPrice(String favouredPrice) {
        this.favouredPrice = favouredPrice;
    }

    public String getFavouredPrice() {
        return this.favouredPrice;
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

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getStandardPrice() {
        return this.standardPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setIsapply(boolean isapply) {
        this.isapply = isapply;
    }

    /**
     * Defaults to false until setIsapply is called.
     */
    public boolean isIsapply() {
        return this.isapply;
    }

    /**
     * Sets the value of list
     *
     * @param list the new value of list
     */
    public void setList(CheckItemRecordBean[] list) {
        // Keeps the caller's array reference, so later changes to that array reach this record.
        this.list = list;
    }

    public CheckItemRecordBean[] getList() {
        return list;
    }
}
