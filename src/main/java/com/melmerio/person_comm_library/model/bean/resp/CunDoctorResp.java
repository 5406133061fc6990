/*
 * Pairs a doctor id string with an integer is_fav value, both package-private and reached through
 * getters and setters; is_fav starts at 0.
 */
package com.melmerio.person_comm_library.model.bean.resp;

/**
 * description：CunDoctorResp
 */
public class CunDoctorResp {
    String doc_id;
    int is_fav;

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }
}
