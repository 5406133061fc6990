/*
 * Response extending BaseBean with a list of Symptom entries; Symptom declares no fields of its
 * own.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.BaseBean;

import java.util.List;

/**
 * 症状列表；errcode 为字符串，"0" 表示成功
 */
public class SymptomBean extends BaseBean {

    private List<Symptom> data;

    public List<Symptom> getData() {
        return data;
    }

    public static class Symptom {
    }
}
