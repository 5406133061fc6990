/*
 * Carries the examination list as an array of SaveExaminationBean; setBeans keeps the array
 * reference as passed, so later edits to it are seen through getBeans, which returns null before
 * any set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveExaminationBean;

/**
 * 获取检验检测列表请求返回类
 */

public class GetExaminationListResponse extends ControllerResponse {

    /**
     * @param beans 返回值
     */
    private SaveExaminationBean[] beans;

    public void setBeans(SaveExaminationBean[] beans) {
        this.beans = beans;
    }

    public SaveExaminationBean[] getBeans() {
        return beans;
    }
}
