/*
 * Pairs a name with a Class reference, an Android Bundle and a boolean isPop; four constructors
 * fill progressively more of these, and whatever a constructor skips stays null or false.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import android.os.Bundle;

public class HealthResp {
    String name;
    /**
     * Raw Class type, so any class object fits and no generic check applies.
     */
    Class cls;
    Bundle mBundle;
    boolean isPop;

    public HealthResp() {

    }

    public HealthResp(String name, Class cls) {
        this.name = name;
        this.cls = cls;
    }

    public HealthResp(String name, Class cls, Bundle mBundle) {
        this.name = name;
        this.cls = cls;
        this.mBundle = mBundle;
    }

    public HealthResp(String name, Class cls, Bundle mBundle, boolean isPop) {
        this.name = name;
        this.cls = cls;
        this.mBundle = mBundle;
     this.isPop=isPop;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }

    /**
     * Hands back the stored Bundle itself, so a caller's changes to it show in this object.
     */
    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }


}
