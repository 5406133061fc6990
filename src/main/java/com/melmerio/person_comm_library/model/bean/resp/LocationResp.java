/*
 * Wraps a coordinate pair: the outer object holds a CoordsBean, which stores latitude and
 * longitude as strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class LocationResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * coords has a setter but no getter, so nothing outside this class can read it back through
     * its methods.
     */
    private CoordsBean coords;

    public void setCoords(CoordsBean coords) {
        this.coords = coords;
    }

    public static class CoordsBean implements Serializable {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
