/*
 * Holds one set of examination readings as plain strings, filled through setters and read back
 * through getters with no parsing, range checks or unit conversion. Each field stays null until
 * its setter runs, so callers must handle missing readings.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class SaveExaminationBean implements Serializable {
    /**
     * The version id is fixed at 1, so Java serialization will not reject data written with an
     * older field layout after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both time fields are free text; nothing here fixes their format or checks that one comes
     * before the other.
     */
    private String addtime;
    private String checkTime;

    /**
     * Kept as text, so a reading such as "80" is never compared with the systolic value or checked
     * for range here.
     */
    private String diastolicPressurel;  //测量血压-舒张压

    private String pulse;  //脉率

    private String respiratoryRate;  //测量呼吸频率

    private String results;  //备注信息

    private String sugar;  //血糖

    private String systolicPressure;  //测量血压-收缩压

    private String temperature;  //测量体温

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return this.addtime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckTime() {
        return this.checkTime;
    }

    public void setDiastolicPressurel(String diastolicPressurel) {
        this.diastolicPressurel = diastolicPressurel;
    }

    public String getDiastolicPressurel() {
        return this.diastolicPressurel;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getPulse() {
        return this.pulse;
    }

    public void setRespiratoryRate(String respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }

    public String getRespiratoryRate() {
        return this.respiratoryRate;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getResults() {
        return this.results;
    }

    public void setSugar(String sugar) {
        this.sugar = sugar;
    }

    public String getSugar() {
        return this.sugar;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getSystolicPressure() {
        return this.systolicPressure;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return this.temperature;
    }

}
