/*
 * Carries a list of HealthWeight entries. Each entry records height, weight, bmi, two result
 * strings and two time strings, all stored as text with plain getters and setters.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class HealthWeightResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setList is called; the getter hands back this same list object, not a copy.
     */
    private List<HealthWeight> list;

    public List<HealthWeight> getList() {
        return list;
    }

    public void setList(List<HealthWeight> list) {
        this.list = list;
    }

    public static class HealthWeight implements Serializable {
        private String height;
        private String weight;
        /**
         * Stored as a string, not a number, so arithmetic or comparison needs parsing first: for
         * "22.5", Double.parseDouble gives 22.5, while a null or non-numeric value throws.
         */
        private String bmi;
        private String bmi_result;
        private String weight_result;
        /**
         * examination_time and ctime are separate fields; setting one leaves the other unchanged,
         * so a reader must choose which one it shows.
         */
        private String examination_time;
        private String ctime;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getBmi_result() {
            return bmi_result;
        }

        public void setBmi_result(String bmi_result) {
            this.bmi_result = bmi_result;
        }

        public String getWeight_result() {
            return weight_result;
        }

        public void setWeight_result(String weight_result) {
            this.weight_result = weight_result;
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
