/*
 * Describes one item as flat strings for code, name, parent and three prices, plus two flags, with
 * no nested children; each accessor stores or returns its value unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class CheckItemBean implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Prices are kept as strings, so any sum or comparison needs parsing first, and a null or
     * non-numeric value surfaces only at that parse, not when it is set here.
     */
    private String actualPrice;
    private String code;
    private String favouredPrice;
    private String name;
    private String parent;
    private String standardPrice;
    /**
     * Bean introspection pairs isIsapply with setIsapply and names the property isapply; lastNode
     * pairs the same way through isLastNode and setLastNode.
     */
    private boolean isapply;
    private boolean lastNode;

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

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setIsapply(boolean isapply) {
        this.isapply = isapply;
    }

    public boolean isIsapply() {
        return isapply;
    }

    public void setLastNode(boolean lastNode) {
        this.lastNode = lastNode;
    }

    public boolean isLastNode() {
        return lastNode;
    }
}
