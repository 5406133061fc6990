/*
 * A ControllerResponse reply holding five plain int counts, each with its own setter and getter
 * and no validation.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class VisitCacheDataResponse extends ControllerResponse {
    /**
     * Every count reads 0 when it was never set, so a reader cannot tell an unset count from a
     * real zero. The setters accept any int, including negative values.
     */
    private int abNum;
    private int checks;
    private int ecgNum;
    private int guidanceNum;
    private int treatmentNum;

    public void setAbNum(int abNum) {
        this.abNum = abNum;
    }

    public int getAbNum() {
        return this.abNum;
    }

    public void setChecks(int checks) {
        this.checks = checks;
    }

    public int getChecks() {
        return this.checks;
    }

    public void setEcgNum(int ecgNum) {
        this.ecgNum = ecgNum;
    }

    public int getEcgNum() {
        return this.ecgNum;
    }

    public void setGuidanceNum(int guidanceNum) {
        this.guidanceNum = guidanceNum;
    }

    public int getGuidanceNum() {
        return this.guidanceNum;
    }

    public void setTreatmentNum(int treatmentNum) {
        this.treatmentNum = treatmentNum;
    }

    public int getTreatmentNum() {
        return this.treatmentNum;
    }
}
