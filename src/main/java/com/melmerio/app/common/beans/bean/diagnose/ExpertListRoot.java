/*
 * Response wrapping a list of ExpertListBean entries in data, exposed only through getData.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 专家团队列表
 */
public class ExpertListRoot extends UserBaseBean {

    private List<ExpertListBean> data;

    public List<ExpertListBean> getData() {
        return data;
    }
}
