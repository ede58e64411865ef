/*
 * Lists the logged-in user's ordinary-user customers. initData reads the "type" extra from the
 * host activity's intent and calls getCustomer1 with the user id and that type.
 * getCustomerCallback then appends the ordinary-user list to the list the adapter shows. Tapping a
 * row opens the detail screen with type 2. Unlike AddPersonalFragment, it has no account filter
 * and does not use EventBus, so its list is loaded once, in initData.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.adapter.MyCustomerListAdapterOrdinaray;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail.MyCustomerDetailActivity;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加普通客户
 */
public class AddPersonalFragmentAdd extends BaseFragment<AddPersonalContract.Presenter> implements AddPersonalContract.View, MyCustomerListAdapterOrdinaray.ClickItemListener {

    private Context mContext;
    private Activity mActivity;
    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    private MyCustomerListAdapterOrdinaray adapter;
    private List<MyCustomerBeans.OrdinaryUserListBean> resultBeanList;
    private int pageNum = 1;
    private int pageSize = 10;
    private String key;
    private int tag = 1;
    private String account;
    private int userId;
    private int mark;
    @BindView(R.id.img_empty)
    TextView img_empty;
    Unbinder unbinder;
    /**
     * Defaults to 1 and is replaced in initData by the intent extra.
     */
    private int type = 1;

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
    public AddPersonalContract.Presenter initPresenter() {
        return new AddPersonalPresenter(this, mContext);
    }

    public static AddPersonalFragmentAdd newInstance() {
        return new AddPersonalFragmentAdd();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_add_customer;
    }

    @Override
    public void initData() {
        Intent intent = getBaseActivity().getIntent();
        // Falls back to 1 when the host intent has no "type" extra.
        type = intent.getIntExtra("type", 1);
        resultBeanList = new ArrayList<>();
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MyCustomerListAdapterOrdinaray(resultBeanList, mContext, this);
        recyclerViewCustomer.setAdapter(adapter);
        showDialog();
        // A single request, with the dialog dismissed by whichever callback answers.
        mPresenter.getCustomer1(LoginUtils.getUserInfo(mContext).getId(), type);
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void addPersonalCustomerSuccess() {

    }

    @Override
    public void customerCallBack(MyCustomerResponseBean myCustomerResponseBean) {
        if (mDialog != null) {
            dismissDialog();
        }
        if (myCustomerResponseBean.getPages() == 0 && myCustomerResponseBean.getResult() == null) {
            img_empty.setVisibility(View.VISIBLE);
        } else {
            img_empty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCustomerCallback(MyCustomerBeans myCustomerBeans) {
        if (mDialog != null) {
            dismissDialog();
        }
        // Nothing in this fragment clears resultBeanList, so an empty result only needs the empty
        // view and no adapter refresh.
        if (myCustomerBeans.getOrdinaryUserList() == null || myCustomerBeans.getOrdinaryUserList().size() == 0) {
            img_empty.setVisibility(View.VISIBLE);
        } else {
            img_empty.setVisibility(View.GONE);
            resultBeanList.addAll(myCustomerBeans.getOrdinaryUserList());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * This screen has no child-account filter, so the result is ignored.
     */
    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {

    }

    @Override
    public void onClickItem(int position) {
        // Passes type 2, where AddPersonalFragment passes 1, along with the tapped ordinary-user
        // bean.
        startActivity(new Intent(mContext, MyCustomerDetailActivity.class).putExtra("type", 2).putExtra("bean", resultBeanList.get(position)));
    }
}
