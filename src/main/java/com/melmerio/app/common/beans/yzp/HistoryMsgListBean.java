/*
 * Extends the shared chat history bean with hm, a list of HM records. Each record holds the
 * doctor's icon, name and uid and the team's id, name and icon, all as strings.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

/**
 * 聊天记录：消息列表、成员等见新版的 HistoryMsgListBean，这里另有 hm（对方医生的头像、名字和所在专家团队）
 */
public class HistoryMsgListBean extends com.melmerio.person_comm_library.model.bean.HistoryMsgListBean {
    private static final long serialVersionUID = 1L;

    private List<HM> hm;

    public List<HM> getHm() {
        return hm;
    }

    /**
     * HM is Serializable, so a serialized outer bean can carry the hm list; its version is fixed
     * at 1.
     */
    public static class HM implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private String icon;
        private String username;
        private String uid;
        private String team_id;
        private String team_name;
        private String team_icon;

        public String getIcon() {
            return icon;
        }

        public String getUsername() {
            return username;
        }

        public String getUid() {
            return uid;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_icon() {
            return team_icon;
        }
    }
}
