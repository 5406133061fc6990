/*
 * Nests report data two levels deep: the outer bean holds a DataBean, which holds a list of
 * CheckReport entries with title, content, cover image, detail link and creation time. Reading a
 * report takes getData().getList(), and either step can return null, so callers must check both.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class CheckReportBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<CheckReport> list;

        public List<CheckReport> getList() {
            return list;
        }

        public void setList(List<CheckReport> list) {
            this.list = list;
        }

        /**
         * Only ctime has a setter; the other four fields stay null unless filled by
         * deserialization or reflection.
         */
        public static class CheckReport implements Serializable {
            private String report_title;
            private String report_content;
            private String cover_img;
            private String detail_link;
            private String ctime;

            public String getReport_title() {
                return report_title;
            }

            public String getReport_content() {
                return report_content;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getDetail_link() {
                return detail_link;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }
    }
}
