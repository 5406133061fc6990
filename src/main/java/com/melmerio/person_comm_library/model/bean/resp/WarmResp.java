/*
 * Wraps a content bean and a ctime string, plus a Bundle and a Class that travel with the object.
 * The content bean holds a sysType string and a list of data beans, each made of five strings. The
 * two nested beans declare no serialVersionUID, so the runtime derives one from each class's
 * shape, and any field change alters it.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class WarmResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private ContentBean content;
    private String ctime;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Marked transient, so Java serialization skips it, and a deserialized copy has this field
     * null even if it was set before.
     */
    private transient android.os.Bundle bundle;
    /**
     * Raw Class type and not transient, so it is written out with the object when serialized.
     */
    private Class cls;

    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }


    public android.os.Bundle getBundle() {
        return bundle;
    }

    public void setBundle(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public static class ContentBean implements Serializable {
        private String sysType;
        private List<DataBean> data;

        public String getSysType() {
            return sysType;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean; it
         * is null until setData runs.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String type;
            private String content;
            private String apply_id;
            private String goods_detail_url;
            private String category;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getApply_id() {
                return apply_id;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            public String getGoods_detail_url() {
                return goods_detail_url;
            }

            public void setGoods_detail_url(String goods_detail_url) {
                this.goods_detail_url = goods_detail_url;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }
        }
    }
}
