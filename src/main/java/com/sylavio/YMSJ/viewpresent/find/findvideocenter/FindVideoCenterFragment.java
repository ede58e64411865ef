/*
 * Shows a paged, pull-to-refresh list of videos under a horizontal row of category tabs, with a
 * fallback view when a list request returns no items. loadFragment asks the presenter for the
 * categories, and getFindVideoTypeSuccess fills the tab row and then requests a list page.
 * getFindVideoListSuccess either replaces or appends the adapter data, depending on isLoadmore. A
 * tab click or a refresh resets pageNum to 1 and requests again, while onLoadMoreRequested raises
 * pageNum and requests the next page for the current positionId. initListener uses the adapters
 * that initData creates.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeBean;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.viewpresent.find.finddetail.FindVideoCenterDetailActivity;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter.FindVideoListAdapter;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter.FindVideoTypeListAdapter;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the presenter's view, the fragment is the load-more listener registered on
 * mAdapter, so onLoadMoreRequested runs when the list is scrolled to its end.
 */
public class FindVideoCenterFragment extends BaseFragment<FindVideoCenterContract.Presenter> implements FindVideoCenterContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private FindVideoTypeListAdapter findVideoTypeListAdapter;
    private FindVideoListAdapter mAdapter;
    /**
     * The page number is 1-based: a tab switch or a refresh sets it back to 1, and each accepted
     * load-more adds 1 before the request.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 10;
    private List<FindVideoTypeBean> findVideoTypeBeanList;
    /**
     * Holds the page count from the last list response; onLoadMoreRequested stops paging once
     * pageNum goes past it.
     */
    private int pages;
    /**
     * getFindVideoListSuccess reads this flag to decide whether the response is appended (true) or
     * replaces the list (false).
     */
    private boolean isLoadmore;
    //标识当前显示的数量
    private static int mCurrentCounter = 0;
    // 标识全部数据量
    private static int TOTAL_COUNTER = 0;
    //当前选择分类id
    private String positionId = "";
    /**
     * Each non-empty response replaces this with a new list of the received items, which is then
     * handed to the adapter.
     */
    private List<ConsultHeaderOfficeBean> list;

    MMKV mmkv;
    MMKV mmkvId;

    private int count = 0;
    //是否已成共加载到广告数据
    private boolean isAdLoadSuccess = false;
    private AdOperateParams adOperateParams;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;//缺省页面

    public static Fragment newInstance() {

        FindVideoCenterFragment fragment = new FindVideoCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_find_voide_center;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadFragment() {
        LogUtil.w("FindLeadNewsFragment2", "loadFragment");
        getFindVideoTypeList();
    }


    @Override
    public void initData() {
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");
        adOperateParams = new AdOperateParams();
        adOperateParams.setAdPlaceCode(AppConstant.VIDEO);
        adOperateParams.setAdTypeCode(AppConstant.INFORMATION_FLOW_AD);
        adOperateParams.setTerminal(2);
        // MySPUtils is read with a default of 0, so the string "0" means no id is stored there; in
        // that case the id is taken from the "id" MMKV store instead.
        adOperateParams.setUserId(MySPUtils.getInt("id", 0) + "");
        if ("0".equals(adOperateParams.getUserId())) {
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));


        LogUtil.w("FindLeadNewsFragment2", "initData");
        list = new ArrayList<>();
        findVideoTypeBeanList = new ArrayList<>();
        mAdapter = new FindVideoListAdapter(R.layout.item_find_video_center_list, list, getActivity());
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(mAdapter);
        // Binding load-more to recycleView makes the adapter call onLoadMoreRequested when the
        // last item is reached.
        mAdapter.setOnLoadMoreListener(this, recycleView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);


        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        findVideoTypeListAdapter = new FindVideoTypeListAdapter(R.layout.item_find_video_type_list, findVideoTypeBeanList, getActivity());
        recycleViewTitle.setLayoutManager(linearLayoutManagerHorizontal);
        recycleViewTitle.setAdapter(findVideoTypeListAdapter);
    }

    /*
    * 获取视频分类
    * */
    private void getFindVideoTypeList() {
        mPresenter.getFindVideoTypeList();
    }


    /*
    * 获取视频列表
    * */
    private void getFindVideoList(int pageNum, String modelId) {
        // The presenter may not exist yet, so the request is skipped rather than failing when it
        // is absent.
        if (mPresenter != null) {
            mPresenter.getFindVideoList(pageNum, modelId);
        }
    }

    /*
    * 获取视频列表
    * */
    private void getFindVideoListTwo(int pageNum, String modelId) {
        mPresenter.getFindVideoListTwo(pageNum, modelId);
    }

    @Override
    public void initListener() {
        super.initListener();
        //点击播放
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the whole bean and its live id are passed as extras to the detail screen.
                ConsultHeaderOfficeBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), FindVideoCenterDetailActivity.class);
                intent.putExtra("consultHeaderOfficeBean", bean);
                intent.putExtra("liveId", mAdapter.getData().get(position).getLiveId());
                startActivity(intent);
            }
        });
        //切换分类
        findVideoTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //切换分类
                findVideoTypeListAdapter.singleChoose(position);
                positionId = findVideoTypeBeanList.get(position).getId();
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                getFindVideoList(pageNum, positionId);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });

        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 of the current category, with load-more disabled and replacing
                // mode set, just as a tab switch does.
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                getFindVideoList(pageNum, positionId);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
    }

    @Override
    public FindVideoCenterContract.Presenter initPresenter() {
        return new FindVideoCenterPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getFindVideoTypeSuccess(List<FindVideoTypeBean> bean) {
        if (bean != null) {
            findVideoTypeBeanList.clear();
            findVideoTypeBeanList.addAll(bean);
            findVideoTypeListAdapter.notifyDataSetChanged();
            // The first list request uses the current pageNum (1 on first load) and an empty id,
            // which matches the first tab the presenter inserts.
            getFindVideoList(pageNum, "");
        }
    }

    @Override
    public void getFindVideoListSuccess(ConsultHeaderOfficeInfoBean bean) {
        List<ConsultHeaderOfficeBean> imageScrollingItem = new ArrayList<>();
        // The refresh spinner and the load-more footer are both stopped first, so neither stays
        // active when the result is empty or null.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // A null bean changes nothing more. An empty result hides the list and shows lin_qs in
            // its place.
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                list = new ArrayList<>();
                list.addAll(bean.getResult());
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                pages = bean.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
                // Counts all loaded items, not only this page. For example, 7 items disable
                // load-more, while 10 or more leave it on for the next scroll to the end.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                lin_qs.setVisibility(View.GONE);

            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getFindVideoListSuccessTwo(ConsultHeaderOfficeInfoBean bean) {
    }


    @Override
    public void onComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        /**
         * 这里的作用是防止下拉刷新的时候
         * 还可以上拉加载
         */
        isLoadmore = true;
        // Pull-to-refresh is turned off while a load-more is being handled, so the two cannot
        // start together; it is turned back on below.
        swipeRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // With fewer than 10 items the footer is ended without a "no more data" message. When the
        // server total is 10 or less, the footer is ended normally. Otherwise paging continues.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(true);
        } else if (PAGE_SIZE >= TOTAL_COUNTER) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd();
        } else {
            if (isLoadmore) {
                pageNum += 1;

                // Example: with pages = 3 and pageNum going from 3 to 4, no request is made and
                // the footer shows that all data is loaded.
                if (pageNum > pages) {
                    //数据全部加载完毕
                    mAdapter.loadMoreEnd();
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }

                // The request runs 200 ms later through the swipe layout's handler. Refresh is
                // re-enabled right after it is posted, not when the response arrives.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFindVideoList(pageNum, positionId);

                    }
                }, 200);
            } else {
                isLoadmore = true;
                mAdapter.loadMoreFail();
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

}
