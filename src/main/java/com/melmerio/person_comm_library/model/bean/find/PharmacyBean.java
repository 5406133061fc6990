/*
 * Declares no fields of its own and serves only as a container for the nested Pharmacy bean.
 */
package com.melmerio.person_comm_library.model.bean.find;

import java.io.Serializable;

public class PharmacyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * One pharmacy: name, telephone, full address and coordinates. No serialVersionUID is
     * declared, so Java serialization computes one from the class shape.
     */
    public static class Pharmacy implements Serializable {
        private String name;
        private String telephone;
        private String more_address;
        /**
         * Latitude and longitude are kept as strings, so map code must parse both and handle null
         * or non-numeric text.
         */
        private String lat;
        private String lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getMore_address() {
            return more_address;
        }

        public void setMore_address(String more_address) {
            this.more_address = more_address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
