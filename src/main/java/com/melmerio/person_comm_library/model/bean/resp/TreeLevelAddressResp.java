/*
 * Models a three-level district tree. Each top node has a code, a name and a list of SubDistBean
 * children, each child has its own list of TreeLevelDistBean leaves, and the leaves hold only a
 * code and a name. Walking the tree means iterating getSub_dist at two levels.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.ArrayList;

public class TreeLevelAddressResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dist_code;
    private String dist_name;
    /**
     * Starts as an empty list, so a new node yields an empty child list instead of null; the
     * getter hands back this same list, so adding to the result changes the node itself.
     */
    private ArrayList<SubDistBean> sub_dist = new ArrayList<>();

    public String getDist_code() {
        return dist_code;
    }

    public void setDist_code(String dist_code) {
        this.dist_code = dist_code;
    }

    public String getDist_name() {
        return dist_name;
    }

    public void setDist_name(String dist_name) {
        this.dist_name = dist_name;
    }

    public ArrayList<SubDistBean> getSub_dist() {
        return sub_dist;
    }

    public static class SubDistBean implements Serializable {
        private String dist_code;
        private String dist_name;
        /**
         * Starts empty in the same way, and its getter also returns the node's own list.
         */
        private ArrayList<TreeLevelDistBean> sub_dist = new ArrayList<>();

        public String getDist_code() {
            return dist_code;
        }

        public void setDist_code(String dist_code) {
            this.dist_code = dist_code;
        }

        public String getDist_name() {
            return dist_name;
        }

        public void setDist_name(String dist_name) {
            this.dist_name = dist_name;
        }

        public ArrayList<TreeLevelDistBean> getSub_dist() {
            return sub_dist;
        }
    }

    public static class TreeLevelDistBean implements Serializable {
        private String dist_code;
        private String dist_name;

        public String getDist_code() {
            return dist_code;
        }

        public void setDist_code(String dist_code) {
            this.dist_code = dist_code;
        }

        public String getDist_name() {
            return dist_name;
        }

        public void setDist_name(String dist_name) {
            this.dist_name = dist_name;
        }
    }
}
