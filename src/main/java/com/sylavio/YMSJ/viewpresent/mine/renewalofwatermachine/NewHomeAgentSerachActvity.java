/*
 * Searches devices by keyword and lists the matches page by page, with a renewal step for a chosen
 * device. The "type" extra picks one of two list requests and one of two adapters; the other
 * adapter stays null. The search button or the keyboard's search key resets to page 1 and calls
 * the presenter. Each success callback either replaces the rows or appends them, depending on
 * isLoadmore. Load-more requests raise pageNum and fetch the next page 500 ms later. Tapping a
 * row's renew action opens a bottom-sheet notice, and its confirm button starts one of two renewal
 * screens.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.sylavio.YMSJ.viewpresent.mine.invoice.NewHomeAgentAdapter;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.HomeFiltersRenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.PublicDeviceAfterSaleRenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.DevicesAgentSellAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

public class NewHomeAgentSerachActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows asked for per page, and also the threshold for paging: once fewer rows than this are
     * loaded in total, load-more is switched off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so this counter and mCurrentCounter are shared by every instance of this class. It
     * is set from the response total and compared with the loaded row count in
     * onLoadMoreRequested.
     */
    private static int TOTAL_COUNTER;
    private static int mCurrentCounter;
    /**
     * When true, the next success callback appends rows; when false, it replaces them.
     * onLoadMoreRequested sets it and search(String) clears it.
     */
    private boolean isLoadmore;
    /**
     * Only one of these two adapters is created, chosen in initData by type. onLoadMoreRequested
     * and onError pick the adapter in use by checking which one is non-null.
     */
    private DevicesAgentSellAdapter mAdapter;
    private NewHomeAgentAdapter mNewAdapter;
    /**
     * One-based page number. search(String) resets it to 1, each load-more raises it before the
     * request, and onError can step it back.
     */
    private int pageNum = 1;
    /**
     * Page count from the last non-empty response; a load-more that would go past it ends paging
     * instead of requesting.
     */
    private int pages;
    /**
     * Passed unchanged to the list requests and to DevicesAgentSellAdapter.
     */
    private String mode;
    /**
     * Only the exact value "newhome" selects the new-home request and adapter. A missing extra is
     * null and falls to the work-order branch.
     */
    private String type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_content)
    AppCompatEditText et_content;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    /**
     * Tracks whether the field currently holds non-empty trimmed text, so the clear icon is shown
     * only on the change from empty to non-empty.
     */
    private boolean isShowCirculReveal;


    /**
     * Sent as the status argument of both list requests.
     */
    private int status = 4;
    /**
     * Holds the last non-empty trimmed text typed; the keyboard search key and every later page
     * request use it.
     */
    private String keyWord;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_newhome_search);
    }



    @Override
    public void initData() {
        mode = getIntent().getStringExtra("mode");
        type = getIntent().getStringExtra("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if("newhome".equals(type)){
            mNewAdapter = new NewHomeAgentAdapter(R.layout.item_agent_devices, null, this);
            recyclerView.setAdapter(mNewAdapter);
            mNewAdapter.setOnLoadMoreListener(this, recyclerView);
            mNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

            mNewAdapter.setDevicesListener(new NewHomeAgentAdapter.DevicesListener() {
                @Override
                public void onRenewCheck(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
                    // Renew type 1 leads to HomeFiltersRenewActivity when the notice is confirmed.
                    renewCheck(1, id, snCode, deviceModel, saleType, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                }
            });

        }else {
            mAdapter = new DevicesAgentSellAdapter(R.layout.item_agent_devices, null, this,mode);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

            mAdapter.setDevicesListener(new DevicesAgentSellAdapter.DevicesListener() {
                @Override
                public void onRenewCheck(String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {
                    // Renew type 2 leads to PublicDeviceAfterSaleRenewActivity when the notice is
                    // confirmed.
                    renewCheck(2, id, snCode, deviceModel, saleType, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                }
            });

        }

        openKeyboard(this, et_content);
        // The notice layout is inflated once here and reused as the dialog content, so renewCheck
        // depends on initData having run first.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_newhome_renew_tips, null);

    }


    /**
     * Created lazily on the first renewCheck and then reused for every later row.
     */
    private BottomSheetDialog bottomSheetDialog;
    private void renewCheck(int type, String id, String snCode, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone) {


        // A null or empty id stops here with a toast, and no dialog is shown.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.show("请在设备激活后再使用此功能！");
            return;
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheet_StyleDialog);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.setCanceledOnTouchOutside(false);

            // The behavior is looked up on the view's parent, which exists only after
            // setContentView has placed the view in the dialog, hence this order.
            bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);//展开
            ((TextView)view.findViewById(R.id.tvTitle)).setText("系统服务续费须知");
            ((TextView)view.findViewById(R.id.tv_desc1)).setText("我和终端用户已知悉并完全理解本须知的全部内容");


        }



        // Both button listeners are set again on every call, because the dialog is cached. The
        // confirm lambda must capture this row's values; otherwise the first row's extras would be
        // sent every time.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
        view.findViewById(R.id.btnSure).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (type==1) {
                // This path passes distributor name and phone along with the device and user
                // fields.
                startActivity(new Intent(this, HomeFiltersRenewActivity.class).putExtra("deviceId", id).putExtra("snCode", snCode).putExtra("saleType", saleType).putExtra("deviceModel", deviceModel).putExtra("waterUserName", deviceUserName).putExtra("waterUserPhone", deviceUserPhone).putExtra("distributorName", distributorName).putExtra("distributorPhone", distributorPhone));

            } else {
                // This path leaves out the distributor fields and adds isagent=true.
                Intent intent = new Intent(this, PublicDeviceAfterSaleRenewActivity.class);
                intent.putExtra("saleType", saleType);
                intent.putExtra("deviceId", id);
                intent.putExtra("snCode", snCode);
                intent.putExtra("deviceModel", deviceModel);
                intent.putExtra("waterUserName", deviceUserName);
                intent.putExtra("waterUserPhone", deviceUserPhone);
                intent.putExtra("isagent",true);
                startActivity(intent);
            }


        });
        bottomSheetDialog.show();
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                viewStatusBar.getLayoutParams();
        // Sizes the spacer view to the status bar height, because the screen draws under an
        // immersive status bar.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole trimmed field instead of the changed span, so text made only of
                // spaces counts as empty.
                String s1 = et_content.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    // The clear icon is posted visible only on the change from empty to non-empty,
                    // not on every keystroke.
                    if (!isShowCirculReveal) {
                        iv_clear.post(() -> iv_clear.setVisibility(View.VISIBLE));
                    }
                    isShowCirculReveal = true;
                    keyWord = s1;


                } else {
                    // Emptying the field hides the results and the empty view but leaves keyWord
                    // at its last non-empty value.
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
        et_content.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Returning false leaves the editor's default
            // action handling in place.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {


                    // Passes keyWord, which onTextChanged has already set to the current trimmed
                    // text, because the field is non-empty here.
                    search(keyWord);
                } else {
                    ToastUtil.show("请输入搜索内容");
                }
            }
            return false;
        });
        // Resets the keyword and field, then refocuses and reopens the keyboard. Old results are
        // hidden, not removed from the adapter.
        iv_clear.setOnClickListener(view -> {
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
                ToastUtil.show("请输入要搜索的内容");
                return;
            }
            // Sends the trimmed text, the same keyword later pages use.
            search(et_content.getText().toString().trim());
        });
    }

    /**
     * Starts a fresh search. Load-more is switched off on whichever adapter exists while page 1 is
     * requested, and isLoadmore is cleared so the result replaces the old rows. No request is sent
     * if mPresenter is null.
     */
    private void search(String keyWord) {
        closeKeyboard(this);
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(false);
        }
        if(mNewAdapter!=null){
            mNewAdapter.setEnableLoadMore(false);
        }
        pageNum = 1;
        if (mPresenter != null) {
            search(pageNum,keyWord);
        }
        isLoadmore = false;
        // Seeds the counter with one page; the success callback overwrites it with the real row
        // count.
        mCurrentCounter = PAGE_SIZE;

    }

    /**
     * Sends one page request for the current type. The two presenter calls take mode and status in
     * opposite order.
     */
    void search(int pageNum,String keyWord) {
        if("newhome".equals(type)){
            mPresenter.getNewHomeAgentList(pageNum, PAGE_SIZE, mode, status, keyWord);
        }else{
            mPresenter.getWorkOrderList(pageNum, PAGE_SIZE, status, mode, keyWord);
        }
    }

    /**
     * Close keyboard
     *
     * @param activity activity
     */
    public static void closeKeyboard(Activity activity) {
        // peekDecorView returns null before the window has a decor view; in that case nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openKeyboard(final Context context, final EditText ed) {

        // A no-argument Handler posts to the calling thread's looper; the focus and keyboard work
        // runs 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ed.requestFocus();
                // Places the cursor at the end of any existing text.
                ed.setSelection(ed.getText().toString().length());
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ed, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }



    @Override
    public void getNewHomeAgentListSuccess(NewHomeAgentBean bean) {
        // The footer is ended first, so it stops spinning even when the result is empty or null.
        mNewAdapter.loadMoreComplete();
        if (bean!=null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (isLoadmore) {
                    mNewAdapter.addData(bean.getResult());
                } else {
                    mNewAdapter.setNewData(bean.getResult());
                }
                pages = bean.getPages();
                // Counts every row loaded so far, not just this page. For example, after pages 1
                // and 2 of 10 rows each it is 20.
                mCurrentCounter = mNewAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                // Example: a first page returning 7 rows gives 7 < 10, so load-more is switched
                // off; 10 or more keeps it on.
                if (mNewAdapter.getData().size() < PAGE_SIZE) {
                    mNewAdapter.setEnableLoadMore(false);
                } else {
                    mNewAdapter.setEnableLoadMore(true);
                }
            } else if (pageNum == 1) {
                lin_qs.setVisibility(View.VISIBLE);
            }
        } else {
            if (pageNum == 1) {
                lin_qs.setVisibility(View.VISIBLE);
            }
        }

    }




    @Override
    public void getWorkOrderListSuccess(WorkOrderListBean2 bean) {
        // Unlike the new-home callback, any empty or null result shows the empty view, whatever
        // the page.
        mAdapter.loadMoreComplete();
        if (bean != null) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                lin_qs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (isLoadmore) {
                    mAdapter.addData(bean.getResult());
                } else {
                    mAdapter.setNewData(bean.getResult());
                }
                pages = bean.getPages();
                mCurrentCounter = mAdapter.getData().size();
                TOTAL_COUNTER = bean.getTotal();
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            }  else {
                    lin_qs.setVisibility(View.VISIBLE);
                }
            } else {
            lin_qs.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // the adapter in use depends on the search type
        BaseQuickAdapter<?, ?> adapter = mNewAdapter != null ? mNewAdapter : mAdapter;
        // Setting this before the checks means the inner isLoadmore test below always passes.
        isLoadmore = true;
        LogUtil.w("我的订单", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        if (adapter.getData().size() < PAGE_SIZE) {
            // Fewer than one page loaded in total means no more pages; true is passed as the
            // adapter library's gone flag for the end footer.
            adapter.loadMoreEnd(true);
        } else {
            // Example: 30 rows loaded with a total of 30 ends paging here without a request.
            if (mCurrentCounter >= TOTAL_COUNTER) {
                adapter.loadMoreEnd();
            } else {
                if (isLoadmore) {
                    // Example: with pages=4 and pageNum=3, pageNum becomes 4, which is not above
                    // 4, so page 4 is requested; from pageNum=4 it would become 5 and end paging.
                    if (++pageNum > pages) {
                        adapter.loadMoreEnd();
                        return;
                    }
                    // The request runs 500 ms later and reads pageNum and keyWord at that time.
                    tvSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPresenter != null) {
                                try {
                                    search(pageNum,keyWord);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 500);
                } else {
                    isLoadmore = true;
                    adapter.loadMoreFail();
                }
            }
    }
    }


    @Override
    public void onError() {
        // Ends the loading footer on whichever adapter this screen created. Only the new-home
        // request reports a failure here; the work-order request calls onError as soon as it is
        // subscribed, so only a failed new-home page is stepped back.
        if (mNewAdapter != null) {
            // Example: a failed request for page 3 leaves pageNum at 2, so the next load-more
            // raises it back to 3 and retries that page.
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
        // Hides the keyboard whenever the screen loses the foreground.
        closeKeyboard(this);
    }





    /********************************续费须知*******************************/
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Inflated in initData and used by renewCheck as the bottom sheet's content.
     */
    View view = null;//续费须知弹窗
    /**
     * Any state reported by the sheet is answered by forcing it back to expanded, so dragging or
     * swiping cannot collapse or hide it.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (newState == BottomSheetBehavior.STATE_DRAGGING)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            if (newState == BottomSheetBehavior.STATE_SETTLING)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            if (newState == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

}
