/*
 * Shows a category list beside a product list and lets the user add products to the shopping cart.
 * Startup asks the presenter for categories, the first category's products load automatically, and
 * tapping a category reloads the product list. After products arrive, delayed requests fetch
 * expansion info per row to fill in rental fees and minimum order data. Tapping a row's add button
 * either opens a popup at once (modes 4 and 5), or fetches expansion info first and then opens a
 * popup (mode 3) or adds one unit directly. An EventBus message with code 1992 builds the cart
 * entry from the message plus fields saved at tap time.
 */
package com.sylavio.YMSJ.viewpresent.home.alltype;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.sylavio.YMSJ.data.beans.SaleModeListBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.AddCartNewHomeUtils;
import com.sylavio.YMSJ.util.AddCartPopNewUtils;
import com.sylavio.YMSJ.util.AddCartPublicWaterUtils;
import com.sylavio.YMSJ.viewpresent.home.alltype.adapter.AllTypeAdapter;
import com.sylavio.YMSJ.viewpresent.home.alltype.adapter.AllTypeSelectAdapter;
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

public class AllTypeActivity extends BaseActivity<AllTypeContract.Presenter> implements AllTypeContract.View {
    private static final String TAG = "AllTypeActivity";
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.parentview)
    ConstraintLayout parentview;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleView_select)
    RecyclerView recycleViewSelect;
    /**
     * Adapter for the category list, backed by list1.
     */
    private AllTypeSelectAdapter allTypeSelectAdapter;
    /**
     * Id of the first category received, whose products are loaded without a tap.
     */
    private int mZeroId;
    /**
     * Category rows; onAllTypeListSuccess appends to it and never clears it.
     */
    private ArrayList<ProductExpansionInfoBean> list1;
    /**
     * Product rows shown by adapter; the adapter holds this same list, so rows are replaced by
     * clearing and refilling it, then notifying.
     */
    private ArrayList<ProductExpansionInfoBean> list;
    private AllTypeAdapter adapter;
    /**
     * Title inside the product list's header view; it is set when a category is tapped.
     */
    private TextView tv_name;
    /**
     * Mode of the last tapped product row; updateProductDetailInfoData reads it later to choose
     * popup, nothing, or direct add.
     */
    private int mode;
    //请求商品扩展信息列表的参数
    private int productId;
    /**
     * Unit price of the last tapped row; for mode 5 it becomes the activity-adjusted price.
     * onGetMessage multiplies it by the chosen count.
     */
    private double price;
    /**
     * Category put on cart entries; set by a category tap or overwritten from the expansion info's
     * first front category.
     */
    private int frontCategoryId;
    private String frontCategoryName;
    /**
     * Units added by the pending cart request; onAddShoppingSuccess adds it to the shared cart
     * count.
     */
    private int addCount;
    /**
     * "1" means a popup was shown and must be dismissed after a successful add; "2" means a direct
     * add with no popup.
     */
    private String tag;
    private PopupWindow addCartNewPop;
    private List<ProductCostBean> productCostList;
    private List<SaleModeListBean> saleModeListBeanList;
    /**
     * The same list object last given to onAllTypeProductListSuccess; delayed expansion responses
     * use it to check and update rows by position.
     */
    private List<ProductExpansionInfoBean> productExpansionInfoBeanList;
    /**
     * Supply code from the latest expansion info response; it is passed into the next add-to-cart
     * popup.
     */
    private String supplyCode;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_all_type);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.VISIBLE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("全部分类");
        // The spacer view is sized to the status bar height so the navigation bar sits below the
        // status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));

        // Created once here and later cleared and refilled by each non-halfway expansion response,
        // so the popup always sees the last product's data.
        productCostList = new ArrayList<>();
        saleModeListBeanList=new ArrayList<>();
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        // initListener attaches click listeners to this adapter, so initData has to run before
        // initListener.
        adapter = new AllTypeAdapter(R.layout.item_alltype_activity, list);
        // Inflated with no parent and added as the adapter's header, so adapter layout positions
        // are one higher than indexes in list.
        View inflate = getLayoutInflater().inflate(R.layout.activity_all_type_header, null);
        tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        adapter.addHeaderView(inflate);
        recycleView.setAdapter(adapter);
        allTypeSelectAdapter = new AllTypeSelectAdapter(R.layout.item_all_type_select, list1, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleViewSelect.setLayoutManager(linearLayoutManager);
        recycleViewSelect.setAdapter(allTypeSelectAdapter);
        // Tapping a category updates the header title, stores its id and name for later cart
        // entries, and reloads the product list for it.
        allTypeSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                allTypeSelectAdapter.singleChoose(position);
                tv_name.setText(list1.get(position).getName());
                frontCategoryId = list1.get(position).getId();
                frontCategoryName = list1.get(position).getName();
                getProductList(list1.get(position).getId());
            }
        });
        // Starts the chain: the category response in turn requests the first category's products.
        getPCList();
    }

    private void getPCList() {
        mPresenter.getAllTypeList();
    }

    private void getProductList(int id) {
        mPresenter.getAllTypeProductList(id);
    }

    @Override
    public void initListener() {
        super.initListener();
        topNavigationBar.getIvRightOfNumImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllTypeActivity.this, ShopCartActivity.class);
                startActivity(intent);
                // The activity is closed after opening the cart screen.
                finish();
            }
        });
        //商品列表滑动监听
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates the scrolled distance as item height times the first visible position
                // minus that item's top. For example, height 200, position 2 and top -50 gives
                // 450, which is over 390.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                //获取可视的第一个view
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = layoutManager.findViewByPosition(topPosition);
                //获取与该view的底部的偏移量
                int lastOffset = firstVisibleItem.getHeight()*topPosition - firstVisibleItem.getTop();;
                if (lastOffset > 390) {
                    topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                }else {
                    topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
                }

            }
        });
        // Opens the detail screen with the tapped row's product id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AllTypeActivity.this, ProductDetailActivity.class);
                intent.putExtra("productId", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //租赁      选规格 加入购物车
                mode = list.get(position).getMode();
                // Id, price and mode are kept in fields because the cart entry is built later,
                // when the popup event or the expansion response arrives.
                productId = list.get(position).getId();
                price = list.get(position).getPrice();
                // Mode 4 shows a popup built from the row's sale mode list, without a network
                // request first.
                if (mode==4){
                    tag="1";
                    AddCartPublicWaterUtils addCartPublicWaterUtils=new AddCartPublicWaterUtils();
                    addCartNewPop = addCartPublicWaterUtils.initAddCartNewPop(AllTypeActivity.this,list.get(position).getSaleModeList(), list.get(position).getCoverImg(), "AllTypeActivity", supplyCode,position);
                    // The slide-up and fade-in animations run only when the popup utility exposes
                    // its view; the popup is shown either way.
                    if (addCartPublicWaterUtils.getView() != null) {
                        RelativeLayout rlAll = addCartPublicWaterUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = addCartPublicWaterUtils.getView().findViewById(R.id.llContent);
                        //底部View的显示
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0)
                                .setDuration(200)
                                .start();
                        //罩层背景变化
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1)
                                .setDuration(200)
                                .start();
                    }
                    // The top bar only supplies the window token; Gravity.BOTTOM places the popup
                    // at the screen bottom.
                    addCartNewPop.showAtLocation((View) findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
                }else if (mode==5){
                    // This local shadows the mode field and holds a price. If the row has an
                    // activity of type 8, its activity price is used; otherwise the list price.
                    // For example, list price 20 with activity price 15 gives 15.
                    double mode = 0;
                    if (list.get(position).getProductActivityVO() != null) {
                        if (list.get(position).getProductActivityVO().getActivityType() == 8) {
                            mode = list.get(position).getProductActivityVO().getActivityPrice();
                        } else {
                            mode = list.get(position).getPrice();
                        }
                    } else {
                        mode = list.get(position).getPrice();
                    }
                    // Overwrites the field so onGetMessage charges the chosen price.
                    price = mode;
                    tag="1";
                    AddCartNewHomeUtils addCartNewHomeUtils=new AddCartNewHomeUtils();
                    addCartNewPop = addCartNewHomeUtils.initAddCartNewPop(AllTypeActivity.this, mode, list.get(position).getCoverImg(), "AllTypeActivity", supplyCode,position);
                    if (addCartNewHomeUtils.getView() != null) {
                        RelativeLayout rlAll = addCartNewHomeUtils.getView().findViewById(R.id.rlAll);
                        LinearLayout llContent = addCartNewHomeUtils.getView().findViewById(R.id.llContent);
                        //底部View的显示
                        ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0)
                                .setDuration(200)
                                .start();
                        //罩层背景变化
                        ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1)
                                .setDuration(200)
                                .start();
                    }
                    addCartNewPop.showAtLocation((View) findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
                }else {
                    // Other modes fetch expansion info first (isHalfway false);
                    // updateProductDetailInfoData then opens the popup or adds the item.
                    mPresenter.getProduceExpansionInfo(list.get(position).getId(),position,false);
                }
            }
        });
    }


    /**
     * Runs on the main thread because it touches views and calls the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.w(TAG, "AllTypeActivity:onGetMessage-" + message.getCount() + "  " + message.getMessage()+"  "+message.getPosition());
        // Code 1992 carries the user's choice: flow id and name become the single cost entry,
        // together with count and sale mode.
        if (message.getMessage() == 1992) {
            List<ProductCostBean> costList = new ArrayList<>();
            ProductCostBean cost = new ProductCostBean();
            cost.setId(message.getFlowId());
            cost.setName(message.getFlowNum());
            costList.add(cost);
            ShopCartBean bean = new ShopCartBean();
            bean.setProductId(productId);
            bean.setCostId(message.getFlowId());
            bean.setCostName(message.getFlowNum());
            // Category, product id and price come from fields set at tap time, not from the
            // message.
            bean.setProductCategoryId(frontCategoryId);
            bean.setProductCategoryName(frontCategoryName);
            // Total fee is unit price times count. For example, 12.5 × 3 gives 37.5.
            bean.setProductAmountFee(price * message.getCount());
            bean.setCount(message.getCount());
            // Saved so onAddShoppingSuccess adds the same count to the cart badge.
            addCount = message.getCount();
            bean.setTerminal(AppConstant.terminal);
            bean.setType(2);
            bean.setSaleType(message.getSaleMode());
            bean.setCostList(costList);
            // The row position is passed through so the success callback can animate from that
            // row's cart icon.
            mPresenter.getAddShopping(bean,message.getPosition());
        }
        // Code 123456 with a count of zero or less hides the cart badge; a positive count changes
        // nothing here.
        if (message.getMessage() == 123456) {
            if (message.getCount() <= 0) {
                topNavigationBar.getTvRightNum().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public AllTypeContract.Presenter initPresenter() {
        return new AllTypePresenter(this);
    }

    @Override
    public void onAllTypeListSuccess(List<ProductExpansionInfoBean> bean) {
        if (bean != null) {
            // Categories are appended, not replaced, so a second successful response would
            // duplicate them.
            list1.addAll(bean);
            allTypeSelectAdapter.notifyDataSetChanged();
            if (bean != null && bean.size() > 0) {
                // The first category's products load without a tap. The header title and
                // frontCategoryId stay unset until a category is tapped.
                mZeroId = bean.get(0).getId();
                getProductList(mZeroId);
            }
        }

    }

    @Override
    public void onAllTypeProductListSuccess(List<ProductExpansionInfoBean> bean) {
        // A null or empty response clears the rows instead of keeping the previous category's
        // products.
        if (bean != null && bean.size() > 0) {
            list.clear();
            // Keeps the response list so delayed expansion responses can match rows by position
            // and id.
            productExpansionInfoBeanList=bean;
            list.addAll(bean);
            adapter.notifyDataSetChanged();
            // After 100 ms, requests expansion info for every mode 3 row; the responses fill in
            // the rental fee.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bean.size(); i++) {
                        //租赁类商品
                        if (bean.get(i).getMode() == 3) {
                            mPresenter.getProduceExpansionInfo(bean.get(i).getId(),i,true);
                        }
                    }
                }
            },100);
            // After 500 ms, requests expansion info for every row with supply code "PZZZG"; the
            // responses fill in minimum order quantity and name.
            recycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bean.size(); i++) {
                        if ("PZZZG".equals(bean.get(i).getSupplyCode())) {
                            mPresenter.getProduceExpansionInfo(bean.get(i).getId(),i,true);
                        }
                    }
                }
            },500);
        } else {
            list.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the badge from the shared count when returning to this screen; a count of 0
        // leaves its visibility unchanged.
        if (AppConstant.shopNum >= 1) {
            topNavigationBar.getTvRightNum().setVisibility(View.VISIBLE);
            topNavigationBar.getTvRightNum().setText(AppConstant.shopNum + "");
        }
    }

    @Override
    public void onAddShoppingSuccess(int position) {
        ToastUtil.show("添加成功");
        // Adds 1 because the header view takes layout position 0; position is the index into list.
        ImageView imageView = (ImageView) adapter.getViewByPosition(recycleView, position+1, R.id.ivAddCart);
        AnimatorUtils.doCartAnimator(AllTypeActivity.this, imageView, topNavigationBar.getIvRightOfNumImg(), parentview, null);
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The shared count and the badge update 300 ms later, so they change after the
                // fly-to-cart animation starts.
                AppConstant.shopNum = AppConstant.shopNum + addCount;
                topNavigationBar.getTvRightNum().setVisibility(View.VISIBLE);
                topNavigationBar.getTvRightNum().setText(AppConstant.shopNum + "");
                // Other screens are told the new total through events with codes 321 and 10145.
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(321);
                exitMessageEvent.setCount(AppConstant.shopNum);
                EventBus.getDefault().post(exitMessageEvent);

                ExitMessageEvent countMessageEvent = new ExitMessageEvent(10145);
                countMessageEvent.setCount(AppConstant.shopNum);
                EventBus.getDefault().post(countMessageEvent);
            }
        }, 300);
        // Only the popup paths set tag to "1"; a direct add has no popup to dismiss.
        if ("1".equals(tag)) {
            addCartNewPop.dismiss();
        }
    }

    @Override
    public void updateProductDetailInfoData(ProductExpansionInfoBean productExpansionInfoBean,int position,boolean isHalfway) {
        // A null response is ignored with no message.
        if (productExpansionInfoBean != null) {
            // Stored even for halfway responses, so a background response can change the supply
            // code used by the next popup.
            supplyCode=productExpansionInfoBean.getSupplyCode();
            // A halfway response whose row no longer holds its product was asked for by a category
            // left since; it is dropped.
            if (isHalfway && (position >= productExpansionInfoBeanList.size()
                    || productExpansionInfoBeanList.get(position).getId() != productExpansionInfoBean.getId())) {
                return;
            }
            // Mode 3 rows take the rental fee of the first cost entry. Without a cost list the row
            // is left unchanged, but the method still returns.
            if (isHalfway && productExpansionInfoBeanList.get(position).getMode()==3) {
                if (productExpansionInfoBean.getProductCostList() != null && productExpansionInfoBean.getProductCostList().size() > 0) {
                    double rentalFee = productExpansionInfoBean.getProductCostList().get(0).getRentalFee();
                    if (productExpansionInfoBeanList.get(position).getMode()==3){
                        productExpansionInfoBeanList.get(position).setRentalFee(rentalFee);
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }else if (isHalfway){
                if (productExpansionInfoBean.getFrontCategoryList() != null && productExpansionInfoBean.getFrontCategoryList().size() > 0) {
                    String name = productExpansionInfoBean.getFrontCategoryList().get(0).getName();
                    int minMoq = productExpansionInfoBean.getFrontCategoryList().get(0).getMinMoq();
                    if ("PZZZG".equals(productExpansionInfoBeanList.get(position).getSupplyCode())) {
                        productExpansionInfoBeanList.get(position).setMinMoq(minMoq);
                        productExpansionInfoBeanList.get(position).setMinMoqName(name);
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // From here on the response answers a tap. Cost and sale mode lists are copied into
            // the shared lists, which the mode 3 popup reads.
            if (productExpansionInfoBean.getProductCostList() != null) {
                productCostList.clear();
                productCostList.addAll(productExpansionInfoBean.getProductCostList());
            }
            if (productExpansionInfoBean.getSaleModeList()!=null){
                saleModeListBeanList.clear();
                saleModeListBeanList.addAll(productExpansionInfoBean.getSaleModeList());
            }
            // Without a front category there is no category for the cart entry, so the user sees a
            // notice and nothing is added.
            if (productExpansionInfoBean.getFrontCategoryList() == null || productExpansionInfoBean.getFrontCategoryList().size() == 0) {
                ToastUtil.show("暂无库存");
                return;
            }
            frontCategoryId = productExpansionInfoBean.getFrontCategoryList().get(0).getId();
            frontCategoryName = productExpansionInfoBean.getFrontCategoryList().get(0).getName();
            //租赁  选规格 加入购物车
            if (mode == 3) {
                // Mode 3 opens the spec popup with the cost list. The user's choice comes back
                // through onGetMessage.
                tag = "1";
                AddCartPopNewUtils addCartPopNewUtils=new AddCartPopNewUtils();
                addCartNewPop = addCartPopNewUtils.initAddCartNewPop(AllTypeActivity.this, AllTypeActivity.this, productCostList, "AllTypeActivity", supplyCode,position);
                if (addCartPopNewUtils.getView() != null) {
                    RelativeLayout rlAll = addCartPopNewUtils.getView().findViewById(R.id.rlAll);
                    LinearLayout llContent = addCartPopNewUtils.getView().findViewById(R.id.llContent);
                    //底部View的显示
                    ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0)
                            .setDuration(200)
                            .start();
                    //罩层背景变化
                    ObjectAnimator.ofFloat(rlAll, "alpha", 0, 1)
                            .setDuration(200)
                            .start();
                }
                addCartNewPop.showAtLocation((View) findViewById(R.id.top_navigation_bar), Gravity.BOTTOM, 0, 0);
            }else if (mode==4||mode==5){

            }
            else {
                // Any other mode adds one unit at the row's list price straight to the cart, with
                // the first front category, and no popup.
                tag = "2";
                ShopCartBean bean = new ShopCartBean();
                bean.setProductId(productId);
                bean.setProductAmountFee(price);
                bean.setCount(1);
                addCount = 1;
                bean.setProductCategoryId(productExpansionInfoBean.getFrontCategoryList().get(0).getId());
                bean.setProductCategoryName(productExpansionInfoBean.getFrontCategoryList().get(0).getName());
                bean.setTerminal(AppConstant.terminal);
                bean.setType(2);
                mPresenter.getAddShopping(bean,position);
            }

        }

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Returning true marks the screen as immersive; initView sizes the status bar spacer to
        // fit.
        return true;
    }
}
