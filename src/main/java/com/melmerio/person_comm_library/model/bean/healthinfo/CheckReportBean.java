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

        public static class CheckReport implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
