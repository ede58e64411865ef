/*
 * Drives the product detail screen: it loads product and activity data over Retrofit/RxJava, runs
 * the banner pager that can show a video on page 0, keeps the video time label and seek bar in
 * step, and switches between portrait and full-screen landscape. All request and ticker
 * subscriptions are gathered in one CompositeDisposable that unSubscribe clears. subscribe must
 * run before the video listeners are used, because it builds the published one-second ticker, the
 * published 3-second timer and the observer they share. The view passed to the constructor
 * supplies every widget, and the listeners returned here only read and write through it.
 */
package com.sylavio.YMSJ.viewpresent.productdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityProductDetailBean;
import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.sylavio.YMSJ.viewpresent.shopcart.ShopCartActivity;
import com.valviren.appframe.util.DensityUtil;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class ProductDetailPresenter implements ProductDetailContract.Presenter {

    /**
     * Contract view; every widget, dialog and navigation call goes through it.
     */
    ProductDetailContract.View mView;
    /**
     * Collects request, ticker and timer subscriptions. unSubscribe calls clear() rather than
     * dispose(), so the same composite can still accept new subscriptions after a later subscribe.
     */
    CompositeDisposable mCompositeDisposable;
    /**
     * Cached by getProduceExpansionInfo on success. It stays null until that request returns,
     * which is why unSubscribe checks it before touching the video.
     */
    private ProductExpansionInfoBean productExpansionInfoBean;

    //viewpager的高度用于切换横竖屏的辅助变量
    private int vpOldHeight;
    //视频开始播放的时间间隔
    private ConnectableObservable<Long> videoProgressInterval;
    /**
     * One-shot 3-second timer shared through publish(). It is reconnected by banner taps and by
     * releasing the seek bar.
     */
    private ConnectableObservable<Long> videoLayoutVisibleTimer;
    /**
     * Handle of the latest subscription of videoTimerObserver. Disposing it stops that observer
     * from receiving the timer's end.
     */
    private Disposable videoTimerDisposable;
    /**
     * Reused for every timer subscription. Each subscription overwrites videoTimerDisposable with
     * its newest handle.
     */
    private Observer<Long> videoTimerObserver;
    /**
     * Connection of the one-second ticker. Disposing it stops ticks to every observer attached to
     * the ticker at once.
     */
    private Disposable videoProgressConnection;

    /**
     * Package-private constructor, so only classes in this package can create the presenter.
     */
    ProductDetailPresenter(ProductDetailContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // Starts each resume in portrait state, matching what convertToPortScreen sets.
        mView.setLand(false);
        // Saves the banner's portrait height before any landscape switch, so convertToPortScreen
        // can restore it after convertToLandScreen has set it to the screen height.
        vpOldHeight = mView.getVpProductBanner().getLayoutParams().height;
        // Emits 0 right away and then one value per second on the main thread. publish() lets
        // several observers share it, and nothing ticks until connect() is called in the play
        // click.
        videoProgressInterval = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()).publish();
        videoLayoutVisibleTimer = ConnectableObservable.timer(3, TimeUnit.SECONDS).subscribeOn(
                AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).publish();
        // onSubscribe stores the handle so other methods can cancel the timer, and adds it to the
        // composite so unSubscribe disposes it too.
        videoTimerObserver = new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                videoTimerDisposable = d;
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {
                // Releases this subscription's handle when the timer fails.
                videoTimerDisposable.dispose();
            }

            @Override
            public void onComplete() {
                // Releases this subscription's handle when the timer has finished.
                videoTimerDisposable.dispose();
            }
        };
        // Subscribing before connect() ensures the observer receives the single timer value.
        videoLayoutVisibleTimer.subscribe(videoTimerObserver);
        videoLayoutVisibleTimer.connect();

        LogUtil.i("Subscribe", "onResume");
    }

    @Override
    public void unSubscribe() {
        LogUtil.i("Subscribe", "onPause");
        // Pauses only when the loaded product actually has a cover video, since otherwise there is
        // no video to pause.
        if (productExpansionInfoBean != null && !TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
            mView.getBannerVideo().pause();
        }
        // videoTimerDisposable is assigned synchronously in onSubscribe during subscribe, so it is
        // non-null only if subscribe has already run.
        videoTimerDisposable.dispose();
        if (videoProgressConnection != null) {
            videoProgressConnection.dispose();
        }
        // Disposes every request, tick and timer subscription that is still pending.
        mCompositeDisposable.clear();
    }

    @Override
    public void getProduceExpansionInfo(int productId) {
        // Loads the product details. On success the result is cached in productExpansionInfoBean
        // for other methods and pushed to the view; on error RxCallBack handles it first, then the
        // network error page is shown.
        RetrofitUtil.getInstance()
                .create(StoreRequestService.class)
                .getProductExpansionInfo(productId)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ProductExpansionInfoBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoBean data) {
                        productExpansionInfoBean = data;
                        mView.updateProductDetailInfoData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.netErrorPage();
                    }
                });
    }

    /**
     * 结算
     *
     * @param data
     */
    @Override
    public void getSettleAccounts(SettleAccountsBean data) {
        // Submits the settlement request on a new thread and delivers results on the main thread.
        // The loading dialog appears in onSubscribe and is dismissed only in onComplete. The error
        // and failure paths log here after delegating to RxCallBack.
        RetrofitUtil.getInstance()
                .create(StoreRequestService.class)
                .getSettleAccountsBean(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SettleAccountsSuccessBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.e("结算", "onSubscribe");
                        mCompositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SettleAccountsSuccessBean data) {
                        mView.getSettleAccountsOnSuccess(data);

                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                        LogUtil.e("结算", "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e("结算", "onError");
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.e("结算", "onFailed");
                    }
                });
    }

    @Override
    public void getActivityProduceInfo(ActivityInfoBean activityInfoBean) {
        // Loads activity product data and hands it to the view. On error it shows the same network
        // error page as the product detail load.
        RetrofitUtil.getInstance()
                .create(StoreRequestService.class)
                .getActivityProduceInfo(activityInfoBean)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ActivityProductDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ActivityProductDetailBean data) {
                        mView.OnActivityProductDetailInfoData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.netErrorPage();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 加入购物车
     *
     * @param bean
     */
    @Override
    public void getAddShopping(ShopCartBean bean) {
        // Adds to the cart through CommonService; only success is forwarded to the view, and other
        // outcomes are left to RxCallBack.
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getAddShopping(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.onAddShoppingSuccess();
                    }

                });
    }

    /**
     * 滑动，主要是顶部栏的变化
     *
     * @return
     */
    @Override
    public NestedScrollView.OnScrollChangeListener contentScrollListener() {
        // The top bar and status bar view appear once the content is scrolled at least 500 px
        // down. For example, scrollY 499 hides them and 500 shows them.
        return (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogUtil.e("scrollY", scrollY + "");
            //顶部栏的展示
            if (scrollY >= 500) {
                mView.getTopNavigationBar().setVisibility(View.VISIBLE);
                mView.getViewStatusBar().setVisibility(View.VISIBLE);
            } else {
                mView.getTopNavigationBar().setVisibility(View.GONE);
                mView.getViewStatusBar().setVisibility(View.GONE);
            }
        };
    }

    @Override
    public ViewPager.OnPageChangeListener onPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a cover video, page 0 is the video page. Any other page pauses the video,
                // hides its controls, resets the play icon and checks the image radio button.
                // Without a video every page is treated as an image page.
                if (!TextUtils.isEmpty(productExpansionInfoBean.getCoverVideo())) {
                    if (mView.getVpProductBanner().getCurrentItem() == 0) {
                        mView.videoControlOrPagerInfoVisible(true);
                        mView.getRbCheckBannerVideo().setChecked(true);
                        mView.getRbCheckBannerImage().setChecked(false);
                    } else {
                        if (mView.getBannerVideo() != null) {
                            mView.getBannerVideo().pause();
                        }
                        mView.videoControlOrPagerInfoVisible(false);
                        mView.getIvPlay().setImageDrawable(
                                mView.getContext().getResources().getDrawable(R.mipmap.product_detail_video_play));
                        mView.getRbCheckBannerVideo().setChecked(false);
                        mView.getRbCheckBannerImage().setChecked(true);
                    }
                } else {
                    mView.videoControlOrPagerInfoVisible(false);
                    mView.getIvPlay().setImageDrawable(
                            mView.getContext().getResources().getDrawable(R.mipmap.product_detail_video_play));
                    mView.getRbCheckBannerVideo().setChecked(false);
                    mView.getRbCheckBannerImage().setChecked(true);
                }
                // Shows a 1-based index over the adapter's page count; for example, position 0 of
                // 5 pages displays "1/5".
                mView.getTvBannerIndex()
                        .setText(String.format("%s/%d", String.valueOf(position + 1), mView.getmAdapter().getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * 视频播放/暂停
     *
     * @return
     */
    @Override
    public View.OnClickListener videoPlayOrPause() {
        // Toggles playback. The cover image is hidden on the first click and stays hidden. Pausing
        // disposes the ticker connection, and playing attaches a new observer and connects again.
        return v -> {
            mView.getVideoCoverImg().setVisibility(View.GONE);
            if (mView.getBannerVideo().isPlaying()) {
                mView.getBannerVideo().pause();
                mView.getIvPlay().setImageDrawable(
                        mView.getContext().getResources().getDrawable(R.mipmap.product_detail_video_play));
                // This stops only the progress ticks. In-flight requests and the 3-second timer
                // keep running.
                if (videoProgressConnection != null) {
                    videoProgressConnection.dispose();
                }
                return;
            } else {
                mView.getBannerVideo().start();
                mView.videoControlOrPagerInfoVisible(true);
                mView.getIvPlay().setImageDrawable(
                        mView.getContext().getResources().getDrawable(R.mipmap.product_detail_video_pause));
                // Each play adds another observer to the shared ticker. Every observer's handle
                // goes into the composite, so unSubscribe clears them all.
                videoProgressInterval.subscribe(new Observer<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks that arrive while the player is paused or buffering leave the
                        // label and seek bar unchanged.
                        if (mView.getBannerVideo().isPlaying()) {
                            // Formatting the millisecond position as a date in UTC yields elapsed
                            // minutes and seconds; for example, 75000 ms becomes "01:15".
                            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            mView.getTvVideoTime().setText(dateFormat.format(Integer
                                    .valueOf(mView.getBannerVideo().getCurrentPosition()))
                                    + "/" + dateFormat.format(Integer.valueOf(mView.getBannerVideo().getDuration())));


                            // Multiplies before dividing, so integer math keeps precision. For
                            // example, max 100, position 30000 and duration 120000 give
                            // 100*30000/120000 = 25.
                            mView.getSeekBarVideoProgress().setProgress(mView.getSeekBarVideoProgress().getMax()
                                    * mView.getBannerVideo().getCurrentPosition()
                                    / mView.getBannerVideo().getDuration());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.w("视屏播放", "onComplete");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
                // When the ticker is already connected, connect() returns the existing connection.
                // After a pause disposed it, this call starts a fresh connection counting from 0.
                videoProgressConnection = videoProgressInterval.connect();
            }
        };
    }

    @Override
    public RadioGroup.OnCheckedChangeListener checkVideoOrImage() {
        // Maps the radio buttons to pager pages: video is page 0 and image is page 1. The
        // resulting page change then runs onPageSelected, which sets the radio states again.
        return (group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_check_banner_video:
                    mView.getVpProductBanner().setCurrentItem(0);
                    break;
                case R.id.rb_check_banner_image:
                    mView.getVpProductBanner().setCurrentItem(1);
                    break;
            }

        };
    }

    @Override
    public View.OnClickListener bannerTouchListener() {
        return v -> {
            // Taps act only on the video page. A visible play icon means the controls are showing,
            // so the tap hides them and cancels the auto-hide timer; otherwise it shows them and
            // restarts the 3-second timer.
            if (mView.getVpProductBanner().getCurrentItem() == 0) {
                if (mView.getIvPlay().getVisibility() == View.VISIBLE) {
                    mView.videoControlOrPagerInfoVisible(false);
                    videoTimerDisposable.dispose();
                } else {
                    mView.videoControlOrPagerInfoVisible(true);


                    videoLayoutVisibleTimer.subscribe(videoTimerObserver);
                    videoLayoutVisibleTimer.connect();
                }
            }
        };
    }

    @Override
    public SeekBar.OnSeekBarChangeListener videoProgressListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) { // fromUser==false 代表进度变化不是人为控制的，而是自动播放器改变的。
                    return;
                }
                // Converts the seek bar position back to milliseconds using long math; for
                // example, duration 120000, progress 25 and max 100 give 30000 ms.
                long duration = mView.getBannerVideo().getDuration();
                long mSeekPosition = duration * progress / seekBar.getMax();
                mView.getBannerVideo().seekTo((int) mSeekPosition);
            }

            // Cancels the auto-hide timer while the finger is down, so the controls cannot
            // disappear in the middle of a drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //手指按住 SeekBar 的时候这个方法被调用
                videoTimerDisposable.dispose();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { //手指从 SeekBar 上离开的时候这个方法被调用
                // Restarts the 3-second auto-hide timer once dragging ends.
                videoLayoutVisibleTimer.subscribe(videoTimerObserver);
                videoLayoutVisibleTimer.connect();
            }
        };
    }

    @Override
    public MediaPlayer.OnCompletionListener videoOnCompletionListener() {
        return mp -> {
            // On an already connected ticker, connect() returns the live connection, so disposing
            // it stops the progress ticks when playback ends.
            videoProgressInterval.connect().dispose();
            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // At the end, both sides of the label show the full duration; for example, a 90000 ms
            // video shows "01:30/01:30".
            String formatString = dateFormat.format(Integer.valueOf(mp.getDuration()));
            mView.getTvVideoTime().setText(formatString + "/" + formatString);
            mView.getIvPlay()
                    .setImageDrawable(mView.getContext().getResources().getDrawable(R.mipmap.product_detail_video_play));
        };
    }

    @Override
    public MediaPlayer.OnInfoListener videoOnInfoListener() {
        return (mp, what, extra) -> {

            // Returning false tells MediaPlayer that no info event was handled here.
            return false;
        };
    }

    @Override
    public MediaPlayer.OnPreparedListener videoOnPreparedListener() {
        // Once the player is prepared its duration is known, so the label starts at "00:00/" plus
        // the duration and the progress layout is enabled.
        return mp -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formatString = dateFormat.format(Integer.valueOf(mp.getDuration()));
            mView.getTvVideoTime().setText("00:00/" + formatString);
            mView.getClVideoProgress().setEnabled(true);
        };
    }

    @Override
    public View.OnClickListener getFullScreenClick() {
        // Uses the view's landscape flag, which the two convert methods keep up to date, to decide
        // which direction to switch.
        return v -> {
            if (mView.isLand()) {
                convertToPortScreen(mView.getBannerVideo().isPlaying());
            } else {
                convertToLandScreen(mView.getBannerVideo().isPlaying());
            }

        };
    }


    /**
     * 切换竖屏
     */
    @Override
    public void convertToPortScreen(boolean isPlaying) {
        ((Activity) mView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) mView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ConstraintLayout.LayoutParams) mView.getVpProductBanner().getLayoutParams()).height = vpOldHeight;
        ((ConstraintLayout.LayoutParams) mView.getScrollViewContent().getLayoutParams()).setMargins(0, 0, 0, DensityUtil
                .dip2px(mView.getContext(), 50));

        // After leaving full screen, forcing portrait, restoring vpOldHeight and the 50 dp bottom
        // margin that leaves room for the cart bar, scrolling is turned back on for both the
        // content and the banner pager.
        mView.getScrollViewContent().setCanScroll(true);
        ((CanViewPager) mView.getVpProductBanner()).setCanScroll(true);
        // The cart bar returns in portrait; convertToLandScreen hides it.
        mView.getClCart().setVisibility(View.VISIBLE);
        // Updates the flag that getFullScreenClick reads on the next tap.
        mView.setLand(false);
        mView.setIvFullScreenImage();
    }

    /**
     * 切换横屏
     */
    @Override
    public void convertToLandScreen(boolean isPlaying) {
        ((Activity) mView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) mView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Scrolls back to the top so the banner, which is about to take the display height, starts
        // at the top of the screen.
        mView.getScrollViewContent().scrollTo(0, 0);
        WindowManager wm = (WindowManager) mView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 横屏
        Point point = new Point();
        // On API 17 and above getRealSize gives the full display size including system decoration
        // areas; older versions fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        // The display's y size becomes the banner height so the banner fills the screen in
        // landscape.
        int height = point.y;
        ((ConstraintLayout.LayoutParams) mView.getVpProductBanner().getLayoutParams()).height = height;

        ((ConstraintLayout.LayoutParams) mView.getScrollViewContent().getLayoutParams()).setMargins(0, 0, 0, 0);

        // Locks both the content scroll and the banner paging so that gestures in full screen
        // cannot move away from the video.
        mView.getScrollViewContent().setCanScroll(false);
        ((CanViewPager) mView.getVpProductBanner()).setCanScroll(false);
        // Hides the cart bar, which matches removing the 50 dp bottom margin above.
        mView.getClCart().setVisibility(View.GONE);
        // Records landscape mode so the next full-screen tap switches back to portrait.
        mView.setLand(true);
        mView.setIvFullScreenImage();
    }

    @Override
    public void toShopCart(AddProductDataBean addProductDataBean, ProductExpansionInfoBean
            productExpansionInfoBean) {
        // Adds the product to the cart. On success it opens ShopCartActivity with the category id,
        // the cart type and the front category list taken from the productExpansionInfoBean
        // parameter, which shadows the field of the same name.
        RetrofitUtil.getInstance()
                .create(StoreRequestService.class)
                .addProductToShopCart(addProductDataBean)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        Intent intent = new Intent(mView.getContext(), ShopCartActivity.class);
                        intent.putExtra("productCategoryId", addProductDataBean.getProductCategoryId());
                        intent.putExtra("shopCartType", addProductDataBean.getType());
                        ArrayList list = new ArrayList<>();
                        list.clear();
                        list.addAll(productExpansionInfoBean.getFrontCategoryList());
                        // The list is passed as a Parcelable array list, so the elements of
                        // getFrontCategoryList must be Parcelable for the extra to work.
                        intent.putParcelableArrayListExtra("productTypeList", list);
                        mView.getContext().startActivity(intent);
                    }
                });

    }
}
