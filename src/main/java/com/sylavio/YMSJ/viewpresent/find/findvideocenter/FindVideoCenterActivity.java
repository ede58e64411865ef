/*
 * Shows a video list under a horizontal strip of category tabs, fetched page by page through the
 * presenter. initData sets up both lists and asks for the categories, and getFindVideoTypeSuccess
 * then requests page one with an empty category id. A tab tap or a pull-to-refresh resets pageNum
 * to 1 for positionId. Scrolling to the end calls onLoadMoreRequested, which advances pageNum.
 * Every page lands in getFindVideoListSuccess, where isLoadmore decides between replacing and
 * extending the list, and pages and TOTAL_COUNTER feed the next load-more check.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FindVideoCenterActivity extends BaseActivity<FindVideoCenterContract.Presenter> implements FindVideoCenterContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;

    private List<ConsultHeaderOfficeBean> list;
    private FindVideoListAdapter mAdapter;
    private FindVideoTypeListAdapter findVideoTypeListAdapter;
    private List<FindVideoTypeBean> findVideoTypeBeanList;
    /**
     * Being static, mCurrentCounter and TOTAL_COUNTER are shared by every instance of this screen
     * and keep their values after it closes.
     */
    private static int mCurrentCounter = 0;
    private static final int PAGE_SIZE = 10;
    private static int TOTAL_COUNTER = 0;
    /**
     * pageNum is 1-based and names the page to request next; pages, from the latest response, caps
     * it.
     */
    private int pageNum = 1;
    private boolean isLoadmore;
    private int pages;
    MMKV mmkv;
    MMKV mmkvId;
    private AdOperateParams adOperateParams;

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    private String positionId = "";
    private int count = 0;
    private boolean isAdLoadSuccess = false;

    @Override
    public boolean isImmersiveStatusBar() {
        // 状态栏透明和间距处理
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.fragment_find_voide_center);
    }

    @Override
    public void initView() {
        super.initView();
        //获取状态栏高度并设置
        ViewGroup.LayoutParams layOutParams = viewStatusBar.getLayoutParams();
        layOutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layOutParams);

        //顶部颜色
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
    }

    @Override
    public void initData() {
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId = MMKV.mmkvWithID("id");

        adOperateParams = new AdOperateParams();
        adOperateParams.setAdPlaceCode(AppConstant.VIDEO);
        adOperateParams.setAdTypeCode(AppConstant.INFORMATION_FLOW_AD);
        adOperateParams.setTerminal(2);
        // The user id comes from MySPUtils as text; when that gives 0, the id stored in the "id"
        // MMKV instance is used instead.
        adOperateParams.setUserId(MySPUtils.getInt("id",0)+"");
        if ("0".equals(adOperateParams.getUserId())){
            adOperateParams.setUserId(mmkvId.decodeString("id"));
        }
        adOperateParams.setUniqueDeviceCode(mmkv.decodeString("uniqueDeviceCode"));

        LogUtil.w("FindLeadNewsFragment2", "initData");
        list = new ArrayList<>();
        findVideoTypeBeanList = new ArrayList<>();
        mAdapter = new FindVideoListAdapter(R.layout.item_find_video_center_list, list, this);

        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(mAdapter);
        // Registering this activity makes the adapter call onLoadMoreRequested when recycleView
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, recycleView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        findVideoTypeListAdapter = new FindVideoTypeListAdapter(R.layout.item_find_video_type_list, findVideoTypeBeanList, this);
        recycleViewTitle.setLayoutManager(layoutManager);
        recycleViewTitle.setAdapter(findVideoTypeListAdapter);

        getFindVideoTypeList();

    }

    private void getFindVideoTypeList() {
        mPresenter.getFindVideoTypeList();
    }

    private void getFindVideoList(int pageNum, String modelId) {
        if (mPresenter != null) {
            mPresenter.getFindVideoList(pageNum, modelId);
        }
    }

    private void getFindVideoListTwo(int pageNum, String modelId) {
        mPresenter.getFindVideoListTwo(pageNum, modelId);
    }

    @Override
    public void initListener() {
        super.initListener();
        //列表点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes whole into the intent, which needs it to be Serializable or
                // Parcelable, and its liveId is sent beside it.
                ConsultHeaderOfficeBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent(FindVideoCenterActivity.this, FindVideoCenterDetailActivity.class);
                intent.putExtra("consultHeaderOfficeBean", bean);
                intent.putExtra("liveId", mAdapter.getData().get(position).getLiveId());
                startActivity(intent);
            }
        });


        findVideoTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                findVideoTypeListAdapter.singleChoose(position);

                // Keeping the tab's id in positionId makes later refreshes and load-more pages
                // stay in this category.
                positionId = findVideoTypeBeanList.get(position).getId();
                // Load-more stays off while page one reloads; getFindVideoListSuccess turns it
                // back on once the adapter holds at least PAGE_SIZE items.
                mAdapter.setEnableLoadMore(false);
                pageNum = 1;
                getFindVideoList(pageNum, positionId);
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });


        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
    public void getFindVideoTypeSuccess(List<FindVideoTypeBean> bean) {
        // A null result leaves the tabs as they were and sends no video request.
        if (bean != null) {
            findVideoTypeBeanList.clear();
            findVideoTypeBeanList.addAll(bean);
            findVideoTypeListAdapter.notifyDataSetChanged();

            // pageNum is still 1 and the empty id matches positionId's default, so a refresh
            // before any tap reloads this same list.
            getFindVideoList(pageNum, "");
        }
    }

    @Override
    public void getFindVideoListSuccess(ConsultHeaderOfficeInfoBean bean) {
        new ArrayList<>();
        // Both indicators stop before bean is checked, so even a null response ends the spinner
        // and the load-more footer.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (bean != null) {
            // An empty or missing result hides the list and shows the lin_qs placeholder, whether
            // the request was for page one or a later page.
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                // A new list is built per response, so the field holds only the latest page;
                // counts are read from the adapter instead.
                list = new ArrayList<>();
                list.addAll(bean.getResult());
                // isLoadmore is set only by onLoadMoreRequested; taps and refreshes clear it, so
                // their page replaces what is shown.
                if (isLoadmore) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setNewData(list);
                }
                pages = bean.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
                // Example: a first page of 7 items leaves load-more off, while 10 items turns it
                // on so onLoadMoreRequested can ask for page 2.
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
        isLoadmore = true;
        // Refresh is blocked only while this method runs and is re-enabled before the delayed
        // request fires, so a pull can still start while a page loads.
        swipeRefreshLayout.setEnabled(false);

        LogUtil.w("产品列表", mAdapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than PAGE_SIZE items means one page held everything; loadMoreEnd(true) ends
        // loading and, in BaseQuickAdapter, hides the end-of-list view.
        if (mAdapter.getData().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            // When the server total fits in one page, e.g. TOTAL_COUNTER 8 against PAGE_SIZE 10,
            // there is nothing more to fetch.
            if (PAGE_SIZE >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // Example: with pages 3, after page 3 has loaded pageNum becomes 4, so loading
                    // ends and refresh is re-enabled before the early return.
                    if (pageNum > pages) {
                        mAdapter.loadMoreEnd();
                        swipeRefreshLayout.setEnabled(true);
                        return;
                    }
                    // The request runs 200 ms later on the refresh layout's handler and reads
                    // pageNum and positionId at that moment.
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
        }
        swipeRefreshLayout.setEnabled(true);


    }
}
