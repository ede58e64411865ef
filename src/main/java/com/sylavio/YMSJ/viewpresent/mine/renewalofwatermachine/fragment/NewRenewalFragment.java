/*
 * Shows a paged list of water-machine renewal records, with pull-to-refresh, a load-more footer
 * and a drop-down panel of child accounts that filters the list by user id. Every fetch goes
 * through mPresenter.getWaterRenewal(pageNum, PAGE_SIZE, id), and the result arrives in
 * getWaterRenewalOnSuccess or onError. The shared isLoadmore flag set before the call decides
 * whether rows are appended or replace the list. The filter id is set by a tapped child account or
 * by an EventBus ExitMessageEvent with message 22222. Each outcome posts an ExitMessageEvent
 * 111111 carrying the record count. initData must run before refresh or any listener, because they
 * all use mAdapter.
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
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.RenewalOfWaterMachineAdapter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WaterMachineTitleAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新续费列表
 */
public class NewRenewalFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These view fields are filled in by NewRenewalFragment_ViewBinding and set back to null by
     * its unbind.
     */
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
    /**
     * llWindow is the drop-down filter panel and viewBg the backdrop behind it; showAnimation and
     * closeAnimation always move them together.
     */
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * rlTitle is visible only while getChildAccountOnSuccess has received more than one account.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private RenewalOfWaterMachineAdapter mAdapter;
    private Context mContext;
    private static final String TAG = "NewRenewalFragment";
    /**
     * The page number starts at 1 and is reset to 1 by refresh and by a filter change.
     * onLoadMoreRequested increments it, and onError decrements it after a failed load-more.
     */
    private int pageNum = 1;
    //每页显示数量
    private static final int PAGE_SIZE = 10;
    //当前页面数量
    private static int mCurrentCounter = 0;
    //总数量
    private static int TOTAL_COUNTER = 0;
    //是否加载多条
    private boolean isLoadmore;
    /**
     * Holds only the rows of the latest response; each success replaces it, so the adapter's
     * getData() is the full list shown.
     */
    private List<RenewalOfWaterMachineListBean> list;

    //适配器
    private WaterMachineTitleAdapter adapterTitle;
    /**
     * Child accounts shown in rcvTitle. The list is refilled in place so adapterTitle keeps the
     * same list object.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private String strAccount;//筛选条件的显示

    /**
     * The user-id filter sent with every fetch; it is null when a 22222 event arrives with tag 0.
     */
    private String id = null;
    /**
     * Total taken from the last non-empty response and posted as the 111111 event count.
     */
    private int totle;

    public static NewRenewalFragment newInstance() {
        return new NewRenewalFragment();
    }

    @Override
    public int onCreateView() {
        // Runs each time the view is created; it is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_renewal_of_water_machine_list;
    }

    /**
     * Counts first resumes, so onResume triggers refresh only once per instance.
     */
    private int count = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {

        LogUtil.e(TAG, message.getMessage() + "   " + message.getTag());

        // For message 22222 the tag becomes the filter, for example tag 57 gives id "57", and tag
        // 0 clears it.
        switch (message.getMessage()) {

            case 22222:
                if (message.getTag() == 0) {
                    id = null;
                } else {
                    id = "" + message.getTag();
                }
                LogUtil.e("onGetMessage","" + (mPresenter == null));
                // Without a presenter only id is stored; a later first onResume then fetches with
                // it.
                if (mPresenter != null) {
                    refresh();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (count == 0) {
            refresh();
            count++;
        }
    }

    private void refresh() {
        // Load-more stays off while page 1 is being fetched; getWaterRenewalOnSuccess turns it
        // back on.
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            try {
                mPresenter.getWaterRenewal(pageNum, PAGE_SIZE, id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        isLoadmore = false;
        // This value is provisional until a successful response overwrites it with the real row
        // count.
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

        // Both adapters are created here, so refresh and the listeners in initListener depend on
        // initData having run first.
        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, getActivity());
        rcvTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);
        mAdapter = new RenewalOfWaterMachineAdapter(R.layout.item_water_machine, list, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the footer of rcvOrder scrolls into view.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(1);

    }

    /**
     * Both views are made visible first. After 100 ms the panel slides down from -2000 px to 0
     * while the backdrop fades in, each over 200 ms.
     */
    private void showAnimation(final View viewBg, final View llWindow) {
        viewBg.setVisibility(View.VISIBLE);
        llWindow.setVisibility(View.VISIBLE);
        llWindow.postDelayed(() -> {
            ObjectAnimator translationY = ObjectAnimator.ofFloat(llWindow, "translationY", -2000, 0).setDuration(200);
            translationY.start();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f).setDuration(200);
            alpha.start();
        }, 100);
    }

    /**
     * The backdrop fades over 200 ms and the panel slides up over 300 ms. Both views are set to
     * GONE only after 300 ms, once the slide has finished.
     */
    private void closeAnimation(final View viewBg, final View llWindow) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewBg, "alpha", 1.0f, 0.0f).setDuration(200);
        alpha.start();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(llWindow, "translationY", 0, -2000).setDuration(300);
        translationY.start();
        llWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
        }, 300);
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

        // The checkbox opens or closes the panel and swaps the open and close icons to match its
        // state.
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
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
        // Tapping the backdrop closes the panel and unchecks the box, so the checkbox stays in
        // step with the panel.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                // An account entry with an empty userId filters by the logged-in user's own id.
                if ("".equals(selectList.get(position).getUserId())) {
                    id = LoginUtils.getUserInfo(getActivity()).getId() + "";
                } else {
                    id = selectList.get(position).getUserId();
                }
                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);
                cbOpenStatus.setText(strAccount);
                // Paging is reset and the shown rows are cleared before page 1 is fetched for the
                // chosen account.
                pageNum = 1;
                list = new ArrayList<>();
                mAdapter.setNewData(list);
                isLoadmore = false;
                try {
                    mPresenter.getWaterRenewal(pageNum, PAGE_SIZE, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RenewalOfWaterMachineDetailActivity.class);
                // Opens the detail screen with the sn and id of the tapped row.
                intent.putExtra("snCode", mAdapter.getData().get(position).getSn());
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
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {

        // With null, zero or one account, the header is hidden and selectList keeps its old
        // contents.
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
        //停止加载滚动条刷新
        mSwipeRefreshLayout.setRefreshing(false);
        // Pull-to-refresh is switched back on here because onLoadMoreRequested turns it off while
        // a page is loading.
        mSwipeRefreshLayout.setEnabled(true);

        mAdapter.loadMoreComplete();

        mSwipeRefreshLayout.setRefreshing(false);

        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                list = new ArrayList<>();
                list.addAll(bean.getResult());
                totle = bean.getTotal();
                // A load-more response appends its rows; a refresh or filter response replaces the
                // shown rows.
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                // Counts every row loaded so far. For example, two full pages give 20, and
                // onLoadMoreRequested compares that with TOTAL_COUNTER.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // Fewer than 10 rows in total, for example 7, means there is no second page, so
                // load-more is turned off.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                // Tells EventBus subscribers the record total for the current filter.
                ExitMessageEvent event = new ExitMessageEvent(111111);
                event.setCount(totle);
                EventBus.getDefault().post(event);
            } else {
                // An empty page during load-more keeps the rows already shown, but the empty view
                // is still shown and a count of 0 is still posted.
                if (!isLoadmore) {
                    mAdapter.setNewData(new ArrayList<>());
                }
                ExitMessageEvent event = new ExitMessageEvent(111111);
                event.setCount(0);
                EventBus.getDefault().post(event);
                lin_qs.setVisibility(View.VISIBLE);
            }
        } else {
            ExitMessageEvent event = new ExitMessageEvent(111111);
            event.setCount(0);
            EventBus.getDefault().post(event);
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // Rolls back the page increment so that the next load-more asks for the same page again.
        if (isLoadmore) {
            pageNum--;
        }
        mAdapter.loadMoreFail();
        ExitMessageEvent event = new ExitMessageEvent(111111);
        event.setCount(0);
        EventBus.getDefault().post(event);
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with a total of 25: at 10 or 20 rows loaded the next page is requested, and
        // at 25 rows loadMoreEnd stops the footer.
        isLoadmore = true;
        //禁止下拉刷新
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
                    // The fetch is delayed by 500 ms. The early return leaves pull-to-refresh
                    // disabled until the response or error turns it back on.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    mPresenter.getWaterRenewal(pageNum, PAGE_SIZE, id);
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
        // Reached only when no request was made, so pull-to-refresh is turned back on straight
        // away.
        mSwipeRefreshLayout.setEnabled(true);
    }


    @Override
    public void loadFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The contract callbacks from here down are not used by this list and do nothing.
     */
    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }


    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean bean) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }
}
