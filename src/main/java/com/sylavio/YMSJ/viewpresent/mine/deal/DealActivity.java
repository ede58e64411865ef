/*
 * Shows a list of agreement titles fetched through the presenter, and opens a detail screen when a
 * row is tapped. onCreate sets the layout, binds views and hides the tab bar. initView sizes the
 * status-bar spacer, and initData sets the title and asks the presenter for the list. The
 * presenter answers through listCallBack, which builds the adapter. Each row's click passes the
 * item's text and title as "text" and "title" extras to DealDetailActivity.
 */
package com.sylavio.YMSJ.viewpresent.mine.deal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DealBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DealActivity extends BaseActivity<DealContract.Presenter> implements DealContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @Override
    public DealContract.Presenter initPresenter() {
        return new DealPresenter(this, this);
    }

    @Override
    public void onCreate() {
        // The layout includes a tab bar, which this screen hides right after binding.
        setContentView(R.layout.activity_mine_using_help);

        // Binding must come before the tablayout access below, or the field is still null.
        ButterKnife.bind(this);
        tablayout.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();

        // The cast requires the spacer's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("协议");
        // Asks for page 1 with 10 items and content mode 3; this is the only request the screen
        // makes, so items past the first ten are never loaded.
        mPresenter.getDealList(1, 10, 3);
    }

    @Override
    public void listCallBack(DealBean dealBean) {
        // A null or empty result shows a toast and returns, leaving the list without an adapter.
        if (dealBean.getResult() == null || dealBean.getResult().size() == 0) {
            showToast("暂无协议内容");
            return;
        }
        // The adapter gets its own list rather than the bean's result list.
        List<DealBean.ResultBean> resultBeans = new ArrayList<>();
        resultBeans.addAll(dealBean.getResult());
        MyAdapter myAdapter = new MyAdapter(resultBeans);
        list.setAdapter(myAdapter);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    private class MyAdapter extends BaseAdapter {

        List<DealBean.ResultBean> resultBeans;

        public MyAdapter(List<DealBean.ResultBean> resultBeans) {
            this.resultBeans = resultBeans;
        }

        @Override
        public int getCount() {
            return resultBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view argument is not used.
            View view1 = LayoutInflater.from(DealActivity.this).inflate(R.layout.item_help_list, null);
            TextView tv = view1.findViewById(R.id.tv);
            // Numbering is 1-based: position 0 with title "A" shows "1. A".
            tv.setText((i + 1) + ". " + resultBeans.get(i).getTitle());
            tv.setOnClickListener(v -> {
                // A null or empty text shows a toast and returns before any navigation, so the
                // detail screen only opens with non-empty content.
                if (resultBeans.get(i).getText() == null || TextUtils.isEmpty(resultBeans.get(i).getText())) {
                    ToastUtil.show("暂无内容");
                    return;
                }
                startActivity(new Intent(DealActivity.this, DealDetailActivity.class)
                        .putExtra("text", resultBeans.get(i).getText())
                        .putExtra("title", resultBeans.get(i).getTitle())
                );
            });
            return view1;
        }
    }
}
