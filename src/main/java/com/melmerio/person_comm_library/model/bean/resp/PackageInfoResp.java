/*
 * Holds a package and account summary: total_point, banlance and total_consumption kept as
 * Strings, a coupon count and link, doctor card text and link, several int display flags, and a
 * nested PackagesBean with three int values and an exp_c String. Each member is a plain field with
 * a getter and setter and no validation. Until set, the ints read 0 and the Strings and the nested
 * bean read null.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class PackageInfoResp implements Serializable{

    /**
     * total_point, banlance and total_consumption are Strings, so callers must parse them before
     * any arithmetic and must handle null when they were never set.
     */
    private String total_point;
    private String banlance;
    private String status;

    /**
     * status_c keeps its codes as text, so a test must compare strings, for example
     * "1".equals(getStatus_c()). A null value matches none of the three cases.
     */
    private String status_c;//0=没有默认选择原套餐 1=原套餐b  2=原套餐C
    /**
     * packages stays null until setPackages is called, so callers must null-check getPackages()
     * before reaching apply_A, apply_B, apply_C or exp_c.
     */
    private PackagesBean packages;

    private int total_coupon;
    private String total_coupon_url; //Web套餐列表页链接
    private String home_doctor_card; //家庭医生卡
    private String home_doctor_card_url; //家庭医生卡链接

    private String total_consumption;//总额
    /**
     * meal_c, original_c and package_gift_day are ints, so an absent value reads 0 and falls into
     * the 0 case of each flag.
     */
    private int meal_c;//cgi meal   0不显示红点；1显示；
    private int original_c;//cgi original  0不显示新套餐C绑定图标；1显示；
    private int package_gift_day;//套餐购买后 几天内赠送优惠券 0 就是不送1就是送

    public int getTotal_coupon() {
        return total_coupon;
    }

    public void setTotal_coupon(int total_coupon) {
        this.total_coupon = total_coupon;
    }

    public String getTotal_coupon_url() {
        return total_coupon_url;
    }

    public void setTotal_coupon_url(String total_coupon_url) {
        this.total_coupon_url = total_coupon_url;
    }

    /**
     * Static nested, so a PackagesBean needs no enclosing PackageInfoResp instance and can be
     * built and filled on its own.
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

    public String getTotal_point() {
        return total_point;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public String getBanlance() {
        return banlance;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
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

    public int getPackage_gift_day() {
        return package_gift_day;
    }

    public void setPackage_gift_day(int package_gift_day) {
        this.package_gift_day = package_gift_day;
    }

    public PackagesBean getPackages() {
        return packages;
    }

    public void setPackages(PackagesBean packages) {
        this.packages = packages;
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
}
