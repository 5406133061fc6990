package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 优惠券校验：fee 为可抵扣的金额（元）
 */
public class YouhuiquanBean extends UserBaseBean {

    private int fee;

    public int getFee() {
        return fee;
    }
}
