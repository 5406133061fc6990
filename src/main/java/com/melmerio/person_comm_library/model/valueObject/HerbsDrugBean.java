/*
 * Keeps one herb record as fifteen String properties behind a no-argument constructor and get/set
 * pairs, serializable for transfer or storage. Each setter stores its argument and each getter
 * returns it, with no validation, trimming or rules between fields, so the bean is a plain carrier
 * whose content depends entirely on whoever fills it.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/********************
 * 中草药
 */
public class HerbsDrugBean implements Serializable {

    /**
     * Serialization version id; leave it unchanged unless old serialized instances should be
     * rejected on reading.
     */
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
     * picURL is only a String; nothing here checks that it is well formed or loads what it points
     * to.
     */
    private String picURL;
    private String pinyin;
    /**
     * type is free text with no fixed set of values enforced here, so comparisons must match the
     * exact string.
     */
    private String type;
    private String xingwei;
    private String xingzhuang;
    private String yongfa;

    /**
     * Leaves every field null; callers fill what they have, so consumers should treat a null from
     * any getter as absent data.
     */
    public HerbsDrugBean() {
    }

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
