/*
 * Medical record response: an outer object carrying a conclusion code, a health guidance text and
 * one BingliInfo with the record body. BingliInfo holds patient details, diagnosis, history and
 * doctor advice as strings, plus lists of examination requests (JianchaDan) and prescriptions
 * (Chufang). Each nested class is a non-static inner class, so a Chufang or JianchaDan holds a
 * reference to its BingliInfo, which holds one to its BingliBean; Java serialization of any nested
 * object therefore also writes the objects that enclose it.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

import java.io.Serializable;
import java.util.List;

public class BingliBean extends UserBaseBean implements Serializable {

    /**
     * Explicit version so the serialization runtime does not compute one from the members;
     * BingliInfo and Chufang fix theirs the same way.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the outer health_guidance, a separate field from the one inside BingliInfo; setting
     * one does not change the other.
     */
    public String getHealth_guidance() {
        return health_guidance;
    }

    public void setHealth_guidance(String health_guidance) {
        this.health_guidance = health_guidance;
    }

    /**
     * Primitive int, so an unset conclusion reads as 0.
     */
    private int conclusion;
    /**
     * Null until set, so callers of getData need to check it before reading the record body.
     */
    private BingliInfo data;
    private String health_guidance;

    public int getConclusion() {
        return conclusion;
    }

    public void setConclusion(int conclusion) {
        this.conclusion = conclusion;
    }

    public BingliInfo getData() {
        return data;
    }

    public void setData(BingliInfo data) {
        this.data = data;
    }

    /**
     * Creating one needs an enclosing BingliBean instance, for example bean.new BingliInfo().
     */
    public class BingliInfo implements Serializable {
        /**
         * 病历实体
         */

        private static final long serialVersionUID = 1L;

        /**
         * weight is an int while age is a String, so an unset weight reads as 0 and an unset age
         * as null.
         */
        private int weight;

        /**
         * Examination requests; null until set, and stored and returned without copying, like
         * chufang below.
         */
        private List<JianchaDan> apply;
        /**
         * custom_diagnose, diagnose_name and main_diag are separate strings; this class does not
         * derive any one of them from another.
         */
        private String custom_diagnose;
        private String health_guidance;
        private String address;

        private String census_address;
        private String checkitem;
        /**
         * Uses this class's own nested Chufang, distinct from the BingliResp.Chufang that
         * ArchivesBean uses.
         */
        private List<Chufang> chufang;
        /**
         * Creation time is kept as a String, so its format is whatever the code filling it
         * supplies.
         */
        private String cr_time;
        private String deptname;
        private String diagnose_name;
        private String doc_advise;
        private String doctorName;
        private String hosname;
        private String ill_history;
        private String main_diag;
        /**
         * Kept as a code string; no mapping to a readable status is done here.
         */
        private String marriage_code;
        private String past_history;
        private String phone;
        private String userName;
        private String yp_allergic;
        private String sex;
        private String job_type;

        private String age;

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public List<JianchaDan> getApply() {
            return apply;
        }

        public void setApply(List<JianchaDan> apply) {
            this.apply = apply;
        }

        public String getCustom_diagnose() {
            return custom_diagnose;
        }

        public void setCustom_diagnose(String custom_diagnose) {
            this.custom_diagnose = custom_diagnose;
        }

        public String getHealth_guidance() {
            return health_guidance;
        }

        public void setHealth_guidance(String health_guidance) {
            this.health_guidance = health_guidance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCensus_address() {
            return census_address;
        }

        public void setCensus_address(String census_address) {
            this.census_address = census_address;
        }

        public String getCheckitem() {
            return checkitem;
        }

        public void setCheckitem(String checkitem) {
            this.checkitem = checkitem;
        }

        public List<Chufang> getChufang() {
            return chufang;
        }

        public void setChufang(List<Chufang> chufang) {
            this.chufang = chufang;
        }

        public String getCr_time() {
            return cr_time;
        }

        public void setCr_time(String cr_time) {
            this.cr_time = cr_time;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getDiagnose_name() {
            return diagnose_name;
        }

        public void setDiagnose_name(String diagnose_name) {
            this.diagnose_name = diagnose_name;
        }

        public String getDoc_advise() {
            return doc_advise;
        }

        public void setDoc_advise(String doc_advise) {
            this.doc_advise = doc_advise;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHosname() {
            return hosname;
        }

        public void setHosname(String hosname) {
            this.hosname = hosname;
        }

        public String getIll_history() {
            return ill_history;
        }

        public void setIll_history(String ill_history) {
            this.ill_history = ill_history;
        }

        public String getJob_type() {
            return job_type;
        }

        public void setJob_type(String job_type) {
            this.job_type = job_type;
        }

        public String getMain_diag() {
            return main_diag;
        }

        public void setMain_diag(String main_diag) {
            this.main_diag = main_diag;
        }

        public String getMarriage_code() {
            return marriage_code;
        }

        public void setMarriage_code(String marriage_code) {
            this.marriage_code = marriage_code;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getYp_allergic() {
            return yp_allergic;
        }

        public void setYp_allergic(String yp_allergic) {
            this.yp_allergic = yp_allergic;
        }

        /**
         * One prescription entry: a recipe code plus a type and its display name, all strings,
         * with no check that type and typeName agree.
         */
        public class Chufang implements Serializable {

            private static final long serialVersionUID = 1L;

            private String recipe_code;
            private String type;
            private String typeName;

            public String getRecipe_code() {
                return recipe_code;
            }

            public void setRecipe_code(String recipe_code) {
                this.recipe_code = recipe_code;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

        }

        /**
         * Examination request entry. It implements Serializable without a serialVersionUID, so the
         * runtime computes its version from the class's members, and any change to them alters
         * that version.
         */
        public class JianchaDan implements Serializable {

            private String applyType;
            private String serial_no;


            public String getApplyName() {
                return applyName;
            }

            private String applyName;

            public void setApplyName(String applyName) {
                this.applyName = applyName;
            }

            public String getApplyType() {
                return applyType;
            }

            public void setApplyType(String applyType) {
                this.applyType = applyType;
            }

            public String getSerial_no() {
                return serial_no;
            }

            public void setSerial_no(String serial_no) {
                this.serial_no = serial_no;
            }
        }

    }
}
