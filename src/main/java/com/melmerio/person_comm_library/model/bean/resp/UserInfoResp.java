/*
 * Holds one user's profile record as plain fields: identity and contact data, social-account bind
 * counters, health and insurance details, and adviser and package flags. Every field has a getter
 * and setter that only reads or assigns, with no checks or conversion. Some fields are also
 * public, so callers can bypass the accessors. Most values are kept as strings, including numbers
 * and yes/no flags, so callers must parse or compare them themselves. toString prints only ten of
 * the fields.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoResp implements Serializable {
    /**
     * Kept apart from has_adviser: no code here links this boolean to that "1"/"0" string, so each
     * must be set on its own. The getter is named isHasGuwen and the setter setHasGuwen.
     */
    private boolean isHasGuwen;

    /**
     * None of the fields is transient, so public and private fields alike are serialized. With no
     * serialVersionUID declared, the runtime derives one from the class shape, so adding or
     * removing a field changes it.
     */
    public String name;//用户姓名
    public String login_name;//用户账号
    public String icon;//用户头像
    /**
     * Held as the text "1" or "0", so compare with equals rather than ==; the field is null when
     * unset.
     */
    public String sex;//1 男,0 女
    public String Email;//用户邮箱
    public String recommendNo;//推荐码
    public String crid_code;//粒子云账号
    public String address;//住址
    public String ctime;//创建时间
    /**
     * telephone, mobile and tel are three separate fields, and setting one never changes the
     * others.
     */
    public String telephone;//手机号
    /**
     * This and the other yes/no flags (flup, bf_state, follow_up, isemail, package_status) are
     * plain strings that stay null until set, so "yes".equals(x) tests them without a
     * NullPointerException.
     */
    public String program_state;//患者服务计划状态，yes有，no无
    public String flup;//患者电子病例状态，yes有，no无

    /**
     * An int left unset stays 0, which by the comment's rule reads as not the default member.
     */
    private int is_default;  //是否默认家庭成员，1：是，0：不是
    /**
     * Age, weight and similar numeric details are held as text, so any arithmetic needs parsing
     * first.
     */
    private String age;   //年龄
    private String mobile;   //手机号
    /**
     * These three bind counters stay 0 when never set, which reads as not bound; any positive
     * value, for example 2, counts as bound.
     */
    private int qq;  //是否绑定qq，0：否，大于0：是
    private int wb; //是否绑定微博，0：否，大于0：是
    private int wx;  //是否绑定微信，0：否，大于0：是

    private String census_address;//户籍所在地
    private String birthday;//出生年月
    private String job_type;// 职业分类
    public String contact_email;//联系人邮箱
    private String mhi;// 医保类型
    private String idcard;//身份证
    private String marriage;//婚姻状况
    private String weight;//体重
    private String allergic;//过敏史
    private String company_id;//公司id
    public String card_no;//就诊卡号
    private String card_type;//就诊卡类型
    public String bf_state;//患者病例状态，yes有，no无
    /**
     * This string flag is independent of the boolean isHasGuwen above.
     */
    public String has_adviser;//是否有专属顾问；1：是，0：否

    private String share_title;
    private String gwname;
    private String gwimage;
    private String change_username;//修改用户名标识
    public String tel;
    public String wechat;
    public String isemail;//邮箱是否验证：验证失败【no】或者验证成功【yes】
    private String mhi_id;
    private String pharmacy_id;
    public String follow_up;//患者开单明细状态，yes有，no无
    private String familycode;
    private String level;
    private String package_status;//套餐：yes有，no无
    /**
     * A day count stored as text, so callers must parse it; null when unset.
     */
    private String package_gift_day;//套餐已领取免费药物天数

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCensus_address() {
        return census_address;
    }

    public void setCensus_address(String census_address) {
        this.census_address = census_address;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }


    public String getChange_username() {
        return change_username;
    }

    public void setChange_username(String change_username) {
        this.change_username = change_username;
    }

    public String getGwname() {
        return gwname;
    }

    public void setGwname(String gwname) {
        this.gwname = gwname;
    }

    public String getGwimage() {
        return gwimage;
    }

    public void setGwimage(String gwimage) {
        this.gwimage = gwimage;
    }

    public boolean isHasGuwen() {
        return isHasGuwen;
    }

    public void setHasGuwen(boolean hasGuwen) {
        isHasGuwen = hasGuwen;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getPackage_gift_day() {
        return package_gift_day;
    }

    public void setPackage_gift_day(String package_gift_day) {
        this.package_gift_day = package_gift_day;
    }

    public String getPackage_status() {
        return package_status;
    }

    public void setPackage_status(String package_status) {
        this.package_status = package_status;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWb() {
        return wb;
    }

    public void setWb(int wb) {
        this.wb = wb;
    }

    public int getWx() {
        return wx;
    }

    public void setWx(int wx) {
        this.wx = wx;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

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

    /**
     * Declared after its accessors, which Java allows because field order does not affect access;
     * it is serialized like the other fields.
     */
    private String blood_type;//血型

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

    /**
     * Maps to the capitalized Email field; contact_email is a separate field with its own
     * accessors.
     */
    public String getEmail() {
        return Email;
    }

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

    @Override
    public String toString() {
        // Prints only Email, address, crid_code, icon, isemail, login_name, name, recommendNo, sex
        // and telephone, so the ID, health and insurance fields never appear in this text.
        return "UserInfoResp [Email=" + Email + ", address=" + address + ", crid_code=" + crid_code
                + ", icon=" + icon + ", isemail=" + isemail + ", login_name=" + login_name + ", name=" + name
                + ", recommendNo=" + recommendNo + ", sex=" + sex + ", telephone=" + telephone + "]";
    }
}
