/*
 * Resolves an Android Uri to a filesystem path string, returning null whenever no path can be
 * found.
 */
package com.sylavio.YMSJ.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具：由 Uri 取得文件路径
 */
public class FileUtil {

    /**
     * A Uri with the file scheme or no scheme is read as a plain path; a content Uri is looked up
     * through the ContentResolver; any other scheme, such as http, falls through to null.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor on every return path; a null cursor, an empty
            // result or a missing DATA column all end in null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return null;
    }
}
