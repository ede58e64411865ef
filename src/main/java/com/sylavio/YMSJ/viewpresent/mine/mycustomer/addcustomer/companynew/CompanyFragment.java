/*
 * Lists the logged-in user's distribution customers and offers a dropdown that filters them by
 * account: all accounts, the main account, or one sub-account. initData loads with account type 0
 * and fetches the sub-accounts, which getChildAccountOnSuccess stores in dataBeans. The dropdown
 * and the EventBus handler both map list positions from 2 upward onto dataBeans. Each filter
 * change clears resultBeanList, which the adapter shares, and getCustomerCallback appends the new
 * results to it. A dropdown choice is posted as a CustomerMessageEvent, and a
 * CustomerMessageEvent1 applies an account choice that arrives over the bus.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.FilterPopWindow;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.CustomerMessageEvent;
import com.sylavio.YMSJ.data.beans.CustomerMessageEvent1;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.data.beans.SelectText;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.adapter.MyCustomerListAdapterCompany;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail.MyCustomerDetailActivity;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyFragment extends BaseFragment<CompanyContract.Presenter> implements CompanyContract.View, MyCustomerListAdapterCompany.ClickItemListener {

    @Override
    public void loadFragment() {

    }

    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    @BindView(R.id.img_empty)
    TextView img_empty;
    @BindView(R.id.tv_select_account)
    TextView tvSelectAccount;
    @BindView(R.id.constraint_customer)
    RelativeLayout constraintCustomer;

    /**
     * Sub-accounts: dropdown position p (p ≥ 2) maps to dataBeans.get(p - 2).
     */
    private List<CompleteStatusOfOrderIncomeListBean> dataBeans;
    /**
     * The dropdown options, rebuilt on every tap of the account selector.
     */
    private ArrayList<SelectText> typeList;
    private BackgroundDarkPopupWindow typePop;

    private MyCustomerListAdapterCompany adapter;

    private int pageNum = 1;//起始页码
    private int pageSize = 10;//每页的条数
    private int tag = 2;

    private int type;
    private String key;
    /**
     * The adapter holds this same list object, so it is cleared and appended to in place and must
     * not be reassigned after initData.
     */
    private List<MyCustomerBeans.DistributionUserBean> resultBeanList;


    private Activity mActivity;

    private Context mContext;

    private String account;

    private int mark;
    private int userId;

    private void initType() {
        // Selection maps position 0 to account type 0 and position 1 to type 1, each with sub-user
        // 0. Any later position gives type 2 with the sub-account's parsed userId; for example,
        // position 3 uses dataBeans.get(1). parseInt throws if that userId is not a decimal
        // integer.
        typePop = new FilterPopWindow(typeList).initFilterPopWindow(1, getBaseActivity(), mContext, (position, s) -> {
            resultBeanList.clear();
            if (position == 0) {
                mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 0,0);
            } else if (position == 1) {
                mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 1,0);
            } else {
                mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 2,Integer.parseInt(dataBeans.get(position-2).getUserId()));
            }
            EventBus.getDefault().post(new CustomerMessageEvent(position, s));
            tvSelectAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
            tvSelectAccount.setText(s);
            typePop.dismiss();
            // The popup is dropped after a choice, so the next tap builds a new one.
            typePop =null;
        });
        // A popup that is already showing is closed instead of shown again.
        if (!typePop.isShowing()) {
            tvSelectAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
            typePop.darkBelow(tvSelectAccount);
            typePop.showAsDropDown(tvSelectAccount);
        } else {
            typePop.dismiss();
            tvSelectAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
            typePop = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void account1(CustomerMessageEvent1 customerMessageEvent) {
        // The handler returns until initData has created the lists, sub-accounts have arrived and
        // a presenter exists. dataBeans must be non-empty because positions 2 and up index into
        // it.
        if (resultBeanList == null ||dataBeans.size()==0|| mPresenter == null) {
            return;
        }
        tvSelectAccount.setText(customerMessageEvent.getAccount());
        resultBeanList.clear();
        if (customerMessageEvent.getPosition() == 0) {
            mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 0,0);
        } else if (customerMessageEvent.getPosition() == 1) {
            mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 1,0);
        } else {
            // Uses the same position-to-account mapping as the dropdown in initType.
            mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 2,Integer.parseInt(dataBeans.get(customerMessageEvent.getPosition()-2).getUserId()));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter and adapter both use this context, so initPresenter depends on onAttach
        // having run first.
        mContext = context;
    }


    @Override
    public CompanyContract.Presenter initPresenter() {
        return new CompanyPresenter(this, mContext);
    }

    public static CompanyFragment newInstance() {
        return new CompanyFragment();
    }

    @Override
    public int onCreateView() {
        // The isRegistered guard keeps this from registering twice if the view is created again
        // while the fragment lives; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_add_customer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        typeList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        resultBeanList = new ArrayList<>();
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new MyCustomerListAdapterCompany(resultBeanList, mContext,this);
        recyclerViewCustomer.setAdapter(adapter);
        showDialog();
        // The first load uses type 0 with sub-user 0, the same as the first dropdown entry;
        // sub-accounts are then requested by the user's mid.
        mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 0,0);
        mPresenter.getChildAccount(LoginUtils.getUserInfo(mContext).getMid());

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
        // The list is shown when pages is non-zero or a result object is present; this callback
        // only refreshes the adapter and adds no rows.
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
        // An empty result still notifies the adapter so that a list cleared by a filter change is
        // redrawn as empty.
        if (bean.getDistributionUser() == null || bean.getDistributionUser().size() == 0) {
            img_empty.setVisibility(android.view.View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            img_empty.setVisibility(android.view.View.GONE);
            resultBeanList.addAll(bean.getDistributionUser());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
      // The account selector row is visible only when at least one sub-account exists; the new
      // entries are appended to dataBeans.
      if (data.size()>0){
          dataBeans.addAll(data);
          constraintCustomer.setVisibility(android.view.View.VISIBLE);
      }else {
          constraintCustomer.setVisibility(android.view.View.GONE);
      }

    }

    @Override
    public void onClickItem(int position) {
        // Opens the detail screen with type 3 and the tapped row's bean; putExtra compiles here
        // only because the bean is Serializable or Parcelable.
        startActivity(new Intent(mContext, MyCustomerDetailActivity.class).putExtra("type",3).putExtra("bean", resultBeanList.get(position)));
    }


    @OnClick(R.id.tv_select_account)
    public void onClick() {
        // Taps do nothing until at least one sub-account has loaded.
        if (dataBeans.size()==0){
            return;
        }
        typeList.clear();
        constraintCustomer.setVisibility(android.view.View.VISIBLE);
        // The two fixed entries take positions 0 and 1, and sub-account names follow in dataBeans
        // order, which is what the p - 2 mapping relies on.
        typeList.add(new SelectText("全部", false));
        typeList.add(new SelectText("主账户", false));
        for (int i = 0; i < dataBeans.size(); i++) {
            typeList.add(new SelectText(dataBeans.get(i).getRealName(), false));
        }
        initType();
    }
}
