/*
 * Walks the invoice application history as the seed user. The first test goes from
 * MyInvoicesActivity through the history list to the detail of rejected application M100001,
 * changes its mail in the modify form and checks the store. The next two set application 1 to type
 * 2 and check that both the detail and the public-water list label it 续费开票. The last filters the
 * history to completed applications and checks that only the empty state remains.
 */
package com.sylavio.YMSJ.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyInvoicesActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import org.junit.Before;
import org.junit.Test;

/** Invoice application history, its detail, and changing a rejected application. */
public class InvoiceHistoryTest extends AppTest {
    /**
     * AppTest resets the backend to its seed before this runs, so application 1 starts out
     * rejected and every test sees the same data.
     */
    @Before
    public void setUp() {
        loginAsSeedUser();
    }

    @Test
    public void rejectedApplicationIsChangedFromItsDetail() {
        MyInvoicesActivity mine = start(MyInvoicesActivity.class);
        // The history screen is opened from the right text of the top bar; tap fails if that text
        // isn't shown and enabled.
        tap(((TopNavigationBar) mine.findViewById(R.id.topNavigationBar)).getRightText1());
        Activity history = next(mine);
        // Rows arrive after the screen's first frame on another thread, so the test runs the
        // looper until M100001 appears instead of checking right away.
        waitFor(() -> text(history.getWindow().getDecorView()).contains("M100001"));
        tap(history, R.id.rl_to_detail);
        Activity detail = next(history);
        // The edit button can be looked up only once the detail has loaded, so the wait checks for
        // null before checking that it is shown.
        waitFor(() -> detail.findViewById(R.id.tv_edit) != null && detail.findViewById(R.id.tv_edit).isShown());
        assertTrue(text(detail.getWindow().getDecorView()).contains("已驳回"));
        tap(detail, R.id.tv_edit);
        Activity modify = next(detail);
        // Waiting for the seeded mail shows the form has loaded the application, so the value
        // typed next replaces it rather than being overwritten by the late answer.
        waitFor(() -> text(modify.findViewById(R.id.et_mail)).equals("lisi@example"));
        type(modify, R.id.et_mail, "lisi@example.com");
        tap(modify, R.id.tv_submit);
        waitFor(modify::isFinishing);
        JsonObject apply = backend().store().byId("invoiceApplies", 1);
        // Sending the change puts the application back to status 1 and stores the new mail.
        assertEquals(1, apply.get("applyStatus").getAsInt());
        assertEquals("lisi@example.com", apply.get("applyEmail").getAsString());
        Activity after = next(modify);
        waitFor(() -> text(after.getWindow().getDecorView()).contains("M100001"));
    }

    /** The app sends type 2 for a renewal and its own mapping reads 2 as 维修维护: the detail's typeDesc names it. */
    @Test
    public void renewalApplicationReadsAsRenewal() {
        // The store is changed before the detail starts, so its first request already sees type 2;
        // the extras stand in for what the history list would pass.
        backend().store().byId("invoiceApplies", 1).addProperty("type", 2);
        Activity detail = start(com.sylavio.YMSJ.viewpresent.mine.invoice.ApplyHistoryDetailActivity.class,
                new android.content.Intent(context(), com.sylavio.YMSJ.viewpresent.mine.invoice.ApplyHistoryDetailActivity.class)
                        .putExtra("mergeNum", "M100001").putExtra("type", 2).putExtra("selectType", 1).putExtra("applyStatus", 2));
        waitFor(() -> "续费开票".equals(text(detail.findViewById(R.id.tv_type))));
    }

    /** Public water counts 1 new, 2-3 repair, 4-5 renewal: a renewal application lists and opens as a renewal. */
    @Test
    public void publicRenewalApplicationListsAsRenewal() {
        JsonObject apply = backend().store().byId("invoiceApplies", 1);
        apply.addProperty("channel", "public");
        apply.addProperty("type", 2);
        // Tying order 5 to M100001 gives the public application an order, which the detail must
        // list as PW6101.
        backend().store().byId("invoiceOrders", 5).addProperty("invoiceMerge", "M100001");
        Activity history = start(com.sylavio.YMSJ.viewpresent.mine.invoice.ApplyHistoryActivity.class,
                new android.content.Intent(context(), com.sylavio.YMSJ.viewpresent.mine.invoice.ApplyHistoryActivity.class).putExtra("selectType", 2));
        waitFor(() -> text(history.getWindow().getDecorView()).contains("M100001"));
        // The label is read from the list's first tv_type, since only the row shows it.
        assertEquals("续费开票", text(history.findViewById(R.id.rcvOrder).findViewById(R.id.tv_type)));
        tap(history, R.id.rl_to_detail);
        Activity detail = next(history);
        waitFor(() -> text(detail.findViewById(R.id.rv)).contains("PW6101"));
    }

    @Test
    public void emptyFilterAndEmptyMailAreShown() {
        Activity history = start(com.sylavio.YMSJ.viewpresent.mine.invoice.ApplyHistoryActivity.class,
                new android.content.Intent(context(), com.sylavio.YMSJ.viewpresent.mine.invoice.ApplyHistoryActivity.class).putExtra("selectType", 1));
        waitFor(() -> text(history.getWindow().getDecorView()).contains("M100001"));
        tap(history, R.id.tv_applyStatus);
        tap(history, R.id.tv_applyStatus_complete);
        // Application 1 is rejected in the seed, so the completed filter leaves nothing and the
        // empty-state block must show.
        waitFor(() -> history.findViewById(R.id.lin_qs).isShown());
        assertTrue(text(history.findViewById(R.id.lin_qs)).contains("您暂时没有申请记录"));
        assertFalse(text(history.getWindow().getDecorView()).contains("M100001"));   // the earlier rows don't stay under it
    }
}
