/*
 * Holds a HealthInfo payload alongside the fields inherited from UserBaseBean, and HealthInfo in
 * turn holds a Packages object, forming a three-level tree of getters and setters. No method
 * computes anything: each value is returned exactly as set. HealthInfo and Packages are non-static
 * inner classes, so each instance is bound to an enclosing one, and outside code builds them as
 * outer.new HealthInfo() and info.new Packages().
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;


public class UserHealthWithPackage extends UserBaseBean {


    /**
     * Null until setData is called, so readers must check it before reaching into HealthInfo or
     * Packages.
     */
    private HealthInfo data;

    public HealthInfo getData() {
        return data;
    }

    public void setData(HealthInfo data) {
        this.data = data;
    }

    public class HealthInfo {

        /**
         * Amounts, labels and links are all kept as strings with no parsing or checks, so any
         * numeric use must convert them first.
         */
        private String status;
        private String status_c;
        private String total_consumption;
        private String total_coupon;
        private String total_coupon_url;
        private String home_doctor_card;
        private String home_doctor_card_url;


        /**
         * The field and its accessors share the spelling banlance, so a rename has to change all
         * three together.
         */
        private String banlance;
        /**
         * Unset ints read as 0, so 0 cannot be told apart from a value that was never set.
         */
        private int meal_c;
        private int original_c;
        /**
         * Null until set, and it is the only route to the apply counts and exp_c.
         */
        private Packages packages;

        public String getTotal_coupon() {
            return total_coupon;
        }

        public void setTotal_coupon(String total_coupon) {
            this.total_coupon = total_coupon;
        }

        public String getHome_doctor_card() {
            return home_doctor_card;
        }

        public void setHome_doctor_card(String home_doctor_card) {
            this.home_doctor_card = home_doctor_card;
        }

        public String getHome_doctor_card_url() {
            return home_doctor_card_url;
        }

        public void setHome_doctor_card_url(String home_doctor_card_url) {
            this.home_doctor_card_url = home_doctor_card_url;
        }

        public String getTotal_coupon_url() {
            return total_coupon_url;
        }

        public void setTotal_coupon_url(String total_coupon_url) {
            this.total_coupon_url = total_coupon_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_c() {
            return status_c;
        }

        public void setStatus_c(String status_c) {
            this.status_c = status_c;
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

        public int getMeal_c() {
            return meal_c;
        }

        public void setMeal_c(int meal_c) {
            this.meal_c = meal_c;
        }

        public int getOriginal_c() {
            return original_c;
        }

        public void setOriginal_c(int original_c) {
            this.original_c = original_c;
        }

        public Packages getPackages() {
            return packages;
        }

        public void setPackages(Packages packages) {
            this.packages = packages;
        }

        public class Packages {

            /**
             * Each apply count defaults to 0 and exp_c defaults to null; creating a Packages needs
             * a HealthInfo instance first.
             */
            private int apply_A;
            private int apply_B;
            private int apply_C;
            private String exp_c;

            public int getApply_C() {
                return apply_C;
            }

            public void setApply_C(int apply_C) {
                this.apply_C = apply_C;
            }

            public int getApply_A() {
                return apply_A;
            }

            public void setApply_A(int apply_A) {
                this.apply_A = apply_A;
            }

            public int getApply_B() {
                return apply_B;
            }

            public void setApply_B(int apply_B) {
                this.apply_B = apply_B;
            }

            public String getExp_c() {
                return exp_c;
            }

            public void setExp_c(String exp_c) {
                this.exp_c = exp_c;
            }
        }
    }
}
