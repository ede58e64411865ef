/*
 * Shows help questions grouped by type. initData requests type 1 help data. listCallBack stores
 * the groups and adds one tab per group, titled by its type name. Selecting a tab builds a new
 * list adapter over that group's questions. Each row shows a numbered question. Tapping a row
 * opens HelpDetailActivity with its answer, or shows a toast when the answer is empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.help;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CommonWebview;
import com.sylavio.YMSJ.data.beans.HelpBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity<HelpContract.Presenter> implements HelpContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    private List<HelpBean> helpBeanList;
    @BindView(R.id.webview)
    CommonWebview webview;

    private List<Fragment> tabFragment;
    private List<String> tabList;
    @BindView(R.id.list)
    ListView list;

    private List<HelpBean.CustomerAssistantListBean> customerAssistantListBeans;

    @Override
    public HelpContract.Presenter initPresenter() {
        return new HelpPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_using_help);
        helpBeanList = new ArrayList<>();
        customerAssistantListBeans = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        // The listener has to be registered before listCallBack adds tabs. TabLayout selects the
        // first tab added, and that selection is what first fills the list.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes helpBeanList directly, so selecting tab 2 shows the
                // third group's questions. A fresh adapter replaces the old one on every
                // selection.
                MyAdapter myAdapter = new MyAdapter(helpBeanList.get(tab.getPosition()).getCustomerAssistantList());
                list.setAdapter(myAdapter);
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
    public void initData() {
        mPresenter.getCustomerList(1);
        tabFragment = new ArrayList<>();
        tabList = new ArrayList<>();

    }

    @Override
    public void listCallBack(List<HelpBean> helpBeanList) {
        // This replaces the list created in onCreate. It must be assigned before addTab, because
        // adding the first tab can trigger the listener, which reads this field.
        this.helpBeanList = helpBeanList;
        tabList = new ArrayList<>();
        // Tabs are added in list order, which keeps tab i matched to group i for the listener
        // above.
        for (int i = 0; i < helpBeanList.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(helpBeanList.get(i).getTypeName()));
        }

    }


    /**
     * Adapter over a single group's questions. The row count is the size of the list passed in.
     */
    private class MyAdapter extends BaseAdapter {
        List<HelpBean.CustomerAssistantListBean> customerAssistantListBeans;

        public MyAdapter(List<HelpBean.CustomerAssistantListBean> customerAssistantListBeans) {
            this.customerAssistantListBeans = customerAssistantListBeans;
        }

        @Override
        public int getCount() {
            return customerAssistantListBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(HelpActivity.this).inflate(R.layout.item_help_list, null);

            TextView tv = (TextView) inflate.findViewById(R.id.tv);
            // Numbering starts at 1, so the row at position 0 reads "1. " followed by its
            // question.
            tv.setText((position + 1) + ". " + customerAssistantListBeans.get(position).getQuestions());
            // The lambda captures this row's position, so each click acts on its own question.
            tv.setOnClickListener(view -> {
                // Only a non-empty answer opens the detail screen. It is passed under the
                // "answers" extra that HelpDetailActivity reads. Otherwise a toast is shown.
                if (customerAssistantListBeans.get(position).getAnswers() != null && !TextUtils.isEmpty(customerAssistantListBeans.get(position).getAnswers())) {
                    startActivity(new Intent(HelpActivity.this, HelpDetailActivity.class).putExtra("answers", customerAssistantListBeans.get(position).getAnswers()));
                } else {
                    ToastUtil.show("暂无内容");
                }
            });

            return inflate;
        }
    }
}
