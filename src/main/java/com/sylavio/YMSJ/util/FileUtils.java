/*
 * Locates and creates the app's temporary image folder under the external storage root.
 */
package com.sylavio.YMSJ.util;

import android.os.Environment;

import java.io.File;

/**
 * 临时图片目录（外部存储下 YMSJ/temp）
 */
public class FileUtils {

    public static boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The returned path ends with a slash, so callers can append a file name directly.
     */
    public static String getFolderTemp() {
        return Environment.getExternalStorageDirectory().getPath() + "/YMSJ/temp/";
    }

    public static void createFolderTemp() {
        File dir = new File(getFolderTemp());
        // mkdirs also creates any missing parent folders, such as YMSJ.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
