/*
 * Returns the hardware details for the pharmacy side: a hardware name and an int flag telling
 * whether a stethoscope is present.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 获取硬件信息请求返回类
 */

public class GetInitDataByPharmacyResponse extends ControllerResponse {

    /**
     * @param hardwareName 硬件名称
     * @param hasStethoscope   是否有听诊器
     */
    private String hardwareName;
    /**
     * Held as an int rather than a boolean, so it reads 0 when never set and its values are not
     * interpreted in this class.
     */
    private int hasStethoscope;

    public void setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public void setHasStethoscope(int hasStethoscope) {
        this.hasStethoscope = hasStethoscope;
    }

    public int getHasStethoscope() {
        return hasStethoscope;
    }
}
