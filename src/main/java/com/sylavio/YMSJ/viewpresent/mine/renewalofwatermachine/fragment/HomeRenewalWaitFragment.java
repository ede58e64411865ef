/*
 * Shows a paged list of home water-machine renewal records and lets the user filter them by
 * account. Rows come from the presenter through getHomeWaterRenewal(page, 20, id), where id holds
 * the optional account filter. The filter is set in two ways: by picking an entry in the drop-down
 * account list, which getChildAccountOnSuccess fills, or by an EventBus ExitMessageEvent with
 * message 22222. Either way the fragment goes back to page 1 and asks again. Each response reaches
 * getWaterRenewalOnSuccess, which replaces or appends rows depending on isLoadmore and posts the
 * total as ExitMessageEvent 111112. onLoadMoreRequested moves pageNum forward while it stays
 * within pages.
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
 * Acts as the presenter's view and as the adapter's load-more listener. pageNum, isLoadmore and id
 * are shared by the refresh, filter and load-more paths, and they decide how the next response is
 * applied.
 */
public class HomeRenewalWaitFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "RenewalWaitFragment";

    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;
    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;//暂无数据
    @BindView(R.id.cb_open_status)//展开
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
     * This is only the threshold for load more: under 10 held rows turns it off. The requests
     * themselves ask for 20 rows per page.
     */
    private static final int PAGE_SIZE = 10;
    private RenewalOfHomeWaterMachineAdapter mAdapter;
    private int pageNum = 1;// 起始页数
    /**
     * True while the pending request came from onLoadMoreRequested. The success callback then
     * appends instead of replacing, and onError steps pageNum back only when it is true.
     */
    private boolean isLoadmore;
    private List<RenewalOfWaterMachineListBean> list;
    /**
     * Static, so every instance of this fragment shares the value. onLoadMoreRequested compares it
     * with TOTAL_COUNTER to stop paging.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    private Context mContext;

    private WaterMachineTitleAdapter adapterTitle;
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private int totle;
    private String strAccount;
    /**
     * Account filter passed to the presenter; null asks for records without a filter.
     */
    private String id = null;
    /**
     * Page count from the last response; onLoadMoreRequested will not move pageNum past it.
     */
    private int pages;

    public static HomeRenewalWaitFragment newInstance() {
        return new HomeRenewalWaitFragment();
    }


    @Override
    public int onCreateView() {
        // This registration pairs with the unregister in onDestroyView, so each view creation
        // registers once.
        EventBus.getDefault().register(this);
        return R.layout.fragment_renewal_of_water_machine_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {//这里获取消息
        // Only message code 22222 is handled. A tag of 0 clears the filter; any other tag becomes
        // the id string, e.g. tag 15 gives "15".
        if (messageEvent.getMessage() == 22222 ) {
            if (messageEvent.getTag() == 0) {
                id = null;
            } else {
                id = "" + messageEvent.getTag();
            }
            // The reload is skipped while mPresenter is null.
            if (mPresenter != null ) {
                refresh();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Both lists are created before initData hands them to the adapters.
        // getChildAccountOnSuccess refills selectList in place, so the title adapter sees the
        // change after notifyDataSetChanged.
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
        // Binds load more to rcvOrder, so the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end while load more is enabled.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * Counts resumes so that only the first onResume loads data; later resumes keep the list
     * already shown.
     */
    private int count = 0;

    @Override
    public void onResume() {
        super.onResume();
        if (count == 0) {
            refresh();
            count++;
        }
    }

    private void refresh() {
        // Load more stays off until getWaterRenewalOnSuccess turns it back on for a data set of at
        // least PAGE_SIZE rows.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        // An exception from the request is printed and swallowed; isLoadmore and mCurrentCounter
        // are still reset afterwards.
        try {
            mPresenter.getHomeWaterRenewal(pageNum, 20, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * Makes the backdrop and panel visible, then after 100 ms slides the panel down from 2000 px
     * above its place while the backdrop fades in, both over 200 ms.
     */
    private void showAnimation(View view_bg, View view) {
        view_bg.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        view.postDelayed(() -> {
            ObjectAnimator.ofFloat(view, "translationY", -2000.0f, 0.0f).setDuration(200).start();
            ObjectAnimator.ofFloat(view_bg, "alpha", 0.0f, 1.0f).setDuration(200).start();
        }, 100);
    }

    /**
     * Reverse of showAnimation: the backdrop fades over 200 ms and the panel slides up over 300
     * ms. Both are hidden only after 300 ms, so the slide finishes on screen.
     */
    private void closeAnimation(View view_bg, View view) {
        ObjectAnimator.ofFloat(view_bg, "alpha", 1.0f, 0.0f).setDuration(200).start();
        ObjectAnimator.ofFloat(view, "translationY", 0.0f, -2000.0f).setDuration(300).start();
        view.postDelayed(() -> {
            view_bg.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }, 300);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull to refresh repeats the steps of refresh(), but skips the request while mPresenter
        // is null.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                try {
                    mPresenter.getHomeWaterRenewal(pageNum, 20, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        });

        // The check box toggles the account panel. Checked opens it; unchecked closes it. Each
        // change also swaps the two arrow images.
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
        // Tapping the backdrop closes the panel. Unchecking the box also fires the listener above,
        // which runs closeAnimation a second time.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                cbOpenStatus.setChecked(false);
            }
        });
        // When an account is picked, an entry with an empty user id maps to the logged-in user's
        // own id, and any other entry uses its own user id. Page 1 of that account is then
        // requested.
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();

                if ("".equals(selectList.get(position).getUserId())) {
                    id = LoginUtils.getUserInfo(getActivity()).getId()+"";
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
                    mPresenter.getHomeWaterRenewal(pageNum, 20, id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // A click on any child view of a row opens the detail screen, passing that row's snCode
        // and id as extras.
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

    /**
     * Creates the presenter that issues every request in this fragment and answers through the
     * callbacks below.
     */
    @Override
    public RenewalOfWMContract.Presenter initPresenter() {
        return new RenewalOfWMPresenter(this);
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> result) {
        // The account title bar appears only when more than one account comes back. With one or
        // none it is hidden, and selectList keeps its old entries.
        if (result != null && result.size() > 1) {
            rlTitle.setVisibility(View.VISIBLE);
            selectList.clear();
            selectList.addAll(result);
            adapterTitle.notifyDataSetChanged();
        } else {
            rlTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean result) {
        // Stops the pull indicator and the load-more footer before the result is applied.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);

        if (result != null) {
            // For a non-empty page, the rows are appended when isLoadmore is true and otherwise
            // replace the shown data.
            if (result.getResult() != null && result.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                list = new ArrayList<>();
                list.addAll(result.getResult());
                totle = result.getTotal();
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                pages = result.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = result.getTotal();
                // Load more stays on only while the adapter holds at least 10 rows, e.g. a first
                // page of 7 rows turns it off.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                // Posts the total row count under message code 111112 for other subscribers. Empty
                // and null results post 0 instead.
                ExitMessageEvent exit = new ExitMessageEvent(111112);
                exit.setCount(totle);
                EventBus.getDefault().post(exit);
            } else {
                ExitMessageEvent exit = new ExitMessageEvent(111112);
                exit.setCount(0);
                EventBus.getDefault().post(exit);
                lin_qs.setVisibility(View.VISIBLE);
                // An empty page during load more keeps the rows already shown; an empty refresh
                // clears them.
                if (!isLoadmore) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        } else {
            ExitMessageEvent exit = new ExitMessageEvent(111112);
            exit.setCount(0);
            EventBus.getDefault().post(exit);
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean response) {

    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean response, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }

    @Override
    public void rushContractSuccess(Void response) {

    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // After a failed load more, pageNum steps back so the next attempt asks for the same page
        // again. Every failure posts a count of 0 and shows the empty view only if no rows are
        // held.
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
        ExitMessageEvent exit = new ExitMessageEvent(111112);
        exit.setCount(0);
        EventBus.getDefault().post(exit);
        lin_qs.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Paging stops when fewer than 10 rows are held, when mCurrentCounter has reached
     * TOTAL_COUNTER, or when the next page number would pass pages. Otherwise the next page is
     * requested 500 ms later. Pull to refresh is disabled while this decision runs.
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
                    ++pageNum;
                    // e.g. with pages = 3 and pageNum = 3, the increment gives 4. That ends paging
                    // and turns pull to refresh back on before returning.
                    if (pageNum <= pages) {

                    } else {
                        mAdapter.loadMoreEnd();
                        mSwipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The delayed request answers in getWaterRenewalOnSuccess with isLoadmore
                    // still true, so its rows are appended.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.getHomeWaterRenewal(pageNum, 20, id);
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
        // Pull to refresh is turned back on right away, before the delayed request has answered.
        mSwipeRefreshLayout.setEnabled(true);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching this fragment once its view is gone; onCreateView registers
        // again if the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }
}
