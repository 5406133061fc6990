/*
 * Wraps a list of BloodSugar readings, each holding a glucose value, type, result, examination
 * time and creation time as strings. The list is null until setList is called, and getList returns
 * the stored list itself, so changes made through it alter this bean.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class BloodSugarResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<BloodSugar> list;

    public List<BloodSugar> getList() {
        return list;
    }

    public void setList(List<BloodSugar> list) {
        this.list = list;
    }

    public static class BloodSugar implements Serializable {
        /**
         * Kept as text; charting or comparing readings means parsing it and handling null or
         * non-numeric values.
         */
        private String blood_glucose;
        private String type;
        private String result;
        /**
         * Distinct from ctime; both are strings, and no format is enforced here.
         */
        private String examination_time;
        private String ctime;

        public String getBlood_glucose() {
            return blood_glucose;
        }

        public void setBlood_glucose(String blood_glucose) {
            this.blood_glucose = blood_glucose;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getExamination_time() {
            return examination_time;
        }

        public void setExamination_time(String examination_time) {
            this.examination_time = examination_time;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
