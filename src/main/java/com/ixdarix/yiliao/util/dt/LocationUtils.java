/*
 * Keeps one process-wide holder of the device's location. showLocation first tries the last known
 * GPS fix, then the network fix. It then registers a listener on the best enabled provider, and
 * that listener keeps overwriting the shared location field. Each call returns whatever is stored
 * at that moment, so the first call may return null until an update arrives.
 * removeLocationUpdatesListener ends the updates.
 */
package com.ixdarix.yiliao.util.dt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

/**
 * 定位（Android LocationManager）
 */
public class LocationUtils {
    /**
     * Updates are requested no more often than every 5 seconds.
     */
    private static final long MIN_TIME_MS = 5000;
    /**
     * Updates are also limited to movements of at least 10 metres.
     */
    private static final float MIN_DISTANCE_M = 10;
    /**
     * The field is volatile so the double-checked creation in getInstance publishes a fully built
     * object.
     */
    private static volatile LocationUtils instance;
    private final LocationManager locationManager;
    /**
     * This value is written by the listener and by showLocation, and read by showLocation.
     * volatile makes a write visible to the next reader.
     */
    private volatile Location location;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            location = newLocation;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        // The application context is used so the singleton does not hold on to an activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        // Only the first caller's context builds the instance. Contexts passed by later callers
        // are ignored.
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * The last known location (GPS first, then network; or the latest update received), or null.
     * It also starts updates from the enabled provider (GPS preferred) until
     * removeLocationUpdatesListener.
     */
    @SuppressLint("MissingPermission")
    public Location showLocation() {
        // If the location service is unavailable, nothing is requested and the last stored value,
        // which may be null, is returned.
        if (locationManager == null) {
            return location;
        }
        try {
            Location last = lastKnown(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = lastKnown(LocationManager.NETWORK_PROVIDER);
            }
            // A missing last-known fix leaves any fix the listener already stored in place.
            if (last != null) {
                location = last;
            }
            // getProviders(true) returns only enabled providers, so a disabled GPS falls back to
            // the network provider.
            List<String> enabled = locationManager.getProviders(true);
            String provider = null;
            if (enabled.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (enabled.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            // When neither provider is enabled, nothing is registered and only the stored value is
            // returned.
            if (provider != null) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener);
            }
        } catch (SecurityException e) {
            // 没有定位权限
        }
        // The result may be null: no permission, no last-known fix and no update received yet.
        return location;
    }

    @SuppressLint("MissingPermission")
    private Location lastKnown(String provider) {
        try {
            // Asking for a provider the device lacks throws IllegalArgumentException, which is
            // turned into null here.
            return locationManager.getLastKnownLocation(provider);
        } catch (IllegalArgumentException e) {
            // no such provider on this device
            return null;
        }
    }

    /**
     * 停止定位更新
     */
    public void removeLocationUpdatesListener() {
        if (locationManager != null) {
            // This detaches the same listener instance that showLocation registered.
            locationManager.removeUpdates(locationListener);
        }
    }
}
