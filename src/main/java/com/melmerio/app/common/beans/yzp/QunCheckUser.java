package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 检查用户是否仍在群里：flag 为 1 表示在群里
 */
public class QunCheckUser extends UserBaseBean {

    private int flag;

    public int getFlag() {
        return flag;
    }
}
