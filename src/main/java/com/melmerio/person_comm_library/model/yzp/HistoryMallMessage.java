/*
 * History message response whose data is a list of order-push messages, each with a push type,
 * tuid, content, a creation time, an order code, and links to the goods, its image and the order.
 * It extends BaseHistoryMsgListResp and adds only this list. The entry class is a non-static inner
 * class, so each entry needs and keeps an enclosing HistoryMallMessage.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.BaseHistoryMsgListResp;

import java.util.List;

public class HistoryMallMessage extends BaseHistoryMsgListResp {

    /**
     * Null until set; stored and returned without copying.
     */
    private List<HistoryMallMessageBean> data;

    public List<HistoryMallMessageBean> getData() {
        return data;
    }

    public void setData(List<HistoryMallMessageBean> data) {
        this.data = data;
    }

    public class HistoryMallMessageBean {

        private String push_order_type;
        private String tuid;
        private String content;
        /**
         * ctime is an int while every other field is a String, so an unset ctime reads as 0.
         */
        private int ctime;
        private String order_code;
        private String goods_link;
        private String goods_image;
        private String order_link;

        public String getOrder_link() {
            return order_link;
        }

        public void setOrder_link(String order_link) {
            this.order_link = order_link;
        }

        public void setPush_order_type(String push_order_type) {
            this.push_order_type = push_order_type;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setGoods_link(String goods_link) {
            this.goods_link = goods_link;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getPush_order_type() {
            return push_order_type;
        }

        public String getTuid() {
            return tuid;
        }

        public String getContent() {
            return content;
        }

        public int getCtime() {
            return ctime;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getGoods_link() {
            return goods_link;
        }

        public String getGoods_image() {
            return goods_image;
        }

        /**
         * Lists every field in declaration order, ending with order_link; string values are
         * wrapped in single quotes, so a null shows as 'null', while ctime appears unquoted, for
         * example ctime=0.
         */
        @Override
        public String toString() {
            return "HistoryMallMessageBean{" +
                    "push_order_type='" + push_order_type + '\'' +
                    ", tuid='" + tuid + '\'' +
                    ", content='" + content + '\'' +
                    ", ctime=" + ctime +
                    ", order_code='" + order_code + '\'' +
                    ", goods_link='" + goods_link + '\'' +
                    ", goods_image='" + goods_image + '\'' +
                    ", order_link='" + order_link + '\'' +
                    '}';
        }
    }
}
