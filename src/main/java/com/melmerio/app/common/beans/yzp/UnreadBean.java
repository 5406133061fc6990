/*
 * Models an unread-messages response: a list of HistoryMsgListBean entries plus an int
 * count_information, which reads 0 until set; the accessors only store and return fields.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

public class UnreadBean extends UserBaseBean {

    private List<HistoryMsgListBean> data;
    private int count_information;

    public List<HistoryMsgListBean> getData() {
        return data;
    }

    public void setData(List<HistoryMsgListBean> data) {
        this.data = data;
    }

    public int getCount_information() {
        return count_information;
    }

    public void setCount_information(int count_information) {
        this.count_information = count_information;
    }
}
