/*
 * Models a user-information response whose data field is a list of UserInfo records, each a flat
 * set of string profile fields plus one int flag, all exposed through plain getters and setters.
 * The outer class passes UserInfo as the type argument to UserBaseBean while the sibling beans
 * extend it raw. The accessors do no checks or conversion: every value is stored and returned
 * exactly as set, and unset fields stay null, or 0 for is_default.
 */
package com.melmerio.app.common.beans.yzp;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean extends UserBaseBean<UserInfoBean.UserInfo> {

    /**
     * Public as well as reachable through getData and setData, so callers may write it directly;
     * it stays null until one of them assigns a list.
     */
    public List<UserInfo> data;

    /**
     * A non-static inner class, so plain code can create one only through an enclosing
     * UserInfoBean instance, as outer.new UserInfo(), and each instance keeps a reference to that
     * outer object.
     */
    public class UserInfo implements Serializable {

        /**
         * The fields from here through card_no are public and also have accessors, so they can be
         * read or written either way; the ones below are private and reachable only through their
         * getters and setters.
         */
        public String name;
        /**
         * Capitalized unlike its siblings: a field-based mapper matches the key Email, while
         * JavaBeans introspection of getEmail and setEmail reports the property as email.
         */
        public String Email;
        public String icon;
        public String sex;
        public String crid_code;
        public String address;
        public String telephone;
        public String recommendNo;
        public String isemail;
        public String login_name;
        /**
         * tel, telephone and mobile are three separate fields; no accessor copies one into
         * another, so each must be set on its own.
         */
        public String tel;
        public String bf_state;
        public String program_state;
        public String has_adviser;
        public String ctime;
        public String follow_up;
        public String flup;
        public String card_no;

        /**
         * The only int field; it reads 0 until set, which cannot be told apart from an explicit 0.
         */
        private int is_default;
        private String familycode;
        private String idcard;
        private String mobile;
        private String marriage;
        private String weight;
        private String allergic;
        private String blood_type;
        private String card_type;
        private String mhi_id;
        private String company_id;
        private String pharmacy_id;
        private String contact_email;
        private String wechat;
        private String birthday;
        private String level;
        private String mhi;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        /**
         * flup and follow_up are separate fields; setting one leaves the other unchanged.
         */
        public String getFlup() {
            return flup;
        }

        public void setFlup(String flup) {
            this.flup = flup;
        }

        public String getBf_state() {
            return bf_state;
        }

        public void setBf_state(String bf_state) {
            this.bf_state = bf_state;
        }

        public String getProgram_state() {
            return program_state;
        }

        public void setProgram_state(String program_state) {
            this.program_state = program_state;
        }

        public String getHas_adviser() {
            return has_adviser;
        }

        public void setHas_adviser(String has_adviser) {
            this.has_adviser = has_adviser;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getFamilycode() {
            return familycode;
        }

        public void setFamilycode(String familycode) {
            this.familycode = familycode;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getIdcard() {
            return idcard;
        }

        /**
         * idcard is kept apart from crid_code; each has its own accessor pair and neither fills
         * the other.
         */
        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getAllergic() {
            return allergic;
        }

        public void setAllergic(String allergic) {
            this.allergic = allergic;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getBlood_type() {
            return blood_type;
        }

        public void setBlood_type(String blood_type) {
            this.blood_type = blood_type;
        }

        public String getMhi_id() {
            return mhi_id;
        }

        public void setMhi_id(String mhi_id) {
            this.mhi_id = mhi_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getPharmacy_id() {
            return pharmacy_id;
        }

        public void setPharmacy_id(String pharmacy_id) {
            this.pharmacy_id = pharmacy_id;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMhi() {
            return mhi;
        }

        public void setMhi(String mhi) {
            this.mhi = mhi;
        }

        public String getContact_email() {
            return contact_email;
        }

        public void setContact_email(String contact_email) {
            this.contact_email = contact_email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getFollow_up() {
            return follow_up;
        }

        public void setFollow_up(String follow_up) {
            this.follow_up = follow_up;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEmail() {
            return Email;
        }

        /**
         * Assigns without this because the parameter email differs in case from the field Email,
         * so the two names do not shadow each other.
         */
        public void setEmail(String email) {
            Email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCrid_code() {
            return crid_code;
        }

        public void setCrid_code(String crid_code) {
            this.crid_code = crid_code;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsemail() {
            return isemail;
        }

        public void setIsemail(String isemail) {
            this.isemail = isemail;
        }

        public String getLogin_name() {
            return login_name;
        }

        public void setLogin_name(String login_name) {
            this.login_name = login_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecommendNo() {
            return recommendNo;
        }

        public void setRecommendNo(String recommendNo) {
            this.recommendNo = recommendNo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Prints only ten of the public fields, in alphabetical order and under the label
         * UserInfoBean; the other public fields such as tel, ctime or card_no and every private
         * field are left out, and null values print as the text null.
         */
        @Override
        public String toString() {
            return "UserInfoBean [Email=" + Email + ", address=" + address
                    + ", crid_code=" + crid_code + ", icon=" + icon
                    + ", isemail=" + isemail + ", login_name=" + login_name
                    + ", name=" + name + ", recommendNo=" + recommendNo
                    + ", sex=" + sex + ", telephone=" + telephone + "]";
        }


    }

    /**
     * Returns the live list reference, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<UserInfo> getData() {
        return data;
    }

    /**
     * Stores the caller's list as is; passing null clears the data.
     */
    public void setData(List<UserInfo> data) {
        this.data = data;
    }
}
