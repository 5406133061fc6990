/*
 * Holds a domain string and a list of PhotoBean rows. Each PhotoBean is a flat record of eight
 * text fields, each with a getter and setter. HealthPhotoBean.DataEntity uses this same nested
 * type for its list.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class HealthPhotoResp implements Serializable {
    /**
     * Fixed stream ID: Java serialization accepts stored instances only while this stays 1L, and
     * changing it makes reading older streams throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String domain;
    /**
     * Null until setList runs, and the getter returns the stored reference itself, so adding to
     * the returned list changes this object.
     */
    private List<PhotoBean> list;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<PhotoBean> getList() {
        return list;
    }

    public void setList(List<PhotoBean> list) {
        this.list = list;
    }

    public static class PhotoBean implements Serializable {
        private String id;
        private String image;
        private String info_type;
        private String description;
        private String mark_content;
        private String report_type;
        private String ctime;
        /**
         * Kept as text like every other field here, so any flag or time check must parse or
         * compare the string itself; nothing sets a default, so it is null until assigned.
         */
        private String is_red;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInfo_type() {
            return info_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMark_content() {
            return mark_content;
        }

        public void setMark_content(String mark_content) {
            this.mark_content = mark_content;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getIs_red() {
            return is_red;
        }

        public void setIs_red(String is_red) {
            this.is_red = is_red;
        }
    }
}
