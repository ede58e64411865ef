/*
 * Writes a Bitmap as a JPEG into a "yimao" folder and sends a media-scan broadcast for the new
 * file. saveBitmap1 uses the shared external storage root, names the file by local time to the
 * second, encodes at quality 80 and returns success as a boolean. saveBitmap uses the app's own
 * external Pictures directory, names the file by epoch milliseconds, encodes at quality 100 and
 * returns the absolute path or null.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SaveBitUtils {

    /**
     * 将位图以当前时间命名保存到外部存储的 yimao 目录，并通知媒体扫描。
     *
     * @param context 上下文
     * @param bitmap  位图
     */
    public static boolean saveBitmap1(Context context, Bitmap bitmap) {
        boolean blag=false;
        Calendar calendar = new GregorianCalendar();
        // Two saves within the same second get the same name, and FileOutputStream truncates the
        // file, so the second save replaces the first.
        SimpleDateFormat simpler = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String fileName = simpler.format(calendar.getTime());
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "yimao");
        if (!mediaStorageDir.exists()) {
            // mkdir creates only this last folder. If it fails, the failure shows up as an
            // IOException when the stream is opened.
            mediaStorageDir.mkdir();
        }
        File file = new File(mediaStorageDir, fileName + ".JPEG");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);//压缩的过程
            // The stream is flushed and closed before the broadcast so the scanner reads a
            // complete file.
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            // The broadcast is sent even when compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (compress){
                blag=true;
            }else {
                blag=false;
            }
            return blag;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // This covers the path where an exception skipped the close above. Closing a
            // FileOutputStream a second time has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * 保存bitmap图片返回图片的绝对路径
     *
     * @param context 上下文
     * @param bitmap  位图
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // This is an app-specific directory, so it needs no storage permission from API 19 on, and
        // the system removes it when the app is uninstalled.
        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "yimao");
        if (!mediaStorageDir.exists()) {
            // mkdirs also creates any missing parent folders.
            mediaStorageDir.mkdirs();
        }

        File file = new File(mediaStorageDir,System.currentTimeMillis() + ".JPEG");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            final boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//压缩的过程
            out.flush();
            out.close();
            final Uri uri = Uri.fromFile(file);

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (compress){
               // The path is returned only when compress succeeds. Otherwise the caller gets null,
               // even though the file was created.
               return file.getAbsolutePath();

            }else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after an IOException.
        return null;
    }

}
