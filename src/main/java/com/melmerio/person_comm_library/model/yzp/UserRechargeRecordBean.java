/*
 * Carries a list of RechargeInfo records, each holding three strings, on top of the fields
 * inherited from UserBaseBean; values are stored and returned as given.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;


public class UserRechargeRecordBean extends UserBaseBean {


    /**
     * Exposed through getDatas and setDatas, so the bean property name is datas while the field is
     * data; it is null until set.
     */
    private List<RechargeInfo> data;

    public List<RechargeInfo> getDatas() {
        return data;
    }

    public void setDatas(List<RechargeInfo> datas) {
        this.data = datas;
    }

    public class RechargeInfo {

        private String miaoshu;
        private String paytime;
        private String reality_price;

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getReality_price() {
            return reality_price;
        }

        public void setReality_price(String reality_price) {
            this.reality_price = reality_price;
        }
    }
}
