/*
 * Like NOPackagesData but holding a single Packages object instead of a list, beside a banlance
 * string and an int fee; packages stays null until setPackages is called.
 */
package com.melmerio.app.common.beans.bean.diagnose;

public class PayInfoData {
    private String banlance;
    private Packages packages;
    private int fee;

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }


    public String getBanlance() {
        return banlance;
    }

    public int getFee() {
        return fee;
    }

    public Packages getPackages() {
        return packages;
    }

    public void setPackages(Packages packages) {
        this.packages = packages;
    }
}
