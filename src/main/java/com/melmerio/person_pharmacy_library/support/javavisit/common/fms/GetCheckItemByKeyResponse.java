/*
 * Returns the check item beans found by a keyword search as a single array field; the setter keeps
 * the array reference as given and the getter hands that same array back, or null when unset.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckItemInfoBean;

/**
 * 获取检验检查项目通过关键字请求返回类
 */

public class GetCheckItemByKeyResponse extends ControllerResponse {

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
