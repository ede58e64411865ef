/*
 * Shows a paged, pull-to-refresh list of devices in "bot" mode. refresh asks the presenter for
 * page 1 through getDeviceManageLargeList. getDeviceManageLargeListSuccess replaces or appends
 * rows depending on isLoadmore and turns load-more on or off by the number of rows shown.
 * onLoadMoreRequested decides whether another page exists and requests the next one after 500 ms.
 * The count of successful responses decides whether onResume reloads. showAnimation and
 * closeAnimation slide a panel in from above and back out while a background view fades.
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

public class DeviceLargeBotFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NewRenewalFragment";
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    /**
     * Starts as the empty list the adapter is built with. Each non-empty response replaces it with
     * a new list holding that page's rows.
     */
    private List<DevicesManageLargeBean.ResultBean> list;
    private DevicesManagerLargeAdapter mAdapter;
    private Context mContext;
    private List<CompleteStatusOfOrderIncomeListBean> selectList;

    private String strAccount;
    /**
     * Next page to request, starting at 1. refresh sets it to 1 and onLoadMoreRequested raises it
     * before each next-page request.
     */
    private int pageNum = 1;//页码
    private String id = null;
    private int totle;
    /**
     * Number of successful list responses since loadFragment. onResume reloads only when this is
     * above 0.
     */
    private int count = 0;


    /**
     * Static, so one value is shared by every instance of this class. It holds the rows shown
     * after a response and PAGE_SIZE right after refresh.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    /**
     * True while the pending request is for a following page, so its rows are appended. refresh
     * sets it back to false.
     */
    private boolean isLoadmore;
    private static final int PAGE_SIZE = 10;
    private String mode = "bot";

    public static DeviceLargeBotFragment newInstance() {
        return new DeviceLargeBotFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_devices_manage_large;
    }

    @Override
    public void loadFragment() {
        count = 0;
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (count > 0) {
            refresh();
        }
    }

    private void refresh() {
        // Load-more is switched off during the reload so no next page is requested against rows
        // about to be replaced.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            try {
                // Only NumberFormatException is caught here; any other exception from this call
                // propagates.
                mPresenter.getDeviceManageLargeList(pageNum, mode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        isLoadmore = false;
        // A placeholder row count that stays until the response supplies the real one.
        mCurrentCounter = PAGE_SIZE;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    //初始化数据
    @Override
    public void initData() {
        LogUtil.w("水机续费", "" + LoginUtils.getUserInfo(getActivity()).getId());

        // The adapter is given list, the empty list from initView, as its starting rows.
        mAdapter = new DevicesManagerLargeAdapter(R.layout.item_device_manage_large, list, getActivity(), mode);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);

        // Tied to rcvOrder, so scrolling to the end calls onLoadMoreRequested while load-more is
        // enabled.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * Makes both views visible, then after 100 ms runs two 200 ms animations: llWindow slides from
     * translationY -2000 down to 0, and viewBg fades from 0 to 1.
     */
    private void showAnimation(View viewBg, View llWindow) {
        viewBg.setVisibility(View.VISIBLE);
        llWindow.setVisibility(View.VISIBLE);
        llWindow.postDelayed(() -> {
            ObjectAnimator.ofFloat(llWindow, "translationY", -2000, 0f).setDuration(200).start();
            ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1.0f).setDuration(200).start();
        }, 100);
    }

    /**
     * viewBg fades out over 200 ms while llWindow slides up by 2000 over 300 ms. Both views are
     * hidden after 300 ms, when the longer animation has finished.
     */
    private void closeAnimation(View viewBg, View llWindow) {
        ObjectAnimator.ofFloat(viewBg, "alpha", 1.0f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(llWindow, "translationY", 0, -2000f).setDuration(300).start();
        llWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
        }, 300);
    }


    @Override
    public void initListener() {
        super.initListener();
        // A pull reloads the list from page 1.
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
    public void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean bean) {

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {

    }

    /**
     * count++ enables the onResume refresh. A null or empty result shows the placeholder; an empty
     * result on a refresh also clears the existing rows.
     */
    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean bean) {

        count++;
        mSwipeRefreshLayout.setRefreshing(false);
        // Clears the adapter's loading footer whether or not rows came back.
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // A fresh list holding only this page's rows: addData appends it to the rows
                // shown, and setNewData replaces them.
                list = new ArrayList<>();
                list.addAll(bean.getResult());
                totle = bean.getTotal();
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);

                }
                // Counts every row shown. Example: 20 rows of a total of 25 lets load-more
                // continue, while 25 of 25 ends the list in onLoadMoreRequested.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();//总条数
                // Example: a first page with 6 rows turns load-more off, so page 2 is never
                // requested.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                if (!isLoadmore) {
                    mAdapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        } else {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // The placeholder is shown on every error, even when rows are still listed.
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Set first, so the page requested below is appended when its response arrives.
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // A list shorter than one page has no next page. loadMoreEnd(true) ends it without the
        // end-of-data footer.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // Example: 30 rows shown with a total of 30 ends the list here and shows the end
            // footer.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    //页数++
                    pageNum++;

                    // The request goes out after 500 ms with the raised pageNum. No return
                    // follows, so the method carries on and turns swipe refresh back on while the
                    // request is still pending.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.getDeviceManageLargeList(pageNum, mode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }

            }
        }
        // Runs on every path through this method.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void rushContractSuccess(Void result) {

    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType,
                                           String deviceUserName, String deviceUserPhone) {

    }

}
