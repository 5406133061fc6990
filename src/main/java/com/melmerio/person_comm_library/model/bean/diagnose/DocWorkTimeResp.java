/*
 * Holds seven lists of strings, one per weekday from monday to sunday, with getters only. Without
 * setters, the lists are filled only by deserialization or reflection. A day that is not filled
 * reads as null rather than as an empty list, and each getter returns the stored list itself.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;
import java.util.List;

public class DocWorkTimeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> monday;
    private List<String> tuesday;
    private List<String> wednesday;
    private List<String> thursday;
    private List<String> friday;
    private List<String> saturday;
    private List<String> sunday;

    public List<String> getMonday() {
        return monday;
    }

    public List<String> getTuesday() {
        return tuesday;
    }

    public List<String> getWednesday() {
        return wednesday;
    }

    public List<String> getThursday() {
        return thursday;
    }

    public List<String> getFriday() {
        return friday;
    }

    public List<String> getSaturday() {
        return saturday;
    }

    public List<String> getSunday() {
        return sunday;
    }
}
