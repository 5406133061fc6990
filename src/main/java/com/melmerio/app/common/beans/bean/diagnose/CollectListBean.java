/*
 * Response wrapping the collected-doctor entries as a list in data, read only through getData.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 收藏的医生列表
 */
public class CollectListBean extends UserBaseBean {

    private List<CollectListDataBean> data;

    public List<CollectListDataBean> getData() {
        return data;
    }
}
