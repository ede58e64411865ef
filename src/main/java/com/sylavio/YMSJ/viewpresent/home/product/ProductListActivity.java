/*
 * Shows one of eight product lists, chosen by the "type" intent extra, under a header image and
 * two header lines, and lets the user open a product or add it to the shopping cart. initData
 * picks the section and asks the presenter for page 1. Each on...Success callback appends the
 * reply to mList and to the adapter, then sets the counters that onLoadMoreRequested and the
 * pull-to-refresh listener use to ask for the next page or for page 1 again. Tapping a row's child
 * view saves that row's mode, id and price and asks for its expansion info with isRefreshData
 * false; updateProductDetailInfoData then opens a cart popup or adds the item directly, and
 * onGetMessage turns a 1993 event into a cart add. Some list callbacks also schedule lookups with
 * isRefreshData true, which write rental fees or minimum order values into the latest page.
 */
package com.sylavio.YMSJ.viewpresent.home.product;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.AddCartNewHomeUtils;
import com.sylavio.YMSJ.util.AddCartPopNewUtils;
import com.sylavio.YMSJ.util.AddCartPublicWaterUtils;
import com.sylavio.YMSJ.viewpresent.home.adapter.ProductListAdapter;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.sylavio.YMSJ.viewpresent.shopcart.ShopCartActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.AnimatorUtils;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListActivity extends BaseActivity<ProductListContract.Presenter> implements ProductListContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "ProductListActivity";
    @BindView(R.id.parentview)
    ConstraintLayout parentview;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SwipeRefreshLayout smartRefreshLayout;

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Section number read from the intent, handled for 1 to 8; any other value, including the
     * default 0, leaves the title unset and sends no request at all.
     */
    private int type;
    private ProductListAdapter adapter;
    /**
     * Views inside the inflated header layout, filled differently per section in initData.
     */
    private ConstraintLayout llheader;
    private TextView tvHeadertextOne, tvHeadertextTwo;
    private ImageView iv_cx;

    /**
     * Shown only for section 1 and hidden for every other section.
     */
    private View view_cx;
    private int pages;
    /**
     * mode, productId and price are copied from the tapped row in onItemChildClick and read later
     * by updateProductDetailInfoData and onGetMessage, so they always describe the last tapped
     * row.
     */
    private int mode;
    private int productId;
    private double price;
    /**
     * Set to "1" when a cart popup is opened and to "2" for a direct add; onAddShoppingSuccess
     * dismisses addCartNewPop only when it is "1".
     */
    private String tag;
    /**
     * Supply code from the latest expansion-info reply, handed on to whichever popup is opened.
     */
    private String supplyCode;
    /**
     * Id and name of the first front category from the last tap reply; onGetMessage puts them into
     * the cart entry it builds.
     */
    private int frontCategoryId;
    private String frontCategoryName;

    /**
     * 1-based page number: raised in onLoadMoreRequested, lowered again by onError when a next
     * page fails, and reset to 1 by a refresh.
     */
    private int pageNum = 1;
    private int count = 0;
    /**
     * Every non-empty page is appended here and it is cleared only by a refresh; click handlers
     * and updateProductDetailInfoData index into it by position.
     */
    private ArrayList<ProductExpansionInfoBean> mList;
    private PopupWindow addCartNewPop;

    /**
     * The latest non-empty page. Delayed lookups compare index and id against it before writing
     * fees or minimum order values.
     */
    private ProductExpansionInfoPageBean productExpansionInfoPageBean;
    /*判断是否加载更多*/
    private boolean isLoadmore;
    /**
     * Both counters are static, so every instance of this activity shares them. TOTAL_COUNTER
     * takes getTotal of the last non-empty page, and mCurrentCounter the adapter's row count after
     * that page.
     */
    private static int TOTAL_COUNTER; //总的数据条数
    private static int mCurrentCounter; //已加载的数据；
    /**
     * Used only in comparisons: a list holding fewer than 10 rows is treated as complete, so load
     * more is turned off.
     */
    private static final int PAGE_SIZE = 10; //每页的数据
    /**
     * Quantity of the add waiting for a reply: 1 for a direct add, the event's count for a 1993
     * event. onAddShoppingSuccess adds it to AppConstant.shopNum.
     */
    private int addCount;

    /*购物车产品成本*/
    private List<ProductCostBean> productCostList;

    @Override
    public void onCreate() {
        // Sets the layout whose ids the @BindView fields point to.
        setContentView(R.layout.activity_product_list);
    }


    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        mList = new ArrayList<>();
        // The adapter is built on mList and gets the section number as a string.
        adapter = new ProductListAdapter(R.layout.item_allclassify_product, mList, this, type + "");
        // Inflated with no parent, then added as the adapter's one header.
        View view = getLayoutInflater().inflate(R.layout.activity_product_list_header, null);
        getLayoutInflater().inflate(R.layout.activity_productlist_foot, null);
        // With this single header in front, child click positions are data indices and view
        // positions are one higher; onAddShoppingSuccess allows for that.
        adapter.addHeaderView(view);

        llheader = (ConstraintLayout) view.findViewById(R.id.llheader);
        tvHeadertextOne = (TextView) view.findViewById(R.id.tvHeadertextOne);
        tvHeadertextTwo = (TextView) view.findViewById(R.id.tvHeadertextTwo);
        view_cx = view.findViewById(R.id.view_cx);
        iv_cx = (ImageView) view.findViewById(R.id.iv_cx);
        recycleView.setAdapter(adapter);

        topNavigationBar.getIvRightOfNumImg().setVisibility(View.VISIBLE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        // Each branch sets the title, looks up a header drawable by name, fills the two header
        // lines and requests page 1 for its section. Sections 5 to 8 call the presenter directly
        // instead of through a helper.
        if (type == 1) {
            topNavigationBar.setTitleText("畅销榜单");
            ApplicationInfo appInfo = getApplicationInfo();
            // getIdentifier finds the drawable by its name at run time in this app's own package.
            int resID = getResources().getIdentifier("list_top", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("好物太多，选哪个？");
            view_cx.setVisibility(View.VISIBLE);
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextTwo.setText("看看畅销榜单吧～");
            // Section 1 asks for the best-seller list with type 1 and releaseStatus 2.
            getBestSellerListData(pageNum, 1, 2);
        } else if (type == 2) {
            topNavigationBar.setTitleText("经销产品");
            view_cx.setVisibility(View.GONE);
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_header_jingxiao", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("翼猫");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.color_halfblack));
            tvHeadertextTwo.setText("您的健康守护者");
            getPJXCPData(pageNum);
        } else if (type == 3) {
            view_cx.setVisibility(View.GONE);
            topNavigationBar.setTitleText("特批水机");
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_header_tpsj", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("特批经销商的");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextTwo.setText("专属空间");
            getPTPSJData(pageNum);
        } else if (type == 4) {
            view_cx.setVisibility(View.GONE);
            topNavigationBar.setTitleText("站长专供");
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_header_zzzg", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("省心实惠");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.color_halfblack));
            tvHeadertextTwo.setText("给予站长专属优惠");
            getPZZZGData(pageNum);
        } else if (type == 5) {
            view_cx.setVisibility(View.GONE);
            topNavigationBar.setTitleText("公共净水");
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_ggjs", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("翼猫");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.color_halfblack));
            tvHeadertextTwo.setText("守护公共饮水安全");
            mPresenter.getPGgjsHttp(pageNum, 1);
        } else if (type == 6) {
            view_cx.setVisibility(View.GONE);
            topNavigationBar.setTitleText("装机抵扣");
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_dkcp_round", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("省心便捷");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.color_halfblack));
            tvHeadertextTwo.setText("给与服务站的装机抵扣");
            mPresenter.getPdkcpHttp(pageNum, 1);
        } else if (type == 7) {
            view_cx.setVisibility(View.GONE);
            topNavigationBar.setTitleText("新机直售");
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_xjzs", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.color_halfblack));
            tvHeadertextTwo.setText("");
            mPresenter.getPXjzsHttp(pageNum, 1);
        } else if (type == 8) {
            view_cx.setVisibility(View.GONE);
            topNavigationBar.setTitleText("特约产品");
            ApplicationInfo appInfo = getApplicationInfo();
            int resID = getResources().getIdentifier("icon_tpcp", "drawable",
                    appInfo.packageName);
            iv_cx.setImageResource(resID);
            tvHeadertextOne.setTextColor(getResources().getColor(R.color.black));
            tvHeadertextOne.setText("新产品，享健康");
            tvHeadertextTwo.setTextColor(getResources().getColor(R.color.green));
            tvHeadertextTwo.setText("优选好品带来更多好体验！");
            /*PTPCP*/
            mPresenter.getProductList(pageNum, "PTPCP");
        }
        // Load more is bound to recycleView; the adapter calls onLoadMoreRequested when the footer
        // comes into view.
        adapter.setOnLoadMoreListener(this, recycleView);
        adapter.openLoadAnimation(1);
        smartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more stays off while page 1 reloads; the success callback turns it on again
                // once the list holds 10 rows or more.
                adapter.setEnableLoadMore(false);
                pageNum = 1;
                // mList and the rows shown are cleared together and isLoadmore reset, so the
                // refreshed first page replaces the list through setNewData. A refresh that fails
                // or comes back empty leaves the list empty, with no row left to tap.
                if (mList != null) mList.clear();
                adapter.setNewData(mList);
                // Same section mapping as initData, except that sections 5, 6 and 7 pass their own
                // number as the second argument, where initData and onLoadMoreRequested pass 1.
                if (type == 1) {
                    getBestSellerListData(pageNum, 1, 2);
                } else if (type == 2) {
                    getPJXCPData(pageNum);
                } else if (type == 3) {
                    getPTPSJData(pageNum);
                } else if (type == 4) {
                    getPZZZGData(pageNum);
                } else if (type == 5) {
                    mPresenter.getPGgjsHttp(pageNum, 5);
                } else if (type == 6) {
                    mPresenter.getPdkcpHttp(pageNum, 6);
                } else if (type == 7) {
                    mPresenter.getPXjzsHttp(pageNum, 7);
                } else if (type == 8) {
                    mPresenter.getProductList(pageNum, "PTPCP");
                }
                // Both counters are reset before any reply arrives; a non-empty first page then
                // overwrites mCurrentCounter with the real row count.
                isLoadmore = false;
                mCurrentCounter = PAGE_SIZE;
            }
        });
    }

    /**
     * Receives ExitMessageEvent on the main thread. Message 1993 carries a cart choice, and
     * message 123456 carries a cart count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent messageEvent) {
        LogUtil.w(TAG, "11onGetMessage:" + messageEvent.getMessage() + "   " + messageEvent.getFlowNum() + "    " + price + "    " + messageEvent.getCount());
        // Builds a cart entry with a one-item cost list from the event's flow id and flow number.
        // It relies on productId, price and the front category having been set by an earlier tap
        // and its reply.
        if (messageEvent.getMessage() == 1993) {
            List<ProductCostBean> list = new ArrayList<>();
            ProductCostBean bean = new ProductCostBean();
            bean.setId(messageEvent.getFlowId());
            bean.setName(messageEvent.getFlowNum());
            list.add(bean);

            ShopCartBean shopCartBean = new ShopCartBean();
            shopCartBean.setProductId(productId);
            shopCartBean.setCostId(messageEvent.getFlowId());
            shopCartBean.setCostName(messageEvent.getFlowNum());
            shopCartBean.setProductCategoryId(frontCategoryId);
            shopCartBean.setProductCategoryName(frontCategoryName);
            // Line total is the tapped row's price times the chosen count, for example 199.0 × 2 =
            // 398.0.
            shopCartBean.setProductAmountFee(price * messageEvent.getCount());
            shopCartBean.setCount(messageEvent.getCount());
            // Saved so onAddShoppingSuccess can raise the badge by the same amount.
            addCount = messageEvent.getCount();
            shopCartBean.setTerminal(AppConstant.terminal);
            shopCartBean.setType(2);
            shopCartBean.setSaleType(messageEvent.getSaleMode());
            shopCartBean.setCostList(list);
            // The event's position travels with the request and comes back in onAddShoppingSuccess
            // for the cart animation.
            mPresenter.getAddShopping(shopCartBean, messageEvent.getPosition());
        }
        // A count of 0 or below hides the badge; a positive count leaves it unchanged here.
        if (messageEvent.getMessage() == 123456) {
            if (messageEvent.getCount() <= 0) {
                topNavigationBar.getTvRightNum().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ProductListContract.Presenter initPresenter() {
        return new ProductListPresenter(this, this);
    }

    //经销产品
    private void getPJXCPData(int pageNum) {
        // Passes pageNum and a fixed 2 to the presenter.
        mPresenter.getPJXCPDHttp(pageNum, 2);
    }

    /**
     * 畅销榜单
     *
     * @param pageNum
     */
    private void getBestSellerListData(int pageNum, int type, int releaseStatus) {
        // Passes pageNum, a fixed 1, then type and releaseStatus in that order; the type parameter
        // hides the field of the same name.
        mPresenter.getBestSellerList(pageNum, 1, type, releaseStatus);
    }

    //站长专供列表
    private void getPZZZGData(int pageNum) {
        // Passes pageNum and a fixed 5 to the presenter.
        mPresenter.getPZZZGHttp(pageNum, 5);
    }

    //特批水机列表
    private void getPTPSJData(int pageNum) {
        // Passes pageNum and a fixed 1 to the presenter.
        mPresenter.getPTPSJHttp(pageNum, 1);
    }

    /**
     * 经销产品
     *
     * @param bean
     */
    @Override
    public void onPJXCPDSuccess(ProductExpansionInfoPageBean bean) {
        // The same pattern runs in each list callback. Both spinners stop first, even for an empty
        // page; a null or empty page changes nothing else, and pageNum stays where it is.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            // The page is added to mList, and the adapter either appends it (load more) or
            // replaces its rows with it (first page or refresh).
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            // mCurrentCounter counts rows only, not the header: after pages of 10 and 10 it is 20.
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            // This decides on the whole list, not on the last page. A first page of 7 turns load
            // more off; a first page of 10 keeps it on, and onLoadMoreRequested then checks the
            // counters.
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            // After 500 ms, each mode 3 item on this page gets an expansion-info lookup with
            // isRefreshData true, to fetch its rental fee. The index i is relative to this
            // page, not to the whole list.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        if (bean.getResult().get(i).getMode() == 3) {
                            if (mPresenter != null) {
                                mPresenter.getProduceExpansionInfo(bean.getResult().get(i).getId(), i, true);
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    //站长专供
    @Override
    public void onPZZZGSuccess(ProductExpansionInfoPageBean bean) {
        // Reply for the section that getPZZZGData requests; it follows the same append and counter
        // steps.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            // After 500 ms, each row on this page whose supply code is "PZZZG" gets a lookup with
            // isRefreshData true. A mode 3 row gets a rental fee; any other row gets its minimum
            // order value and name written back.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        if ("PZZZG".equals(bean.getResult().get(i).getSupplyCode())) {
                            if (mPresenter != null) {
                                mPresenter.getProduceExpansionInfo(bean.getResult().get(i).getId(), i, true);
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * 特批水机-->成功
     */
    @Override
    public void onPPTPSJSuccess(ProductExpansionInfoPageBean bean) {
        // Unlike several other lists, this reply schedules no follow-up lookups.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onPGgjsSuccess(ProductExpansionInfoPageBean bean) {
        // Section 5 reply: append and counters only, with no delayed lookups.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * 新机直售
     *
     * @param bean
     */
    @Override
    public void onPXjzsSuccess(ProductExpansionInfoPageBean bean) {
        // Section 7 reply: the same steps as above, with no delayed lookups.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * 特约产品
     *
     * @param bean
     */
    @Override
    public void onProductListSuccess(ProductExpansionInfoPageBean bean) {
        // Section 8 reply, answering getProductList with the "PTPCP" code.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onPDkcpSuccess(ProductExpansionInfoPageBean bean) {
        // Section 6 reply; it ends with delayed rental-fee lookups for mode 3 rows.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            // As in onPJXCPDSuccess, each mode 3 row on this page is looked up after 500 ms,
            // indexed within this page only.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        if (bean.getResult().get(i).getMode() == 3) {
                            if (mPresenter != null) {
                                mPresenter.getProduceExpansionInfo(bean.getResult().get(i).getId(), i, true);
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is shown whenever the shared cart count is 1 or more; hiding it is left to the
        // 123456 event.
        if (AppConstant.shopNum >= 1) {
            topNavigationBar.getTvRightNum().setVisibility(View.VISIBLE);
            topNavigationBar.getTvRightNum().setText("" + AppConstant.shopNum);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The bar starts transparent; the scroll listener switches it to white once the list has
        // moved far enough.
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.VISIBLE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The spacer view is sized to the status bar height, because the activity asks for an
        // immersive status bar.
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        // Created once here; each tap reply clears it and refills it with the product's cost list.
        productCostList = new ArrayList<>();
    }

    @Override
    public void onBestSellerListSuccess(ProductExpansionInfoPageBean bean) {
        // Section 1 reply; it ends with delayed rental-fee lookups for mode 3 rows.
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        smartRefreshLayout.setRefreshing(false);
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            productExpansionInfoPageBean = bean;
            mList.addAll(bean.getResult());
            /*加载更多操作*/
            if (isLoadmore) {
                adapter.addData(productExpansionInfoPageBean.getResult());
            } else {
                adapter.setNewData(productExpansionInfoPageBean.getResult());
            }
            mCurrentCounter = adapter.getData().size();
            TOTAL_COUNTER = productExpansionInfoPageBean.getTotal();
            LogUtil.w("总数据量", "TOTAL_COUNTER:" + bean.getTotal());
            if (adapter.getData().size() < PAGE_SIZE) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
            // Each mode 3 row on this page gets a rental-fee lookup after 500 ms, as in the other
            // mode 3 lists.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        if (bean.getResult().get(i).getMode() == 3) {
                            if (mPresenter != null) {
                                mPresenter.getProduceExpansionInfo(bean.getResult().get(i).getId(), i, true);
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Switches the status bar and navigation bar between transparent and white according to
        // how far the list has scrolled.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = layoutManager.findViewByPosition(firstPosition);
                // The offset is estimated as if every row above had the height of the first
                // visible one. For example, first position 2 with height 300 and top -50 gives 600
                // + 50 = 650.
                int VisibleHeight = firstPosition * firstVisibleItemView.getHeight();
                int TopOffset = firstVisibleItemView.getTop();
                int itemOffset = VisibleHeight - TopOffset;
                // Above 390 px both bars turn opaque white; at 390 or below, for example position
                // 0 with top -200 giving 200, they stay transparent.
                if (itemOffset > 390) {
                    viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                    topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_fff));
                } else {
                    viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                    topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                // The product id comes from mList at the tapped data index, and the category id is
                // always 2.
                intent.putExtra("productId", mList.get(position).getId());
                intent.putExtra("productCategoryId", 2);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped row's mode, id and price, which the reply handler and the 1993
                // event handler read later.
                mode = mList.get(position).getMode();
                productId = mList.get(position).getId();
                price = mList.get(position).getPrice();
                if (mPresenter != null) {
                    // isRefreshData false means the reply opens the cart popup matching the
                    // item's mode, or adds the item directly.
                    mPresenter.getProduceExpansionInfo(mList.get(position).getId(), position, false);
                }
            }
        });
        // Opens the shopping cart and finishes this list, so going back does not return here.
        topNavigationBar.getIvRightOfNumImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductListActivity.this, ShopCartActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onAddShoppingSuccess(int position) {
        LogUtil.e(TAG, "添加购物车成功-页面刷新  321:  " + position);
        ToastUtil.show("添加成功");
        // The animation starts from the row's add-to-cart icon; position + 1 skips the one header
        // view, so data index 0 is view position 1.
        AnimatorUtils.doCartAnimator(ProductListActivity.this, ((ImageView) adapter.getViewByPosition(recycleView, position + 1, R.id.ivAddCart)), topNavigationBar.getIvRightOfNumImg(), parentview, null);
        // After 300 ms the shared count is raised and posted as event 321 with the new total, so
        // other listeners can update their badges.
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: shopNum 3 and addCount 2 give 5, shown on the badge and sent in the
                // event.
                AppConstant.shopNum = AppConstant.shopNum + addCount;
                topNavigationBar.getTvRightNum().setVisibility(View.VISIBLE);
                topNavigationBar.getTvRightNum().setText("" + AppConstant.shopNum);
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(321);
                exitMessageEvent.setCount(AppConstant.shopNum);
                EventBus.getDefault().post(exitMessageEvent);
            }
        }, 300);
        // Only a popup-driven add, with tag "1", has a popup to close.
        if ("1".equals(tag)) addCartNewPop.dismiss();
    }

    @Override
    public void updateProductDetailInfoData(ProductExpansionInfoBean productExpansionInfoBean, int positon, boolean isRefreshData) {
        // A null reply is ignored. Otherwise one of three paths runs: rental-fee refresh,
        // minimum-order refresh, or the user's tap.
        if (productExpansionInfoBean != null) {
            // Saved for every reply, so the popup opened by a tap uses the supply code of the
            // latest reply.
            supplyCode = productExpansionInfoBean.getSupplyCode();
            // Background path for mode 3 products: the first cost entry's rental fee is stored on
            // the row. A missing or empty cost list writes nothing.
            if (productExpansionInfoBean.getMode() == 3 && isRefreshData) {
                if (productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                    double rentalFee = productExpansionInfoBean.getProductCostList().get(0).getRentalFee();
                    LogUtil.w("返佣价格", "rentalFee:" + rentalFee);
                    // The fee is written only if the latest page still holds the looked-up product
                    // at this index. This matters because another page may have replaced
                    // productExpansionInfoPageBean while the lookup was running.
                    if (productExpansionInfoPageBean != null
                            && productExpansionInfoPageBean.getResult() != null
                            && productExpansionInfoPageBean.getResult().size() > positon
                            && productExpansionInfoPageBean.getResult().get(positon).getId() == productExpansionInfoBean.getId()) {
                        productExpansionInfoPageBean.getResult().get(positon).setRentalFee(rentalFee);
                    }
                    // The list is redrawn after any fee lookup with costs, even when the index
                    // check did not match.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // Any other background lookup ends here, whether or not it wrote a minimum order
            // value.
            if (isRefreshData) {
                if (productExpansionInfoBean.getFrontCategoryList() != null && productExpansionInfoBean.getFrontCategoryList().size() > 0) {
                    String frontCoverCategoryName = productExpansionInfoBean.getFrontCategoryList().get(0).getName();
                    // minMoq holds getMinMoq of the first front category, not an id.
                    // It is written into setMinMoq below, only if the latest page still holds the
                    // looked-up product at this index, for the same reason as the fee.
                    int minMoq = productExpansionInfoBean.getFrontCategoryList().get(0).getMinMoq();
                    if (productExpansionInfoPageBean.getResult().size() > positon
                            && productExpansionInfoPageBean.getResult().get(positon).getId() == productExpansionInfoBean.getId()
                            && "PZZZG".equals(productExpansionInfoPageBean.getResult().get(positon).getSupplyCode())) {
                        productExpansionInfoPageBean.getResult().get(positon).setMinMoq(minMoq);
                        productExpansionInfoPageBean.getResult().get(positon).setMinMoqName(frontCoverCategoryName);
                    }
                    // Redraws after each lookup that had front categories.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // From here on the reply answers the user's tap, that is isRefreshData false. The cost
            // list is copied so the mode 3 popup can show it.
            if (productExpansionInfoBean.getProductCostList() != null) {
                productCostList.clear();
                productCostList.addAll(productExpansionInfoBean.getProductCostList());
            }
            // Without a front category the item cannot be added: a toast is shown and no popup
            // opens.
            if (productExpansionInfoBean.getFrontCategoryList() == null || productExpansionInfoBean.getFrontCategoryList().size() == 0) {
                ToastUtil.show("暂无库存");
                return;
            }
            if (productExpansionInfoBean.getFrontCategoryList() != null) {
                // Kept for onGetMessage, which builds the cart entry after the popup choice.
                frontCategoryId = productExpansionInfoBean.getFrontCategoryList().get(0).getId();
                frontCategoryName = productExpansionInfoBean.getFrontCategoryList().get(0).getName();
            }

            // The branch follows the mode saved from the tapped row, not the reply's mode. Mode 3
            // opens the cost popup.
            if (mode == 3) {
                tag = "1";
                AddCartPopNewUtils addCartPopNewUtils = new AddCartPopNewUtils();
                addCartNewPop = addCartPopNewUtils.initAddCartNewPop(this, this, productCostList, "ProductListActivity", supplyCode, positon);
                LogUtil.w("addCartPopNewUtils.getView()", (addCartPopNewUtils.getView() == null) + "");
                if (addCartPopNewUtils.getView() != null) {
                    RelativeLayout rlAll = addCartPopNewUtils.getView().findViewById(R.id.rlAll);
                    // Each popup slides its content up from 2000 px below to 0 over 200 ms, while
                    // rlAll fades in from 0 to 1.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(addCartPopNewUtils.getView().findViewById(R.id.llContent), "translationY", 2000, 0);
                    animator.setDuration(200);
                    animator.start();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlAll, "alpha", 0f, 1f);
                    objectAnimator.setDuration(200);
                    objectAnimator.start();
                }
                LogUtil.w("addCartPopNewUtils.getView()222", (addCartPopNewUtils.getView() == null) + "");
                // Shown in the window of the navigation bar, at the bottom and centred
                // horizontally.
                addCartNewPop.showAtLocation((View) findViewById(R.id.top_navigation_bar),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (mode == 4) {
                // Mode 4 needs at least one sale mode on the row; without one a toast is shown and
                // nothing opens.
                tag = "1";
                if (mList.get(positon).getSaleModeList() == null || mList.get(positon).getSaleModeList().size() < 1) {
                    ToastUtil.show("缺少售卖模式");
                    return;
                }
                AddCartPublicWaterUtils addCartPublicWaterUtils = new AddCartPublicWaterUtils();
                // This popup gets the row's sale modes and cover image instead of a cost list.
                addCartNewPop = addCartPublicWaterUtils.initAddCartNewPop(this, mList.get(positon).getSaleModeList(), mList.get(positon).getCoverImg(), "ProductListActivity", supplyCode, positon);
                if (addCartPublicWaterUtils.getView() != null) {
                    RelativeLayout rlAll = addCartPublicWaterUtils.getView().findViewById(R.id.rlAll);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(addCartPublicWaterUtils.getView().findViewById(R.id.llContent), "translationY", 2000, 0);
                    animator.setDuration(200);
                    animator.start();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlAll, "alpha", 0f, 1f);
                    objectAnimator.setDuration(200);
                    objectAnimator.start();
                }
                addCartNewPop.showAtLocation((View) findViewById(R.id.top_navigation_bar),
                        Gravity.BOTTOM, 0, 0);
            } else if (mode == 5) {
                // Mode 5 shows the row price, or the activity price when activityType is 8; for
                // example price 100 with activity price 80 shows 80.
                double discountPrice = mList.get(positon).getPrice();
                if (mList.get(positon).getProductActivityVO() != null) {
                    if (mList.get(positon).getProductActivityVO().getActivityType() == 8) {
                        discountPrice = mList.get(positon).getProductActivityVO().getActivityPrice();
                    } else {
                        discountPrice = mList.get(positon).getPrice();
                    }
                } else {
                    discountPrice = mList.get(positon).getPrice();
                }
                tag = "1";
                AddCartNewHomeUtils addCartNewHomeUtils = new AddCartNewHomeUtils();
                addCartNewPop = addCartNewHomeUtils.initAddCartNewPop(this, discountPrice, mList.get(positon).getCoverImg(), "ProductListActivity", supplyCode, positon);
                if (addCartNewHomeUtils.getView() != null) {
                    RelativeLayout rlAll = addCartNewHomeUtils.getView().findViewById(R.id.rlAll);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(addCartNewHomeUtils.getView().findViewById(R.id.llContent), "translationY", 2000, 0);
                    animator.setDuration(200);
                    animator.start();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlAll, "alpha", 0f, 1f);
                    objectAnimator.setDuration(200);
                    objectAnimator.start();
                }
                addCartNewPop.showAtLocation((View) findViewById(R.id.top_navigation_bar),
                        Gravity.BOTTOM, 0, 0);
            } else {
                // Any other mode adds one unit at the row price straight away, with no popup.
                tag = "2";
                ShopCartBean shopCartBean = new ShopCartBean();
                shopCartBean.setProductId(productId);
                shopCartBean.setProductAmountFee(price);
                shopCartBean.setCount(1);
                addCount = 1;
                // The category comes from this reply's first front category, which the check above
                // ensures exists.
                shopCartBean.setProductCategoryId(productExpansionInfoBean.getFrontCategoryList().get(0).getId());
                shopCartBean.setProductCategoryName(productExpansionInfoBean.getFrontCategoryList().get(0).getName());
                shopCartBean.setTerminal(AppConstant.terminal);
                shopCartBean.setType(2);
                mPresenter.getAddShopping(shopCartBean, positon);
            }
        }
    }

    @Override
    public void onFailed() {
        // Only the refresh spinner stops; the list, the page number and the load-more footer stay
        // as they are.
        smartRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onError() {
        // Stops the refresh spinner for every error, including a failed first page.
        smartRefreshLayout.setRefreshing(false);
        // A next page that failed is not counted: the footer offers to ask for the same page again.
        if (isLoadmore) {
            pageNum = pageNum - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLoadMoreRequested() {
        // The refresh gesture is disabled while this runs and enabled again at the end, before any
        // delayed request is sent.
        isLoadmore = true;
        smartRefreshLayout.setEnabled(false);
        LogUtil.w("产品列表", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);
        // Fewer than 10 rows means everything already fits, so loadMoreEnd(true) ends loading
        // without showing the end footer.
        if (adapter.getData().size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            adapter.loadMoreEnd();//default visible
        } else {
            if (isLoadmore) {
                // Otherwise the next page is requested: after pages 1 and 2 have loaded 20 of 25
                // rows, pageNum becomes 3.
                pageNum = pageNum + 1;
                // The request goes out 200 ms later, using the same section mapping as initData.
                smartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {
                            getBestSellerListData(pageNum, 1, 2);
                        } else if (type == 2) {
                            getPJXCPData(pageNum);
                        } else if (type == 3) {
                            getPTPSJData(pageNum);
                        } else if (type == 4) {
                            getPZZZGData(pageNum);
                        } else if (type == 5) {
                            mPresenter.getPGgjsHttp(pageNum, 1);
                        } else if (type == 6) {
                            mPresenter.getPdkcpHttp(pageNum, 1);
                        } else if (type == 7) {
                            mPresenter.getPXjzsHttp(pageNum, 1);
                        } else if (type == 8) {
                            mPresenter.getProductList(pageNum, "PTPCP");
                        }
                    }
                }, 200);
            } else {
                isLoadmore = true;
                adapter.loadMoreFail();
            }
        }

        smartRefreshLayout.setEnabled(true);
    }
}
