/*
 * Carries a list of chat history messages, each a HistoryMsg that extends
 * HistoryMsgListBean.HistoryMsg with eight more String fields such as a user name, chat type,
 * sound file and recipe code. The bean holds no logic: data goes in through setData and comes back
 * unchanged through getData.
 */
package com.melmerio.person_comm_library.model.bean;

import com.melmerio.core.model.bean.BaseHistoryMsgListResp;
import java.io.Serializable;
import java.util.List;

/**
 * 问诊聊天推送消息
 */
public class HistoryMsgListResp extends BaseHistoryMsgListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Typed to the nested HistoryMsg below rather than the parent bean's type, so callers get the
     * extra fields without casting; it stays null until setData is called.
     */
    private List<HistoryMsg> data;

    public List<HistoryMsg> getData() {
        return data;
    }

    public void setData(List<HistoryMsg> data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, so Java serialization computes one from the class shape, and
     * any field change here breaks reading previously serialized instances.
     */
    public static class HistoryMsg extends HistoryMsgListBean.HistoryMsg implements Serializable {
        private String username;
        private String state;
        private String chats_type;
        private String apply_time;
        private String soundfile;
        /**
         * Kept as text even though it reads as a length; callers must parse it and handle null or
         * non-numeric values themselves.
         */
        private String soundlength;
        private String recipe_code;
        private String goods_detail_url;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getSoundfile() {
            return soundfile;
        }

        public void setSoundfile(String soundfile) {
            this.soundfile = soundfile;
        }

        public String getSoundlength() {
            return soundlength;
        }

        public void setSoundlength(String soundlength) {
            this.soundlength = soundlength;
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
