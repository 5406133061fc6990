/*
 * One name and value pair of strings; the empty constructor leaves both null for the setters to
 * fill.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

/**
 * 签名参数的键值对
 */
public class BasicNameValuePair implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * No equals or hashCode is defined, so two pairs with the same name and value are still
     * different objects in sets and maps.
     */
    private String value;

    public BasicNameValuePair() {
    }

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
