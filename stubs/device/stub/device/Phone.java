package stub.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * DEVICE STAND-IN, command-line start: "the phone". Runs {@link PhoneSession} (the app in Robolectric,
 * driven by the commands typed on standard input, see {@link Device#HELP}) and exits when it is done.
 * README, section Start, gives the command.
 */
public final class Phone {
    /** The phone's screen: 360 x 720 dp at xhdpi (720 x 1440 px). */
    public static final String SCREEN = "w360dp-h720dp-xhdpi";

    private Phone() {
    }

    /** args: none (the launcher's activity first, as on a phone), or the class name of the activity to open first. */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("phone.first", args[0]);
        Result r = JUnitCore.runClasses(PhoneSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println("the phone failed: " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
