/*
 * Carries the check item list as an array of CheckItemInfoBean, the same shape as the keyword
 * search reply; setBeans keeps the caller's array and getBeans returns it, or null until set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckItemInfoBean;

/**
 * 获取检验检查项目请求返回类
 */

public class GetCheckItemResponse extends ControllerResponse {

    /**
     * @param beans 查询成功
     */
    private CheckItemInfoBean[] beans;

    public void setBeans(CheckItemInfoBean[] beans) {
        this.beans = beans;
    }

    public CheckItemInfoBean[] getBeans() {
        return beans;
    }

}
