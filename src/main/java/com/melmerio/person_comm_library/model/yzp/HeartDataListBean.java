/*
 * Response holding a paged list of records: data holds a HeartData with a size, a total and the
 * list of HeartDataDetail entries. Both nested classes are non-static inner classes, so a detail
 * entry keeps a reference to its HeartData, which keeps one to the outer bean, and neither can be
 * built without its enclosing instance. Every field of a detail entry is a String, including the
 * times and the flags.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

public class HeartDataListBean extends UserBaseBean {

    /**
     * Null until set; code reading getData().getList() needs to check both levels.
     */
    private HeartData data;

    public HeartData getData() {
        return data;
    }

    public void setData(HeartData data) {
        this.data = data;
    }


    public class HeartData {

        /**
         * size is an int and total a String; nothing here keeps them consistent with each other or
         * with the list length.
         */
        private int size;
        private String total;
        /**
         * Stored and returned without copying, so changes made through the getter affect this
         * object.
         */
        private List<HeartDataDetail> list;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<HeartDataDetail> getList() {
            return list;
        }

        public void setList(List<HeartDataDetail> list) {
            this.list = list;
        }

        public class HeartDataDetail {
            private String examination_time;
            private String id;
            private String abnormal_desc;
            private String ised_abnormal;
            /**
             * ised_abnormal and ised_abnormal1 are two independent fields; setting one leaves the
             * other untouched.
             */
            private String ised_abnormal1;
            private String source;
            private String source_detail;
            /**
             * examination_time and ctime are both plain strings; no parsing or ordering happens in
             * this class.
             */
            private String ctime;
            private String is_change;

            /**
             * state and is_change are free-form Strings, with no set of allowed values defined
             * here.
             */
            private String state;

            public String getExamination_time() {
                return examination_time;
            }

            public void setExamination_time(String examination_time) {
                this.examination_time = examination_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAbnormal_desc() {
                return abnormal_desc;
            }

            public void setAbnormal_desc(String abnormal_desc) {
                this.abnormal_desc = abnormal_desc;
            }



            public String getIsed_abnormal() {
                return ised_abnormal;
            }

            public void setIsed_abnormal(String ised_abnormal) {
                this.ised_abnormal = ised_abnormal;
            }

            public String getIsed_abnormal1() {
                return ised_abnormal1;
            }

            public void setIsed_abnormal1(String ised_abnormal1) {
                this.ised_abnormal1 = ised_abnormal1;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSource_detail() {
                return source_detail;
            }

            public void setSource_detail(String source_detail) {
                this.source_detail = source_detail;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getIs_change() {
                return is_change;
            }

            public void setIs_change(String is_change) {
                this.is_change = is_change;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }


}
