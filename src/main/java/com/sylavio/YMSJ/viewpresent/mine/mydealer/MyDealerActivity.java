/*
 * Lists the user's dealers in a paged, pull-to-refresh RecyclerView, with filters for dealer type,
 * area and a search key. Every fetch goes through load(), which sends the current pageNum and
 * filter fields to the presenter. The presenter answers in customerCallBack, which appends the
 * page to resultBeanList and shows the total. Filter changes (pop-up picks, the area callback, a
 * search event and reset) set fields where they need to and then call autoRefresh, so onRefresh
 * clears the rows, resets pageNum to 1 and reloads. onLoadMore raises pageNum only while it is
 * below the page count from the last response. One pop-up field, typePop, is shared by all the
 * filter menus.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.FilterPopWindow;
import com.sylavio.YMSJ.data.beans.MyDealerResponseBean;
import com.sylavio.YMSJ.data.beans.SearchMessageEvent;
import com.sylavio.YMSJ.data.beans.SelectText;
import com.sylavio.YMSJ.util.LoginUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的经销商
 */
public class MyDealerActivity extends BaseActivity<MyDealerContract.Presenter> implements MyDealerContract.View, OnRefreshListener, OnLoadMoreListener, MyDealerListAdapter.ClickItemListener {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBarCustomer;
    @BindView(R.id.view_customer_line)
    View viewCustomerLine;
    @BindView(R.id.tv_customer_account)
    TextView tvCustomerAccount;
    @BindView(R.id.tv_customer_unlimited_type)
    TextView tvCustomerUnlimitedType;
    @BindView(R.id.tv_customer_tips)
    TextView tvCustomerTips;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_customer_reset)
    TextView tvCustomerReset;

    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    @BindView(R.id.smart_refresh_customer)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_customer_unlimited_area)
    TextView tvCustomerUnlimitedArea;

    /**
     * One pop-up slot shared by every filter menu. It is set to null after a pick or after a
     * closing click, so the next click builds a fresh menu.
     */
    private BackgroundDarkPopupWindow typePop;
    private ArrayList<SelectText> typeList, tipsList, accountList;
    /**
     * Rows shown in the list and indexed by onClickItem. It is only changed in place: addAll
     * appends each page and onRefresh clears it.
     */
    private List<MyDealerResponseBean.DistributorDTOListBean.ResultBean> resultBeanList;
    private MyDealerListAdapter adapter;
    /**
     * Page count from the last response with results. While it is 0, before any such response,
     * onLoadMore requests nothing, because pageNum 1 is already at least 0.
     */
    private int pages = 0;
    private int tag;
    private String key;
    private int mark;
    private int distId = 1;
    /**
     * 1-based page index sent with each request; onRefresh and reset set it back to 1, and
     * onLoadMore raises it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Dealer type code sent with each request. 0 belongs to the "all" entry and reset, and
     * initTips maps the other menu entries to their codes.
     */
    private int distributorType = 0;
    private int userId;
    // 地区
    private String province;
    private String city;
    private String region;
    private String account;

    @Override
    public MyDealerPresenter initPresenter() {
        return new MyDealerPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_dealer);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBarCustomer.getLeftImage().setOnClickListener(view -> finish());
        resultBeanList = new ArrayList<>();
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MyDealerListAdapter(resultBeanList, this, this);
        recyclerViewCustomer.setAdapter(adapter);
    }

    /**
     * Requests page pageNum with the current type, area and search key filters. The user's mid
     * comes from the stored login info, and results arrive in customerCallBack.
     */
    private void load() {
        // key, province, city and region start as null and are sent as they are until a search
        // event, getAddressData or reset assigns them; reset sets them to empty strings.
        mPresenter.getDealerList(pageNum, pageSize,
                LoginUtils.getUserInfo(this).getMid(),
                key,
                distributorType,
                province, city, region);

    }

    @Override
    public void initData() {

        // The loading dialog opened here is closed in customerCallBack once a response that
        // carries a result list arrives.
        showDialog();

        load();
    }

    /**
     * Handles one page. A response with no DTO or no result list leaves the rows as they are and
     * shows a total of 0. Otherwise the page is appended and the server total is shown. For
     * example, a second page of 10 after a first of 10 gives 20 rows, while the label shows the
     * total from the response, such as 25.
     */
    @Override
    public void customerCallBack(MyDealerResponseBean myDealerResponseBean) {
        if (myDealerResponseBean.getDistributorDTOList() == null) {
            adapter.notifyDataSetChanged();
            tvCustomerAccount.setText("共计经销商：" + "0");
            return;
        }
        if (myDealerResponseBean.getDistributorDTOList().getResult() == null) {
            adapter.notifyDataSetChanged();
            tvCustomerAccount.setText("共计经销商：" + "0");
            return;
        }
        // Kept for onLoadMore, which asks for another page only while pageNum is below this count.
        pages = myDealerResponseBean.getDistributorDTOList().getPages();
        if (mDialog != null) {
            dismissDialog();
        }
        if (pages == 0 && myDealerResponseBean.getDistributorDTOList().getResult() == null) {
            adapter.notifyDataSetChanged();
            tvCustomerAccount.setText("共计经销商：" + "0");
            return;
        }

        // Appends instead of replacing. Rows build up page by page, and onRefresh clears them
        // before page 1 is requested again.
        resultBeanList.addAll(myDealerResponseBean.getDistributorDTOList().getResult());
        adapter.notifyDataSetChanged();
        tvCustomerAccount.setText("共计经销商：" + myDealerResponseBean.getDistributorDTOList().getTotal());
    }

    /**
     * Stores the three area parts for the next request, shows only the region on tvAccount, and
     * refreshes so the list restarts from page 1 with the new area.
     */
    @Override
    public void getAddressData(String province, String city, String region) {
        tvAccount.setText(region);
        this.province = province;
        this.city = city;
        this.region = region;
        //重新发送请求
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The footer is told to finish after 1500 ms before the page check, so it closes even when no
     * page is left. With pages = 3 and pageNum = 3, nothing loads. With pageNum = 2, page 3 is
     * requested after a 1000 ms delay.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1500);
        if (pageNum >= pages) {
            return;
        }
        refreshLayout.getLayout().postDelayed(() -> {
            pageNum++;
            load();
        }, 1000);
    }

    /**
     * After 1000 ms the header is told to finish 1500 ms later, the rows are cleared and page 1 is
     * requested, so the next response starts a new list instead of extending the old one.
     * autoRefresh from every filter change arrives here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            refreshLayout.finishRefresh(1500);
            resultBeanList.clear();
            pageNum = 1;
            load();
        }, 1000);
    }


    /**
     * Builds a three-entry user type menu in typePop. A pick refreshes the list and updates the
     * type label, but it changes no request field.
     */
    private void initType() {
        typeList = new ArrayList<>();
        typeList.add(new SelectText("全部", false));
        typeList.add(new SelectText("会员用户", false));
        typeList.add(new SelectText("普通用户", false));

        typePop = new FilterPopWindow(typeList).initFilterPopWindow(1, this, this, new FilterPopWindow.OnRecycleClickedListener() {
            @Override
            public void OnRecycleClickedListener(int position, String text) {
                mSmartRefreshLayout.autoRefresh();
                tvCustomerUnlimitedType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                tvCustomerUnlimitedType.setText(text);

                typePop.dismiss();
                typePop = null;
            }
        });
    }


    /**
     * Builds the five-entry dealer type menu in typePop. The chosen position is mapped to
     * distributorType below before the refresh; for example, position 2 sends 650 and position 0
     * sends 0.
     */
    private void initTips() {
        tipsList = new ArrayList<>();
        tipsList.add(new SelectText("全部", false));
        tipsList.add(new SelectText("企业版经销商", false));
        tipsList.add(new SelectText("个人版经销商", false));
        tipsList.add(new SelectText("微创版经销商", false));
        tipsList.add(new SelectText("体验版经销商", false));

        typePop = new FilterPopWindow(tipsList).initFilterPopWindow(2, this, this, new FilterPopWindow.OnRecycleClickedListener() {
            @Override
            public void OnRecycleClickedListener(int position, String text) {

                mark = position;
                switch (position) {
                    case 0:
                        distributorType = 0;
                        break;
                    case 1://企业版
                        distributorType = 950;
                        break;
                    case 2://个人版
                        distributorType = 650;
                        break;
                    case 3://微创版
                        distributorType = 350;
                        break;
                    case 4://体验版
                        distributorType = 50;
                        break;
                    default:
                        break;

                }
                // Refreshing after distributorType is set makes onRefresh send the new code with
                // page 1.
                mSmartRefreshLayout.autoRefresh();
                tvCustomerUnlimitedType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                tvCustomerUnlimitedType.setText(text);

                // Dropping the reference makes the next click on a filter label build a new menu
                // through onClick.
                typePop.dismiss();
                typePop = null;

            }
        });
    }

    /**
     * Builds a one-entry account menu. Choosing the entry refreshes the list and puts its text on
     * tvAccount, but it changes no request field.
     */
    private void initAccounts() {
        accountList = new ArrayList<>();
        accountList.add(new SelectText("主账号(我)", false));

        typePop = new FilterPopWindow(accountList).initFilterPopWindow(3, this, this, new FilterPopWindow.OnRecycleClickedListener() {
            @Override
            public void OnRecycleClickedListener(int position, String text) {
                //选择主账号
                mSmartRefreshLayout.autoRefresh();

                tvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                tvAccount.setText(text);
                typePop.dismiss();
                typePop = null;
            }
        });
    }

    /**
     * Opens the detail screen for the row at position and passes that row's id under the extra key
     * "id".
     */
    @Override
    public void onClickItem(int position) {
        //跳转至详情页面
        startActivity(new Intent(this, MyDealerDetailActivity.class).putExtra("id", resultBeanList.get(position).getId()));
    }

    /**
     * Both area labels open the address picker. The two type labels toggle the shared pop-up: they
     * build it when typePop is null, show it below the label with the dark backdrop, or dismiss it
     * and drop the reference when it is already showing.
     */
    @OnClick({R.id.tv_customer_unlimited_area, R.id.tv_account, R.id.tv_customer_unlimited_type, R.id.tv_customer_tips, R.id.tv_customer_reset})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_customer_unlimited_area://选择地区
                mPresenter.showPickerAddress();
                break;
            case R.id.tv_account://选择地区
                mPresenter.showPickerAddress();
                break;
            case R.id.tv_customer_unlimited_type://选择类型
                if (typePop == null) {
                    initTips();
                }

                if (!typePop.isShowing()) {
                    tvCustomerUnlimitedType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                    typePop.darkBelow(tvCustomerUnlimitedType);
                    typePop.showAsDropDown(tvCustomerUnlimitedType);
                } else {
                    typePop.dismiss();
                    tvCustomerUnlimitedType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                    typePop = null;
                }
                break;
            case R.id.tv_customer_tips:
                if (typePop == null) {
                    initTips();
                }
                if (!typePop.isShowing()) {
                    tvCustomerTips.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                    typePop.darkBelow(tvCustomerTips);
                    typePop.showAsDropDown(tvCustomerTips);
                } else {
                    typePop.dismiss();
                    tvCustomerTips.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                    typePop = null;
                }
                break;
            // Puts the labels and every request filter back to their defaults, then refreshes. The
            // dialog shown after autoRefresh is closed by the next customerCallBack that carries
            // results.
            case R.id.tv_customer_reset://重置
                tvCustomerUnlimitedType.setText("类型");
                tvAccount.setText("区域");
                distributorType = 0;
                pageNum = 1;
                key = "";
                province = "";
                city = "";
                region = "";
                mSmartRefreshLayout.autoRefresh();
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus handler that runs on the main thread. It stores the search key from the event and
     * refreshes, so page 1 is fetched with that key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitApp(SearchMessageEvent messageEvent) {
        key = messageEvent.getKey();
        mSmartRefreshLayout.autoRefresh();
    }

}
