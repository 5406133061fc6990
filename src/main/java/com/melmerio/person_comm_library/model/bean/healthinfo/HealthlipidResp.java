/*
 * Holds one page of lipid test results as plain data: a total, a count for this page, and a list
 * of Lipid records whose fields spell the keys of the sample in the Javadoc below exactly, snake
 * case included. Nothing here validates, parses or computes; each accessor reads or writes one
 * field. The outer class and Lipid both implement Serializable, so a response with its list can go
 * through Java serialization if the List object handed to setList is serializable as well.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class HealthlipidResp implements Serializable {

    /**
     * total : 1
     * size : 1
     * list : [{"id":"48","chol":"6.98","chol_ised_abnormal":2,"hdl_chol":"1.39","hdl_chol_ised_abnormal":0,"trig":"3.33","trig_ised_abnormal":1,"calc_ldl":"4.62","calc_ldl_ised_abnormal":1,"ctime":"1488340591","source":"3","source_detail":"xshouji","tc_hdl":"5.02","tc_hdl_result":"1","hyperlipemia":"1","examination_time":"1488264000"}]
     */

    private String total;
    /**
     * total is text while size is an int, so comparing them, for example total "1" with size 1
     * from the sample, needs Integer.parseInt on total first; size reads 0 and total reads null
     * until set.
     */
    private int size;
    /**
     * id : 48
     * chol : 6.98
     * chol_ised_abnormal : 2
     * hdl_chol : 1.39
     * hdl_chol_ised_abnormal : 0
     * trig : 3.33
     * trig_ised_abnormal : 1
     * calc_ldl : 4.62
     * calc_ldl_ised_abnormal : 1
     * ctime : 1488340591
     * source : 3
     * source_detail : xshouji
     * tc_hdl : 5.02
     * tc_hdl_result : 1
     * hyperlipemia : 1
     * examination_time : 1488264000
     */

    private List<Lipid> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this
     * response; it is null until setList is called.
     */
    public List<Lipid> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference and leaves size alone, so size and list.size() agree
     * only if the caller sets both.
     */
    public void setList(List<Lipid> list) {
        this.list = list;
    }


    /**
     * One test record. The readings and time fields are Strings taken as given, while the four
     * *_ised_abnormal flags are ints, so an unset flag reads 0 and an unset String reads null.
     */
    public static class Lipid implements Serializable {
        private String id;
        private String chol;
        private int chol_ised_abnormal;// 1正常  2高 3低
        private String hdl_chol;
        private int hdl_chol_ised_abnormal;
        private String trig;
        private int trig_ised_abnormal;
        private String calc_ldl;
        private int calc_ldl_ised_abnormal;
        /**
         * ctime and examination_time hold numbers as text, as in the sample; ordering records by
         * them needs Long.parseLong, since plain string order puts "9" after "10".
         */
        private String ctime;
        private String source;
        private String source_detail;
        /**
         * tc_hdl and tc_hdl_result are separate Strings; nothing in this class ties the result to
         * the value, so each must be set on its own.
         */
        private String tc_hdl;
        private String tc_hdl_result;
        private String hyperlipemia;
        private String examination_time;

        /**
         * Each getter and setter here touches only its own field with no cross-check, so a flag
         * such as chol_ised_abnormal can disagree with its reading if the two are set separately.
         */
        public int getChol_ised_abnormal() {
            return chol_ised_abnormal;
        }

        public void setChol_ised_abnormal(int chol_ised_abnormal) {
            this.chol_ised_abnormal = chol_ised_abnormal;
        }

        public int getHdl_chol_ised_abnormal() {
            return hdl_chol_ised_abnormal;
        }

        public void setHdl_chol_ised_abnormal(int hdl_chol_ised_abnormal) {
            this.hdl_chol_ised_abnormal = hdl_chol_ised_abnormal;
        }

        public int getCalc_ldl_ised_abnormal() {
            return calc_ldl_ised_abnormal;
        }

        public void setCalc_ldl_ised_abnormal(int calc_ldl_ised_abnormal) {
            this.calc_ldl_ised_abnormal = calc_ldl_ised_abnormal;
        }

        public int getTrig_ised_abnormal() {
            return trig_ised_abnormal;
        }

        public void setTrig_ised_abnormal(int trig_ised_abnormal) {
            this.trig_ised_abnormal = trig_ised_abnormal;
        }

        public String getExamination_time() {
            return examination_time;
        }

        public void setExamination_time(String examination_time) {
            this.examination_time = examination_time;
        }


        public String getSource_detail() {
            return source_detail;
        }

        public void setSource_detail(String source_detail) {
            this.source_detail = source_detail;
        }

        public String getTc_hdl() {
            return tc_hdl;
        }

        public void setTc_hdl(String tc_hdl) {
            this.tc_hdl = tc_hdl;
        }

        public String getTc_hdl_result() {
            return tc_hdl_result;
        }

        public void setTc_hdl_result(String tc_hdl_result) {
            this.tc_hdl_result = tc_hdl_result;
        }

        public String getHyperlipemia() {
            return hyperlipemia;
        }

        public void setHyperlipemia(String hyperlipemia) {
            this.hyperlipemia = hyperlipemia;
        }

        public String getCalc_ldl() {
            return calc_ldl;
        }

        public void setCalc_ldl(String calc_ldl) {
            this.calc_ldl = calc_ldl;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTrig() {
            return trig;
        }

        public void setTrig(String trig) {
            this.trig = trig;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getChol() {
            return chol;
        }

        public void setChol(String chol) {
            this.chol = chol;
        }

        /**
         * Last accessor pair; like the rest, the setter accepts any String, null or empty
         * included, and the getter returns it unchanged.
         */
        public String getHdl_chol() {
            return hdl_chol;
        }

        public void setHdl_chol(String hdl_chol) {
            this.hdl_chol = hdl_chol;
        }
    }
}
