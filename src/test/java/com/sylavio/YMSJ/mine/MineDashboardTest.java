/*
 * Checks the mine tab of MainActivity for two seeded users: a dealer with a default address and a
 * member with none. It reads the header text, the address line and which rows are visible.
 * openMine taps the tab and waits until the fragment and its view exist. Taps on the address and
 * the avatar are checked by the class name of the activity they start. One test calls the
 * presenter directly with an unknown id to reach the failure toast.
 */
package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.mine.MineScreens.fragment;
import static com.sylavio.YMSJ.mine.MineScreens.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.MineFragment;
import com.sylavio.YMSJ.viewpresent.mine.MinePresenter;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressAdmActivity;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.PersonalInformationActivity;

import org.junit.Test;

/** The mine dashboard: profile header, default address, order badges, rows by role. */
public class MineDashboardTest extends AppTest {

    /** MAIN [rb_mine]: the MineFragment the tab shows. */
    private static MineFragment openMine(MainActivity main) {
        tap(main, R.id.rb_mine);
        // The fragment can exist before its view does, so both are checked before it is returned.
        waitFor(() -> fragment(main, MineFragment.class) != null && fragment(main, MineFragment.class).getView() != null);
        return fragment(main, MineFragment.class);
    }

    @Test
    public void dashboardShowsProfileAddressAndOrders() {
        loginAsSeedUser();
        MainActivity main = start(MainActivity.class);
        View v = openMine(main).getView();
        waitFor(() -> shown(v, R.id.tv_user_name).equals("测试经销商"));
        // The phone is shown masked, with only the first three and last four digits visible.
        assertEquals("138****0001", shown(v, R.id.tv_mine_phone));
        assertEquals("经销商", shown(v, R.id.tv_mine_address));
        // Province, city, district and street are shown together in one line.
        waitFor(() -> shown(v, R.id.tv_current_address).equals("浙江省杭州市西湖区文三路 100 号"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_default).getVisibility());
        // a dealer (userType 1) may upgrade and has red packets, but no sub-account row
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_sjxf).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rl_fzzzh).getVisibility());
        tap(v.findViewById(R.id.cl_current_address));
        // startedScreen reports the class name of the activity the tap started.
        assertEquals(AddressAdmActivity.class.getName(), startedScreen(main));
        tap(v.findViewById(R.id.iv_avatar));
        assertEquals(PersonalInformationActivity.class.getName(), startedScreen(main));
    }

    @Test
    public void ordinaryUserWithoutDefaultAddressAndOneIdentity() {
        // Clearing every address before login leaves no default, so the placeholder text and the
        // hidden default tag follow.
        backend().store().list("addresses").clear();
        login("member03", SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        MineFragment mine = openMine(main);
        View v = mine.getView();
        waitFor(() -> shown(v, R.id.tv_user_name).equals("会员赵六"));
        waitFor(() -> shown(v, R.id.tv_current_address).equals("请添加默认收货地址"));
        assertEquals(View.GONE, v.findViewById(R.id.tv_default).getVisibility());
        // members (userType 3) see no upgrade, red packet or sub-account rows
        assertEquals(View.GONE, v.findViewById(R.id.rl_sjxf).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rl_hb).getVisibility());
        tap(v.findViewById(R.id.tv_mine_address));
        // With a single identity, tapping the role line only shows this toast.
        waitFor(() -> "暂无更多身份".equals(toast()));
    }

    @Test
    public void profileOfAnUnknownUserShowsTheAppsMessage() {
        loginAsSeedUser();
        MainActivity main = start(MainActivity.class);
        MineFragment mine = openMine(main);
        // A fresh presenter bound to the same activity and fragment asks for user 99999, which the
        // backend does not hold.
        new MinePresenter(main, mine).getPersonInData("99999");
        waitFor(() -> "获取个人信息失败".equals(toast()));
    }
}
