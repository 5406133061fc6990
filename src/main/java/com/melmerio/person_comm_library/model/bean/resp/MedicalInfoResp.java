/*
 * Holds a medical record detail response. Each history category (drug allergies, genetic history,
 * past illness, food allergies and symptoms) arrives as two raw Strings: a display list and a
 * matching id list. Nothing here splits or validates them. Family records sit in EditedRecordBean
 * under six relation keys, and per-person medication entries come as a list of UserRecordEntity.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 获取病历详情
 */
public class MedicalInfoResp {

    /**
     * drug_allergies : 120$99592,142$17771,100$99556
     * drug_allergies_ids : 120
     * genetic_history : 小儿麻痹$3,前列腺癌$4,骨折$5
     * genetic_history_ids : 3,4,5
     * past_illness : 错构瘤$1,甲状腺结节$2,甲状腺炎$3
     * past_illness_ids : 1,2,3
     * food_allergies : 年糕,虾,菠萝
     * food_allergies_ids :
     * illness_symptom : 眩晕$1,心慌$2,头痛$3
     * illness_symptom_ids : 1,2,3
     * edited_record : {"ziji":[],"muqing":[],"fuqing":[],"qita":[],"zinv":[],"xiongmei":[]}
     * user_record : [{"id":"2","illness_id":"1500587400804986432","name":"尼普拉吉","dosage":"2","taking_meds":"1","drug_dosage":{"id":"2","describe":"s","text":"2片（粒）"},"beill_time":"12月以内","situation":{"id":"4","describe":"s","text":"老年"},"relation_name":"亲属加1","relation":"qita"}]
     */

    private String drug_allergies;
    /**
     * In the sample, drug_allergies has three comma-separated entries with a $ in each, while
     * drug_allergies_ids holds a single value. Nothing in this class keeps the two Strings in
     * step, so each must be parsed on its own.
     */
    private String drug_allergies_ids;
    private String genetic_history;
    private String genetic_history_ids;
    /**
     * In the sample, past_illness pairs each name with a number after $, and past_illness_ids
     * repeats those numbers. Three entries ending in $1, $2 and $3 match ids 1,2,3, so splitting
     * on commas and then on $ recovers both parts.
     */
    private String past_illness;
    private String past_illness_ids;
    /**
     * In the sample, food_allergies is a plain comma list with no $, and food_allergies_ids is
     * empty. Code that expects a $ in every entry must allow for its absence here.
     */
    private String food_allergies;
    private String food_allergies_ids;
    /**
     * Uses the same name$number form as past_illness, with illness_symptom_ids listing the
     * numbers.
     */
    private String illness_symptom;
    private String illness_symptom_ids;
    /**
     * Stays null until set, so callers reading family history should check it before calling its
     * getters.
     */
    private EditedRecordBean edited_record;
    /**
     * Per-person medication records. The field stays null until set, and getUser_record returns
     * this same list rather than a copy, so changes made through it affect this object.
     */
    private List<UserRecordEntity> user_record;

    public String getDrug_allergies() {
        return drug_allergies;
    }

    public void setDrug_allergies(String drug_allergies) {
        this.drug_allergies = drug_allergies;
    }

    public String getDrug_allergies_ids() {
        return drug_allergies_ids;
    }

    public void setDrug_allergies_ids(String drug_allergies_ids) {
        this.drug_allergies_ids = drug_allergies_ids;
    }

    public String getGenetic_history() {
        return genetic_history;
    }

    public void setGenetic_history(String genetic_history) {
        this.genetic_history = genetic_history;
    }

    public String getGenetic_history_ids() {
        return genetic_history_ids;
    }

    public void setGenetic_history_ids(String genetic_history_ids) {
        this.genetic_history_ids = genetic_history_ids;
    }

    public String getPast_illness() {
        return past_illness;
    }

    public void setPast_illness(String past_illness) {
        this.past_illness = past_illness;
    }

    public String getPast_illness_ids() {
        return past_illness_ids;
    }

    public void setPast_illness_ids(String past_illness_ids) {
        this.past_illness_ids = past_illness_ids;
    }

    public String getFood_allergies() {
        return food_allergies;
    }

    public void setFood_allergies(String food_allergies) {
        this.food_allergies = food_allergies;
    }

    public String getFood_allergies_ids() {
        return food_allergies_ids;
    }

    public void setFood_allergies_ids(String food_allergies_ids) {
        this.food_allergies_ids = food_allergies_ids;
    }

    public String getIllness_symptom() {
        return illness_symptom;
    }

    public void setIllness_symptom(String illness_symptom) {
        this.illness_symptom = illness_symptom;
    }

    public String getIllness_symptom_ids() {
        return illness_symptom_ids;
    }

    public void setIllness_symptom_ids(String illness_symptom_ids) {
        this.illness_symptom_ids = illness_symptom_ids;
    }

    public EditedRecordBean getEdited_record() {
        return edited_record;
    }

    public void setEdited_record(EditedRecordBean edited_record) {
        this.edited_record = edited_record;
    }

    public List<UserRecordEntity> getUser_record() {
        return user_record;
    }

    public void setUser_record(List<UserRecordEntity> user_record) {
        this.user_record = user_record;
    }

    /**
     * Holds one String per relation key: ziji, muqing, fuqing, qita, zinv and xiongmei. Each
     * matches a key in the sample edited_record object.
     */
    public static class EditedRecordBean {
        /**
         * ziji : []
         * muqing : []
         * fuqing : []
         * qita : []
         * zinv : []
         * xiongmei : []
         */

        private String ziji;
        private String muqing;
        private String fuqing;
        private String qita;
        private String zinv;
        private String xiongmei;

        public String getZiji() {
            return ziji;
        }

        public void setZiji(String ziji) {
            this.ziji = ziji;
        }

        public String getFuqing() {
            return fuqing;
        }

        public void setFuqing(String fuqing) {
            this.fuqing = fuqing;
        }

        public String getMuqing() {
            return muqing;
        }

        public void setMuqing(String muqing) {
            this.muqing = muqing;
        }

        public String getXiongmei() {
            return xiongmei;
        }

        public void setXiongmei(String xiongmei) {
            this.xiongmei = xiongmei;
        }

        public String getZinv() {
            return zinv;
        }

        public void setZinv(String zinv) {
            this.zinv = zinv;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }
    }

    /**
     * One medication entry for a person. It implements Serializable, unlike the enclosing class
     * and EditedRecordBean, so it can be written with Java object serialization. Every field it
     * holds is a String, so no other type needs to be Serializable.
     */
    public static class UserRecordEntity implements Serializable{
        /**
         * id : 2
         * illness_id : 1500587400804986432
         * name : 尼普拉吉
         * dosage : 2
         * taking_meds : 1
         * drug_dosage : {"id":"2","describe":"s","text":"2片（粒）"}
         * beill_time : 12月以内
         * situation : {"id":"4","describe":"s","text":"老年"}
         * relation_name : 亲属加1
         * relation : qita
         */

        private String id;
        /**
         * uid has no key in the sample above, and it stays null unless a response or caller sets
         * it.
         */
        private String uid;
        /**
         * Kept as a String because the sample value has 19 digits, more than int can hold, so any
         * numeric parsing needs long.
         */
        private String illness_id;
        private String name;
        private String dosage;
        private String taking_meds;
        private String drug_dosage;
        private String beill_time;
        private String situation;
        private String relation_name;
        /**
         * relation holds a key from the same set as the fields of EditedRecordBean, qita in the
         * sample, and relation_name carries the matching label text.
         */
        private String relation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIllness_id() {
            return illness_id;
        }

        public void setIllness_id(String illness_id) {
            this.illness_id = illness_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getTaking_meds() {
            return taking_meds;
        }

        public void setTaking_meds(String taking_meds) {
            this.taking_meds = taking_meds;
        }

        public String getDrug_dosage() {
            return drug_dosage;
        }

        public void setDrug_dosage(String drug_dosage) {
            this.drug_dosage = drug_dosage;
        }

        public String getBeill_time() {
            return beill_time;
        }

        public void setBeill_time(String beill_time) {
            this.beill_time = beill_time;
        }

        public String getSituation() {
            return situation;
        }

        public void setSituation(String situation) {
            this.situation = situation;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public void setRelation_name(String relation_name) {
            this.relation_name = relation_name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
