package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 微信支付下单：data 为预支付 id
 */
public class WechatPayBean extends UserBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
