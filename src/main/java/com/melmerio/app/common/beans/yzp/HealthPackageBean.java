package com.melmerio.app.common.beans.yzp;

import com.melmerio.person_comm_library.model.bean.diagnose.Packages;

import java.util.List;

/**
 * 健康套餐：data 为各套餐（价格等见新版的 HealthPackageInfo，这里另有说明 explain），
 * packages 为用户已有的各类申请次数
 */
public class HealthPackageBean extends UserBaseBean<HealthPackageBean.HealthPackageInfo> {

    private Packages packages;
    private List<HealthPackageInfo> data;

    public Packages getPackages() {
        return packages;
    }

    public List<HealthPackageInfo> getData() {
        return data;
    }

    public static class HealthPackageInfo extends com.melmerio.person_comm_library.model.yzp.HealthPackageBean.HealthPackageInfo {
        /** 套餐说明，换行写作 "\r\n" */
        private String explain;

        public String getExplain() {
            return explain;
        }
    }
}
