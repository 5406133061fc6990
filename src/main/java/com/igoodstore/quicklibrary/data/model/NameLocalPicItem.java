package com.igoodstore.quicklibrary.data.model;

/**
 * 功能入口：名称、本地图标、点击打开的页面和类型
 */
public class NameLocalPicItem {

    private String name;
    private int resIdm;
    private Class<?> cls;
    private int type;

    public NameLocalPicItem(String name, int resIdm, Class<?> cls, int type) {
        this.name = name;
        this.resIdm = resIdm;
        this.cls = cls;
        this.type = type;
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

    public int getType() {
        return type;
    }
}
