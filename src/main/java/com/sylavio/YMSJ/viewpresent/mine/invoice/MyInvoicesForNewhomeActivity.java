/*
 * Shows the same two-tab invoice screen as MyInvoicesActivity, but its tabs hold the NewHome
 * invoice fragments. initView sets up the top bar and its history link, and sizes the status-bar
 * spacer. initData then builds the titles and fragments by matching index and connects them to the
 * ViewPager and TabLayout. The two activities share the activity_myinvoices layout, so both bind
 * the same view ids.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MyInvoicesForNewhomeActivity extends BaseActivity<InvoicesContract.Presenter> {


    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vpContent)
    ViewPager vpContent;
    private List<String> titleList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @Override
    public void onCreate() {
        // Only inflates the shared layout. Setup of the bound views happens in initView.
        setContentView(R.layout.activity_myinvoices);
    }


    @Override
    public void initView() {
        super.initView();
        // Every view used here comes from ButterKnife fields, so binding must already have
        // happened.
        topNavigationBar.setTitleText("我的发票");
        topNavigationBar.getRightText1().setText("申请历史");
        topNavigationBar.getRightText1().setTextSize(16);
        topNavigationBar.setRightTextVisible1(true);
        topNavigationBar.getRightText1().setTextColor(ContextCompat.getColor(this,R.color.common_blue));
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topNavigationBar.getRightText1().setOnClickListener(v -> {
            // Opens the history screen with a selectType extra of 3, where MyInvoicesActivity
            // passes 1.
            startActivity(new Intent(this, ApplyHistoryActivity.class).putExtra("selectType",3));
        });
        // The cast requires viewStatusBar to be a direct child of a ConstraintLayout. The spacer
        // takes the status-bar height, to match the immersive status bar requested below.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Titles are added in the same order as the fragments, so index 0 is the NewHome new-order
        // fragment and index 1 is the NewHome renewal fragment.
        titleList.add("新单开票");
        titleList.add("续费开票");
        fragmentList.add(NewInvoiceNewHomeFragment.newInstance());
        fragmentList.add(RenewInvoiceNewHomeFragment.newInstance());
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, titleList, fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles and keeps the tabs and
        // pages in step.
        tabLayout.setupWithViewPager(vpContent);

    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        // Returns null, so this activity does not create a presenter of its own.
        return null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Activity是否设置沉侵状态栏
        return true;
    }

}
