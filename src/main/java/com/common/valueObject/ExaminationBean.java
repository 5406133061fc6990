/*
 * Records one examination: an addtime long plus diastolic and systolic pressure, pulse,
 * respiratory rate, sugar, temperature and a results text. Each field is stored and returned as
 * given, with no range or format checks.
 */
package com.common.valueObject;

public class ExaminationBean {
    /**
     * The only numeric field; it reads 0 when never set, while the string fields are null.
     */
    private long addtime;
    /**
     * Vital signs are strings, so empty or non-numeric values pass through unchanged; diastolic
     * and systolic values are separate fields and nothing checks one against the other.
     */
    private String diastolicPressure;
    private String pulse;
    private String respiratoryRate;
    private String results;
    private String sugar;
    private String systolicPressure;
    private String temperature;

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
