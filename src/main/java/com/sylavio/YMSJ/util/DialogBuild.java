/*
 * Builds and shows the app's modal dialogs through static factory methods, each of which takes an
 * Activity and returns the dialog so the caller can dismiss it later. Most methods follow the same
 * order: create an AlertDialog, show it, replace its content with a custom layout, fill the
 * layout's TextViews, and wire its buttons. Cancel buttons usually dismiss the dialog themselves.
 * Confirm buttons hand the click to a caller-supplied listener, and that listener is left to
 * dismiss the dialog. Some dialogs make part of their text clickable so it opens another activity
 * or the phone dialer, while the two `show` overloads use the builder's standard title, message
 * and buttons instead.
 */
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
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.data.beans.WriteDispatchParams;
import com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair.RepairInfoAdapter;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyDeviceModelAdapter;
import com.sylavio.YMSJ.viewpresent.mine.logout.LogoutNoticeActivity;
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogBuild {

    private SelectDialogListener mListener;
    //账户续费
    public static AlertDialog showRenewConfirm(final Activity activity,
                                               String packageName,
                                               String costName,
                                               double money,
                                               final View.OnClickListener onClickListener) {
        // Always prints two decimals and at least one integer digit, using DecimalFormat's default
        // half-even rounding. For example, 5 becomes "5.00", 1234.5 becomes "1234.50" and 0.125
        // becomes "0.12".
        DecimalFormat df   = new DecimalFormat("##0.00");

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // show() must come before setContentView. Showing runs the dialog's onCreate, which
        // installs AlertDialog's own layout, and the setContentView call below then replaces it
        // with the custom view. In the reverse order, that layout would overwrite the custom view.
        alertDialog.show();
        // With cancelable off, neither the back key nor an outside touch closes the dialog. Only
        // the cancel button or the caller's code can close it.
        alertDialog.setCancelable(false);
        View view = View.inflate(activity, R.layout.dialog_renew, null);
        TextView tvPackageName = (TextView) view.findViewById(R.id.tv_package_name);
        TextView tvCostName = (TextView) view.findViewById(R.id.tv_cost_name);
        TextView tvRenewMoney = (TextView) view.findViewById(R.id.tv_renew_money);
        Button btnSure = (Button) view.findViewById(R.id.btnSure);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        tvPackageName.setText(packageName);
        tvCostName.setText(costName);
        tvRenewMoney.setText("¥" + df.format(money));
        alertDialog.setContentView(view);
        // The confirm listener does not dismiss the dialog, so the caller must dismiss it with the
        // returned reference.
        btnSure.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        return alertDialog;
    }

    //充值(flag == 1)或续费确认
    public static AlertDialog showRechargeConfirm(final Activity activity,int flag,
                                               String packageName,
                                               String money,
                                               final View.OnClickListener onClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        View view = View.inflate(activity, R.layout.dialog_public_lease_recharge, null);
        TextView tvPackageName = view.findViewById(R.id.tv_package_name);
        TextView tvRechargeMoney = view.findViewById(R.id.tv_recharge_money);
        TextView btnSure = view.findViewById(R.id.btnSure);
        TextView btnCancel =view.findViewById(R.id.btnCancel);
        tvPackageName.setText(packageName);
        // The amount is shown exactly as given, with no number formatting, unlike
        // showRenewConfirm.
        tvRechargeMoney.setText("¥" + money);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvRechargePackageNameDesc = view.findViewById(R.id.tv_recharge_package_name_desc);
        TextView tvRechargeMoneyDesc = view.findViewById(R.id.tv_recharge_money_desc);
        // Only flag 1 gets the recharge wording; every other value gets the renewal wording.
        if (flag == 1) {
            tvContent.setText("请确认您所填写的充值信息");
            tvRechargePackageNameDesc.setText("充值套餐：");
            tvRechargeMoneyDesc.setText("充值金额：");
        } else {
            tvContent.setText("请确认您所填写的续费信息");
            tvRechargePackageNameDesc.setText("系统服务套餐：");
            tvRechargeMoneyDesc.setText("续费金额：");
        }
        alertDialog.setContentView(view);
        btnSure.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        return alertDialog;
    }

    /**
     * 绑卡
     */
    public static AlertDialog showBindCard(Activity activity,final View.OnClickListener onClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_bind_card, null);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        EditText etCardNo = view.findViewById(R.id.et_cardno);
        alertDialog.setContentView(view);
        // The listener receives the card-number EditText, not the clicked button, so the caller
        // can read the entered text from the View argument. The dialog stays open until the caller
        // dismisses it.
        btnSure.setOnClickListener(v->{
            onClickListener.onClick(etCardNo);
        });
        btnCancel.setOnClickListener(v-> alertDialog.dismiss());
        // AlertDialog sets this flag when its own layout has no text editor. Without clearing it,
        // the EditText in the replacement layout could not bring up the keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        // Asks for the soft keyboard to be shown whenever the dialog window gains focus, so card
        // entry can start right away.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); // 需要软件盘弹起后显示的界面
        return alertDialog;
    }

    /**
     * 派单信息确认
     */
    public static AlertDialog showDispatchInfo(int type,Activity activity, Map<String, Integer> productModelMap, WriteDispatchParams params,final View.OnClickListener onClickListener){

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_dispatch_info, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter receives the whole model map and the type, while the rows are the map's keys
        // passed in below.
        MyDeviceModelAdapter adapter = new MyDeviceModelAdapter(R.layout.item_product_model_table, null,productModelMap,type);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        // The keys are copied in the map's own iteration order, so row order depends on the kind
        // of Map the caller passes.
        list.addAll(productModelMap.keySet());
        adapter.setNewData(list);

        TextView tvCustomerName = view.findViewById(R.id.et_customer_name);
        TextView tvCustomerPhone = view.findViewById(R.id.et_customer_phone);
        TextView tvCustomerRegion = view.findViewById(R.id.tv_customer_region);
        TextView tvCustomerAddress = view.findViewById(R.id.et_customer_address);
        TextView tvInstallTime = view.findViewById(R.id.et_install_time);
        TextView tvDispatchType = view.findViewById(R.id.et_dispatch_type);
        TextView tvEngineerName = view.findViewById(R.id.et_engineer_name);
        TextView btnSure = view.findViewById(R.id.btnSure);
        TextView btnCancel =view.findViewById(R.id.btnCancel);

        tvCustomerName.setText(params.getAddresseeName());
        tvCustomerPhone.setText(params.getAddresseePhone());
        // The three parts are joined with no separator. For example, "A省" + "B市" + "C区" shows as
        // "A省B市C区".
        tvCustomerRegion.setText(params.getAddresseeProvince() + params.getAddresseeCity() + params.getAddresseeRegion());
        tvCustomerAddress.setText(params.getAddresseeStreet());
        // Keeps only the text before the first space of the service time, then appends the
        // time-limit text after one space. A value with no space is kept whole.
        tvInstallTime.setText(params.getServiceTime().split(" ")[0] + " " + params.getServiceTimeLimit());
        // Dispatch type 1 is shown as manual dispatch with the chosen engineer's name. Any other
        // value is shown as automatic dispatch with "/" in place of an engineer.
        tvDispatchType.setText(params.getDispatchType() == 1 ? "手动派单" : "自动派单");
        tvEngineerName.setText(params.getDispatchType() == 1 ? params.getEngineerName() : "/");

        alertDialog.setContentView(view);
        btnSure.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(v-> alertDialog.dismiss());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); // 需要软件盘弹起后显示的界面
        return alertDialog;
    }

    /**
     * 线上保修详情
     */
    public static AlertDialog showRepairInfo(final Activity activity, RepairRecordListBean.ResultBean.PartsPayOrderBean partsPayOrderBean){
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_repair_info, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        RepairInfoAdapter adapter = new RepairInfoAdapter(R.layout.item_pay_supplies, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The rows come straight from the order's material-use records.
        adapter.setNewData(partsPayOrderBean.getMaterialUseRecordList());
        TextView tvDoorServiceCharge = view.findViewById(R.id.tv_doorservicecharge);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        alertDialog.setContentView(view);
        // The fee is concatenated into a string with the unit "yuan per visit" appended. For
        // example, a fee of 50 shows as "50元/次".
        tvDoorServiceCharge.setText(partsPayOrderBean.getServiceFee()+"元/次");
        // This dialog is informational only, so its single button simply dismisses it.
        tvSure.setOnClickListener(v-> alertDialog.dismiss());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); // 需要软件盘弹起后显示的界面
        return alertDialog;
    }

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
        // A color of 0 is fully transparent, so only the custom layout's own background is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = View.inflate(activity, R.layout.dialog_common, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        // The content is parsed as HTML, so callers may pass markup such as line breaks or colored
        // fonts.
        tvContent.setText(Html.fromHtml(content));
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        // When the text mentions the user privacy agreement, the whole content view becomes a link
        // to DealActivity rather than just those words.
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
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // getWindow() already works before show(), because the dialog's window is created when the
        // dialog itself is created.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this leaves the two buttons as the only way to close the
        // dialog. Both buttons go to caller listeners, so the caller decides what accept and
        // decline do and when to dismiss.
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
        // The rich path runs only when the bracketed privacy-agreement title is present. In that
        // case the content is expected to also contain the platform-service-agreement title and
        // the permission phrase, because their span positions come straight from indexOf.
        if(content.contains("《用户隐私协议》")){
            int startUser = content.indexOf("《用户隐私协议》");
            // The end index is exclusive. The bracketed title is 8 characters long, so a title
            // found at index 10 spans 10 to 18.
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
                    // Draws the link blue without the default underline.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                    tvContent.postInvalidate();
                }
            },startUser,endUser,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //平台服务协议  设置文字点击事件和颜色
            spannableString.setSpan(new ClickableSpan(){
                @Override
                public void onClick(View widget) {
                    // Both agreement links open the same DealActivity.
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



            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString);
        }else {
            // Without the privacy title, the content is rendered as HTML with no clickable spans.
            tvContent.setText(Html.fromHtml(content));
        }
        alertDialog.setContentView(view);
        btnSure.setOnClickListener(onClickListener);
        // Unlike most dialogs here, the cancel button does not dismiss by itself; it runs the
        // second caller listener.
        btnCancel.setOnClickListener(onClickListener2);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        return alertDialog;
    }

    public static AlertDialog showPermissionSettingDialog(final Activity activity,
                                                String title,
                                                final String content,
                                                String sure,
                                                String cancel,
                                                float contentTextSize,
                                                final View.OnClickListener onClickListener,
                                                final View.OnClickListener onClickListener2){
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        View view = View.inflate(activity, R.layout.dialog_permission_request, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        // The content is set as plain text, not HTML, so any markup shows literally.
        tvContent.setText(content);
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        tvContent.setTextSize(contentTextSize);
        alertDialog.setContentView(view);
        btnSure.setOnClickListener(onClickListener);
        // Both buttons delegate to caller listeners, and back or outside taps cannot close the
        // dialog, so the caller must dismiss it.
        btnCancel.setOnClickListener(onClickListener2);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹出软键盘
        return alertDialog;
    }

    /**
     * 标准对话框2
     */
    public static AlertDialog showCommon2Dialog(Activity activity, String title, String content, String sure) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.dialog_common2, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);

        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(content));
        btnSure.setText(sure);
        // Tapping anywhere in the content acts on keywords in the raw content string. "400" is
        // checked first, so content containing both keywords opens the dialer.
        tvContent.setOnClickListener(v->{
            if(content!=null){
                if(content.contains("400")){

                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:400-000-0000");
                        intent.setData(data);
                        activity.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show("当前设备不支持拨号");
                    }
                }else if(content.contains("示例账户注销须知")){
                    // Content mentioning the account cancellation notice opens that notice's
                    // screen instead.
                    activity.startActivity(new Intent(activity, LogoutNoticeActivity.class));
                }
            }


        });
        alertDialog.setContentView(view);
        // Only the content taps act on anything; the sure button just closes the dialog.
        btnSure.setOnClickListener(v -> alertDialog.dismiss());

        return alertDialog;
    }

    /**
     * 标准对话框3
     */
    public static AlertDialog showCommon3Dialog(Activity activity, String title, String content, String sure,final View.OnClickListener onClickListener) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // No cancel settings are changed here, so the dialog keeps AlertDialog's defaults for the
        // back key and outside touches.
        alertDialog.show();

        View view = View.inflate(activity, R.layout.dialog_common2, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);

        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(content));
        btnSure.setText(sure);

        tvContent.setOnClickListener(v->{
            if(content!=null){
                if(content.contains("400")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:400-000-0000");
                        intent.setData(data);
                        activity.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show("当前设备不支持拨号");
                    }
                }
            }

        });

        alertDialog.setContentView(view);
        // The sure button goes to the caller and does not dismiss the dialog here.
        btnSure.setOnClickListener(onClickListener);

        return alertDialog;
    }
    /**
     * 退款方式弹出窗
     */
    public static AlertDialog showRefundMethodDialog(Activity activity) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.dialog_refund_method, null);
        TextView tvContent3 = (TextView) view.findViewById(R.id.tvContent3);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);

        SpannableString styledText = new SpannableString(activity.getString(R.string.refund_no_arrive));
        // Colors characters 31 up to 43 (exclusive) of the string resource, which is 12
        // characters. The resource text must be at least 43 characters long, and the offsets must
        // move with it if the text changes.
        styledText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)),
                31, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent3.setText(styledText);

        // The whole paragraph is tappable, not just the colored range, and it always opens the
        // dialer.
        tvContent3.setOnClickListener(v->{
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-000-0000");
                intent.setData(data);
                activity.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.show("当前设备不支持拨号");
            }

        });
        alertDialog.setContentView(view);
        btnSure.setOnClickListener(v -> alertDialog.dismiss());

        return alertDialog;
    }

    /**
     * 领取水滴
     */
    public static AlertDialog showGetwaterTipDialog(Activity activity) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_getwater_tip, null);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSure);
        alertDialog.setContentView(view);
        // A tip dialog with one button that only dismisses it.
        btnSure.setOnClickListener(v -> alertDialog.dismiss());
        return alertDialog;
    }

    /**
     * Builds a standard one-button notice titled "温馨提示" (friendly reminder) from the view's
     * context. Builder buttons close the dialog after running their listener, and
     * setCancelable(false) leaves the button as the only way out.
     */
    public static void show(View v, String msg, String okBtn, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(okBtn, listener);
        builder.show();
    }

    /**
     * Two-button variant with a custom title. The negative button has no listener and only
     * dismisses the dialog.
     */
    public static void show(final Activity activity, String title, String msg, final String okBtn, final String cancelBtn, final DialogInterface.OnClickListener listener) {

        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okBtn, listener)
                .setNegativeButton(cancelBtn, null)
                .create();

        // getButton returns the button only after the dialog is shown, because the buttons are
        // created then. The color is therefore applied inside onShow rather than right after
        // create().
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(activity, R.color.color_4051D3));
            }
        });

        mAlertDialog.show();
    }

    /**
     * Callback for reporting which item position the user picked.
     */
    public interface SelectDialogListener{
        void onItemClick(int position);

    }

    /**
     * Adapts a View.OnClickListener into a ClickableSpan, forwarding each span click with the
     * tapped widget.
     */
    private static class ClickSpannable extends ClickableSpan implements View.OnClickListener {

        private View.OnClickListener onClickListener;

        public ClickSpannable(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(final View widget) {
            onClickListener.onClick(widget);
        }

    }

    /**
     * Callback that receives two text values.
     */
    public interface OnEditClickListener{
        void onClick(String text1,String text2);
    }
}
