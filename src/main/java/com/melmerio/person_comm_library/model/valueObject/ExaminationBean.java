/*
 * Stores one record's readings in a mutable, serializable JavaBean: a long addtime plus String
 * fields for pressures, pulse, respiratory rate, sugar, temperature, results and remark. Setters
 * store values exactly as given, with no parsing, unit handling or range checks.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/****************
 * 检查报告记录
 */
public class ExaminationBean implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * addtime is the only numeric field; it defaults to 0, so a record whose time was never set
     * reads the same as one set to 0.
     */
    private long addtime;
    /**
     * Readings are Strings, so a value such as "120" passes through untouched and any numeric
     * comparison or conversion is left to the caller.
     */
    private String diastolicPressure;
    private String pulse;
    private String remark;
    private String respiratoryRate;
    private String results;
    private String sugar;
    private String systolicPressure;
    private String temperature;

    public ExaminationBean() {
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getPulse() {
        return pulse;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRespiratoryRate(String respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }

    public String getRespiratoryRate() {
        return respiratoryRate;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getResults() {
        return results;
    }

    public void setSugar(String sugar) {
        this.sugar = sugar;
    }

    public String getSugar() {
        return sugar;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

}
