/*
 * Shows the signed-in user's small water devices as a paged pull-to-refresh list and starts
 * renewal or repair for a tapped item. initData wires the adapter and calls refresh(), which
 * requests page 1 for the user id from LoginUtils; getMyDevicesListSuccess replaces or appends
 * data, and onLoadMoreRequested asks for later pages after a 500 ms delay. A tap stores the row in
 * position and starts a presenter check whose success callback takes the next step. Renew runs
 * installCheck, then opens DeviceRenewActivity. Repair runs checkTodaySubmitCount, then
 * renewCheck, then either toasts an open order type or opens ReportforRepairActivity. listLoading
 * marks a list request in flight, so onFailed rolls paging back only when a list request fails.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

/**
 * 我的水机
 */
public class MyDevicesMiniFragment extends BaseFragment<MyDevicesContract.Presenter> implements MyDevicesContract.View,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the loaded devices; the success callbacks read the tapped device from its data at
     * position.
     */
    private MyDevicesAdapter adapter;
    private List<MyDevicesListBean.ResultBean> list;
    /**
     * Items per page, and the size below which the whole list counts as one short page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page last requested; incremented before a load-more and decremented if it fails.
     */
    private int pageNum = 1;
    private int pages;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private boolean isLoadmore;
    /**
     * Failures that arrive while this is false leave the page number and the load-more footer
     * untouched.
     */
    private boolean listLoading;//设备列表请求中
    private static int TOTAL_COUNTER = 0;
    // 每次下拉刷新 数据重置
    private static int mCurrentCounter = 0;
    /**
     * The callbacks index adapter.getData() with this, so it refers to the row as the list stands
     * when each callback runs.
     */
    private int position;//记录当前的item
    private boolean isRenew=true;//续保类型

    public static Fragment newInstance() {
        MyDevicesMiniFragment fragment = new MyDevicesMiniFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing; the first load starts from initData instead.
     */
    @Override
    public void loadFragment() {
    }

    @Override
    public void initData() {
        adapter = new MyDevicesAdapter(R.layout.item_my_devices, null,getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,recycleView);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            //默认设置不能加载，防止下拉的时候上拉加载
            refresh();
        });

        adapter.setDevicesListener(new MyDevicesAdapter.DevicesListener() {
            @Override
            public void onRenew(String snCode,int position) {
                isRenew=true;
                MyDevicesMiniFragment.this.position=position;
                mPresenter.installCheck(snCode);

            }

            @Override
            public void onRepair(String snCode,int position) {
                isRenew=false;
                MyDevicesMiniFragment.this.position=position;
                mPresenter.checkTodaySubmitCount(adapter.getData().get(MyDevicesMiniFragment.this.position).getId(),1);
            }
        });
        refresh();
    }

    /**
     * listLoading is set only when a request is actually sent. isLoadmore false makes the response
     * replace the list.
     */
    private void refresh() {
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            listLoading = true;
            mPresenter.getMyDevicesList(pageNum, PAGE_SIZE, LoginUtils.getUserInfo(getActivity()).getId());
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public MyDevicesContract.Presenter initPresenter() {
        return new MyDevicesPresenter(this);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_my_devices;
    }

    /**
     * Clears the in-flight flag. Only a failed load-more rolls back, e.g. pageNum 2 returns to 1,
     * so the next scroll asks for page 2 again.
     */
    @Override
    public void onFailed(String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (listLoading) {
            listLoading = false;
            if (isLoadmore) {
                pageNum--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean baseBean) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {

    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean baseBean) {
        // Spinner and footer are reset before the null check. Items are appended while loading
        // more and replace the list otherwise; an empty page ends load-more, or clears the list and
        // shows the empty-state view.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        listLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (baseBean != null) {
            pages = baseBean.getPages();
            if (baseBean.getResult() != null && baseBean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    adapter.addData(baseBean.getResult());
                } else {
                    adapter.setNewData(baseBean.getResult());
                }
                mCurrentCounter = adapter.getData().size();
                TOTAL_COUNTER = baseBean.getTotal();
                // E.g. a first page of 6 items turns load-more off; 10 items leaves it on.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else if (isLoadmore) {
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(null);
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMyDevicesDetailSuccess(MyDevicesDetailBean data) {

    }

    @Override
    public void getRenewPackageSuccess(List<RenewPackageBean> data) {

    }

    @Override
    public void getRenewRecordListSuccess(RenewRecordListBean data) {

    }

    @Override
    public void getAfterSalePackageSuccess(AfterServiceRenewBean data) {

    }

    @Override
    public void updown(Void mVoid) {

    }

    /**
     * Scans for the first order of type 1, 5 or 4 and toasts its name from DateUtils, then stops.
     * If no entry matches, orderName keeps its initial value and is still shown. A null or empty
     * list opens the repair report with the row's device id and deviceType 1.
     */
    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {
        if (data != null&&data.size()>=1) {
            String orderName="";
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getWorkOrderType()==1){
                    orderName= DateUtils.getOrderType(1);
                    break;
                }else if (data.get(i).getWorkOrderType()==5){
                    orderName= DateUtils.getOrderType(5);
                    break;
                }else if (data.get(i).getWorkOrderType()==4){
                    orderName= DateUtils.getOrderType(4);
                    break;
                }
            }
            ToastUtil.show(orderName);
            return;
        } else {//当前设备没有创建过售后单，则走报修流程
            startActivity(new Intent(getActivity(), ReportforRepairActivity.class).putExtra("deviceId", adapter.getData().get(position).getId()).putExtra("deviceType",1));
        }
    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void editNameSuccess(Void mVoid) {

    }

    /**
     * Last step of the renew chain: opens renewal with the stored row's serial and current cost
     * name.
     */
    @Override
    public void installCheckSuccess(Void mVoid) {
        Intent intent = new Intent(getActivity(), DeviceRenewActivity.class);
        intent.putExtra("snCode", adapter.getData().get(position).getSn());
        intent.putExtra("currentCostName",adapter.getData().get(position).getCostName());
        startActivity(intent);
    }

    @Override
    public void getRechargePackageSuccess(List<LeaseRechargePackageBean> data) {

    }

    @Override
    public void getRechargeInfoSuccess(CreateBean data) {
        
    }

    @Override
    public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean data) {

    }

    /**
     * Second step of the repair chain: checks the stored row's serial for open orders, answered in
     * renewCheckSuccess.
     */
    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {
        mPresenter.renewCheck(adapter.getData().get(position).getSn());
    }

    @Override
    public void rushContractSuccess(Void mVoid) {
        
    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    /**
     * Same paging checks as a refresh-driven list: end if the list is one short page or every item
     * is loaded, stop past the last page, otherwise request the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的水机", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Passes true, unlike the other end calls.
        if (adapter.getData().size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            adapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                // E.g. with pages 2, moving pageNum from 2 to 3 ends paging without a request.
                pageNum++;
                //防止分页越界
                if (pageNum > pages) {
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // The request and its listLoading flag are set 500 ms later. Pull is re-enabled at
                // the end of this method even when a request is queued.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            listLoading = true;
                            mPresenter.getMyDevicesList(pageNum, PAGE_SIZE, LoginUtils.getUserInfo(getActivity()).getId());
                        }
                    }
                }, 500);
            } else {
                isLoadmore = true;
                adapter.loadMoreFail();
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }
}
