/*
 * The Z_TYPE passed to setLoadingBuilder is stored but never read, and show() always draws a
 * platform ProgressBar spinner. ZLoading instead animates the shape that the chosen Z_TYPE names.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Replacement for ZLoading's ZLoadingDialog (com.zyao89:zloading, not served): a dialog with a
 * spinning progress circle in the loading colour, on the background colour; every setter
 * returns the dialog.
 */
public class ZLoadingDialog {

    private final Context context;
    private Z_TYPE type = Z_TYPE.ROTATE_CIRCLE;
    private int loadingColor = Color.WHITE;
    private int dialogBackgroundColor = -1;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private Dialog dialog;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.loadingColor = color;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        this.dialogBackgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public Dialog show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            FrameLayout root = new FrameLayout(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
            root.setPadding(pad, pad, pad, pad);
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            if (spinner.getIndeterminateDrawable() != null) {
                spinner.getIndeterminateDrawable().setTint(loadingColor);
            }
            root.addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dialogBackgroundColor == -1 ? 0xCC000000 : dialogBackgroundColor));
            }
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
