/*
 * Covers the user's own addresses and customer addresses, both pages of AddressAdmActivity, and
 * checks each change against the stub backend's "addresses" and "customerAddresses" collections.
 * Each test logs in the seed user, opens the admin screen and reaches a page through
 * MineScreens.fragment. list() then waits until that page's recycler holds the seeded row count,
 * and only then are rows tapped. Adds and edits go through a second activity obtained with
 * next(adm), and a save counts as done when that activity finishes. Two tests put a null record in
 * a collection so the first load fails, then remove it and reload with a simulated pull.
 */
package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.mine.MineScreens.confirmAreaPicker;
import static com.sylavio.YMSJ.mine.MineScreens.fragment;
import static com.sylavio.YMSJ.mine.MineScreens.row;
import static com.sylavio.YMSJ.mine.MineScreens.set;
import static com.sylavio.YMSJ.mine.MineScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressAdmActivity;
import com.sylavio.YMSJ.viewpresent.mine.address.client.NewComAddressActivity;
import com.sylavio.YMSJ.viewpresent.mine.address.client.company.CompanyNAddressFragment;
import com.sylavio.YMSJ.viewpresent.mine.address.client.personal.PersonalAddressFragment;
import com.sylavio.YMSJ.viewpresent.mine.address.companyaddress.CompanyAddressFragment;
import com.sylavio.YMSJ.viewpresent.mine.address.myaddress.MyAddressFragment;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.NewAddressActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** My addresses, add / edit an address, customer addresses, add / edit a customer address. */
public class AddressTest extends AppTest {

    /** MINE [cl_current_address] opens it (MineDashboardTest). */
    private static AddressAdmActivity openAddresses() {
        loginAsSeedUser();
        // Opened directly; the dashboard route to this screen is checked in MineDashboardTest.
        return start(AddressAdmActivity.class);
    }

    private static RecyclerView list(Fragment f, int rows) {
        // Both address pages use the same recycler id, so one helper serves either fragment.
        RecyclerView rv = f.getView().findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static List<JsonObject> mine(String collection, String owner) {
        // Keeps records whose owner field equals 10001, the seed user's id in these tests; the
        // field is userId for own addresses and pid for customer ones.
        return backend().store().find(collection, o -> o.get(owner).getAsInt() == 10001);
    }

    private static void confirm() {
        // Both deletes ask through an AlertDialog; its positive button confirms, and idle() lets
        // the delete request start before the toast is awaited.
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    /** Pulls the list down with a finger, as a user does to reload it, and lets the reload start. */
    private static void pull(View v) {
        // All events share the down time t, and their event times rise 10 ms per step, so the
        // gesture reads as one continuous drag.
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts a quarter of the way down the view, leaving room to travel downward.
        float x = v.getWidth() / 2f, y = v.getHeight() / 4f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves of 40 px each bring the finger 800 px down; at i = 10, for example, it
            // is y + 400.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 800 * i / 20f, 0));
        }
        // Lifting at the full 800 px offset, 220 ms after the down event, ends the pull.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 800, 0));
        // One second of main-looper time covers that delay, so the list() that follows can see the
        // reload's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));     // the reload is asked for after 500 ms
    }

    @Test
    public void myAddressesSetDefaultAndDelete() {
        AddressAdmActivity adm = openAddresses();
        MyAddressFragment my = fragment(adm, MyAddressFragment.class);
        RecyclerView rv = list(my, 2);
        // Row 1 is the non-default address; its deal icon makes it the default, and the backend
        // must then clear the flag on address 1.
        tap(row(rv, 1).findViewById(R.id.img_address_deal));
        waitFor(() -> "设置默认地址成功".equals(toast()));
        assertTrue(backend().store().byId("addresses", 2).get("defaultAddress").getAsBoolean());
        assertFalse(backend().store().byId("addresses", 1).get("defaultAddress").getAsBoolean());
        // Row 0 is address 1, the record expected to be gone afterwards.
        tap(row(rv, 0).findViewById(R.id.tv_address_item_delete));
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        // Waiting for one row shows the screen reloaded after the delete, not only that the
        // backend dropped the record.
        list(my, 1);
        assertNull(backend().store().byId("addresses", 1));
    }

    /** The server failed my list once (a record it can't read: 500); a pull then loads it. */
    @Test
    public void myAddressesComeWithAPullAfterAFailedLoad() {
        // The null is removed right after the error toast, so the reload started by the pull can
        // succeed.
        backend().store().list("addresses").add(null);
        AddressAdmActivity adm = openAddresses();
        MyAddressFragment my = fragment(adm, MyAddressFragment.class);
        waitFor(() -> "请求出错，请稍后重试".equals(toast()));
        // remove(null) drops the first null element, leaving the two seeded records.
        backend().store().list("addresses").remove(null);
        pull(my.getView().findViewById(R.id.smart_ref_layout_address));
        list(my, 2);
    }

    @Test
    public void addAddressWithTheAreaPicker() {
        AddressAdmActivity adm = openAddresses();
        MyAddressFragment my = fragment(adm, MyAddressFragment.class);
        list(my, 2);
        tap(my.getView().findViewById(R.id.constraint_address));
        NewAddressActivity a = next(adm);
        // Saving with every field empty shows the consignee rule is checked first.
        tap(a, R.id.tv_address_save);
        waitFor(() -> "收货人不能为空".equals(toast()));
        type(a, R.id.et_new_address_consignee, "李雷");
        // A five-digit number passes the consignee check and trips the mobile one.
        type(a, R.id.et_contact_information, "12345");
        tap(a, R.id.tv_address_save);
        waitFor(() -> "手机号不正确".equals(toast()));
        // Spaces in the number are stripped on save: the stored mobile is read back below as
        // 13900000001.
        type(a, R.id.et_contact_information, "139 0000 0001");
        tap(a, R.id.tv_region_value);
        confirmAreaPicker(a);
        // The picker's choice must have reached tv_region_value before saving.
        assertFalse(shown(a.getWindow().getDecorView(), R.id.tv_region_value).isEmpty());
        type(a, R.id.et_detailed_address, "测试路 1 号");
        tap(a, R.id.tv_address_save);
        waitFor(a::isFinishing);
        List<JsonObject> all = mine("addresses", "userId");
        // Two seeded addresses plus the new one; index 2 assumes the new record is last.
        assertEquals(3, all.size());
        assertEquals("13900000001", all.get(2).get("mobile").getAsString());
        assertEquals("测试路 1 号", all.get(2).get("street").getAsString());
    }

    @Test
    public void editAnAddress() {
        AddressAdmActivity adm = openAddresses();
        RecyclerView rv = list(fragment(adm, MyAddressFragment.class), 2);
        tap(row(rv, 0).findViewById(R.id.tv_address_item_edit));
        NewAddressActivity a = next(adm);
        // The edit screen must open filled with address 1's street before that street is changed.
        assertEquals("文三路 100 号", shown(a.getWindow().getDecorView(), R.id.et_detailed_address));
        type(a, R.id.et_detailed_address, "文三路 200 号");
        tap(a, R.id.tv_address_save);
        waitFor(a::isFinishing);
        assertEquals("文三路 200 号", backend().store().byId("addresses", 1).get("street").getAsString());
    }

    @Test
    public void customerAddressesListAndDelete() {
        AddressAdmActivity adm = openAddresses();
        CompanyAddressFragment c = fragment(adm, CompanyAddressFragment.class);
        RecyclerView rv = list(c, 2);
        // Row 1 is customer address 2, the record deleted and then checked gone.
        assertEquals("钱八", shown(row(rv, 1), R.id.tv_address_name));
        tap(row(rv, 1).findViewById(R.id.tv_address_item_delete));
        confirm();
        waitFor(() -> "删除成功".equals(toast()));
        list(c, 1);
        assertNull(backend().store().byId("customerAddresses", 2));
    }

    /** The server failed the list once (a record it can't read: 500); a pull then loads it. */
    @Test
    public void customerAddressesComeWithAPullAfterAFailedLoad() {
        // The same failing first load as for own addresses, here on the customer list.
        backend().store().list("customerAddresses").add(null);
        AddressAdmActivity adm = openAddresses();
        CompanyAddressFragment c = fragment(adm, CompanyAddressFragment.class);
        waitFor(() -> "请求出错，请稍后重试".equals(toast()));
        backend().store().list("customerAddresses").remove(null);
        pull(c.getView().findViewById(R.id.smart_ref_layout_address));
        list(c, 2);
    }

    @Test
    public void addAPersonalCustomerAddress() {
        AddressAdmActivity adm = openAddresses();
        CompanyAddressFragment c = fragment(adm, CompanyAddressFragment.class);
        list(c, 2);
        tap(c.getView().findViewById(R.id.constraint_address));
        NewComAddressActivity a = next(adm);
        // NewComAddressActivity hosts a personal and a company page; MineScreens.fragment swipes
        // to the personal one.
        View p = fragment(a, PersonalAddressFragment.class).getView();
        tap(p.findViewById(R.id.tv_address_save));
        // This page reports validation in tv_end_tips rather than a toast, so the text is read at
        // once with no wait.
        assertEquals("收货人不能为空", shown(p, R.id.tv_end_tips));
        set(p, R.id.et_new_address_consignee, "韩梅梅");
        set(p, R.id.et_contact_information, "13900000002");
        tap(p.findViewById(R.id.tv_region_value));
        confirmAreaPicker(a);
        set(p, R.id.et_detailed_address1, "人民路 9 号");
        tap(p.findViewById(R.id.tv_address_save));
        waitFor(a::isFinishing);
        List<JsonObject> all = mine("customerAddresses", "pid");
        assertEquals(3, all.size());
        assertEquals("韩梅梅", all.get(2).get("contact").getAsString());
        // type 1 marks a personal customer address; the company customer added in CustomerTest is
        // expected with type 2.
        assertEquals(1, all.get(2).get("type").getAsInt());
    }

    @Test
    public void editACompanyCustomerAddress() {
        AddressAdmActivity adm = openAddresses();
        CompanyAddressFragment c = fragment(adm, CompanyAddressFragment.class);
        RecyclerView rv = list(c, 2);
        tap(row(rv, 1).findViewById(R.id.tv_address_item_edit));
        NewComAddressActivity a = next(adm);
        View company = fragment(a, CompanyNAddressFragment.class).getView();
        // The company page fills its fields after opening, so the company name is awaited before
        // anything is edited.
        waitFor(() -> shown(company, R.id.et_com_name).equals("杭州示例科技有限公司"));
        set(company, R.id.et_business, "教育");
        tap(company.findViewById(R.id.tv_address_save));
        waitFor(a::isFinishing);
        assertEquals("教育", backend().store().byId("customerAddresses", 2).get("industry").getAsString());
        // The mobile was not touched, so the save must send it back unchanged.
        assertEquals("13800000005", backend().store().byId("customerAddresses", 2).get("mobile").getAsString());
        tap(c.getView().findViewById(R.id.constraint_address));              // 新建 after the edit opens empty
        // The latest started add screen, saved empty, must fail on the company name, which shows
        // nothing from the edit carried over.
        View fresh = fragment((NewComAddressActivity) next(adm), CompanyNAddressFragment.class).getView();
        tap(fresh.findViewById(R.id.tv_address_save));
        assertEquals("公司名称不能为空", shown(fresh, R.id.tv_end_tips));
    }
}
