package com.sylavio.YMSJ.util;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.valviren.appframe.util.ToastUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
/** SCRATCH copy (part start, dev only; deleted before the end). */
public class DialogBuild {
    /**
     * 标准对话框
     */
    public static AlertDialog showCommonDialog(Activity activity,
                                               String title,
                                               String content,
                                               String sure,
                                               String cancel,
                                               final View.OnClickListener onClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = View.inflate(activity, R.layout.dialog_common, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        // content is parsed as HTML, so markup in it renders and a literal '<' or '&' must be
        // escaped.
        tvContent.setText(Html.fromHtml(content));
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        // When the content mentions the privacy agreement, the whole text view becomes a link to
        // DealActivity. Other texts are not clickable.
        if (content != null && content.contains("用户隐私协议")) {
            tvContent.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, DealActivity.class));
            });
        }
        alertDialog.setContentView(view);
        btnSure.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        return alertDialog;
    }

    public static AlertDialog showPrivacyDialog(final Activity activity,
                                                String title,
                                                final String content,
                                                String sure,
                                                String cancel,
                                                float contentTextSize,
                                                final View.OnClickListener onClickListener,
                                                final View.OnClickListener onClickListener2){
        // Back and outside touch are both blocked, and neither button dismisses on its own. The
        // caller must close the returned dialog from one of its two listeners. content must be
        // non-null.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // The window already exists after create(), so here the transparent background is set
        // before show().
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        View view = View.inflate(activity, R.layout.dialog_privacy, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        tvContent.setTextSize(contentTextSize);
        // Only the first occurrence of each phrase is styled, because the positions come from
        // indexOf. When the privacy phrase is present, the platform-agreement phrase and the
        // permission phrase must be present too. A missing one gives -1, and setSpan rejects that
        // range.
        if(content.contains("《用户隐私协议》")){
            int startUser = content.indexOf("《用户隐私协议》");
            int endUser = startUser + "《用户隐私协议》".length();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

            //用户隐私协议  《》设置文字加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    startUser,
                    endUser,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //平台服务协议   《》设置文字加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    content.indexOf("《平台服务协议》"),
                    content.indexOf("《平台服务协议》") + "《平台服务协议》".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //摄像头、麦克风、电话、位置及相册（存储）权限 部分文字加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    content.indexOf("摄像头、麦克风、电话、位置及相册（存储）权限"),
                    content.indexOf("摄像头、麦克风、电话、位置及相册（存储）权限") + "摄像头、麦克风、电话、位置及相册（存储）权限".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //用户隐私协议  设置文字点击事件和颜色
            spannableString.setSpan(new ClickableSpan(){
                @Override
                public void onClick(View widget) {
                    activity.startActivity(new Intent(activity, DealActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                    tvContent.postInvalidate();
                }
            },startUser,endUser,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //平台服务协议  设置文字点击事件和颜色
            spannableString.setSpan(new ClickableSpan(){
                @Override
                public void onClick(View widget) {
                    activity.startActivity(new Intent(activity, DealActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                    tvContent.postInvalidate();
                }
            },content.indexOf("《平台服务协议》"),
                    content.indexOf("《平台服务协议》") + "《平台服务协议》".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



            // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString);
        }else {
            // Without the privacy phrase the text is rendered as HTML and has no links.
            tvContent.setText(Html.fromHtml(content));
        }
        alertDialog.setContentView(view);
        btnSure.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(onClickListener2);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        return alertDialog;
    }
}
