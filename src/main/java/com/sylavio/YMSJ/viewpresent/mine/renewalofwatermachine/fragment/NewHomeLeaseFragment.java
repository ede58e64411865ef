/*
 * Shows an agent's lease-mode devices in a paged list, with pull-to-refresh, load-more and a
 * renewal entry on each row. refresh() and onLoadMoreRequested() ask the presenter for a page, and
 * the presenter answers through getNewHomeAgentListSuccess() or onError(). The shared isLoadmore
 * flag decides whether a returned page replaces the list or is appended to it. Tapping renew on a
 * row opens a bottom-sheet notice, and confirming it starts the filter-renewal screen with that
 * row's device data. refresh() uses mAdapter, so initData() must run before the first load.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.invoice.NewHomeAgentAdapter;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.AfterSaleRenewConfirmCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.HomeFiltersRenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineDetailContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineDetailPresenter;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with the adapter in initData() as the load-more listener, so the adapter calls
 * onLoadMoreRequested() when the list is scrolled to its end.
 */
public class NewHomeLeaseFragment extends BaseFragment<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NewHomeSellFragment";
    private static final int PAGE_SIZE = 10;
    /**
     * Both counters are static, so every instance of this fragment reads and writes the same two
     * values.
     */
    private static int mCurrentCounter = 0;//当前加载了多少条数据
    private static int TOTAL_COUNTER = 0;//服务器端一共多少条数据
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    private Context mContext;
    private NewHomeAgentAdapter mAdapter;

    public static NewHomeLeaseFragment newInstance() {
        return new NewHomeLeaseFragment();
    }

    /**
     * pageNum is the page last requested, starting at 1; pages is the server's page count and caps
     * how far load-more may go.
     */
    private int pageNum = 1;
    private int pages;
    private boolean isLoadmore;
    private String id = null;
    private String mode = "lease";
    private String strAccount;
    private int totle;
    /**
     * loadFragment() resets this to 0 and each successful list response adds 1, so onResume()
     * reloads only after at least one load has succeeded.
     */
    private int count = 0;//加载次数

    @Override
    public void loadFragment() {
        count=0;
        refresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (count > 0) {
            refresh();
        }
    }

    /**
     * Reloads from page 1 and then replaces the whole list, because isLoadmore is cleared before
     * any response can arrive.
     */
    private void refresh() {
        // Load-more stays off while page 1 is pending, so a scroll cannot start a second request
        // at the same time; the success handler turns it back on when the list holds a full page.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            // Uses the same arguments as the load-more request, except that the page is always 1.
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode, 4, null);
        }

        isLoadmore = false;
        // Placeholder until the response arrives, when the success handler sets it to the
        // adapter's real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_devices_manage_large;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void initData() {
        LogUtil.w("水机续费", LoginUtils.getUserInfo(getActivity()).getId() + "");
        // The sheet content is inflated with each view, and onRenewCheck builds a dialog around
        // it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newhome_renew_tips, null);
        // Cleared so that the next onRenewCheck builds a new dialog around the freshly inflated
        // view instead of reusing one that holds the old view.
        bottomSheetDialog = null;
        mAdapter = new NewHomeAgentAdapter(R.layout.item_agent_devices, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Runs when a row's renewal action is tapped, and receives that row's device and contact
        // fields.
        mAdapter.setDevicesListener(new NewHomeAgentAdapter.DevicesListener() {
            @Override
            public void onRenewCheck(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("请在设备激活后再使用此功能！");
                    return;
                }
                // The dialog and its behaviour are built only once and then reused for every row.
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheet_StyleDialog);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    // The behaviour is read from the sheet's parent, which exists only after
                    // setContentView, so these steps must stay in this order.
                    bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((TextView) view.findViewById(R.id.tvTitle)).setText("系统服务代付须知");
                    ((TextView) view.findViewById(R.id.tv_desc1)).setText("我和终端用户已知悉并完全理解本须知的全部内容");
                }
                // The buttons are given new listeners on each call, so the lambdas capture this
                // row's values; the shared dialog would otherwise open the renewal screen for the
                // first row tapped.
                view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });
                view.findViewById(R.id.btnSure).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                    startActivity(new Intent(getActivity(), HomeFiltersRenewActivity.class)
                            .putExtra("deviceId", id)
                            .putExtra("saleType", saleType)
                            .putExtra("deviceModel", deviceModel)
                            .putExtra("waterUserName", deviceUserName)
                            .putExtra("waterUserPhone", deviceUserPhone)
                            .putExtra("distributorName", distributorName)
                            .putExtra("distributorPhone", distributorPhone)
                            .putExtra("snCode", snCode));
                });
                bottomSheetDialog.show();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // A pull gesture starts the same page-1 reload as onResume.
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
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean result) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean result) {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> result) {

    }

    @Override
    public void getNewHomeAgentListSuccess(NewHomeAgentBean result) {
        // Counts successful responses, including empty ones, so onResume knows a load has already
        // happened.
        ++count;
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty later page keeps the current list. An empty first page clears it and
        // shows the empty layout.
        if (result != null && result.getResult() != null && result.getResult().size() > 0) {
            lin_qs.setVisibility(View.GONE);
            totle = result.getTotal();
            if (isLoadmore) {
                mAdapter.addData(result.getResult());
            } else {
                mAdapter.setNewData(result.getResult());
            }
            pages = result.getPages();
            mCurrentCounter = mAdapter.getData().size();
            TOTAL_COUNTER = result.getTotal();
            // Turns load-more on only when the list holds at least one full page. For example, 7
            // rows on page 1 leave it off, while 10 rows turn it on. Appending only adds rows, so
            // it stays on after later pages.
            if (mAdapter.getData().size() < PAGE_SIZE) {
                //第一页如果不够一页就不显示没有更多数据布局
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            // pageNum is 1 only on a reload, because load-more raises it before each later
            // request.
            if (pageNum == 1) {
                mAdapter.setNewData(null);
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
        // Cleared after every response, so the next result replaces the list unless
        // onLoadMoreRequested sets the flag again.
        isLoadmore = false;
    }

    @Override
    public void getChangeDevideModeSuccess(Void data) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean result) {

    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // pageNum-- undoes the increment made in onLoadMoreRequested, and loadMoreFail shows the
        // adapter's retry row.
        if (isLoadmore) {
            // The failed page is asked for again when the user taps the load-more row.
            pageNum--;
            isLoadmore = false;
            mAdapter.loadMoreFail();
        }
        // A failed request shows the empty layout only when the list has no rows.
        if (mAdapter.getData().isEmpty()) {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks this as an append request and blocks pull-to-refresh while the next page is
        // chosen.
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer rows than one page means the first page was already the whole list, so the end row
        // is hidden (loadMoreEnd(true)).
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // Example with a total of 23 and 3 pages: after page 1, 10 < 23, so page 2 is
            // requested; after page 3, 23 >= 23, so loading ends here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum is raised before the request is posted, and onError lowers it again
                    // if the request fails.
                    if (++pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is sent 500 ms later, and the posted runnable reads pageNum at
                    // the moment it runs.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode, 4, null);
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
        // Pull-to-refresh is turned back on as soon as the decision is made, which is before any
        // posted request has run.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检查合同签署情况
     */
    @Override
    public void checkContractSignCondition(CheckContractSignBean result, String deviceId, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
        // Type 1 opens the customer-confirmation screen with the order id, type 2 opens the
        // returned URL in a web view, and type 3 asks the presenter to rush the contract. Any
        // other type does nothing.
        if (result != null) {
            if (result.getType() == 1) {
                startActivity(new Intent(getActivity(), AfterSaleRenewConfirmCustomerActivity.class)
                        .putExtra("id", result.getOrderId())
                        .putExtra("isHomeSell", true)
                        .putExtra("saleType", saleType)
                        .putExtra("waterUserName", deviceUserName)
                        .putExtra("waterUserPhone", deviceUserPhone)
                        .putExtra("distributorName", distributorName)
                        .putExtra("distributorPhone", distributorPhone)
                        .putExtra("deviceId", deviceId));
            } else if (result.getType() == 2) {
                WebViewActivity.loadUrl(getActivity(), result.getUrl(), null, false, result.getType(), deviceId);
            } else if (result.getType() == 3) {
                mPresenter.rushContract(result.getOrderId());
            }
        } else {
            // With no contract result, the renewal screen opens directly, with the same extras the
            // bottom sheet's confirm button sends.
            startActivity(new Intent(getActivity(), HomeFiltersRenewActivity.class)
                    .putExtra("deviceId", deviceId)
                    .putExtra("saleType", saleType)
                    .putExtra("deviceModel", deviceModel)
                    .putExtra("waterUserName", deviceUserName)
                    .putExtra("waterUserPhone", deviceUserPhone)
                    .putExtra("distributorName", distributorName)
                    .putExtra("distributorPhone", distributorPhone)
                    .putExtra("snCode", snCode));
        }
    }

    /**
     * 催审成功
     */
    @Override
    public void rushContractSuccess(Void data) {

    }

//////////////////////////////////////////系统服务须知//////////////////////////////////////////

    BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    View view = null;
    /**
     * Every state change is pushed back to expanded, so together with setHideable(false) the
     * notice cannot be dragged down or collapsed and closes only through its buttons.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View view, float v) {

        }
    };

}
