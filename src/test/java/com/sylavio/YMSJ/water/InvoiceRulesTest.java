/*
 * Checks the rules around invoicing, each test as the seed user. The first covers when
 * WriteInvoicesActivity's submit button turns on for a personal or a company invoice. The second
 * covers picking a company from the search screen and carrying its name and duty number back. The
 * last two check that invoiced orders drop out of the offered lists, either after returning to the
 * screen or when seeded as already merged.
 */
package com.sylavio.YMSJ.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyInvoicesActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyInvoicesForPublicActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.WriteInvoicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** Rules behind invoicing: what the invoice form needs before it can be sent, and what stays offered. */
public class InvoiceRulesTest extends AppTest {
    @Before
    public void setUp() {
        loginAsSeedUser();
    }

    @Test
    public void formNeedsNameAndMailOrCompanyAndDutyNo() {
        // Extras as an invoice list would pass them: one order, 9101, with a total of 56.5.
        Activity write = start(WriteInvoicesActivity.class, new Intent(context(), WriteInvoicesActivity.class)
                .putExtra("selectType", 2).putExtra("type", 1).putExtra("subCheckFees", 56.5)
                .putStringArrayListExtra("orderIds", new ArrayList<>(Arrays.asList("9101"))));
        View submit = write.findViewById(R.id.tv_submit);
        type(write, R.id.et_person_name, "王五");
        // A personal invoice needs both a name and a mail; the name alone keeps submit off.
        assertFalse(submit.isEnabled());
        type(write, R.id.et_mail, "wangwu@example.com");
        assertTrue(submit.isEnabled());
        tap(write, R.id.rb_company);
        // Switching to a company invoice turns submit off again until both the company name and
        // the duty number are typed.
        assertFalse(submit.isEnabled());
        type(write, R.id.et_company_name, "星雀饮水服务有限公司");
        type(write, R.id.et_duty_paragraph, "91330100MA2XXXXX02");
        assertTrue(submit.isEnabled());
        tap(write, R.id.tv_submit);
        waitFor(write::isFinishing);
        // The seed holds application 1, so the one just sent is read back as id 2.
        assertEquals("星雀饮水服务有限公司", backend().store().byId("invoiceApplies", 2).get("companyName").getAsString());
    }

    @Test
    public void companyIsPickedFromTheSearch() {
        Activity write = start(WriteInvoicesActivity.class, new Intent(context(), WriteInvoicesActivity.class)
                .putExtra("selectType", 1).putExtra("type", 1)
                .putStringArrayListExtra("orderIds", new ArrayList<>(Arrays.asList("9001"))));
        tap(write, R.id.rb_company);
        tap(write, R.id.et_company_name);
        // The request is peeked before next() takes it off the queue, because receiveResult below
        // needs that same intent to route the result.
        Intent request = shadowOf(write).peekNextStartedActivityForResult().intent;
        Activity search = next(write);
        type(search, R.id.et_content, "不存在");
        // A search with no match shows the failure view before the matching search is tried.
        waitFor(() -> search.findViewById(R.id.tvSearchFail).isShown());
        type(search, R.id.et_content, "饮水");
        RecyclerView list = search.findViewById(R.id.rv_company);
        // Both the adapter count and the laid-out child are awaited, since tap fails on a row that
        // has no size on screen yet.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        tap(list.getChildAt(0));
        waitFor(search::isFinishing);
        // The search screen was started by hand, so its result intent is passed back to the form
        // explicitly.
        shadowOf(write).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        idle();
        assertEquals("星雀饮水服务有限公司", text(write.findViewById(R.id.et_company_name)));
        assertEquals("91330100MA2XXXXX02", text(write.findViewById(R.id.et_duty_paragraph)));
    }

    /** Back from invoicing every order offered, the list holds none of them. */
    @Test
    public void invoicedOrdersLeaveTheListOnReturn() {
        // The controller is kept so the same screen can be paused and resumed later, as when
        // coming back from the form.
        ActivityController<MyInvoicesActivity> screen = Robolectric.buildActivity(MyInvoicesActivity.class).setup();
        MyInvoicesActivity mine = screen.get();
        // The order list sits in the first fragment's view rather than directly in the activity.
        View page = mine.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.rcvOrder);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(page.findViewById(R.id.cbCheckAll));
        tap(page.findViewById(R.id.btn_submit));
        Activity write = next(mine);
        type(write, R.id.et_person_name, "张三");
        type(write, R.id.et_mail, "zhangsan@example.com");
        tap(write, R.id.tv_submit);
        waitFor(write::isFinishing);
        // Resuming makes the screen reload its list, which should now be empty because the one
        // order was invoiced.
        screen.pause().resume();
        waitFor(() -> page.findViewById(R.id.lin_qs).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void invoicedOrdersAreNoLongerOffered() {
        // Marking the first sub-order of public order 4 as merged into an application leaves the
        // public list with nothing to offer, so submit must stay off.
        backend().store().byId("invoiceOrders", 4).getAsJsonArray("orderSubList").get(0).getAsJsonObject()
                .addProperty("invoiceMerge", "M100009");
        Activity mine = start(MyInvoicesForPublicActivity.class);
        waitFor(() -> mine.findViewById(R.id.lin_qs).isShown());
        assertFalse(mine.findViewById(R.id.btn_submit).isEnabled());
    }
}
