package stub.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the DEVICE STAND-IN (see {@link Device}): the phone switched on, inside Robolectric. Its one
 * method boots the {@link Device} and runs the typed commands from standard input. Run by {@link Phone}
 * (not a test: the name keeps Surefire away).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN, shadows = PhoneWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {
    @Test
    public void use() throws Exception {
        // View animations run as on a phone, over time (Robolectric's default ends them at once by
        // moving the clock on by their whole length, e.g. 1000 s for the BLE screen's spinning icons).
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        PrintStream out = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, "UTF-8");
        String first = System.getProperty("phone.first");
        Device d = first == null ? Device.boot()
                : Device.boot(new android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), first));
        d.repl(new BufferedReader(new InputStreamReader(new java.io.FileInputStream(java.io.FileDescriptor.in), StandardCharsets.UTF_8)), out);
    }
}
