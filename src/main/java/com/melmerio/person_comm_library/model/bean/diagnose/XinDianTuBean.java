/*
 * Wraps one list of strings, ecgArray. The setter keeps the given list itself, so later changes to
 * that list show through the getter.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.util.List;

public class XinDianTuBean {

    private List<String> ecgArray;

    public List<String> getEcgArray() {
        return ecgArray;
    }

    public void setEcgArray(List<String> ecgArray) {
        this.ecgArray = ecgArray;
    }
}
