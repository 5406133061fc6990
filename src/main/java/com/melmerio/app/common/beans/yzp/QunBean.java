package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 我加入的群列表
 */
public class QunBean extends UserBaseBean {

    private List<QunInfo> data;

    public List<QunInfo> getData() {
        return data;
    }

    public static class QunInfo {
        private String gid;
        private String group_name;
        private String group_tenet;
        private String group_icon;
        private String expert_name;
        private String expert_icon;

        public String getGid() {
            return gid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_tenet() {
            return group_tenet;
        }

        public String getGroup_icon() {
            return group_icon;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getExpert_icon() {
            return expert_icon;
        }

        /** 同一个群（gid 相同）视为同一项，翻页时据此判断是否已加载过 */
        @Override
        public boolean equals(Object o) {
            return o instanceof QunInfo && gid != null && gid.equals(((QunInfo) o).gid);
        }

        @Override
        public int hashCode() {
            return gid == null ? 0 : gid.hashCode();
        }
    }
}
