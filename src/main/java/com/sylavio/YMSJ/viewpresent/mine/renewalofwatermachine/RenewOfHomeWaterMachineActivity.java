/*
 * Lists home water machines in three tabs, each backed by its own fragment in a ViewPager, with an
 * account picker that filters them. initView sets up the tab titles and count labels, asks the
 * presenter for child accounts, and wires a drop-down list that a checkbox opens and closes with
 * sliding animations. Choosing an account posts an ExitMessageEvent with code 22222 whose tag
 * carries the chosen user id, or 0 for the all entry. Events with codes 111111, 111112 and 111113
 * update the three count labels, and initData attaches the fragments and keeps the label colours
 * in step with the selected tab.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WaterMachineTitleAdapter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.HomeRenewalFeeFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.HomeRenewalWaitFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.NewHomeRenewalFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewOfHomeWaterMachineActivity extends BaseActivity<RenewalActivityContract.Presenter> implements
        RenewalActivityContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;


    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;

    /**
     * Tab titles in page order; initData hands them to the pager adapter, and the tab listener
     * matches the selected tab against these same literals, so a title change must be made in both
     * places.
     */
    private List<String> tabTitleList;
    /**
     * tvOne, tvTwo and tvthree are the count labels of the three tabs, filled by onGetMessage; the
     * selected tab's label is drawn in colorPrimary and the others in color_666666.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.tv_three)
    TextView tvthree;

    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;

    private WaterMachineTitleAdapter adapterTitle;
    /**
     * Container of the account picker, shown only when getChildAccountOnSuccess receives more than
     * two entries.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Checking opens the drop-down and unchecking closes it; after a pick its text shows the
     * chosen account name.
     */
    @BindView(R.id.cb_open_status)
    CheckBox cbOpenStatus;

    /**
     * llWindow is the sliding list panel and viewBg the backdrop behind it; a tap on the backdrop
     * closes both.
     */
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.view_bg)
    View viewBg;

    /**
     * Backing list of adapterTitle; the same instance is cleared and refilled so the adapter keeps
     * reading it.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    @BindView(R.id.img_status_open)
    ImageView imgStatusOpen;
    @BindView(R.id.img_status_close)
    ImageView imgStatusClose;
    /**
     * User id of the chosen account; null until a pick is made and for the all entry.
     */
    private String id=null;
    private String strAccount;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_renewal_of_water_machine1);
    }

    @Override
    public void initView() {
        super.initView();

        topNavigationBar.setTitleText("新家用机");
        tabTitleList = new ArrayList<>();
        tabTitleList.add("新安装");
        tabTitleList.add("待续费");
        tabTitleList.add("已续费");

        // Tab 0 is selected at start, so its label begins highlighted, the same state the tab
        // listener would set.
        tvOne.setTextColor(getResources().getColor(R.color.colorPrimary));

        tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
        tvthree.setTextColor(getResources().getColor(R.color.color_666666));

        // The spacer takes the status bar's height so content below it starts under the bar; the
        // cast holds only while its parent in the layout is a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        selectList = new ArrayList<>();


        // The request is asynchronous; its reply arrives in getChildAccountOnSuccess, which fills
        // selectList for the adapter created below.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(this).getMid(), this);
        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, this);
        rcvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);


        // The two arrow images swap with the checked state so exactly one of them shows.
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    imgStatusOpen.setVisibility(View.GONE);
                    imgStatusClose.setVisibility(View.VISIBLE);
                    showAnimation(viewBg, llWindow);

                } else {
                    closeAnimation(viewBg, llWindow);
                    imgStatusClose.setVisibility(View.GONE);
                    imgStatusOpen.setVisibility(View.VISIBLE);
                }
            }
        });


        // Tapping the backdrop closes the panel and unchecks the box, so the next tap on the box
        // opens the panel again.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                cbOpenStatus.setChecked(false);
            }
        });


        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Records the pick, closes the panel and shows the name on the checkbox before
                // broadcasting the choice.
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();
                id = selectList.get(position).getUserId();

                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);

                cbOpenStatus.setText(strAccount);
                // Tag 0 stands for "all accounts"
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(22222);
                // Example: the all entry has a null id and gives tag 0; a main-account entry with
                // id "57" gives tag 57.
                if (TextUtils.isEmpty(id))
                    exitMessageEvent.setTag(0);
                else
                    exitMessageEvent.setTag(Integer.parseInt(id));

                EventBus.getDefault().post(exitMessageEvent);

            }
        });

    }

    /**
     * Shows backdrop and panel first, then after 100 ms slides the panel on Y from -4000 px to its
     * place and fades the backdrop in, each over 200 ms.
     */
    private void showAnimation(View view1, View view2) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);

        view2.postDelayed(() -> {
            ObjectAnimator.ofFloat(view2, "translationY", -4000, 0).setDuration(200).start();
            ObjectAnimator.ofFloat(view1, "alpha", 0f, 1f).setDuration(200).start();
        }, 100);
    }

    /**
     * The backdrop fades out over 200 ms and the panel slides up over 300 ms; both views are
     * hidden only after 300 ms so the slide ends before they vanish.
     */
    private void closeAnimation(View view1, View view2) {
        ObjectAnimator.ofFloat(view1, "alpha", 1f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(view2, "translationY", 0, -4000).setDuration(300).start();
        view2.postDelayed(() -> {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }, 300);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    /**
     * Runs on the main thread, so it may set the labels directly. Each code sets one tab's count,
     * e.g. code 111112 with count 5 shows 5 on the second label; other codes are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent exitMessageEvent) {
        LogUtil.e("onGetMessage11", exitMessageEvent.getMessage() + "   " + exitMessageEvent.getCount());
        if (exitMessageEvent.getMessage() == 111111)
            tvOne.setText("" + exitMessageEvent.getCount());
        if (exitMessageEvent.getMessage() == 111112)
            tvTwo.setText("" + exitMessageEvent.getCount());

        if (exitMessageEvent.getMessage() == 111113)
            tvthree.setText("" + exitMessageEvent.getCount());

    }

    @Override
    public void initData() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Page 1 gets HomeRenewalWaitFragment and page 2 HomeRenewalFeeFragment; position 0, and
        // any other value, gets NewHomeRenewalFragment.
        PagerTitleFragmentAdapter pagerTitleFragmentAdapter = new PagerTitleFragmentAdapter(fragmentManager, tabTitleList, position -> {
            switch (position) {
                case 1:
                    return HomeRenewalWaitFragment.newInstance();
                case 2:
                    return HomeRenewalFeeFragment.newInstance();
                default:
                    return NewHomeRenewalFragment.newInstance();
            }
        });
        viewpagerOrder.setAdapter(pagerTitleFragmentAdapter);
        tabLayoutOrder.setupWithViewPager(viewpagerOrder);
        // A limit of 2 keeps up to two pages on each side of the current one, so with three tabs
        // all fragments stay alive once created.
        viewpagerOrder.setOffscreenPageLimit(2);
        tabLayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is identified by its title text, so these literals must stay equal to
                // the entries of tabTitleList.
                if (tab.getText().equals("新安装")) {
                    tvOne.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
                    tvthree.setTextColor(getResources().getColor(R.color.color_666666));

                }
                if (tab.getText().equals("待续费")) {
                    tvTwo.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvOne.setTextColor(getResources().getColor(R.color.color_666666));
                    tvthree.setTextColor(getResources().getColor(R.color.color_666666));
                }
                if (tab.getText().equals("已续费")) {
                    tvthree.setTextColor(getResources().getColor(R.color.colorPrimary));

                    tvOne.setTextColor(getResources().getColor(R.color.color_666666));

                    tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }


    @Override
    public RenewalActivityContract.Presenter initPresenter() {
        return new RenewalActivityPresenter(this);
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        // The presenter prepends two entries, so more than two means at least one child account;
        // with no children the size is 2 and the picker stays hidden.
        if (data != null && data.size() > 2) {
            rlTitle.setVisibility(View.VISIBLE);
            selectList.clear();
            selectList.addAll(data);
            adapterTitle.notifyDataSetChanged();
        } else {
            rlTitle.setVisibility(View.GONE);
        }

    }
}
