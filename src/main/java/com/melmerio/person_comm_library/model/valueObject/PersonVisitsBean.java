/*
 * Records one visit as ten String properties: applyID, crTime, operationCode and the visit's
 * category, code, type, time, visitMain, description and proposal. It is a mutable, serializable
 * JavaBean whose setters store values as given and whose getters return them through this, with no
 * parsing of the time fields and no checks between fields.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/*******************
 * 个人具体医生回访
 */
public class PersonVisitsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * applyID ends in a capital D, unlike applyId in PersonInfoBean, so code that pairs the two
     * beans by property name sees different names.
     */
    private String applyID;
    /**
     * crTime and visitTime are separate Strings; no format is checked and nothing orders one
     * before the other.
     */
    private String crTime;
    private String operationCode;
    private String visitCategory;
    private String visitCode;
    private String visitDescription;
    private String visitMain;
    private String visitProposal;
    private String visitTime;
    private String visitType;

    public PersonVisitsBean() {
    }

    public void setApplyID(String applyID) {
        this.applyID = applyID;
    }

    public String getApplyID() {
        return this.applyID;
    }

    public void setCrTime(String crTime) {
        this.crTime = crTime;
    }

    public String getCrTime() {
        return this.crTime;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationCode() {
        return this.operationCode;
    }

    public void setVisitCategory(String visitCategory) {
        this.visitCategory = visitCategory;
    }

    public String getVisitCategory() {
        return this.visitCategory;
    }

    public void setVisitCode(String visitCode) {
        this.visitCode = visitCode;
    }

    public String getVisitCode() {
        return this.visitCode;
    }

    public void setVisitDescription(String visitDescription) {
        this.visitDescription = visitDescription;
    }

    public String getVisitDescription() {
        return this.visitDescription;
    }

    public void setVisitMain(String visitMain) {
        this.visitMain = visitMain;
    }

    public String getVisitMain() {
        return this.visitMain;
    }

    public void setVisitProposal(String visitProposal) {
        this.visitProposal = visitProposal;
    }

    public String getVisitProposal() {
        return this.visitProposal;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitTime() {
        return this.visitTime;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getVisitType() {
        return this.visitType;
    }


}
