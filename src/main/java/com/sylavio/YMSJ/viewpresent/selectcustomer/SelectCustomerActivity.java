/*
 * Shows a customer list with area and type filters, then acts on the tapped customer according to
 * the "fromType" extra. With "shopCart" it opens CustomerPlaceOrderActivity with receiver extras;
 * with any other value it returns the same extras with result code 100 and finishes. initData
 * fills the list with 30 default-constructed ResultBean entries and does not ask the presenter for
 * data. Area picking goes through the presenter, which calls getAddressData back, and the type
 * filter uses a FilterPopWindow that is built on first use. BaseRefreshActivity gets the refresh
 * layout, list data, RecyclerView and adapter through the getter overrides at the end.
 */
package com.sylavio.YMSJ.viewpresent.selectcustomer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.FilterPopWindow;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.data.beans.SelectText;
import com.sylavio.YMSJ.viewpresent.placeorder.customer.CustomerPlaceOrderActivity;
import com.sylavio.YMSJ.viewpresent.selectcustomer.adapter.SelectCustomerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.base.BaseRefreshActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 选择客户界面
 *
 * </pre>
 */
public class SelectCustomerActivity extends BaseRefreshActivity<SelectCustomerContract.Presenter, MyCustomerResponseBean.ResultBean> implements SelectCustomerContract.View {
    @BindView(R.id.tvAreaCheck)
    TextView tvAreaCheck;
    @BindView(R.id.tvTypeCheck)
    TextView tvTypeCheck;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvCustomerCount)
    TextView tvCustomerCount;
    @BindView(R.id.rvCustomer)
    RecyclerView rvCustomer;
    @BindView(R.id.smartRefreshCustomer)
    SmartRefreshLayout smartRefreshCustomer;
    @BindView(R.id.layout_default_page)
    ConstraintLayout layout_default_page;
    @BindView(R.id.iv_icon_default)
    ImageView ivIconDefault;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    /**
     * Read in onCreate. The click handler calls equals on it, so the extra must be supplied, or a
     * tap throws NullPointerException.
     */
    private String fromType;

    /**
     * Rebuilt by each initType call, so any earlier selection state is dropped.
     */
    private ArrayList<SelectText> typeList;
    /**
     * Null until the first type-filter tap or reset; onViewClicked relies on that to build it on
     * demand.
     */
    private BackgroundDarkPopupWindow typePop;
    private SelectCustomerAdapter mAdapter;
    /**
     * The same list instance is given to the adapter and returned from getAdapterData, so the base
     * class and the adapter share one list.
     */
    private List<MyCustomerResponseBean.ResultBean> selectCustomerList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_select_customer);
        // Binding must happen before initView or initData touch any @BindView field.
        ButterKnife.bind(this);
        fromType = getIntent().getStringExtra("fromType");
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("选择客户");
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.my_customer_search));
        // The search icon gets a listener that does nothing.
        topNavigationBar.getRightImage().setOnClickListener(v -> {
        });
    }

    @Override
    public void initData() {
        selectCustomerList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {


            MyCustomerResponseBean.ResultBean bean = new MyCustomerResponseBean.ResultBean();

            selectCustomerList.add(bean);
        }
        mAdapter = new SelectCustomerAdapter(selectCustomerList);
        rvCustomer.setAdapter(mAdapter);

        // The tapped item's data is not used; both branches send fixed receiver extras.
        mAdapter.setItemClickListener(data -> {
            if (fromType.equals("shopCart")) {
                Intent intent = new Intent(SelectCustomerActivity.this, CustomerPlaceOrderActivity.class);
                intent.putExtra("receiverName", "testName");
                intent.putExtra("receiverPhone", "1232777324");
                intent.putExtra("receiverArea", "上海");
                intent.putExtra("receiverLocation", "xx大厦");
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("receiverName", "testName");
                intent.putExtra("receiverPhone", "1232777324");
                intent.putExtra("receiverArea", "上海");
                intent.putExtra("receiverLocation", "xx大厦");
                // A caller that started this screen for a result must check for code 100 to read
                // the receiver extras.
                setResult(100, intent);
                finish();
            }

        });
    }

    @Override
    public SelectCustomerContract.Presenter initPresenter() {
        return new SelectCustomerPresenter(this, this);
    }

    @OnClick({R.id.tvAreaCheck, R.id.tvTypeCheck, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAreaCheck:
                mPresenter.showPickerAddress();
                break;
            case R.id.tvTypeCheck:
                // Builds the popup on first use so the following isShowing check has an object to
                // work on.
                if (typePop == null) {
                    initType();
                }
                // When the popup is closed, the arrow switches to the up icon, the area below the
                // text is dimmed, and the popup drops down. When it is already open, only the
                // arrow is switched back.
                if (!typePop.isShowing()) {
                    tvTypeCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_up_close), null);
                    typePop.darkBelow(tvTypeCheck);
                    typePop.showAsDropDown(tvTypeCheck);
                } else {
                    tvTypeCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                }
                break;
            case R.id.tvReset:
                // Rebuilding the list and popup resets every option to unselected before both
                // filter labels return to their default text.
                initType();
                tvTypeCheck.setText("不限类型");
                tvAreaCheck.setText("不限区域");


                break;
            default:
                break;
        }
    }

    private void initType() {
        typeList = new ArrayList<>();
        typeList.add(new SelectText("企业用户", false));
        typeList.add(new SelectText("个人用户", false));
        typeList.add(new SelectText("分销用户", false));
        typeList.add(new SelectText("分享用户", false));
        typeList.add(new SelectText("不限类型", false));

        // Picking an option restores the down arrow and shows the chosen text as the type filter
        // label.
        typePop = new FilterPopWindow(typeList).initFilterPopWindow(0, SelectCustomerActivity.this, this, new FilterPopWindow.OnRecycleClickedListener() {
            @Override
            public void OnRecycleClickedListener(int position, String text) {
                tvTypeCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.login_down_icon), null);
                tvTypeCheck.setText(text);
            }
        });


    }

    @Override
    public void getAddressData(String province, String city, String county) {
        // The parts are joined with no separator, so "A", "B" and "C" show as "ABC".
        tvAreaCheck.setText(province + city + county);
    }

    @Override
    protected RefreshLoadListener load() {
        return new RefreshLoadListener() {
            @Override
            public void load() {

            }
        };
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshCustomer;
    }

    @Override
    public List<MyCustomerResponseBean.ResultBean> getAdapterData() {
        return selectCustomerList;
    }

    @Override
    public RecyclerView getDataView() {
        return rvCustomer;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
