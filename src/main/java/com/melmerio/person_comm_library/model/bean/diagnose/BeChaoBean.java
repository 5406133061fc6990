/*
 * Wraps one list of strings behind a getter and setter; the list reference is stored and handed
 * back as given, so the caller and this bean share the same list.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.util.List;

public class BeChaoBean {
    private List<String> BultrasoundArray;

    public List<String> getBultrasoundArray() {
        return BultrasoundArray;
    }

    public void setBultrasoundArray(List<String> bultrasoundArray) {
        BultrasoundArray = bultrasoundArray;
    }
}
