/*
 * Shows a paged device list for the fixed mode "lease", loaded through the presenter one page at a
 * time. refresh() starts again at page 1 and marks the next response as a replacement.
 * onLoadMoreRequested() advances pageNum and requests the next page after 500 ms.
 * getDeviceManageLargeListSuccess() replaces or appends rows based on isLoadmore, then decides
 * whether load-more stays on. Swipe refresh is switched off while a page is pending and switched
 * on again by the success or error callback. onError() steps a failed page back, and lin_qs
 * appears whenever no rows arrive or a request fails.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.DevicesManagerLargeAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待续费设备大额租用tab
 */
public class DeviceLargeLeaseFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_SIZE = 10;//分页加载中每页条目的数量
    private static final String TAG = "NewRenewalFragment";
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;//订单RecyclerView
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private DevicesManagerLargeAdapter mAdapter;
    private Context mContext;
    private List<DevicesManageLargeBean.ResultBean> list;
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private String strAccount;
    private int totle = 0;//数据总条数
    /**
     * Static, so every instance shares this row count; refresh() sets it to PAGE_SIZE and each
     * non-empty response sets it to the adapter's row count.
     */
    private static int mCurrentCounter = 0;
    /**
     * Static total from the last non-empty response, compared with mCurrentCounter to stop paging.
     */
    private static int TOTAL_COUNTER = 0;//页面数据总条数;
    /**
     * True while a next page is being appended and false after refresh(); it chooses addData() or
     * setNewData() and gates the pageNum rollback in onError().
     */
    private boolean isLoadmore;
    private int pageNum = 1;//当前页码（用于分页加载）
    private String id = null;
    /**
     * Counts responses that reached the success callback; onResume() refreshes only once it is
     * above 0, and loadFragment() resets it.
     */
    private int count;
    /**
     * Fixed for this fragment; it is sent with every list request and also passed to the adapter.
     */
    private String mode="lease";

    public static DeviceLargeLeaseFragment newInstance() {
        return new DeviceLargeLeaseFragment();
    }

    @Override
    public void loadFragment() {
        count = 0;
        refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (count > 0) refresh();
    }

    /**
     * Needs mAdapter, so initData() must have run first; load-more is switched off until the
     * page-1 response turns it back on.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);//刷新时禁止上拉加载
        pageNum = 1;//每次重新刷新都从第一页开始
        if (mPresenter != null) {
            try {
                mPresenter.getDeviceManageLargeList(pageNum,mode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Makes the next success replace the rows, and stops onError() from stepping pageNum back.
        isLoadmore = false;
        // Assumes one full page until the response reports the real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    @Override
    public void initData() {

        LogUtil.w("水机续费", LoginUtils.getUserInfo(getActivity()).getId() + "");
        // Starts on the empty list from initView(), so initView() must run before this.
        mAdapter = new DevicesManagerLargeAdapter(R.layout.item_device_manage_large, list, getActivity(), mode);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // Sets onLoadMoreRequested() as the callback for when the list reaches its end while
        // load-more is enabled.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * Shows both views, then 100 ms later slides llWindow down from 2000 px above and fades viewBg
     * in, each over 200 ms.
     */
    private void showAnimation(View viewBg, View llWindow) {
        viewBg.setVisibility(View.VISIBLE);
        llWindow.setVisibility(View.VISIBLE);
        llWindow.postDelayed(() -> {
            ObjectAnimator.ofFloat(llWindow, "translationY", -2000f, 0).setDuration(200).start();
            ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f).setDuration(200).start();
        }, 100);
    }
    /**
     * The views become GONE only after 300 ms, so the upward slide has finished before they
     * vanish.
     */
    private void closeAnimation(View viewBg, View llWindow) {
        ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(llWindow, "translationY", 0, -2000).setDuration(300).start();
        llWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
        },300);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A pull gesture runs the same page-1 reload as loadFragment().
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public RenewalOfWMContract.Presenter initPresenter() {
        return new RenewalOfWMPresenter(this);
    }

    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean mDevicesManageLargeBean) {
        // Counted before the checks, so a null or empty response still enables later refreshes
        // from onResume().
        count += 1;
        // Switches swipe refresh back on after onLoadMoreRequested() switched it off for a pending
        // page.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mDevicesManageLargeBean != null) {
            if (mDevicesManageLargeBean.getResult() != null&&mDevicesManageLargeBean.getResult().size()>0) {
                lin_qs.setVisibility(View.GONE);
                // A new list holds only this page, so appending adds just the new rows.
                list = new ArrayList<>();
                list.addAll(mDevicesManageLargeBean.getResult());
                totle = mDevicesManageLargeBean.getTotal();
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                // For example, after pages 1 and 2 of 10 rows each this becomes 20, which
                // onLoadMoreRequested() compares with the total.
                mCurrentCounter = mAdapter.getData().size();//动态更新当前页面数据条目（当加载更多是可以看出）
                TOTAL_COUNTER = mDevicesManageLargeBean.getTotal();
                // Based on all rows shown: a first page of 7 rows turns load-more off, while 10 or
                // more keeps it on.
                if (mAdapter.getData().size() < PAGE_SIZE) {//当请求的项目的条数小于预请求数时
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // A null or empty result shows lin_qs; outside load-more it also clears the previous rows.
                if (!isLoadmore) {
                    mAdapter.setNewData(new ArrayList<>());
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        } else {
            // A null response shows lin_qs but keeps the rows already listed.
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        // Reached for refresh and load-more failures alike, so swipe refresh is always usable
        // again after an error.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed refresh keeps pageNum at 1 and the old rows; only lin_qs is shown.
        if (isLoadmore && pageNum > 1) {
            // The failed page is asked for again when the user taps the load-more row.
            pageNum = pageNum - 1;
            mAdapter.loadMoreFail();
        }
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean mRenewalOfWaterMachineBean) {

    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean checkContractSignBean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }

    @Override
    public void rushContractSuccess(Void aVoid) {

    }


    /**
     * With 10 rows shown and a total of 25, page 2 is requested; with 25 shown, the second check
     * ends paging; a list shorter than one page ends it at once.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Passing true to loadMoreEnd() ends paging without leaving an end row.
        if (mAdapter.getData().size() < PAGE_SIZE) {  //当条目数量小于每页条数时，结束加载
            mAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {//总共的条目数
            //数据全部加载完毕
            mAdapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                pageNum = pageNum + 1;
                // The request runs 500 ms later on the swipe layout's handler with the already
                // advanced pageNum.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            try {
                                mPresenter.getDeviceManageLargeList(pageNum,mode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 500);
                // Returns so that swipe refresh stays off until the success or error callback
                // switches it back on.
                return;
            } else {
                isLoadmore = true;
                mAdapter.loadMoreFail();
            }
        }
        // Swipe refresh stays off while a load-more request is pending and is re-enabled when it returns.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> mCompleteStatusOfOrderIncomeListBean) {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_devices_manage_large;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
