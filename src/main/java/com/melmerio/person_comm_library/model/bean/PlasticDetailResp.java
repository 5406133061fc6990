/*
 * Describes one item with a remark, code, name and icon plus two lists: doctors, modelled by the
 * nested DoctorListBean, and cases, typed by CaseListBean nested in PlasticItemResp. Both the
 * outer and nested class are plain holders, so data comes in through setters and goes out through
 * getters with no checks, copies or derived values. The lists are stored and returned as the same
 * references, so a caller that edits a returned list changes this object's content.
 */
package com.melmerio.person_comm_library.model.bean;

import java.util.List;

/**
 * 产品详情
 */

public class PlasticDetailResp {

    /**
     * All four top-level fields are strings and read as null until they are set.
     */
    private String remark;
    private String code;
    private String name;
    private String icon;
    /**
     * The doctor list uses the nested type declared below, while the case list borrows the nested
     * type of PlasticItemResp, so renaming or moving that class breaks this field.
     */
    private List<DoctorListBean> doctor_list;
    private List<PlasticItemResp.CaseListBean> case_list;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the held list itself, or null when it was never set, so callers must check before
     * iterating.
     */
    public List<DoctorListBean> getDoctor_list() {
        return doctor_list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through this object.
     */
    public void setDoctor_list(List<DoctorListBean> doctor_list) {
        this.doctor_list = doctor_list;
    }

    /**
     * Same behaviour as the doctor list: the returned list is the stored one, and it is null until
     * set.
     */
    public List<PlasticItemResp.CaseListBean> getCase_list() {
        return case_list;
    }

    public void setCase_list(List<PlasticItemResp.CaseListBean> case_list) {
        this.case_list = case_list;
    }

    /**
     * Static nested class, so instances can be created without an outer PlasticDetailResp. Each
     * instance holds one doctor's profile, prices and service flags.
     */
    public static class DoctorListBean {

        /**
         * member_name and name are separate fields, and setting one leaves the other unchanged, so
         * display code must choose which one to read.
         */
        private String member_name;//姓名
        private String name;//姓名
        private String sex;
        private String images;
        private String expert;//擅长
        private String hos_code;
        private String dept_code;
        /**
         * The fee and price fields are strings, so any sum or comparison needs parsing by the
         * caller, and a missing value reads as null.
         */
        private String pconsult_fee;
        private String vconsult_fee;
        private String video_price;
        private String video_enable;
        private String isrefer;//是否允许转诊
        private String refer_price;//转诊价格
        private String pharmacy_code;//药店代码
        /**
         * String flags such as isonline keep null apart from "0": an unset value reads null, while
         * a value set to offline reads "0".
         */
        private String isonline;//是否在线 1 在线  0 不在线
        private String doc_signal;//是否有信号 1 有信号  0 无信号
        /**
         * queueNum is an int, so when it is never set it reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int queueNum;
        private String isallteam;
        private String language;//多语言
        /**
         * The int flags default to 0 when never set. An unset is_pay_diagnose therefore reads the
         * same as an explicit 0.
         */
        private int is_pay_diagnose;//是否可以付费诊断
        private String profession;//职业
        private String hos_name;//医院名称
        private String dept_name;//科室名字

        /**
         * The branch fields sit beside the main hospital and department fields. dept_name1 and
         * dept_code1 are independent of dept_name and dept_code, and nothing keeps the two sets in
         * step.
         */
        private String branch_hosname;//分院名字
        private String branch_remark;//分院描述
        private String dept_name1;//分院科室名字
        private String dept_code1;//分院科室代码

        /**
         * For is_expert, both an unset value and an explicit 0 read as 0, which the existing
         * comment maps to the not-expert case.
         */
        private int is_expert;//是否是专家号  0 不是  1是
        private int single_inquiry;//一人一诊
        private int consulting;//是否专属咨询
        private int private_consult;//是否是私人医生
        private int video_consult;//视频问诊

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getHos_code() {
            return hos_code;
        }

        public void setHos_code(String hos_code) {
            this.hos_code = hos_code;
        }

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getPconsult_fee() {
            return pconsult_fee;
        }

        public void setPconsult_fee(String pconsult_fee) {
            this.pconsult_fee = pconsult_fee;
        }

        public String getVconsult_fee() {
            return vconsult_fee;
        }

        public void setVconsult_fee(String vconsult_fee) {
            this.vconsult_fee = vconsult_fee;
        }

        public String getVideo_price() {
            return video_price;
        }

        public void setVideo_price(String video_price) {
            this.video_price = video_price;
        }

        public String getVideo_enable() {
            return video_enable;
        }

        public void setVideo_enable(String video_enable) {
            this.video_enable = video_enable;
        }

        public String getIsrefer() {
            return isrefer;
        }

        public void setIsrefer(String isrefer) {
            this.isrefer = isrefer;
        }

        public String getRefer_price() {
            return refer_price;
        }

        public void setRefer_price(String refer_price) {
            this.refer_price = refer_price;
        }

        public String getPharmacy_code() {
            return pharmacy_code;
        }

        public void setPharmacy_code(String pharmacy_code) {
            this.pharmacy_code = pharmacy_code;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getDoc_signal() {
            return doc_signal;
        }

        public void setDoc_signal(String doc_signal) {
            this.doc_signal = doc_signal;
        }

        /**
         * Accessor names follow the field spelling as it stands, so this pair reads getQueueNum
         * while the other accessors keep underscores.
         */
        public int getQueueNum() {
            return queueNum;
        }

        public void setQueueNum(int queueNum) {
            this.queueNum = queueNum;
        }

        public String getIsallteam() {
            return isallteam;
        }

        public void setIsallteam(String isallteam) {
            this.isallteam = isallteam;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getIs_pay_diagnose() {
            return is_pay_diagnose;
        }

        public void setIs_pay_diagnose(int is_pay_diagnose) {
            this.is_pay_diagnose = is_pay_diagnose;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getBranch_hosname() {
            return branch_hosname;
        }

        public void setBranch_hosname(String branch_hosname) {
            this.branch_hosname = branch_hosname;
        }

        public String getBranch_remark() {
            return branch_remark;
        }

        public void setBranch_remark(String branch_remark) {
            this.branch_remark = branch_remark;
        }

        public String getDept_name1() {
            return dept_name1;
        }

        public void setDept_name1(String dept_name1) {
            this.dept_name1 = dept_name1;
        }

        public String getDept_code1() {
            return dept_code1;
        }

        public void setDept_code1(String dept_code1) {
            this.dept_code1 = dept_code1;
        }

        public int getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(int is_expert) {
            this.is_expert = is_expert;
        }

        public int getSingle_inquiry() {
            return single_inquiry;
        }

        public void setSingle_inquiry(int single_inquiry) {
            this.single_inquiry = single_inquiry;
        }

        public int getConsulting() {
            return consulting;
        }

        public void setConsulting(int consulting) {
            this.consulting = consulting;
        }

        public int getPrivate_consult() {
            return private_consult;
        }

        public void setPrivate_consult(int private_consult) {
            this.private_consult = private_consult;
        }

        public int getVideo_consult() {
            return video_consult;
        }

        public void setVideo_consult(int video_consult) {
            this.video_consult = video_consult;
        }
    }

}
