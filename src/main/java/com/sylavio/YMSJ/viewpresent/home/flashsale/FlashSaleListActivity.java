/*
 * Shows a paged, pull-to-refresh list of activity entries fetched through the presenter, and opens
 * a detail screen for a tapped entry. initData builds a fixed request filter and asks for page 1,
 * and the presenter answers on the main thread through onFlashSaleListSuccess, onFailed or
 * onError. isLoadmore decides whether a response replaces the adapter data or is appended to it.
 * pageNum, pages, mCurrentCounter and TOTAL_COUNTER together decide when loading more stops. Swipe
 * refresh and refreshList both reset to page 1 and cancel the adapter's timers, which onDestroy
 * also cancels.
 */
package com.sylavio.YMSJ.viewpresent.home.flashsale;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.viewpresent.home.adapter.FlashSaleListAdapter;
import com.sylavio.YMSJ.viewpresent.productdetail.FlashSaleDetailActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleListActivity extends BaseActivity<FlashSaleListContract.Presenter> implements FlashSaleListContract.View, BaseQuickAdapter.RequestLoadMoreListener, FlashSaleListAdapter.ClickItemListener {
    private static final String TAG = "FlashSaleListActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_flashsale)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SwipeRefreshLayout smartRefreshLayout;
    @BindView(R.id.parentview)
    ConstraintLayout parentview;
    private FlashSaleListAdapter mAdapter;
    private LinearLayout llheader;
    private List<ActivityListResultBean.ResultBean> mList;
    private int type;
    private String supplyCode;
    private String tag;
    private TextView tvHeadertextOne;
    private TextView tvHeadertextTwo;
    private String frontCategoryName;
    private int frontCategoryId;
    private double price;
    private int count=0;

    private static final int PAGE_SIZE = 10;
    /**
     * These counters are static, so every instance of this screen shares them and they keep their
     * values after it is destroyed; each non-empty response overwrites both.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;
    private int productId;
    private int addCount;
    private int mode;
    ActivityInfoBean activityInfoBean;
    private List<ProductCostBean> productCostList;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    private boolean isLoadmore;
    /**
     * pageNum is the page last requested, and pages is the page count from the last non-empty
     * response, which caps pageNum in onLoadMoreRequested.
     */
    private int pageNum = 1;
    private int pages = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_flashsale_list);
    }


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // The same filter object is reused for every request, whether first page, refresh or
        // load-more, so all pages share terminal 3 and activity type 5.
        activityInfoBean=new ActivityInfoBean();
        activityInfoBean.setTerminal(3);
        activityInfoBean.setActivityType(5);
        mPresenter.getFlashSaleList(1,PAGE_SIZE,activityInfoBean);
        // The adapter starts with no data, and the first successful response fills it through
        // setNewData. initListener dereferences mAdapter, so it needs initData to have run first.
        mAdapter = new FlashSaleListAdapter(R.layout.item_flashsale_product, null,  this,this);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recycleView);
        smartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 reloads and switched back on by
                // onFlashSaleListSuccess once the new size is known; isLoadmore=false makes that
                // response replace the list rather than add to it.
                mAdapter.setEnableLoadMore(false);
                mAdapter.cancelAllTimers();
                pageNum=1;
                mPresenter.getFlashSaleList(1,PAGE_SIZE,activityInfoBean);
                isLoadmore=false;
                mCurrentCounter = PAGE_SIZE;
            }
        });


    }


    @Override
    public FlashSaleListContract.Presenter initPresenter() {
        return new FlashSaleListPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        productCostList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        super.initListener();

        imgBack.setOnClickListener(v -> finish());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FlashSaleListActivity.this, FlashSaleDetailActivity.class);
                intent.putExtra("productId", mAdapter.getData().get(position).getProductId());
                intent.putExtra("activityId", mAdapter.getData().get(position).getId());
                intent.putExtra("productCategoryId", 2);
                intent.putExtra("activityPrice", mAdapter.getData().get(position).getActivityPrice());
                intent.putExtra("activityStatus", mAdapter.getData().get(position).getStatus());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }


    @Override
    public void onFlashSaleListSuccess(ActivityListResultBean bean) {
        smartRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
            // A null or empty result leaves the list, the page counters and the load-more state
            // unchanged.
            if (bean != null && bean.getResult() != null && bean.getResult().size()>0){
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                // Example: after pages 1 and 2 of a 23-item total, mCurrentCounter is 20 and
                // TOTAL_COUNTER is 23, so onLoadMoreRequested still fetches page 3.
                pages=bean.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                LogUtil.w("总数据量","TOTAL_COUNTER:"+bean.getTotal());
                // This compares the whole list, not the page just received: a first page of 7
                // items disables load-more, while a short appended page leaves it on because the
                // list already holds 10 or more.
                if (mAdapter.getData().size()<PAGE_SIZE){
                    mAdapter.setEnableLoadMore(false);
                }else {
                    mAdapter.setEnableLoadMore(true);
                }
            }


    }



    @Override
    public void onFailed() {
        smartRefreshLayout.setRefreshing(false);
        handleRequestFailed();
    }

    /**
     * After a load-more failure, pageNum-- undoes the increment made in onLoadMoreRequested, so
     * the next attempt asks for the same page; otherwise pageNum is rebuilt from the list size by
     * ceiling division.
     */
    private void handleRequestFailed() {
        if (isLoadmore) {
            pageNum--;
            mAdapter.loadMoreFail();
        } else {
            int size = mAdapter.getData().size();
            // Example: 25 items gives (25 + 9) / 10 = 3 with load-more on; 0 items gives max(1, 0)
            // = 1 with load-more off.
            pageNum = Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
            mAdapter.setEnableLoadMore(size >= PAGE_SIZE);
        }
    }

    @Override
    public void onError() {
        smartRefreshLayout.setRefreshing(false);
        handleRequestFailed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }


    @Override
    public void onLoadMoreRequested() {

        isLoadmore = true;
        // Refresh stays blocked while this method decides and is switched back on by every exit
        // path; on the fetch path that happens right after posting, before the response arrives.
        smartRefreshLayout.setEnabled(false);
        if (mAdapter.getData().size() <PAGE_SIZE){
            mAdapter.loadMoreEnd(true);
        }else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // pageNum has already been advanced, so going past pages ends loading: with
                    // pages 3 and pageNum now 4, no request is sent and pageNum stays 4.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        smartRefreshLayout.setEnabled(true);
                        return;
                    } else {
                        // The lambda reads the pageNum field when it runs 200 ms later, not the
                        // value it had when it was posted.
                        smartRefreshLayout.postDelayed(() -> mPresenter.getFlashSaleList(pageNum,PAGE_SIZE,activityInfoBean), 200);
                    }
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();
                }
            }
        }

        smartRefreshLayout.setEnabled(true);
    }

    @Override
    public void refreshList() {
        mAdapter.setEnableLoadMore(false);
        mAdapter.cancelAllTimers();
        pageNum=1;
        if (mPresenter != null) {
            mPresenter.getFlashSaleList(1,PAGE_SIZE,activityInfoBean);
        }
        isLoadmore=false;
        mCurrentCounter = PAGE_SIZE;
    }
}
