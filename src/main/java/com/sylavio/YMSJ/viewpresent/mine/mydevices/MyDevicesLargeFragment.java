/*
 * Shows a paged list of large water devices in a pull-to-refresh RecyclerView and opens the
 * service-renewal flow for a chosen device. loadFragment calls refresh(), which asks the presenter
 * for page 1; getMyLargeDevicesListSuccess then replaces or appends adapter data.
 * onLoadMoreRequested asks for the next page after a 500 ms delay, and onFailed rolls the page
 * number back when that request fails. A renew tap on an activated device shows a bottom sheet of
 * renewal notes whose confirm button starts PublicDeviceAfterSaleRenewActivity.
 * checkContractSignCondition routes by contract type to a confirm screen, a web page or a
 * rush-contract request, and rushContractSuccess answers that last request with a notice dialog.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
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
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

/**
 * 我的水机
 */
public class MyDevicesLargeFragment extends BaseFragment<MyDevicesContract.Presenter> implements MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the loaded items; the size of its data list drives every paging decision below.
     */
    private MyLargeDevicesAdapter adapter;
    private List<MyDevicesListBean.ResultBean> list;
    /**
     * Items requested per page, and also the threshold below which the list counts as a single
     * short page with nothing more to load.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page last requested; load-more increments it before sending and onFailed decrements
     * it if that request fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last response; load-more stops once pageNum would pass it.
     */
    private int pages;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    /**
     * True while the pending request is a load-more, so the response is appended instead of
     * replacing the list.
     */
    private boolean isLoadmore;
    /**
     * Total item count reported by the server. Being static, it is shared by every instance of
     * this fragment class.
     */
    private static int TOTAL_COUNTER = 0;
    // 每次下拉刷新 数据重置
    private static int mCurrentCounter = 0;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static Fragment newInstance() {
        MyDevicesLargeFragment fragment = new MyDevicesLargeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Closes a still-showing renewal sheet along with the view and drops it, so the next renew tap
     * builds a new dialog.
     */
    @Override
    public void onDestroyView() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Each call reloads the list from page 1.
     */
    @Override
    public void loadFragment() {
        refresh();

    }

    /**
     * Set when the dialog is first built and used by the callback below to force the sheet's
     * state.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Turns any drag, settle, collapse or hide back into STATE_EXPANDED, so the sheet stays fully
     * open until a button dismisses it.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback
            = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            //禁止拖拽
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            //禁止setPeekHeight后的折叠
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            //禁止出现折叠的icon样式
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            //禁止拖拽隐藏
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Renewal-notes layout, inflated once in initData and reused as the dialog content.
     */
    View view = null;

    @Override
    public void initData() {
        //        弹窗
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newhome_renew_tips, null);


        // Starts with null data; the first response fills it through setNewData.
        adapter = new MyLargeDevicesAdapter(R.layout.item_my_large_devices, null, getActivity());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            //默认设置不能加载，防止下拉的时候上拉加载
            refresh();
        });

        // Renew taps arrive with the device's fields; an empty id means the device is not
        // activated yet, so only a toast is shown.
        adapter.setDevicesListener(new MyLargeDevicesAdapter.DevicesListener() {
            @Override
            public void onRenewCheck(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("请在设备激活后再使用此功能！");
                    return;
                }


                // The dialog and its texts are built only once per dialog instance; later taps
                // just show it again.
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheet_StyleDialog);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);

                    // The sheet behavior comes from the parent that setContentView gives the
                    // content view, so this must follow setContentView.
                    bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    TextView title = view.findViewById(R.id.tvTitle);
                    title.setText("系统服务续费须知");
                    TextView tv_desc1 = view.findViewById(R.id.tv_desc1);
                    tv_desc1.setText("我已知悉并完全理解本须知的全部内容");
                }

                // Listeners are reattached on every tap so the confirm button carries the values
                // of the device that was just tapped.
                view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });
                // Confirm closes the sheet first, then opens the renewal screen with the device's
                // details and isagent set to true.
                view.findViewById(R.id.btnSure).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                    Intent intent = new Intent(getActivity(), PublicDeviceAfterSaleRenewActivity.class);
                    intent.putExtra("saleType", saleType);
                    intent.putExtra("deviceId", id);
                    intent.putExtra("snCode", snCode);
                    intent.putExtra("deviceModel", deviceModel);
                    intent.putExtra("waterUserName", deviceUserName);
                    intent.putExtra("waterUserPhone", deviceUserPhone);
                    intent.putExtra("isagent", true);
                    getActivity().startActivity(intent);

                });
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Disables load-more so the footer cannot fire during a refresh, then resets to page 1 with
     * isLoadmore false so the response replaces the list.
     */
    private void refresh() {
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getMyLargeDevicesList(pageNum, PAGE_SIZE);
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
     * Stops the spinner and re-enables pull. A failed load-more rolls the page back, e.g. a failed
     * page 3 leaves pageNum at 2, so the next attempt asks for page 3 again.
     */
    @Override
    public void onFailed(String message) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        if (adapter.isLoading()) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getDevicesManageListSuccess(DevicesManageListBean data) {

    }

    @Override
    public void getMyLargeDevicesListSuccess(DevicesManageLargeBean data) {
        // Pull was disabled when load-more began; it is re-enabled here on every response.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            pages = data.getPages();
            // An empty page shows the empty-state view; on a refresh it also clears the items
            // already in the adapter.
            if (data.getResult() != null && data.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                if (isLoadmore) {
                    adapter.addData(data.getResult());
                } else {
                    adapter.setNewData(data.getResult());
                }
                // These counts end paging later: with a total of 25, after page 1 mCurrentCounter
                // is 10 and loading continues; after page 3 it reaches 25 and load-more ends.
                mCurrentCounter = adapter.getData().size();
                TOTAL_COUNTER = data.getTotal();
                // Fewer than PAGE_SIZE items in total, e.g. 7, means there is only one page, so
                // the load-more footer is turned off.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                }
            } else {
                if (!isLoadmore) {
                    adapter.setNewData(null);
                }
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean data) {

    }

    @Override
    public void getMyDevicesListSuccess(MyDevicesListBean baseBean) {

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

    @Override
    public void renewCheckSuccess(List<CheckUnsolveOrderBean> data) {

    }

    @Override
    public void getRenewInfoSuccess(RenewInfoBean data) {

    }

    @Override
    public void editNameSuccess(Void mVoid) {

    }

    @Override
    public void installCheckSuccess(Void mVoid) {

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

    @Override
    public void checkTodaySubmitCountSuccess(Void mVoid) {

    }

    @Override
    public void rushContractSuccess(Void mVoid) {
        // Tells the user that a signing SMS was sent and renewal must wait until the contract is
        // signed.
        DialogBuild.showCommon2Dialog(getActivity(), "温馨提示", "用户存在未签署完成的合同，已发送签约短信至用户手机。请在签署完成后，再进行售后服务续费。", "知道了");
    }

    @Override
    public void signContractSuccess(SignBean signBean) {

    }

    /**
     * Type 1 opens the customer-confirm screen with the order id, type 2 opens the signing URL in
     * a WebView, and type 3 asks the presenter to rush the contract, ending in
     * rushContractSuccess. Any other type does nothing; a null bean opens the renewal screen
     * directly.
     */
    @Override
    public void checkContractSignCondition(CheckContractSignBean signDatabean, String deviceId, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String deviceDistributorName, String deviceDistributorPhone) {

        if (signDatabean != null) {
            if (signDatabean.getType() == 1) {//水机符合使用续费功能
                startActivity(new Intent(getActivity(), AfterSaleRenewConfirmCustomerActivity.class).putExtra("id", signDatabean.getOrderId()).putExtra("waterUserName", deviceUserName).putExtra("waterUserPhone", deviceUserPhone).putExtra("deviceId", deviceId));
            } else if (signDatabean.getType() == 2) {
                WebViewActivity.loadUrl(getActivity(), signDatabean.getUrl(), null, false, signDatabean.getType(), deviceId);
            } else if (signDatabean.getType() == 3) {
                mPresenter.rushContract(signDatabean.getOrderId());
            }
        } else {
            Intent intent = new Intent(getActivity(), PublicDeviceAfterSaleRenewActivity.class);
            intent.putExtra("saleType", saleType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceModel", deviceModel);
            intent.putExtra("waterUserName", deviceUserName);
            intent.putExtra("waterUserPhone", deviceUserPhone);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Disables pull-to-refresh while paging, then ends paging if the list is a single short page
     * or every item is loaded; otherwise it requests the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的水机", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (adapter.getData().size() < PAGE_SIZE) {
            // This is the only end call that passes true.
            adapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            adapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                // E.g. with pages 3, pageNum goes from 3 to 4 here and paging ends without a
                // request.
                pageNum++;
                //防止分页越界
                if (pageNum > pages) {
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // The request is posted 500 ms later; pull stays disabled until the success
                // handler or onFailed re-enables it.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getMyLargeDevicesList(pageNum, PAGE_SIZE);
                        }
                    }
                }, 500);
                return;
            } else {
                isLoadmore = true;
                adapter.loadMoreFail();
            }
        }
        // Pull-down is re-enabled here only on paths that send no request.
        swipeRefreshLayout.setEnabled(true);
    }
}
