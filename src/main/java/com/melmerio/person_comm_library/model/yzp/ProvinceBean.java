/*
 * Pairs a province name with a list of HosCode entries, each holding a code and a name. Only name
 * has a setter, so outside code cannot assign hos_codes or the HosCode fields directly.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /** The province's network hospitals (get_dist_list answers them with the name). */
    private List<HosCode> hos_codes;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, and null while nothing has filled it.
     */
    public List<HosCode> getHos_codes() {
        return hos_codes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class HosCode implements Serializable {
        private static final long serialVersionUID = 1L;

        private String hos_code;
        private String hos_name;

        public String getHos_code() {
            return hos_code;
        }

        public String getHos_name() {
            return hos_name;
        }
    }
}
