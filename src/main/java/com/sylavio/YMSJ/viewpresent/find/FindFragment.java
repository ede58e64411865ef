/*
 * Builds a tabbed page inside a fragment. initData creates two child pages with matching titles,
 * hands both lists to a paging adapter on the ViewPager, links the TabLayout to that pager and
 * then adjusts its indicator. The presenter is a FindPresenter given this view, and onCreateView
 * supplies the layout.
 */
package com.sylavio.YMSJ.viewpresent.find;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.sylavio.YMSJ.viewpresent.find.findleadnews.FindLeadNewsFragment;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.FindVideoCenterFragment;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<FindContract.Presenter> implements FindContract.View{

    @BindView(R.id.tabLayoutType)
    TabLayout tabLayoutType;
    @BindView(R.id.viewPageConsult)
    ViewPager viewPageConsult;

    private List<String> typeList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void initData() {
        // Titles and pages are parallel lists, so entry i of typeList labels entry i of
        // fragmentList, and a new page needs a title at the same index.
        typeList = new ArrayList<>();
        typeList.add("云鹭头条");
        typeList.add("视频中心");
        fragmentList = new ArrayList<>();
        fragmentList.add(FindLeadNewsFragment.newInstance());
        fragmentList.add(FindVideoCenterFragment.newInstance());

        // The child fragment manager is used because the pages live inside this fragment.
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getChildFragmentManager(), getActivity(), typeList, fragmentList);
        viewPageConsult.setAdapter(fragmentAdapter);
        tabLayoutType.setupWithViewPager(viewPageConsult);
        // Posted so the indicator change runs after initData returns, once setupWithViewPager has
        // added the tabs.
        tabLayoutType.post(() ->TabUtils.setIndicator(tabLayoutType,50,50));
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public FindContract.Presenter initPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_find;
    }
}
