/*
 * Models a balance response whose data is a single HealthInfo holding balance and
 * total-consumption text, two int counts, a status string and one nested Packages object with an
 * exp_c string and three int fields. Every member is a plain getter and setter pair with no
 * checks, so unset strings and objects stay null and unset ints read 0.
 */
package com.melmerio.app.common.beans.yzp;

public class UserHealthWithPackage extends UserBaseBean {

    private HealthInfo data;

    /**
     * Non-static, so a HealthInfo exists only with an enclosing UserHealthWithPackage, and
     * Packages in turn needs an enclosing HealthInfo, as info.new Packages().
     */
    public class HealthInfo {

        private String banlance;
        private String total_consumption;
        /**
         * Primitive ints, so an absent value reads 0 rather than null.
         */
        private int meal_c;
        private int original_c;
        private String status_c;
        /**
         * A single object here, unlike the list in UserHealthNoPackage, so callers must null-check
         * it before reading exp_c or the apply counts.
         */
        private Packages packages;

        public class Packages {
            private String exp_c;
            private int apply_A;
            private int apply_B;
            private int apply_C;



            public int getApply_C() {
                return apply_C;
            }

            public void setApply_C(int apply_C) {
                this.apply_C = apply_C;
            }

            public void setApply_A(int apply_A) {
                this.apply_A = apply_A;
            }

            public int getApply_A() {
                return apply_A;
            }

            public void setApply_B(int apply_B) {
                this.apply_B = apply_B;
            }

            public int getApply_B() {
                return apply_B;
            }

            public String getExp_c() {
                return exp_c;
            }

            public void setExp_c(String exp_c) {
                this.exp_c = exp_c;
            }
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

        public void setBanlance(String banlance) {
            this.banlance = banlance;
        }

        public String getBanlance() {
            return banlance;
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
    }

    public HealthInfo getData() {
        return data;
    }

    public void setData(HealthInfo data) {
        this.data = data;
    }
}
