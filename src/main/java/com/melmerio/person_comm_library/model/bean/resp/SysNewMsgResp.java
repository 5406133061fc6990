/*
 * Represents one system message in a list that shows several item layouts: a ctime string plus a
 * content wrapper holding a list of DataBean entries, each with a title, a content string and
 * three refund strings. getItemType reads only the first entry to choose the layout.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Implements MultiItemEntity so the imported adapter library can ask getItemType for each row's
 * view type.
 */
public class SysNewMsgResp implements MultiItemEntity, Serializable {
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

    /** 1 for a refund notice (it carries a refund amount, shown in the refund layout), else 0. */
    @Override
    public int getItemType() {
        // Each check guards the next, so a null content, a null list, an empty list or a null
        // first entry yields 0 instead of throwing. Only index 0 is read: data
        // [{refund_price=null}, {refund_price="5"}] gives 0, while [{refund_price="5"}] gives 1.
        return content != null && content.getData() != null && !content.getData().isEmpty()
                && content.getData().get(0) != null && content.getData().get(0).getRefund_price() != null ? 1 : 0;
    }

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
            private String refund_price;
            private String refund_detail;
            private String refund_type;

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

            public String getRefund_price() {
                return refund_price;
            }

            public String getRefund_detail() {
                return refund_detail;
            }

            public String getRefund_type() {
                return refund_type;
            }
        }
    }
}
