/*
 * Holds one medical record as flat string fields for patient, doctor, hospital, history, diagnosis
 * and advice, plus five lists whose elements are Chufang, JianchaDan, JianCha and
 * HealthGuidanceResp. Every accessor only stores or returns a reference, so lists passed to
 * setters are kept as given, and all fields are null until set. The three element types are inner
 * classes declared at the end, so each of their instances belongs to an enclosing BingliResp
 * object.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.HealthGuidanceResp;

import java.io.Serializable;
import java.util.List;

/**
 * 病历的诊断处方，检查项，检验项，过敏药物等
 */
public class BingliResp implements Serializable{
    /**
     * Every scalar field is a string, including age, weight, sex, phone and cr_time, so nothing
     * here converts, parses or range-checks them. Empty and null values pass through unchanged.
     */
    private String deptname;
    /**
     * Read and written through getDoctorName and setDoctorName, so the property name seen through
     * the accessors is doctorName while the field is named doctor_name. Code that maps by field
     * name and code that maps by accessor therefore see different names.
     */
    private String doctor_name;
    private String address;
    private String cr_time;
    private String diagnose_name;
    private String sex;
    private String age;
    private String userName;
    private String marriage_code;
    private String phone;
    private String job_type;
    private String census_address;
    private String custom_diagnose; //自定义诊断
    private String doc_advise;  //医嘱
    private String weight;  //体重

    //其他
    private String ill_history;     //现病史
    private String past_history;    //既往史
    private String main_diag;   //主诉
    private String checkitem;   //检查和检验项目
    private String pharmacy_code;   //药品
    private String yp_allergic;     //过敏药物
    private String hosname;
    private String branch_hosname;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * record. The apply, jiancha, jianyan and health_guidance getters behave the same way.
     */
    public List<Chufang> getChufang() {
        return chufang;
    }

    public void setChufang(List<Chufang> chufang) {
        this.chufang = chufang;
    }

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<Chufang> chufang;

    public List<JianchaDan> getApply() {
        return apply;
    }

    public void setApply(List<JianchaDan> apply) {
        this.apply = apply;
    }

    private List<JianchaDan> apply;

    public List<JianCha> getJiancha() {
        return jiancha;
    }

    public void setJiancha(List<JianCha> jiancha) {
        this.jiancha = jiancha;
    }

    /**
     * jiancha and jianyan are public as well as having accessors, so other classes can replace
     * them directly without going through the setters. Both hold JianCha elements, so the element
     * type alone does not tell the two lists apart.
     */
    public List<JianCha> jiancha;

    public List<JianCha> getJianyan() {
        return jianyan;
    }

    public void setJianyan(List<JianCha> jianyan) {
        this.jianyan = jianyan;
    }

    public List<JianCha> jianyan;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * A field with the same name also exists on BingliOtherResp. The two are independent, and
     * nothing here copies one into the other.
     */
    private List<HealthGuidanceResp> health_guidance;

    public String getPharmacy_code() {
        return pharmacy_code;
    }

    public void setPharmacy_code(String pharmacy_code) {
        this.pharmacy_code = pharmacy_code;
    }

    public String getBranch_hosname() {
        return branch_hosname;
    }

    public void setBranch_hosname(String branch_hosname) {
        this.branch_hosname = branch_hosname;
    }

    public String getCustom_diagnose() {
        return custom_diagnose;
    }

    public void setCustom_diagnose(String custom_diagnose) {
        this.custom_diagnose = custom_diagnose;
    }
    public List<HealthGuidanceResp> getHealth_guidance() {
        return health_guidance;
    }

    public void setHealth_guidance(List<HealthGuidanceResp> health_guidance) {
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
        return doctor_name;
    }

    public void setDoctorName(String doctorName) {
        this.doctor_name = doctorName;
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
     * A non-static inner class, so creating one needs an enclosing BingliResp, as in record.new
     * Chufang(). Serializing one with Java serialization also writes the enclosing BingliResp,
     * because the hidden reference to it is a field of the inner object.
     */
    public class Chufang implements Serializable {
        /**
         * Only Chufang declares a serialVersionUID. BingliResp, JianchaDan and JianCha use the
         * value the JVM derives from their structure, which can change when members change and
         * then rejects earlier serialized copies.
         */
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
     * Another non-static inner class, with three string fields, so the same enclosing-instance
     * rule as Chufang applies.
     */
    public class JianchaDan implements Serializable{
        private String applyName;
        private String applyType;
        private String serial_no;

        public String getApplyName() {
            return applyName;
        }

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

    /**
     * Its two fields have no access modifier, so any class in this package can read or write
     * serial and name directly instead of using the accessors.
     */
    public class JianCha implements Serializable{
        String serial;
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }
}
