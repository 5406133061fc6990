/*
 * Reads the device's last known position and returns it as a "longitude,latitude" string, falling
 * back to "0.0,0.0" when there is no location service or no fix. getLocation tries the GPS
 * provider first and hands off to getNetworkLocation when GPS is on but has no cached fix. The
 * network path registers the shared listener, reads the cache, and removes the listener right
 * after.
 */
package com.symetia.ecg.axd.lib.collect.otherTools;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationProvider {

    /**
     * Longitude comes first on every path: GPS on with a fix at latitude 31.2, longitude 121.5
     * gives "121.5,31.2".
     */
    public String getLocation(Context context) {
        double latitude = 0.0;
        double longitude = 0.0;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Location mLastLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (mLastLocation == null) {
                    // GPS is enabled but has no cached fix, so the whole answer comes from
                    // getNetworkLocation, which reads the network provider without checking
                    // whether it is enabled.
                    return getNetworkLocation(context);
                }
                latitude = mLastLocation.getLatitude();
                longitude = mLastLocation.getLongitude();
            } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Reached only when GPS is off; if the network provider is also off, both
                // coordinates stay 0.0.
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000, 0, locationListener);
                Location mLastLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                manager.removeUpdates(locationListener);
                if (mLastLocation != null) {
                    latitude = mLastLocation.getLatitude();
                    longitude = mLastLocation.getLongitude();
                }
            }
        }
        String location = longitude + "," + latitude;
        return location;
    }

    public String getNetworkLocation(Context context) {
        double latitude = 0.0;
        double longitude = 0.0;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000, 0, locationListener);
            Location mLastLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            manager.removeUpdates(locationListener);
            if (mLastLocation != null) {
                latitude = mLastLocation.getLatitude();
                longitude = mLastLocation.getLongitude();
            }
        }
        String location = longitude + "," + latitude;
        return location;
    }

    /**
     * Every callback is empty, and the listener stays registered only for the span of one
     * getLastKnownLocation call.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }

        @Override
        public void onLocationChanged(Location mLastLocation) {
        }
    };

}
