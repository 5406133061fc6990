package com.melmerio.person_comm_library.model.bean;

import com.melmerio.core.model.bean.BaseHistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import java.io.Serializable;
import java.util.List;

/**
 * 问诊聊天推送消息
 */
public class HistoryMsgListResp extends BaseHistoryMsgListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HistoryMsg> data;

    public List<HistoryMsg> getData() {
        return data;
    }

    public void setData(List<HistoryMsg> data) {
        this.data = data;
    }

    public static class HistoryMsg extends MsgAdviseListResp.HistoryMsg implements Serializable {
        private String username;
        private String company_id;
        private String platform;
        private String pharmacy_id;
        private String target_level;
        private String mhi_id;
        private String bf_state;
        private String flup;
        private String program_state;
        private String has_adviser;
        private String wd;
        private String wd_type;
        private String stime;
        private String etime;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPharmacy_id() {
            return pharmacy_id;
        }

        public void setPharmacy_id(String pharmacy_id) {
            this.pharmacy_id = pharmacy_id;
        }

        public String getTarget_level() {
            return target_level;
        }

        public void setTarget_level(String target_level) {
            this.target_level = target_level;
        }

        public String getMhi_id() {
            return mhi_id;
        }

        public void setMhi_id(String mhi_id) {
            this.mhi_id = mhi_id;
        }

        public String getBf_state() {
            return bf_state;
        }

        public void setBf_state(String bf_state) {
            this.bf_state = bf_state;
        }

        public String getFlup() {
            return flup;
        }

        public void setFlup(String flup) {
            this.flup = flup;
        }

        public String getProgram_state() {
            return program_state;
        }

        public void setProgram_state(String program_state) {
            this.program_state = program_state;
        }

        public String getHas_adviser() {
            return has_adviser;
        }

        public void setHas_adviser(String has_adviser) {
            this.has_adviser = has_adviser;
        }

        public String getWd() {
            return wd;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public String getWd_type() {
            return wd_type;
        }

        public void setWd_type(String wd_type) {
            this.wd_type = wd_type;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }
    }
}
