/*
 * Holds one order as plain data: delivery, payment, invoice and fee fields, all kept as text, plus
 * a list of RecipeListBean entries that each own a list of DrugsBean lines. Every method is a
 * plain getter or setter over its field. Apart from the lists, the only non-String state is the
 * selection flag on RecipeListBean. Nothing converts or checks values, so amounts such as "0.0000"
 * and "0.01" come back exactly as stored. All three types are Serializable, and the nested ones
 * are static, so they can be built and serialized without an outer order.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields read null, flags such as is_fry, is_invoiced and status included. Put the literal
 * first when comparing, as in "0".equals(getStatus()), which gives false instead of a
 * NullPointerException when status is null.
 */
public class DoctorTeamOrderResp implements Serializable {

    /**
     * lng : 55.50
     * lat:58.00
     * send_address : 测试配送上门地址
     * send_type : 1
     * total_fee : 0.0000
     * send_fee : 0.01
     * bed_ number : 304
     * create_ time : 2019-07-19 13:15:27
     * pharmacy : 测试医院
     * send_name : 支付全款
     * status : 0
     * recipe_list : [{"recipe_code":"06D5C9D9044F4A57CD476DD1E7DBB3C3","drugs":[{"drug_name":"鲫鱼+ 腊肉汤","drug_unit":"g","drug_qty":"100.0000","drug_price":"1.0000"},{"drug_name":"3度 + 葱","drug_unit":"g","drug_qty":"50.0000","drug_price":"2.0000"}]},{"recipe_code":"12D5C9D9044F4A57CD476DD1E7DBB3C3","drugs":[{"drug_name":"磷酸钙","drug_unit":"mg","drug_qty":"10.0000","drug_price":"5.0000"}]}]
     */

    private String address;
    private String payment_type;
    /**
     * The invoice flag is text, not a boolean, so callers compare it against string literals.
     */
    private String is_invoiced;
    private String invoiced_title;
    private String address_id;  //配送地址
    private String seller_id;   //商户编号
    private String pickup_site;
    private String bed_number;  //床号
    private String order_type;
    private String fry_free;  //煎制费
    /**
     * This is another text flag, next to fry_free; neither is interpreted or checked here.
     */
    private String is_fry;

    private String order_code;
    /**
     * Coordinates are strings, such as the sample's 55.50 and 58.00. Parse them with
     * Double.parseDouble before numeric use, and expect null when they are absent.
     */
    private String lng;
    private String lat;
    private String send_phone;
    private String send_address;
    private String send_type;
    /**
     * Fees are text with whatever decimal places were sent. Parse them, for instance with
     * BigDecimal, before comparing: "0.0000" and "0" are unequal as strings but equal in value.
     */
    private String total_fee;
    private String order_fee;
    private String send_fee;
    private String flee_fee;
    /**
     * The creation time is text in the sample's year-month-day hour:minute:second shape; nothing
     * here parses or validates it.
     */
    private String create_time;
    private String phone;
    private String pharmacy;
    private String send_name;
    private String status;
    private String apply_id;
    private String recipe_price;
    /**
     * The list stays null until set, and the getter returns this same reference rather than a
     * copy.
     */
    private List<RecipeListBean> recipe_list;

    public String getRecipe_price() {
        return recipe_price;
    }

    public void setRecipe_price(String recipe_price) {
        this.recipe_price = recipe_price;
    }

    public String getIs_fry() {
        return is_fry;
    }

    public void setIs_fry(String is_fry) {
        this.is_fry = is_fry;
    }

    public String getFry_free() {
        return fry_free;
    }

    public void setFry_free(String fry_free) {
        this.fry_free = fry_free;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getBed_number() {
        return bed_number;
    }

    public void setBed_number(String bed_number) {
        this.bed_number = bed_number;
    }

    public String getPickup_site() {
        return pickup_site;
    }

    public void setPickup_site(String pickup_site) {
        this.pickup_site = pickup_site;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getIs_invoiced() {
        return is_invoiced;
    }

    public void setIs_invoiced(String is_invoiced) {
        this.is_invoiced = is_invoiced;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getInvoiced_title() {
        return invoiced_title;
    }

    public void setInvoiced_title(String invoiced_title) {
        this.invoiced_title = invoiced_title;
    }

    public String getFlee_fee() {
        return flee_fee;
    }

    public void setFlee_fee(String flee_fee) {
        this.flee_fee = flee_fee;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getSend_address() {
        return send_address;
    }

    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getOrder_fee() {
        return order_fee;
    }

    public void setOrder_fee(String order_fee) {
        this.order_fee = order_fee;
    }

    public String getSend_fee() {
        return send_fee;
    }

    public void setSend_fee(String send_fee) {
        this.send_fee = send_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getPharmacy() {
        return pharmacy;
    }

    public void setPharmacy(String pharmacy) {
        this.pharmacy = pharmacy;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<RecipeListBean> getRecipe_list() {
        return recipe_list;
    }

    public void setRecipe_list(List<RecipeListBean> recipe_list) {
        this.recipe_list = recipe_list;
    }

    /**
     * This class is static nested, so unlike an inner class it keeps no reference to an order. Its
     * drugs list may be null.
     */
    public static class RecipeListBean implements Serializable {
        /**
         * recipe_code : 06D5C9D9044F4A57CD476DD1E7DBB3C3
         * drugs : [{"drug_name":"鲫鱼 + 腊肉汤","drug_unit":"g","drug_qty":"100.0000","drug_price":"1.0000"},{"drug_name":"3度 + 葱","drug_unit":"g","drug_qty":"50.0000","drug_price":"2.0000"}]
         */

        private String recipe_code;
        private List<DrugsBean> drugs;
        /**
         * This selection flag does not appear in the sample and defaults to false. Its accessors
         * isChecked and setChecked form a bean property named checked, not isChecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter is named checked, so assigning isChecked directly is unambiguous without
         * this.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getRecipe_code() {
            return recipe_code;
        }

        public void setRecipe_code(String recipe_code) {
            this.recipe_code = recipe_code;
        }

        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * Quantity and price are text with four decimals in the sample, such as 100.0000 and
         * 1.0000. Parse both before arithmetic or sorting, because as strings "50.0000" sorts
         * after "100.0000".
         */
        public static class DrugsBean implements Serializable {
            /**
             * drug_name : 鲫鱼 + 腊肉汤
             * drug_unit : g
             * drug_qty : 100.0000
             * drug_price : 1.0000
             * recipe_count : 1
             * specification : 20mg*100片/盒
             */

            private String specification;
            /**
             * The count is kept as text, like the sample's 1, rather than as an int, so parse it
             * before counting with it.
             */
            private String recipe_count;
            private String drug_name;
            private String drug_unit;
            private String drug_qty;
            private String drug_price;

            public String getRecipe_count() {
                return recipe_count;
            }

            public void setRecipe_count(String recipe_count) {
                this.recipe_count = recipe_count;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getDrug_name() {
                return drug_name;
            }

            public void setDrug_name(String drug_name) {
                this.drug_name = drug_name;
            }

            public String getDrug_unit() {
                return drug_unit;
            }

            public void setDrug_unit(String drug_unit) {
                this.drug_unit = drug_unit;
            }

            public String getDrug_qty() {
                return drug_qty;
            }

            public void setDrug_qty(String drug_qty) {
                this.drug_qty = drug_qty;
            }

            public String getDrug_price() {
                return drug_price;
            }

            public void setDrug_price(String drug_price) {
                this.drug_price = drug_price;
            }
        }
    }
}
