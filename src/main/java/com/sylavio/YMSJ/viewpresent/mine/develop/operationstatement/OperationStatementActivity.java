/*
 * Shows the operation statement screen as a tabbed pager with a single tab that holds the company
 * statement fragment. onCreate inflates the layout and binds the views. It then builds the tab
 * titles and fragments as two parallel lists and hands both to one pager adapter, and the tab
 * strip takes its tabs from that pager. The presenter comes from initPresenter, and initData does
 * nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.fragment.CompanyStatementFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationStatementActivity extends BaseActivity<OperationStatementContract.Presenter>implements OperationStatementContract.View {




    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    List<String> tabList;
    List<Fragment> mFragment;
    @Override
    public OperationStatementContract.Presenter initPresenter() {
        // The activity is passed both as the Context and as the view.
        return new OperationStatementPresenter(this,this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_statement_operation);
        // Binding must follow setContentView, since the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Posted so the indicator is adjusted only after the tab strip has been laid out.
        tablayout.post(() -> TabUtils.setIndicator(tablayout, 50, 50));
        tabList = new ArrayList<>();
        tabList.add("公司");
        // mFragment and tabList go to the adapter together, so keep them the same length and
        // order.
        mFragment = new ArrayList<>();
        mFragment.add(CompanyStatementFragment.newInstance());
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewpager.setAdapter(new TabPageAdapter(fragmentManager
                , mFragment, tabList));
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {

    }


}
