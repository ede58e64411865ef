/*
 * Shows a screen with three tab pages, each backed by its own fragment, and a count label above
 * each tab, plus a drop-down picker of child accounts. The count labels change only through
 * EventBus `ExitMessageEvent`s with codes 111111 to 111113. Choosing an account posts code 22222
 * with that account's id as the tag. initView must run before initData because it builds
 * `tabTitleList`, which the pager adapter reads. initView also asks the presenter for child
 * accounts, and the answer comes back in getChildAccountOnSuccess, which fills the picker in
 * place.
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
import androidx.fragment.app.Fragment;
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
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.NewRenewalFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.RenewalFeeFragment;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment.RenewalWaitFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewalOfWaterMachineActivity extends BaseActivity<RenewalActivityContract.Presenter> implements RenewalActivityContract.View {

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvthree;
    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cb_open_status)
    CheckBox cbOpenStatus;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.img_status_open)
    ImageView imgStatusOpen;
    @BindView(R.id.img_status_close)
    ImageView imgStatusClose;
    /**
     * Titles in page order (index 0, 1, 2). onTabSelected matches tabs on these exact strings, so
     * if a title changes here, the matching string there must change too.
     */
    private List<String> tabTitleList;
    /**
     * Backing list shared with `adapterTitle`. getChildAccountOnSuccess clears and refills this
     * same instance, so replacing it with a new list would leave the adapter showing stale rows.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private WaterMachineTitleAdapter adapterTitle;
    /**
     * Name and id of the account picked last. `id` stays null until a row is tapped.
     */
    private String strAccount;
    private String id=null;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_renewal_of_water_machine1);
    }

    @Override
    public boolean isImmersiveStatusBar() {  //是否使用沉浸式状态栏
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        tabTitleList = new ArrayList<>();
        tabTitleList.add("新安装");
        tabTitleList.add("待续费");
        tabTitleList.add("已续费");

        // Page 0 is shown first, so its count label starts highlighted and the other two start
        // grey. The tab listener keeps this in sync afterwards.
        tvOne.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
        tvthree.setTextColor(getResources().getColor(R.color.color_666666));
        // The cast requires the spacer's parent to be a ConstraintLayout. The spacer is sized to
        // the status bar height because the screen draws under the status bar (immersive mode).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        selectList = new ArrayList<>();
        // The child-account request is asynchronous. Its result fills `selectList` through
        // getChildAccountOnSuccess.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(this).getMid(), this);

        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, RenewalOfWaterMachineActivity.this);
        rcvTitle.setLayoutManager(new LinearLayoutManager(RenewalOfWaterMachineActivity.this, LinearLayoutManager.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);

        // The check box acts as the picker toggle. Checked swaps the arrow icons and slides the
        // panel open. Unchecked slides it closed and restores the icons.
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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

        // Tapping the dimmed mask closes the panel. Unchecking the box keeps its state consistent
        // with the hidden panel.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                cbOpenStatus.setChecked(false);
            }
        });

        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tells the adapter which row to highlight as selected.
                adapterTitle.setPosition(position);
                strAccount=selectList.get(position).getRealName();
                id=selectList.get(position).getUserId();
                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);
                cbOpenStatus.setText(strAccount);
                // Posts code 22222 with the chosen user id as the tag: id "1057" gives tag 1057,
                // and an empty or null id gives 0. An id that is not a number makes
                // Integer.parseInt throw NumberFormatException.
                ExitMessageEvent exitMessageEvent =new ExitMessageEvent(22222);
                if (TextUtils.isEmpty(id)){
                    exitMessageEvent.setTag(0);
                }else {
                    exitMessageEvent.setTag(Integer.parseInt(id));
                }
                EventBus.getDefault().post(exitMessageEvent);
            }
        });
    }

    // 显示动画
    private void showAnimation(View mask, View userlist) {
        // Both views are made visible before animating so the motion can be seen. After 100 ms the
        // panel slides from -4000 px to 0 while the mask fades from 0 to 1, both over 200 ms.
        mask.setVisibility(View.VISIBLE);
        userlist.setVisibility(View.VISIBLE);
        userlist.postDelayed(() -> {
            ObjectAnimator.ofFloat(userlist, "translationY", -4000, 0)
                    .setDuration(200).start();
            ObjectAnimator.ofFloat(mask, "alpha", 0, 1)
                    .setDuration(200).start();
        }, 100);
    }

    // 关闭动画
    private void closeAnimation(View mask, View userlist) {
        // The mask fades out over 200 ms and the panel slides up over 300 ms. The views are set
        // GONE after 300 ms, the longer of the two, so they vanish only once the slide has
        // finished.
        ObjectAnimator.ofFloat(mask, "alpha", 1, 0)
                .setDuration(200).start();
        ObjectAnimator.ofFloat(userlist, "translationY", 0, -4000)
                .setDuration(300).start();
        userlist.postDelayed(() -> {
            mask.setVisibility(View.GONE);
            userlist.setVisibility(View.GONE);
        }, 300);
    }
    /**
     * Runs on the main thread, so it may touch views directly. Codes 111111, 111112 and 111113
     * write the count into the first, second and third labels; any other code is only logged.
     * Concatenating with "" turns the int into text, so count 7 shows "7".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        LogUtil.e("onGetMessage11",messageEvent.getMessage()+"   "+messageEvent.getCount());
        if (messageEvent.getMessage() == 111111) {
            tvOne.setText(messageEvent.getCount() +"");
        }
        if (messageEvent.getMessage() == 111112) {
            tvTwo.setText(messageEvent.getCount() +"");
        }
        if (messageEvent.getMessage() == 111113) {
            tvthree.setText(messageEvent.getCount() +"");
        }
    }

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Builds each page's fragment from its index. Index 1 and index 2 get their own fragments,
        // and any other index, including 0, gets the page-0 fragment, as the inline note maps.
        viewpagerOrder.setAdapter(new PagerTitleFragmentAdapter(fragmentManager, tabTitleList, (position) -> {
            Fragment fragment; //新安装0 待续费1 已续费2
            switch (position) {
                case 1: //待续费
                    fragment = RenewalWaitFragment.newInstance();
                    break;
                case 2: //已续费
                    fragment = RenewalFeeFragment.newInstance();
                    break;
                default:     //新安装
                    fragment = NewRenewalFragment.newInstance();
                    break;
            }
            return fragment;
        }));

        // Takes the tab labels from the adapter, which receives `tabTitleList`, so the tab texts
        // equal the strings matched below.
        tabLayoutOrder.setupWithViewPager(viewpagerOrder);
        //一次性加载三个页面，可能影响性能,因为第一次加载会同时加载三页面的内容
        viewpagerOrder.setOffscreenPageLimit(2);

        // Highlights only the count label whose tab is selected and greys the other two. Matching
        // is by exact tab text, not by index.
        tabLayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        // The picker header appears only when there are more than two accounts; 3 accounts show
        // it, and 0 to 2 or null hide it. When it is hidden, `selectList` keeps whatever it held
        // before.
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
