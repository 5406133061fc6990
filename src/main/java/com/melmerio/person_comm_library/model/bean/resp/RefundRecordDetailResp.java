/*
 * Describes one refund record: the doctor's avatar, name, profession, department and hospital, the
 * consult type text and time, the apply time, and an ordered list of log steps. Each LogsBean step
 * holds a status, a stage text, a status text and a create time. consult_type_text, consult_time
 * and logs have getters only, so code that builds a record by hand cannot set them.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RefundRecordDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String avatar;
    private String doctor_name;
    private String profession;
    private String dept_name;
    private String hos_name;
    private String consult_type_text;
    /**
     * consult_time and apply_time are plain strings, and this class does no date parsing.
     */
    private String consult_time;
    private String apply_time;
    /**
     * logs is null until it is filled, so check it before iterating the steps.
     */
    private List<LogsBean> logs;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getConsult_type_text() {
        return consult_type_text;
    }

    public String getConsult_time() {
        return consult_time;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class LogsBean implements Serializable {
        private String status;
        private String stage_text;
        private String status_text;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStage_text() {
            return stage_text;
        }

        public void setStage_text(String stage_text) {
            this.stage_text = stage_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        /**
         * Its accessors are spelled getcreate_time and setcreate_time, so callers must use those
         * exact names.
         */
        private String create_time;

        public String getcreate_time() {
            return create_time;
        }

        public void setcreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
