/*
 * Drives the service-station screen through a test host: stations() grants fine location and shows
 * the fragment, and list() waits until the adapter holds an expected row count before any
 * assertion reads the rows. Location comes from the "stub.location" system property, which a test
 * sets and the @After method clears. A test that leaves it unset runs with no fix and expects
 * three recommended stores instead of the two nearby ones. Taps on a row lead to the detail screen
 * or to a popup that hands the route to a map app.
 */
package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.util.MapUtil;
import com.sylavio.YMSJ.viewpresent.servicestation.ServiceStationActivity;
import com.sylavio.YMSJ.viewpresent.servicestation.ServiceStationFragment;
import com.sylavio.YMSJ.viewpresent.servicestation.detail.ServiceStationDetailActivity;

import org.junit.After;
import org.junit.Test;

/** Offline stores: nearby (located) or recommended (no fix), then a store's detail. */
public class StationTest extends AppTest {

    /**
     * Runs after every test so a location set by one test cannot carry into the next, where it
     * would turn a no-fix case into a located one.
     */
    @After
    public void noLocation() {
        System.clearProperty("stub.location");
    }

    private static HomeHost stations() {
        // Granted before the fragment is shown, so the screen starts with the permission already
        // held.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return HomeHost.show(ServiceStationFragment.newInstance());
    }

    private static RecyclerView list(HomeHost h, int count) {
        RecyclerView r = h.findViewById(R.id.rcv_service_station);
        // The adapter may not be set yet, so it is null-checked first; waiting for an exact count
        // (2 located, 3 without a fix) also shows which branch the screen took.
        waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == count);
        return r;
    }

    @Test
    public void nearbyStoresAndDetail() {
        loginAsSeedUser();
        // Comma-separated value; the city in the third part is what tv_right is expected to show
        // below.
        System.setProperty("stub.location", "30.27,120.15,杭州市");
        HomeHost h = stations();
        RecyclerView r = list(h, 2);
        assertEquals("杭州市", ((TextView) h.findViewById(R.id.tv_right)).getText().toString());
        assertTrue(text(r.getChildAt(0)).contains("西湖服务站"));
        tap(r.getChildAt(0).findViewById(R.id.constraint_service_item));
        // next(h) is the activity the row tap started; its whole window text is searched because
        // the satisfaction line is not looked up by id.
        ServiceStationDetailActivity d = next(h);
        assertTrue(text(d.getWindow().getDecorView()).contains("满意度：98%"));
    }

    @Test
    public void noFixShowsRecommendedStores() {
        loginAsSeedUser();
        HomeHost h = stations();
        // With the property unset there is no fix, so the 3 rows are the recommended list rather
        // than the nearby one.
        list(h, 3);
        assertEquals("定位失败", ((TextView) h.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("推荐的门店：", ((TextView) h.findViewById(R.id.tv_tips)).getText().toString());
    }

    /** The stores screen a product opens, no fix: relocating (tap 定位失败) lists the current stores once. */
    @Test
    public void relocatingWithoutFixListsStoresOnce() {
        loginAsSeedUser();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceStationActivity s = start(ServiceStationActivity.class);
        RecyclerView r = s.findViewById(R.id.rcv_service_station);
        waitFor(() -> r.getAdapter().getItemCount() == 3);
        // Station 3 is removed from the stub backend after the first load, so 2 rows can only
        // appear if relocating asks the server again.
        backend().store().remove("stations", 3);
        // tv_right is tapped while it shows the no-fix text; waiting for exactly 2 rows, not 5,
        // checks that the old rows were replaced rather than appended to.
        tap(s, R.id.tv_right);
        waitFor(() -> r.getAdapter().getItemCount() == 2);
        assertFalse(text(r).contains("浦东服务站"));
    }

    /** With Baidu Map installed, a store's 导航 → 百度地图 hands the route to it. */
    @Test
    public void navigateWithInstalledBaiduMap() {
        loginAsSeedUser();
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = MapUtil.PN_BAIDU_MAP;
        // A package with this name in the shadow package manager makes the app see that map app as
        // installed.
        shadowOf(context().getPackageManager()).installPackage(baidu);
        HomeHost h = stations();
        RecyclerView r = list(h, 3);
        tap(r.getChildAt(0).findViewById(R.id.tv_station_guide));
        // The guide tap opens a popup window; Robolectric keeps the latest one, and its tv_baidu
        // option is tapped.
        tap(shadowOf(h.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_baidu));
        Intent i = shadowOf(h).getNextStartedActivity();
        // toast() is the assertion message, so a failure reports whatever the app showed instead
        // of starting the map app.
        assertTrue(toast(), i != null && MapUtil.PN_BAIDU_MAP.equals(i.getPackage()));
    }
}
