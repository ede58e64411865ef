/*
 * Shows water-machine renewal records in a paged list with pull-to-refresh, load-more and a
 * drop-down panel for choosing a sub-account filter. Every load goes through the presenter's
 * getWaterRenewal with a page number, a page size of 20 and the current id filter. The presenter
 * answers in getWaterRenewalOnSuccess or onError, which fill the adapter and post an
 * ExitMessageEvent with code 111112 carrying the row total. An incoming ExitMessageEvent with code
 * 22222 changes the filter and reloads. The refresh, load-more and account-switch paths all read
 * and reset pageNum, isLoadmore, id and the two counters.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewalWaitFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "RenewalWaitFragment";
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
    private Context mContext;
    /**
     * Starts at 1 and is reset to 1 by every refresh path. It is raised before a load-more request
     * and lowered again in onError if that request fails.
     */
    private int pageNum = 1;//显示第几页
    /**
     * Threshold on the adapter's row count for enabling load-more, and the start value of
     * mCurrentCounter; the request size sent to the presenter is the literal 20.
     */
    private static final int PAGE_SIZE = 10;//页的size
    private List<RenewalOfWaterMachineListBean> list;
    private RenewalOfWaterMachineAdapter mAdapter;
    /**
     * True while a load-more request is pending; getWaterRenewalOnSuccess uses it to choose
     * between appending and replacing rows, and onError uses it to decide whether to roll back
     * pageNum.
     */
    private boolean isLoadmore;
    private WaterMachineTitleAdapter adapterTitle;
    private String strAccount;//选择的账号
    //筛选账户
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private int totle;
    /**
     * Null means no account filter; it is set from an event tag or from the chosen account and
     * passed with every request.
     */
    private String id = null;

    /**
     * Static, so the value is shared by every instance of this fragment; onLoadMoreRequested
     * compares the rows loaded with TOTAL_COUNTER, the server's total.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;

    /**
     * Lets onResume trigger the first load only once.
     */
    private int count=0;

    public static RenewalWaitFragment newInstance() {

        return new RenewalWaitFragment();
    }


    /**
     * 设置fargment的layout布局
     *
     * @return 布局ID
     */
    @Override
    public int onCreateView() {
        // Registration here is paired with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        return R.layout.fragment_renewal_of_water_machine_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        // Only code 22222 is handled. A tag of 0 clears the filter; any other tag becomes the id
        // string, for example 35 becomes "35".
        if (message.getMessage() == 22222) {
            if (message.getTag() == 0) {
                id = null;
            } else {
                id = message.getTag() + "";
            }
            // With no presenter yet, the new id is only stored and is used by the next refresh.
            if (null == mPresenter) {

            } else {
                refresh();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 数据相关的初始化
     *
     * @param container 根布局
     */
    @Override
    public void initView(View container) {
        super.initView(container);
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    /**
     * 数据相关的初始化
     */
    @Override
    public void initData() {

        //筛选账号
        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, getActivity());
        rcvTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);

        mAdapter = new RenewalOfWaterMachineAdapter(R.layout.item_water_machine, list, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes keep the list that is already shown instead of reloading it.
        if(count==0){
            refresh();
            count++;
        }
    }

    /**
     * Turns off load-more so it cannot run alongside the reload, then asks for page 1 with the
     * current filter; any exception from the request is printed and swallowed.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        try {
            mPresenter.getWaterRenewal(pageNum, 20,id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * Both views are made visible at once; after 100 ms the panel slides from -2000 to 0 while the
     * backdrop fades in, both over 200 ms.
     */
    private void showAnimation(View viewBg, View mLlWindow) {
        viewBg.setVisibility(View.VISIBLE);
        mLlWindow.setVisibility(View.VISIBLE);
        mLlWindow.postDelayed(() -> {
            ObjectAnimator oa = ObjectAnimator.ofFloat(mLlWindow, "translationY", -2000, 0);
            oa.setDuration(200);
            oa.start();
            ObjectAnimator ba = ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f);
            ba.setDuration(200);
            ba.start();
        }, 100);

    }

    /**
     * The views are hidden only after 300 ms, the length of the slide, so the panel does not
     * vanish partway through the animation.
     */
    private void closeAnimation(View viewBg, View mLlWindow) {

        ObjectAnimator ba = ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f);
        ba.setDuration(200);
        ba.start();
        ObjectAnimator oa = ObjectAnimator.ofFloat(mLlWindow, "translationY", 0, -2000);
        oa.setDuration(300);
        oa.start();
        mLlWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            mLlWindow.setVisibility(View.GONE);
        }, 300);

    }

    /**
     * 界面的监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        // Same steps as refresh, but the request is skipped when the presenter is null.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (null == mPresenter) {

            } else {
                try {
                    mPresenter.getWaterRenewal(pageNum, 20,id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        });
        //筛选列表
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox opens and closes the account panel and swaps the open and close
                // arrow icons to match.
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

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                // Unchecking keeps the checkbox in step with the panel that was just closed by the
                // tap on the backdrop.
                cbOpenStatus.setChecked(false);
            }
        });
        //账户切换
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();
                // An empty userId is replaced with the logged-in user's id from LoginUtils.
                if ("".equals(selectList.get(position).getUserId())) {
                    id = LoginUtils.getUserInfo(getActivity()).getId()+"";
                } else {
                    id = selectList.get(position).getUserId();
                }
                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);
                cbOpenStatus.setText(strAccount);
                pageNum=1;
                isLoadmore = false;
                // Old rows are cleared before the request so rows from the previous account are
                // not shown while the new page loads.
                list.clear();
                mAdapter.notifyDataSetChanged();
                try {
                    mPresenter.getWaterRenewal(pageNum, 20,id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the tapped row's sn as "snCode" and its id as "id".
                Intent intent=new Intent(getActivity(), RenewalOfWaterMachineDetailActivity.class);
                intent.putExtra("snCode",mAdapter.getData().get(position).getSn());
                intent.putExtra("id",mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });


    }

    /**
     * 创建逻辑层 Presenter实体
     *
     * @return Presenter 必须继承BasePresenter
     */
    @Override
    public RenewalOfWMContract.Presenter initPresenter() {
        return new RenewalOfWMPresenter(this);
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean result, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }

    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean result) {

    }

    @Override
    public void rushContractSuccess(Void result) {

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> result) {
        // The filter bar is shown only when more than one account is returned; with one account or
        // none it is hidden and selectList keeps its earlier contents.
        if (null != result && result.size() > 1) {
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
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // A null result is treated as an empty list: it posts a count of 0 and shows lin_qs.
        if (null == result) {
            ExitMessageEvent message = new ExitMessageEvent(111112);
            message.setCount(0);
            EventBus.getDefault().post(message);
            lin_qs.setVisibility(View.VISIBLE);
        } else {
            // An empty later page ends load-more. An empty first page clears the rows and is then
            // handled like a missing result.
            if (result.getResult() == null || result.getResult().size() <= 0) {
                if (isLoadmore) {
                    mAdapter.loadMoreEnd();
                } else {
                    list = new ArrayList<>();
                    mAdapter.setNewData(list);
                    ExitMessageEvent message = new ExitMessageEvent(111112);
                    message.setCount(0);
                    EventBus.getDefault().post(message);
                    lin_qs.setVisibility(View.VISIBLE);
                }
            } else {
                lin_qs.setVisibility(View.GONE);
                List<RenewalOfWaterMachineListBean> newList = new ArrayList<>();
                newList.addAll(result.getResult());
                // The list field now holds only the newest page; the adapter keeps the full set of
                // rows.
                list = newList;
                totle = result.getTotal();
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }

                // Example: page 1 returns 10 rows with a total of 25, so the counter becomes 10
                // and load-more is enabled. After page 2 it is 20, and after page 3 adds 5 rows it
                // is 25, which reaches the total and ends load-more.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = result.getTotal();
                // When the adapter holds fewer than 10 rows in all, there is nothing more to page
                // through, so load-more is turned off.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }


                // Posts the server total so that subscribers can show the record count.
                ExitMessageEvent message = new ExitMessageEvent(111112);
                message.setCount(totle);
                EventBus.getDefault().post(message);

            }
        }
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Rolling back pageNum makes a retried load-more ask for the same page again.
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
        ExitMessageEvent message = new ExitMessageEvent(111112);
        message.setCount(0);
        EventBus.getDefault().post(message);
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {

        isLoadmore = true;
        // Pull-to-refresh is turned off while this method decides what to do and turned back on at
        // its end, before the delayed request has run.
        mSwipeRefreshLayout.setEnabled(false);
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    //成功获取更多数据
                    pageNum++;
                    // The request is sent after 500 ms and is skipped when the presenter is null.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null == mPresenter) {

                            } else {
                                try {
                                    mPresenter.getWaterRenewal(pageNum, 20,id);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);
                } else {
                    //获取更多数据失败
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }

            }
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void loadFragment() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
