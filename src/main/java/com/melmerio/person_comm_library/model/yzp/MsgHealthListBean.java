/*
 * Models one health message row for a multi-type list adapter: it implements MultiItemEntity and
 * holds a ctime string and a ContentBean. ContentBean carries a sysType string, a long ptime and a
 * list of DataBean entries. Each DataBean has an int type, text, link, title, url, image, a
 * target_mhi string and an optional WjBean with its own title, image and link. Several fields
 * (sysType, ptime, link_url, info_title, target_mhi, wj) have no setter, so they keep their
 * defaults unless filled reflectively, as deserialization does.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class MsgHealthListBean implements MultiItemEntity, Serializable {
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

    @Override
    public int getItemType() {
        // Every instance reports item type 0, so an adapter that picks layouts by getItemType
        // shows all rows with one view type whatever the content.
        return 0;
    }

    public static class ContentBean implements Serializable {
        private String sysType;
        /**
         * A long that defaults to 0 when absent; the ctime string above is separate and is not
         * derived from it.
         */
        private long ptime;
        private List<DataBean> data;

        public String getSysType() {
            return sysType;
        }

        public long getPtime() {
            return ptime;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            /**
             * Defaults to 0. No mapping from type to the other fields is made here, so any of them
             * may be null for a given type.
             */
            private int type;
            private String content;
            private String link_url;
            private String info_title;
            private String url;
            private String image;
            private String target_mhi;
            private WjBean wj;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getInfo_title() {
                return info_title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTarget_mhi() {
                return target_mhi;
            }

            public WjBean getWj() {
                return wj;
            }

            public static class WjBean implements Serializable {
                private String title;
                private String image;
                private String link;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
        }
    }
}
