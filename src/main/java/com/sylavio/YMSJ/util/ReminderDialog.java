/*
 * A reminder dialog with a title, two optional message lines and two buttons, built once from
 * dialog_reminder in the constructor. Each text setter stores its value and re-runs initData,
 * which writes every non-null value into the views and hides any message line that has no content.
 * Button clicks are passed to listeners that can be set at any time. The back key closes the
 * dialog only while the cancel flag is true, and show() fixes the window width after the dialog
 * appears.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylavio.YMSJ.R;

public class ReminderDialog extends Dialog {
    /**
     * When one of these is null, initData leaves the layout's own text in place.
     */
    private String title,sureText,cancleText;
    private SpannableString content,content2;
    private Context context;
    /**
     * Read only in onBackPressed, so it controls the back key but not outside touches.
     */
    private boolean cancel=true;

    private TextView tvTitle,tvContent,tvContent2;
    private Button btnCancel, btnSure;
    private onSubmitOnclickListener submitOnclickListener;
    private onCancleOnclickListener cancleOnclickListener;

    /**
     * initView must run before any setter, because every setter calls initData, which uses the
     * view fields.
     */
    public ReminderDialog(Context context) {
        super(context, R.style.mYDialog);
        this.context=context;
        initView();
        // This runs after setCancelable(false) in initView, and on the platform Dialog, allowing
        // outside-touch cancel also makes the dialog cancelable again.
        setCanceledOnTouchOutside(true);
    }
    /**
     * initData refreshes all views, so the setters can be called in any order.
     */
    public void setTitle(String title){
        this.title=title;
        initData();
    }
    public void setContent(SpannableString content){
        this.content=content;
        initData();
    }
    public void setContent2(SpannableString content){
        this.content2=content;
        initData();
    }
    public void setCancel(boolean cancel){
        this.cancel=cancel;
    }

    @Override
    public void onBackPressed() {
        // When the flag is false the back key is ignored. Touches outside the dialog can still
        // close it.
        if (cancel)
            super.onBackPressed();
    }

    /**
     * TextView reads this value in sp. It affects only the first message line, and initData never
     * resets it.
     */
    public void setContentSize(int seze) {
        tvContent.setTextSize(seze);
    }
    public void setCancelVisible(boolean visible){
        if (!visible){
            // GONE removes the button from the layout, so the sure button can take its space.
            btnCancel.setVisibility(View.GONE);
        }else {
            btnCancel.setVisibility(View.VISIBLE);
        }
    }
    public void setSubmitAndCancle(String sureText,String cancleText){
        this.sureText=sureText;
        this.cancleText=cancleText;
        initData();
    }

    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_reminder,null);

        tvTitle=mView.findViewById(R.id.tvTitle);
        tvContent = mView.findViewById(R.id.tvContent);
        tvContent2=mView.findViewById(R.id.tvContent2);
        btnCancel =  mView.findViewById(R.id.btnCancel);
        btnSure =  mView.findViewById(R.id.btnSure);

        // All fields are still null here, so both message lines start as GONE and the title and
        // buttons keep the layout's text.
        initData();
        initEvent();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The platform requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        super.setContentView(mView);
    }

    private void initData(){
        // Passing null does not clear text that was set earlier. The previous title stays.
        if (title!=null) {
            tvTitle.setText(title);
        }

        if (content!=null) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }
        if (content2!=null) {
            tvContent2.setText(content2);
            tvContent2.setVisibility(View.VISIBLE);
        }else {
            tvContent2.setVisibility(View.GONE);
        }

        if (sureText!=null) {
            btnSure.setText(sureText);
        }
        if (cancleText!=null) {
            btnCancel.setText(cancleText);
        }
    }

    private void initEvent() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The listener is read when the click happens, so it may be set before or after
            // show(). A click does not dismiss the dialog by itself.
            if (submitOnclickListener!=null)
                submitOnclickListener.onSubmitClick();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (cancleOnclickListener!=null)
                cancleOnclickListener.onCancleClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // dp2px scales by screen density, so 290 dp becomes 870 px at a density of 3.0. The height
        // is left unchanged.
        lp.width = ConvertUtils.dp2px(290);
        window.setAttributes(lp);
    }

    public interface onSubmitOnclickListener {
        void onSubmitClick();
    }
    public interface onCancleOnclickListener {
        void onCancleClick();
    }

    public void setSubmitOnclickListener(onSubmitOnclickListener listener) {
        this.submitOnclickListener = listener;
    }
    public void setCancleOnclickListener(onCancleOnclickListener listener) {
        this.cancleOnclickListener = listener;
    }
}
