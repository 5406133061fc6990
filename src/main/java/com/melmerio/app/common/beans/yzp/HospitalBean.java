/*
 * Response wrapping a list of HospitalInfo in data. HospitalInfo is a HospitalListResp that adds a
 * title string with a getter.
 */
package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;

import java.util.List;

/**
 * 医院列表（名称、图标、地址、链接见 HospitalListResp）
 */
public class HospitalBean extends UserBaseBean {

    private List<HospitalInfo> data;

    public List<HospitalInfo> getData() {
        return data;
    }

    public static class HospitalInfo extends HospitalListResp {
        /** 医院简介 */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
