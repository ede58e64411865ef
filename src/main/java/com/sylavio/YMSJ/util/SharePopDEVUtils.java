/*
 * Builds and drives a bottom share popup that sends either a web link or a rendered image to
 * WeChat chat or Moments, and can save that image to local storage. initSharePop must run first:
 * it stores the activity and context, creates the WeChat API handle and the permission explanation
 * popup, and wires the buttons. Tapping save twice, first to reveal the share card and then to
 * download it, renders the card into bitmapNew through loadBitmapFromView and hands it to save.
 * From then on both share buttons send that image instead of the link. The host activity must
 * forward its permission results to onRequestPermissionsResult so a save that waits on storage
 * permission can finish.
 */
package com.sylavio.YMSJ.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.viewpresent.home.alltype.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.ToastUtil;

public class SharePopDEVUtils {
    /**
     * tvShareWeixin uses the first and tvShareWechat the second.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mTargetSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * Popup returned to the caller; the share and cancel handlers dismiss it.
     */
    private BackgroundDarkPopupWindow sharePop;
    private View shareView;
    private Context mContext;
    private IWXAPI api;
    /**
     * Card rendered by loadBitmapFromView; while non-null, the share buttons send it as an image
     * instead of the link, and onRequestPermissionsResult saves it.
     */
    private Bitmap bitmapNew;


    public BackgroundDarkPopupWindow initSharePop(boolean isVisible, Activity activity, Context mContext, String fromWhere, String weChatFriends, String title, String description, Bitmap shareBitmap, String top) {
        // activity is assigned before initPermissionPopupWindow runs below, because that method
        // inflates its layout from activity.
        this.activity=activity;
        this.mContext = mContext;
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_share_2, null);
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Full width and content height, so the layout decides how tall the sheet is.
        sharePop = new BackgroundDarkPopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sharePop.setDarkColor(Color.parseColor("#a0000000"));
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        // Built now so save can show it later without inflating again.
        initPermissionPopupWindow();
        //点击空白区域关闭
        sharePop.setBackgroundDrawable(new ColorDrawable());
        TextView tvShareWeixin = shareView.findViewById(R.id.tvShareWeixin);
        TextView tvShareWechat = shareView.findViewById(R.id.tvShareWechat);
        TextView tvCancle = shareView.findViewById(R.id.tvCancle);
        ImageView imgCancel = shareView.findViewById(R.id.img_cancel);
        TextView tv_share_tips = shareView.findViewById(R.id.tv_share_tips);
        ImageView img_zx = shareView.findViewById(R.id.img_zx);
        TextView tvSave = shareView.findViewById(R.id.tvSave);
        TextView topv = shareView.findViewById(R.id.top);
        TextView name = shareView.findViewById(R.id.name);
        ConstraintLayout constraint_share = shareView.findViewById(R.id.constraint_share);
        ImageView img_share = shareView.findViewById(R.id.img_share);
        RoundedImageView ivAvatar = shareView.findViewById(R.id.ivAvatar);

        // The avatar, name, card image and save button are only filled in and wired when a share
        // bitmap is given; otherwise the save button has no listener.
        if(shareBitmap!=null){
            bitmap = shareBitmap;
            String headImg = LoginUtils.getUserInfo(mContext).getHeadImg();
            if (headImg != null && !TextUtils.isEmpty(headImg)) {
                RequestOptions options = new RequestOptions().skipMemoryCache(true);
                RequestOptions headImgRequest = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.header_default).error(R.mipmap.header_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                // An absolute address is loaded as is, while any other value is taken as a
                // relative path and prefixed, so "/a.png" becomes AppConstant.IMG_VISIBLE +
                // "/a.png".
                if (headImg != null && headImg.startsWith("http")) {
                    Glide.with(mContext)
                            .load(headImg)
                            .apply(headImgRequest)
                            .into(ivAvatar);
                } else {
                    Glide.with(mContext)
                            .load(AppConstant.IMG_VISIBLE + headImg)
                            .apply(headImgRequest)
                            .into(ivAvatar);
                }
            }
            name.setText(top);
            img_share.setImageBitmap(bitmap);
            // Two-step button whose label holds the state: the "invite QR code" label reveals the
            // card and relabels itself "download image", and the "download image" label renders
            // and saves the card.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tvSave.getText().equals("邀请二维码")){
                        topv.setText("");
                        tvSave.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.icon_local), null, null);
                        constraint_share.setVisibility(View.VISIBLE);
                        tvSave.setText("下载图片");
                    }else if(tvSave.getText().equals("下载图片")){
                        // loadBitmapFromView also sets bitmapNew, which switches both share
                        // buttons to image mode.
                        save(loadBitmapFromView(constraint_share));
                    }
                }
            });
        }

        // The tips line is shown only when asked for; it is never hidden here, so its hidden
        // default comes from the layout.
        if (isVisible) {
            tv_share_tips.setVisibility(View.VISIBLE);
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop.dismiss();
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePop.dismiss();
            }
        });

        // Shares to a single chat (mTargetScene); the handler for tvShareWechat below is the same
        // except that it targets Moments.
        tvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image mode applies once the card has been rendered by a save; otherwise the link
                // from weChatFriends is shared with the given title and description.
                if (bitmapNew != null) {
                    WXImageObject wxImageObject = new WXImageObject(bitmapNew);
                    WXMediaMessage wxMediaMessage = new WXMediaMessage();
                    wxMediaMessage.mediaObject = wxImageObject;
                    // The thumbnail is always the bundled station icon, not a scaled copy of the
                    // shared image.
                    Bitmap miniBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    bitmapNew.recycle();
                    wxMediaMessage.thumbData = Util.bmpToByteArray(miniBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A type prefix plus the current time makes each request tag distinct, so
                    // replies from WeChat can be matched to their request.
                    req.transaction = buildTransaction("img");
                    req.message = wxMediaMessage;
                    req.scene = mTargetScene;
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                } else {
                    // The check for an installed WeChat client is made only in link mode; if it is
                    // missing a toast is shown and the early return leaves the popup open.
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.show("您还未安装微信客户端");
                        return;
                    }
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = weChatFriends;
                    WXMediaMessage msg = new WXMediaMessage(webpageObject);
                    msg.title = title;
                    msg.description = description;
                    Bitmap thumbBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetScene;
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                }

                // Reached after either branch has sent its request; only the missing-client case
                // skips it.
                sharePop.dismiss();
            }
        });

        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same two modes as the handler for tvShareWeixin, but req.scene is
                // mTargetSceneTimeline, so the post goes to Moments.
                if (bitmapNew != null) {
                    WXImageObject wxImageObject = new WXImageObject(bitmapNew);
                    WXMediaMessage wxMediaMessage = new WXMediaMessage();
                    wxMediaMessage.mediaObject = wxImageObject;
                    Bitmap miniBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    bitmapNew.recycle();
                    wxMediaMessage.thumbData = Util.bmpToByteArray(miniBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = wxMediaMessage;
                    req.scene = mTargetSceneTimeline;
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                } else {
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.show("您还未安装微信客户端");
                        return;
                    }
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = weChatFriends;
                    WXMediaMessage msg = new WXMediaMessage(webpageObject);
                    msg.title = title;
                    msg.description = description;
                    Bitmap thumbBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetSceneTimeline;
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                }
                // Closes the sheet after sending, as in the handler for tvShareWeixin.
                sharePop.dismiss();
            }
        });
        return sharePop;
    }

    /**
     * Popup that explains the storage permission; save shows it and onRequestPermissionsResult
     * dismisses it.
     */
    private PopupWindow permissionPopupWindow;
    private Activity activity;
    /**
     * Only builds the explanation popup and does not show it. It needs activity to be set first.
     */
    private void initPermissionPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_permission_title = view.findViewById(R.id.tv_permission_title);
        tv_permission_title.setText("存储权限使用说明");
        TextView tv_permission_content = view.findViewById(R.id.tv_permission_content);
        tv_permission_content.setText("云帆需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A transparent background plus outside touch lets a tap outside close the explanation.
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }


    /**
     * Shows the stored share bitmap in its own popup near the top of the activity window, 30
     * pixels down.
     */
    private void showPop(){
        View view = activity.getLayoutInflater().inflate(R.layout.pop_share_pic, null, false);
        ImageView imageView = view.findViewById(R.id.img_share);
        imageView.setImageBitmap(bitmap);
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LayoutInflater.from(activity).inflate(R.layout.pop_share_dev, null);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 30);

    }


    /**
     * Joins the type and the current time in milliseconds: "img" at time 123456 gives "img123456";
     * a null type gives just "123456".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 该方法用于将view保存为bitmap
     */
    public Bitmap loadBitmapFromView(View v) {
        // The drawing cache only copies what the view has drawn, so the card must be laid out and
        // visible; the first save tap makes it visible.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // The cached bitmap is copied into a new Bitmap, and the copy is kept in bitmapNew for the
        // share buttons and the permission callback.
        bitmapNew= Bitmap.createBitmap(v.getDrawingCache());
        return bitmapNew;
    }



    /**
     * Saves directly before Android 6 (API 23). From API 23 on it saves at once if the permission
     * is already granted, and otherwise asks for it and lets onRequestPermissionsResult do the
     * save.
     */
    private void save(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 23) {
            // After 300 ms the explanation popup is shown only if the permission flow is still
            // open. When the permission is already held, the flag is set to true first, so nothing
            // shows.
            activity.getWindow().getDecorView().postDelayed(() -> {
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 20, 20);
                }
            }, 300);
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                boolean isSave = SaveImageUtils.saveBitmap(mContext, bitmap);
                if (isSave) {
                    ToastUtil.show("图片保存成功");
                } else {
                    ToastUtil.show("图片保存失败");
                }
            } else {
                requestPermissionFinish = false;
                // The request is asynchronous: the result reaches onRequestPermissionsResult only
                // if the activity forwards it, and that method saves bitmapNew rather than this
                // bitmap argument.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            boolean isSave = SaveImageUtils.saveBitmap(mContext, bitmap);
            if (isSave) {
                ToastUtil.show("图片保存成功");
            } else {
                ToastUtil.show("图片保存失败");
            }
        }
    }
    /**
     * Share image passed to initSharePop; it fills the card and the popup built by showPop.
     */
    private Bitmap bitmap;
    private AlertDialog mAlertDialog;
    /**
     * False while a permission request is in progress; the delayed check in save reads it to
     * decide whether to show the explanation popup.
     */
    private boolean requestPermissionFinish;
    /**
     * The same code is used for the runtime request and for the app settings screen opened after a
     * permanent denial.
     */
    private int REQUEST_STORAGE_PERMISSION = 10023;

    /**
     * Handles only the storage request; other codes are ignored. An empty result array, as when
     * the request is interrupted, leaves the explanation popup and the flag unchanged.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                       @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0) {
                permissionPopupWindow.dismiss();
                // When the permission is granted, the explanation popup is closed and the stored
                // card is saved, matching what save would have done.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    //保存图片
                    boolean isSave = SaveImageUtils.saveBitmap(mContext, bitmapNew);
                    if (isSave) {
                        ToastUtil.show("图片保存成功");
                    } else {
                        ToastUtil.show("图片保存失败");
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // A denial with no rationale to show means the system will not ask again,
                        // so a dialog offers to open this app's settings page instead.
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale(permissions[0])) {
                            requestPermissionFinish = true;
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(activity, "开启存储权限", "下载图片需要存储权限，以便你能正常使用相册功能", "去开启", "取消", 16F
                                    , v -> {
                                        mAlertDialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + activity.getPackageName()));
                                        activity.startActivityForResult(intent, REQUEST_STORAGE_PERMISSION);
                                    }, v -> mAlertDialog.dismiss());
                        } else {
                            // A plain denial only ends the flow; the next download tap will ask
                            // again.
                            requestPermissionFinish = true;
                        }
                    }
                }
            }

        }

    }
}
