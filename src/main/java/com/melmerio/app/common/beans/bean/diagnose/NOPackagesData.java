/*
 * Groups a banlance string, an int fee and a list of Packages; the list field is spelled packagess
 * while its accessors are getPackages and setPackages.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import java.util.List;

public class NOPackagesData {

    private String banlance;
    /**
     * Stored and returned by reference without copying.
     */
    private List<Packages> packagess;
    private int fee;

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public void setPackages(List<Packages> packages) {
        this.packagess = packages;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }


    public String getBanlance() {
        return banlance;
    }

    public List<Packages> getPackages() {
        return packagess;
    }

    public int getFee() {
        return fee;
    }
}
