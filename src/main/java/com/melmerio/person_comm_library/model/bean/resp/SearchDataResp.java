/*
 * Carries a doctor search result: an int doctor_type and a list of SearchDataBean entries, each a
 * flat record of one doctor with name, avatar, hospital, department, price and flag fields. Most
 * flags and all prices are Strings, while is_expert, is_favorite and single_inquiry are ints.
 * Every member is a plain getter and setter with no checks, and neither class is Serializable.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.util.List;

public class SearchDataResp {

    /**
     * getDoctor_list returns the stored list reference, so edits made through it change this
     * response. It reads null until set, so callers must check for null before iterating.
     */
    private List<SearchDataBean> doctor_list;
    private int doctor_type;

    public int getDoctor_type() {
        return doctor_type;
    }

    public void setDoctor_type(int doctor_type) {
        this.doctor_type = doctor_type;
    }

    public List<SearchDataBean> getDoctor_list() {
        return doctor_list;
    }

    public void setDoctor_list(List<SearchDataBean> doctor_list) {
        this.doctor_list = doctor_list;
    }

    /**
     * Static nested, so an entry needs no enclosing SearchDataResp and can be built on its own.
     */
    public static class SearchDataBean {
        private String member_name;
        private String name;
        private String avatar;
        private String profession;
        private String hosname;
        private String expert;
        private String deptname;
        /**
         * video_enable, isrefer and isonline are Strings, so checks must compare text. For
         * example, "1".equals(getIsrefer()) is true only for the exact text 1, and a null value
         * gives false in that test.
         */
        private String video_enable;
        /**
         * video_price, refer_price and vconsult_fee are text, so callers must parse them before
         * any arithmetic and must handle null or empty values.
         */
        private String video_price;
        private String isrefer; //0代表不接收转诊，不显示转诊图标；1显示转诊图标
        private String refer_price;//转诊价格，只有isrefer==1此值才有，如果显示转诊图标，同时显示转诊价格
        /**
         * is_expert and is_favorite are ints, so an absent value reads 0.
         */
        private int is_expert;
        private int is_favorite;
        private String isonline; // //判断医生是否手动登出 点击聊天按钮-显示聊天不在线弹窗
        private String vconsult_fee;//视频咨询价格
        private int single_inquiry;//0 逗链接  1逗逗判断
        /**
         * The branch test looks for a non-empty branch_remark, so both null and "" mean a
         * non-branch doctor. Nothing in this class replaces hosname, so display code must pick
         * branch_hosname itself.
         */
        private String branch_remark;//分院备注;判断是否是分院 非空 就是分院医生
        private String branch_hosname;//逗逗直接用这个就代表的是分院医院的名字 到时直接替换列表中的hosname

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getVconsult_fee() {
            return vconsult_fee;
        }

        public void setVconsult_fee(String vconsult_fee) {
            this.vconsult_fee = vconsult_fee;
        }

        public int getSingle_inquiry() {
            return single_inquiry;
        }

        public void setSingle_inquiry(int single_inquiry) {
            this.single_inquiry = single_inquiry;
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

        public int getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(int is_expert) {
            this.is_expert = is_expert;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        /**
         * member_name and name are two separate Strings, and setting one leaves the other
         * unchanged.
         */
        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setHosname(String hosname) {
            this.hosname = hosname;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public void setVideo_enable(String video_enable) {
            this.video_enable = video_enable;
        }

        public void setVideo_price(String video_price) {
            this.video_price = video_price;
        }

        public void setIsrefer(String isrefer) {
            this.isrefer = isrefer;
        }

        public void setRefer_price(String refer_price) {
            this.refer_price = refer_price;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getProfession() {
            return profession;
        }

        public String getHosname() {
            return hosname;
        }

        public String getExpert() {
            return expert;
        }

        public String getDeptname() {
            return deptname;
        }

        public String getVideo_enable() {
            return video_enable;
        }

        public String getVideo_price() {
            return video_price;
        }

        public String getIsrefer() {
            return isrefer;
        }

        public String getRefer_price() {
            return refer_price;
        }
    }
}
