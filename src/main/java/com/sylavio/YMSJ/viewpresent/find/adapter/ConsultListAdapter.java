/*
 * Binds list rows. For each ConsultHeaderOfficeBean, convert fills the title, summary, time and
 * view count text views, then loads the row image with Glide through the context given at
 * construction. An image address that does not start with http is treated as relative and prefixed
 * with AppConstant.IMG_VISIBLE.
 */
package com.sylavio.YMSJ.viewpresent.find.adapter;

import android.content.Context;
import android.widget.ImageView;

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
import com.valviren.appframe.util.LogUtil;

import java.util.List;

public class ConsultListAdapter extends BaseQuickAdapter<ConsultHeaderOfficeBean, BaseViewHolder> {
    private Context mContext;

    public ConsultListAdapter(int layoutResId, List<ConsultHeaderOfficeBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Logs each row detached from the RecyclerView, after the base adapter has handled it.
        LogUtil.w("convert", "onViewDetachedFromWindow");
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultHeaderOfficeBean item) {
        helper.getItemViewType();
        helper.setText(R.id.tvConsultTitle, item.getTitle());
        helper.setText(R.id.tvConsultContent, item.getSummary());
        helper.setText(R.id.tvConsultTime, item.getCreateTime());
        helper.setText(R.id.tvConsultSeeNum, item.getViewCount());
        ImageView imageView = helper.getView(R.id.ivConsult);

        //Glide
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_default_1_1)
                .error(R.mipmap.icon_default_1_1)
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The options above skip both the memory and disk caches, so every bind fetches the image
        // again. Each image is center-cropped and then given 10-pixel rounded corners, with the
        // default icon as placeholder and error image.
        if (item.getImgUrl() != null && item.getImgUrl().startsWith("http")) {
            Glide.with(mContext).load(item.getImgUrl()).apply(options).into(imageView);
        } else {
            // For example, an imgUrl of /a.jpg loads AppConstant.IMG_VISIBLE followed by /a.jpg. A
            // null URL also lands here, and string concatenation appends the text null to the
            // prefix.
            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getImgUrl()).apply(options).into(imageView);
        }

    }
}
