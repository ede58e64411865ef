/*
 * Drives the customer screens: overview counts, the pager with company and personal lists, search
 * by phone and by history, this month's new customers, and adding a company customer in a bare
 * host. list() waits on the shared recycler id until the expected row count appears, and the
 * MineScreens helpers pick pager pages and rows. Counts and names come from the stub backend's
 * seed data. One test moves a seed user's createTime into the current month first.
 */
package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.mine.MineScreens.confirmAreaPicker;
import static com.sylavio.YMSJ.mine.MineScreens.fragment;
import static com.sylavio.YMSJ.mine.MineScreens.row;
import static com.sylavio.YMSJ.mine.MineScreens.set;
import static com.sylavio.YMSJ.mine.MineScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.MyCustomerGeneralActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.NewMyCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.AddCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.company.AddCompanyFragment;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew.CompanyFragment;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew.CompanyFragmentAdd;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal.AddPersonalFragment;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail.MyCustomerDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.company.EditCompanyCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.personal.EditPersonalCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.search.SearchCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder.WorkOrderManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stub.backend.Auth;

/** Customers overview, customer lists, search and detail, new customers, add a company customer. */
public class CustomerTest extends AppTest {

    private static RecyclerView list(View root, int rows) {
        // Every customer list here uses this id, so the root view passed in decides which list is
        // read.
        RecyclerView rv = root.findViewById(R.id.recycler_view_customer);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    @Test
    public void overviewListsSearchAndDetail() {
        loginAsSeedUser();
        MyCustomerGeneralActivity g = start(MyCustomerGeneralActivity.class);
        View v = g.getWindow().getDecorView();
        // Only the total is awaited; the VIP and general counts, 1 + 2 making that total of 3, are
        // then read at once.
        waitFor(() -> shown(v, R.id.tv_customer_num).equals("3"));
        assertEquals("1", shown(v, R.id.tv_vip_num));
        assertEquals("2", shown(v, R.id.tv_num_general));
        tap(g, R.id.constraint_customer);
        NewMyCustomerActivity n = next(g);
        // Each page is swiped to by MineScreens.fragment before its list is awaited.
        list(fragment(n, CompanyFragment.class).getView(), 1);
        RecyclerView ordinary = list(fragment(n, AddPersonalFragment.class).getView(), 2);
        assertEquals("普通用户王五", shown(row(ordinary, 0), R.id.tv_customer_name));
        // Row 1 is tapped, not row 0, so the detail name shows the detail follows the tapped row.
        tap(row(ordinary, 1));
        MyCustomerDetailActivity d = next(n);
        assertEquals("普通用户孙七", shown(d.getWindow().getDecorView(), R.id.tv_detail_name));
    }

    @Test
    public void searchByPhone() {
        loginAsSeedUser();
        SearchCustomerActivity s = start(SearchCustomerActivity.class);
        // An exact phone number matches one customer; the unmatched search below is expected to
        // end in the "暂无更多数据" toast.
        type(s, R.id.et_customer_search, "13800000003");
        tap(s, R.id.tv_search);
        RecyclerView rv = list(s.getWindow().getDecorView(), 1);
        assertEquals("会员赵六", shown(row(rv, 0), R.id.tv_customer_name));
        type(s, R.id.et_customer_search, "无此人");
        tap(s, R.id.tv_search);
        waitFor(() -> "暂无更多数据".equals(toast()));
    }

    @Test
    public void tappingTheHistoryNameSearchesIt() {
        loginAsSeedUser();
        SearchCustomerActivity s = start(SearchCustomerActivity.class);
        // Tapping the history entry runs that search, which lists 3 customers.
        tap(s, R.id.tv_name_history);
        list(s.getWindow().getDecorView(), 3);
        // The test also waits until the loading dialog has closed after the results arrive.
        waitFor(() -> !s.isLoadingDialogShowing());
    }

    @Test
    public void newCustomersOfThisMonth() {
        JsonObject u = backend().store().byId(Auth.USERS, 10004);
        // Stamping user 10004 with the current time, in the backend's date format, gives this
        // month's count the 1 awaited below.
        u.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        loginAsSeedUser();
        MyCustomerGeneralActivity g = start(MyCustomerGeneralActivity.class);
        waitFor(() -> shown(g.getWindow().getDecorView(), R.id.tv_add_month_value).equals("1"));
        tap(g, R.id.tv_add_month);
        AddCustomerActivity a = next(g);
        // The same customer shows on the CompanyFragmentAdd page of the add screen.
        RecyclerView members = list(fragment(a, CompanyFragmentAdd.class).getView(), 1);
        assertEquals("会员赵六", shown(row(members, 0), R.id.tv_customer_name));
    }

    @Test
    public void addACompanyCustomer() {
        loginAsSeedUser();
        // AddCompanyFragment sits in a plain FragmentActivity, and commitNow attaches it at once,
        // so getView works on the next lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment f = new AddCompanyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        tap(v.findViewById(R.id.tv_save_customer));
        // With no company name the save stops at this toast.
        waitFor(() -> "公司名称不能为空".equals(toast()));
        set(v, R.id.et_company_name, "杭州新客户有限公司");
        tap(v.findViewById(R.id.et_add_customer_region));
        // The picker is shown on the host activity, so the host is searched for its confirm
        // button.
        confirmAreaPicker(host);
        set(v, R.id.et_add_customer_address_detail, "滨江路 3 号");
        set(v, R.id.et_add_customer_business, "餐饮");
        set(v, R.id.et_add_customer_name, "周九");
        set(v, R.id.et_add_customer_contact, "13900000009");
        tap(v.findViewById(R.id.tv_save_customer));
        // A third customer record is the sign of success, since this host has no screen that
        // finishes.
        waitFor(() -> backend().store().list("customerAddresses").size() == 3);
        JsonObject c = backend().store().list("customerAddresses").get(2);
        assertEquals("餐饮", c.get("industry").getAsString());
        // pid 10001 ties the new customer to the logged-in seed user, and type 2 marks a company
        // address.
        assertEquals(10001, c.get("pid").getAsInt());
        assertEquals(2, c.get("type").getAsInt());
    }

    @Test
    public void editAndWorkOrderScreensOpen() {
        loginAsSeedUser();
        List<Class<? extends android.app.Activity>> screens = List.of(EditCompanyCustomerActivity.class,
                EditPersonalCustomerActivity.class, WorkOrderManageActivity.class);
        for (Class<? extends android.app.Activity> c : screens) {
            // Each screen is only checked to start and not finish itself right away.
            assertFalse(start(c).isFinishing());
        }
    }
}
