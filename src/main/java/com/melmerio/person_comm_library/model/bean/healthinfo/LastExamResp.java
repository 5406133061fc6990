/*
 * Holds one flat snapshot of the latest readings in several groups: systolic, diastolic, mean and
 * pulse pressure plus pr, with blood_pressure_result, pr_result and bp_time; chol, hdl_chol, trig,
 * calc_ldl and tc_hdl with hyperlipemia and tc_hdl_result; blood_glucose with bg_type, result,
 * bf_time and bg_time; and height, weight and bmi with their results and up_time. Every field is a
 * String set and read through a plain accessor, so numbers arrive and leave as text and nothing is
 * computed from them. toString prints all fields by hand, and the class is Serializable.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class LastExamResp implements Serializable {

    /**
     * uid : 125
     * systolic_pressure : 180   高压
     * diastolic_pressure : 120  低压
     * mean_pressure : 0
     * pr : 2    心率
     * blood_pressure_result : 2 血压结果 1正常  2异常
     * pr_result : 2             心率结果 1正常  2异常
     * bp_time : 1490711643     时间 -对应 最新上传的 血压和心率 的结果
     * chol : 5.4               胆固醇
     * hdl_chol : 1.2         高密度脂蛋白
     * trig : 3.4            甘油三酯
     * calc_ldl : 3.6       低密度脂蛋白
     * tc_hdl: 4.5
     * hyperlipemia : 2      血脂结果：1“正常”；2“异常”
     * ------------------------------------------------
     * bf_time : 1490711627   时间 -对应 最新上传的 血糖
     * bg_type : 2            type : 1 空腹2 餐后
     */
    private String uid;

    /**
     * Every field, from uid down, is a String that starts null. Readings must be parsed before
     * comparing: as strings "180" sorts before "90", while as numbers 90 is the smaller.
     */
    private String real_name;
    private String systolic_pressure;
    private String diastolic_pressure;
    private String mean_pressure;
    private String pr;
    /**
     * Result codes are kept as text, so code comparing them must match strings, for example
     * "2".equals(getPr_result()); a null code fails such a check rather than throwing.
     */
    private String blood_pressure_result;
    private String pr_result;
    /**
     * Each reading group carries its own time field (bp_time, bf_time, bg_time, up_time), so
     * groups can come from different moments; nothing here forces them to match.
     */
    private String bp_time;

    private String chol;
    private String hdl_chol;
    private String trig;
    private String calc_ldl;

    private String tc_hdl;
    private String hyperlipemia;

    /**
     * tc_hdl_result sits beside hyperlipemia as a second text result; the two are set
     * independently and can disagree.
     */
    private String tc_hdl_result;
    /**
     * bf_time : 1490711627   时间 -对应 最新上传的 血糖
     * bg_type : 2            type : 1 空腹2 餐后
     * blood_glucose : 8.30   血糖
     * result : 1             结果
     * up_time
     */
    private String bf_time;
    /**
     * bg_type and result belong with blood_glucose but are independent Strings; setting a new
     * reading leaves them unchanged.
     */
    private String bg_type;
    private String blood_glucose;
    private String result;
    private String bg_time;
    /**
     * height : 177     cm
     * weight : 70      kg
     * bmi : 20       计算的bmi
     * weight_result: 20       体检状态，1正常2异常
     * bmi_result ：bmi的诊断结果 1正常 2偏低 3偏高
     */
    private String pulse_pressure;//脉压差


    private String height;
    private String weight;
    /**
     * bmi is stored as set; nothing here derives it from height and weight, so the three can
     * disagree if one is changed alone.
     */
    private String bmi;
    private String weight_result;
    private String bmi_result;
    private String up_time;//时间 -对应 最新上传的 身高和体重 的结果

    /**
     * pulse_pressure is declared apart from the other pressure fields and, like them, is only
     * stored, never computed from systolic_pressure and diastolic_pressure.
     */
    public String getPulse_pressure() {
        return pulse_pressure;
    }

    public void setPulse_pressure(String pulse_pressure) {
        this.pulse_pressure = pulse_pressure;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(String systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public String getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(String diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public String getMean_pressure() {
        return mean_pressure;
    }

    public void setMean_pressure(String mean_pressure) {
        this.mean_pressure = mean_pressure;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getBlood_pressure_result() {
        return blood_pressure_result;
    }

    public void setBlood_pressure_result(String blood_pressure_result) {
        this.blood_pressure_result = blood_pressure_result;
    }

    public String getPr_result() {
        return pr_result;
    }

    public void setPr_result(String pr_result) {
        this.pr_result = pr_result;
    }

    public String getBp_time() {
        return bp_time;
    }

    public void setBp_time(String bp_time) {
        this.bp_time = bp_time;
    }

    public String getChol() {
        return chol;
    }

    public void setChol(String chol) {
        this.chol = chol;
    }

    public String getHdl_chol() {
        return hdl_chol;
    }

    public void setHdl_chol(String hdl_chol) {
        this.hdl_chol = hdl_chol;
    }

    public String getTrig() {
        return trig;
    }

    public void setTrig(String trig) {
        this.trig = trig;
    }

    public String getCalc_ldl() {
        return calc_ldl;
    }

    public void setCalc_ldl(String calc_ldl) {
        this.calc_ldl = calc_ldl;
    }

    public String getTc_hdl() {
        return tc_hdl;
    }

    public void setTc_hdl(String tc_hdl) {
        this.tc_hdl = tc_hdl;
    }

    public String getHyperlipemia() {
        return hyperlipemia;
    }

    public void setHyperlipemia(String hyperlipemia) {
        this.hyperlipemia = hyperlipemia;
    }

    public String getTc_hdl_result() {
        return tc_hdl_result;
    }

    public void setTc_hdl_result(String tc_hdl_result) {
        this.tc_hdl_result = tc_hdl_result;
    }

    public String getBf_time() {
        return bf_time;
    }

    public void setBf_time(String bf_time) {
        this.bf_time = bf_time;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }

    public String getBlood_glucose() {
        return blood_glucose;
    }

    public void setBlood_glucose(String blood_glucose) {
        this.blood_glucose = blood_glucose;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBg_time() {
        return bg_time;
    }

    public void setBg_time(String bg_time) {
        this.bg_time = bg_time;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getWeight_result() {
        return weight_result;
    }

    public void setWeight_result(String weight_result) {
        this.weight_result = weight_result;
    }

    public String getBmi_result() {
        return bmi_result;
    }

    public void setBmi_result(String bmi_result) {
        this.bmi_result = bmi_result;
    }

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    /**
     * Builds the text by hand, one name='value' pair per field in declaration order except that
     * pulse_pressure comes last. A null field prints as 'null' in quotes, which looks the same as
     * the string "null". A field added to the class shows here only if it is also added to this
     * chain.
     */
    @Override
    public String toString() {
        return "LastExamResp{" +
                "uid='" + uid + '\'' +
                ", real_name='" + real_name + '\'' +
                ", systolic_pressure='" + systolic_pressure + '\'' +
                ", diastolic_pressure='" + diastolic_pressure + '\'' +
                ", mean_pressure='" + mean_pressure + '\'' +
                ", pr='" + pr + '\'' +
                ", blood_pressure_result='" + blood_pressure_result + '\'' +
                ", pr_result='" + pr_result + '\'' +
                ", bp_time='" + bp_time + '\'' +
                ", chol='" + chol + '\'' +
                ", hdl_chol='" + hdl_chol + '\'' +
                ", trig='" + trig + '\'' +
                ", calc_ldl='" + calc_ldl + '\'' +
                ", tc_hdl='" + tc_hdl + '\'' +
                ", hyperlipemia='" + hyperlipemia + '\'' +
                ", tc_hdl_result='" + tc_hdl_result + '\'' +
                ", bf_time='" + bf_time + '\'' +
                ", bg_type='" + bg_type + '\'' +
                ", blood_glucose='" + blood_glucose + '\'' +
                ", result='" + result + '\'' +
                ", bg_time='" + bg_time + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", bmi='" + bmi + '\'' +
                ", weight_result='" + weight_result + '\'' +
                ", bmi_result='" + bmi_result + '\'' +
                ", up_time='" + up_time + '\'' +
                ", pulse_pressure='" + pulse_pressure + '\'' +
                '}';
    }
}
