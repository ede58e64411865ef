/*
 * Defines the contract between the product detail presenter and its view. The presenter side takes
 * request calls (product info by id, activity info, add to cart, settlement, cart navigation) and
 * hands out listener objects for clicks, seek bar, pager, media player, radio group and scroll
 * events that the view attaches to its widgets. The view side exposes its widgets through getters
 * so the presenter can drive them directly, plus result callbacks and a landscape flag.
 */
package com.sylavio.YMSJ.viewpresent.productdetail;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.sylavio.YMSJ.custom.CanScrollView;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityProductDetailBean;
import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.viewpresent.productdetail.adapter.ProductDetailAdapter;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * Outer holder type only; the two nested interfaces are the members implementations use.
 */
public interface ProductDetailContract {
   /*
     * presenter实现此接口
     * */

    interface Presenter extends BasePresenter {
        /**
         * Takes a plain int product id, while the activity and cart calls below take bean objects.
         */
        void getProduceExpansionInfo(int productId);
        void getActivityProduceInfo(ActivityInfoBean activityInfoBean);
        void getAddShopping(ShopCartBean mShopCartBean);
        /**
         * Both orientation switches take the current playback state as an argument, so the caller
         * has to read it before switching.
         */
        void convertToPortScreen(boolean isPlaying);
        void convertToLandScreen(boolean isPlaying);
        void getSettleAccounts(SettleAccountsBean settleAccountsBean);
        void toShopCart(AddProductDataBean datas, ProductExpansionInfoBean infoBean);
        /**
         * Each of these methods returns a listener for the view to register, rather than
         * registering it, so which widget gets which listener is decided by the view.
         */
        android.view.View.OnClickListener getFullScreenClick();
        android.view.View.OnClickListener videoPlayOrPause();
        SeekBar.OnSeekBarChangeListener videoProgressListener();
        ViewPager.OnPageChangeListener onPageChangeListener();
        MediaPlayer.OnPreparedListener videoOnPreparedListener();
        MediaPlayer.OnCompletionListener videoOnCompletionListener();
        MediaPlayer.OnInfoListener videoOnInfoListener();
        android.view.View.OnClickListener bannerTouchListener();
        RadioGroup.OnCheckedChangeListener checkVideoOrImage();
        NestedScrollView.OnScrollChangeListener contentScrollListener();
    }

    /**
     * Typed on this contract's Presenter through BaseView's type parameter.
     */
    interface View extends BaseView<Presenter> {
        ViewPager getVpProductBanner();
        /**
         * isLand and setLand together hold the landscape flag that the view exposes.
         */
        boolean isLand();
        TextView getTvBannerIndex();
        VideoView getBannerVideo();
        ImageView getIvPlay();
        ConstraintLayout getClCart();
        TextView getTvVideoTime();
        SeekBar getSeekBarVideoProgress();
        ConstraintLayout getClVideoProgress();
        void setIvFullScreenImage();
        RadioButton getRbCheckBannerVideo();
        TopNavigationBar getTopNavigationBar();
        ProductDetailAdapter getmAdapter();
        void onAddShoppingSuccess();
        void updateProductDetailInfoData(ProductExpansionInfoBean beans);
        void getSettleAccountsOnSuccess(SettleAccountsSuccessBean bean);
        void setLand(boolean land);
        RadioButton getRbCheckBannerImage();
        CanScrollView getScrollViewContent();
        ImageView getVideoCoverImg();
        void videoControlOrPagerInfoVisible(boolean isVisible);
        /**
         * Exposes a Context so that code holding only this interface can reach Android resources.
         */
        Context getContext();
        void netErrorPage();
        /**
         * The default returns null, so any caller must handle a missing status bar view unless the
         * implementation overrides this method.
         */
        default android.view.View getViewStatusBar(){return null;};
        /**
         * 接受活动详情数据
         */
        default void OnActivityProductDetailInfoData(ActivityProductDetailBean bean){};

    }
}
