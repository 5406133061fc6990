/*
 * Response holding one family member's details in data. Apart from the int is_default flag, every
 * field is a String read only through a getter, so callers parse values such as weight or birthday
 * themselves. MemberInfoData is Serializable with version 1.
 */
package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

import java.io.Serializable;

/**
 * 家庭成员详情
 */
public class MemberInfoBean extends UserBaseBean {

    private MemberInfoData data;

    public MemberInfoData getData() {
        return data;
    }

    public static class MemberInfoData implements Serializable {
        /**
         * A fixed version keeps serialized copies readable as long as the set of fields stays the
         * same.
         */
        private static final long serialVersionUID = 1L;

        /** 是否默认成员：0 否，1 是 */
        private int is_default;
        /** 成员所属账号的 uid */
        private String familycode;
        private String name;
        private String sex;
        private String idcard;
        private String birthday;
        private String mobile;
        /**
         * Held as text, so for example "62.5" needs Double.parseDouble before any arithmetic.
         */
        private String weight;
        private String marriage;
        private String allergic;
        private String contact_email;
        private String tel;
        private String wechat;

        /**
         * Reads 0, meaning not default, when the field is missing.
         */
        public int getIs_default() {
            return is_default;
        }

        public String getFamilycode() {
            return familycode;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeight() {
            return weight;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getAllergic() {
            return allergic;
        }

        public String getContact_email() {
            return contact_email;
        }

        public String getTel() {
            return tel;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
