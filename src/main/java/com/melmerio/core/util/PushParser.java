/*
 * Deserializes a pushed JSON message into HistoryMsgListBean using a new Gson instance; null input
 * yields null.
 */
package com.melmerio.core.util;

import com.google.gson.Gson;
import com.melmerio.core.model.bean.HistoryMsgListBean;

/**
 * 推送消息解析
 */
public class PushParser {

    /**
     * 推送到达的消息（JSON）解析为 HistoryMsgListBean
     */
    public static HistoryMsgListBean ArrivedMsgParser(String jsonStr) {
        return new Gson().fromJson(jsonStr, HistoryMsgListBean.class);
    }
}
