/*
 * Shows a horizontal strip of news categories above a vertical, paged list of headlines, with
 * pull-to-refresh and scroll-triggered loading of further pages. loadFragment asks the presenter
 * for the categories; getFindVideoTypeSuccess fills the strip and requests page 1 for all
 * categories. A category click or a refresh resets paging and requests page 1 again, while
 * onLoadMoreRequested raises pageNum and requests the next page. Each response reaches
 * getAdvisoryHeadlinesListSuccess, which replaces or appends rows according to isLoadmore, and
 * onFailed steps pageNum back. initListener uses the adapters created in initData, so initData
 * must run first.
 */
package com.sylavio.YMSJ.viewpresent.find.findleadnews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerViewDivider;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeBean;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.viewpresent.find.adapter.ConsultListAdapter;
import com.sylavio.YMSJ.viewpresent.find.finddetail.FindLeadNewsDetailActivity;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter.FindVideoTypeListAdapter;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FindLeadNewsFragment extends BaseFragment<FindLeadNewsContract.Presenter> implements FindLeadNewsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Matches the page size of 10 that the presenter sends with every list request, so a result
     * holding fewer rows than this has no further page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so these counters are shared by every instance of the fragment. mCurrentCounter is
     * the adapter's row count after the last success, and TOTAL_COUNTER is the total the server
     * reported.
     */
    private static int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_qs)
    LinearLayout linQs;

    private ConsultListAdapter mAdapter;
    private List<ConsultHeaderOfficeBean> list; //接口返回的list

    private boolean isLoadmore; //是否加载更多

    private int pageNum = 1;  //页码数
    /**
     * An empty id stands for all categories; the selected id is kept so that refresh and load-more
     * ask for the same category.
     */
    private String positionId = "";  // 类型id
    /**
     * Upper bound for pageNum in onLoadMoreRequested.
     */
    private int pages; //服务器返回的总页码
    private List<FindVideoTypeBean> findVideoTypeBeanList;
    private FindVideoTypeListAdapter findVideoTypeListAdapter;

    private AdOperateParams adOperateParams;
    MMKV mmkv;  //设备号
    MMKV mmkvId;  //id号
    private int count = 0;

    public static Fragment newInstance() {
        FindLeadNewsFragment findLeadNewsFragment = new FindLeadNewsFragment();
        Bundle bundle = new Bundle();
        findLeadNewsFragment.setArguments(bundle);
        return findLeadNewsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void loadFragment() {
        LogUtil.w("FindLeadNewsFragment", "loadFragment");
        getAdvisoryHeadlinesTypeList();
    }

    @Override
    public void initData() {
        LogUtil.w("FindLeadNewsFragment", "initData");
        // Two separate MMKV stores: "ad" supplies the device code and "id" supplies the fallback
        // user id.
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");
        adOperateParams = new AdOperateParams();
        adOperateParams.setAdPlaceCode(AppConstant.TOUTIAO);  //广告位编码(自定义广告位编码 ：头条广告: TOUTIAO)
        adOperateParams.setAdTypeCode(AppConstant.INFORMATION_FLOW_AD); //信息流广告
        adOperateParams.setTerminal(2);//客户端类型
        // MySPUtils defaults to 0 when no id is stored, which gives the string "0" and switches to
        // the id kept in the MMKV "id" store.
        adOperateParams.setUserId(MySPUtils.getInt("id", 0) + "");//对商城实名用户的ID
        if ("0".equals(adOperateParams.getUserId())) {
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));//APP唯一设备码
        list = new ArrayList<>();
        findVideoTypeBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(getActivity(), 0,
                ConvertUtils.dp2px(10f), getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new ConsultListAdapter(R.layout.item_find_lead_news_list, list, getActivity());
        recycleView.setAdapter(mAdapter);
        // Binding to recycleView makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recycleView);//加载更多 滚动监听
        mAdapter.openLoadAnimation(1);

        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(RecyclerView.HORIZONTAL);
        findVideoTypeListAdapter = new FindVideoTypeListAdapter(R.layout.item_find_video_type_list, findVideoTypeBeanList, getActivity());
        recycleViewTitle.setLayoutManager(linearLayoutManagerHorizontal);
        recycleViewTitle.setAdapter(findVideoTypeListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Passes both the whole bean and its id to the detail screen; an exception from building
        // the intent or starting the activity is printed, not rethrown.
        mAdapter.setOnItemClickListener((adapter, view, position) -> { // item  点击监听
            ConsultHeaderOfficeBean consultHeaderOfficeBean = mAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), FindLeadNewsDetailActivity.class);
            intent.putExtra("consultHeaderOfficeBean", consultHeaderOfficeBean);
            LogUtil.w("setOnItemClickListener", position + "");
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
                // Marks the tapped tab and remembers its id. It then resets to page 1 and clears
                // isLoadmore so that the response replaces the list instead of appending to it.
                // Load-more stays off until that response turns it back on.
                findVideoTypeListAdapter.singleChoose(position);
                positionId = findVideoTypeBeanList.get(position).getId();
                pageNum = 1;

                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                isLoadmore = false; //是否加载更多
                mCurrentCounter = PAGE_SIZE;
                if ("".equals(findVideoTypeBeanList.get(position).getId())) {
                    getAdvisoryHeadlinesList(pageNum, "", "");
                } else {
                    getAdvisoryHeadlinesList(pageNum, "", findVideoTypeBeanList.get(position).getId());
                }

            }
        });
        // Reloads page 1 of the current category; isLoadmore is cleared before the asynchronous
        // response can arrive, so that response replaces the rows.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                getAdvisoryHeadlinesList(pageNum, "", positionId);
                isLoadmore = false; //是否加载更多
                mCurrentCounter = PAGE_SIZE;
            }
        });
    }


    /**
     * @Despriction： 获取咨讯类型列表
     */
    private void getAdvisoryHeadlinesTypeList() {
        mPresenter.getAdvisoryHeadlinesTypeList();
    }


    @Override
    public FindLeadNewsContract.Presenter initPresenter() {
        return new FindLeadNewsPresenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_find_lead_news;
    }

    @Override
    public void getFindVideoTypeSuccess(List<FindVideoTypeBean> data) {
        // A null list leaves the strip as it is and requests no headlines.
        if (data != null) {
            findVideoTypeBeanList.clear();
            findVideoTypeBeanList.addAll(data);
            findVideoTypeListAdapter.notifyDataSetChanged();
            // Runs with pageNum still 1 on first load, and with an empty category id to match the
            // "all" tab the presenter puts first.
            getAdvisoryHeadlinesList(pageNum, "", "");
        }
    }

    // 当请求接口失败时需要处理方法
    @Override
    public void onFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed later page is rolled back. For example, if page 3 fails with 20 of 45 rows
        // shown, pageNum returns to 2 and the adapter shows its retry footer. A failed first page
        // only stops the refresh spinner.
        if (mCurrentCounter < TOTAL_COUNTER && pageNum > 1) {
            pageNum--;
            isLoadmore = true; //是否加载更多
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getAdvisoryHeadlinesListSuccess(ConsultHeaderOfficeInfoBean data) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        // An empty or missing result hides the list and shows the linQs empty view instead, unless
        // it answers a load-more, which only ends loading.
        if (data != null && data.getResult() != null && data.getResult().size() > 0) {
            // Stored so that onLoadMoreRequested can stop once pageNum goes past it.
            pages = data.getPages();
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            linQs.setVisibility(View.GONE);
            list = new ArrayList<>();
            list.addAll(data.getResult());
            // isLoadmore is true only on the load-more path, where the new page is appended;
            // category changes and refreshes replace the data.
            if (isLoadmore) {
                mAdapter.addData(list);
            } else {
                mAdapter.setNewData(list);
            }
            // After an append this counts every loaded row, not only the latest page.
            mCurrentCounter = mAdapter.getData().size();
            TOTAL_COUNTER = data.getTotal();
            LogUtil.w("接口总数据量", "TOTAL_COUNTER:" + data.getTotal());
            LogUtil.w("adapter总数据量", "TOTAL_COUNTER:" + mCurrentCounter);
            // Rows are counted across all pages: 7 rows turn load-more off, while 10 or more keep
            // it on for the next scroll to the end.
            if (mAdapter.getData().size() < PAGE_SIZE) {   //标记条数 多于服务器数据的时候
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
        } else if (isLoadmore) {
            mAdapter.loadMoreEnd();
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);//没有数据时
            linQs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注释：咨询获取商品列表
     */
    private void getAdvisoryHeadlinesList(int pageNum, String categoryid, String parentCategoryId) {
        mPresenter.getAdvisoryHeadlinesList(pageNum, categoryid, parentCategoryId);
    }

    /**
     * // 下拉加载 更多
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadmore = true; //是否加载更多
        // Pull-to-refresh is turned off while this method decides, and it is turned on again on
        // both exit paths.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // With fewer rows than one page, no further page exists, so loading is ended with the flag
        // set.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            // A total of 10 or fewer fits in a single page, so there is nothing more to request.
            if (PAGE_SIZE >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    LogUtil.e("加载更多", pageNum + "   " + pages);
                    // For example, with pages 3, the call that raises pageNum to 4 ends loading
                    // instead of sending a request.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request is posted 200 ms later. Because isLoadmore is true, its response
                    // is appended.
                    swipeRefreshLayout.postDelayed(new Runnable() {  //在给定延迟后，将Runnable添加到消息队列
                        @Override
                        public void run() {
                            getAdvisoryHeadlinesList(pageNum, "", positionId);
                        }
                    }, 200);
                } else {
                    isLoadmore = true; //是否加载更多
                    mAdapter.loadMoreFail();
                }
            }
        }
        // Refresh is enabled again right away, before the delayed request has run.
        swipeRefreshLayout.setEnabled(true);
    }


}
