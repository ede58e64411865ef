package com.sylavio.YMSJ.dealer;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;

public class ScratchTest extends DealerTest {
    static String read(String n) { try { return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/dealer-work/scr." + n))).trim(); } catch (Exception e) { return ""; } }
    void run(Class<? extends Activity> c, Intent i) {
        try {
            Activity a = i == null ? start((Class<Activity>) c) : start((Class<Activity>) c, i);
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20); }
            System.out.println("SCR OK " + c.getSimpleName() + " toast=" + toast());
        } catch (Throwable t) {
            Throwable r = t; while (r.getCause() != null) r = r.getCause();
            System.out.println("SCR FAIL " + c.getSimpleName() + ": " + r + " @ " + java.util.Arrays.toString(java.util.Arrays.copyOf(r.getStackTrace(), Math.min(4, r.getStackTrace().length))));
        }
    }
    @Test
    public void agent() throws Exception {
        login(AGENT, SEED_PASSWORD);
        for (String n : read("agent").split(",")) if (!n.isEmpty()) run((Class<? extends Activity>) Class.forName(n), new Intent(context(), Class.forName(n)).putExtra("type", 2));
    }
    @Test
    public void seed() throws Exception {
        loginAsSeedUser();
        for (String n : read("seed").split(",")) if (!n.isEmpty()) run((Class<? extends Activity>) Class.forName(n), null);
    }
}
