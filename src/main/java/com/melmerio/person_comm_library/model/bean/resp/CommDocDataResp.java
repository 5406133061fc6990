/*
 * Groups three lists: department entries of the nested DeptListBean type and two doctor lists
 * whose element type comes from PlasticItemResp. Each getter hands back the stored list itself, so
 * changes a caller makes to it show in this object. Any list that is never set reads as null. The
 * nested class holds one department's fields, all as plain strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

import java.util.List;

public class CommDocDataResp {

    private List<DeptListBean> dept_list;
    /**
     * Shares its element type with hot_doctor, yet the two lists are separate references; setting
     * one leaves the other untouched.
     */
    private List<PlasticItemResp.DoctorListBean> doctor_info;
    /**
     * Reads the hot_doctor field declared further down; Java allows a method to use a field
     * declared later in the class body.
     */
    public List<PlasticItemResp.DoctorListBean> getHot_doctor() {
        return hot_doctor;
    }

    public void setHot_doctor(List<PlasticItemResp.DoctorListBean> hot_doctor) {
        this.hot_doctor = hot_doctor;
    }

    public List<DeptListBean> getDept_list() {
        return dept_list;
    }

    public void setDept_list(List<DeptListBean> dept_list) {
        this.dept_list = dept_list;
    }

    /**
     * Backs the hot-doctor accessors above; its position after them has no effect, since it has no
     * initialiser and starts null.
     */
    private List<PlasticItemResp.DoctorListBean> hot_doctor;

    public List<PlasticItemResp.DoctorListBean> getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(List<PlasticItemResp.DoctorListBean> doctor_info) {
        this.doctor_info = doctor_info;
    }

    /**
     * Static, so an instance can be built without an enclosing CommDocDataResp; every field is a
     * String, including level, flag and sort values.
     */
    public static class DeptListBean {

        private String dept_code;
        private String dept_name;
        private String parent_code;
        private String py_code;
        private String wb_code;
        private String dept_level;
        /**
         * Held as text, so comparing two values as strings puts "10" before "9"; numeric ordering
         * needs the text parsed first.
         */
        private String sort;
        private String img;
        private String istest;
        private String dept_info;
        private String flag;
        private String list_img;
        private String remark;

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getParent_code() {
            return parent_code;
        }

        public void setParent_code(String parent_code) {
            this.parent_code = parent_code;
        }

        public String getPy_code() {
            return py_code;
        }

        public void setPy_code(String py_code) {
            this.py_code = py_code;
        }

        public String getWb_code() {
            return wb_code;
        }

        public void setWb_code(String wb_code) {
            this.wb_code = wb_code;
        }

        public String getDept_level() {
            return dept_level;
        }

        public void setDept_level(String dept_level) {
            this.dept_level = dept_level;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIstest() {
            return istest;
        }

        public void setIstest(String istest) {
            this.istest = istest;
        }

        public String getDept_info() {
            return dept_info;
        }

        public void setDept_info(String dept_info) {
            this.dept_info = dept_info;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
