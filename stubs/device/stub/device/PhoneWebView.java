package stub.device;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * Part of the DEVICE STAND-IN (see {@link Device}): the phone's WebView ignores a load without an
 * address (loadUrl(null)), as a device's does, and keeps the page it was asked for before. Robolectric's
 * ShadowWebView records the null as the last URL, so {@link Web} would load nothing. Installed by
 * {@link PhoneSession}.
 */
@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null) super.loadUrl(url, additionalHttpHeaders);
    }
}
