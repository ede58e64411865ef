/*
 * Shows the member upgrade product list, loaded through the presenter into a list adapter with a
 * header and footer, and lets the user share a member upgrade link with a QR code. initData builds
 * the shared list, the adapter and the QR bitmap that the listeners use, so it must run before
 * initListener. Pull-to-refresh empties the list and asks the presenter again, and the view
 * callbacks append the returned rows or stop the refresh spinner. On each scroll event the top bar
 * switches between transparent and opaque.
 */
package com.sylavio.YMSJ.viewpresent.home.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RisingMemberBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.SharePopVipUtils;
import com.sylavio.YMSJ.util.ZXingUtils;
import com.sylavio.YMSJ.viewpresent.home.vip.adapter.RisingMemberAdapter;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :升级会员二维码
 */
public class RisingMemberActivity extends BaseActivity<RisingMemberContract.Presenter> implements RisingMemberContract.View {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * The adapter holds this same list, so the refresh listener and getRisingMemberListSuccess
     * change the rows shown by changing it in place.
     */
    private ArrayList<RisingMemberBean> list;
    private RisingMemberAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_share_friend)
    RelativeLayout relShareFriend;
    /**
     * This QR code is made once in initData and handed to the share popup on every share tap.
     */
    private Bitmap bitmap;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_rising_member);
    }

    @Override
    public void initView() {
        super.initView();
        // The bar starts out transparent, and the scroll listener switches it to opaque or back.
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("升级会员");
        // The whole list comes from one request, so only pull-to-refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);
        // 状态栏占位控件的高度设为状态栏高度
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The screen is immersive, so the spacer is as tall as the status bar to keep the content
        // out from under it.
        linearParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(linearParams);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter is given the same list reference that later addAll calls fill.
        adapter = new RisingMemberAdapter(R.layout.item_rising_member, list, this);
        recycleView.setAdapter(adapter);
        View headerView = getLayoutInflater().inflate(R.layout.activity_rising_member_header, null);
        View footView = getLayoutInflater().inflate(R.layout.activity_rising_member_foot, null);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footView);
        // The QR image is 180 by 180 pixels and encodes the base URL followed by
        // "/?#/risingMember/id=" and the user id, so for user id 42 the text ends in
        // "/?#/risingMember/id=42".
        getVipListData();
        bitmap = ZXingUtils.createQRImage(AppConstant.wxpreurl + "/?#/risingMember" + "/id=" + LoginUtils.getUserInfo(this).getId(), 180, 180);
    }

    @Override
    public void initListener() {
        super.initListener();
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This estimates the scroll distance by assuming every row is as tall as the first
                // visible one. With the first visible position 0, a height of 500 and a top of
                // -400, scrollY is 0*500+400 = 400.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View itemView = layoutManager.findViewByPosition(firstPosition);
                int itemHeight = itemView.getHeight();
                int itemTop = itemView.getTop();
                int scrollY = firstPosition * itemHeight - itemTop;
                // When the estimate is above 390 pixels, the spacer and the bar get the opaque
                // color, so 400 turns them opaque and 340 leaves them transparent.
                if (scrollY > 390) {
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
                Intent intent = new Intent(RisingMemberActivity.this, ProductDetailActivity.class);
                // The string id is parsed to an int, so an id that is not numeric throws
                // NumberFormatException.
                intent.putExtra("productId", Integer.parseInt(list.get(position).getId()));
                startActivity(intent);
            }
        });
        relShareFriend.setOnClickListener(v -> {
            // A new popup is made on each tap and kept in a field, so permission results can reach
            // it.
            sharePopVipUtils = new SharePopVipUtils();
            // The same share link is passed as both of the first two link arguments, followed by
            // the title, the description, the QR bitmap and the user's nickname.
            sharePopVipUtils.initSharePop(false, this, this,
                    AppConstant.wxpreurl + "/?#/risingMember" + "/id=" + LoginUtils.getUserInfo(this).getId(),
                    AppConstant.wxpreurl + "/?#/risingMember" + "/id=" + LoginUtils.getUserInfo(this).getId(),
                    "升级会员",
                    "购买专区任一商品，即可升级会员，享全场购物8.5折起！",
                    bitmap,
                    LoginUtils.getUserInfo(this).getNickName());
            // The popup is anchored to a newly inflated copy of this screen's layout and appears
            // at the bottom with no offset.
            sharePopVipUtils.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_rising_member, null), Gravity.BOTTOM, 0, 0);
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and the adapter notified before the new request, so the addAll
            // in the success callback does not add the rows twice.
            list.clear();
            adapter.notifyDataSetChanged();
            getVipListData();
        });
    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Asking for an immersive status bar is the reason for the status bar spacer set up in
        // initView.
        return true;
    }

    @Override
    public RisingMemberContract.Presenter initPresenter() {
        return new RisingMemberPresenter(this);
    }

    private void getVipListData() {
        // Every load sends the terminal value "1".
        mPresenter.getVipList("1");
    }

    /**
     * This is null until the share button is first tapped.
     */
    SharePopVipUtils sharePopVipUtils;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the popup made by the most recent share tap.
        sharePopVipUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getRisingMemberListSuccess(List<RisingMemberBean> bean) {
        // The spinner stops in both branches.
        smartRefreshLayout.finishRefresh();
        // A null result hides the share button and leaves the current rows as they are.
        if (bean != null) {
            list.addAll(bean);
            adapter.notifyDataSetChanged();
        } else {
            relShareFriend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // A failure stops both the refresh and the load-more indicators and leaves the list
        // unchanged.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError() {
        // An error is handled the same way as a failure.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
