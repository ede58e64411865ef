/*
 * Starts the repair records screen and follows its two entries. ll_home opens a screen whose pager
 * tabs hold repairs not started, in progress and done, each listing only repairs in that state.
 * ll_newhome opens the same kind of screen for new-home devices, with no household serials in it.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static org.junit.Assert.assertTrue;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordsActivity;

import org.junit.Test;

/** Repair records by device kind and state (MINE [rl_repair] opens RepairRecordsActivity). */
public class RepairRecordsTest extends AppTest {

    @Test
    public void repairsByDeviceKindAndState() {
        loginAsSeedUser();
        RepairRecordsActivity a = start(RepairRecordsActivity.class);
        tap(a, R.id.ll_home);
        RepairRecordActivity r = next(a);
        // Page 0 holds household repairs not started; new-home serials must not appear there.
        String notStarted = rows(page(r, R.id.view_pager_cancel_order, 0, R.id.recyclerview));
        assertTrue(notStarted, notStarted.contains("SN-A1-0001") && !notStarted.contains("SN-A1-0003") && !notStarted.contains("SN-H2-0001"));
        String inProgress = rows(page(r, R.id.view_pager_cancel_order, 1, R.id.recyclerview));
        // The repair in progress shows its engineer.
        assertTrue(inProgress, inProgress.contains("SN-A1-0003") && inProgress.contains("钱工"));
        String done = rows(page(r, R.id.view_pager_cancel_order, 2, R.id.recyclerview));
        assertTrue(done, done.contains("SN-A1-0002") && !done.contains("SN-A1-0001"));

        tap(a, R.id.ll_newhome);                                     // new-home devices are kept apart
        // next(a) gives the second RepairRecordActivity, started from the same screen a.
        String newHome = rows(page(next(a), R.id.view_pager_cancel_order, 0, R.id.recyclerview));
        assertTrue(newHome, newHome.contains("SN-H2-0001") && !newHome.contains("SN-A1-0001"));
    }
}
