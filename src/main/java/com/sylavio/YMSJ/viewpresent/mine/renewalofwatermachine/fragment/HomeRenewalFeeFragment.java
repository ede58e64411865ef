/*
 * Shows a paged list of home water-machine renewal records for one account, with a drop-down panel
 * of sub-accounts to switch between. Every fetch goes through the presenter's getHomeWaterRenewal
 * using the shared pageNum and id fields. Swipe refresh, the first resume, an EventBus message and
 * an account pick all reset pageNum to 1, while load-more raises it. Replies arrive in
 * getWaterRenewalOnSuccess, which replaces or appends adapter rows depending on isLoadmore and
 * then posts the total over EventBus. The sub-account list arrives through
 * getChildAccountOnSuccess and fills the title adapter behind the drop-down.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWMPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineHomeDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.RenewalOfHomeWaterMachineAdapter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WaterMachineTitleAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the order adapter's load-more listener, so the
 * adapter calls onLoadMoreRequested when the list is scrolled to its end.
 */
public class HomeRenewalFeeFragment extends BaseFragment<RenewalOfWMContract.Presenter>
        implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.cb_open_status)
    CheckBox cbOpenStatus;
    @BindView(R.id.img_status_open)
    ImageView imgStatusOpen;
    @BindView(R.id.img_status_close)
    ImageView imgStatusClose;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private final static String TAG = "RenewalFeeFragment";
    /**
     * Threshold for keeping load-more on, since fewer than 10 shown rows turns it off; the
     * requests themselves always ask for 30 rows per page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so the values are shared by every instance of this fragment; mCurrentCounter holds
     * the rows shown and TOTAL_COUNTER the server total, and onLoadMoreRequested compares them to
     * stop paging.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    private List<RenewalOfWaterMachineListBean> list;
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private WaterMachineTitleAdapter adapterTitle;
    private RenewalOfHomeWaterMachineAdapter mAdapter;
    private Context mContext;
    private int pageNum = 1;
    /**
     * User id sent with every request; null asks with no account filter, otherwise it holds a
     * picked sub-account's id or the logged-in user's id.
     */
    private String id = null;
    private String strAccount;
    private int totle;
    /**
     * True while the pending request is for a next page, so the reply is appended and a failure
     * rolls pageNum back; every first-page path sets it to false.
     */
    private boolean isLoadmore;
    private int count = 0;//防止重复请求

    public static HomeRenewalFeeFragment newInstance() {
        return new HomeRenewalFeeFragment();
    }


    @Override
    public int onCreateView() {
        // Registers with EventBus when the layout is supplied, paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_renewal_of_water_machine_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Only code 22222 triggers a reload; a tag of 0 clears the account filter, and any other
        // tag becomes the id string, e.g. tag 57 gives id "57".
        if (message.getMessage() == 22222) {
            if (message.getTag() == 0) {
                id = null;
            } else {
                id = message.getTag() + "";
            }
            // mAdapter is used inside this block, so it must already have been built by initData.
            if (mPresenter != null) {
                // Load-more is off during a first-page load so the adapter cannot ask for page 2
                // before page 1 has returned.
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mPresenter != null) {
                    try {
                        mPresenter.getHomeWaterRenewal(pageNum, 30,
                                id);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // selectList stays shared with adapterTitle, which is why getChildAccountOnSuccess clears
        // and refills it instead of reassigning it.
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    @Override
    public void initData() {
        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, getActivity());
        rcvTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);

        mAdapter = new RenewalOfHomeWaterMachineAdapter(R.layout.item_water_machine, list, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // count is 0 only until the first load, so only the first resume fetches data; later
        // resumes keep the list already shown.
        if (count == 0) {
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                try {
                    mPresenter.getHomeWaterRenewal(pageNum, 30,
                            id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
            count++;
        }
    }

    /**
     * Makes both views visible first, then after 100 ms slides the panel down from 2000 px above
     * into place and fades the backdrop in, each over 200 ms.
     */
    private void showAnimation(View viewBg, View llWindow) {
        viewBg.setVisibility(View.VISIBLE);
        llWindow.setVisibility(View.VISIBLE);

        llWindow.postDelayed(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llWindow, "translationY", -2000, 0).setDuration(200);
            animator.start();
            animator = ObjectAnimator.ofFloat(viewBg, "alpha", 0, 1).setDuration(200);
            animator.start();
        }, 100);


    }

    /**
     * The views are set to GONE only after the 300 ms delay, so the slide upward can finish on
     * screen before they disappear.
     */
    private void closeAnimation(View viewBg, View llWindow) {
        ObjectAnimator animator;
        animator = ObjectAnimator.ofFloat(viewBg, "alpha", 1, 0).setDuration(200);
        animator.start();
        animator = ObjectAnimator.ofFloat(llWindow, "translationY", 0, -2000).setDuration(300);
        animator.start();
        llWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
        }, 300);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh reloads page 1 for the current id and replaces the list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                try {
                    mPresenter.getHomeWaterRenewal(pageNum, 30,
                            id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        });
        // Checking opens the account panel and swaps the arrow icons, and unchecking closes it
        // again.
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    imgStatusOpen.setVisibility(View.GONE);
                    imgStatusClose.setVisibility(View.VISIBLE);
                    showAnimation(viewBg, llWindow);
                } else {
                    closeAnimation(viewBg, llWindow);
                    imgStatusClose.setVisibility(View.GONE);
                    imgStatusOpen.setVisibility(View.VISIBLE);
                }
            }
        });
        // When the box was checked, setChecked(false) also fires the checkbox listener, so
        // closeAnimation runs a second time.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                cbOpenStatus.setChecked(false);
            }
        });
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();
                // An empty userId makes the request use the logged-in user's id from LoginUtils;
                // otherwise the row's own userId is sent.
                if ("".equals(selectList.get(position).getUserId())) {
                    id = LoginUtils.getUserInfo(getActivity()).getId() + "";
                } else {
                    id = selectList.get(position).getUserId();
                }

                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);
                cbOpenStatus.setText(strAccount);

                // The chosen account starts again from page 1 as a replacement load, not an
                // append.
                pageNum = 1;
                isLoadmore = false;

                list.clear();
                try {
                    mPresenter.getHomeWaterRenewal(pageNum, 30,
                            id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads snCode and id from the adapter's current data at the tapped position and
                // passes them to the detail screen.
                Intent intent = new Intent(getActivity(), RenewalOfWaterMachineHomeDetailActivity.class);
                intent.putExtra("snCode", mAdapter.getData().get(position).getSnCode());
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public RenewalOfWMContract.Presenter initPresenter() {
        return new RenewalOfWMPresenter(this);
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> selectList) {
        // The account header is shown only when more than one account comes back; with none or one
        // it is hidden and selectList keeps its old content.
        if (selectList != null && selectList.size() > 1) {
            rlTitle.setVisibility(View.VISIBLE);
            this.selectList.clear();
            this.selectList.addAll(selectList);
            adapterTitle.notifyDataSetChanged();
        } else {
            rlTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean data) {
        // Stops the refresh spinner and the load-more footer whichever way the reply turns out.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            if (data.getResult() != null&&data.getResult().size()>0) {
                lin_qs.setVisibility(View.GONE);
                // A fresh list is built for each reply, so appending never reuses the previous
                // page's list object.
                list = new ArrayList<>();
                list.addAll(data.getResult());
                totle = data.getTotal();
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                // Becomes the total number of rows shown, e.g. 30 after page 1 and 60 after page
                // 2, and is checked against TOTAL_COUNTER on the next load-more.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = data.getTotal();
                // Load-more stays on once at least 10 rows are shown; a first page of 6 rows turns
                // it off.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                // Posts code 111113 carrying the server total; the empty and null branches below
                // post the same code with 0.
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111113);
                exitMessageEvent.setCount(totle);
                EventBus.getDefault().post(exitMessageEvent);
            } else {
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111113);
                exitMessageEvent.setCount(0);
                EventBus.getDefault().post(exitMessageEvent);
                lin_qs.setVisibility(View.VISIBLE);

            }
        } else {
            ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111113);
            exitMessageEvent.setCount(0);
            EventBus.getDefault().post(exitMessageEvent);
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }

    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean bean) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }


    /**
     * A failed next-page request steps pageNum back, so a retry asks for the same page; in every
     * case a zero count is posted and the empty view is shown.
     */
    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadmore) {
            pageNum -= 1;
            mAdapter.loadMoreFail();
        }
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111113);
        exitMessageEvent.setCount(0);
        EventBus.getDefault().post(exitMessageEvent);
        lin_qs.setVisibility(View.VISIBLE);
    }

    /**
     * Fewer than 10 rows ends paging with loadMoreEnd(true), and reaching TOTAL_COUNTER ends it
     * with loadMoreEnd(). Otherwise the next page is requested 500 ms later, and swipe refresh is
     * off only while this check runs.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // pageNum is raised before the delay, e.g. from 1 to 2 with 30 of 75 rows
                    // shown, so onError has to undo it if the request fails.
                    pageNum += 1;
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.getHomeWaterRenewal(pageNum, 30,
                                            id);
                                } catch (NumberFormatException e) {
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
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
