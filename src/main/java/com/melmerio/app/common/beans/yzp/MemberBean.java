/*
 * Family member list response: data holds FamilyMember entries, alongside limit and total counts
 * kept as ints.
 */
package com.melmerio.app.common.beans.yzp;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭成员列表
 */
public class MemberBean extends UserBaseBean<MemberBean.FamilyMember> {

    /**
     * limit and total are plain ints that read 0 when not sent; nothing here ties them to the size
     * of data.
     */
    private int limit;
    private int total;
    private List<FamilyMember> data;

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }

    public List<FamilyMember> getData() {
        return data;
    }

    /**
     * 一个家庭成员：familycode 为成员的 uid，need_improve 为 1 表示资料未完善
     */
    public static class FamilyMember implements Serializable {
        private static final long serialVersionUID = 1L;

        private String familycode;
        private String name;
        /**
         * Being an int flag, 0 reads as complete both when the server sends 0 and when the field
         * is missing.
         */
        private int need_improve;

        public String getFamilycode() {
            return familycode;
        }

        public String getName() {
            return name;
        }

        public int getNeed_improve() {
            return need_improve;
        }
    }
}
