/*
 * Starts the user's fee records screen and follows its two entries in turn: ll_public opens
 * AgentRechargeRecordsActivity, whose first fragment holds the public-water record list, and
 * ll_newhome opens the new-home list. Each list must show the user's own device and not the other
 * serial.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.FiltersRenewRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.HomeSellFiltersRenewRecordsActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.AgentRechargeRecordsActivity;

import org.junit.Test;

/** The user's own after-sale fee records (MINE [rl_renew] opens FiltersRenewRecordsActivity). */
public class RenewRecordsTest extends AppTest {

    @Test
    public void ownPublicAndNewHomeRecords() {
        loginAsSeedUser();
        FiltersRenewRecordsActivity a = start(FiltersRenewRecordsActivity.class);
        tap(a, R.id.ll_public);
        AgentRechargeRecordsActivity p = next(a);
        // The record list is in the screen's first attached fragment rather than in the activity's
        // own layout.
        Fragment f = p.getSupportFragmentManager().getFragments().get(0);
        String pub = rows(f.getView().findViewById(R.id.recycleView));
        assertTrue(pub, pub.contains("SN-P1-0001") && pub.contains("售后服务费(年)") && !pub.contains("SN-P1-0009"));

        // The first records screen stays open, so the second entry is tapped on the same screen a.
        tap(a, R.id.ll_newhome);
        HomeSellFiltersRenewRecordsActivity h = next(a);
        String home = rows(h.findViewById(R.id.recycleView));
        assertTrue(home, home.contains("SN-H2-0001") && !home.contains("SN-H2-0009"));
    }
}
