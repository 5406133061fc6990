/*
 * Holds one page of weight records under an error code and an error message. The data page holds a
 * total, a size and a list of records. It does no work of its own: setters store values and
 * getters return them, so any checks or number parsing fall to the reader.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import java.util.List;

public class HealthWeightBean {
    private int errcode;
    private String errmsg;
    /**
     * Null until set; in that case getData returns null, and getData().getList() would throw
     * NullPointerException.
     */
    private DataEntity data;

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataEntity {
        private String total;
        /**
         * An int defaulting to 0, while total is a String defaulting to null; neither is tied to
         * the list length.
         */
        private int size;
        private List<HealthWeight> list;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setList(List<HealthWeight> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        /**
         * Returns the list held in the field, so edits made through it are seen by every holder of
         * this object.
         */
        public List<HealthWeight> getList() {
            return list;
        }

        /**
         * Each of the nine fields is a String that starts as null; numeric ones such as weight and
         * height must be parsed by the caller.
         */
        public static class HealthWeight {
            private String bmi_result;
            private String weight;
            private String ctime;
            private String id;
            private String source;
            private String height;
            /**
             * Stored as set; nothing here works bmi out from weight and height, so the three can
             * disagree.
             */
            private String bmi;
            private String weight_result;
            private String source_detail;

            public void setSource_detail(String source_detail) {
                this.source_detail = source_detail;
            }

            public void setBmi_result(String bmi_result) {
                this.bmi_result = bmi_result;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setBmi(String bmi) {
                this.bmi = bmi;
            }

            public void setWeight_result(String weight_result) {
                this.weight_result = weight_result;
            }

            public String getSource_detail() {
                return source_detail;
            }

            public String getBmi_result() {
                return bmi_result;
            }

            public String getWeight() {
                return weight;
            }

            public String getCtime() {
                return ctime;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getHeight() {
                return height;
            }

            public String getBmi() {
                return bmi;
            }

            public String getWeight_result() {
                return weight_result;
            }
        }
    }
}
