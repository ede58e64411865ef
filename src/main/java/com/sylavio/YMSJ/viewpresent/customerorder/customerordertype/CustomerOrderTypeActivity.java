/*
 * Shows a logged-in user's customer orders grouped by product category and lets the user narrow
 * them to all accounts, the main account or one sub-account. initView resolves the user id and
 * asks the presenter for sub-accounts. initData wires two RecyclerViews over the shared lists
 * selectList and typeBeanList. onResume and pull-to-refresh reload categories through the
 * presenter, which calls back upDateCustomerOrderTypeData. The checkbox opens or closes the
 * animated account picker, picking an entry updates queryType and subDistributorId before
 * reloading, and tapping a category opens one of two order screens with the current filter in the
 * extras.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype;

import android.animation.ObjectAnimator;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.CustomerOrderTypeBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.adapter.CustomerOrderTypeAdapter;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderActivity;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderLastActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WaterMachineTitleAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderTypeActivity extends BaseActivity<CustomerOrderTypeContract.Presenter> implements CustomerOrderTypeContract.View{
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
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
    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private CustomerOrderTypeAdapter adapter;
    /**
     * Backing list of the category adapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps reading the same object.
     */
    private ArrayList<CustomerOrderTypeBean> typeBeanList;
    /**
     * User id sent with every category request; empty until initView fills it from the stored
     * login info.
     */
    private String id="";
    private int queryType=0;//0全部,1主账号,2子账号
    /**
     * Account picker entries. Once getChildAccount succeeds, index 0 is the synthetic all entry,
     * index 1 the main account, and any sub-accounts follow.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private WaterMachineTitleAdapter adapterTitle;
    private String strAccount;
    /**
     * Id of the picked picker entry; it stays null until an entry is picked, so requests made
     * before that send null.
     */
    private String subDistributorId;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_order_type);
    }
    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("订单类型");
        selectList=new ArrayList<>();
        typeBeanList=new ArrayList<>();
        // Falls back to the logged-in user's id, turned into a string, only when no id has been
        // set yet.
        if("".equals(id)){
            id=LoginUtils.getUserInfo(CustomerOrderTypeActivity.this).getId()+"";
        }
        // The answer arrives asynchronously in getChildAccountOnSuccess, which fills selectList.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(CustomerOrderTypeActivity.this).getMid(),this);
    }

    @Override
    public void initData() {
        adapterTitle=new WaterMachineTitleAdapter(R.layout.item_water_machine_title,selectList,CustomerOrderTypeActivity.this);
        rcvTitle.setLayoutManager(new LinearLayoutManager(CustomerOrderTypeActivity.this,LinearLayoutManager.VERTICAL,false));
        rcvTitle.setAdapter(adapterTitle);

        adapter=new CustomerOrderTypeAdapter(R.layout.item_customer_order_type,typeBeanList,CustomerOrderTypeActivity.this);
        // The adapter gets the user id here, but it receives queryType and subDistributorId only
        // once an account is picked.
        adapter.setUserId(id);
        recycleView.setLayoutManager(new LinearLayoutManager(CustomerOrderTypeActivity.this,LinearLayoutManager.VERTICAL,false));
        recycleView.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, including the first start, using
        // whatever filter is current.
        mPresenter.getCustomerOrderTypeData(id,queryType,subDistributorId);
    }
    @Override
    public CustomerOrderTypeContract.Presenter initPresenter() {
        return new CustomerOrderTypePresenter(this);
    }
    @Override
    public void upDateCustomerOrderTypeData(List<CustomerOrderTypeBean> listTypeBean) {
        // A null list leaves the current rows in place. Otherwise the contents are swapped inside
        // the same list object, which is why notifyDataSetChanged must follow.
        if(listTypeBean!=null){
            typeBeanList.clear();
            typeBeanList.addAll(listTypeBean);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> listAccountBean) {
        // The presenter always prepends two entries, so a size above two means at least one
        // sub-account exists. With none, the picker header is hidden and queryType stays 0.
        if(listAccountBean.size()>2){
            selectList.clear();
            selectList.addAll(listAccountBean);
            adapterTitle.notifyDataSetChanged();
        }else{
            rlTitle.setVisibility(View.GONE);
        }

    }
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refresh;
    }
    /**
     * Makes both views visible, then after 100 ms slides view2 down from -2000 px to its place
     * over 200 ms while fading view1 in.
     */
    private void showAnimation(View view1, View view2){
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view2.postDelayed(() -> {
            ObjectAnimator.ofFloat(view2,"translationY",-2000,0).setDuration(200).start();
            ObjectAnimator.ofFloat(view1,"alpha",0,1).setDuration(200).start();
        },100);
    }

    /**
     * Fades view1 out over 200 ms and slides view2 up to -2000 px over 300 ms; the views are set
     * GONE only after the 300 ms delay.
     */
    private void closeAnimation(View view1, View view2){
        ObjectAnimator.ofFloat(view1,"alpha",1,0).setDuration(200).start();
        ObjectAnimator.ofFloat(view2,"translationY",0,-2000).setDuration(300).start();
        view2.postDelayed(() -> {
            // Skips hiding when the box was checked again during the close, so a picker reopened
            // mid-animation stays visible.
            if(!cbOpenStatus.isChecked()){
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
        },300);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on adapter and adapterTitle having been created in initData before this runs.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("传过去的id",id+"   "+queryType+"   "+subDistributorId);
                // A category named exactly 健康评估 goes to WaterSystemOrderLastActivity and every
                // other category to WaterSystemOrderActivity; both receive the same set of extras.
                if(typeBeanList.get(position).getProductCategoryName().equals("健康评估")){
                    startActivity(new Intent(CustomerOrderTypeActivity.this,WaterSystemOrderLastActivity.class).putExtra("title",typeBeanList.get(position).getProductCategoryName()).putExtra("userId",id).putExtra("queryType",queryType).putExtra("subDistributorId",subDistributorId).putExtra("productFirstCategoryId",typeBeanList.get(position).getProductCategoryId()));
                }else{
                    startActivity(new Intent(CustomerOrderTypeActivity.this,WaterSystemOrderActivity.class).putExtra("title",typeBeanList.get(position).getProductCategoryName()).putExtra("userId",id).putExtra("queryType",queryType).putExtra("subDistributorId",subDistributorId).putExtra("productFirstCategoryId",typeBeanList.get(position).getProductCategoryId()));
                }
            }
        });
        refresh.setRefreshing(false);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.getCustomerOrderTypeData(id,queryType,subDistributorId);
                }
            }
        });
        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the picker is open: the close icon replaces the open icon and the
                // dropdown animates in.
                if (isChecked) {
                    imgStatusOpen.setVisibility(View.GONE);
                    imgStatusClose.setVisibility(View.VISIBLE);
                    showAnimation(viewBg,llWindow);
                }else{
                    closeAnimation(viewBg,llWindow);
                    imgStatusClose.setVisibility(View.GONE);
                    imgStatusOpen.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(viewBg,llWindow);
                imgStatusClose.setVisibility(View.GONE);
                imgStatusOpen.setVisibility(View.VISIBLE);
                // When the box was checked, this also fires the checked-change listener above,
                // which runs the close animation and the icon swap again.
                cbOpenStatus.setChecked(false);
            }
        });
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picker position maps straight onto queryType: 0 is all, 1 is the main
                // account, and any later position is a sub-account. For example, position 3 gives
                // queryType 2, with that entry's id as subDistributorId.
                if(position==0){
                    queryType=0;
                }else if(position==1){
                    queryType=1;
                }else{
                    queryType=2;
                }
                strAccount=selectList.get(position).getRealName();
                subDistributorId=selectList.get(position).getId();
                // The category adapter receives the new filter as well, so its rows carry it.
                CustomerOrderTypeActivity.this.adapter.setUserId(id);
                CustomerOrderTypeActivity.this.adapter.setQueryType(queryType);
                CustomerOrderTypeActivity.this.adapter.setSubDistributorId(subDistributorId);
                adapterTitle.setPosition(position);
                closeAnimation(viewBg,llWindow);
                cbOpenStatus.setChecked(false);
                // The checkbox label shows the real name of the picked entry.
                cbOpenStatus.setText(strAccount);
                // Old categories are cleared before the reload, so rows from the previous account
                // are not shown while the request runs.
                typeBeanList.clear();
                CustomerOrderTypeActivity.this.adapter.notifyDataSetChanged();
                mPresenter.getCustomerOrderTypeData(id,queryType,subDistributorId);
            }
        });
    }
}
