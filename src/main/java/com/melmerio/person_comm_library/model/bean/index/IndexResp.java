/*
 * Gathers the parts of one index response into a single object: three banner-style lists, and one
 * list each of news, talks, hot departments, hot doctors, information items, topics, goods and
 * videos. It also holds two single nested objects, several strings and one int. Each getter
 * returns the stored reference and each setter replaces it, with no copying, checking or defaults,
 * so callers see null for any part never set and share the same list objects with this instance.
 * HotDeptBean is the one type defined here and only pairs a department code with a name.
 */
package com.melmerio.person_comm_library.model.bean.index;

import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeGoodsResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTalkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTopicListResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;

import java.util.List;

public class IndexResp {

    /**
     * ad, pop_ad and float_ad all hold HomeBinnerResp, so the element type does not tell them
     * apart; only the field and its getter and setter do.
     */
    private List<HomeBinnerResp> ad;
    private List<HomeBinnerResp> pop_ad;
    private List<HomeBinnerResp> float_ad;
    /**
     * chinese_medicine_doctor and ym_ad are single objects, not lists like the other nested parts.
     */
    private HomeChineseMedicine chinese_medicine_doctor;
    private List<TopNewsResp> top_line;
    private List<HomeTalkResp> talk_list;
    private List<HotDeptBean> hot_dept;
    /**
     * Reuses the doctor element type from PlasticItemResp rather than a type from this package.
     */
    private List<PlasticItemResp.DoctorListBean> hot_doctor;
    private List<HealthInfoResp> index_information;
    private List<HomeTopicListResp> topic_list;
    private List<HomeGoodsResp> mall_goods_list;
    private List<PlasticVideoResp> ym_video_list;
    private HomePlastic ym_ad;
    private String ym_welcome;
    /**
     * This is an int, unlike the string fields around it, so an unset value reads as 0, not null.
     */
    private int famous_doctor;
    private String health_mall_center;
    private String health_mall;
    private String health_ecg;


    public List<PlasticVideoResp> getYm_video_list() {
        return ym_video_list;
    }

    /**
     * The accessors are not in field order: the ym_video_list getter and setter sit on either side
     * of the health_ecg pair.
     */
    public String getHealth_ecg() {
        return health_ecg;
    }

    public void setHealth_ecg(String health_ecg) {
        this.health_ecg = health_ecg;
    }

    public void setYm_video_list(List<PlasticVideoResp> ym_video_list) {
        this.ym_video_list = ym_video_list;
    }

    public String getHealth_mall() {
        return health_mall;
    }

    public void setHealth_mall(String health_mall) {
        this.health_mall = health_mall;
    }

    public String getHealth_mall_center() {
        return health_mall_center;
    }

    public void setHealth_mall_center(String health_mall_center) {
        this.health_mall_center = health_mall_center;
    }


    public String getYm_welcome() {
        return ym_welcome;
    }

    public void setYm_welcome(String ym_welcome) {
        this.ym_welcome = ym_welcome;
    }

    public int getFamous_doctor() {
        return famous_doctor;
    }

    public void setFamous_doctor(int famous_doctor) {
        this.famous_doctor = famous_doctor;
    }

    public List<HomeGoodsResp> getMall_goods_list() {
        return mall_goods_list;
    }

    public void setMall_goods_list(List<HomeGoodsResp> mall_goods_list) {
        this.mall_goods_list = mall_goods_list;
    }

    public HomePlastic getYm_ad() {
        return ym_ad;
    }

    public void setYm_ad(HomePlastic ym_ad) {
        this.ym_ad = ym_ad;
    }

    public List<HomeBinnerResp> getPop_ad() {
        return pop_ad;
    }

    public void setPop_ad(List<HomeBinnerResp> pop_ad) {
        this.pop_ad = pop_ad;
    }

    public List<HomeBinnerResp> getFloat_ad() {
        return float_ad;
    }

    public void setFloat_ad(List<HomeBinnerResp> float_ad) {
        this.float_ad = float_ad;
    }

    public List<HomeTalkResp> getTalk_list() {
        return talk_list;
    }

    public void setTalk_list(List<HomeTalkResp> talk_list) {
        this.talk_list = talk_list;
    }

    public HomeChineseMedicine getChinese_medicine_doctor() {
        return chinese_medicine_doctor;
    }

    public void setChinese_medicine_doctor(HomeChineseMedicine chinese_medicine_doctor) {
        this.chinese_medicine_doctor = chinese_medicine_doctor;
    }

    public List<HomeBinnerResp> getAd() {
        return ad;
    }

    public void setAd(List<HomeBinnerResp> ad) {
        this.ad = ad;
    }

    public List<TopNewsResp> getTop_line() {
        return top_line;
    }

    public void setTop_line(List<TopNewsResp> top_line) {
        this.top_line = top_line;
    }

    public List<HotDeptBean> getHot_dept() {
        return hot_dept;
    }

    public void setHot_dept(List<HotDeptBean> hot_dept) {
        this.hot_dept = hot_dept;
    }

    public List<PlasticItemResp.DoctorListBean> getHot_doctor() {
        return hot_doctor;
    }

    public void setHot_doctor(List<PlasticItemResp.DoctorListBean> hot_doctor) {
        this.hot_doctor = hot_doctor;
    }

    public List<HealthInfoResp> getIndex_information() {
        return index_information;
    }

    public void setIndex_information(List<HealthInfoResp> index_information) {
        this.index_information = index_information;
    }

    public List<HomeTopicListResp> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<HomeTopicListResp> topic_list) {
        this.topic_list = topic_list;
    }

    /**
     * Because it is static, instances can be made without an IndexResp, so a caller can build list
     * elements on their own.
     */
    public static class HotDeptBean {

        /**
         * Both fields are plain strings, with no check that a code and a name belong together.
         */
        private String dept_code;
        private String dept_name;

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }
    }
}
