/*
 * Wraps a lipid lab response: errcode and errmsg on the outside, and data holding a LipidList page
 * with total, size and a list of Lipid readings. All methods are plain getters and setters, and no
 * method ties the fields together, so callers read errcode and data separately and decide for
 * themselves whether data is usable. Readings keep measured values as text and abnormality markers
 * as ints. None of these classes is Serializable, and both nested classes are static.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.util.List;

/**
 * 描述：血脂化验
 */

public class HealthlipidBean {

    /**
     * errcode : 0
     * data : {"total":2,"size":2,"list":[{"calc_ldl":"2.49","examination_time":"11:01","st":"3.91","tc_hdl":"4.29","source":"1","id":"1366d9b161ec400e879cffed0a95611d","trig":"1.17","ctime":"2017-09-12","chol":"6.12","hdl_chol":"1.43"},{"calc_ldl":"1.63","examination_time":"11:00","st":"1.8","tc_hdl":"2.5","source":"1","id":"20988833cc64bdf81f5bfee07ff5bac1","trig":"0.58","ctime":"2017-09-12","chol":"3.58","hdl_chol":"1.43"}]}
     * errmsg : null
     */

    private int errcode;
    /**
     * data is null when unset; in the sample it nests total, size and list.
     */
    private LipidList data;
    /**
     * The sample shows null here alongside errcode 0.
     */
    private String errmsg;

    /**
     * An errcode left unset reads 0, the same as the sample's value, so a missing code cannot be
     * told from a sent 0.
     */
    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public LipidList getData() {
        return data;
    }

    public void setData(LipidList data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class LipidList {
        /**
         * total : 2
         * size : 2
         * list : [{"calc_ldl":"2.49","examination_time":"11:01","st":"3.91","tc_hdl":"4.29","source":"1","id":"1366d9b161ec400e879cffed0a95611d","trig":"1.17","ctime":"2017-09-12","chol":"6.12","hdl_chol":"1.43"},{"calc_ldl":"1.63","examination_time":"11:00","st":"1.8","tc_hdl":"2.5","source":"1","id":"20988833cc64bdf81f5bfee07ff5bac1","trig":"0.58","ctime":"2017-09-12","chol":"3.58","hdl_chol":"1.43"}]
         */

        private String total;
        /**
         * total is a String while size is an int, even though the sample sends both as the number
         * 2; parse total before comparing the two.
         */
        private int size;
        /**
         * The list stays null until set, and the getter returns the stored reference, not a copy.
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

        public List<Lipid> getList() {
            return list;
        }

        public void setList(List<Lipid> list) {
            this.list = list;
        }

        /**
         * Field names match the sample's keys. The sample also sends st, which has no field here,
         * so this class does not keep it.
         */
        public static class Lipid {
            /**
             * calc_ldl : 2.49
             * examination_time : 11:01
             * st : 3.91
             * tc_hdl : 4.29
             * source : 1
             * id : 1366d9b161ec400e879cffed0a95611d
             * trig : 1.17
             * ctime : 2017-09-12
             * chol : 6.12
             * hdl_chol : 1.43
             */

            private String calc_ldl;
            /**
             * This holds the time of day only, as the sample's 11:01 shows; the date sits in
             * ctime, so combine both for a full timestamp.
             */
            private String examination_time;
            private String tc_hdl;
            /**
             * This result text sits beside tc_hdl; neither value is computed here, and both come
             * back as stored.
             */
            private String tc_hdl_result;
            private String source;
            private String id;
            private String trig;
            private String ctime;
            private String chol;
            private String hdl_chol;
            private String hyperlipemia; //高血脂症
            /**
             * The four markers are ints and read 0 when unset, so an absent marker looks the same
             * as a sent 0. Which values mean abnormal is decided by whatever fills them.
             */
            private int chol_ised_abnormal; //总胆固醇异常标识
            private int hdl_chol_ised_abnormal;  //高密度脂蛋白异常标识
            private int calc_ldl_ised_abnormal; // 低密度脂蛋白异常标识
            private int trig_ised_abnormal; //甘油三酯异常标识
            /**
             * This is kept apart from source, which the sample sends as "1"; both are text.
             */
            private String source_detail; // 来源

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

            /**
             * The value comes back as text, such as the sample's "2.49"; parse it before any
             * numeric comparison.
             */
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
             * Returned as text, such as "1.43"; two readings with equal values but different
             * decimal places, such as "1.4" and "1.40", will not be equal as strings.
             */
            public String getHdl_chol() {
                return hdl_chol;
            }

            public void setHdl_chol(String hdl_chol) {
                this.hdl_chol = hdl_chol;
            }
        }
    }
}
