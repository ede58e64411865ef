/*
 * Builds a popup from its layout, passes white as the window's dark colour, and returns the window
 * for the caller to show. Each initSharePop call creates a new view and window and replaces the
 * ones held before. The close icon dismisses the window at once, with no animation. A listener can
 * be stored, but its interface declares no callbacks.
 */
package com.sylavio.YMSJ.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.CancelAuditResponseAdapter;

public class CancelOrderResponsePopUtils {

    private Context mContext;

    private View shareView;

    private BackgroundDarkPopupWindow sharePop;

    private Activity activity;

    ButtonPopWindowListener buttonPopWindowListener;

    //审核通过相关adapter
    private CancelAuditResponseAdapter auditResponseAdapter;

    /**
     * Must run before the returned window is shown, since the close handler uses the sharePop
     * field set here.
     */
    public BackgroundDarkPopupWindow initSharePop(Activity activity, Context context) {
        this.activity = activity;
        this.mContext = context;
        shareView = LayoutInflater.from(context).inflate(R.layout.pop_cancel_response_buttom, null);
        sharePop = new BackgroundDarkPopupWindow(shareView
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color.parseColor reads "#FFFFFF" as opaque white and hands it to the window's own
        // dark-colour setter.
        sharePop.setDarkColor(Color.parseColor("#FFFFFF"));
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        sharePop.setBackgroundDrawable(new ColorDrawable()); //设置空白区域的颜色
        ImageView imgCancel = shareView.findViewById(R.id.img_cancel);
        RecyclerView recycle = shareView.findViewById(R.id.recycleView);
        imgCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses right away, unlike the other cancel popups, which animate
                        // first.
                        sharePop.dismiss();
                    }
                }
        );
        return sharePop;
    }

    public void setButtonPopWindowListener(ButtonPopWindowListener listener) {
        this.buttonPopWindowListener = listener;
    }

    public interface ButtonPopWindowListener {
    }

}
