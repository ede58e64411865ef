package com.sylavio.YMSJ.viewpresent.home;

import com.sylavio.YMSJ.R;

/**
 * 首页内容页的另一名称：与 TeYueFragment 为同一页面（同样的栏目、点击与接口），
 * 布局中下拉刷新控件的 id 为 refreshLayout。首页外壳 MainFragment 使用 TeYueFragment。
 */
public class HomeFragment extends TeYueFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int onCreateView() {
        super.onCreateView();
        return R.layout.fragment_home;
    }
}
