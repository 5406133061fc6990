/*
 * Extends BaseHistoryMsgListResp with a list of rows, each a DataBean of thirteen strings such as
 * uid, tuid, apply_id, recipe_code and goods_detail_url. Every row field except topic_content has
 * a setter; topic_content has only a getter, so hand-built rows leave it null.
 */
package com.melmerio.person_comm_library.model.event;

import com.melmerio.core.model.bean.BaseHistoryMsgListResp;
import java.io.Serializable;
import java.util.List;

public class RecipeNewResp extends BaseHistoryMsgListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Declared here on the subclass; it starts null until setData runs.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so a caller's additions or removals change this
     * response; check for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type with no serialVersionUID of its own, so the runtime derives one from
     * its fields, and any field change alters it.
     */
    public static class DataBean implements Serializable {
        private String uid;
        private String tuid;
        private String apply_id;
        private String topic_id;
        private String topic_content;
        private String content;
        private String ctime;
        private String msgtype;
        private String state;
        private String chats_type;
        /**
         * msgtype and type are plain strings kept side by side; nothing here ties one value to the
         * other.
         */
        private String type;
        private String recipe_code;
        private String goods_detail_url;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTuid() {
            return tuid;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_content() {
            return topic_content;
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

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getChats_type() {
            return chats_type;
        }

        public void setChats_type(String chats_type) {
            this.chats_type = chats_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRecipe_code() {
            return recipe_code;
        }

        public void setRecipe_code(String recipe_code) {
            this.recipe_code = recipe_code;
        }

        public String getGoods_detail_url() {
            return goods_detail_url;
        }

        public void setGoods_detail_url(String goods_detail_url) {
            this.goods_detail_url = goods_detail_url;
        }
    }
}
