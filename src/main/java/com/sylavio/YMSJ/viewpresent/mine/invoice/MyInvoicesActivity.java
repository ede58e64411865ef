/*
 * Shows the user's invoices as two swipeable tabs and links to the application history. initView
 * styles the top bar, sets up the back and history actions, and sizes a spacer to the status bar.
 * initData builds the tab titles and fragments and attaches them to the ViewPager and TabLayout.
 * The title list and the fragment list are paired by index.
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

public class MyInvoicesActivity extends BaseActivity<InvoicesContract.Presenter> {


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
        // Only inflates the layout. All setup of the bound views happens in initView.
        setContentView(R.layout.activity_myinvoices);
    }


    @Override
    public void initView() {
        super.initView();
        // initView uses the bound views, so the ButterKnife fields must already be set when it
        // runs.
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
            // Opens the history screen with a selectType extra of 1. MyInvoicesForNewhomeActivity
            // passes 3 instead.
            startActivity(new Intent(this,ApplyHistoryActivity.class).putExtra("selectType",1));
        });
        // The cast requires viewStatusBar to be a direct child of a ConstraintLayout. The spacer
        // is sized to exactly the status-bar height, to match the immersive status bar this
        // activity asks for.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Titles are added in the same order as the fragments below, so each title has the same
        // index as its fragment: index 0 is new-order invoicing and index 1 is renewal invoicing.
        titleList.add("新单开票");
        titleList.add("续费开票");
        fragmentList.add(NewInvoiceFragment.newInstance());
        fragmentList.add(RenewInvoiceFragment.newInstance());
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, titleList, fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        tabLayout.setupWithViewPager(vpContent);

    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        // Returns null, so this screen does not create a presenter of its own.
        return null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Activity是否设置沉侵状态栏
        return true;
    }

}
