/*
 * Lists large devices of the "sell" mode page by page in a RecyclerView with swipe-to-refresh and
 * load-more, as a RenewalOfWMContract view. refresh requests page 1, onLoadMoreRequested requests
 * the next page 500 ms later, and getDeviceManageLargeListSuccess or onError handles the answer.
 * isLoadmore chooses between replacing and appending rows, and load-more is also capped by the
 * page count each response stores in pages. initData must run before refresh, initListener or the
 * callbacks, because they use mAdapter.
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
 * @Description 大机器出售
 */

public class DeviceLargeSellFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    private DevicesManagerLargeAdapter mAdapter;
    private List<DevicesManageLargeBean.ResultBean> list;
    private List<CompleteStatusOfOrderIncomeListBean> selectList;

    private int totle;
    /**
     * Static and shared by all instances of this class. refresh sets it to PAGE_SIZE, and each
     * successful response sets it to the adapter's row count.
     */
    private static int mCurrentCounter = 0;
    private boolean isLoadmore;
    private String strAccount;

    private static final String TAG = "NewRenewalFragment";
    /**
     * Expected page length; the load-more checks treat an adapter holding fewer rows as a single
     * short page with nothing more to fetch.
     */
    private static final int PAGE_SIZE = 10;
    private int pageNum = 1;
    /**
     * Static total from the latest successful response; onLoadMoreRequested stops once
     * mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER = 0;
    private String id = null;
    private Context mContext;

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {


    }

    public static DeviceLargeSellFragment newInstance() {
        return new DeviceLargeSellFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_devices_manage_large;
    }

    /**
     * Incremented per successful response and zeroed by loadFragment; onResume refreshes only when
     * it is positive.
     */
    private int count = 0;
    private String mode = "sell";//区分不同类型的大机器

    @Override
    public void loadFragment() {
        count = 0;
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads page 1, but only after the first load has answered.
        if (count > 0) refresh();
    }

    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        // The page is reset before the request, so this request and later load-more steps count
        // from page 1.
        pageNum = 1;
        if (mPresenter != null) {
            try {
                mPresenter.getDeviceManageLargeList(pageNum, mode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // With isLoadmore false, the next successful response replaces the rows instead of
        // appending.
        isLoadmore = false;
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

    @Override
    public void initData() {
        LogUtil.w("水机续费", LoginUtils.getUserInfo(getActivity()).getId() + "");

        // The adapter wraps the list made in initView, so initView must come before initData; it
        // also receives mode.
        mAdapter = new DevicesManagerLargeAdapter(R.layout.item_device_manage_large, list, getActivity(), mode);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    private void showAnimation(View viewBg, View llWindow) {
        viewBg.setVisibility(View.VISIBLE);
        llWindow.setVisibility(View.VISIBLE);
        llWindow.postDelayed(() -> {
            ObjectAnimator.ofFloat(llWindow, "translationY", -2000f, 0).setDuration(200).start();
            ObjectAnimator.ofFloat(viewBg, "alpha", 0, 1f).setDuration(200).start();
        }, 100);
    }

    private void closeAnimation(View viewBg, View llWindow) {
        ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f).setDuration(200).start();
        ObjectAnimator.ofFloat(llWindow, "translationY", 0, -2000f).setDuration(300).start();
        // Hides both views once the 300 ms slide out has ended.
        llWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
        }, 300);
    }

    /**
     * Swiping the refresh layout reloads from page 1; this method uses mAdapter, so initData must
     * already have run.
     */
    public void initListener() {
        super.initListener();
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
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean bean) {
        count++;
        mSwipeRefreshLayout.setRefreshing(false);
        // Ends the load-more row's loading state whatever the response holds.
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // Only this page's rows go to the adapter: appended on load-more, replacing all
                // rows on refresh.
                list = new ArrayList<>();
                list.addAll(bean.getResult());
                totle = bean.getTotal();
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                pages = bean.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // Tests the adapter's full size. A refresh bringing 7 rows turns load-more off,
                // while 20 rows turn it on even if the last page was short.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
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
        // A failed page-1 request is not counted back, so pageNum never drops below 1.
        if (isLoadmore && pageNum > 1) {
            // The failed page is asked for again when the user taps the load-more row.
            pageNum = pageNum - 1;
            mAdapter.loadMoreFail();
        }
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
    }

    /**
     * Page count from the latest successful response, 0 before any arrives.
     */
    private int pages;

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Three checks can stop a request. Fewer than PAGE_SIZE rows ends loading with the end row
        // hidden; mCurrentCounter at TOTAL_COUNTER ends it with the row shown; a page number
        // beyond pages also shows it.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum = pageNum + 1;
                    // With pages 3 and pageNum raised from 3 to 4, loading ends and nothing is
                    // sent; pageNum stays 4 until refresh sets it back to 1.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        // The early return skips the re-enable at the method's end, so the refresh
                        // gesture is turned back on here.
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted 500 ms later and reads pageNum when it runs.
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
                    //加载更多失败
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the default EventBus as the view is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void rushContractSuccess(Void data) {

    }
}
