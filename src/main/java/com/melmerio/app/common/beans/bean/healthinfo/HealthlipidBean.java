/*
 * Holds one page of lipid records under an error code and an error message. The outer object
 * points to a LipidList page, which holds a total, a size and the list of Lipid items. Unlike the
 * other beans, the page type is named LipidList rather than DataEntity, but it has the same shape.
 * There is no logic; each setter stores its value and each getter returns it.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import java.util.List;

public class HealthlipidBean {
    private int errcode;
    private String errmsg;
    /**
     * Typed LipidList, so code written against a DataEntity page type does not compile against
     * this field.
     */
    private LipidList data;

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setData(LipidList data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public LipidList getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Static nested, so new HealthlipidBean.LipidList() works with no outer object.
     */
    public static class LipidList {
        private String total;
        /**
         * Defaults to 0 and is never compared with the list size or with total.
         */
        private int size;
        private List<Lipid> list;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setList(List<Lipid> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        /**
         * Hands back the stored reference, or null if it was never set.
         */
        public List<Lipid> getList() {
            return list;
        }

        /**
         * Holds eleven String fields, each null until set; values are kept as text, so any numeric
         * use needs parsing by the caller.
         */
        public static class Lipid {
            /**
             * tc_hdl and calc_ldl are stored as set; nothing here works them out from chol,
             * hdl_chol or trig, so they can disagree with those fields.
             */
            private String tc_hdl;
            private String calc_ldl;
            private String tc_hdl_result;
            private String hyperlipemia;
            private String ctime;
            private String trig;
            private String id;
            private String source;
            private String source_detail;
            private String chol;
            private String hdl_chol;

            /**
             * The setters are not in field order, but order has no effect; each writes only its
             * own field.
             */
            public void setSource_detail(String source_detail) {
                this.source_detail = source_detail;
            }

            public void setTc_hdl(String tc_hdl) {
                this.tc_hdl = tc_hdl;
            }

            public void setTc_hdl_result(String tc_hdl_result) {
                this.tc_hdl_result = tc_hdl_result;
            }

            public void setHyperlipemia(String hyperlipemia) {
                this.hyperlipemia = hyperlipemia;
            }

            public void setCalc_ldl(String calc_ldl) {
                this.calc_ldl = calc_ldl;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setTrig(String trig) {
                this.trig = trig;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setChol(String chol) {
                this.chol = chol;
            }

            public void setHdl_chol(String hdl_chol) {
                this.hdl_chol = hdl_chol;
            }

            public String getSource_detail() {
                return source_detail;
            }

            public String getTc_hdl() {
                return tc_hdl;
            }

            public String getTc_hdl_result() {
                return tc_hdl_result;
            }

            public String getHyperlipemia() {
                return hyperlipemia;
            }

            public String getCalc_ldl() {
                return calc_ldl;
            }

            public String getCtime() {
                return ctime;
            }

            public String getTrig() {
                return trig;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getChol() {
                return chol;
            }

            public String getHdl_chol() {
                return hdl_chol;
            }
        }
    }
}
