/*
 * Holds one blood pressure response as a plain mutable tree: an error code, an error message and a
 * data page. The page holds a total, a size and a list, and each list item holds one reading's
 * fields. Nothing is computed or checked; each setter stores its argument as given and each getter
 * returns the stored value or reference. Callers fill the tree through the setters and then read
 * it top down through getData and getList.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import java.util.List;

public class HealthBloodPresBean {
    /**
     * Defaults to 0 until set; no code here gives any value a meaning or compares it.
     */
    private int errcode;
    private String errmsg;
    /**
     * Null until setData is called, so readers must check it before going down to the list.
     */
    private DataEntity data;

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Static nested, so it can be built on its own as new HealthBloodPresBean.DataEntity() without
     * an outer object.
     */
    public static class DataEntity {
        /**
         * Kept as a String while size is an int, and neither is checked against the list; a page
         * of 3 items can carry any total and any size.
         */
        private String total;
        private int size;
        private List<BloodPressure> list;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setList(List<BloodPressure> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        /**
         * Returns the stored list itself, so changes made through it change this object; null if
         * never set.
         */
        public List<BloodPressure> getList() {
            return list;
        }

        /**
         * Every reading value is a String; mean_pressure and pulse_pressure are stored as set,
         * never worked out here from systolic_pressure and diastolic_pressure, so they can
         * disagree with them.
         */
        public static class BloodPressure {
            private String pr;
            private String diastolic_pressure;
            private String mean_pressure;
            private String ctime;
            private String id;
            private String source;
            private String pulse_pressure;

            public String getPulse_pressure() {
                return pulse_pressure;
            }

            public void setPulse_pressure(String pulse_pressure) {
                this.pulse_pressure = pulse_pressure;
            }

            public void setSource_detail(String source_detail) {
                this.source_detail = source_detail;
            }

            /**
             * Java lets a field be declared after the methods that use it, so placing
             * source_detail below its setter has no effect on behaviour.
             */
            private String source_detail;
            private String pr_result;
            private String systolic_pressure;
            private String blood_pressure_result;

            public void setPr(String pr) {
                this.pr = pr;
            }

            public void setDiastolic_pressure(String diastolic_pressure) {
                this.diastolic_pressure = diastolic_pressure;
            }

            public void setMean_pressure(String mean_pressure) {
                this.mean_pressure = mean_pressure;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setPr_result(String pr_result) {
                this.pr_result = pr_result;
            }

            public void setSystolic_pressure(String systolic_pressure) {
                this.systolic_pressure = systolic_pressure;
            }

            public void setBlood_pressure_result(String blood_pressure_result) {
                this.blood_pressure_result = blood_pressure_result;
            }

            public String getSource_detail() {
                return source_detail;
            }

            public String getPr() {
                return pr;
            }

            public String getDiastolic_pressure() {
                return diastolic_pressure;
            }

            public String getMean_pressure() {
                return mean_pressure;
            }

            public String getCtime() {
                return ctime;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getPr_result() {
                return pr_result;
            }

            public String getSystolic_pressure() {
                return systolic_pressure;
            }

            public String getBlood_pressure_result() {
                return blood_pressure_result;
            }
        }
    }
}
