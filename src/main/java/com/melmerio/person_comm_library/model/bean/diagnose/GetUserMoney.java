/*
 * Groups account figures: banlance, total_consumption and status_c as text, meal_c and original_c
 * as int counts, and one nested PackagesBean holding three int apply counts and exp_c. Nothing
 * here computes or checks values, and unlike ExpertDetailMember it does not implement
 * Serializable.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

public class GetUserMoney {

    private String banlance;
    /**
     * Stays null until set, so a caller reading getPackages().getApply_A() must handle a missing
     * object first.
     */
    private PackagesBean packages;
    private String total_consumption;
    /**
     * meal_c and original_c are ints, so they read 0 when never set.
     */
    private int meal_c;
    private int original_c;
    private String status_c;

    public String getBanlance() {
        return banlance;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public PackagesBean getPackages() {
        return packages;
    }

    public void setPackages(PackagesBean packages) {
        this.packages = packages;
    }

    public String getTotal_consumption() {
        return total_consumption;
    }

    public void setTotal_consumption(String total_consumption) {
        this.total_consumption = total_consumption;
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

    public String getStatus_c() {
        return status_c;
    }

    public void setStatus_c(String status_c) {
        this.status_c = status_c;
    }

    /**
     * A static nested class, so it can be created without a GetUserMoney instance. It holds the
     * same three apply counts as Packages plus exp_c, but the two types are unrelated, so values
     * must be copied field by field between them.
     */
    public static class PackagesBean {

        private int apply_A;
        private int apply_B;
        private int apply_C;
        private String exp_c;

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

        public int getApply_C() {
            return apply_C;
        }

        public void setApply_C(int apply_C) {
            this.apply_C = apply_C;
        }

        public String getExp_c() {
            return exp_c;
        }

        public void setExp_c(String exp_c) {
            this.exp_c = exp_c;
        }
    }
}
