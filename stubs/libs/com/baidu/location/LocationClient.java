package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's location client (BaiduLBS location SDK). Location can't run here: the
 * position is the one given by the system property "stub.location" as "latitude,longitude[,city]".
 * start() reports it once on the main thread to the registered listeners; without the setting the
 * result has latitude and longitude Double.MIN_VALUE (no fix), so the app's own fallback runs.
 */
public class LocationClient {

    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = read();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation read() {
        String value = System.getProperty("stub.location");
        if (value != null) {
            String[] parts = value.split(",", 3);
            try {
                return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2].trim() : null);
            } catch (RuntimeException ignored) {
                // a malformed setting counts as no fix
            }
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
    }
}
