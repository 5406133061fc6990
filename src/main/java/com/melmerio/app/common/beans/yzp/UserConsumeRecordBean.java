/*
 * Models a consumption-record response: a list of ConsumeInfo entries, each with a description,
 * pay time and payment kept as unparsed strings behind plain accessors.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

public class UserConsumeRecordBean extends UserBaseBean {

    private List<ConsumeInfo> data;

    public class ConsumeInfo {

        private String description;
        private String paytime;
        private String payment;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPayment() {
            return payment;
        }
    }

    /**
     * Named getDatas and setDatas over the field data, so JavaBeans introspection sees a property
     * datas while a field-based mapper sees data.
     */
    public List<ConsumeInfo> getDatas() {
        return data;
    }

    public void setDatas(List<ConsumeInfo> datas) {
        this.data = datas;
    }
}
