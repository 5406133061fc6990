/*
 * Response that nests the collected items as data.list, so readers go through getData().getList();
 * neither level is checked for null here.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 收藏的健康资讯列表
 */
public class HealthinfoCollectRoot extends UserBaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<HealthinfoCollectBean> list;

        public List<HealthinfoCollectBean> getList() {
            return list;
        }
    }
}
