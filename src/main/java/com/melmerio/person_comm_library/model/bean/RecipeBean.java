/*
 * Gathers one recipe record: identifiers, fees, a delivery choice, a UserAddressResp, a
 * PersonRecipeResp and three origin flags, each held in a field with no access modifier and plain
 * accessors. The class is Serializable, but writing an instance succeeds only if the address and
 * recipe objects it holds are serializable too.
 */
package com.melmerio.person_comm_library.model.bean;

import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;

import java.io.Serializable;

public class RecipeBean implements Serializable {

    /**
     * is_fry is an int and fry_fee a String, so the flag and its fee are stored apart and nothing
     * ties one to the other.
     */
    int is_fry;
    String apply_id;
    String recipe_code;
    String recipe_type;
    /**
     * total_fee is a double while the other fees are strings, so adding a send or fry fee to it
     * needs parsing. Binary floating point also means that 0.1 plus 0.2 gives 0.30000000000000004
     * rather than 0.3.
     */
    double total_fee;
    String send_type;
    /**
     * send_fee and sendfee are two separate fields with their own accessors, so setting one leaves
     * the other as it was.
     */
    String send_fee;
    String sendfee;
    UserAddressResp useraddress;
    PersonRecipeResp personrecipe;
    String seller_id;
    String ordercode;
    String fry_fee;
    /**
     * The three origin flags default to false and are independent of each other; nothing stops
     * more than one from being true.
     */
    boolean is_from_normal;
    boolean is_from_f2f;
    boolean is_from_cm;

    public int getIs_fry() {
        return is_fry;
    }

    public void setIs_fry(int is_fry) {
        this.is_fry = is_fry;
    }

    public String getFry_fee() {
        return fry_fee;
    }

    public void setFry_fee(String fry_fee) {
        this.fry_fee = fry_fee;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    /**
     * Boolean accessors are named by putting "is" in front of the field name, which produces
     * isIs_from_normal.
     */
    public boolean isIs_from_normal() {
        return is_from_normal;
    }

    public void setIs_from_normal(boolean is_from_normal) {
        this.is_from_normal = is_from_normal;
    }

    public String getRecipe_type() {
        return recipe_type;
    }

    public void setRecipe_type(String recipe_type) {
        this.recipe_type = recipe_type;
    }

    public PersonRecipeResp getPersonrecipe() {
        return personrecipe;
    }

    public void setPersonrecipe(PersonRecipeResp personrecipe) {
        this.personrecipe = personrecipe;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSendfee() {
        return sendfee;
    }

    public void setSendfee(String sendfee) {
        this.sendfee = sendfee;
    }

    public UserAddressResp getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(UserAddressResp useraddress) {
        this.useraddress = useraddress;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getRecipe_code() {
        return recipe_code;
    }

    public void setRecipe_code(String recipe_code) {
        this.recipe_code = recipe_code;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getSend_fee() {
        return send_fee;
    }

    public void setSend_fee(String send_fee) {
        this.send_fee = send_fee;
    }

    public boolean isIs_from_f2f() {
        return is_from_f2f;
    }

    public void setIs_from_f2f(boolean is_from_f2f) {
        this.is_from_f2f = is_from_f2f;
    }

    public boolean isIs_from_cm() {
        return is_from_cm;
    }

    public void setIs_from_cm(boolean is_from_cm) {
        this.is_from_cm = is_from_cm;
    }
}
