/*
 * Shows toasts from anywhere in the app, keeping one shared Toast in mToast so a new message
 * replaces the previous one. initAppContext stores the context that show(String), show(boolean)
 * and show(int) rely on, so it has to run before them. The two custom-layout show methods reuse
 * mToast and give it a newly inflated view. showToast cancels any current toast and puts a
 * standard text toast in mToast.
 */
package com.valviren.appframe.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valviren.appframe.R;

/**
 * 功能描述：Toast显示工具类
 */

public class ToastUtil {
    private static Toast mToast;
    private static View view;
    private static Context mAppContext;

    /**
     * Only the application context is taken from it later, so any Context works; show(String) and
     * show(boolean) use it without a null check.
     */
    public static void initAppContext(Context appContext){
        mAppContext=appContext;
    }

    public static void show(String msg) {
        LayoutInflater inflater = LayoutInflater.from(mAppContext.getApplicationContext());
        // A new view is inflated on each call and set on mToast, replacing the view it showed
        // before.
        view = inflater.inflate(R.layout.toast_item, null);
        TextView textView = view.findViewById(R.id.toast_text);
        if (mToast == null) {
            textView.setText(msg);
            mToast = new Toast(mAppContext.getApplicationContext());
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 17, 17);
            mToast.setView(view);
        } else {
            textView.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 17, 17);
            mToast.setView(view);
        }

        mToast.show();
    }

    /**
     * isLease picks one of two fixed submit-success messages; FILL gravity and the full-screen
     * layout flag make the toast cover the screen.
     */
    public static void show(boolean isLease) {
        LayoutInflater inflater = LayoutInflater.from(mAppContext.getApplicationContext());
        view = inflater.inflate(R.layout.toast_special_item, null);
        TextView textView = view.findViewById(R.id.tv_msg);
        if (isLease) {
            textView.setText("提交成功\n请耐心等待经销商审核，可在报修记录中查看进度！");
        } else {
            textView.setText("提交成功\n请耐心等待安装工进行处理！");
        }
        if (mToast == null) {
            mToast = new Toast(mAppContext.getApplicationContext());
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.FILL, 0, 0);
            mToast.setView(view);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.FILL, 0, 0);
            mToast.setView(view);
        }
        mToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mToast.show();
    }

    public static void show(int msg) {
        // Unlike the other two show overloads, this one does nothing when initAppContext has not
        // run.
        if (null == mAppContext) {
            return;
        }

        showToast(mAppContext, mAppContext.getResources().getString(msg), Toast.LENGTH_SHORT);
    }


    public static void showShortToast(final Activity activity, final String str) {
        // Posts to the activity's UI thread, so it can be called from other threads; showLongToast
        // shows on the calling thread.
        activity.runOnUiThread(() -> ToastUtil.showToast(activity, str, Toast.LENGTH_SHORT));
    }

    public static void showShortToast(final Activity activity, final int str) {
        activity.runOnUiThread(() -> showToast(activity, activity.getResources().getString(str), Toast.LENGTH_SHORT));
    }

    public static void showLongToast(Context context, String str) {
        ToastUtil.showToast(context, str, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, int str) {
        String msg;
        try {
            msg = context.getResources().getString(str);
        } catch (Resources.NotFoundException e) {
            // Falls back to the number itself as text: an id 42 with no string resource shows
            // "42".
            msg = "" + str;
        }
        ToastUtil.showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, final String msg, int duration) {
        // Cancelling first hides the current message at once instead of leaving the new one queued
        // behind it; this also covers toasts from the show overloads, since every method shares
        // mToast.
        if (mToast != null) {
            mToast.cancel();
        }

        mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        mToast.show();
    }
}
