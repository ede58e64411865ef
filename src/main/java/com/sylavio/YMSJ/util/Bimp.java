/*
 * Shares selected-image state through static fields and shrinks images on load. revitionImageSize
 * reads the image size first, then decodes once at the smallest power-of-two step that fits.
 */
package com.sylavio.YMSJ.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的图片：drr 是压缩后图片的路径，bmp 是与 drr 一一对应的缩略图，max 是张数。
 */
public class Bimp {
    public static int max = 0;
    /**
     * Static lists, so every caller shares them for the life of the process; keeping bmp and drr
     * in step is up to the callers.
     */
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
    public static List<String> drr = new ArrayList<String>();

    /**
     * 按比例缩小图片，宽高都不超过 1000 像素
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        Bitmap bitmap = null;
        while (true) {
            // Stops at the first i where both sides fit, e.g. 3000×2000: i=0 gives 3000, i=1 gives
            // 1500, i=2 gives 750×500, so inSampleSize is 4. The file is opened again inside
            // because the bounds pass used up the first stream.
            if ((options.outWidth >> i <= 1000) && (options.outHeight >> i <= 1000)) {
                in = new BufferedInputStream(new FileInputStream(path));
                options.inSampleSize = (int) Math.pow(2.0D, i);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                break;
            }
            i += 1;
        }
        return bitmap;
    }
}
