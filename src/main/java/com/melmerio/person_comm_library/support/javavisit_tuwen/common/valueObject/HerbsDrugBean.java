/*
 * Holds fifteen string values, each with a setter that stores the argument unchanged and a getter
 * that returns it. No field is validated, trimmed or parsed, so null and empty strings are kept as
 * given. The class is Serializable with a fixed serialVersionUID, so adding fields keeps older
 * serialized instances readable, with the new fields left null. Name-based mapping binds to the
 * accessor names exactly as written, so renaming a field or accessor changes the property that
 * mapping code sees.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class HerbsDrugBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String alias;
    private String chandi;
    private String code;
    private String gongneng;
    private String guijing;
    private String jinji;
    private String lading;
    private String name;
    private String part;
    /**
     * Kept as a plain String: nothing here checks that it is well formed or fetches it; under
     * JavaBeans naming getPicURL maps to the property picURL.
     */
    private String picURL;
    private String pinyin;
    /**
     * Free text: no fixed set of allowed values is enforced, so callers comparing it must handle
     * any string, including null.
     */
    private String type;
    private String xingwei;
    private String xingzhuang;
    private String yongfa;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setChandi(String chandi) {
        this.chandi = chandi;
    }

    public String getChandi() {
        return chandi;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setGongneng(String gongneng) {
        this.gongneng = gongneng;
    }

    public String getGongneng() {
        return gongneng;
    }

    public void setGuijing(String guijing) {
        this.guijing = guijing;
    }

    public String getGuijing() {
        return guijing;
    }

    public void setJinji(String jinji) {
        this.jinji = jinji;
    }

    public String getJinji() {
        return jinji;
    }

    public void setLading(String lading) {
        this.lading = lading;
    }

    public String getLading() {
        return lading;
    }

    /**
     * Setters are independent, so setting name does not touch pinyin or alias; keeping them
     * consistent is left to the caller.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getPart() {
        return part;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setXingwei(String xingwei) {
        this.xingwei = xingwei;
    }

    public String getXingwei() {
        return xingwei;
    }

    public void setXingzhuang(String xingzhuang) {
        this.xingzhuang = xingzhuang;
    }

    public String getXingzhuang() {
        return xingzhuang;
    }

    public void setYongfa(String yongfa) {
        this.yongfa = yongfa;
    }

    public String getYongfa() {
        return yongfa;
    }

}
