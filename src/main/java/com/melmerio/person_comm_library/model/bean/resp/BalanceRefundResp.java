/*
 * Extends BaseHistoryMsgListResp and adds a data list of DataBean entries, each holding title,
 * content, ctime and three refund strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.melmerio.core.model.bean.BaseHistoryMsgListResp;
import java.io.Serializable;
import java.util.List;

public class BalanceRefundResp extends BaseHistoryMsgListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setData runs; getData returns the stored list itself.
     */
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
        private String ctime;
        /**
         * refund_price, refund_detail and refund_type have getters only, so they stay null unless
         * reflection or deserialization fills them. refund_price is text, so sums need parsing,
         * e.g. new BigDecimal("12.50").
         */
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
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
