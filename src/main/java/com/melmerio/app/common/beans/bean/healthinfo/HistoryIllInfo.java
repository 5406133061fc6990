/*
 * Holds one response made of an error code, an error message and a data object. The data object
 * carries five pairs of text fields, each a display string with a matching ids string, plus one
 * EditedRecordEntity and a list of UserRecordEntity rows. Nothing ties a text field to its ids
 * partner or to the rows; each setter stores its argument and each getter returns it. Only
 * UserRecordEntity is Serializable, so it is the one part that Java object streams can write on
 * its own.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

/**
 * 历史疾病信息
 */

public class HistoryIllInfo {

    /**
     * Defaults to 0; no code here treats any value as success or failure.
     */
    private int errcode;
    /**
     * Null until setData; readers must check it before reading any field below.
     */
    private DataEntity data;
    private String errmsg;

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

    /**
     * Returns the held reference, so changes made through it are seen by this object.
     */
    public DataEntity getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Static nested, so it can be built alone with new HistoryIllInfo.DataEntity().
     */
    public static class DataEntity {
        /**
         * Each text field here has a partner ending in _ids; both are plain Strings, and setting
         * one never updates or checks the other, so they can drift apart.
         */
        private String illness_symptom;
        private String illness_symptom_ids;
        private String food_allergies;
        private String food_allergies_ids;
        private String drug_allergies;
        private String drug_allergies_ids;
        private String past_illness;
        private String past_illness_ids;
        private String genetic_history;
        private String genetic_history_ids;
        /**
         * Null until setEdited_record is called, and independent of the user_record list.
         */
        private EditedRecordEntity edited_record;
        /**
         * Stored as the caller's list reference; getUser_record returns that same list, so adding
         * to it changes this object.
         */
        private List<UserRecordEntity> user_record;

        public void setDrug_allergies(String drug_allergies) {
            this.drug_allergies = drug_allergies;
        }

        public void setDrug_allergies_ids(String drug_allergies_ids) {
            this.drug_allergies_ids = drug_allergies_ids;
        }

        public void setIllness_symptom_ids(String illness_symptom_ids) {
            this.illness_symptom_ids = illness_symptom_ids;
        }

        public void setPast_illness_ids(String past_illness_ids) {
            this.past_illness_ids = past_illness_ids;
        }

        public void setFood_allergies(String food_allergies) {
            this.food_allergies = food_allergies;
        }

        public void setIllness_symptom(String illness_symptom) {
            this.illness_symptom = illness_symptom;
        }

        public void setGenetic_history_ids(String genetic_history_ids) {
            this.genetic_history_ids = genetic_history_ids;
        }

        public void setFood_allergies_ids(String food_allergies_ids) {
            this.food_allergies_ids = food_allergies_ids;
        }

        /**
         * Keeps the reference passed in; passing null clears the rows.
         */
        public void setUser_record(List<UserRecordEntity> user_record) {
            this.user_record = user_record;
        }

        public void setGenetic_history(String genetic_history) {
            this.genetic_history = genetic_history;
        }

        public void setPast_illness(String past_illness) {
            this.past_illness = past_illness;
        }

        public String getDrug_allergies() {
            return drug_allergies;
        }

        public String getDrug_allergies_ids() {
            return drug_allergies_ids;
        }

        public String getIllness_symptom_ids() {
            return illness_symptom_ids;
        }

        public String getPast_illness_ids() {
            return past_illness_ids;
        }

        public String getFood_allergies() {
            return food_allergies;
        }

        public String getIllness_symptom() {
            return illness_symptom;
        }

        public String getGenetic_history_ids() {
            return genetic_history_ids;
        }

        public String getFood_allergies_ids() {
            return food_allergies_ids;
        }

        public List<UserRecordEntity> getUser_record() {
            return user_record;
        }

        public String getGenetic_history() {
            return genetic_history;
        }

        public String getPast_illness() {
            return past_illness;
        }

        public void setEdited_record(EditedRecordEntity edited_record) {
            this.edited_record = edited_record;
        }

        public EditedRecordEntity getEdited_record() {
            return edited_record;
        }

        /**
         * Six String fields with no logic; each getter returns what its setter stored, or null
         * before that.
         */
        public static class EditedRecordEntity {
            private String qita;
            private String fuqing;
            private String ziji;
            private String xiongmei;
            private String muqing;
            private String zinv;

            public String getQita() {
                return qita;
            }

            public void setQita(String qita) {
                this.qita = qita;
            }

            public void setFuqing(String fuqing) {
                this.fuqing = fuqing;
            }

            public void setZiji(String ziji) {
                this.ziji = ziji;
            }

            public void setXiongmei(String xiongmei) {
                this.xiongmei = xiongmei;
            }

            public void setMuqing(String muqing) {
                this.muqing = muqing;
            }

            public void setZinv(String zinv) {
                this.zinv = zinv;
            }

            public String getFuqing() {
                return fuqing;
            }

            public String getZiji() {
                return ziji;
            }

            public String getXiongmei() {
                return xiongmei;
            }

            public String getMuqing() {
                return muqing;
            }

            public String getZinv() {
                return zinv;
            }
        }

        /**
         * Implements Serializable but declares no serialVersionUID, so the JVM computes one from
         * the class shape; adding, removing or renaming a field changes it, and rows serialized
         * earlier then fail to read back with InvalidClassException. DataEntity and HistoryIllInfo
         * are not Serializable, so Java object streams can only write these rows, or a list of
         * them whose own type is serializable.
         */
        public static class UserRecordEntity implements Serializable{

            /**
             * All eleven fields are Strings, so the class stays serializable without extra work.
             */
            private String beill_time;
            /**
             * dosage and drug_dosage are separate fields with their own accessors; writing one
             * leaves the other unchanged.
             */
            private String dosage;
            private String drug_dosage;
            private String id;
            /**
             * A String like the other ids; no code here checks it against the _ids strings of
             * DataEntity.
             */
            private String illness_id;
            private String name;
            /**
             * relation and relation_name are stored independently; nothing here derives one from
             * the other.
             */
            private String relation;
            private String relation_name;
            private String situation;
            private String taking_meds;
            /**
             * Stored as text with no format check.
             */
            private String uid;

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

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setIllness_id(String illness_id) {
                this.illness_id = illness_id;
            }

            public void setDrug_dosage(String drug_dosage) {
                this.drug_dosage = drug_dosage;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTaking_meds(String taking_meds) {
                this.taking_meds = taking_meds;
            }

            public void setRelation_name(String relation_name) {
                this.relation_name = relation_name;
            }

            public void setSituation(String situation) {
                this.situation = situation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getUid() {
                return uid;
            }

            public String getIllness_id() {
                return illness_id;
            }

            public String getDrug_dosage() {
                return drug_dosage;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getTaking_meds() {
                return taking_meds;
            }

            public String getRelation_name() {
                return relation_name;
            }

            public String getSituation() {
                return situation;
            }

            public String getRelation() {
                return relation;
            }
        }
    }
}
