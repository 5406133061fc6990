package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

import java.io.Serializable;

/**
 * 群专家详情
 */
public class QunZhuanjiaInfoBean extends UserBaseBean {

    private QunZhuanjiaDetail data;

    public QunZhuanjiaDetail getData() {
        return data;
    }

    public static class QunZhuanjiaDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        private String expert_name;
        private String department;
        private String positional_title;
        private String hospital;
        private String certificate_code;
        private String speciality;
        private String expert_synopsis;
        private String expert_icon;

        public String getExpert_name() {
            return expert_name;
        }

        public String getDepartment() {
            return department;
        }

        public String getPositional_title() {
            return positional_title;
        }

        public String getHospital() {
            return hospital;
        }

        public String getCertificate_code() {
            return certificate_code;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getExpert_synopsis() {
            return expert_synopsis;
        }

        public String getExpert_icon() {
            return expert_icon;
        }
    }
}
