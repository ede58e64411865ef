/*
 * Shows a full-screen, black, untitled dialog from the platform theme, leaving the whole screen to
 * the content.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;

/**
 * 查看大图的全屏对话框，内容由调用者 setContentView 放入
 */
public class BigPictureDialog extends Dialog {

    public BigPictureDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
