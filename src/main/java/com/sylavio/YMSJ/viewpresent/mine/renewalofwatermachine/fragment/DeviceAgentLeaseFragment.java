/*
 * Shows a paged, pull-to-refresh list of agent devices in lease mode and lets the agent open a
 * service-renewal page for one device. Each list request goes through the presenter's
 * getWorkOrderList. Its answer returns to getWorkOrderListSuccess or onError. Those two methods
 * share pageNum, isLoadmore and the counters with refresh and onLoadMoreRequested, which decide
 * the next page to ask for. A device's renew action first shows a bottom sheet notice whose
 * confirm button starts the renewal activity, and checkContractSignCondition routes to different
 * screens by the contract-sign result.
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
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.AfterSaleRenewConfirmCustomerActivity2;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.PublicDeviceAfterSaleRenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.DevicesAgentSellAdapter;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class DeviceAgentLeaseFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NewRenewalFragment";
    //分页加载
    private static final int PAGE_SIZE = 10;
    /**
     * Rows now held by the adapter, compared with TOTAL_COUNTER to decide whether more pages
     * exist; being static, it is shared by every instance of this fragment.
     */
    private static int mCurrentCounter = 0;
    //分页加载
    private static int TOTAL_COUNTER = 0;
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private DevicesAgentSellAdapter mAdapter;
    private Context mContext;
    private String strAccount;
    /**
     * One-based page index sent with each list request; refresh resets it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int totle;
    private int pages;
    private String id = null;
    /**
     * Number of successful list loads since loadFragment; onResume reloads only once this is above
     * zero, so a resume before the first load finishes sends no second request.
     */
    private int count = 0;
    /**
     * Sent both to the adapter and with every list request, so the rows and the query use the same
     * mode.
     */
    private String mode = "lease";
    View view = null;
    /**
     * Tells getWorkOrderListSuccess whether to append the page (true) or replace the list (false),
     * and tells onError whether to roll pageNum back.
     */
    private boolean isLoadmore;
    /**
     * Status filter passed unchanged with every list request.
     */
    private int status = 4;
    BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    //底部弹出，任何状态都保持展开
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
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
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    public static DeviceAgentLeaseFragment newInstance() {
        return new DeviceAgentLeaseFragment();
    }

    @Override
    public void loadFragment() {
        // Clearing count makes the next onResume skip its reload until this load succeeds.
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
     * Restarts the list from page one. Load-more is turned off first so a scroll to the end can't
     * fire a second request while this one runs. Clearing isLoadmore makes the answer replace the
     * rows instead of appending to them.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            try {
                mPresenter.getWorkOrderList(pageNum, PAGE_SIZE, status, mode, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isLoadmore = false;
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
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public void initData() {
        // Inflated once and reused as the content of the single bottom sheet dialog made on the
        // first renew tap.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newhome_renew_tips, null);
        LogUtil.w("水机续费", "" + LoginUtils.getUserInfo(getActivity()).getId());
        mAdapter = new DevicesAgentSellAdapter(R.layout.item_agent_devices, null, getActivity(), mode);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setDevicesListener(new DevicesAgentSellAdapter.DevicesListener() {
            @Override
            public void onRenewCheck(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {//续费查询
                // A device without an id is not activated yet, so no sheet is shown.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("请在设备激活后再使用此功能！");
                    return;
                }
                // The dialog and its behavior are built only once; later taps reuse them.
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheet_StyleDialog);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((TextView) view.findViewById(R.id.tvTitle)).setText("系统服务续费须知");
                    ((TextView) view.findViewById(R.id.tv_desc1)).setText("我和终端用户已知晓并完全理解本须知的全部内容");
                }
                // Click listeners are set again on every tap even when the dialog already exists,
                // so the confirm button always uses the values of the device tapped last and not
                // those of the first one.
                view.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
                view.findViewById(R.id.btnSure).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();//跳转到设备续费界面
                    Intent intent = new Intent(getActivity(), PublicDeviceAfterSaleRenewActivity.class);
                    intent.putExtra("saleType", saleType);
                    intent.putExtra("deviceId", id);
                    intent.putExtra("snCode", snCode);
                    intent.putExtra("deviceModel", deviceModel);
                    intent.putExtra("waterUserName", deviceUserName);
                    intent.putExtra("waterUserPhone", deviceUserPhone);
                    // Tells the renewal screen that an agent, not the end user, started the
                    // renewal.
                    intent.putExtra("isagent", true);
                    getActivity().startActivity(intent);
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
    public RenewalOfWMContract.Presenter initPresenter() {
        return new RenewalOfWMPresenter(this);
    }

    @Override
    public void onError() {
        // Stops the spinner and the load-more footer so neither keeps spinning after the failure.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadmore && pageNum > 1) {
            // The failed page is asked for again when the user taps the load-more row.
            pageNum--;
            mAdapter.loadMoreFail();
        }
        //加载错误页
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {
        if (bean == null) {
            Intent intent = new Intent(getActivity(), PublicDeviceAfterSaleRenewActivity.class);
            intent.putExtra("saleType", saleType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceModel", deviceModel);
            intent.putExtra("waterUserName", deviceUserName);
            intent.putExtra("waterUserPhone", deviceUserPhone);
            intent.putExtra("isagent", true);
            getActivity().startActivity(intent);
        } else {
            if (bean.getType() == 1) {
                startActivity(new Intent(getActivity(), AfterSaleRenewConfirmCustomerActivity2.class).putExtra("id", bean.getOrderId()).putExtra("waterUserName", deviceUserName).putExtra("waterUserPhone", deviceUserPhone).putExtra("deviceId", deviceId).putExtra("isAgent", true));
            } else if (bean.getType() == 2) {
                WebViewActivity.loadUrl(getActivity(), bean.getUrl(), null, false, bean.getType(), deviceId);
            } else if (bean.getType() == 3) {
                mPresenter.rushContract(bean.getOrderId());
            }
        }
    }

    @Override
    public void rushContractSuccess(Void data) {
        // Shown after rushContract succeeds: the user still has an unsigned contract, so renewal
        // has to wait until it is signed.
        DialogBuild.showCommon2Dialog(getActivity(), "温馨提示", "用户存在未签署完成的合同，已发送签约短信至用户手机。" +
                "请在签署完成后，再进行售后服务续费。", "知道了");

    }

    @Override
    public void getWorkOrderListSuccess(WorkOrderListBean2 bean) {
        // Counted before the result is checked, so even an empty answer lets later onResume calls
        // reload.
        count++;
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // An empty or null result shows the empty panel but leaves any earlier rows in the
            // adapter.
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                totle = bean.getTotal();
                pages = bean.getPages();
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                //分页加载代码
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // Fewer rows than one page means everything fits on the first page. For example, 7
                // rows turns load-more off; 10 or more keeps it on.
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
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is blocked while the footer logic runs, so a refresh can't reset pageNum
        // midway.
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // Past the last page there is nothing to fetch, so the footer ends and refresh
                    // is allowed again.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    //延迟0.5秒载入下一页
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.getWorkOrderList(pageNum, PAGE_SIZE, status, mode, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    //失败加载更多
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
