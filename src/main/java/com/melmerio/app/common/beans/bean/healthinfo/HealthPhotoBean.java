/*
 * Holds one page of photo entries under an error code and an error message. The data page holds a
 * total, a size, a domain and a list of entries. It is a plain mutable holder with no logic; each
 * setter stores what it is given and each getter returns it. Nothing is set by default, so readers
 * going through getData and then getList must check for null at each step.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import java.util.List;

public class HealthPhotoBean {
    private int errcode;
    private String errmsg;
    private DataEntity data;

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataEntity {
        /**
         * As in the other pages, total is a String and size an int, with no check that either
         * matches the list length.
         */
        private String total;
        private int size;
        /**
         * Held once per page, not per entry; no code here joins it with an entry's image value.
         */
        private String domain;
        private List<PhotoBean> list;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setList(List<PhotoBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public String getDomain() {
            return domain;
        }

        /**
         * Returns the stored list reference, not a copy, or null if setList was never called.
         */
        public List<PhotoBean> getList() {
            return list;
        }

        /**
         * Static nested type, built without any outer HealthPhotoBean instance.
         */
        public static class PhotoBean {
            private String image;
            private String info_type;
            /**
             * The is_ flags are Strings, not booleans; no code here maps them to true or false, so
             * readers must compare the text themselves.
             */
            private String is_view;
            private String mark_content;
            private String description;
            private String ctime;
            private String id;
            private String report_type;
            private String is_mark;
            private String is_red;

            /**
             * Like the other fields, is_red starts null, and this getter returns null until
             * setIs_red has been called.
             */
            public String getIs_red() {
                return is_red;
            }

            public void setIs_red(String is_red) {
                this.is_red = is_red;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setInfo_type(String info_type) {
                this.info_type = info_type;
            }

            public void setIs_view(String is_view) {
                this.is_view = is_view;
            }

            public void setMark_content(String mark_content) {
                this.mark_content = mark_content;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setReport_type(String report_type) {
                this.report_type = report_type;
            }

            public void setIs_mark(String is_mark) {
                this.is_mark = is_mark;
            }

            public String getImage() {
                return image;
            }

            public String getInfo_type() {
                return info_type;
            }

            public String getIs_view() {
                return is_view;
            }

            public String getMark_content() {
                return mark_content;
            }

            public String getDescription() {
                return description;
            }

            public String getCtime() {
                return ctime;
            }

            public String getId() {
                return id;
            }

            public String getReport_type() {
                return report_type;
            }

            public String getIs_mark() {
                return is_mark;
            }
        }
    }
}
