/*
 * Called by the banner library for each item. Glide's load takes the path as an Object, so any
 * source Glide accepts works, and the request follows the given context's lifecycle.
 */
package com.sylavio.YMSJ.viewpresent.home.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图 / 列表图片加载：path 可以是图片地址，也可以是图片资源 id
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
