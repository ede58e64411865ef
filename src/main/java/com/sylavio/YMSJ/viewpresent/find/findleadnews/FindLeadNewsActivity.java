/*
 * Shows a pageable list of headline items under a horizontal row of category tabs. On start it
 * asks the presenter for the categories. When they arrive it fills the tab row and requests page 1
 * with empty ids, and each list result either replaces the adapter data or, after a load-more, is
 * appended to it. Tab taps, pull-to-refresh and load-more all call getAdvisoryHeadlinesList with
 * the current pageNum and positionId, and the shared fields isLoadmore, pageNum, mCurrentCounter
 * and TOTAL_COUNTER decide how the next result or failure is handled. Tapping a list item opens
 * the detail screen with the item and its id.
 */
package com.sylavio.YMSJ.viewpresent.find.findleadnews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerViewDivider;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeBean;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.viewpresent.find.adapter.ConsultListAdapter;
import com.sylavio.YMSJ.viewpresent.find.finddetail.FindLeadNewsDetailActivity;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter.FindVideoTypeListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FindLeadNewsActivity extends BaseActivity<FindLeadNewsContract.Presenter> implements FindLeadNewsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout linQs;

    private List<FindVideoTypeBean> findVideoTypeBeanList;
    private FindVideoTypeListAdapter findVideoTypeListAdapter;
    /**
     * True while the pending request is a load-more, so its result is appended instead of
     * replacing the list. Tab taps and refresh set it back to false.
     */
    private boolean isLoadmore;
    /**
     * Page count from the last non-empty result; load-more stops once pageNum would go past it.
     */
    private int pages;
    private List<ConsultHeaderOfficeBean> list;
    private ConsultListAdapter mAdapter;
    /**
     * The 1-based page to request next. Load-more increases it, tab taps and refresh reset it to
     * 1, and a failed load-more steps it back.
     */
    private int pageNum =1;
    /**
     * Id of the selected tab, sent as parentCategoryId by refresh and load-more; it stays empty
     * until a tab is tapped.
     */
    private String positionId="";

    /**
     * These counters are static, so every instance of this screen shares them. mCurrentCounter is
     * the adapter's item count and TOTAL_COUNTER is the total reported by the last result.
     */
    private static int mCurrentCounter;
    private static int TOTAL_COUNTER;
    private static final int PAGE_SIZE = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreate() {
        setContentView(R.layout.fragment_find_lead_news);
    }

    @Override
    public void initView() {
        super.initView();
        // The placeholder is given the real status bar height because the screen is immersive, so
        // content starts below the status bar. The cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public void initData() {
        LogUtil.w("FindLeadNewsFragment", "initData");
        list = new ArrayList<>();
        findVideoTypeBeanList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayout.HORIZONTAL, ConvertUtils.dp2px(10.f), this.getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(manager);
        mAdapter = new ConsultListAdapter(R.layout.item_find_lead_news_list, list, this);
        recycleView.setAdapter(mAdapter);
        // Reaching the end of the list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recycleView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//打开加载动画

        LinearLayoutManager managerHorizontal = new LinearLayoutManager(this);
        managerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        findVideoTypeListAdapter = new FindVideoTypeListAdapter(R.layout.item_find_video_type_list, findVideoTypeBeanList, this);
        recycleViewTitle.setLayoutManager(managerHorizontal);
        recycleViewTitle.setAdapter(findVideoTypeListAdapter);

        // The list is first requested only after the categories arrive, in
        // getFindVideoTypeSuccess.
        getAdvisoryHeadlinesTypeList();
    }


    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConsultHeaderOfficeBean consultHeaderOfficeBean = mAdapter.getData().get(position);
            Intent intent = new Intent(this, FindLeadNewsDetailActivity.class);
            intent.putExtra("consultHeaderOfficeBean", consultHeaderOfficeBean);
            LogUtil.w("setOnItemClickListener", "" + position);

            // Reading the id and starting the activity are wrapped, so an exception there is
            // printed instead of leaving the click handler.
            try {
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        findVideoTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a tab resets paging and turns load-more off.
                // getAdvisoryHeadlinesListSuccess decides whether to turn it back on once the new
                // first page arrives.
                findVideoTypeListAdapter.singleChoose(position);

                positionId = findVideoTypeBeanList.get(position).getId();
                pageNum = 1;
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;

                if ("".equals(findVideoTypeBeanList.get(position).getId())) {
                    getAdvisoryHeadlinesList(pageNum, "", "");
                } else {
                    getAdvisoryHeadlinesList(pageNum, "", findVideoTypeBeanList.get(position).getId());
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新获取数据
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                // Refresh reloads page 1 of the selected tab, replacing the list because
                // isLoadmore is reset.
                getAdvisoryHeadlinesList(pageNum, "", positionId);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * @desc 获取咨询头条类型的列表
     **/
    private void getAdvisoryHeadlinesTypeList() {
        mPresenter.getAdvisoryHeadlinesTypeList();
    }

    @Override
    public FindLeadNewsContract.Presenter initPresenter() {
        return new FindLeadNewsPresenter(this);
    }

    /**
     * @desc p 视频分类
     **/
    @Override
    public void getFindVideoTypeSuccess(List<FindVideoTypeBean> data) {
        // A null category list is ignored, and then no list request is made.
        if (data!=null){
            findVideoTypeBeanList.clear();
            findVideoTypeBeanList.addAll(data);
            findVideoTypeListAdapter.notifyDataSetChanged();
            // pageNum is still 1 on first load, so this fetches the first page with both ids
            // empty.
            getAdvisoryHeadlinesList(pageNum, "", "");
        }
    }

    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is rolled back: while items remain and the page is past the
        // first, pageNum is decremented and the adapter marks the load as failed. For example, a
        // failure on page 3 sets pageNum back to 2, so the next load-more asks for page 3 again.
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            isLoadmore = true;
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * @desc 咨询头条列表请求结果处理
     **/
    @Override
    public void getAdvisoryHeadlinesListSuccess(ConsultHeaderOfficeInfoBean data) {
        swipeRefreshLayout.setRefreshing(false);
        // The load-more and refresh indicators are stopped first, so they end whatever the result
        // is.
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        // A missing or empty result shows the empty-state layout in place of the list, unless it
        // answers a load-more, which only ends loading.
        if (data!=null &&data.getResult() != null && data.getResult().size()>0) {
            pages = data.getPages();
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            linQs.setVisibility(View.GONE);
            // A new list holds this page's items; isLoadmore decides whether they are appended or
            // replace the adapter data.
            list = new ArrayList<>();
            list.addAll(data.getResult());
            if (isLoadmore) {
                mAdapter.addData(list);
            } else {
                mAdapter.setNewData(list);
            }

            mCurrentCounter = mAdapter.getData().size();
            TOTAL_COUNTER = data.getTotal();
            LogUtil.w("接口总数据量", "TOTAL_COUNTER:" + data.getTotal());
            LogUtil.w("adapter总数据量", "TOTAL_COUNTER:" + mCurrentCounter);
            // Load-more is on only while the adapter holds at least PAGE_SIZE (10) items. For
            // example, a first page of 7 items turns it off.
            if (mAdapter.getData().size()< PAGE_SIZE){
                mAdapter.setEnableLoadMore(false);
            }else {
                mAdapter.setEnableLoadMore(true);
            }
        } else if (isLoadmore) {
            mAdapter.loadMoreEnd();
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            linQs.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * @param pageNum 页数
     * @param categoryid 分类
     * @param parentCategoryId  咨询类型
     * @desc 咨询头条列表
     **/
    private void getAdvisoryHeadlinesList(int pageNum, String categoryid, String parentCategoryId) {
        mPresenter.getAdvisoryHeadlinesList(pageNum, categoryid, parentCategoryId);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true;
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", mAdapter.getData().size()+"   PAGE_SIZE:"+ PAGE_SIZE+"  "+mCurrentCounter+"   "+TOTAL_COUNTER);
        // Loading ends when the list holds fewer than PAGE_SIZE items or the total is no larger
        // than PAGE_SIZE. Otherwise pageNum is advanced, and if it is still within pages the next
        // page is requested. For example, with pages 3, pageNum 3 becomes 4, which is more than 3,
        // so loading ends.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            if (PAGE_SIZE >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();

            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多",pageNum+"   "+pages);
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted to run 200 ms later, and it reads pageNum and
                    // positionId only when it runs.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getAdvisoryHeadlinesList(pageNum, "", positionId);
                        }
                    }, 200);
                } else {
                    isLoadmore = true;
                    mAdapter.loadMoreFail();

                }
            }
        }
        swipeRefreshLayout.setEnabled(true);

    }
}
