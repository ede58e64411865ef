/*
 * Shows a paged list of home water machine renewal records in a swipe-refreshable list, with a
 * drop-down picker that filters the list by account. Every request goes through the presenter's
 * getHomeWaterRenewal with pageNum, PAGE_SIZE and the id filter. Results come back to
 * getWaterRenewalOnSuccess or onError, which either append to or replace the adapter data
 * depending on isLoadmore. refresh, the account picker and onLoadMoreRequested all set pageNum, id
 * and isLoadmore before requesting, and the callbacks read them back to decide how to apply the
 * page. Each result is also posted on EventBus with code 111111 and a record count, and an
 * incoming event with code 22222 changes the account filter and reloads.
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
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeRenewalFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "NewRenewalFragment";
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

    /**
     * Adapter for the record list. It is created in initData, so refresh and the listeners depend
     * on initData having run first.
     */
    private RenewalOfHomeWaterMachineAdapter mAdapter;
    /**
     * Backing list first handed to mAdapter. Each non-empty successful page replaces this
     * reference with a fresh list holding only that page's records.
     */
    private List<RenewalOfWaterMachineListBean> list;
    /**
     * The 1-based page to request next. Every reload resets it to 1, onLoadMoreRequested advances
     * it, and onError steps it back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful response; load-more stops once pageNum would go past it.
     */
    private int pages;
    private static final int PAGE_SIZE = 10;
    /**
     * Rows the adapter holds after the last successful page, compared with TOTAL_COUNTER to end
     * paging. Both fields are static, so every instance of this fragment shares them.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    /**
     * Total record count from the last non-empty response, sent as the count of the 111111 event.
     */
    private int totle;
    /**
     * Accounts shown in the picker. getChildAccountOnSuccess fills it, and a picker click reads it
     * by position.
     */
    private List<com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean> selectList;
    private WaterMachineTitleAdapter adapterTitle;
    /**
     * Name of the picked account, shown as the checkbox text.
     */
    private String strAccount;
    private Context mContext;

    public static NewHomeRenewalFragment newInstance() {
        return new NewHomeRenewalFragment();
    }

    /**
     * Registers for EventBus here, balanced by the unregister in onDestroyView; the returned value
     * is the layout resource id.
     */
    @Override
    public int onCreateView() {
        //注册订阅者
        EventBus.getDefault().register(this);
        return R.layout.fragment_renewal_of_water_machine_list;
    }

    /**
     * True while the pending request is a load-more page, so its result is appended instead of
     * replacing the list, and a failure rolls pageNum back.
     */
    private boolean isLoadmore;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e(TAG, message.getMessage() + "   " + message.getTag());
        // Code 22222 selects an account: tag 0 clears the filter to null, and any other tag
        // becomes the id string, e.g. tag 37 gives "37".
        if (message.getMessage() == 22222) {
            if (message.getTag() == 0) {
                id = null;
            } else {
                id = message.getTag() + "";

            }
            LogUtil.e("onGetMessage", (mPresenter == null) + "");
            // Skipped while no presenter exists; the new id is still kept for the next request.
            if (mPresenter != null) {
                refresh();
            }
        }
    }

    /**
     * Counts resumes so that only the first one triggers a load.
     */
    private int count = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page on the first resume only; later resumes keep the current list.
        if (count == 0) {
            refresh();
            count++;
        }

    }

    /**
     * Reloads from page 1 with the current id filter. Load-more is switched off first so scrolling
     * can't ask for another page while page 1 is pending; getWaterRenewalOnSuccess turns it back
     * on when a full page arrives.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            try {
                mPresenter.getHomeWaterRenewal(pageNum, PAGE_SIZE, id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        isLoadmore = false;
        // Assumes a full first page until a response sets the real row count.
        mCurrentCounter = PAGE_SIZE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    /**
     * Builds both adapters. initListener attaches listeners to adapterTitle and mAdapter, so they
     * have to exist before it runs.
     */
    @Override
    public void initData() {
        LogUtil.w("水机续费", LoginUtils.getUserInfo(getActivity()).getId() + "");
        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, getActivity());
        rcvTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);
        mAdapter = new RenewalOfHomeWaterMachineAdapter(R.layout.item_water_machine, list, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // Passing rcvOrder lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 弹出的window的展开动画
     */
    private void showAnimation(View startView, View endView) {
        // Both views are made visible first so the animations have something to show. 100 ms later
        // endView slides from 2000 px above down to its place over 200 ms while startView fades
        // in.
        startView.setVisibility(View.VISIBLE);
        endView.setVisibility(View.VISIBLE);
        endView.postDelayed(() -> {
            ObjectAnimator translationY = ObjectAnimator.ofFloat(endView, "translationY", -2000, 0).setDuration(200);
            translationY.start();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(startView, "alpha", 0, 1).setDuration(200);
            alpha.start();
        }, 100);
    }

    /**
     * 弹出的window的关闭动画
     */
    private void closeAnimation(View startView, View endView) {
        // The fade takes 200 ms and the slide up takes 300 ms, so both views are set GONE after
        // 300 ms, once the longer animation is over.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(startView, "alpha", 1, 0).setDuration(200);
        alpha.start();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(endView, "translationY", 0, -2000).setDuration(300);
        translationY.start();
        endView.postDelayed(() -> {
            startView.setVisibility(View.GONE);
            endView.setVisibility(View.GONE);
        }, 300);
    }

    /**
     * User id filter sent with every request; when no account is chosen it stays null and is
     * passed as is.
     */
    private String id = null;

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Checking the box opens the account popup over the dimmed background and swaps the arrow
        // icons; unchecking closes it. The background tap and the picker call setChecked(false),
        // which runs this listener again if the box was checked.
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
        // Tapping the dimmed background closes the popup and unchecks the box.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                cbOpenStatus.setChecked(false);
            }
        });
        // Picking an account resets paging to page 1, empties the visible list and requests that
        // account's records.
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();
                // An empty userId stands for the logged-in user, so that user's own id is used
                // instead.
                if ("".equals(selectList.get(position).getUserId())) {
                    id = LoginUtils.getUserInfo(getActivity()).getId() + "";
                } else {
                    id = selectList.get(position).getUserId();
                }
                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);
                cbOpenStatus.setText(strAccount);
                pageNum = 1;
                isLoadmore = false;
                list.clear();
                mAdapter.notifyDataSetChanged();
                try {
                    mPresenter.getHomeWaterRenewal(pageNum, PAGE_SIZE, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the detail screen for the tapped row, passing its snCode and id as extras.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
    public void getChildAccountOnSuccess(List<com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean> data) {
        // The account bar appears only when there is more than one account. Null, empty or a
        // single account hides it and leaves selectList unchanged.
        if (data != null && data.size() > 1) {
            rlTitle.setVisibility(View.VISIBLE);
            selectList.clear();
            selectList.addAll(data);
            adapterTitle.notifyDataSetChanged();
        } else {
            rlTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean bean) {

        // Stops both the pull spinner and the load-more footer, whichever started the request.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                // The page's records go into a new list. On load-more they are appended to the
                // adapter data; otherwise they replace it.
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
                // Load-more stays on only while the adapter holds at least PAGE_SIZE rows; e.g. a
                // first page of 7 rows turns it off.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                // Posts the total record count with code 111111 for other subscribers.
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111111);
                exitMessageEvent.setCount(totle);
                EventBus.getDefault().post(exitMessageEvent);
            } else {
                // An empty page reports a count of 0 and shows the empty view.
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111111);
                exitMessageEvent.setCount(0);
                EventBus.getDefault().post(exitMessageEvent);
                lin_qs.setVisibility(View.VISIBLE);
                // On an empty load-more page the rows already shown are kept; only a reload clears
                // them.
                if (!isLoadmore) {
                    list = new ArrayList<>();
                    mAdapter.setNewData(list);
                }
            }
        } else {
            // A null response also reports 0 and shows the empty view, but leaves the list as it
            // was.
            ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111111);
            exitMessageEvent.setCount(0);
            EventBus.getDefault().post(exitMessageEvent);
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rushContractSuccess(Void data) {

    }

    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean bean) {

    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more steps pageNum back so the next attempt asks for the same page, and it
        // puts the adapter footer into its failed state.
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(111111);
        exitMessageEvent.setCount(0);
        EventBus.getDefault().post(exitMessageEvent);
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is disabled while paging is decided so a reload can't start at the same
        // time; it is re-enabled at the end.
        isLoadmore = true;
        mSwipeRefreshLayout.setEnabled(false);

        LogUtil.w("我的订单", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than PAGE_SIZE rows means everything fit on one page, so loadMoreEnd(true) ends
        // paging.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            // Example with 25 records over 3 pages: after pages 1 and 2 the count is 20, and 20 <
            // 25, so page 3 is requested. After page 3 the count is 25, and 25 >= 25 ends paging
            // here.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();

            } else {
                if (isLoadmore) {
                    // pageNum advances before the request; moving past pages ends paging without a
                    // request.
                    if (++pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request runs 500 ms later through the presenter. Its result reaches
                    // getWaterRenewalOnSuccess with isLoadmore still true, so it is appended.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (mPresenter != null) {
                                                                try {
                                                                    mPresenter.getHomeWaterRenewal(pageNum, PAGE_SIZE, id);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    }
                            , 500);

                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }

        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Removes the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册
        EventBus.getDefault().unregister(this);
    }
}
