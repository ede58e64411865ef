/*
 * Shows a paged list of renewal records fetched through the presenter, with an optional drop-down
 * of sub-accounts that narrows the list to one user id. Every reload path (first resume,
 * pull-to-refresh, a bus message, a drop-down pick) resets pageNum to 1 and clears isLoadmore
 * before calling getWaterRenewal, while onLoadMoreRequested sets isLoadmore and advances pageNum.
 * getWaterRenewalOnSuccess then appends or replaces the adapter data based on isLoadmore, updates
 * the counters that decide whether more pages exist, and posts the total on the event bus. The
 * subscriber is registered when the layout is requested and unregistered in onDestroyView.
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

/**
 * Acts as the contract's View for the presenter and as the adapter's load-more listener, so both
 * results and next-page requests arrive here.
 */
public class RenewalFeeFragment extends BaseFragment<RenewalOfWMContract.Presenter> implements RenewalOfWMContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "RenewalFeeFragment";
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;

    @BindView(R.id.smart_refresh_layout_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    private RenewalOfWaterMachineAdapter mAdapter;

    private Context mContext;
    /**
     * Page index sent to the presenter; reset to 1 on every fresh load, raised by load-more and
     * stepped back in onError when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * True while the pending request is a next-page load, which makes a successful response append
     * rather than replace the list.
     */
    private boolean isLoadmore;
    /**
     * Backing list handed to the order adapter in initData; getWaterRenewalOnSuccess later points
     * this field at a fresh list for each response.
     */
    private List<RenewalOfWaterMachineListBean> list;
    /**
     * Sub-account entries for the drop-down, filled in getChildAccountOnSuccess and read by
     * position when an entry is tapped.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private String strAccount;
    /**
     * User filter passed to getWaterRenewal; null means no filter, which is what a bus message
     * with tag 0 sets.
     */
    private String id = null;
    /**
     * totle holds the total from the last non-empty response and is posted on the bus; count only
     * guards onResume so the initial load runs once.
     */
    private int totle, count = 0;
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so these counters are shared by every instance of this fragment; load-more compares
     * loaded rows against the server total to decide whether to stop.
     */
    private static int TOTAL_COUNTER = 0;
    private static int mCurrentCounter = 0;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.cb_open_status)
    CheckBox cbOpenStatus;       // 选择器开关

    @BindView(R.id.img_status_open)
    ImageView imgStatusOpen;
    @BindView(R.id.img_status_close)
    ImageView imgStatusClose;

    @BindView(R.id.ll_window)
    LinearLayout llWindow;       // 弹出视图窗口

    @BindView(R.id.view_bg)
    View viewBg;          // 背景阴影

    private WaterMachineTitleAdapter adapterTitle;



    public static RenewalFeeFragment newInstance() {
        return new RenewalFeeFragment();
    }

    @Override
    public int onCreateView() {
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_renewal_of_water_machine_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the layout managers in initData.
        this.mContext = context;
    }

    /**
     * Delivered on the main thread because the handler touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        // Only messages with code 22222 trigger a reload; the tag selects the user filter, with 0
        // clearing it and any other value used as the id string, e.g. tag 57 gives id "57".
        if (messageEvent.getMessage() == 22222) {
            if (messageEvent.getTag() == 0)
                id = null;
            else id = (messageEvent.getTag() + "");


            if (mPresenter != null) {
                // Load-more stays off until the first page returns and getWaterRenewalOnSuccess
                // re-enables it when the list holds PAGE_SIZE rows or more.
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                if (mPresenter != null) {
                    try {
                        mPresenter.getWaterRenewal(pageNum, 30, id);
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
    public void initView(View view) {
        super.initView(view);

        // Both lists must exist before initData hands them to the adapters.
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }


    @Override
    public void initData() {

        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, getActivity());
        rcvTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);


        mAdapter = new RenewalOfWaterMachineAdapter(R.layout.item_water_machine, list, getActivity());
        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvOrder.setAdapter(mAdapter);
        // Binding the listener to rcvOrder lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, rcvOrder);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);


    }

    /**
     * 数据初始化
     */
    @Override
    public void onResume() {
        super.onResume();

        // count goes from 0 to 1 on the first resume, so later resumes keep the loaded data
        // instead of fetching again.
        if (count == 0) {

            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                try {
                    mPresenter.getWaterRenewal(pageNum, 30, id);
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
     * 打开时动画
     *
     * @param viewBg     背景阴影
     * @param mLinearLay 弹出视图窗口
     */
    private void showAnimation(View viewBg, View mLinearLay) {
        // Both views are made visible first; after a 100 ms post the window slides down from 2000
        // px above into place while the shade fades in, both over 200 ms.
        viewBg.setVisibility(View.VISIBLE);
        mLinearLay.setVisibility(View.VISIBLE);
        mLinearLay.postDelayed(() -> {

            ObjectAnimator transAnim = ObjectAnimator.ofFloat(mLinearLay, "translationY", -2000, 0f);
            transAnim.setDuration(200).start();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f);
            alphaAnim.setDuration(200).start();

        }, 100);

    }

    /**
     * 关闭动画
     */
    private void closeAnimation(View viewBg, View mLinearLay) {
        //透明动画
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f);
        // The shade fades over 200 ms and the window slides up over 300 ms; hiding both is delayed
        // by the same 300 ms so it happens after the slide ends.
        alphaAnim.setDuration(200).start();
        //平移动画
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(mLinearLay, "translationY", 0f, -2000);
        transAnim.setDuration(300).start();
        //动画执行完毕后，将外层布局与阴影都隐藏掉
        mLinearLay.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            mLinearLay.setVisibility(View.GONE);
        }, 300);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh repeats the fresh-load steps with the current id, so a chosen
        // sub-account stays applied.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            mAdapter.setEnableLoadMore(false);
            pageNum = 1;
            if (mPresenter != null) {
                try {
                    mPresenter.getWaterRenewal(pageNum, 30, id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            isLoadmore = false;
            mCurrentCounter = PAGE_SIZE;
        });

        //开关监听
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking opens the drop-down and swaps the arrow icons; unchecking closes it and
                // swaps them back.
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
        //灰度阴影的点击事件
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the shade closes the drop-down and resets the box so the next tap on it
                // opens the window again.
                closeAnimation(viewBg, llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                cbOpenStatus.setChecked(false);
            }
        });

        //下拉适配器的事件处理
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();
                // An entry with an empty user id maps to the logged-in user's own id, so that
                // entry lists the current account's records.
                if (("").equals(selectList.get(position).getUserId())) {
                    id = "" + LoginUtils.getUserInfo(getActivity()).getId();
                } else
                    id = selectList.get(position).getUserId();

                closeAnimation(viewBg, llWindow);
                cbOpenStatus.setChecked(false);
                // The chosen account's name becomes the box label.
                cbOpenStatus.setText(strAccount);
                pageNum = 1;
                isLoadmore = false;
                // Old rows are cleared before the request so another account's data is not shown
                // while the new first page loads.
                list.clear();
                mAdapter.setNewData(list);
                try {
                    mPresenter.getWaterRenewal(pageNum, 30, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        // 适配器的事件处理
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RenewalOfWaterMachineDetailActivity.class);
                // Rows are read from the adapter's data, which holds every appended page, so the
                // position matches the tapped row.
                intent.putExtra("snCode", mAdapter.getData().get(position).getSn());
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public RenewalOfWMContract.Presenter initPresenter() {
        // Each fragment gets its own presenter wired back to this view.
        return new RenewalOfWMPresenter(this);
    }

    @Override
    public void getDeviceManageLargeListSuccess(DevicesManageLargeBean bean) {

    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        // The title bar only shows for two or more accounts; a single entry, an empty list or null
        // hides it and leaves selectList as it was.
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
    public void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean renewalOfWaterMachineBean) {
        // Both spinners are stopped before any branch, so an empty or null result still ends the
        // refresh and the load-more footer.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        if (renewalOfWaterMachineBean != null)
            if (renewalOfWaterMachineBean.getResult() != null && renewalOfWaterMachineBean.getResult().size() > 0) {

                lin_qs.setVisibility(View.GONE);
                // A new list is built per response; on load-more it is appended to the adapter,
                // otherwise it replaces the adapter's data.
                list = new ArrayList<>();
                list.addAll(renewalOfWaterMachineBean.getResult());

                totle = renewalOfWaterMachineBean.getTotal();


                if (isLoadmore)
                    mAdapter.addData(list);//加载下一页的数据
                else
                    mAdapter.setNewData(list);
                // Counts all rows in the adapter, appended pages included; load-more compares this
                // against TOTAL_COUNTER.
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = renewalOfWaterMachineBean.getTotal();

                // Load-more turns on only once the adapter holds at least PAGE_SIZE (10) rows,
                // e.g. 7 rows keep it off, 10 or more turn it on.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    //数据不足分页数量，不需要去使用多页
                    mAdapter.setEnableLoadMore(false);
                } else {
                    //数据较多,需要多页
                    mAdapter.setEnableLoadMore(true);
                }

                // Broadcasts the server total under code 111113; the empty and null branches post
                // 0 under the same code.
                ExitMessageEvent message = new ExitMessageEvent(111113);
                message.setCount(totle);
                EventBus.getDefault().post(message);

            } else {
                // An empty page during load-more keeps the rows already shown; only a fresh load
                // clears them.
                if (!isLoadmore)
                    mAdapter.setNewData(new ArrayList<>());
                ExitMessageEvent message = new ExitMessageEvent(111113);
                message.setCount(0);
                EventBus.getDefault().post(message);

                lin_qs.setVisibility(View.VISIBLE);
            }
        else {
            ExitMessageEvent message = new ExitMessageEvent(111113);
            message.setCount(0);
            EventBus.getDefault().post(message);

            lin_qs.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onError(){
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed next-page request undoes the increment so the retry asks for the same page,
        // e.g. a failure on page 3 leaves pageNum at 2 and the next load-more asks for 3 again.
        if (isLoadmore) {
            if (pageNum > 1)
                pageNum = pageNum - 1;
            mAdapter.loadMoreFail();
        }
        ExitMessageEvent message = new ExitMessageEvent(111113);
        message.setCount(0);
        EventBus.getDefault().post(message);
        lin_qs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        // Pull-to-refresh is disabled while the load-more check runs and re-enabled at the end of
        // this method, before the delayed request fires.
        mSwipeRefreshLayout.setEnabled(false);

        // Fewer than PAGE_SIZE rows means one short page holds everything, so the footer is
        // hidden; otherwise loading stops once mCurrentCounter reaches TOTAL_COUNTER, e.g. 20 of
        // 20 ends, 20 of 25 fetches the next page.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //数据不足分页数量，不需要去使用多页
            mAdapter.loadMoreEnd(true);//隐藏加载
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {

                    pageNum = pageNum + 1;
                    // The request fires 500 ms later on the refresh layout's handler, and pageNum
                    // is read when it runs.
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mPresenter != null) {
                                try {
                                    mPresenter.getWaterRenewal(pageNum, 30, id);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);

                } else {
                    //失败
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }


        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void checkContractSignCondition(CheckContractSignBean bean, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone) {

    }

    @Override
    public void rushContractSuccess(Void data) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscriber registered in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadFragment() {

    }
}
