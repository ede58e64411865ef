/*
 * Saves a Bitmap as a PNG into a public "yimao_download" folder, taking a different route by API
 * level. Below Android 10 it writes a file under the external storage root and broadcasts a media
 * scan. From Android 10 on it inserts a pending MediaStore row, streams the PNG into the URI it
 * gets back, and then clears the pending flag and the expiry. Both routes name the file by epoch
 * milliseconds and get the folder from getBitmapFileDir.
 */
package com.sylavio.YMSJ.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册工具类
 */
public class SaveImageUtils {
    /**
     * The folder name used by both save routes.
     */
    private static final String BITMAP_FILE_DIRECTORY = "yimao_download";

    /**
     * 保存图片
     *
     * @param bitmap 图片
     * @param context      上下文
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        // A null bitmap returns false without touching storage.
        if (bitmap == null) {
            return false;
        }
        // Q is API 29, the level at which the MediaStore RELATIVE_PATH route is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveImageToGallery(context, bitmap);
        } else {
            return saveImageToGalleryQ(context, bitmap);
        }
    }

    /**
     * 保存到相册（ 29之前）
     */
    private static boolean saveImageToGallery(Context context, Bitmap image) {
        String bitmapPath = getBitmapFileDir();
        File mediaStorageDir = new File(bitmapPath);
        if (!mediaStorageDir.exists()) {
            // mkdir creates only the last folder, under the storage root.
            mediaStorageDir.mkdir();
        }
        String imageFileName = getCharacterAndNumber();
        File file = new File(mediaStorageDir, imageFileName);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality argument.
            boolean compress = image.compress(Bitmap.CompressFormat.PNG, 100, out);//压缩的过程
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (compress){
                return true;
            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when an IOException is thrown.
        return false;

    }

    private static String getCharacterAndNumber() {
        // A time of 1234 ms gives "1234.png". Two saves within the same millisecond would get the
        // same name.
        return System.currentTimeMillis() + ".png";
    }

    /**
     * 保存到相册，29之后 插入公共插入目录
     */
    private static boolean saveImageToGalleryQ(Context context, Bitmap image) {
        // One timestamp feeds all three date columns. MediaStore stores them in seconds, so
        // 1,700,000,123,456 ms becomes 1,700,000,123, and the expiry adds DAY_IN_MILLIS,
        // 86,400,000 ms, which is 86,400 s.
        long time=System.currentTimeMillis();
        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        //设置文件名
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, getCharacterAndNumber());
        //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
        //RELATIVE_PATH是相对路径不是绝对路径
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        //条目插入参数 路径
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, getBitmapFileDir());
        //生成日期
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, time / 1000);
        //修改日期
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000);
        //过期日期
        contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, (time + DateUtils.DAY_IN_MILLIS) / 1000);
        //写入完成前标记为待定
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        // The row exists before any bytes are written. IS_PENDING hides it from other apps until
        // the update below, and DATE_EXPIRES lets the system remove it if the save is never
        // finished.
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            //设置空的文件到共享目录
            OutputStream os = resolver.openOutputStream(insert);
            boolean compress = image.compress(Bitmap.CompressFormat.PNG, 100, os);//压缩的过程
            os.close();
            // On success, a second update with only these two columns publishes the image. If
            // compress returns false, the row stays pending until it expires.
            if (compress) {
                contentValues.clear();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                resolver.update(insert, contentValues, null, null);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // The row is deleted only on API 30 and above. On API 29 a failed insert is left
            // pending until it expires.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(insert, null, null);
            }
        }
        return false;
    }

    /**
     * 文件保存的目录。如果不存在则需要创建。（uri方式）
     *
     * @return 目录
     */
    private static String getBitmapFileDir() {
        String file;
        // The old route needs an absolute path for File. The MediaStore route needs a path
        // relative to storage, such as "Pictures/yimao_download".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            file = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + BITMAP_FILE_DIRECTORY;
        } else {
            file = Environment.DIRECTORY_PICTURES + File.separator + BITMAP_FILE_DIRECTORY;
        }
        return file;
    }

}
