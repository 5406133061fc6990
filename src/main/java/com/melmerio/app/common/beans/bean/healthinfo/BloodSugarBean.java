/*
 * Response whose data is DataEntity, an empty subclass of BloodSugarResp that adds nothing, so
 * every field comes from BloodSugarResp.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.healthinfo.BloodSugarResp;
import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 血糖记录（列表和每条记录 BloodSugar 见 BloodSugarResp）
 */
public class BloodSugarBean extends UserBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BloodSugarResp {
    }
}
