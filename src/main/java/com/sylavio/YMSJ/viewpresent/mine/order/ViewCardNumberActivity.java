/*
 * Shows the card numbers of one order in a vertical list. The order id arrives as the "orderId"
 * intent extra, initData builds the list and adapter and asks the shared order presenter for the
 * numbers, and getViewCardNumberOnSuccess copies the reply into the list; the other callbacks of
 * the order contract are left empty here.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.viewpresent.mine.order.adapter.ViewCardNumberAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class ViewCardNumberActivity extends BaseActivity<MyOrderContract.Presenter> implements MyOrderContract.View {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    private ViewCardNumberAdapter adapter;
    private List<TestBean> listBeans;

    private String orderId;

    @Override
    public MyOrderContract.Presenter initPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void getMyOrderMessageSuccess(List<MineBean> bean) {

    }

    @Override
    public void LogisticsInfoSuccess(TestBean bean) {

    }

    @Override
    public void LogisticsDaysSuccess(TestBean bean) {

    }

    @Override
    public void getViewCardNumberOnSuccess(List<TestBean> bean) {
        // A null or empty reply keeps whatever the list already shows; otherwise the same list
        // instance handed to the adapter in initData is cleared and refilled, so the adapter is
        // notified afterwards.
        if (bean != null && bean.size() > 0) {
            listBeans.clear();
            listBeans.addAll(bean);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_view_card_number);
    }
    @Override
    public void initView() {
        super.initView();
        // orderId is null when the caller passed no extra, and it is forwarded to the presenter as
        // is.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        listBeans=new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLinearLayoutManager);
        adapter=new ViewCardNumberAdapter(R.layout.item_view_card_number,listBeans,this);
        recycleView.setAdapter(adapter);
        // The request goes out last, after listBeans and adapter exist, because the success
        // callback writes into both.
        mPresenter.getViewCardNumber(orderId);
    }
    @Override
    public void initListener() {
        super.initListener();
    }

}
