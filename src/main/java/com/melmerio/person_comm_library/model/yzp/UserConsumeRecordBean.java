/*
 * A response extending UserBaseBean with a list of ConsumeInfo entries, each holding description,
 * payment and paytime strings. All members are plain accessors.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import java.io.Serializable;
import java.util.List;

public class UserConsumeRecordBean extends UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ConsumeInfo> data;

    /**
     * Returns the stored list reference, which is null until it is set.
     */
    public List<ConsumeInfo> getData() {
        return data;
    }

    public void setData(List<ConsumeInfo> data) {
        this.data = data;
    }

    public static class ConsumeInfo implements Serializable {
        private String description;
        /**
         * payment and paytime stay as strings here. Any parsing into numbers or dates is left to
         * callers.
         */
        private String payment;
        private String paytime;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
    }
}
