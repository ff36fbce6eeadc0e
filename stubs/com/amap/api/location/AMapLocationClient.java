/*
 * Each startLocation first cancels any earlier request. It then either fails at once through the
 * listener, or arms a platform single update together with a main-thread timeout. Whichever of the
 * two fires first calls stopLocation, which cancels the other.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's client (com.amap, not served). It hands the request to the
 * platform: one fix from android.location's LocationManager (GPS first in high-accuracy mode, else
 * the network provider), reverse-geocoded with android.location.Geocoder into city, district (sub
 * locality) and street (thoroughfare). Errors are reported through the listener with the SDK's
 * codes: no permission (12), no provider or no fix within the option's timeout (13). Only the
 * members the app calls; one-shot requests only.
 */
public class AMapLocationClient {
    private static Geocoder geocoder;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener platformListener;
    private Runnable timeout;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * The option's onceLocation is never read here, so a request always ends after one fix; the
     * SDK, with onceLocation false, keeps reporting fixes until stopped.
     */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = pickProvider(manager);
        if (provider == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            return;
        }
        platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopLocation();
                deliver(location);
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
        timeout = new Runnable() {
            @Override
            public void run() {
                stopLocation();
                fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            }
        };
        manager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper());
        // The option's httpTimeOut, which the SDK applies to its network requests, serves here as
        // the wait for a fix: the default 30000 gives up after 30 s.
        handler.postDelayed(timeout, option.getHttpTimeOut());
    }

    public void stopLocation() {
        if (platformListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
            platformListener = null;
        }
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    /** Ends the client: stops its request and drops its listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private String pickProvider(LocationManager manager) {
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            return network ? LocationManager.NETWORK_PROVIDER : null;
        }
        if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            return gps ? LocationManager.GPS_PROVIDER : null;
        }
        return gps ? LocationManager.GPS_PROVIDER : network ? LocationManager.NETWORK_PROVIDER : null;
    }

    @SuppressWarnings("deprecation")
    private void deliver(Location location) {
        AMapLocation result = new AMapLocation(location);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setCity(nonNull(address.getLocality()));
                    result.setDistrict(nonNull(address.getSubLocality()));
                    result.setStreet(nonNull(address.getThoroughfare()));
                }
            } catch (IOException e) {
                // No address service: the fix comes without its address, as the SDK's does.
            }
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    /** The one geocoder the clients look addresses up with (the SDK's address service). */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    private void fail(int errorCode) {
        AMapLocation result = new AMapLocation("");
        result.setErrorCode(errorCode);
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
