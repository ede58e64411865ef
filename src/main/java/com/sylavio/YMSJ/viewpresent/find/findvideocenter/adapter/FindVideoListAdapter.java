/*
 * Binds each ConsultHeaderOfficeBean to a video list row: it shows the name, the watch count, a
 * label picked from the live-status code, and a cover image that Glide loads with a center crop
 * and rounded corners. Both memory and disk caching are turned off for the cover, so Glide fetches
 * it again each time a row is bound. A cover path that starts with "http" is loaded as is, and any
 * other path is prefixed with AppConstant.IMG_VISIBLE.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeBean;
import com.valviren.appframe.constants.AppConstant;

import java.util.List;

public class FindVideoListAdapter extends BaseQuickAdapter<ConsultHeaderOfficeBean, BaseViewHolder> {

    /**
     * Used only as the Glide request context in convert, and held for as long as the adapter
     * lives.
     */
    private Context mContext;

    public FindVideoListAdapter(int layoutResId, @Nullable List<ConsultHeaderOfficeBean> data, Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConsultHeaderOfficeBean item) {
        helper.getItemViewType();
        helper.setText(R.id.txt_name,item.getName());
        helper.setText(R.id.tvSeeNum,item.getWatchTimes());
        // Status values outside 1 to 4 match no branch, so txt_content is left untouched and a
        // recycled row keeps the label of the item it showed before.
        int i=item.getLiveStatus();

//        直播状态：1-直播中，2-回放，3-视频，4-预告
        if(i==1){
            helper.setText(R.id.txt_content,"直播中");
        }else if(i==2){
            helper.setText(R.id.txt_content,"回放");
        }else if(i==3){
            helper.setText(R.id.txt_content,"视频");
        }else if(i==4){
            helper.setText(R.id.txt_content,"预告");
        }
        // The same home_banner image is used while loading and on failure, so a broken cover looks
        // the same as one that is still loading.
        RequestOptions requestOptions=
                new RequestOptions()
                        .skipMemoryCache(true).placeholder(R.mipmap.home_banner)
                        .error(R.mipmap.home_banner);
        // The crop runs first so the 18-pixel corner radius is cut into the final cropped bitmap
        // rather than the source image.
        RequestOptions options=requestOptions.transforms(new CenterCrop(),new RoundedCorners(18));
        // With DiskCacheStrategy.NONE added to skipMemoryCache(true), neither cache is used, so
        // every bind goes back to the network or source.
        RequestOptions diskCacheStrategy = options
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The "http" check also matches "https" URLs. A null cover falls through to the else
        // branch, where string concatenation appends the text "null" to the prefix.
        if(item.getCoverImage()!=null&&item.getCoverImage().startsWith("http")){
            Glide.with(mContext).load(item.getCoverImage()).apply(diskCacheStrategy).into((ImageView) helper.getView(R.id.ivVideoImg));
        }else{
            Glide.with(mContext).load(AppConstant.IMG_VISIBLE+item.getCoverImage()).apply(diskCacheStrategy).into((ImageView) helper.getView(R.id.ivVideoImg));
        }
    }
}
