/*
 * Groups the lists behind one listing page: ads, categories, videos, cases, doctors and hospitals.
 * Each list uses its own nested bean type, except the videos, which use PlasticVideoResp. The
 * outer class only stores the six lists, and every getter hands back the stored list itself, so a
 * caller that edits it edits this bean. A list that was never set stays null, so callers must
 * check before iterating. The nested types have no logic, and some of their fields have getters
 * without setters, which leaves them null unless filled by deserialization or reflection.
 */
package com.melmerio.person_comm_library.model.bean;

import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import java.io.Serializable;
import java.util.List;

public class PlasticItemResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Ads: each AdBean carries a target url, an image url and a title.
     */
    private List<AdBean> ad;
    /**
     * Has a getter but no setter, unlike most lists here, so it can only be filled by
     * deserialization or reflection.
     */
    private List<CatListBean> cat_list;
    /**
     * Also getter-only; its items are the shared PlasticVideoResp type rather than a nested bean.
     */
    private List<PlasticVideoResp> video_list;
    private List<CaseListBean> case_list;
    private List<DoctorListBean> doctor_list;
    /**
     * Named in the singular but holds a list of HospitalBean entries, which may be empty or null.
     */
    private List<HospitalBean> hospital;

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public List<PlasticVideoResp> getVideo_list() {
        return video_list;
    }

    public List<CaseListBean> getCase_list() {
        return case_list;
    }

    public void setCase_list(List<CaseListBean> case_list) {
        this.case_list = case_list;
    }

    public List<DoctorListBean> getDoctor_list() {
        return doctor_list;
    }

    public void setDoctor_list(List<DoctorListBean> doctor_list) {
        this.doctor_list = doctor_list;
    }

    public List<HospitalBean> getHospital() {
        return hospital;
    }

    public void setHospital(List<HospitalBean> hospital) {
        this.hospital = hospital;
    }

    /**
     * A doctor card whose counters and flags mix types: private_consult, video_consult and
     * is_expert are ints that read 0 when never set, while isallteam and isonline are strings that
     * read null, so tests on them differ.
     */
    public static class DoctorListBean implements Serializable {
        private String id;
        private String member_name;
        private String name;
        private String images;
        private String hos_name;
        private String branch_hosname;
        private String branch_remark;
        private String dept_name;
        private String profession;
        private String expert;
        private String language;
        private String isallteam;
        /**
         * Read as a number that is 0 when never set, so a missing value and an explicit 0 look the
         * same.
         */
        private int private_consult;
        private int video_consult;
        private int is_expert;
        /**
         * A String here but an int in DoctorIsOnlineBean; code that moves the value between the
         * two must convert it.
         */
        private String isonline;
        /**
         * Kept as text; a caller that shows it as a number must parse it and handle null.
         */
        private String comment_avg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getBranch_hosname() {
            return branch_hosname;
        }

        public void setBranch_hosname(String branch_hosname) {
            this.branch_hosname = branch_hosname;
        }

        public String getBranch_remark() {
            return branch_remark;
        }

        public void setBranch_remark(String branch_remark) {
            this.branch_remark = branch_remark;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getIsallteam() {
            return isallteam;
        }

        public void setIsallteam(String isallteam) {
            this.isallteam = isallteam;
        }

        public int getPrivate_consult() {
            return private_consult;
        }

        public void setPrivate_consult(int private_consult) {
            this.private_consult = private_consult;
        }

        public int getVideo_consult() {
            return video_consult;
        }

        public void setVideo_consult(int video_consult) {
            this.video_consult = video_consult;
        }

        public int getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(int is_expert) {
            this.is_expert = is_expert;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getComment_avg() {
            return comment_avg;
        }

        public void setComment_avg(String comment_avg) {
            this.comment_avg = comment_avg;
        }
    }

    /**
     * A case entry. cat_name, sub and surface have getters only, so they stay null unless filled
     * by deserialization or reflection; url, title and add_time can also be set in code.
     */
    public static class CaseListBean implements Serializable {
        private String cat_name;
        private String url;
        private String title;
        private String add_time;
        private String sub;
        private String surface;

        public String getCat_name() {
            return cat_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSub() {
            return sub;
        }

        public String getSurface() {
            return surface;
        }
    }

    /**
     * A hospital entry with name, url, address and logo; logo has no setter.
     */
    public static class HospitalBean implements Serializable {
        private String hos_name;
        private String url;
        private String address;
        private String logo;

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * An ad entry; imageurl has no setter, while url and title do.
     */
    public static class AdBean implements Serializable {
        private String url;
        private String imageurl;
        private String title;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A category entry with name, icon and code, all settable. Like the other nested classes, it
     * declares no serialVersionUID, so changing its fields breaks reading previously serialized
     * instances.
     */
    public static class CatListBean implements Serializable {
        private String name;
        private String icon;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
