/*
 * Shows the user's addresses as a paged list that reloads from page one each time the screen
 * resumes, after a pull-to-refresh and after a delete, adding each page the presenter delivers to
 * the list. The refresh, load-more and callback methods share the paging state (pageNum, pages)
 * and the mIsRefreshing flag. A reload sets the flag, clears resultBeans and calls load, and
 * loadBeans or complete clears the flag again. If the hosting activity was opened with an
 * order-screen extra, tapping an item returns that address with result code 1011. Successful
 * deletes and default changes post AddressMessEvent(100) on EventBus.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.myaddress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.sylavio.YMSJ.data.beans.AddressMessEvent;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.address.adapter.AddressRecyclerAdapter;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.NewAddressActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe 地址列表
 */

public class MyAddressFragment extends BaseFragment<MyAddressContract.Presenter>
        implements MyAddressContract.View, OnRefreshListener, OnLoadMoreListener, AddressRecyclerAdapter.DeleteListener, AddressRecyclerAdapter.ItemOnclickListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smart_ref_layout_address)
    SmartRefreshLayout smartRefLayoutAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * The adapter holds the same list instance as resultBeans, so changing resultBeans and then
     * calling notifyDataSetChanged redraws the rows.
     */
    private AddressRecyclerAdapter adapter;
    private Context mContext;
    private List<AddressListBean.ResultBean> resultBeans;
    /**
     * MyselfPlaceOrderItemAllActivity and MyselfPlaceOrderActivity are read from intent extras of
     * the same names, and a non-empty value in either one turns item taps into address picks.
     */
    private String MyselfPlaceOrderItemAllActivity;
    private String MyselfPlaceOrderActivity;
    /**
     * The cart lists come in through the intent and are handed back unchanged along with a picked
     * address.
     */
    private List<ShopCareBaseBean> shopCareBaseBean = new ArrayList<>();
    private List<ShopCartBean> shopCartListBean = new ArrayList<>();
    /**
     * pageNum counts from 1, and pages holds the page total from the last response, so with pages
     * = 3 a load-more on page 3 requests nothing.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int pages = 0;
    private int type = 1;
    /**
     * Intent extra "addressId" (0 when absent), looked up in the loaded list on back press.
     */
    private int addressId;

    private boolean isContains = false;

    /**
     * True from the start of a reload until the response arrives; the touch listener and onRefresh
     * read it so that reloads don't overlap.
     */
    private boolean mIsRefreshing = false;

    @BindView(R.id.constraint_address)
    ConstraintLayout constraintAddress;
    @BindView(R.id.img_empty)
    TextView img_empty;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static MyAddressFragment newInstance() {
        return new MyAddressFragment();
    }

    /**
     * mIsRefreshing is read on every touch, so the block lifts as soon as complete resets it when
     * the list request ends, whether it brought a page or failed.
     */
    @Override
    public void loadFragment() {
        // Swallow touches on the list while a refresh is in progress
        recycleView.setOnTouchListener((v, event) -> mIsRefreshing);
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
        // Extras come from the hosting activity's intent; getSerializableExtra returns null for a
        // missing key, which replaces the empty default lists.
        MyselfPlaceOrderItemAllActivity = getActivity().getIntent().getStringExtra("MyselfPlaceOrderItemAllActivity");
        MyselfPlaceOrderActivity = getActivity().getIntent().getStringExtra("MyselfPlaceOrderActivity");
        shopCareBaseBean = (List<ShopCareBaseBean>) getActivity().getIntent().getSerializableExtra("shopCareBaseBean");
        shopCartListBean = (List<ShopCartBean>) getActivity().getIntent().getSerializableExtra("shopCartListBean");
        addressId = getActivity().getIntent().getIntExtra("addressId",0);
        smartRefLayoutAddress.setOnRefreshListener(this);
        smartRefLayoutAddress.setOnLoadMoreListener(this);
        // The same new list goes to both the field and the adapter, which keeps the
        // shared-instance rule above.
        List<AddressListBean.ResultBean> list = resultBeans = new ArrayList<>();
        adapter = new AddressRecyclerAdapter(list, mContext,this, this);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from NewAddressActivity, empties the list and reloads
        // page one with the flag set.
        if (resultBeans != null) {
            resultBeans.clear();
            adapter.notifyDataSetChanged();
        } else {
            resultBeans = new ArrayList<>();
        }
        pageNum = 1;
        mIsRefreshing = true;
        load();

    }
    /**
     * Shows the loading dialog, which loadBeans dismisses, then requests the current pageNum for
     * the logged-in user's id.
     */
    private void load() {
        showDialog();
        mPresenter.getAddressList(pageNum, pageSize, LoginUtils.getUserInfo(mContext).getId());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.constraint_address)
    public void onClick() {
        // Opens NewAddressActivity and passes 101 under "ADDRESSTYPE_EDIT" inside a Bundle stored
        // as the "bundle" extra.
        Intent intent = new Intent(mContext, NewAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ADDRESSTYPE_EDIT", 101);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    @Override
    public void onDeleteListener(String result, int position) {
        // The position is not used; the result string is the id that deleteItemAddress receives
        // once the dialog is confirmed.
        deleteDialog(result);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer always closes after 1.5 s, and the page check runs after 1 s. With pages = 2
        // and pageNum = 1, the first load-more loads page 2 and the next one returns early.
        refreshLayout.finishLoadMore(1500);
        refreshLayout.getLayout().postDelayed(() -> {
            if (pageNum >= pages) {
                return;
            }
            pageNum++;
            load();
        }, 1000);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes after 1.5 s either way, but a new reload starts only if none is
        // running; it begins 500 ms later from page one with an empty list.
        refreshLayout.finishRefresh(1500);
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    resultBeans.clear();
                    adapter.notifyDataSetChanged();
                    load();
                }
            }, 500);
        }
    }


    @Override
    public void loadBeans(AddressListBean beans) {
        // Clears the flag and sets pages before the empty check, so a response with 0 pages or 0
        // total shows img_empty and leaves the list empty.
        mIsRefreshing = false;
        dismissDialog();
        pages = beans.getPages();
        if (0 == pages || beans.getTotal() == 0) {
            adapter.notifyDataSetChanged();
            img_empty.setVisibility(View.VISIBLE);
            return;
        }
        img_empty.setVisibility(View.GONE);
        // Each item gets perType 1 before it is added to the end of the shared list.
        for (int i = 0; i < beans.getResult().size(); i++) {
            beans.getResult().get(i).setPerType(1);
        }
        resultBeans.addAll(beans.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void complete() {
        mIsRefreshing = false;
    }

    @Override
    public void deleteCallBack() {
        ToastUtil.show("删除成功");
        resultBeans.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        mIsRefreshing = true;
        load();
        EventBus.getDefault().post(new AddressMessEvent(100));
    }

    @Override
    public void defaultAddressBack() {
        // The list is not reloaded here; only the toast and the EventBus event follow a default
        // change.
        ToastUtil.show("设置默认地址成功");
        EventBus.getDefault().post(new AddressMessEvent(100));
    }

    @Override
    public MyAddressContract.Presenter initPresenter() {
        return new MyAddressPresenter(this, mContext);
    }

    private void deleteDialog(final String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("您确定删除该地址吗？");
        builder.setCancelable(true);
        // Only the positive button sends the delete; the negative button and a cancel just close
        // the dialog.
        builder.setPositiveButton("确定", (dialogInterface, i) -> mPresenter.deleteItemAddress(result));
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
        });
        builder.show();
    }


    @Override
    public void onItemOnClickListener(int position) {
        // In pick mode the tapped ResultBean goes back as "UserAddressDTO" with both cart lists
        // under result 1011; without either extra a tap does nothing here.
        if (!TextUtils.isEmpty(MyselfPlaceOrderActivity)) {
            Intent intent = new Intent();
            intent.putExtra("UserAddressDTO", resultBeans.get(position));
            intent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
            intent.putExtra("shopCareBaseBean", (Serializable) shopCareBaseBean);
            getActivity().setResult(1011, intent);
            getActivity().finish();
        } else if (!TextUtils.isEmpty(MyselfPlaceOrderItemAllActivity)) {
            Intent intent = new Intent();
            intent.putExtra("UserAddressDTO", resultBeans.get(position));
            intent.putExtra("shopCartListBean", (Serializable) shopCartListBean);
            intent.putExtra("shopCareBaseBean", (Serializable) shopCareBaseBean);
            getActivity().setResult(1011, intent);
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Looks for the incoming addressId among the loaded addresses. If the list is empty or the
        // id is absent, result 1011 carries a null "UserAddressDTO"; otherwise no result is set
        // before finish.
        for (int i = 0; i < resultBeans.size(); i++) {
            if (resultBeans.get(i).getId() == addressId) {
                isContains = true;
                break;
            }
        }
        Intent intent = new Intent();
        if (resultBeans == null || resultBeans.size() < 1 || !isContains) {
            intent.putExtra("UserAddressDTO", (Parcelable[]) null);
            getActivity().setResult(1011, intent);

        }
        getActivity().finish();

        return super.onBackPressed();
    }

    @Override
    public void defaultAddress(Integer id) {
        mPresenter.defaultAddress(id);

    }
}
