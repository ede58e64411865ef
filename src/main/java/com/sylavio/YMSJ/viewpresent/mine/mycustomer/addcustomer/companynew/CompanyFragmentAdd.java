/*
 * Lists VIP users for the logged-in user, using a type read from the host activity's intent (1
 * when absent) and loaded through getCustomer1. Results are appended to resultBeanList, which
 * MyCustomerListAdapterVip shares, and tapping a row opens the detail screen with type 4. The
 * sub-account and add-success callbacks do nothing here, and customerCallBack only toggles the
 * empty placeholder.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.adapter.MyCustomerListAdapterVip;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail.MyCustomerDetailActivity;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragmentAdd extends BaseFragment<CompanyContract.Presenter> implements CompanyContract.View, MyCustomerListAdapterVip.ClickItemListener {

    Unbinder unbinder;
    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    @BindView(R.id.img_empty)
    TextView img_empty;

    private MyCustomerListAdapterVip adapter;

    private int pageNum = 1;//起始页码
    private int pageSize = 10;//每页的条数
    private int tag = 2;

    /**
     * The account type sent to getCustomer1; initData overwrites it from the intent.
     */
    private int type=1;
    private String key;
    private List<MyCustomerBeans.VipUserListBean> resultBeanList;

    private Activity mActivity;

    private Context mContext;

    private String account;

    private int mark;
    private int userId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public CompanyContract.Presenter initPresenter() {
        // Relies on onAttach having set mContext before the presenter is created.
        return new CompanyPresenter(this, mContext);
    }

    public static CompanyFragmentAdd newInstance() {
        return new CompanyFragmentAdd();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_add_customer;
    }

    @Override
    public void initData() {
       // The "type" extra is read on each initData call, and 1 is used when the intent lacks it.
       type=getBaseActivity().getIntent().getIntExtra("type",1);
        resultBeanList = new ArrayList<>();
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new MyCustomerListAdapterVip(resultBeanList, mContext,this);
        recyclerViewCustomer.setAdapter(adapter);
        showDialog();
        mPresenter.getCustomer1(LoginUtils.getUserInfo(mContext).getId(),type);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void addPersonalCustomerSuccess() {

    }

    @Override
    public void customerCallBack(MyCustomerResponseBean bean) {
        if (mDialog != null) {
            dismissDialog();
        }
        // The list counts as non-empty when pages is non-zero or a result object is present; no
        // rows are added here.
        if (bean.getPages() != 0 || bean.getResult() != null) {
            img_empty.setVisibility(android.view.View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            img_empty.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void getCustomerCallback(MyCustomerBeans bean) {
        if (mDialog != null) {
            dismissDialog();
        }
        // For an empty result, only the placeholder is shown and the adapter is not notified, so
        // rows already in the list stay drawn.
        if (bean.getVipUserList() == null || bean.getVipUserList().size() == 0) {
            img_empty.setVisibility(android.view.View.VISIBLE);
        } else {
            img_empty.setVisibility(android.view.View.GONE);
            resultBeanList.addAll(bean.getVipUserList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {

    }

    @Override
    public void onClickItem(int position) {
        // The detail screen is opened with type 4, where CompanyFragment passes 3, along with the
        // tapped VIP bean.
        startActivity(new Intent(mContext, MyCustomerDetailActivity.class).putExtra("type",4).putExtra("bean", resultBeanList.get(position)));
    }

}
