package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple:BGAQRCode-Android). The camera can't run
 * here: the "scanned" text is the one given by the system property "stub.scan". Once the camera is
 * started and spotting begins, the view reports that text to its delegate on the main thread;
 * without the setting it reports that the camera could not be opened.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (System.getProperty("stub.scan") == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void startSpotAndShowRect() {
        if (!cameraOpen) {
            return;
        }
        spotting = true;
        handler.post(() -> {
            String text = System.getProperty("stub.scan");
            if (spotting && delegate != null && text != null) {
                // one result per spot, as the library stops spotting after a success
                spotting = false;
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
