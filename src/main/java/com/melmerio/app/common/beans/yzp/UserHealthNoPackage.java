/*
 * Models a balance response whose data is a single HealthInfo carrying the balance and total
 * consumption as unparsed strings, each behind a plain getter and setter.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

public class UserHealthNoPackage extends UserBaseBean {

    private HealthInfo data;

    /**
     * A non-static inner class, so each instance needs an enclosing UserHealthNoPackage, as
     * outer.new HealthInfo().
     */
    public class HealthInfo {

        private String banlance;
        private String total_consumption;
        private List<Packages> packages;
        public class Packages {

        }

        public String getTotal_consumption() {
            return total_consumption;
        }

        public void setTotal_consumption(String total_consumption) {
            this.total_consumption = total_consumption;
        }

        public String getBanlance() {
            return banlance;
        }

        public void setBanlance(String banlance) {
            this.banlance = banlance;
        }


    }

    public HealthInfo getData() {
        return data;
    }

    public void setData(HealthInfo data) {
        this.data = data;
    }
}
