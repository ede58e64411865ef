/*
 * Lists the logged-in user's shared-user customers and lets the user filter them by account.
 * initData loads all customers (queryType 0) and the child accounts. If any child accounts come
 * back, the filter bar is shown, and a tap builds options in this order: all, main account, then
 * one entry per child account. Choosing an option clears the list, requests customers for that
 * filter and posts a CustomerMessageEvent1. A CustomerMessageEvent from elsewhere triggers the
 * same reload. Option position 0 maps to queryType 0, position 1 to queryType 1, and position n ≥
 * 2 to queryType 2 with the child account at dataBeans index n − 2.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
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
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.adapter.MyCustomerListAdapter;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail.MyCustomerDetailActivity;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加个人客户
 */
public class AddPersonalFragment extends BaseFragment<AddPersonalContract.Presenter> implements AddPersonalContract.View, MyCustomerListAdapter.ClickItemListener {

    private Context mContext;
    private Activity mActivity;
    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    private MyCustomerListAdapter adapter;
    /**
     * The list the adapter shows. It is cleared before each filtered request and appended to by
     * getCustomerCallback.
     */
    private List<MyCustomerBeans.ShareUserBean> resultBeanList;
    private int pageNum = 1;
    private int pageSize = 10;
    private String key;
    private int tag = 1;
    private String account;
    private int userId;
    private int mark;
    @BindView(R.id.img_empty)
    TextView img_empty;
    @BindView(R.id.tv_select_account)
    TextView tvSelectAccount;
    @BindView(R.id.constraint_customer)
    RelativeLayout constraintCustomer;
    /**
     * Filter options, rebuilt on each tap of the selector so their positions line up with
     * dataBeans.
     */
    private ArrayList<SelectText> typeList;

    /**
     * Child accounts from getChildAccountOnSuccess. The entry at index i is filter option i + 2.
     */
    private List<CompleteStatusOfOrderIncomeListBean> dataBeans;
    private int type;
    /**
     * The current dropdown. It is set by initType and set to null again whenever it is dismissed.
     */
    private BackgroundDarkPopupWindow typePop;

    /**
     * Builds a new popup from the current typeList on every call, then either shows it under the
     * selector or dismisses it.
     */
    private void initType() {
        FilterPopWindow typePopWindow = new FilterPopWindow(typeList);
        typePop = typePopWindow.initFilterPopWindow(1, getBaseActivity(), mContext, new FilterPopWindow.OnRecycleClickedListener() {
            @Override
            public void OnRecycleClickedListener(int position, String typeName) {

                // getCustomerCallback appends, so the old rows must be cleared first or the new
                // results would be mixed with them.
                resultBeanList.clear();
                if (position == 0) {
                    mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 0, 0);
                } else if (position == 1) {
                    mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 1, 0);
                } else {
                    // Example: picking position 3 reads dataBeans.get(1), parses its userId string
                    // to an int and sends it as subDistributorId with queryType 2.
                    mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 2, Integer.parseInt(dataBeans.get(position - 2).getUserId()));
                }
                // This fragment subscribes to CustomerMessageEvent, a different class, so it does
                // not receive its own post.
                EventBus.getDefault().post(new CustomerMessageEvent1(position, typeName));
                Drawable drawable= getResources().getDrawable(R.mipmap.login_down_icon);
                tvSelectAccount.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                tvSelectAccount.setText(typeName);
                typePop.dismiss();
                typePop = null;
            }
        });

        // If the popup is not showing, the area below the selector is dimmed and the popup drops
        // down there. Otherwise it is dismissed and the reference cleared.
        if (!typePop.isShowing()) {
            Drawable drawable= getResources().getDrawable(R.mipmap.login_down_icon);
            tvSelectAccount.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            typePop.darkBelow(tvSelectAccount);
            typePop.showAsDropDown(tvSelectAccount);

        } else {
            typePop.dismiss();
            Drawable drawable= getResources().getDrawable(R.mipmap.login_down_icon);
            tvSelectAccount.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            typePop = null;
        }
    }

    /**
     * Applies a filter chosen elsewhere, with the same position mapping as the popup. It is
     * ignored until child accounts have loaded and the presenter exists, because the mapping
     * indexes into dataBeans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void account2(CustomerMessageEvent messageEvent) {
        if (resultBeanList != null && dataBeans.size() != 0) {
            if (mPresenter != null) {
                tvSelectAccount.setText(messageEvent.getAccount());
                resultBeanList.clear();
                if (messageEvent.getPosition() == 0) {
                    mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 0, 0);
                } else if (messageEvent.getPosition() == 1) {
                    mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 1, 0);
                } else {
                    mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 2, Integer.parseInt(dataBeans.get(messageEvent.getPosition() - 2).getUserId()));
                }
            }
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
        mContext = context;
    }

    @Override
    public AddPersonalContract.Presenter initPresenter() {
        return new AddPersonalPresenter(this, mContext);
    }

    public static AddPersonalFragment newInstance() {
        return new AddPersonalFragment();
    }

    @Override
    public int onCreateView() {
        // The EventBus registration made here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_add_customer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The lists must exist before the adapter is built, because the adapter holds resultBeanList
     * and the callbacks fill these same lists. Both requests run behind one dialog, and whichever
     * customer callback comes first dismisses it.
     */
    @Override
    public void initData() {
        typeList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        resultBeanList = new ArrayList<>();
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MyCustomerListAdapter(resultBeanList, mContext, this);
        recyclerViewCustomer.setAdapter(adapter);
        showDialog();
        mPresenter.getCustomer(LoginUtils.getUserInfo(mContext).getId(), 0, 0);
        mPresenter.getChildAccount(LoginUtils.getUserInfo(mContext).getMid());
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

    /**
     * The empty view appears only when there are zero pages and a null result. In every other case
     * the adapter is refreshed, although resultBeanList is not changed here.
     */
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

    /**
     * Rows are appended, not replaced, so callers clear resultBeanList before each new request.
     */
    @Override
    public void getCustomerCallback(MyCustomerBeans myCustomerBeans) {
        if (mDialog != null) {
            dismissDialog();
        }
        // A null or empty list shows the empty view and refreshes the adapter so no stale rows remain.
        if (myCustomerBeans.getShareUser() == null || myCustomerBeans.getShareUser().size() == 0) {
            img_empty.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            img_empty.setVisibility(View.GONE);
            resultBeanList.addAll(myCustomerBeans.getShareUser());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The filter bar is shown only when at least one child account exists. Accounts are appended,
     * so a second call would add to the earlier ones.
     */
    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        if (data.size() > 0) {
            dataBeans.addAll(data);
            constraintCustomer.setVisibility(View.VISIBLE);
        } else {
            constraintCustomer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickItem(int position) {
        // Opens the detail screen with type 1 and the tapped shared-user bean.
        startActivity(new Intent(mContext, MyCustomerDetailActivity.class).putExtra("type", 1).putExtra("bean", resultBeanList.get(position)));
    }

    //查询按键监听事件
    @OnClick(R.id.tv_select_account)
    public void onClick() {
        // With no child accounts there is nothing to filter by, so no menu opens.
        if (dataBeans.size() == 0)
            return;
        // The two fixed options come first, so child account j ends up at position j + 2, which
        // the filter handlers rely on.
        typeList.clear();
        constraintCustomer.setVisibility(View.VISIBLE);
        typeList.add(new SelectText("全部", false));
        typeList.add(new SelectText("主账户", false));
        for (int j = 0; j < dataBeans.size(); j++) {
            typeList.add(new SelectText(dataBeans.get(j).getRealName(), false));
        }
        initType();
    }


}
