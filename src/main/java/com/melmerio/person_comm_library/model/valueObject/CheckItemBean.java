/*
 * Mutable serializable item with a code, a name, three prices, two flags and a parent value, read
 * and written only through plain accessors.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 检验检查子实体bean
 */

public class CheckItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    /**
     * Prices are kept as Strings, so this class does no arithmetic or number parsing and accepts
     * any text, including null.
     */
    private String standardPrice;
    private String actualPrice;
    private String favouredPrice;
    /**
     * The getter isIsapply makes JavaBeans tools expose this property as isapply. Both flags
     * default to false.
     */
    private boolean isapply;
    private boolean lastNode;
    /**
     * Stored as a plain String, and this class does not resolve it to another item.
     */
    private String parent;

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

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getStandardPrice() {
        return this.standardPrice;
    }

    public void setIsapply(boolean isapply) {
        this.isapply = isapply;
    }

    public boolean isIsapply() {
        return this.isapply;
    }

    public void setLastNode(boolean lastNode) {
        this.lastNode = lastNode;
    }

    public boolean isLastNode() {
        return this.lastNode;
    }

}
