/*
 * Models a prescription-list response: it extends BaseResp and adds a send fee, a free fee and a
 * list of DataBean prescriptions, each with its own list of DrugsBean lines. Prices, counts and
 * day counts are all kept as strings, so any sum or comparison must parse them first and handle
 * null or non-numeric text. DataBean also carries a checked flag as a plain boolean, so a caller
 * can mark prescriptions and keep that mark on the object. The top class fixes its
 * serialVersionUID, while the two nested classes declare none.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;
import java.util.List;

public class ChufangBeanv2 extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both fees are unparsed strings; no arithmetic or default is applied in this class.
     */
    private String send_fee;
    private String free_fee;
    private List<DataBean> data;

    public String getSend_fee() {
        return send_fee;
    }

    public void setSend_fee(String send_fee) {
        this.send_fee = send_fee;
    }

    /**
     * free_fee has a getter but no setter, so code can only read it. It stays null unless filled
     * reflectively, as Java deserialization does.
     */
    public String getFree_fee() {
        return free_fee;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One prescription in the list. Its code, type, source, price, day count and total are each
     * taken as given; total is not computed from the drugs list.
     */
    public static class DataBean implements Serializable {
        private String recipe_code;
        private String type;
        private String recipe_source;
        private String recipe_price;
        private String day_count;
        private String total;
        /**
         * Defaults to false and changes only through setChecked; it is independent of every other
         * field.
         */
        private boolean checked;
        private List<DrugsBean> drugs;

        public String getRecipe_code() {
            return recipe_code;
        }

        public void setRecipe_code(String recipe_code) {
            this.recipe_code = recipe_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRecipe_source() {
            return recipe_source;
        }

        public void setRecipe_source(String recipe_source) {
            this.recipe_source = recipe_source;
        }

        public String getRecipe_price() {
            return recipe_price;
        }

        public void setRecipe_price(String recipe_price) {
            this.recipe_price = recipe_price;
        }

        public String getDay_count() {
            return day_count;
        }

        public void setDay_count(String day_count) {
            this.day_count = day_count;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * One drug line: name, specification, price, bought count and unit, and dosage with its
         * unit, all as raw strings. Each count and its unit are separate strings that the caller
         * joins or parses.
         */
        public static class DrugsBean implements Serializable {
            private String drug_name;
            private String specification;
            private String price;
            private String buy_count;
            private String buy_unit;
            private String dosage;
            private String dosage_unit;

            public String getDrug_name() {
                return drug_name;
            }

            public void setDrug_name(String drug_name) {
                this.drug_name = drug_name;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(String buy_count) {
                this.buy_count = buy_count;
            }

            public String getBuy_unit() {
                return buy_unit;
            }

            public void setBuy_unit(String buy_unit) {
                this.buy_unit = buy_unit;
            }

            public String getDosage() {
                return dosage;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public String getDosage_unit() {
                return dosage_unit;
            }

            public void setDosage_unit(String dosage_unit) {
                this.dosage_unit = dosage_unit;
            }
        }
    }
}
