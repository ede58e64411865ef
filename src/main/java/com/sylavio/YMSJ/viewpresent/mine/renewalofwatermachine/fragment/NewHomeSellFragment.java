/*
 * Shows a paged list of agent devices in "sell" mode, fetched through the presenter, and starts
 * the renewal flows for a chosen device. refresh() resets to page 1 and asks the presenter for the
 * list. getNewHomeAgentListSuccess replaces or appends rows depending on isLoadmore, and
 * onLoadMoreRequested advances pageNum and asks for the next page after a delay. A renew tap on a
 * row opens a bottom sheet of terms whose agree button launches HomeFiltersRenewActivity with that
 * device's details, while checkContractSignCondition picks the next screen from a contract check
 * result.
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

public class NewHomeSellFragment extends BaseFragment<RenewalOfWaterMachineDetailContract.Presenter>
        implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NewHomeSellFragment";
    private Context mContext;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private NewHomeAgentAdapter mAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so the value is shared by every instance of this fragment; refresh() presets it to
     * PAGE_SIZE and each non-empty list load sets it to the number of rows held by the adapter.
     */
    private static int mCurrentCounter = 0;//当前条目数
    /**
     * Total row count reported by the last non-empty load; onLoadMoreRequested stops paging once
     * mCurrentCounter reaches it. Also static and shared.
     */
    private static int TOTAL_COUNTER;//数据总条目数
    private int pageNum = 1;//当前页
    /**
     * Page count from the last non-empty response; advancing pageNum past it ends load-more.
     */
    private int pages;//总页数
    /**
     * Number of successful list responses since loadFragment reset it; onResume reloads only when
     * it is above zero, so no second request is sent before a first list has arrived.
     */
    private int count = 0;
    private String mode = "sell";
    /**
     * True while the pending request is for a further page, so the success callback appends
     * instead of replacing and onError can step pageNum back.
     */
    private boolean isLoadmore;


    public static NewHomeSellFragment newInstance() {
        return new NewHomeSellFragment();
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

    /**
     * Always restarts from page 1 so the response replaces the rows; mode "sell", 4 and null go to
     * the presenter unchanged. mAdapter must already exist, so this relies on initData having run.
     * With a null mPresenter no request is sent, but pageNum and the flags are still reset.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pageNum = 1;
        if (mPresenter != null)
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode,4,null);
        isLoadmore = false;
        // Preset to one full page until the response replaces it with the real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_devices_manage_large;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

    }

    @Override
    public void initData() {
        LogUtil.w("水机续费", LoginUtils.getUserInfo(getActivity()).getId() + "");
        // Inflated once and later reused as the content of the lazily built bottom sheet.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newhome_renew_tips,
                null, false);
        // Starts empty; rows arrive through getNewHomeAgentListSuccess.
        mAdapter = new NewHomeAgentAdapter(R.layout.item_agent_devices, null, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // Ties scrolling past the last row of rcvOrder to this fragment's onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setDevicesListener(new NewHomeAgentAdapter.DevicesListener() {
            @Override
            public void onRenewCheck(String id, String snCode, String deviceModel,
                                     String saleType, String deviceUserName,
                                     String deviceUserPhone, String distributorName,
                                     String distributorPhone) {
                // A row without an id is treated as a device not yet activated, so the renewal
                // terms are not shown.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("请在设备激活后再使用此功能！");
                    return;
                }
                // The dialog and its behavior are built on the first tap and reused on later taps;
                // the title and declaration texts are set only then.
                if (bottomSheetDialog == null) {
                    //初始化底部弹出dialog
                    bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheet_StyleDialog);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    // The behavior is taken from the sheet's container, which exists only after
                    // setContentView has attached view to the dialog.
                    bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                    //初始化折叠状态
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    tvTitle.setText("系统服务续费须知");
                    TextView tv_desc1 = view.findViewById(R.id.tv_desc1);
                    tv_desc1.setText("我和终端用户已知悉并完全理解本须知的全部内容");
                }

                //底部弹出dialog按钮的监听
                //不同意
                view.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                    bottomSheetDialog.dismiss();
                });
                //同意
                view.findViewById(R.id.btnSure).setOnClickListener(view -> {
                    bottomSheetDialog.dismiss();
                    // Sends the same extras as the null-bean branch of checkContractSignCondition.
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
    public void getNewHomeAgentListSuccess(NewHomeAgentBean bean) {
        // Counting successes lets onResume reload once a first list has arrived.
        count++;
        mSwipeRefreshLayout.setRefreshing(false);

        // Ends whichever spinner started this request, the load-more footer or pull-to-refresh.
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // A non-empty result hides the empty-state view lin_qs, then appends on a load-more or
            // replaces on a refresh.
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                mCurrentCounter = mAdapter.getData().size();
                pages = bean.getPages();
                TOTAL_COUNTER = bean.getTotal();
                // Compares the total rows held, not this page's size: e.g. 7 rows with PAGE_SIZE
                // 10 turns load-more off, while at 10 or more it stays on and onLoadMoreRequested
                // decides whether another page exists.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);//显示没有更多数据了
                } else {
                    mAdapter.setEnableLoadMore(true);//显示数据加载中的动画
                }
            } else {
                // An empty result on page 1 clears the list and shows lin_qs; an empty later page
                // leaves the rows already shown.
                if (pageNum == 1) {
                    mAdapter.setNewData(null);
                    lin_qs.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null response on page 1 shows lin_qs without clearing the adapter.
            if (pageNum == 1) {
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

    }


    @Override
    public void onError() {
        // Stops both spinners and shows lin_qs on any failure, including a failed later page.
        mSwipeRefreshLayout.setRefreshing(false);

        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        lin_qs.setVisibility(View.VISIBLE);
        if (isLoadmore && pageNum > 1) {
            // The failed page is asked for again when the user taps the load-more row.
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beanList) {

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean changeRecordsBean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void aVoid) {

    }

    private BottomSheetDialog bottomSheetDialog;
    BottomSheetBehavior bottomSheetBehavior;
    View view = null;
    /**
     * behavior回调
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                case BottomSheetBehavior.STATE_SETTLING:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Type 1 opens the customer confirmation for bean's order, type 2 loads bean's URL in
     * WebViewActivity, type 3 asks the presenter to rushContract for the order, and any other type
     * does nothing. A null bean goes straight to HomeFiltersRenewActivity with the device details.
     */
    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String snCode,
                                           String deviceModel, String saleType, String deviceUserName,
                                           String deviceUserPhone, String distributorName, String distributorPhone) {
        if (bean != null) {
            if (bean.getType() == 1) {
                startActivity(new Intent(getActivity(), AfterSaleRenewConfirmCustomerActivity.class)
                        .putExtra("id", bean.getOrderId())
                        .putExtra("isHomeSell", true)
                        .putExtra("saleType", saleType)
                        .putExtra("waterUserName", deviceUserName)
                        .putExtra("waterUserPhone", deviceUserPhone)
                        .putExtra("distributorName", distributorName)
                        .putExtra("distributorPhone", distributorPhone)
                        .putExtra("deviceId", deviceId));
            } else if (bean.getType() == 2) {
                WebViewActivity.loadUrl(getActivity(), bean.getUrl(), null, false, bean.getType(), deviceId);
            } else if (bean.getType() == 3) {
                mPresenter.rushContract(bean.getOrderId());
            }
        } else {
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
     * Pull-to-refresh is disabled while the page decision is made and re-enabled on each path
     * before returning. Paging ends when the list holds under one page, when mCurrentCounter has
     * reached TOTAL_COUNTER, or when the next pageNum exceeds pages. Example: 20 of 25 rows loaded
     * with pages 3 moves pageNum from 2 to 3, and page 3 is requested.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   " + "PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //初始化数据小于一页
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();//数据全部加载完毕
            } else {
                if (isLoadmore) {
                    // The increment selects the next page; if that request fails, onError undoes
                    // it.
                    if ((++pageNum) > pages) {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request runs 500 ms later on the main thread through the refresh
                    // layout's handler, reading pageNum when it runs.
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
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
