/*
 * Models a check record: it extends UserBaseBean and wraps one DataEntity with patient details,
 * hospital and doctor names, systolic and diastolic readings, diagnosis and history text, foxglove
 * and other fields with begin, end and dosage, a remark, a check result and a list of CheckItem
 * rows. Every value is a string, including age and both readings, so any numeric use must parse
 * them and handle null. Fields with setters can be written by code. Those with only getters
 * (last_no, the foxglove and other groups, check_result, item_name and item) stay null unless
 * filled reflectively, as deserialization does.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import java.io.Serializable;
import java.util.List;

public class JianChaDanBean extends UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setData is called, so callers reading nested fields must check it first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, so Java computes one from its members. Changing those members
     * changes the value and breaks loading of earlier serialized forms.
     */
    public static class DataEntity implements Serializable {
        private String name;
        private String sex;
        private String age;
        private String telephone;
        private String hos_name;
        private String doctorname;
        private String a_time;
        private String last_no;
        private String summary;
        /**
         * Systolic and diastolic readings are separate strings with no range or unit check.
         */
        private String systolic;
        private String diastolic;
        private String diagnosis;
        private String main_diag;
        private String ill_history;
        /**
         * Each begin, end and dosage string is independent; nothing here checks that begin comes
         * before end.
         */
        private String foxglove_begin;
        private String foxglove_end;
        private String foxglove_dosage;
        private String other;
        private String other_begin;
        private String other_end;
        private String other_dosage;
        private String remark;
        private String check_result;
        private String item_name;
        /**
         * Holds CheckItem rows. The separate item_name field above is not derived from them, so
         * the two can differ.
         */
        private List<CheckItem> item;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public String getA_time() {
            return a_time;
        }

        public void setA_time(String a_time) {
            this.a_time = a_time;
        }

        public String getLast_no() {
            return last_no;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSystolic() {
            return systolic;
        }

        public void setSystolic(String systolic) {
            this.systolic = systolic;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(String diastolic) {
            this.diastolic = diastolic;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getMain_diag() {
            return main_diag;
        }

        public void setMain_diag(String main_diag) {
            this.main_diag = main_diag;
        }

        public String getIll_history() {
            return ill_history;
        }

        public void setIll_history(String ill_history) {
            this.ill_history = ill_history;
        }

        public String getFoxglove_begin() {
            return foxglove_begin;
        }

        public String getFoxglove_end() {
            return foxglove_end;
        }

        public String getFoxglove_dosage() {
            return foxglove_dosage;
        }

        public String getOther() {
            return other;
        }

        public String getOther_begin() {
            return other_begin;
        }

        public String getOther_end() {
            return other_end;
        }

        public String getOther_dosage() {
            return other_dosage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCheck_result() {
            return check_result;
        }

        public String getItem_name() {
            return item_name;
        }

        public List<CheckItem> getItem() {
            return item;
        }
    }

    /**
     * A check row holding only an item name, readable but not settable through code; it is nested
     * in JianChaDanBean rather than in DataEntity.
     */
    public static class CheckItem implements Serializable {
        private String item_name;

        public String getItem_name() {
            return item_name;
        }
    }
}
