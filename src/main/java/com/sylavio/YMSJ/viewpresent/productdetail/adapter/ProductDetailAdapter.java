/*
 * Supplies the pages of a ViewPager that shows a product's media, one page per
 * ProductDetailBannerBean: a video layout when the bean's flag is true and an image layout
 * otherwise. Each page view is inflated once per position and kept in pagerViews, so destroyItem
 * only detaches it and a later instantiateItem re-adds the same view. The click, prepared, info
 * and completion listeners can be set before or after pages exist. Before page 0 is built, they
 * are stored in fields and attached while a video page is inflated. After that, they are attached
 * straight to the view cached at position 0, which is also the only page the two getters inspect.
 */
package com.sylavio.YMSJ.viewpresent.productdetail.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.IVideoView;
import com.sylavio.YMSJ.viewpresent.productdetail.bean.ProductDetailBannerBean;
import com.valviren.appframe.constants.AppConstant;

import java.util.List;

/**
 * 产品展示适配器
 */
public class ProductDetailAdapter extends PagerAdapter {
    /**
     * Held as passed in, not copied; its size is the page count, so it must not be null.
     */
    private List<ProductDetailBannerBean> mData;
    /**
     * Points at the VideoView of the video page inflated most recently; each later video page
     * overwrites it.
     */
    private IVideoView videoView;
    private Context context;
    private ImageView ivVideoCoverImg;
    private ImageView ivImg;
    // 主要是对未被销毁和创建的view进行缓存
    private SparseArray<View> pagerViews;
    /**
     * Loaded into the cover image of every video page, whatever its position.
     */
    private String coverImg;

    /**
     * These four are read only while a video page is being inflated. They change only while
     * position 0 has no cached view.
     */
    private View.OnClickListener videoClickListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public ProductDetailAdapter(Context context, List<ProductDetailBannerBean> mData, String coverImg) {
        this.context = context;
        this.mData = mData;
        this.coverImg = coverImg;
        pagerViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A miss builds and caches the page; a hit skips inflation and only re-adds the cached
        // view.
        if (pagerViews.indexOfKey(position) < 0) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (mData.get(position).isVideoOrImage()) {
                View viewVideo = LayoutInflater.from(container.getContext()).inflate(R.layout.item_product_detail_video, container, false);
                viewVideo.setLayoutParams(layoutParams);
                videoView = viewVideo.findViewById(R.id.videoView);
                ivVideoCoverImg = viewVideo.findViewById(R.id.ivVideoCoverImg);
                // A newly built video page always starts with its cover shown over the video.
                ivVideoCoverImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(coverImg).into(ivVideoCoverImg);
                // Attaches whatever is stored at this moment, which is null if no listener was set
                // before inflation.
                viewVideo.setOnClickListener(videoClickListener);
                // The source URL is parsed as given; unlike the image branch, no prefix is added.
                videoView.setVideoURI(Uri.parse(mData.get(position).getSourceUrl()));
                videoView.setOnCompletionListener(mOnCompletionListener);
                videoView.setOnInfoListener(mOnInfoListener);
                videoView.setOnPreparedListener(mOnPreparedListener);


                // Cached before being added, so destroyItem can drop it from the container and a
                // later call reattaches it without inflating.
                pagerViews.put(position, viewVideo);
                container.addView(viewVideo);
                return viewVideo;
            } else {
                View viewImg = LayoutInflater.from(container.getContext()).inflate(R.layout.item_product_detail_img, container, false);
                viewImg.setLayoutParams(layoutParams);
                ivImg = viewImg.findViewById(R.id.ivImg);
                // An http or https URL loads as is. Anything else, null included, is prefixed with
                // AppConstant.IMG_VISIBLE; a null source becomes the prefix followed by "null".
                if (mData.get(position).getSourceUrl() != null && mData.get(position).getSourceUrl().startsWith("http")) {
                    Glide.with(container.getContext()).load(mData.get(position).getSourceUrl()).into(ivImg);
                } else {
                    Glide.with(container.getContext()).load(AppConstant.IMG_VISIBLE + mData.get(position).getSourceUrl()).into(ivImg);
                }

                pagerViews.put(position, viewImg);
                container.addView(viewImg);

                return viewImg;
            }
        } else {
            container.addView(pagerViews.get(position));
        }

        return pagerViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; pagerViews keeps it, so every page built so far stays in memory.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity is enough to match a view to
        // its page.
        return view == o;
    }

    /**
     * 获取第一页的视频播放对象
     */
    public VideoView getVideoView() {
        // Returns null when page 0 has not been built yet or its root is not a RelativeLayout.
        View mTempView = pagerViews.get(0);
        if (mTempView instanceof RelativeLayout) {
            return mTempView.findViewById(R.id.videoView);
        }
        return null;
    }

    public ImageView getIvVideoCoverImg() {
        View mTempView = pagerViews.get(0);
        if (mTempView instanceof RelativeLayout) {
            return mTempView.findViewById(R.id.ivVideoCoverImg);
        }
        return null;
    }

    /**
     * 为视频设置点击监听器
     */
    public void setVideoOnClickListener(View.OnClickListener videoOnClickListener) {
        // If page 0 is not built yet, the listener is stored for inflation. Otherwise the root is
        // cast to RelativeLayout, so it must be one, and the listener is set only when its first
        // child is a VideoView. The stored field is not updated in that case, so video pages built
        // later keep the older listener.
        View mTempView = pagerViews.get(0);
        if (mTempView == null) {
            videoClickListener = videoOnClickListener;
        } else {
            RelativeLayout mTempVideoLayout = (RelativeLayout) mTempView;
            if (mTempVideoLayout.getChildAt(0) instanceof VideoView) {
                mTempView.setOnClickListener(videoOnClickListener);
            }
        }
    }

    /**
     * 为视频设置准备监听器
     */
    public void setVideoOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        // Same choice as setVideoOnClickListener: store it until page 0 exists, then apply it to
        // page 0's VideoView directly.
        View mTempView = pagerViews.get(0);
        if (mTempView == null) {
            mOnPreparedListener = onPreparedListener;

        } else {
            RelativeLayout mTempVideoLayout = (RelativeLayout) mTempView;
            if (mTempVideoLayout.getChildAt(0) instanceof VideoView) {
                VideoView mTempVideo = (VideoView) mTempVideoLayout.getChildAt(0);
                mTempVideo.setOnPreparedListener(onPreparedListener);
            }
        }
    }

    /**
     * 为视频设置信息监听器
     */
    public void setVideoOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        // Same store-or-apply choice, keyed on whether page 0 is cached.
        View mTempView = pagerViews.get(0);
        if (mTempView == null) {
            mOnInfoListener = onInfoListener;
        } else {
            RelativeLayout mTempVideoLayout = (RelativeLayout) mTempView;
            if (mTempVideoLayout.getChildAt(0) instanceof VideoView) {
                VideoView mTempVideo = (VideoView) mTempVideoLayout.getChildAt(0);
                mTempVideo.setOnInfoListener(onInfoListener);
            }
        }
    }

    /**
     * 为视频设置完成监听器
     */
    public void setVideoOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        // Same store-or-apply choice, keyed on whether page 0 is cached.
        View mTempView = pagerViews.get(0);
        if (mTempView == null) {
            mOnCompletionListener = onCompletionListener;
        } else {
            RelativeLayout mTempVideoLayout = (RelativeLayout) mTempView;
            if (mTempVideoLayout.getChildAt(0) instanceof VideoView) {
                VideoView mTempVideo = (VideoView) mTempVideoLayout.getChildAt(0);
                mTempVideo.setOnCompletionListener(onCompletionListener);
            }
        }
    }
}
