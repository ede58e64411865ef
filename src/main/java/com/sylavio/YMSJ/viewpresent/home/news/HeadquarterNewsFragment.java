package com.sylavio.YMSJ.viewpresent.home.news;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerRedTitleAdapter;
import com.sylavio.YMSJ.custom.RecyclerViewDivider;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.data.beans.HeadquarterNewsBean;
import com.sylavio.YMSJ.data.beans.NewsMessageEvent;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter.FindVideoTypeListAdapter;
import com.sylavio.YMSJ.viewpresent.home.news.adapter.HeadquarterNewsAdapter;
import com.sylavio.YMSJ.viewpresent.home.news.newsdetails.HeadquarterNewsDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeadquarterNewsFragment extends BaseFragment<HeadquarterNewsContract.Presenter>
        implements HeadquarterNewsContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbFirst)
    RadioButton rbFirst;
    @BindView(R.id.rbSecond)
    RadioButton rbSecond;
    @BindView(R.id.rbThree)
    RadioButton rbThree;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;

    private ArrayList<HeadquarterNewsBean.ResultBean> list;
    private HeadquarterNewsAdapter adapter;
    private Integer pageNum = 1; // 页码
    private Integer pageSize = 10;
    private Integer contentMode = 2;//内容模式
    private Integer parentCategoryId = 1632;//父级类目ID
    private Integer platform = 1;
    private Integer status = 1;
    private Integer type = 1;
    private Integer pages = 0;
    private FindVideoTypeListAdapter findVideoTypeListAdapter;
    private List<FindVideoTypeBean> findVideoTypeBeanList;
    private Integer userId;
    private int newsNumHeasquarter;
    private ViewPagerRedTitleAdapter mAdapter;
    private TabLayout mTabLayout;


    public void setPageAdapter(ViewPagerRedTitleAdapter adapter, TabLayout mTabLayout) {
        this.mAdapter = adapter;
        this.mTabLayout = mTabLayout;
    }

    public static Fragment newInstance() {
        return new HeadquarterNewsFragment();
    }

    @Override
    public List<HeadquarterNewsBean.ResultBean> getAdapterData() {
        return list;
    }

    @Override
    public HeadquarterNewsContract.Presenter initPresenter() {
        return new HeadquarterNewsPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return  smartRefreshLayout;
    }

    @Override
    public void checkDataView() {

    }

    @Override
    public RecyclerView getDataView() {
        return recycleView;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getPageNum() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void setPageNum(int pageNum) {

    }

    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public void checkPage(int dataPageNum, List<?> data) {

    }

    @Override
    public boolean isHaveDefault() {
        return false;
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void setNoDataHint(String noDataHint) {

    }

    @Override
    public void setPageHint(String pageHint) {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_headquarter_news;
    }

    @Override
    public void initData() {
        newsNumHeasquarter = getBaseActivity().getIntent().getIntExtra("companyUnReadCount",0);
        findVideoTypeBeanList = new ArrayList<>();
        userId = LoginUtils.getUserInfo(getContext()).getId();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        setTypeMenuChecked();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(getActivity(), 0, ConvertUtils.dp2px(10), getResources().getColor(R.color.color_f5f5f5));
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(divider);
        //今日头条列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        findVideoTypeListAdapter = new FindVideoTypeListAdapter(R.layout.item_find_video_type_list, findVideoTypeBeanList, getActivity());
        recycleViewTitle.setLayoutManager(mLayoutManager);
        recycleViewTitle.setAdapter(findVideoTypeListAdapter);


        list = new ArrayList<>();
        adapter = new HeadquarterNewsAdapter(R.layout.item_headquarter_news_list, list);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llcontent://全文
                        if (list!=null&&list.size()>position&&!list.get(position).isHasRead()){
                            mPresenter.getRead(1,list.get(position).getId());
                        }

                        if (newsNumHeasquarter>0){
                            newsNumHeasquarter--;
                            EventBus.getDefault().post(new NewsMessageEvent(2 , newsNumHeasquarter));
                        }
                        if (list!=null&&list.size()>position){
                            startActivity(new Intent(getActivity(), HeadquarterNewsDetailsActivity.class)
                                    .putExtra("title", list.get(position).getTitle())
                                    .putExtra("url", "<h3>" + list.get(position).getTitle() + "</h3>" + list.get(position).getText() +
                                            "<p><font color=\"#999999\">" + list.get(position).getCreateTime() + "</font></p>")
                            );
                        }
                        break;
                case R.id.ivDetele:
                   initDialog(position);
                   break;
                }
            }


        });
        findVideoTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                findVideoTypeListAdapter.singleChoose(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }
    private void load() {
        this.pageNum = 1;
        if(list != null) {
            list.clear();
        }
        mPresenter.getHeadquarterNewData(pageNum, pageSize, contentMode,pageNum, status, type, userId);
    }

    @Override
    public void updateHeadquarterNewsData(HeadquarterNewsBean headquarterNewsBean) {
        if (headquarterNewsBean != null) {
            pages = headquarterNewsBean.getPages();
        }
        if (headquarterNewsBean!=null&&pages!=0) {
            tv_empty.setVisibility(View.GONE);
            list.addAll(headquarterNewsBean.getResult());
            adapter.notifyDataSetChanged();
            mPresenter.companyUnReadCount();
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFindVideoTypeSuccess(List<FindVideoTypeBean> findVideoTypeBean) {
        if (findVideoTypeBean != null){
            findVideoTypeBeanList.clear();
            findVideoTypeBeanList.addAll(findVideoTypeBean);
            findVideoTypeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRead() {
        load();
        mPresenter.companyUnReadCount();
    }

    public void outLoad(){
        load();
        mPresenter.companyUnReadCount();
    }

    @Override
    public void unRead(UnReadCountNewsBean unReadCountNewsBean, int type) {
        EventBus.getDefault().post(new NewsMessageEvent(2 , unReadCountNewsBean.getCount()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        refreshLayout.getLayout().postDelayed(() -> {
            if (pageNum >= pages) {
                return;
            }
            pageNum++;
            mPresenter.getHeadquarterNewData(pageNum, pageSize, contentMode,platform, status, type, userId);
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1000);
        refreshLayout.getLayout().postDelayed(() -> {
            load();

        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initDialog(int position) {
        ReminderDialog dialog = new ReminderDialog(getActivity());
        dialog.setTitle("确认删除这条通知？");
        dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                dialog.dismiss();
            }
        });
        dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                mPresenter.getRead(2,list.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    private void setTypeMenuChecked() {
        rbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    rbAll.setTextColor(getResources().getColor(R.color.color_fff));
                    setPageNum(1);
                    setPageSize(10);
                } else {
                    rbAll.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                }
            }
        });
        rbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    setPageNum(1);
                    setPageSize(10);
                    rbFirst.setTextColor(getResources().getColor(R.color.color_fff));
                } else {
                    rbFirst.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                }
            }
        });
        rbSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    setPageNum(1);
                    setPageSize(10);
                    rbSecond.setTextColor(getResources().getColor(R.color.color_fff));
                } else {
                    rbSecond.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                }
            }
        });
        rbThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    setPageNum(1);
                    setPageSize(10);
                    rbThree.setTextColor(getResources().getColor(R.color.color_fff));
                } else {
                    rbThree.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                }
            }
        });
    }
}
