/*
 * Models a node holding code, name, price, serial and type strings, an apply flag, and an array of
 * further nodes of the same type, so records nest into a tree of any depth. Accessors store and
 * return values unchanged, arrays included by reference.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class CheckItemRecordBean implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String actualPrice;
    private String code;
    private String favouredPrice;
    private String name;
    /**
     * A plain string, not a link to the enclosing record; nothing here keeps it equal to the code
     * of the node whose list holds this one.
     */
    private String parent;
    private String serial;
    private String standardPrice;
    private String type;
    private boolean isapply;
    /**
     * Null until set; code that walks the tree must stop at null or empty lists, and its recursion
     * depth grows with the nesting.
     */
    private CheckItemRecordBean[] list;

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setFavouredPrice(String favouredPrice) {
        this.favouredPrice = favouredPrice;
    }

    public String getFavouredPrice() {
        return favouredPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent() {
        return parent;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return serial;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIsapply(boolean isapply) {
        this.isapply = isapply;
    }

    public boolean isIsapply() {
        return isapply;
    }

    public void setList(CheckItemRecordBean[] list) {
        this.list = list;
    }

    public CheckItemRecordBean[] getList() {
        return list;
    }
}
