/*
 * Holds one recommended doctor entry: display names, an images string, hospital and department
 * names, profession and expertise text, and two service options, each described by an enable flag
 * and a price. Every field is a String with a matching getter and setter, and no method reads or
 * combines any other field.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class RecommDoctorResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String member_name;
    /**
     * images is a single string, not a list.
     */
    private String images;
    private String hosname;
    private String deptname;
    private String profession;
    private String expert;
    /**
     * isrefer and video_enable are flag values kept as strings, so a check compares text rather
     * than reading a boolean, and calling a method on a null value throws NullPointerException.
     */
    private String isrefer;
    /**
     * refer_price and video_price are text, so any total must parse them first.
     */
    private String refer_price;
    private String video_enable;
    private String video_price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getHosname() {
        return hosname;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getIsrefer() {
        return isrefer;
    }

    public void setIsrefer(String isrefer) {
        this.isrefer = isrefer;
    }

    public String getRefer_price() {
        return refer_price;
    }

    public void setRefer_price(String refer_price) {
        this.refer_price = refer_price;
    }

    public String getVideo_enable() {
        return video_enable;
    }

    public void setVideo_enable(String video_enable) {
        this.video_enable = video_enable;
    }

    public String getVideo_price() {
        return video_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }
}
