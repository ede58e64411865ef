/*
 * Builds a full-width popup, as tall as its content, from the pop_behalf_pay layout, with a dimmed
 * backdrop and a cancel entry that dismisses it. initSharePop must run before the stored fields
 * are used, and each call replaces them.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.payonline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;

public class BehalfPayPopUtils {
    private BackgroundDarkPopupWindow behalfPayPop;
    private Activity activity;
    private View behalfPay;

    /**
     * Returns the configured popup without showing it, so the caller chooses where to display it.
     * Each call inflates a fresh view and popup.
     */
    public BackgroundDarkPopupWindow initSharePop(Activity activity, Context context) {
        this.activity = activity;
        behalfPay = LayoutInflater.from(context).inflate(R.layout.pop_behalf_pay,null);
        behalfPayPop = new BackgroundDarkPopupWindow(behalfPay, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The string is ARGB: alpha a0 over black, which gives a translucent dark overlay.
        behalfPayPop.setDarkColor(Color.parseColor("#a0000000"));
        behalfPayPop.resetDarkPosition();
        behalfPayPop.setFocusable(true);
        behalfPayPop.setBackgroundDrawable(new ColorDrawable());

        TextView tvBehalfPayAli = behalfPay.findViewById(R.id.tvBehalfPayAli);
        TextView tvBehalfPayWX = behalfPay.findViewById(R.id.tvBehalfPayWX);
        TextView tvCancle = behalfPay.findViewById(R.id.tvCancle);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                behalfPayPop.dismiss();
            }
        });
        return behalfPayPop;
    }
}
