/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (device service; no registry
 * serves it). Own code: one location report made by LocationClient from what Android's
 * LocationManager (and, for the address, Geocoder) gives.
 */
package com.baidu.location;

public class BDLocation {

    /** Fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** Fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;
    /** Fix from another provider that Android knew offline (e.g. passive). */
    public static final int TypeOffLineLocation = 66;
    /** No fix: Android had no location to give. */
    public static final int TypeNone = 0;

    private int locType = TypeNone;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;

    BDLocation() {
    }

    BDLocation(int locType, double latitude, double longitude, String province, String city, String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
