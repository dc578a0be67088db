// Stand-in for the Baidu location SDK (com.baidu.location): answers from Android's LocationManager
// (the last known fix of any provider, with Geocoder's address when it has one).
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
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
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * This stub runs no positioning of its own: it sends one answer, posted to the main looper,
     * built from the newest last-known fix of any enabled provider, while Baidu's SDK obtains a
     * location through its own service.
     */
    public void start() {
        started = true;
        handler.post(this::deliver);
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** One fix per start; with no fix the coordinates are Double.MIN_VALUE and the address empty. */
    @SuppressLint("MissingPermission")
    private void deliver() {
        if (!started) {
            return;
        }
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        BDLocation result;
        if (best == null) {
            result = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, "", "");
        } else {
            String addressText = "";
            String adCode = "";
            try {
                List<android.location.Address> list = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    android.location.Address a = list.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        sb.append(a.getAddressLine(i));
                    }
                    addressText = sb.toString();
                    // The ad code is Geocoder's postal code in this stub, not the administrative
                    // division code that Baidu's SDK reports.
                    adCode = a.getPostalCode() == null ? "" : a.getPostalCode();
                }
            } catch (Exception ignore) {
                // no address
            }
            result = new BDLocation(best.getLatitude(), best.getLongitude(), addressText, adCode);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(result);
        }
    }
}
