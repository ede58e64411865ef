/*
 * Home shell fragment that builds its ViewPager with a single TeYueFragment page and opens an
 * activity for each of five entries. It keeps the unread badge in tv_news current from EventBus
 * events. It registers in onCreateView and unregisters in onDestroyView, so events reach it only
 * while its view exists.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.find.findleadnews.FindLeadNewsActivity;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.FindVideoCenterActivity;
import com.sylavio.YMSJ.viewpresent.home.alltype.AllTypeActivity;
import com.sylavio.YMSJ.viewpresent.home.news.NewsActivity;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页外壳：搜索框、头条/视频/全部分类/消息入口，下方为首页内容页
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_news)
    TextView tv_news;

    @Override
    public int onCreateView() {
        // Registering here pairs with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay matched when the view is
        // recreated.
        EventBus.getDefault().register(this);
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initData() {
        List<String> titleList = new ArrayList<>();
        titleList.add("首页");
        // Titles and pages are matched by index, so both lists must have the same length.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TeYueFragment.newInstance());
        // The child fragment manager is used because the pages live inside this fragment.
        vp_content.setAdapter(new TabPageAdapter(getChildFragmentManager(), fragmentList, titleList));
        // The adapter has to be set before this call, since the tab layout builds its tabs from
        // it.
        tab_layout.setViewPager(vp_content);
    }

    @Override
    public void initListener() {

    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadFragment() {

    }

    @OnClick({R.id.rl_search, R.id.tv_toutiao, R.id.tv_video, R.id.tv_all_type, R.id.tv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                //商品搜索
                startActivity(new Intent(getActivity(), ProductSearchActivity.class));
                break;
            case R.id.tv_toutiao:
                //头条
                startActivity(new Intent(getActivity(), FindLeadNewsActivity.class));
                break;
            case R.id.tv_video:
                //视频中心
                startActivity(new Intent(getActivity(), FindVideoCenterActivity.class));
                break;
            case R.id.tv_all_type:
                //全部分类
                startActivity(new Intent(getActivity(), AllTypeActivity.class));
                break;
            case R.id.tv_message:
                //消息
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
        }
    }

    /**
     * 未读消息数（54321）显示在消息入口上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // Only events with message code 54321 are handled. tv_news is checked because the event
        // may arrive while the view is not bound.
        if (event.getMessage() == 54321 && tv_news != null) {
            // A count of 3 shows the badge with "3". A count of 0 or below hides it with GONE, so
            // it takes no space.
            if (event.getCount() > 0) {
                tv_news.setVisibility(View.VISIBLE);
                tv_news.setText(String.valueOf(event.getCount()));
            } else {
                tv_news.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so no handler runs against cleared views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
