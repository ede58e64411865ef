/*
 * Starts the dealer's public-water screen directly and reads its tabs: page 0 and page 1 hold
 * sites of two different device modes, each with only its own sites and devices. The first site of
 * page 0 opens its device list, and that list's first row opens the site's edit screen. Renaming
 * is tried first with an empty name to hit the screen's own check, then with a new name, which is
 * checked in the backend store.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DeviceManagerPlaceListActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DevicePlaceEditActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.GeneralDirectDeliveryActivity;

import org.junit.Test;

/** A dealer's public-water sites by device mode, a site's devices, renaming a site (GeneralDirectDeliveryActivity has no starter). */
public class PublicSitesTest extends AppTest {

    @Test
    public void sitesByModeThenASitesDevicesThenRename() {
        loginAsSeedUser();
        GeneralDirectDeliveryActivity a = start(GeneralDirectDeliveryActivity.class);
        String ppp = rows(page(a, R.id.viewpager_order, 0, R.id.rcv_order));
        // Page 0 must not list 古荡小学, the site of page 1, or 他人场所.
        assertTrue(ppp, ppp.contains("文三路社区") && ppp.contains("SN-P1-0001") && !ppp.contains("古荡小学") && !ppp.contains("他人场所"));
        String lease = rows(page(a, R.id.viewpager_order, 1, R.id.rcv_order));
        assertTrue(lease, lease.contains("古荡小学") && lease.contains("SN-P1-0004") && !lease.contains("SN-P1-0005"));

        // Page 1 is current after the second read, so page 0 is selected again before its first
        // row is tapped.
        RecyclerView sites = page(a, R.id.viewpager_order, 0, R.id.rcv_order);
        // Called only for its wait, so the list has a first child to tap.
        rows(sites);
        tap(sites.getChildAt(0).findViewById(R.id.tv_more));         // more than two devices: the site's list
        DeviceManagerPlaceListActivity p = next(a);
        // Repeats the read until SN-P1-0003 appears, since rows alone returns as soon as any row
        // is shown.
        waitFor(() -> rows(p.findViewById(R.id.recycleView)).contains("SN-P1-0003"));
        String devices = rows(p.findViewById(R.id.recycleView));
        assertTrue(devices, devices.contains("SN-P1-0003") && !devices.contains("SN-P1-0004"));

        tap(((RecyclerView) p.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.ib_address_edit));
        DevicePlaceEditActivity e = next(p);
        type(e, R.id.et_place, "");
        // The navigation bar's right text is the save button.
        tap(((com.valviren.appframe.custom.TopNavigationBar) e.findViewById(R.id.topNavigationBar)).getRightText1());
        waitFor(() -> "场所名称不能空".equals(toast()));                      // the app's own check
        type(e, R.id.et_place, "文三路社区东区");
        tap(((com.valviren.appframe.custom.TopNavigationBar) e.findViewById(R.id.topNavigationBar)).getRightText1());
        tap(dialog().findViewById(R.id.btnSure));
        waitFor(() -> "保存成功".equals(toast()));
        // The store's site 301 now holds the new name.
        assertEquals("文三路社区东区", backend().store().byId("publicPlaces", 301).get("placeName").getAsString());
    }
}
