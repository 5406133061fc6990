/*
 * Adds no fields; it only gives the library bean a serialVersionUID in this package.
 */
package com.melmerio.core.model.bean;

import java.io.Serializable;

/**
 * 推送解析出的消息列表，字段见 person_comm_library.model.bean.HistoryMsgListBean
 */
public class HistoryMsgListBean extends com.melmerio.person_comm_library.model.bean.HistoryMsgListBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
