/*
 * Holds one record with doctor, hospital and department details, a creation time, a state and a
 * consult type, plus pharmacy, order and recipe codes and an integer hasBuy value. Fields are
 * interleaved with their accessors, and several accessors carry names that differ from the fields
 * they reach. All values are stored and returned unchanged.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class FaceToFaceResp {
    private String headPic;
    private String expert;

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    private String hos_name;

    /**
     * Named getApplyId but reads the applyID field, whose last two letters are capitals.
     */
    public String getApplyId() {
        return applyID;
    }

    public void setApplyId(String applyId) {
        this.applyID = applyId;
    }

    private String applyID;
    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    private String doctorId;
    /**
     * cr_time is a String; no parsing or formatting happens in this class.
     */
    private String cr_time;
    private String state;
    private String consult_type;
    private String doctorName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    private String deptName;
    private String profession;

    public String getCr_time() {
        return cr_time;
    }

    public void setCr_time(String cr_time) {
        this.cr_time = cr_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Named getType but reads consult_type; setType writes the same field.
     */
    public String getType() {
        return consult_type;
    }

    public void setType(String type) {
        this.consult_type = type;
    }

    /**
     * Lowercase n in Doctorname, while the field is doctorName.
     */
    public String getDoctorname() {
        return doctorName;
    }

    public void setDoctorname(String doctorname) {
        this.doctorName = doctorname;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPharmacy_code() {
        return pharmacy_code;
    }

    public void setPharmacy_code(String pharmacy_code) {
        this.pharmacy_code = pharmacy_code;
    }

    /**
     * Like order_code and recipe_code below, plain text with a getter and setter and no checks.
     */
    private String pharmacy_code;


    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    private String order_code;
    public String getRecipe_code() {
        return recipe_code;
    }

    public void setRecipe_code(String recipe_code) {
        this.recipe_code = recipe_code;
    }

    private String recipe_code;

    /**
     * An int, starting at 0 when never set; returned as stored.
     */
    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    private int hasBuy;

}
