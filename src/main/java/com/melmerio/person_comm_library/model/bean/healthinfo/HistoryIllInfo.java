/*
 * Wraps a reply made of an int errcode, an errmsg and a DataEntity payload holding allergy,
 * illness and history lists. DataEntity pairs each id string with a matching text string, carries
 * a list of UserRecordEntity rows, and holds an EditedRecordEntity of free-text fields. All
 * members are plain fields with accessors; no method parses the id strings or checks that a pair
 * agrees. Only UserRecordEntity implements Serializable; the outer class, DataEntity and
 * EditedRecordEntity do not.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

/**
 * 历史病史记录
 * <p>
 * 病史、家族史、过敏史
 */
public class HistoryIllInfo {

    /**
     * errcode : 200
     * data : {"drug_allergies_ids":"1,2","drug_allergies":"青霉素过敏、阿司匹林过敏","food_allergies_ids":"1,2","food_allergies":"海鲜过敏、荞麦过敏","past_illness_ids":"1,3","past_illness":"心绞痛、高血压","genetic_history_ids":"1,2","genetic_history":"糖尿病、心绞痛","user_record":[{"situation":"具体情况症状","beill_time":"2010-01-01","taking_meds":"1","relation_name":"自己","dosage":"填写过程中每次用来的计量（ml克什么的）","drug_dosage":"1","id":"24","name":"病名","uid":"333","illness_id":"1","relation":"0"},{"situation":"具体症状情况","beill_time":"2010-11-01","taking_meds":"2","relation_name":"父亲","dosage":"每日的用量","drug_dosage":"1-5","id":"25","name":"病名","uid":"333","illness_id":"3","relation":"1"}]}
     * errmsg : ok
     */

    private int errcode;
    /**
     * drug_allergies_ids : 1,2
     * drug_allergies : 青霉素过敏、阿司匹林过敏
     * food_allergies_ids : 1,2
     * food_allergies : 海鲜过敏、荞麦过敏
     * past_illness_ids : 1,3
     * past_illness : 心绞痛、高血压
     * genetic_history_ids : 1,2
     * genetic_history : 糖尿病、心绞痛
     * user_record : [{"situation":"具体情况症状","beill_time":"2010-01-01","taking_meds":"1","relation_name":"自己","dosage":"填写过程中每次用来的计量（ml克什么的）","drug_dosage":"1","id":"24","name":"病名","uid":"333","illness_id":"1","relation":"0"},{"situation":"具体症状情况","beill_time":"2010-11-01","taking_meds":"2","relation_name":"父亲","dosage":"每日的用量","drug_dosage":"1-5","id":"25","name":"病名","uid":"333","illness_id":"3","relation":"1"}]
     */

    private DataEntity data;
    /**
     * errcode is an int, so when it is never set it reads 0 rather than a value like the sample's
     * 200; data and errmsg stay null until their setters run.
     */
    private String errmsg;


    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Each *_ids string is paired with a text string, as in the sample where "1,2" goes with two
     * names joined by "、". The setters change one field each, so when editing, set the ids and the
     * text together or the two can name different items. Splitting "1,2" on "," gives ["1","2"],
     * and the text splits on "、" the same way, so the nth id matches the nth name only while both
     * keep the same order.
     */
    public static class DataEntity {
        private String drug_allergies_ids;
        private String drug_allergies;
        private String food_allergies_ids;
        private String food_allergies;
        private String past_illness_ids;
        private String past_illness;
        private String genetic_history_ids;
        private String genetic_history;
        /**
         * situation : 具体情况症状
         * beill_time : 2010-01-01
         * taking_meds : 1
         * relation_name : 自己
         * dosage : 填写过程中每次用来的计量（ml克什么的）
         * drug_dosage : 1
         * id : 24
         * name : 病名
         * uid : 333
         * illness_id : 1
         * relation : 0
         */

        private List<UserRecordEntity> user_record;
        /**
         * fuqing : 父亲病
         * ziji : 自己疾病
         * xiongmei : 兄弟姐妹
         * muqing : 母亲病
         * zinv : 子女病
         */

        private EditedRecordEntity edited_record;

        public String getDrug_allergies() {
            return drug_allergies;
        }

        public void setDrug_allergies(String drug_allergies) {
            this.drug_allergies = drug_allergies;
        }

        /**
         * The drug_allergies accessors are spread apart from their pair here; the order of the
         * accessor pairs has no effect on behaviour.
         */
        public String getDrug_allergies_ids() {
            return drug_allergies_ids;
        }

        public void setDrug_allergies_ids(String drug_allergies_ids) {
            this.drug_allergies_ids = drug_allergies_ids;
        }


        /**
         * illness_symptom and illness_symptom_ids follow the same id/text pairing but are absent
         * from the sample, so they are null unless something sets them.
         */
        public String getIllness_symptom_ids() {
            return illness_symptom_ids;
        }

        public void setIllness_symptom_ids(String illness_symptom_ids) {
            this.illness_symptom_ids = illness_symptom_ids;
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

        public String getIllness_symptom() {
            return illness_symptom;
        }

        public void setIllness_symptom(String illness_symptom) {
            this.illness_symptom = illness_symptom;
        }

        public String getGenetic_history_ids() {
            return genetic_history_ids;
        }

        public void setGenetic_history_ids(String genetic_history_ids) {
            this.genetic_history_ids = genetic_history_ids;
        }

        public String getFood_allergies_ids() {
            return food_allergies_ids;
        }

        public void setFood_allergies_ids(String food_allergies_ids) {
            this.food_allergies_ids = food_allergies_ids;
        }

        /**
         * 症状
         */
        private String illness_symptom;
        /**
         * 症状ID
         */
        private String illness_symptom_ids;


        /**
         * Returns the live list of records, not a copy, and null until setUser_record is called.
         */
        public List<UserRecordEntity> getUser_record() {
            return user_record;
        }

        public void setUser_record(List<UserRecordEntity> user_record) {
            this.user_record = user_record;
        }

        public String getGenetic_history() {
            return genetic_history;
        }

        public void setGenetic_history(String genetic_history) {
            this.genetic_history = genetic_history;
        }

        public String getPast_illness() {
            return past_illness;
        }

        public void setPast_illness(String past_illness) {
            this.past_illness = past_illness;
        }

        /**
         * edited_record is a separate object of free-text fields, null until set and independent
         * of the id/text pairs above.
         */
        public EditedRecordEntity getEdited_record() {
            return edited_record;
        }

        public void setEdited_record(EditedRecordEntity edited_record) {
            this.edited_record = edited_record;
        }

        /**
         * One record row. Every field is a String, so values such as the sample's drug_dosage
         * "1-5" fit as given where an int could not. relation holds short values such as "0" and
         * "1" in the sample beside relation_name text, and nothing here keeps the two in step.
         */
        public static class UserRecordEntity implements Serializable {
            private String situation; // 具体情况症状
            /**
             * beill_time holds the text as received; nothing parses it, so its format is whatever
             * the sender used and ordering by it is plain string order.
             */
            private String beill_time;
            private String taking_meds;
            private String relation_name;
            private String dosage;
            private String drug_dosage;
            private String id;
            /**
             * 名字
             */
            private String name;
            /**
             * illness_id values in the sample, "1" and "3", match entries of past_illness_ids
             * "1,3", but no code here checks that link.
             */
            private String uid;
            private String illness_id;
            /**
             * 亲戚
             */
            private String relation;

            public String getBeill_time() {
                return beill_time;
            }

            public void setBeill_time(String beill_time) {
                this.beill_time = beill_time;
            }

            public String getDosage() {
                return dosage;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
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

            public String getDrug_dosage() {
                return drug_dosage;
            }

            public void setDrug_dosage(String drug_dosage) {
                this.drug_dosage = drug_dosage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTaking_meds() {
                return taking_meds;
            }

            public void setTaking_meds(String taking_meds) {
                this.taking_meds = taking_meds;
            }

            public String getRelation_name() {
                return relation_name;
            }

            public void setRelation_name(String relation_name) {
                this.relation_name = relation_name;
            }

            public String getSituation() {
                return situation;
            }

            public void setSituation(String situation) {
                this.situation = situation;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }
        }

        /**
         * Six independent String fields with no shared logic, all null until set; unlike
         * UserRecordEntity this class does not implement Serializable.
         */
        public static class EditedRecordEntity {
            private String qita;
            private String fuqing;
            private String ziji;
            private String xiongmei;
            private String zinv;

            public String getQita() {
                return qita;
            }

            public void setQita(String qita) {
                this.qita = qita;
            }

            public String getFuqing() {
                return fuqing;
            }

            public void setFuqing(String fuqing) {
                this.fuqing = fuqing;
            }

            public String getZiji() {
                return ziji;
            }

            public void setZiji(String ziji) {
                this.ziji = ziji;
            }

            public String getXiongmei() {
                return xiongmei;
            }

            public void setXiongmei(String xiongmei) {
                this.xiongmei = xiongmei;
            }

            public String getMuqing() {
                return muqing;
            }

            public void setMuqing(String muqing) {
                this.muqing = muqing;
            }

            public String getZinv() {
                return zinv;
            }

            public void setZinv(String zinv) {
                this.zinv = zinv;
            }

            /**
             * Declared after the accessors; muqing behaves like the other five fields.
             */
            private String muqing;
        }
    }
}
