/*
 * Wraps a list of health items in two levels: the outer object holds a content wrapper and a ctime
 * string, the wrapper holds the list, and each list element carries title, content, type and
 * link_url strings. Reaching one item means going from content to data to an index, and any of
 * those steps can be null.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class HealthZsResp implements Serializable {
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
     * The nested beans are Serializable without their own serialVersionUID, so the runtime derives
     * one from their shape, and changing their fields changes that value.
     */
    public static class ContentBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String title;
            private String content;
            private String type;
            /**
             * link_url has only a getter, so an item built by hand keeps it null.
             */
            private String link_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }
}
