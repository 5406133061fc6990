/*
 * Holds seven strings, mon through sun, one per weekday, with getters only. With no setters, they
 * are filled only by deserialization or reflection; a day that is not filled reads as null, so
 * callers must check each day before use.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

public class Rota implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mon;
    private String tue;
    private String wed;
    private String thu;
    private String fri;
    private String sat;
    private String sun;

    public String getMon() {
        return mon;
    }

    public String getTue() {
        return tue;
    }

    public String getWed() {
        return wed;
    }

    public String getThu() {
        return thu;
    }

    public String getFri() {
        return fri;
    }

    public String getSat() {
        return sat;
    }

    public String getSun() {
        return sun;
    }
}
