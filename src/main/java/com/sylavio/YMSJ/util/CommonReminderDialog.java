/*
 * Shows a simple reminder dialog with a title and a content line on a transparent window, sized to
 * a fixed 290 dp width when shown. The views are inflated in the constructor, so setTitle and
 * setContent can be called before or after show. Each setter stores its text and reapplies both
 * texts, and a null text leaves the layout's default.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylavio.YMSJ.R;

public class CommonReminderDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;

    private String title;
    private String content;

    private Context context;

    /**
     * Takes a String, so it is an overload of the Dialog title setters and fills the layout's
     * tvTitle rather than a system title.
     */
    public void setTitle(String title) {
        this.title = title;
        initData();
    }

    public void setContent(String content) {
        this.content = content;
        initData();
    }

    public CommonReminderDialog(Context context) {
        super(context, R.style.mYDialog);
        this.context = context;
        initView();
        // In Dialog, setCanceledOnTouchOutside(true) also makes the dialog cancelable again. This
        // runs after initView's setCancelable(false), so the back key and outside touches both
        // close it.
        setCanceledOnTouchOutside(true);

    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_reminder, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        // At construction both texts are still null, so the layout's default text stays until a
        // setter runs.
        initData();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature only takes effect if called before setContentView, which is why it
        // comes ahead of the super call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(false);
        super.setContentView(view);
    }

    private void initData() {
        if (title != null) {
            tvTitle.setText(title);
        }
        if (content != null) {
            tvContent.setText(content);
        }
    }

    /**
     * Sets the width on every show, before super.show, and leaves the height as it is.
     */
    @Override
    public void show() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        DisplayMetrics d = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(d); // 获取屏幕尺寸

        int screenWidth = d.widthPixels;
        // dp2px scales 290 dp by screen density. For example, at density 3 it gives 870 px,
        // whatever the actual screen width is.
        params.width = ConvertUtils.dp2px(290);
        dialogWindow.setAttributes(params);
        super.show();
    }
}
