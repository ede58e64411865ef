/*
 * Lets the user search for a company by name and hands the chosen company back to the calling
 * screen as an activity result. Every non-empty edit of the search box asks the presenter for
 * matching companies; a non-empty answer fills the list through CompanyAdapter, an empty one shows
 * a not-found message. Tapping a row asks the presenter for that company's detail, and
 * getCompanyDetailSuccess puts its fields into a RESULT_OK intent and finishes. The search button
 * instead returns only the typed text under the key "name".
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoiceCompanyList;
import com.valviren.appframe.base.BaseActivity;

import java.util.List;

public class CompanySearchActivity extends BaseActivity<InvoicesCompanyContract.Presenter> implements InvoicesCompanyContract.View {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.tvSearchFail)
    TextView tvSearchFail;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_content)
    AppCompatEditText et_content;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    private CompanyAdapter mAdapter;
    /**
     * Last non-empty result list; it is set together with the adapter's data, so a tapped position
     * indexes the same company in both. It stays null until the first non-empty result.
     */
    private List<InvoiceCompanyList> invoiceCompanyList;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_company_search);
    }

    @Override
    public void initView() {
        super.initView();
        // Focuses the search box and asks for the soft keyboard so typing can start at once.
        showSoftInputFromWindow(et_content);
        mAdapter = new CompanyAdapter(R.layout.invoices_company_item,null,this);
        rvCompany.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCompany.setAdapter(mAdapter);
        tv_search.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("name",et_content.getText().toString());
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
        iv_clear.setOnClickListener(v -> {
            et_content.setText("");
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the id is sent; the answer arrives later in getCompanyDetailSuccess, which
                // closes the screen.
                mPresenter.getCompanyDetail(invoiceCompanyList.get(position).getId());
            }
        });

        // The cast requires the status bar view to sit in a ConstraintLayout, otherwise it throws
        // ClassCastException; the view is given the status bar's height, with isImmersiveStatusBar
        // returning true.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        ib_back.setOnClickListener(v -> {
            finish();
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change starts a request: typing "abc" sends "a", "ab" and "abc".
                // Emptying the box, including through iv_clear, only hides the clear icon and
                // sends nothing, so the old list stays shown.
                if(s!=null&&s.toString().length()>0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    String  search_name = s.toString();
                    searchCompany(search_name);
                }else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public InvoicesCompanyContract.Presenter initPresenter() {
        return new InvoicesCompanyPresenter(this);
    }

    void searchCompany(String name){
        mPresenter.getCompanyList(name);
    }
    @Override
    public void getCompanyListSuccess(List<InvoiceCompanyList> invoiceCompanyList) {
        if(invoiceCompanyList!=null&& invoiceCompanyList.size()>0) {
            this.invoiceCompanyList = invoiceCompanyList;
            tvSearchFail.setVisibility(View.GONE);
            // The key is read from the box's current text, not from the query that produced this
            // answer; setKey's refresh is followed by the one from setNewData.
            mAdapter.setKey(et_content.getText().toString());
            mAdapter.setNewData(invoiceCompanyList);
        }else {
            // On a null or empty answer the list and invoiceCompanyList keep their previous
            // contents and only the message appears, e.g. text abc gives 没找到"abc"相关结果.
            tvSearchFail.setText("没找到\""+et_content.getText().toString()+"\"相关结果");
            tvSearchFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCompanyDetailSuccess(InvoiceCompanyList invoiceCompanyDetail) {
        // The keys name, creditCode, bank, bankAccount, address and tel carry the chosen company
        // back to the caller; the search button path sets only name.
        Intent intent = new Intent();
        intent.putExtra("name", invoiceCompanyDetail.getName());
        intent.putExtra("creditCode", invoiceCompanyDetail.getCreditCode());
        intent.putExtra("bank", invoiceCompanyDetail.getBank());
        intent.putExtra("bankAccount", invoiceCompanyDetail.getBankAccount());
        intent.putExtra("bank", invoiceCompanyDetail.getBank());
        intent.putExtra("address", invoiceCompanyDetail.getAddress());
        intent.putExtra("tel", invoiceCompanyDetail.getTel());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the window show the keyboard whenever it gains
        // input focus, not only on first entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
