/*
 * Models a recharge-record response: a list of RechargeInfo entries, each carrying reality_price,
 * paytime and miaoshu as unparsed strings behind plain accessors.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

public class UserRechargeRecordBean extends UserBaseBean {

    private List<RechargeInfo> data;

    /**
     * Non-static inner class, so each RechargeInfo needs an enclosing UserRechargeRecordBean
     * instance, created as outer.new RechargeInfo().
     */
    public class RechargeInfo {

        private String reality_price;
        private String paytime;
        private String miaoshu;

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setReality_price(String reality_price) {
            this.reality_price = reality_price;
        }

        public String getReality_price() {
            return reality_price;
        }
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setDatas runs.
     */
    public List<RechargeInfo> getDatas() {
        return data;
    }

    public void setDatas(List<RechargeInfo> datas) {
        this.data = datas;
    }
}
