/*
 * Holds a single record of strings about a person, a doctor, a diagnosis and advice, plus two
 * lists of numbered items, Jiancha and Jianyan. Several accessors read fields under other names:
 * getA_time uses cr_time, getDoctorname uses doctor_name, getName uses userName and getTelephone
 * uses phone, so changing either side means checking the other. Nothing is checked or defaulted,
 * so unset fields read as null.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.util.List;

public class YijianshuResp {

    private String cr_time;
    private String age;
    private String applyID;
    private String birth_date;
    private String diagnose_info;
    private String doc_advise;
    private String doctor_name;
    private String userName;
    /**
     * sex and sex_n are kept as two separate strings, and nothing here ties one to the other.
     */
    private String sex;
    private String sex_n;
    private String phone;
    /**
     * Jiancha and Jianyan are inner classes, not static ones, so each element must be created from
     * an existing YijianshuResp instance, as in outer.new Jiancha().
     */
    private List<Jiancha> jiancha;
    private List<Jianyan> jianyan;

    public String getA_time() {
        return cr_time;
    }

    public void setA_time(String a_time) {
        this.cr_time = a_time;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getApplyID() {
        return applyID;
    }

    public void setApplyID(String applyID) {
        this.applyID = applyID;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getDiagnose_info() {
        return diagnose_info;
    }

    public void setDiagnose_info(String diagnose_info) {
        this.diagnose_info = diagnose_info;
    }

    public String getDoc_advise() {
        return doc_advise;
    }

    public void setDoc_advise(String doc_advise) {
        this.doc_advise = doc_advise;
    }

    public String getDoctorname() {
        return doctor_name;
    }

    public void setDoctorname(String doctorname) {
        this.doctor_name = doctorname;
    }

    public List<Jiancha> getJiancha() {
        return jiancha;
    }

    public void setJiancha(List<Jiancha> jiancha) {
        this.jiancha = jiancha;
    }

    public List<Jianyan> getJianyan() {
        return jianyan;
    }

    public void setJianyan(List<Jianyan> jianyan) {
        this.jianyan = jianyan;
    }

    public String getName() {
        return userName;
    }

    public void setName(String name) {
        this.userName = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex_n() {
        return sex_n;
    }

    public void setSex_n(String sex_n) {
        this.sex_n = sex_n;
    }

    public String getTelephone() {
        return phone;
    }

    public void setTelephone(String telephone) {
        this.phone = telephone;
    }

    /**
     * Pairs a name with a serial number.
     */
    public class Jiancha {

        private String name;
        private int serial;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        /**
         * Joins serial and name with the 、 mark. For example, serial 2 and name "A" give "2、A", a
         * null name gives "2、null", and an unset serial shows as 0.
         */
        @Override
        public String toString() {
            return serial + "、" + name;
        }
    }

    /**
     * Has the same fields and formatting as Jiancha, but is a separate type so that the two lists
     * cannot be mixed.
     */
    public class Jianyan {

        private String name;
        private int serial;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        @Override
        public String toString() {
            return serial + "、" + name;
        }
    }
}
