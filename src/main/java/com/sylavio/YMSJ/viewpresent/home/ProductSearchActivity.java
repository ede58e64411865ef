/*
 * Product search screen. Search requests go to HomePresenter.productSearch, and results are shown
 * through getProductSearchList. initView does all the setup: it forces the keyboard open, creates
 * the adapter and keeps the list hidden, sizes the status-bar placeholder, and wires the back,
 * clear and search buttons plus a text watcher. Every edit that leaves non-blank text starts a
 * search, so a query goes out on each keystroke. The search button sends trimmed text, while the
 * watcher sends the text as typed.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.viewpresent.home.adapter.ProductSearchListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

/**
 * 文件描述：产品搜索页面
 */
public class ProductSearchActivity extends BaseActivity<HomeContract.Presenter> implements HomeContract.View {

    /**
     * These fields are assigned by ProductSearchActivity_ViewBinding by id, which is why they are
     * not private.
     */
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tvSearchFail)
    TextView tvSearchFail;
    @BindView(R.id.et_content)
    AppCompatEditText et_content;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Created in initView. getProductSearchList feeds results into it, so it must exist before any
     * results are shown.
     */
    private ProductSearchListAdapter mAdapter;

    @Override
    public void onCreate() {
        // Only sets the layout. The views bound from it are configured in initView.
        setContentView(R.layout.activity_company_search);
    }

    @Override
    public void initView() {
        super.initView();

        // Focuses the input field and asks for the keyboard to be always visible when the screen
        // opens.
        showSoftInputFromWindow(et_content);

        tv_search.setText("搜索");
        // This only sets the keyboard's action key. No editor-action listener is attached in this
        // class.
        et_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The adapter starts with a null data list. Rows arrive later through setNewData.
        mAdapter = new ProductSearchListAdapter(R.layout.item_search_product, null,this,"");
        rvCompany.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCompany.setAdapter(mAdapter);

        // The list stays hidden until a non-empty result arrives.
        rvCompany.setVisibility(View.GONE);


        tv_search.setOnClickListener(v -> {
            // Whitespace-only input counts as empty. For example, "  " trims to "", which shows a
            // toast and sends no search.
            if(TextUtils.isEmpty(et_content.getText().toString().trim())){
                ToastUtil.show("请输入搜索内容");
                return;
            }
            // The query is trimmed, so " tea " is searched as "tea".
            searchCompany(et_content.getText().toString().trim());
            KeyboardUtils.hideSoftInput(this);
        });

        iv_clear.setOnClickListener(v -> {
            // Setting "" fires afterTextChanged with empty text. That callback also hides the
            // clear icon and the no-results message.
            et_content.setText("");
            rvCompany.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(this);
        });

        // The cast assumes status_bar sits inside a ConstraintLayout. The height is set to the
        // status bar's height, which pushes the content below it because isImmersiveStatusBar
        // returns true.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = this.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        ib_back.setOnClickListener(v -> finish());

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text resets the screen. Non-blank text is searched untrimmed, so " tea" is
                // sent as " tea".
                if(s != null && s.toString().trim().length() > 0){
                    iv_clear.setVisibility(View.VISIBLE);
                    final String s1 = s.toString();
                    searchCompany(s1);
                }else{
                    iv_clear.setVisibility(View.GONE);
                    rvCompany.setVisibility(View.GONE);
                    tvSearchFail.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    /**
     * Only forwards the query to the presenter. The screen changes only when getProductSearchList
     * is called.
     */
    void searchCompany(String name){
        mPresenter.productSearch(name);
    }

    @Override
    public void getProductSearchList(List<ProductExpansionInfoBean> beans) {
        // A null result and an empty list are both treated as "no results".
        if(beans != null && beans.size() > 0){
            rvCompany.setVisibility(View.VISIBLE);
            tvSearchFail.setVisibility(View.GONE);
            mAdapter.setNewData(beans);
        }else{
            rvCompany.setVisibility(View.GONE);
            // The message quotes the field's current text, which may differ from the query if the
            // user typed again since.
            tvSearchFail.setText("没找到\""+et_content.getText().toString()+"\"相关结果");
            tvSearchFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen pauses, because showSoftInputFromWindow requested it
        // always visible.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 跳转到自己的页面强制打开软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // requestFocus needs the view to be focusable, and focusable in touch mode, before it can
        // take focus. The soft input mode then shows the keyboard whenever the window gains focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
