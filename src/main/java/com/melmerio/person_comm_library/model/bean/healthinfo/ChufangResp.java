/*
 * Holds one prescription record as plain data: patient, doctor, hospital and order details as
 * fields, plus two lists of drug lines typed by the inner classes Xiyao and Caoyao. Most members
 * are a getter or setter over a field of the same name. The exceptions are two helpers that read
 * isallteam and an accessor pair that reaches doctor_advice under another name. No method checks
 * or converts values, so whatever a caller or deserializer stores is handed back unchanged, null
 * included. The outer class and both inner classes are Serializable, and each inner instance
 * carries a link to the outer object that created it.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Codes and counts use int and everything else uses String, money included. An int left unset
 * reads 0 and a String left unset reads null, so callers must tell a missing value from zero or
 * null themselves.
 */
public class ChufangResp implements Serializable {

    private String recipe_source;
    /**
     * The price is kept as text, so it needs parsing before any sum or comparison; as strings
     * "1.00" and "1" differ even though the amounts match.
     */
    private String recipe_price;
    /**
     * This is an int, so when no value is set it stays 0, indistinguishable from an explicit 0.
     */
    private int chinese_medicine_doctor;
    private String doc_type;
    private String prescription_remark;
    private String recipe_type;

    private String doctor_advice;   //医嘱
    /**
     * This is the prescription-level frequency; each Xiyao line has its own frequency field, and
     * setting one never changes the other.
     */
    private String frequency;   //频次
    private String branch_remark;
    private String branch_hosname;
    private int is_test;
    /**
     * Only isNetworkHospital and isDoctorTeam read this, and both test for the exact text "2"; a
     * value such as " 2" with a space would not match.
     */
    private String isallteam;
    private String bed_number;
    private int isvalid;
    private int consult_type;

    /**
     * The delivery fee is text like recipe_price; parse it before adding it to any other amount.
     */
    private String send_fee;

    private String order_code;
    /**
     * Order status is an int and reads 0 when unset, so a status of 0 cannot be told from an
     * absent one.
     */
    private int order_status;
    private String doctor_name;
    /**
     * Weight and age are free text; nothing here checks that they are numeric, so parse them
     * defensively before numeric use.
     */
    private String weight;
    private String custom_diagnose;
    /**
     * This prescription-level day count is separate from the day_count on each Xiyao line; inside
     * Xiyao the name refers to the line's own field.
     */
    private int day_count;//天数
    private String usage;
    private String children_signimg;
    private String age;
    private String dedept_name;
    private String dept_code;
    private String diagnose;
    private String doctor_code;
    private String hosname;
    private String more_address;
    private String name;
    private String phone;
    private String recipe_code;
    private String recipe_date;
    private String recipe_name;
    private String remark;
    private String sex;
    private String signimg;
    /**
     * Both drug lists stay null until set, and nothing here requires either one, so check for null
     * before iterating.
     */
    private List<Xiyao> xiyao;
    private List<Caoyao> caoyao;

    public String getRecipe_source() {
        return recipe_source;
    }

    public void setRecipe_source(String recipe_source) {
        this.recipe_source = recipe_source;
    }

    public String getRecipe_price() {
        return recipe_price;
    }

    public void setRecipe_price(String recipe_price) {
        this.recipe_price = recipe_price;
    }

    public int getChinese_medicine_doctor() {
        return chinese_medicine_doctor;
    }

    public void setChinese_medicine_doctor(int chinese_medicine_doctor) {
        this.chinese_medicine_doctor = chinese_medicine_doctor;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public String getPrescription_remark() {
        return prescription_remark;
    }

    public void setPrescription_remark(String prescription_remark) {
        this.prescription_remark = prescription_remark;
    }

    public String getRecipe_type() {
        return recipe_type;
    }

    public void setRecipe_type(String recipe_type) {
        this.recipe_type = recipe_type;
    }

    /**
     * This reads the doctor_advice field. No getDoctor_advice exists, so this pair is the only
     * accessor route to that field.
     */
    public String getDoctor_info() {
        return doctor_advice;
    }

    /**
     * This writes doctor_advice. Any code that finds properties by getter and setter names sees
     * this one as doctor_info, while code that reads fields directly sees doctor_advice.
     */
    public void setDoctor_info(String doctor_info) {
        this.doctor_advice = doctor_info;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getBranch_remark() {
        return branch_remark;
    }

    public void setBranch_remark(String branch_remark) {
        this.branch_remark = branch_remark;
    }

    public String getBranch_hosname() {
        return branch_hosname;
    }

    public void setBranch_hosname(String branch_hosname) {
        this.branch_hosname = branch_hosname;
    }

    public int getIs_test() {
        return is_test;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }

    public String getIsallteam() {
        return isallteam;
    }

    public void setIsallteam(String isallteam) {
        this.isallteam = isallteam;
    }

    /**
     * Returns true for every isallteam value except the exact text "2", null included, because the
     * constant sits on the left of equals. For example, null gives true, "1" gives true and "2"
     * gives false.
     */
    public boolean isNetworkHospital() {
        return !"2".equals(isallteam);
    }

    /**
     * This is the exact complement of isNetworkHospital, so for any isallteam value exactly one of
     * the two returns true; "2" gives true here and false there.
     */
    public boolean isDoctorTeam() {
        return "2".equals(isallteam);
    }

    public String getBed_number() {
        return bed_number;
    }

    public void setBed_number(String bed_number) {
        this.bed_number = bed_number;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public String getSend_fee() {
        return send_fee;
    }

    public void setSend_fee(String send_fee) {
        this.send_fee = send_fee;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }


    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCustom_diagnose() {
        return custom_diagnose;
    }

    public void setCustom_diagnose(String custom_diagnose) {
        this.custom_diagnose = custom_diagnose;
    }

    public int getDay_count() {
        return day_count;
    }

    public void setDay_count(int day_count) {
        this.day_count = day_count;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getChildren_signimg() {
        return children_signimg;
    }

    public void setChildren_signimg(String children_signimg) {
        this.children_signimg = children_signimg;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDedept_name() {
        return dedept_name;
    }

    public void setDedept_name(String dedept_name) {
        this.dedept_name = dedept_name;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDoctor_code() {
        return doctor_code;
    }

    public void setDoctor_code(String doctor_code) {
        this.doctor_code = doctor_code;
    }

    public String getHosname() {
        return hosname;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public String getMore_address() {
        return more_address;
    }

    public void setMore_address(String more_address) {
        this.more_address = more_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecipe_code() {
        return recipe_code;
    }

    public void setRecipe_code(String recipe_code) {
        this.recipe_code = recipe_code;
    }

    public String getRecipe_date() {
        return recipe_date;
    }

    public void setRecipe_date(String recipe_date) {
        this.recipe_date = recipe_date;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignimg() {
        return signimg;
    }

    public void setSignimg(String signimg) {
        this.signimg = signimg;
    }

    public List<Xiyao> getXiyao() {
        // Returns the stored list itself, not a copy, so changes made through the result change
        // this object.
        return xiyao;
    }

    public void setXiyao(List<Xiyao> xiyao) {
        // Keeps the caller's list reference, so later edits to that list show through getXiyao.
        this.xiyao = xiyao;
    }

    public List<Caoyao> getCaoyao() {
        return caoyao;
    }

    public void setCaoyao(List<Caoyao> caoyao) {
        // Stores the reference as given, exactly like setXiyao; passing null clears the list.
        this.caoyao = caoyao;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * ChufangResp. It must be created as outer.new Xiyao(), and Java serialization writes that
     * enclosing object along with it.
     */
    public class Xiyao implements Serializable {
        /**
         * advice : 饭前服用
         * buy_count : 30
         * buy_unit :
         * day_count : 3
         * dosage : 1
         * dosage_unit : 片
         * drug_code : 348328
         * drug_name : 阿司匹林肠溶片
         * frequency : 3/d
         * usage : 口服
         */

        private String advice;
        /**
         * buy_count and day_count are ints (the sample shows 30 and 3), while dosage is text
         * ("1"), so only the counts work in arithmetic without parsing.
         */
        private int buy_count;
        private String buy_unit;
        /**
         * This shadows the outer day_count; frequency and usage below shadow the outer fields of
         * the same names in the same way.
         */
        private int day_count;
        private String dosage;
        private String dosage_unit;
        private String drug_code;
        private String drug_name;
        private String frequency;
        private String usage;
        /**
         * Specification is not in the sample above; like every String field here it stays null
         * unless set.
         */
        private String specification;

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public String getBuy_unit() {
            return buy_unit;
        }

        public void setBuy_unit(String buy_unit) {
            this.buy_unit = buy_unit;
        }

        public int getDay_count() {
            return day_count;
        }

        public void setDay_count(int day_count) {
            this.day_count = day_count;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDosage_unit() {
            return dosage_unit;
        }

        public void setDosage_unit(String dosage_unit) {
            this.dosage_unit = dosage_unit;
        }

        public String getDrug_code() {
            return drug_code;
        }

        public void setDrug_code(String drug_code) {
            this.drug_code = drug_code;
        }

        public String getDrug_name() {
            return drug_name;
        }

        public void setDrug_name(String drug_name) {
            this.drug_name = drug_name;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }
    }

    /**
     * Like Xiyao, this class needs an enclosing ChufangResp to be created and serializes that
     * outer object with it. Its dosage is text, so an amount such as the sample's 20 needs parsing
     * before arithmetic.
     */
    public class Caoyao implements Serializable {
        /**
         * dosage : 20
         * dosage_unit : g
         * drug_code : 2305900101327
         * drug_name : 茯苓
         * recipe_code : 2SPCF1720039789
         * special_usage :
         */

        private String dosage;
        private String dosage_unit;
        private String drug_code;
        private String drug_name;
        /**
         * Each drug line carries its own recipe_code, separate from the outer recipe_code, and
         * nothing here keeps the two equal.
         */
        private String recipe_code;
        private String special_usage;
        /**
         * Specification is absent from the sample above and stays null unless set.
         */
        private String specification;

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getRecipe_code() {
            return recipe_code;
        }

        public void setRecipe_code(String recipe_code) {
            this.recipe_code = recipe_code;
        }

        public String getDrug_code() {
            return drug_code;
        }

        public void setDrug_code(String drug_code) {
            this.drug_code = drug_code;
        }

        public String getDrug_name() {
            return drug_name;
        }

        public void setDrug_name(String drug_name) {
            this.drug_name = drug_name;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDosage_unit() {
            return dosage_unit;
        }

        public void setDosage_unit(String dosage_unit) {
            this.dosage_unit = dosage_unit;
        }

        public String getSpecial_usage() {
            return special_usage;
        }

        public void setSpecial_usage(String special_usage) {
            this.special_usage = special_usage;
        }
    }
}
