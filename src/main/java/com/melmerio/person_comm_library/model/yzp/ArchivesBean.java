/*
 * Wraps a list of entries, each describing one consultation with a doctor: counters and flags,
 * doctor and department details, a creation time and lists of prescriptions. ArchivesInfo is a
 * non-static inner class, so each entry keeps a reference to an ArchivesBean and can only be
 * created through one. Several accessor pairs publish a field under a different property name than
 * the field itself, so tools that read fields and tools that read getters and setters see
 * different keys for the same value.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;

import java.util.List;

public class ArchivesBean extends UserBaseBean {
    /**
     * Null until set; the list is stored and returned without copying, so callers share and can
     * change the same list.
     */
    private List<ArchivesInfo> data;

    public List<ArchivesInfo> getData() {
        return data;
    }

    public void setData(List<ArchivesInfo> data) {
        this.data = data;
    }


     /**
      * Non-static, so creating one needs an enclosing instance, for example outer.new
      * ArchivesInfo().
      */
     public class ArchivesInfo {

        private String id;
        /**
         * The int counters and flags default to 0 when never set, so an absent value cannot be
         * told apart from an explicit 0.
         */
        private int team_doctor;
        private int have_order;
        private int unread;
        private int reply;
        private String applyID;
        private String topic_id;
        private String doctorName;
        private String doctorId;
        private String cr_time;
        private String username;
        private int recipeNum;
        /**
         * isrecipe, expert and isallteam are Strings rather than ints like the counters above;
         * this class puts no limit on their values.
         */
        private String isrecipe;
        private String headPic;
        private String deptName;
        private String profession;
        private String doctor_dept_name2;
        private int consult_type;
        private String hos_name;
        private String expert;
        private String isallteam;
        /**
         * Uses the Chufang type nested in BingliResp, not the one nested in BingliBean.
         */
        private List<BingliResp.Chufang> prescription;

        /**
         * The herbal and western lists share one element type; only the field they sit in tells
         * them apart.
         */
        private List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> herbs_recipe;
        private List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> western_recipe;

        public String getIsallteam() {
            return isallteam;
        }

        public void setIsallteam(String isallteam) {
            this.isallteam = isallteam;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> getHerbs_recipe() {
            return herbs_recipe;
        }

        public void setHerbs_recipe(List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> herbs_recipe) {
            this.herbs_recipe = herbs_recipe;
        }

        public List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> getWestern_recipe() {
            return western_recipe;
        }

        public void setWestern_recipe(List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> western_recipe) {
            this.western_recipe = western_recipe;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTeam_doctor() {
            return team_doctor;
        }

        public void setTeam_doctor(int team_doctor) {
            this.team_doctor = team_doctor;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public int getHave_order() {
            return have_order;
        }

        public void setHave_order(int have_order) {
            this.have_order = have_order;
        }

        /**
         * Exposes recipeNum under the property name prescription_total; renaming either the field
         * or this pair changes which key carries the count.
         */
        public int getPrescription_total() {
            return recipeNum;
        }

        public void setPrescription_total(int prescription_total) {
            this.recipeNum = prescription_total;
        }


        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public int getConsult_type() {
            return consult_type;
        }

        public void setConsult_type(int consult_type) {
            this.consult_type = consult_type;
        }

        /**
         * Maps headPic to the property doctor_images; the value is a single String, not a list.
         */
        public String getDoctor_images() {
            return headPic;
        }

        public void setDoctor_images(String doctor_images) {
            this.headPic = doctor_images;
        }

        /**
         * profession is published as doctor_profession.
         */
        public String getDoctor_profession() {
            return profession;
        }

        public void setDoctor_profession(String doctor_profession) {
            this.profession = doctor_profession;
        }

        /**
         * deptName is published as doctor_dept_name1, while doctor_dept_name2 has its own field
         * with a matching name.
         */
        public String getDoctor_dept_name1() {
            return deptName;
        }

        public void setDoctor_dept_name1(String doctor_dept_name1) {
            this.deptName = doctor_dept_name1;
        }

        public String getDoctor_dept_name2() {
            return doctor_dept_name2;
        }

        public void setDoctor_dept_name2(String doctor_dept_name2) {
            this.doctor_dept_name2 = doctor_dept_name2;
        }

        public List<BingliResp.Chufang> getPrescription() {
            return prescription;
        }

        public void setPrescription(List<BingliResp.Chufang> prescription) {
            this.prescription = prescription;
        }

        /**
         * Lower-case i in the accessor name: doctorId appears as doctorid through the getter and
         * setter.
         */
        public String getDoctorid() {
            return doctorId;
        }

        public void setDoctorid(String doctorid) {
            this.doctorId = doctorid;
        }

        public String getApplyID() {
            return applyID;
        }

        public void setApplyID(String applyID) {
            this.applyID = applyID;
        }

        /**
         * Same pattern: doctorName is exposed as doctorname.
         */
        public String getDoctorname() {
            return doctorName;
        }

        public void setDoctorname(String doctorname) {
            this.doctorName = doctorname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIsrecipe() {
            return isrecipe;
        }

        public void setIsrecipe(String isrecipe) {
            this.isrecipe = isrecipe;
        }

        public String getCr_time() {
            return cr_time;
        }

        public void setCr_time(String cr_time) {
            this.cr_time = cr_time;
        }

    }

}
