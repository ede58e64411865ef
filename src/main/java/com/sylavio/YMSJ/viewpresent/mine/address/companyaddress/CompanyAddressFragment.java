/*
 * Shows a paged list of addresses with pull-to-refresh and load-more, asking the presenter for
 * pages and appending each result in loadBeans. onResume, onRefresh and deleteCallBack each clear
 * the list, reset to page 1 and reload, while onLoadMore moves on only while pageNum is below
 * pages. The shared mIsRefreshing flag blocks list touches during a load and drops refresh pulls
 * that would overlap one. When the hosting activity's intent carries a place-order extra, tapping
 * an item hands the address and both cart lists back with result code 1010 and finishes the
 * activity.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.companyaddress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.address.adapter.AddressRecyclerAdapter;
import com.sylavio.YMSJ.viewpresent.mine.address.client.NewComAddressActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyAddressFragment extends BaseFragment<CompanyAddressContract.Presenter> implements
        CompanyAddressContract.View, OnRefreshListener, OnLoadMoreListener, AddressRecyclerAdapter.DeleteListener,
        AddressRecyclerAdapter.ItemOnclickListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smart_ref_layout_address)
    SmartRefreshLayout smartRefLayoutAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.constraint_address)
    ConstraintLayout constraintAddress;
    @BindView(R.id.img_empty)
    TextView img_empty;
    private AddressRecyclerAdapter adapter;
    /**
     * The same list instance is given to the adapter in initData, so changing it and then calling
     * notifyData is how the screen updates.
     */
    private List<AddressListBean.ResultBean> resultBeans;
    private int pageNum = 1;//页码
    private int pageSize = 5;//条数
    /**
     * Total page count from the last response; it stays 0 until a page arrives, so onLoadMore does
     * nothing before the first load.
     */
    private int pages = 0;//总页数
    private int type = 2;

    private boolean mIsRefreshing = false;
    private Context mContext;


    /**
     * Filled from the activity intent; a non-empty value of either string puts item taps into
     * pick-and-return mode.
     */
    private String MyselfPlaceOrderItemAllActivity;
    private String MyselfPlaceOrderActivity;

    /**
     * Replaced in initData by the intent extras, which are null when the extra is absent, and
     * passed back unchanged when an item is picked.
     */
    private List<ShopCareBaseBean> shopCareBaseBean = new ArrayList<>();
    private List<ShopCartBean> shopCartListBean = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void defaultAddress(Integer item) {

    }

    public static CompanyAddressFragment newInstance() {

        return new CompanyAddressFragment();
    }


    @Override
    public void loadFragment() {
        // The touch listener returns mIsRefreshing, so touches on the list are consumed while a
        // load is running. The flag is cleared when the list request ends (complete), also when it
        // fails.
        recycleView.setOnTouchListener((v, motionEvent) -> mIsRefreshing);
    }


    /**
     * Reloads from page 1 on every resume, so entries added on the new-address screen appear on
     * return; clearing first keeps page 1 from being appended twice. Setting mIsRefreshing before
     * load makes onRefresh ignore pulls until the request ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resultBeans != null) {
            resultBeans.clear();
            notifyData();
        } else {
            resultBeans = new ArrayList<>();
        }
        pageNum = 1;
        mIsRefreshing = true;
        load();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_my_address;
    }

    @Override
    public void initData() {

        MyselfPlaceOrderItemAllActivity = getActivity().getIntent().getStringExtra("MyselfPlaceOrderItemAllActivity");

        MyselfPlaceOrderActivity = getActivity().getIntent().getStringExtra("MyselfPlaceOrderActivity");

        shopCareBaseBean = (List<ShopCareBaseBean>) getActivity().getIntent().getSerializableExtra("shopCareBaseBean");

        shopCartListBean = (List<ShopCartBean>) getActivity().getIntent().getSerializableExtra("shopCartListBean");

        smartRefLayoutAddress.setOnRefreshListener(this);
        smartRefLayoutAddress.setOnLoadMoreListener(this);

        resultBeans = new ArrayList<>();
        adapter = new AddressRecyclerAdapter((ArrayList<AddressListBean.ResultBean>) resultBeans, mContext, this, this);
        recycleView.setLayoutManager(new LinearLayoutManager(
                mContext, RecyclerView.VERTICAL, false));
        recycleView.setAdapter(adapter);
    }


    /**
     * The progress dialog shown here is dismissed in loadBeans; the user id comes from the stored
     * login info.
     */
    private void load() {
        showDialog();
        mPresenter.getAddressList1(pageNum, pageSize, LoginUtils.getUserInfo(mContext).getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @OnClick(R.id.constraint_address)
    public void onClick() {
        // Opens the new-address screen with extra "t" set to 101, which that screen reads.
        Intent intent = new Intent(mContext, NewComAddressActivity.class);
        intent.putExtra("t", 101);
        startActivity(intent);
    }

    @Override
    public CompanyAddressContract.Presenter initPresenter() {
        return new CompanyAddressPresenter(this, mContext);
    }


    /**
     * Asks for confirmation first; type then picks which delete call the presenter makes.
     */
    @Override
    public void onDeleteListener(String item, int type) {
        deleteDialog(item, type);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer animation is closed after 500 ms and the page request runs after the same
        // delay. With pages = 3, pageNum goes 1 to 2 to 3, and further pulls load nothing.
        refreshLayout.finishLoadMore(500);
        refreshLayout.getLayout().postDelayed(() -> {
            if (pageNum < pages) {
                pageNum++;
                load();
            }
        }, 500);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag is set before the 500 ms delay, so a second pull inside that delay is also
        // ignored, not only pulls during the request.
        refreshLayout.finishRefresh(500);
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    resultBeans.clear();
                    notifyData();
                    load();
                }
            }, 500);
        }
    }


    @Override
    public void loadBeans(AddressListBean beans) {
        mIsRefreshing = false;
        dismissDialog();
        pages = beans.getPages();
        if (pages == 0 || beans.getTotal() == 0) {
            notifyData();
            img_empty.setVisibility(View.VISIBLE);
        } else {
            img_empty.setVisibility(View.GONE);
            for (int i = 0; i < beans.getResult().size(); i++) {
                beans.getResult().get(i).setPerType(2);
            }
            resultBeans.addAll(beans.getResult());
            notifyData();
        }

    }

    @Override
    public void complete() {
        mIsRefreshing = false;
    }

    /**
     * Notifying the adapter while the RecyclerView computes its layout throws
     * IllegalStateException, so the call is skipped then, and that change is not reported until
     * the next notifyData.
     */
    private void notifyData() {
        if (!recycleView.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void deleteCallBack() {
        ToastUtil.show("删除成功");
        resultBeans.clear();
        notifyData();
        pageNum = 1;
        mIsRefreshing = true;
        load();
    }

    private void deleteDialog(String item, int type) {
        // The parameter type shadows the field of the same name. Confirming calls
        // deleteItemAddress for type 1 and deleteItemAddress1 for type 2; any other value does
        // nothing.
        AlertDialog.Builder deleteDilog = new AlertDialog.Builder(mContext);
        deleteDilog.setTitle("温馨提示");
        deleteDilog.setMessage("您确定删除该地址吗？");
        deleteDilog.setCancelable(true);
        deleteDilog.setPositiveButton("确定", (dialog, which) -> {
            if (type == 1) {
                mPresenter.deleteItemAddress(item);
            } else if (type == 2) {
                mPresenter.deleteItemAddress1(item);
            }
        });
        deleteDilog.setNegativeButton("取消", (dialog, which) -> {

        });
        deleteDilog.show();
    }


    @Override
    public void onItemOnClickListener(int item) {

        if (resultBeans.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(MyselfPlaceOrderActivity)) {
            Intent intent = new Intent();
            intent.putExtra("UserAddressDTO", resultBeans.get(item));
            intent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
            intent.putExtra("shopCareBaseBean", (Serializable) shopCareBaseBean);
            getActivity().setResult(1010, intent);
            getActivity().finish();
        } else if (!TextUtils.isEmpty(MyselfPlaceOrderItemAllActivity)) {
            Intent intent = new Intent();
            intent.putExtra("UserAddressDTO", resultBeans.get(item));
            intent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
            intent.putExtra("shopCareBaseBean", (Serializable) shopCareBaseBean);
            getActivity().setResult(1010, intent);
            getActivity().finish();
        }
    }
}
