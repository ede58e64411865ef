/*
 * Shows a paged, pull-to-refresh list of devices in "sell" mode and, after a bottom-sheet
 * confirmation, opens the renewal screen for the chosen device. refresh asks the presenter for
 * page 1. getWorkOrderListSuccess replaces or appends rows depending on isLoadmore, records the
 * total and page counts, and turns load-more on or off. onLoadMoreRequested decides whether
 * another page exists and requests the next page after a 500 ms delay. Swipe refresh stays off
 * while that page is pending and is turned back on by the success or error callback. The count of
 * successful responses decides whether onResume reloads the list.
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
import com.sylavio.YMSJ.data.beans.DevicesAgentSellBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.PublicDeviceAfterSaleRenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.DevicesAgentSellAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceAgentSellFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NewRenewalFragment";
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    /**
     * Created empty in initView; the rows on screen are read back through mAdapter.getData().
     */
    private List<DevicesAgentSellBean.ResultBean> list;
    private DevicesAgentSellAdapter mAdapter;
    private Context mContext;
    private String strAccount;
    /**
     * Next page to request, starting at 1. refresh sets it back to 1, onLoadMoreRequested raises
     * it, and onError lowers it again after a failed load-more.
     */
    private int pageNum = 1;//页码
    private String id = null;
    private int totle;
    /**
     * Number of successful list responses since loadFragment. onResume reloads only when this is
     * above 0, that is, after at least one response has arrived.
     */
    private int count = 0;

    /**
     * Page count from the most recent non-empty response, and 0 before one arrives.
     * onLoadMoreRequested ends the list once pageNum passes it.
     */
    private int pages;
    /**
     * Static, so one value is shared by every instance of this class. refresh sets it to
     * PAGE_SIZE, and a non-empty response sets it to the number of rows shown.
     */
    private static int mCurrentCounter;
    /**
     * Total row count from the last non-empty response, also static. onLoadMoreRequested compares
     * mCurrentCounter with it to stop paging.
     */
    private static int TOTAL_COUNTER;
    /**
     * True while the pending request is for a following page, so its rows are appended instead of
     * replacing the list. refresh sets it back to false.
     */
    private boolean isLoadmore;
    /**
     * Rows requested per page. It is also the threshold used to turn load-more off: fewer rows
     * than this in total means no further page is asked for.
     */
    private static final int PAGE_SIZE = 10;
    private String mode = "sell";

    /**
     * Built on the first renew tap and reused on later taps, together with view.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Content of the renewal notice sheet, inflated once in initData and attached to
     * bottomSheetDialog when the sheet is first built.
     */
    View view = null;

    public static DeviceAgentSellFragment newInstance() {
        return new DeviceAgentSellFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_devices_manage_large;
    }

    /**
     * Fixed status value sent with every list request in this fragment.
     */
    private int status = 4;

    @Override
    public void loadFragment() {
        // Resets the response counter, so onResume does not reload again until this load has
        // answered.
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
        // Load-more is switched off while the reload runs, so no next-page request is made against
        // rows that are about to be replaced. The response switches it back on when a full page
        // arrives.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            try {
                // An exception is printed and swallowed. The lines below still reset isLoadmore
                // and mCurrentCounter.
                mPresenter.getWorkOrderList(pageNum, PAGE_SIZE, status, mode, null);
            } catch (Exception e) {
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
    }

    //初始化数据
    @Override
    public void initData() {
        // Inflated without a parent. setContentView later gives it one, which
        // BottomSheetBehavior.from depends on.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newhome_renew_tips, null);

        LogUtil.w("水机续费", "" + LoginUtils.getUserInfo(getActivity()).getId());

        // The adapter starts with no rows; getWorkOrderListSuccess fills it with setNewData or
        // addData.
        mAdapter = new DevicesAgentSellAdapter(R.layout.item_agent_devices, null, getActivity(), mode);
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);

        // Tied to rcvOrder, so scrolling to the end calls onLoadMoreRequested while load-more is
        // enabled.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mAdapter.setDevicesListener(new DevicesAgentSellAdapter.DevicesListener() {
            @Override
            public void onRenewCheck(String id, String snCode, String deviceModel, String saleType,
                                     String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {

                // A row with an empty id shows a toast and stops here, because the renew screen
                // needs the id as deviceId.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("请在设备激活后再使用此功能！");
                    return;
                }
                // One-time setup. from((View) view.getParent()) works only after setContentView
                // has attached view. Turning off hiding and adding mBottomSheetCallback keep the
                // sheet expanded.
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheet_StyleDialog);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    ((TextView) view.findViewById(R.id.tvTitle)).setText("系统服务续费须知");
                    ((TextView) view.findViewById(R.id.tv_desc1)).setText("我和终端用户已知悉并完全理解本须知的全部内容");

                }

                // The button listeners are set again on every tap, so Sure captures the values of
                // the row just tapped, not those of the first row.
                view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });

                // Dismisses the sheet, then starts the renew screen with this device's values and
                // isagent set to true. The distributor name and phone are not put in the intent.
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
    public void rushContractSuccess(Void result) {

    }

    @Override
    public void getWorkOrderListSuccess(WorkOrderListBean2 bean) {

        // This increment is what lets onResume reload the list later.
        count++;
        // Turns the pull back on after onLoadMoreRequested turned it off for the page request.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Clears the adapter's loading footer whether or not rows came back.
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                totle = bean.getTotal();
                // isLoadmore chooses between append and replace. Example: after a refresh it is
                // false, so page 1's 10 rows replace the list; a following page of 10 is then
                // appended, giving 20 rows.
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());

                }
                // Counts every row shown, not just this page. Example: with 20 rows and a total of
                // 23, load-more continues; at 23 of 23, onLoadMoreRequested ends the list.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();//总条数

                pages = bean.getPages();//页数
                // Example: a first page with 7 rows turns load-more off, so no page 2 is
                // requested.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty result shows the placeholder but leaves any rows already in the adapter
                // in place.
                lin_qs.setVisibility(View.VISIBLE);
            }
        } else {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed following page is rolled back; a failed refresh leaves pageNum at 1.
        if (isLoadmore) {
            // The failed page is asked for again when the user taps the load-more row.
            pageNum--;
            mAdapter.loadMoreFail();
        }
        // The placeholder is shown on every error, even while rows are still listed.
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Swipe refresh is disabled while the next page is decided and fetched, so a pull cannot reset
     * pageNum or replace rows before that page arrives.
     */
    @Override
    public void onLoadMoreRequested() {
        // Set first, so any page requested below is appended when its response arrives.
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // A list shorter than one page has no next page. loadMoreEnd(true) ends it without the
        // end-of-data footer.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else {
            // Example: 20 rows shown with a total of 20 ends the list here and shows the end
            // footer.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    //页数++
                    pageNum++;
                    // pages comes from the last response. Example: with pages=3, pageNum becoming
                    // 4 ends the list. pageNum stays raised until refresh sets it back to 1 or the
                    // request fails.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();//数据全部加载完毕
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is sent after 500 ms. The method returns right after scheduling
                    // it, so swipe refresh stays off until the response or error callback turns it
                    // back on.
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
                    return;
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }

            }
        }
        // Reached only when no request was scheduled, so the pull is turned back on right away.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType,
                                           String deviceUserName, String deviceUserPhone) {

    }

    /**
     * Assigned on the first renew tap before the callback is registered, so mBottomSheetCallback
     * can use it.
     */
    BottomSheetBehavior bottomSheetBehavior;

    /**
     * Every state change, whether dragging, settling, collapsing or hiding, is answered by setting
     * the sheet back to expanded. The sheet cannot be swiped away and closes only through the
     * buttons' dismiss calls.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_DRAGGING) { //拖拽,重置状态为展开(禁止手动拖拽)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_SETTLING) { //滑动,重置状态为展开(禁止手动滑动)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) { //展开
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) { //折叠
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) { //隐藏,重置状态为展开
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

    };
}
