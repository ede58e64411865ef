/*
 * Builds a popup explaining income that dims the screen behind it, picking one of two layouts by
 * income type, and closes it with a fade-and-slide animation. initExplainPop stores the inflated
 * view and popup in fields, so getView returns null until it has run. A later call replaces both,
 * and the close handlers then dismiss the newest popup.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;

public class ExplainPopUtils {
    private BackgroundDarkPopupWindow explainPop;
    private Activity activity;
    private Context mContext;
    private View explainView;
    public BackgroundDarkPopupWindow initExplainPop(Activity activity, Context context, int incomeType) {
        this.activity = activity;
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Income type 2 uses the renewal explanation layout; every other value uses the default
        // one.
        if (incomeType == 2) {
            explainView = inflater.inflate(R.layout.pop_explain_renew, null);
        } else {
            explainView = inflater.inflate(R.layout.pop_explain, null);
        }
        explainPop = new BackgroundDarkPopupWindow(explainView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        explainPop.resetDarkPosition();
        explainPop.setFocusable(true);
        // Focusable plus a non-null background lets PopupWindow handle the back key and outside
        // touches.
        explainPop.setBackgroundDrawable(new ColorDrawable());
        TextView view = explainView.findViewById(R.id.tv_confirm);
        RelativeLayout rlAll = explainView.findViewById(R.id.rlAll);
        LinearLayout llContent = explainView.findViewById(R.id.llContent);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
            }
        });
        // Tapping the dimmed root area closes the popup the same way the confirm button does.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
            }
        });
        return explainPop;
    }

    /**
     * 下滑消失
     */
    private void closeAnimation(View rlAll, View llContent) {
        // Fades the whole root out while sliding the content 2000 px down, both over 300 ms and
        // started together.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlAll, "alpha", 1f,0f).setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(llContent, "translationY", 0f,2000f).setDuration(300);
        animator1.start();
        animator2.start();
        // Dismissing after the same 300 ms lets the animation finish before the window disappears.
        rlAll.postDelayed(() -> explainPop.dismiss(), 300);
    }
    /**
     * Returns the layout inflated by the latest initExplainPop call, or null if it has not run
     * yet.
     */
    public View getView(){
        if (explainView != null) {
            return explainView;
        }
        return null;
    }

}
