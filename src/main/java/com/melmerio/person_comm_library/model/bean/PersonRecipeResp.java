/*
 * Holds five strings for a person tied to a recipe code: name, phone, address, bed number and the
 * code itself. Each is stored and returned unchanged with no checks, so an unset field reads as
 * null and callers must handle that before display or lookup.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class PersonRecipeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_name;
    private String user_phone;
    private String user_address;
    private String bed_number;
    /**
     * Same name and String type as the recipe_code field in HistoryMsgListResp.HistoryMsg, so
     * values can pass between the two beans without conversion.
     */
    private String recipe_code;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getBed_number() {
        return bed_number;
    }

    public void setBed_number(String bed_number) {
        this.bed_number = bed_number;
    }

    public String getRecipe_code() {
        return recipe_code;
    }

    public void setRecipe_code(String recipe_code) {
        this.recipe_code = recipe_code;
    }
}
