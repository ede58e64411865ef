/*
 * Shows three tabs, for PPP, lease and BOT modes, each backed by a fragment in a ViewPager, plus a
 * recharge-records link in the top bar. The @BindView fields are filled from the layout set in
 * onCreate. initView then sizes the status-bar spacer and sets up the right-hand navigation text,
 * and initData builds the tab titles and the pager adapter. The presenter is a MyOrderPresenter,
 * but every order callback in this class has an empty body, so its results are ignored here.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderContract;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.DeviceLargeBotFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.DeviceLargeLeaseFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.DeviceLargePPPFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class GeneralDirectDeliveryActivity extends BaseActivity<MyOrderContract.Presenter> implements MyOrderContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;

    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;

    /**
     * Tab titles in page order; index 0, 1 and 2 must line up with the positions handled by the
     * fragment factory in initData.
     */
    private List<String> tabTitleList;

    @Override
    public MyOrderContract.Presenter initPresenter() {
        // The activity passes itself as the view, so presenter results come back through the empty
        // callbacks below.
        return new MyOrderPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_general_direct_delivery);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes the spacer sits in a ConstraintLayout. Setting its height to the
        // status-bar height keeps content below the status bar, which the immersive mode returned
        // by isImmersiveStatusBar lets draw over the layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        topNavigationBar.getRightText1().setText("充值记录");
        topNavigationBar.setRightTextVisible1(true);
        topNavigationBar.getRightText1().setTextColor(ContextCompat.getColor(this, R.color.common_blue));
        // Opens recharge records for the logged-in user; string concatenation turns whatever
        // getMid returns into a String extra, e.g. 42 becomes "42".
        topNavigationBar.getRightText1().setOnClickListener(v -> {
            Intent intent=new Intent(GeneralDirectDeliveryActivity.this,RechargeRecordsActivity.class);
            intent.putExtra("distributorId",""+LoginUtils.getUserInfo(GeneralDirectDeliveryActivity.this).getMid());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        tabTitleList = new ArrayList<>();
        tabTitleList.add("PPP模式");
        tabTitleList.add("租赁模式");
        tabTitleList.add("BOT模式");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Builds a new fragment for each page position, in the same order as tabTitleList. Any
        // other position returns null, so titles and cases must be changed together.
        PagerTitleFragmentAdapter orderFragmentAdapter = new PagerTitleFragmentAdapter(fragmentManager, tabTitleList, position -> {
            switch (position) {
                case 0:
                    return DeviceLargePPPFragment.newInstance();
                case 1:
                    return DeviceLargeLeaseFragment.newInstance();
                case 2:
                    return DeviceLargeBotFragment.newInstance();
                default:
                    return null;
            }
        });
        viewpagerOrder.setAdapter(orderFragmentAdapter);
        // setupWithViewPager takes the tab labels from the pager adapter's page titles, so the
        // adapter has to be set first, as it is on the line above.
        tabLayoutOrder.setupWithViewPager(viewpagerOrder);
        // Keeps one page on each side of the current one alive. With three tabs, sitting on the
        // middle tab keeps all three fragments; on the first tab, the third one can be released.
        viewpagerOrder.setOffscreenPageLimit(1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Returning true lets the layout draw under the status bar, which is why initView gives
        // the spacer its height.
        return true;
    }

    /**
     * Required by MyOrderContract.View; this and the three callbacks below discard what the
     * presenter reports.
     */
    @Override
    public void LogisticsDaysSuccess(TestBean testBean) {

    }

    @Override
    public void LogisticsInfoSuccess(TestBean testBean) {

    }

    @Override
    public void getMyOrderMessageSuccess(List<MineBean> mineBeans) {

    }

    @Override
    public void getViewCardNumberOnSuccess(List<TestBean> testBean) {

    }

}
