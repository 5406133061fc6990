/*
 * Holds one feature entry's label, icon resource id, target page class and status, all fixed at
 * construction. Only readCount can change afterwards, through setReadCount, and it stays 0 until
 * that is called.
 */
package com.igoodstore.quicklibrary.data.model;

/**
 * 功能入口：名称、本地图标、点击打开的页面、状态（1 需要登录）和未读数
 */
public class NameLocalPicItem {

    private String name;
    private int resIdm;
    private Class<?> cls;
    private int status;
    private int readCount;

    public NameLocalPicItem(String name, int resIdm, Class<?> cls, int status) {
        this.name = name;
        this.resIdm = resIdm;
        this.cls = cls;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getResIdm() {
        return resIdm;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getStatus() {
        return status;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
