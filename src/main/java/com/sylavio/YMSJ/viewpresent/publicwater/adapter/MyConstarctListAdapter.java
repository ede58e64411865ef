/*
 * Lists the user's contracts, showing a template name chosen by order type and the creation date,
 * and opens the contract when a row is tapped. The tap handler picks a viewer from what the record
 * holds. A URL ending in .pdf goes to an outside app after a confirmation dialog. Any other
 * contract URL opens in WebViewActivity. When there is no contract URL, the offline contract
 * credential is opened instead.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;
import com.valviren.appframe.constants.AppConstant;

import java.util.List;

/**
 * 我的合同列表
 */
public class MyConstarctListAdapter extends BaseQuickAdapter<MyContractListBean.ResultBean, BaseViewHolder> {
    Context mContext;

    public MyConstarctListAdapter(int layoutResId, List<MyContractListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractListBean.ResultBean item) {
        // A null record returns early, so the row keeps its previous content and gets no new click
        // handler.
        if (item == null) {
            return;
        }
        // Only order types 1 and 3 set a template name; other types leave the name view unchanged.
        if (item != null && item.getOrderType() == 1) {
            helper.setText(R.id.tv_constract_name, "翼猫净水设备使用协议模板");
        } else if (item != null && item.getOrderType() == 3) {
            helper.setText(R.id.tv_constract_name, "净水产品包年服务协议模板");
        }
        try {
            if (item != null && item.getCreateTime() != null) {
                // Keeps the part before the first space and swaps dashes for slashes, so
                // YYYY-MM-DD hh:mm:ss shows as YYYY/MM/DD.
                helper.setText(R.id.tv_create_time, item.getCreateTime().split(" ")[0].replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.getView(R.id.ll_root).setOnClickListener(v -> {
            // A PDF is not loaded in the web view. The user is asked first, and only on
            // confirmation is the URL sent out as an ACTION_VIEW intent.
            if (item.getContractUrl() != null && item.getContractUrl().endsWith(".pdf")) {
                SpannableString spannableString = new SpannableString("PDF文件需要到浏览器下载后才能查看，是否继续？");
                ReminderDialog reminderDialog = new ReminderDialog(mContext);
                reminderDialog.setContent(spannableString);
                reminderDialog.setSubmitAndCancle("继续", "取 消");
                reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        reminderDialog.dismiss();
                        // A URL starting with http, which also matches https, is used as it is.
                        // Anything else is treated as a path and prefixed with
                        // AppConstant.getHost().
                        if (item.getContractUrl().startsWith("http")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getContractUrl()));
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.getHost() + item.getContractUrl()));
                            mContext.startActivity(intent);
                        }
                    }
                });
                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.show();
            } else if (item.getContractUrl() != null) {
                if (item.getContractUrl().startsWith("http")) {
                    WebViewActivity.loadUrl(mContext, item.getContractUrl(),null,false,0,"");
                } else {
                    WebViewActivity.loadUrl(mContext, AppConstant.getHost() + item.getContractUrl(),null,false,0,"");
                }
            } else if (item.getOfflineContractCredential() != null) {
                if (item.getOfflineContractCredential().startsWith("http")) {
                    WebViewActivity.loadUrl(mContext, item.getOfflineContractCredential(),null,false,0,"");
                } else {
                    WebViewActivity.loadUrl(mContext, AppConstant.IMG_VISIBLE + item.getOfflineContractCredential(),null,false,0,"");
                }
            }
        });
    }
}
