/*
 * Drives the public-water invoice flows as the seed user, each ending in an application written to
 * the backend store. The first goes from the main screen's MINE tab through the invoice type
 * choice and selects every order. It submits the total 56.50 and checks the stored applicant and
 * amount. The others turn the public and new-home invoice screens to their 续费开票 tab through
 * renewalTab. One invoices the single renewal as type 2 for 100.0, and the other checks that 全选
 * selects it and opens WriteInvoicesActivity.
 */
package com.sylavio.YMSJ.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyInvoicesForNewhomeActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyInvoicesForPublicActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.WriteInvoicesActivity;

import org.junit.Before;
import org.junit.Test;

/** Public-water invoices from MINE [rl_invoices] to a submitted application. */
public class InvoiceTest extends AppTest {
    @Before
    public void setUp() {
        loginAsSeedUser();
    }

    @Test
    public void publicOrdersAreInvoicedThroughTheScreens() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rb_mine);
        // The MINE fragment is shown only after the tab tap has been handled, so the entry row may
        // not exist yet.
        waitFor(() -> main.findViewById(R.id.rl_invoices) != null && main.findViewById(R.id.rl_invoices).isShown());
        tap(main, R.id.rl_invoices);
        Activity select = next(main);
        tap(select, R.id.tv_public);
        // The public invoice screen is started once the selection screen has handled the tap, so
        // the test waits for it before starting it.
        FragmentActivity mine = waitNext(select);
        RecyclerView list = mine.findViewById(R.id.rcvOrder);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The message passes the screen text, so a failure shows what the list held.
        assertTrue(text(mine.getWindow().getDecorView()), text(mine.getWindow().getDecorView()).contains("公共饮水 取水"));
        CheckBox all = mine.findViewById(R.id.cb_check_all);
        tap(all);
        // Selecting every order should sum the seeded public orders to 56.50.
        assertTrue(text(mine.findViewById(R.id.tv_product_total_prices)).contains("56.50"));
        tap(mine, R.id.btn_submit);
        Activity write = next(mine);
        type(write, R.id.et_person_name, "王五");
        type(write, R.id.et_mail, "wangwu@example.com");
        tap(write, R.id.tv_submit);
        waitFor(() -> write.isFinishing());
        // The seed application isn't a public one, so the only public application found is the one
        // just submitted.
        JsonObject apply = backend().store().find("invoiceApplies", a -> a.get("channel").getAsString().equals("public")).get(0);
        assertEquals("王五", apply.get("applyUser").getAsString());
        assertEquals(56.5, apply.get("amount").getAsDouble(), 0.001);
    }

    /** The 续费开票 tab lists the public-water renewals; one is invoiced as a renewal. */
    @Test
    public void publicRenewalsAreInvoicedFromTheirTab() {
        FragmentActivity mine = start(MyInvoicesForPublicActivity.class);
        View page = renewalTab(mine);
        assertTrue(text(page).contains("PW6101"));
        tap(page.findViewById(R.id.cb_check_all));
        tap(page.findViewById(R.id.btn_submit));
        Activity write = next(mine);
        type(write, R.id.et_person_name, "王五");
        type(write, R.id.et_mail, "wangwu@example.com");
        tap(write, R.id.tv_submit);
        waitFor(write::isFinishing);
        JsonObject apply = backend().store().find("invoiceApplies", a -> a.get("channel").getAsString().equals("public")).get(0);
        // A renewal is stored as type 2, with the renewal's 100.0 as the amount.
        assertEquals(2, apply.get("type").getAsInt());
        assertEquals(100.0, apply.get("amount").getAsDouble(), 0.001);
    }

    /** On the new-home 续费开票 tab the one 全选 picks the renewal (its row offers no 修改) for 去开票. */
    @Test
    public void newHomeRenewalsArePickedWithTheirCheckAll() {
        FragmentActivity mine = start(MyInvoicesForNewhomeActivity.class);
        View page = renewalTab(mine);
        assertFalse(text(page), text(page).contains("修改"));
        tap(page.findViewById(R.id.cbCheckAll));
        // 全选 on this tab selects exactly the one renewal row.
        assertEquals("单数：1", text(page.findViewById(R.id.tv_product_check_count)));
        tap(page.findViewById(R.id.btn_submit));
        // startedScreen only reads which screen was started, without starting it, because this
        // test ends at the form.
        assertEquals(WriteInvoicesActivity.class.getName(), startedScreen(mine));
    }

    /** Turns an invoice screen to its 续费开票 tab and waits for its one renewal row. */
    private static View renewalTab(FragmentActivity mine) {
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.vpContent)).setCurrentItem(1, false);
        // The pager adds the second page's fragment only when the looper runs, so idle comes
        // before the fragment is looked up.
        idle();
        // Index 1 takes the second fragment added to the manager as the renewal page.
        View page = mine.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.rcvOrder);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return page;
    }
}
