/*
 * Lets the user type a keyword, asks the presenter for a paged list matching it and shows the rows
 * in a RecyclerView with load-more paging. The intent's "type" extra picks the path: "newhome"
 * uses NewHomeWorkOrderListAdapter and getNewHomeAgentList, and any other value, null included,
 * uses WorkOrderListAdapter and getWorkOrderList. Typing keeps the trimmed text in keyWord; the
 * keyboard search action or the search button restarts at page 1; the adapter's load-more callback
 * raises pageNum and asks again with the same keyWord. Replies reach the two success callbacks,
 * which replace or append rows depending on isLoadmore and update the paging counters that
 * onLoadMoreRequested reads.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.NewHomeWorkOrderListAdapter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WorkOrderListAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

/**
 * 代理商搜索列表
 */
public class AgentSerachActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_content)
    AppCompatEditText et_content;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    private WorkOrderListAdapter mAdapter;

    private NewHomeWorkOrderListAdapter mNewAdapter;

    /**
     * Records whether the clear icon is showing, so it is made visible only when the text goes
     * from empty to non-empty, not on every keystroke.
     */
    private boolean isShowCirculReveal;

    /**
     * Last non-empty trimmed input. Emptying the field by typing keeps the old value; only the
     * clear button resets it to "".
     */
    private String keyWord;

    private String mode;

    /**
     * Stays -1 when the intent has no "status" extra, and is passed unchanged to both presenter
     * queries.
     */
    private int status = -1;

    /**
     * Compared as "newhome".equals(type), so a missing extra (null) safely selects the work-order
     * path.
     */
    private String type;

    BottomSheetBehavior bottomSheetBehavior;

    private BottomSheetDialog bottomSheetDialog;

    View view = null;

    // 底部弹窗无论进入何种状态都保持展开
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_agent_search);
    }

    @Override
    public void initData() {
        // All three extras are read once here and keep their values for every later page request.
        mode = getIntent().getStringExtra("mode");
        status = getIntent().getIntExtra("status", -1);
        type = getIntent().getStringExtra("type");
        // Both adapters start with null data, so the list is empty; only the one chosen by type is
        // attached and given the load-more listener.
        mAdapter = new WorkOrderListAdapter(R.layout.item_workorder_list, null, this);
        mNewAdapter = new NewHomeWorkOrderListAdapter(R.layout.item_workorder_list, null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if ("newhome".equals(type)) {
            recyclerView.setAdapter(mNewAdapter);
            mNewAdapter.setOnLoadMoreListener(this, recyclerView);
            mNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        } else {
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
        // The keyboard is opened after openKeyboard's 300 ms delay, not at once.
        openKeyboard(this, et_content);

        view = LayoutInflater.from(this).inflate(R.layout.dialog_newhome_renew_tips, null);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        //设置statusView的高
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s and trims it, so input made only of spaces
                // counts as empty.
                String s1 = et_content.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    if (!isShowCirculReveal) {
                        iv_clear.post(() -> iv_clear.setVisibility(View.VISIBLE));
                    }
                    isShowCirculReveal = true;
                    keyWord = s1;

                } else {
                    // Empty input hides the clear icon, the results list and the empty-state view,
                    // but leaves the adapter's rows and keyWord untouched.
                    isShowCirculReveal = false;
                    iv_clear.post(() -> iv_clear.setVisibility(View.GONE));
                    lin_qs.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning false lets the editor's default action handling continue. The search uses the
        // keyWord field, which onTextChanged has already set to the trimmed text.
        et_content.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    search(keyWord);
                } else {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                }
            }
            return false;
        });
        iv_clear.setOnClickListener(v -> {
            // setText("") also fires onTextChanged with empty text, which hides the clear icon and
            // resets isShowCirculReveal.
            keyWord = "";
            et_content.setText("");
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            openKeyboard(this, et_content);
            recyclerView.setVisibility(View.GONE);
            lin_qs.setVisibility(View.GONE);
        });
        toolbar.setNavigationOnClickListener(view -> finish());
        tvSearch.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                ToastUtil.show("\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u5185\u5bb9");
            } else {
                // Sends the trimmed text, the same keyword later pages use.
                search(et_content.getText().toString().trim());
            }
        });
    }

    /**
     * 搜索
     */
    private void search(String keyWord) {

        // Starts a fresh search: page 1 and isLoadmore false, so the next success callback
        // replaces the rows instead of appending. The paging state is reset even when mPresenter
        // is null and no request is sent.
        closeKeyboard(this);
        mAdapter.setEnableLoadMore(false);
        pageNum = 1;
        if (mPresenter != null) {
            search(pageNum, keyWord);
        }
        isLoadmore = false;
        mCurrentCounter = PAGE_SIZE;
    }

    /**
     * 搜索
     */
    void search(int pageNum, String keyWord) {
        // The new-home query passes null as its third argument and ignores mode; the work-order
        // query passes status and mode. Both use the fixed PAGE_SIZE of 10.
        if ("newhome".equals(type)) {
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, null, status, keyWord);
        } else {
            mPresenter.getWorkOrderList(pageNum, PAGE_SIZE, status, mode, keyWord);
        }
    }

    /**
     * 关闭键盘事件
     */
    public static void closeKeyboard(Activity activity) {
        // peekDecorView returns null when the window has no decor view yet; the method then does
        // nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开键盘事件
     */
    public static void openKeyboard(final Context context, final EditText editText) {
        // Handler() uses the calling thread's looper. After 300 ms it focuses the field, moves the
        // cursor to the end of the text and asks the input method to show the keyboard with
        // SHOW_FORCED.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    public void getWorkOrderListSuccess(WorkOrderListBean2 bean) {
        // Clears the load-more footer's loading state first, so it is reset in every branch below,
        // including a null bean.
        mAdapter.loadMoreComplete();
        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Load-more pages are appended and a fresh search replaces the list.
                // mCurrentCounter then counts all rows shown, not just this page.
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                pages = bean.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // A list shorter than one page turns load-more off: 7 rows disables it, 10 rows
                // enables it.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty or null reply shows the empty-state view only on page 1, so an empty
                // later page leaves the rows already shown.
                if (pageNum == 1) {
                    lin_qs.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (pageNum == 1) {
                lin_qs.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getNewHomeAgentListSuccess(NewHomeAgentBean bean) {
        mNewAdapter.loadMoreComplete();
        if (bean != null) {
            // pages is updated even when the result is empty. Unlike the work-order path, an empty
            // result shows the empty-state view on any page, and a null bean leaves the views
            // unchanged.
            pages = bean.getPages();
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (isLoadmore) {
                    mNewAdapter.addData(bean.getResult());
                } else {
                    mNewAdapter.setNewData(bean.getResult());
                }
                mCurrentCounter = mNewAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                if (mNewAdapter.getData().size() < PAGE_SIZE) {
                    mNewAdapter.setEnableLoadMore(false);
                } else {
                    mNewAdapter.setEnableLoadMore(true);
                }
            } else {
                lin_qs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError() {
        // Only the new-home request reports a failure here; the work-order request calls onError
        // as soon as it is subscribed, so only a failed new-home page is stepped back.
        if ("newhome".equals(type)) {
            if (isLoadmore && pageNum > 1) {
                pageNum--;
            }
            mNewAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeKeyboard(this);
    }

    /**
     * Paging state. TOTAL_COUNTER and mCurrentCounter are static, so all instances of this
     * activity in the process share one value of each.
     */
    private static final int PAGE_SIZE = 10;
    private int pageNum = 1;
    private boolean isLoadmore;
    private static int TOTAL_COUNTER;
    private static int mCurrentCounter;
    private int pages;

    @Override
    //baseRecyclerViewAdapterHelper的加载更多请求回调
    public void onLoadMoreRequested() {
        // Picks the adapter by the same "newhome" test used everywhere else. Example with 10 rows
        // per page, 25 in total and 3 pages: after page 1, mCurrentCounter is 10 < 25, so pageNum
        // becomes 2 and a request follows; after page 2 it is 20 and page 3 is requested; after
        // page 3 it is 25 >= 25, so loadMoreEnd is called.
        isLoadmore = true;
        BaseQuickAdapter adapter = "newhome".equals(type) ? mNewAdapter : mAdapter;
        LogUtil.w("\u6211\u7684\u8ba2\u5355", adapter.getData().size() + "   " + "PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

        // Fewer rows than one page means everything is loaded; loadMoreEnd(true) ends paging
        // without the end-of-data footer.
        if (adapter.getData().size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(true);

        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {

                adapter.loadMoreEnd();//不传true,会显示没有更多数据布局
            } else {
                if (isLoadmore) {
                    pageNum++;
                    // pageNum is raised before this check. When it passes the server's page count,
                    // paging ends with the footer shown and no request is sent.
                    if (pageNum > pages) {
                        adapter.loadMoreEnd();//不传true,会显示没有更多数据布局
                        return;
                    }
                    // The request runs 500 ms later on tvSearch's handler and uses keyWord as it
                    // stands then. Exceptions from the call are printed rather than thrown.
                    tvSearch.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 if (mPresenter != null) {
                                                     try {
                                                         search(pageNum, keyWord);
                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     }
                                                 }
                                             }
                                         }
                            , 500);

                } else {
                    isLoadmore = true;
                    adapter.loadMoreFail();
                }

            }
        }
    }

}
