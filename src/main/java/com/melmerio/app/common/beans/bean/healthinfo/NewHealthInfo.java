/*
 * Response wrapping the category list as NewHealthInfoData entries in data, read only through
 * getData.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 健康资讯的分类（标签）列表
 */
public class NewHealthInfo extends UserBaseBean {

    private List<NewHealthInfoData> data;

    public List<NewHealthInfoData> getData() {
        return data;
    }
}
