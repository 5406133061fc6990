/*
 * Bundles the data the doctor-side screen needs at start-up into one reply: a single diagnosis
 * parameter bean and six arrays holding onset-time options, diagnosis basis options, end-time
 * options, hospitals, leave messages and diagnosis templates. Each field has its own setter and
 * getter that store and return the value directly, with no copying, validation or link between
 * fields, so any subset may be filled and the rest stay null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DoctorParameterInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HospitalInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateDiagnoseInfoBean;

/**
 * 初始化Fms端界面信息请求返回类
 */

public class GetInitDataByDoctorResponse extends ControllerResponse {

    /**
     * @param parameter        诊断参数
     */
    private DoctorParameterInfoBean parameter;

    /**
     * @param beginTerm        发病时间数据
     */
    private String[] beginTerm;

    /**
     * @param diagnoseTerm     诊断依据数据
     */
    private String[] diagnoseTerm;

    /**
     * @param endTerm          终止时间数据
     */
    private String[] endTerm;

    /**
     * @param hospitals        医院信息
     */
    private HospitalInfoBean[] hospitals;

    /**
     * @param leaveInfo        离开信息
     */
    private String[] leaveInfo;

    /**
     * @param templateDiagnose 诊断模板数据
     */
    private TemplateDiagnoseInfoBean[] templateDiagnose;

    /**
     * This is the only field that is not an array; callers should allow for null when the reply
     * leaves it unset.
     */
    public void setParameter(DoctorParameterInfoBean parameter) {
        this.parameter = parameter;
    }

    public DoctorParameterInfoBean getParameter() {
        return parameter;
    }

    /**
     * The array is stored by reference, as are the other five arrays below, so changes the caller
     * makes to it afterwards are visible through getBeginTerm.
     */
    public void setBeginTerm(String[] beginTerm) {
        this.beginTerm = beginTerm;
    }

    public String[] getBeginTerm() {
        return beginTerm;
    }

    public void setDiagnoseTerm(String[] diagnoseTerm) {
        this.diagnoseTerm = diagnoseTerm;
    }

    public String[] getDiagnoseTerm() {
        return diagnoseTerm;
    }

    public void setEndTerm(String[] endTerm) {
        this.endTerm = endTerm;
    }

    public String[] getEndTerm() {
        return endTerm;
    }

    /**
     * Hospitals come as full HospitalInfoBean objects, unlike the plain String arrays used for the
     * term and leave fields.
     */
    public void setHospitals(HospitalInfoBean[] hospitals) {
        this.hospitals = hospitals;
    }

    public HospitalInfoBean[] getHospitals() {
        return hospitals;
    }

    public void setLeaveInfo(String[] leaveInfo) {
        this.leaveInfo = leaveInfo;
    }

    public String[] getLeaveInfo() {
        return leaveInfo;
    }

    /**
     * Stores the template array as given; an empty array and null stay distinct, since nothing
     * here turns one into the other.
     */
    public void setTemplateDiagnose(TemplateDiagnoseInfoBean[] templateDiagnose) {
        this.templateDiagnose = templateDiagnose;
    }

    public TemplateDiagnoseInfoBean[] getTemplateDiagnose() {
        return templateDiagnose;
    }
}
