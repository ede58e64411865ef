/*
 * Runs the customer search screen. A tap on the search button or on the history label takes a
 * query string, clears the earlier results and asks SearchCustomerPresenter for matching customers
 * of the logged-in user. The answer comes back through customerCallBack, which appends the
 * customers to one shared list and refreshes the adapter or shows the empty view. A tap on a row
 * opens MyCustomerDetailActivity for that customer. The list, the adapter and the key field are
 * the state shared between these steps.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CustomerSearchBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.adapter.MyCustomerSearchListAdapter;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail.MyCustomerDetailActivity;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerActivity extends BaseActivity<SearchCustomerContract.Presenter> implements
        SearchCustomerContract.View, MyCustomerSearchListAdapter.ClickItemListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_customer_search)
    EditText etCustomerSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.img_search_delete)
    ImageView imgSearchDelete;
    @BindView(R.id.tv_name_history)
    TextView tvNameHistory;
    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    @BindView(R.id.img_empty)
    TextView img_empty;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    private int userId;
    /**
     * Holds the rows the adapter shows. A new search clears it and the callback appends to it, so
     * it only ever holds the latest search's results.
     */
    private List<CustomerSearchBean.ListBean> resultBeanList;
    private MyCustomerSearchListAdapter adapter;
    /**
     * Holds the last query sent, taken either from the search box or from the history label,
     * depending on which view was tapped.
     */
    private String key;
    private String account;
    private int pageNum = 1;
    private int pageSize = 10;
    private int mark;
    private int type, tag;

    @Override
    public SearchCustomerContract.Presenter initPresenter() {
        return new SearchCustomerPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_customer_search);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The list is created before the adapter, and the activity later changes it in place and
        // calls notifyDataSetChanged instead of giving the adapter a new list.
        resultBeanList = new ArrayList<>();
        imgBack.setOnClickListener(v -> finish());
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MyCustomerSearchListAdapter(resultBeanList, this, this);
        recyclerViewCustomer.setAdapter(adapter);
        // The clear button empties only the input text; the shown results stay until the next
        // search clears them.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                etCustomerSearch.setText("");
            }
        });
    }


    /**
     * Dismisses the loading dialog first, so it closes on both the empty path and the data path.
     */
    @Override
    public void customerCallBack(CustomerSearchBean customerSearchBean) {
        if (mDialog != null) {
            dismissDialog();
        }
        // A null bean or an empty list shows the toast and the empty view. The list was already
        // cleared when the search started, so the refresh shows no rows.
        if (customerSearchBean == null || customerSearchBean.getList().size() == 0) {
            showToast("暂无更多数据");
            adapter.notifyDataSetChanged();
            img_empty.setVisibility(android.view.View.VISIBLE);
            return;
        }
        img_empty.setVisibility(android.view.View.GONE);
        // Appends rather than replaces. For example, a first search returning 3 customers gives 3
        // rows, and a second search clears them and then adds its own results.
        resultBeanList.addAll(customerSearchBean.getList());
        adapter.notifyDataSetChanged();
    }


    /**
     * Both search branches set key, reset pageNum to 1 and clear the old results before load().
     * The delete icon only blanks the history label and sends no request.
     */
    @OnClick({R.id.img_search_delete, R.id.tv_search, R.id.tv_name_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                key = etCustomerSearch.getText().toString();
                pageNum = 1;
                resultBeanList.clear();
                load();
                showDialog();
                break;
            case R.id.img_search_delete:
                tvNameHistory.setText("");
                break;
            case R.id.tv_name_history:
                key = tvNameHistory.getText().toString();
                pageNum = 1;
                resultBeanList.clear();
                load();
                showDialog();
                break;
        }
    }

    /**
     * The user id is read from the stored login info on each call, and key may be an empty string
     * if nothing was typed.
     */
    private void load() {
        mPresenter.getCustomerList(LoginUtils.getUserInfo(this).getId(), key);
    }


    /**
     * Position i indexes resultBeanList, the same list the adapter displays, so it matches the
     * tapped row. The detail screen gets type 5 and the chosen ListBean as extras.
     */
    @Override
    public void onClickItem(int i) {
        startActivity(new Intent(this, MyCustomerDetailActivity.class).putExtra("type", 5).putExtra("bean", resultBeanList.get(i)));
    }
}
