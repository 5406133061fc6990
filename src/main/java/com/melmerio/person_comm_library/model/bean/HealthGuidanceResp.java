/*
 * Serializable holder for a guidance text and its guidance id, both strings with plain accessors.
 * HealthInfoGuidanceResp is Serializable and keeps one of these as a field, so this class must
 * stay Serializable for that object to serialize.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

/**
 * 健康指导实体对象
 */
public class HealthGuidanceResp implements Serializable{

    private String doctor_guidance;
    private String guidance_id;

    public String getDoctor_guidance() {
        return doctor_guidance;
    }

    public void setDoctor_guidance(String doctor_guidance) {
        this.doctor_guidance = doctor_guidance;
    }

    public String getGuidance_id() {
        return guidance_id;
    }

    public void setGuidance_id(String guidance_id) {
        this.guidance_id = guidance_id;
    }
}
