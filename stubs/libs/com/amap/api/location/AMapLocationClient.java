package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (com.amap.api:location). Location can't run here: the
 * position is the one given by the system property "stub.location" as "latitude,longitude[,city]".
 * startLocation() reports it once on the main thread with error code 0; without the setting it
 * reports error code 12 (no location), so the app's own fallback runs.
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started || listener == null) {
                return;
            }
            if (option != null && option.isOnceLocation()) {
                started = false;
            }
            listener.onLocationChanged(read());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation read() {
        String value = System.getProperty("stub.location");
        if (value != null) {
            String[] parts = value.split(",", 3);
            try {
                return new AMapLocation(0, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2].trim() : "");
            } catch (RuntimeException ignored) {
                // a malformed setting counts as no location
            }
        }
        return new AMapLocation(12, 0, 0, null);
    }
}
