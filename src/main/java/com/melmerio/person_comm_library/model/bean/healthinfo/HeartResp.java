/*
 * Carries one page of detail records: a total, the count on this page, and a list of
 * HeartDataDetail entries. Every member is a plain field with a getter and setter, and nothing is
 * checked or computed. Unlike the lipid response, neither class here implements Serializable.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.util.List;

public class HeartResp {


    /**
     * total : 3   总条数
     * size : 3    现在返回的条数
     * list : 心电图详情对象数组
     */
    private int size;
    /**
     * total is text and size an int, so the two compare only after parsing total; size is 0 and
     * total null until set.
     */
    private String total;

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

    /**
     * Returns the stored list as is, not a copy, and null until setList runs; the list field
     * itself is declared further down, which Java allows.
     */
    public List<HeartDataDetail> getList() {
        return list;
    }

    public void setList(List<HeartDataDetail> list) {
        this.list = list;
    }

    private List<HeartDataDetail> list;


    /**
     * A non-static inner class, so every HeartDataDetail needs an enclosing HeartResp: code
     * outside it must write outer.new HeartDataDetail(), and each instance keeps a reference to
     * that outer object.
     */
    public class HeartDataDetail {


        /**
         * id : 18  唯一id
         * abnormal_desc : 心电图异常   异常描述
         * ised_abnormal : 0    异常状态 0正常  1  异常
         * source : 2  数据来源   1.心电图仪器检测，2.智能健康包D，3.第三方体检数据
         * source_detail : xjiankangbang  数据来源描述
         * state : 0  是否检测完成 0否（未检测完成）  1是（已检测完成）
         * ctime : 1501228657     创建时间
         */

        private String id;
        /**
         * All fields, including both status fields and those declared after the accessors, are
         * Strings that start null; a status check written as "0".equals(getIsed_abnormal())
         * returns false rather than throwing when the field was never set.
         */
        private String abnormal_desc;
        private String ised_abnormal;   //第一组  正常 异常
        private String ised_abnormal1;//第二组   窦性心动过缓  心律正常 室性早搏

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

        /**
         * is_change has no counterpart in the sample above; like the other fields it is only
         * stored and returned.
         */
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

        /**
         * 从后台给的时间
         */
        public String getExamination_time() {
            return examination_time;
        }
        public void setExamination_time(String examination_time) {
            this.examination_time = examination_time;
        }
        /**
         * Fields declared after the accessors behave exactly like those above; declaration order
         * has no effect on the getters and setters.
         */
        private String is_change;
        private String source;
        private String source_detail;
        private String state;
        private String ctime;
        private String examination_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
