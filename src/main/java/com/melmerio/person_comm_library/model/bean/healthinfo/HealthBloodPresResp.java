/*
 * Holds one page of blood-pressure readings: a total, a size and a list of BloodPressure entries,
 * with each reading kept entirely as text. All methods are plain getters and setters, so nothing
 * computes, validates or converts values. Unlike the prescription and order types, neither class
 * here is Serializable.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.util.List;

public class HealthBloodPresResp {
    /**
     * total is a String while size is an int, so compare them only after Integer.parseInt(total).
     * When unset, size reads 0 and list reads null.
     */
    private String total;
    private int size;
    private List<BloodPressure> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<BloodPressure> getList() {
        return list;
    }

    public void setList(List<BloodPressure> list) {
        this.list = list;
    }

    /**
     * This class is static nested, so readings can be created without a page object.
     */
    public static class BloodPressure {

        /**
         * Pressure values arrive as strings; parse them before plotting or comparing, since "90"
         * sorts after "120" as text.
         */
        private String systolic_pressure; //收缩压
        private String diastolic_pressure; //舒张压
        private String mean_pressure;
        private String ctime;//日期
        private String id;//关联id
        private String source;//血压来源
        private String pr;  //心率
        private String pr_result;
        private String blood_pressure_result;// 测量结果
        /**
         * Pulse pressure is stored as received; nothing here derives it from the systolic and
         * diastolic fields, so the three values are not kept consistent.
         */
        private String pulse_pressure;// 脉压差
        private String examination_time;// 检测时间（时分）
        private String source_detail;// 来源(获取精确来源)


        public String getExamination_time() {
            return examination_time;
        }

        public void setExamination_time(String examination_time) {
            this.examination_time = examination_time;
        }

        public String getPulse_pressure() {
            return pulse_pressure;
        }

        public void setPulse_pressure(String pulse_pressure) {
            this.pulse_pressure = pulse_pressure;
        }

        public String getSource_detail() {
            return source_detail;
        }

        public void setSource_detail(String source_detail) {
            this.source_detail = source_detail;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getDiastolic_pressure() {
            return diastolic_pressure;
        }

        public void setDiastolic_pressure(String diastolic_pressure) {
            this.diastolic_pressure = diastolic_pressure;
        }

        public String getMean_pressure() {
            return mean_pressure;
        }

        public void setMean_pressure(String mean_pressure) {
            this.mean_pressure = mean_pressure;
        }

        /**
         * The date is kept apart from examination_time, which holds only the hour and minute, so
         * combine both for a full timestamp.
         */
        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPr_result() {
            return pr_result;
        }

        public void setPr_result(String pr_result) {
            this.pr_result = pr_result;
        }

        public String getSystolic_pressure() {
            return systolic_pressure;
        }

        public void setSystolic_pressure(String systolic_pressure) {
            this.systolic_pressure = systolic_pressure;
        }

        public String getBlood_pressure_result() {
            return blood_pressure_result;
        }

        public void setBlood_pressure_result(String blood_pressure_result) {
            this.blood_pressure_result = blood_pressure_result;
        }
    }
}
