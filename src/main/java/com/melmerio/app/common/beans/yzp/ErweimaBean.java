/*
 * Response with one url field, read through getUrl.
 */
package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 邀请二维码：url 为邀请链接
 */
public class ErweimaBean extends UserBaseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
