/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (device service; no
 * registry serves it). Own code written from the project's callers: after start() it reports, on
 * the main thread, the last location Android's LocationManager knows (GPS first when the option
 * opens GPS, then network, then any other provider), with the address from Android's Geocoder when
 * asked; or a report of type BDLocation.TypeNone when Android has none. With a scan span of 1000 ms
 * or more it reports again each span until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new BDLocation();
        }
        List<String> providers = new ArrayList<>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        for (String provider : manager.getAllProviders()) {
            if (!providers.contains(provider) && (option.openGps || !LocationManager.GPS_PROVIDER.equals(provider))) {
                providers.add(provider);
            }
        }
        for (String provider : providers) {
            Location last;
            try {
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (last == null) {
                continue;
            }
            int type = LocationManager.GPS_PROVIDER.equals(provider) ? BDLocation.TypeGpsLocation
                    : LocationManager.NETWORK_PROVIDER.equals(provider) ? BDLocation.TypeNetWorkLocation
                    : BDLocation.TypeOffLineLocation;
            String province = null;
            String city = null;
            String district = null;
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        province = addresses.get(0).getAdminArea();
                        city = addresses.get(0).getLocality();
                        district = addresses.get(0).getSubLocality();
                    }
                } catch (Exception e) {
                    // No address: the coordinates are still reported.
                }
            }
            return new BDLocation(type, last.getLatitude(), last.getLongitude(), province, city, district);
        }
        return new BDLocation();
    }
}
