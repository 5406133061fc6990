/*
 * Response carrying a list of Doctors in data plus an int current_login flag, which reads 0 when
 * the field was never set.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 医生列表；current_login 为 1 表示服务器认为当前请求已登录，0 表示未登录
 */
public class DoctorsRoot extends UserBaseBean {

    private int current_login;
    private List<Doctors> data;

    public int getCurrent_login() {
        return current_login;
    }

    public List<Doctors> getData() {
        return data;
    }
}
