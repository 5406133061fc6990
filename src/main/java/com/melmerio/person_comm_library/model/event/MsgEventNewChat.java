/*
 * Carries one HistoryMsgListResp reference that is null until set. The reference can be reached
 * through the public field as well as its getter and setter.
 */
package com.melmerio.person_comm_library.model.event;

import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;

public class MsgEventNewChat {

    public HistoryMsgListResp getHistoryMsgListResp() {
        return historyMsgListResp;
    }

    public void setHistoryMsgListResp(HistoryMsgListResp historyMsgListResp) {
        this.historyMsgListResp = historyMsgListResp;
    }

    public HistoryMsgListResp historyMsgListResp;
}
