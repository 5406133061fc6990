/*
 * Holds one int, valid, with only a getter, so plain instances report 0.
 */
package com.melmerio.person_comm_library.model.bean.index;

import java.io.Serializable;

public class HomePlastic implements Serializable {
    private static final long serialVersionUID = 1L;

    private int valid;

    public int getValid() {
        return valid;
    }
}
