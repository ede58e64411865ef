/*
 * Drives a seeded dealer account through dispatching ordered devices: the dashboard's count of
 * orders waiting for dispatch, the list of those orders, and the dispatch form. Each check reads
 * either what the screens show or what the backend store holds afterwards. The form tests start
 * WriteDispatchInfoActivity directly with the three extras a list row would pass: productModelMap,
 * productType and orderIds. Pickers are closed by tapping their 确定, which DeviceScreens.find looks
 * up by its shown text, so they keep their first option unless DeviceScreens.pick turns the wheel
 * first.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.DispatchListActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.WriteDispatchInfoActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Dispatch ordered devices to installation. DispatchListActvity's rows open the screen with the
 * orders' ids; the test starts the screen with them.
 */
public class DispatchTest extends AppTest {

    /** The dashboard counts the dealer's orders waiting for dispatch, so 派单 opens their list, whose one 全选 picks them for dispatch. */
    @Test
    public void dashboardCountsOrdersWaitingForDispatch() {
        loginAsSeedUser();
        NewHomeDevicesManageActvity m = start(NewHomeDevicesManageActvity.class);
        TextView count = m.findViewById(R.id.tv_send_bill_count);
        // The test waits until the count reads exactly "1台", the one seeded order waiting for
        // dispatch.
        waitFor(() -> "1台".equals(count.getText().toString()));
        tap(m, R.id.tv_send_bill);
        // waitNext gives the screen that the 派单 tap started, typed by the variable it is assigned
        // to.
        DispatchListActvity l = waitNext(m);
        waitFor(() -> ((RecyclerView) l.findViewById(R.id.rcv_order)).getChildCount() == 1);
        // The search starts at the content root and returns the first shown CheckBox whose text is
        // exactly 全选, visiting children from last to first.
        tap(find(l.findViewById(android.R.id.content), CheckBox.class, "全选"));
        // With every row picked, the total equals the single row's count.
        assertEquals("1台", text(l.findViewById(R.id.tv_order_total_count)));
        tap(l, R.id.btn_submit);
        // Only the launch of the form is checked here; the form itself is covered by the tests
        // below.
        assertEquals(WriteDispatchInfoActivity.class.getName(), startedScreen(l));
    }

    /** A row waiting for dispatch shows the day its order was created. */
    @Test
    public void dispatchRowShowsItsOrdersCreationDay() {
        loginAsSeedUser();
        DispatchListActvity l = start(DispatchListActvity.class);
        RecyclerView rows = l.findViewById(R.id.rcv_order);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("2024-01-12", text(rows.getChildAt(0).findViewById(R.id.tv_cerate_time)));
    }

    /**
     * Submits the dispatch form once empty, to hit the screen's own validation, then fills every
     * field and checks the stored dispatch record.
     */
    @Test
    public void dispatchAfterTheAppsChecks() {
        loginAsSeedUser();
        // One unit of the model 家用净水器 A1, keyed by its model name.
        HashMap<String, Integer> models = new HashMap<>();
        models.put("家用净水器 A1", 1);
        WriteDispatchInfoActivity a = start(WriteDispatchInfoActivity.class, new Intent(context(), WriteDispatchInfoActivity.class)
                .putExtra("productModelMap", models).putExtra("productType", 1)
                .putStringArrayListExtra("orderIds", new ArrayList<>(Arrays.asList("1002"))));
        // The first submit comes before any field is filled, so the name check fires first.
        tap(a, R.id.tv_dispatch);
        waitFor(() -> "请输入水机安装客户姓名".equals(toast()));                 // the app's own check
        type(a, R.id.et_customer_name, "王五");
        type(a, R.id.et_customer_phone, "13900000003");
        tap(a, R.id.tv_customer_region);                                 // region picker: its first area
        tap(find(a.findViewById(android.R.id.content), TextView.class, "确定"));
        type(a, R.id.et_customer_address, "文三路1号");
        tap(a, R.id.rel_install_time);                                   // install date picker: its first day
        tap(find(a.findViewById(android.R.id.content), TextView.class, "确定"));
        // Lets the pickers' results reach their fields before the form is submitted again.
        idle();
        tap(a, R.id.tv_dispatch);
        // The submit asks for confirmation; btnSure sends it.
        tap(dialog().findViewById(R.id.btnSure));
        waitFor(() -> "提交成功".equals(toast()));
        // The store's first dispatch record; the test expects it to be for order 1002.
        JsonObject d = backend().store().list("dispatches").get(0);
        assertEquals("1002", d.get("orderId").getAsString());
        assertEquals("王五", d.get("addresseeName").getAsString());
        assertEquals(2, d.get("dispatchType").getAsInt());               // automatic dispatch: no installer chosen
    }

    /** Manual dispatch: an installer picked for one service area is dropped when the area changes. */
    @Test
    public void anotherServiceAreaDropsThePickedInstaller() {
        // The installer's 北京市/北京市/东城区 matches the area picker's first option, so the installer
        // picker offers him once that area is chosen.
        JsonObject installer = new JsonObject();
        installer.addProperty("realName", "孙师傅");
        installer.addProperty("phone", "13900000503");
        installer.addProperty("province", "北京市");
        installer.addProperty("city", "北京市");
        installer.addProperty("region", "东城区");
        // Inserted before login so it is already in the store when the form loads installers.
        backend().store().insert("engineers", installer);
        loginAsSeedUser();
        WriteDispatchInfoActivity a = start(WriteDispatchInfoActivity.class, new Intent(context(), WriteDispatchInfoActivity.class)
                .putExtra("productModelMap", new HashMap<String, Integer>()).putExtra("productType", 1)
                .putStringArrayListExtra("orderIds", new ArrayList<>(Arrays.asList("1002"))));
        TextView people = a.findViewById(R.id.tv_servicePeople);
        // rel_pdfs opens a popup of dispatch modes; tv_hand_movement in it chooses manual
        // dispatch.
        tap(a, R.id.rel_pdfs);
        // Robolectric keeps the latest popup window, which is the one rel_pdfs just showed.
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_hand_movement));
        tap(a, R.id.rel_service_area);                                   // area picker: its first area, 东城区
        tap(find(a.findViewById(android.R.id.content), TextView.class, "确定"));
        tap(a, R.id.rel_service_people);
        // Waits until the installer picker is shown, since find returns null before that.
        waitFor(() -> find(a.findViewById(android.R.id.content), TextView.class, "确定") != null);
        tap(find(a.findViewById(android.R.id.content), TextView.class, "确定"));
        // The picked installer shows as name and phone joined by a colon.
        assertEquals("孙师傅:13900000503", people.getText().toString());
        tap(a, R.id.rel_service_area);
        // pick turns the area wheel to 西城区 and fires its value listener before tapping 确定.
        DeviceScreens.pick(a, "西城区");
        // After the area changes, the installer field is empty.
        assertEquals("", people.getText().toString());
    }
}
