/*
 * The outer class carries only a serialVersionUID, and every entry's data sits in the nested
 * DataBean. DataBean in turn holds three lists of RecipeSimpleInfoBean for linked prescriptions.
 * Callers work with DataBean objects directly, reading the doctor, department and hospital fields
 * for display and the recipe lists for prescriptions. No method here derives or checks anything;
 * each accessor reads or writes exactly one field.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;
import java.util.List;

/**
 * 图文/视频问诊记录（列表项见 DataBean）
 */
public class TuWenHisBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Declares no serialVersionUID of its own, so Java computes one from the class shape. Adding,
     * removing or retyping a member changes that value, and earlier serialized forms then fail to
     * load.
     */
    public static class DataBean implements Serializable {
        private String applyId;
        /**
         * type and state are raw strings; no allowed values are defined or checked in this class.
         */
        private String type;
        private String state;
        /**
         * Creation time as an unparsed string; any ordering or formatting is left to the caller.
         */
        private String crTime;
        private String doctorId;
        private String doctorName;
        private String headPic;
        private String deptName;
        /**
         * Underscored field names are mirrored in accessor names such as getHos_name and
         * getHerbs_recipe, so renaming one of these fields means renaming its accessors too.
         */
        private String hos_name;
        private String profession;
        private String expert;
        /**
         * recipeNum and hasBuy are ints that default to 0 when never set, so a stored 0 cannot be
         * told apart from a missing value.
         */
        private int recipeNum;
        private int hasBuy;
        /**
         * The three recipe lists share one element type and are independent of each other.
         * recipeNum is never computed from their sizes here, so the count and the lists can
         * disagree.
         */
        private List<RecipeSimpleInfoBean> recipeSimpleInfo;
        private List<RecipeSimpleInfoBean> herbs_recipe;
        private List<RecipeSimpleInfoBean> western_recipe;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCrTime() {
            return crTime;
        }

        public void setCrTime(String crTime) {
            this.crTime = crTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public int getRecipeNum() {
            return recipeNum;
        }

        public void setRecipeNum(int recipeNum) {
            this.recipeNum = recipeNum;
        }

        public int getHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(int hasBuy) {
            this.hasBuy = hasBuy;
        }

        public List<RecipeSimpleInfoBean> getRecipeSimpleInfo() {
            return recipeSimpleInfo;
        }

        public void setRecipeSimpleInfo(List<RecipeSimpleInfoBean> recipeSimpleInfo) {
            this.recipeSimpleInfo = recipeSimpleInfo;
        }

        public List<RecipeSimpleInfoBean> getHerbs_recipe() {
            return herbs_recipe;
        }

        public void setHerbs_recipe(List<RecipeSimpleInfoBean> herbs_recipe) {
            this.herbs_recipe = herbs_recipe;
        }

        public List<RecipeSimpleInfoBean> getWestern_recipe() {
            return western_recipe;
        }

        public void setWestern_recipe(List<RecipeSimpleInfoBean> western_recipe) {
            this.western_recipe = western_recipe;
        }

        /**
         * One linked prescription: its code, an int type that defaults to 0, the date as a string,
         * and the prescribing doctor's id. Like DataBean, it declares no serialVersionUID.
         */
        public static class RecipeSimpleInfoBean implements Serializable {
            private String code;
            private int type;
            private String recipeDate;
            private String doctorId;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getRecipeDate() {
                return recipeDate;
            }

            public void setRecipeDate(String recipeDate) {
                this.recipeDate = recipeDate;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }
        }
    }
}
