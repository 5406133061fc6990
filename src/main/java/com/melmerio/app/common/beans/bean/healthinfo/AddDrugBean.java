/*
 * Response extending BaseBean with the id of the newly added option; id reads 0 until set.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.BaseBean;

/**
 * 新增一条病史选项的结果（errcode 为字符串，"0" 表示成功）：id 为新选项的编号
 */
public class AddDrugBean extends BaseBean {

    private int id;

    public int getId() {
        return id;
    }
}
