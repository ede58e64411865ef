/*
 * Builds a share popup for an invitation card that shows the user's avatar, a display name and a
 * supplied image, lets the user reveal the card and save a snapshot of it, and shares to a WeChat
 * chat or Moments. initSharePop wires the views, the WeChat API and the permission explanation
 * popup; showAtLocation then displays the popup. loadBitmapFromView stores the card snapshot in
 * bitmapNew. Once it exists, both share buttons send it as an image; until then they send a web
 * page link. save may request the storage permission on Android 6.0 and later. The pending save is
 * completed when the permission result is passed to onRequestPermissionsResult, which saves
 * bitmapNew.
 */
package com.sylavio.YMSJ.util;

import android.Manifest.permission;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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

public class SharePopVipUtils {
    private BackgroundDarkPopupWindow sharePop;
    private View shareView;
    private Context mContext;
    private IWXAPI api;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;//微信朋友
    private int mTargetSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈
    private Activity activity;
    private Bitmap bitmap;
    /**
     * Snapshot of the card, null until the first save attempt; its presence switches both share
     * buttons from sharing the link to sharing the image.
     */
    private Bitmap bitmapNew;
    private AlertDialog mAlertDialog;
    /**
     * Request code matched in onRequestPermissionsResult and also used when launching the app
     * settings screen.
     */
    private int REQUEST_STORAGE_PERMISSION = 10013;
    /**
     * True once the permission question is settled; the delayed explanation popup in save appears
     * only while this is false.
     */
    private boolean requestPermissionFinish;
    private PopupWindow permissionPopupWindow;

    /**
     * @param visibleTips   是否显示分享提示
     * @param weChatFriends 分享的网页地址
     * @param title         分享标题
     * @param content       分享内容
     * @param bitmap        分享图片，为空时不显示邀请图
     * @param top           显示的名称
     */
    public BackgroundDarkPopupWindow initSharePop(boolean visibleTips, Activity activity, Context mContext, String weChatFriends,
                                                  String moments, String title, String content, Bitmap bitmap, String top) {
        // activity must be assigned before initPermissionPopupWindow below, which inflates its
        // layout from activity.
        this.activity = activity;
        this.mContext = mContext;
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_share_vip, null);
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        sharePop = new BackgroundDarkPopupWindow(shareView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sharePop.setDarkColor(Color.parseColor("#a0000000"));
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        initPermissionPopupWindow();
        sharePop.setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView tvShareWeixin = shareView.findViewById(R.id.tvShareWeixin);
        TextView tvShareWechat = shareView.findViewById(R.id.tvShareWechat);
        ImageView imgCancel = shareView.findViewById(R.id.img_cancel);
        TextView tvShareTips = shareView.findViewById(R.id.tv_share_tips);
        ImageView imgZx = shareView.findViewById(R.id.img_zx);
        TextView tvSave = shareView.findViewById(R.id.tvSave);
        TextView tvTop = shareView.findViewById(R.id.top);
        TextView tvName = shareView.findViewById(R.id.name);
        ConstraintLayout constraintLayout = shareView.findViewById(R.id.constraint_share);
        ImageView imgShare = shareView.findViewById(R.id.img_share);
        RoundedImageView ivAvatar = shareView.findViewById(R.id.ivAvatar);

        // Avatar, name, image and the save-button listener are set up only when a bitmap is given;
        // without one tvSave gets no listener, bitmapNew stays null and both buttons share the
        // link.
        if (bitmap != null) {
            this.bitmap = bitmap;
            String headImg = LoginUtils.getUserInfo(mContext).getHeadImg();
            if (headImg != null && !TextUtils.isEmpty(headImg)) {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true);
                // The avatar is circle-cropped and bypasses both disk and memory cache, so it is
                // fetched fresh each time; the default header image appears while loading and on
                // error.
                RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.header_default)
                        .error(R.mipmap.header_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                // Values starting with "http" are loaded as they are; any other value is treated
                // as relative and prefixed with AppConstant.IMG_VISIBLE.
                if (headImg != null && headImg.startsWith("http")) {
                    Glide.with(mContext)
                            .load(headImg)
                            .apply(options1)
                            .into(ivAvatar);
                } else {
                    Glide.with(mContext)
                            .load(AppConstant.IMG_VISIBLE + headImg)
                            .apply(options1)
                            .into(ivAvatar);
                }
            }
            tvName.setText(
                    top
            );
            imgShare.setImageBitmap(bitmap);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is a two-state switch keyed on its own label. In the first state
                    // a click clears tvTop, swaps the icon, reveals the card and relabels the
                    // button. In the second state every click takes a fresh snapshot of the card
                    // and saves it.
                    if (tvSave.getText().equals("邀请二维码")) {
                        tvTop.setText("");
                        tvSave.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.icon_local), null, null);
                        constraintLayout.setVisibility(View.VISIBLE);
                        tvSave.setText("下载图片");
                    } else if (tvSave.getText().equals("下载图片")) {
                        // loadBitmapFromView also stores the snapshot in bitmapNew, so after this
                        // click the share buttons send the card image instead of the link.
                        save(loadBitmapFromView(constraintLayout));
                    }
                }
            });
        }
        if (visibleTips) {
            tvShareTips.setVisibility(View.VISIBLE);
        }

        imgCancel.setOnClickListener(v -> sharePop.dismiss());

        tvShareWeixin.setOnClickListener(v -> {
            // The image branch sends a copy of bitmapNew, so the recycle below frees only the copy
            // and bitmapNew stays usable for later shares and for the save after a permission
            // grant.
            if (this.bitmapNew != null) {
                Bitmap shareBmp = this.bitmapNew.copy(Bitmap.Config.ARGB_8888, false);
                WXImageObject imgObj = new WXImageObject(shareBmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                Bitmap thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                // Must come after WXImageObject has been built from this copy and the thumbnail
                // decoded.
                shareBmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = mTargetScene;
                req.userOpenId = "YOUR_WX_APP_ID";
                api.sendReq(req);
            } else {
                if (!api.isWXAppInstalled()) {
                    ToastUtil.show("您还未安装微信客户端");
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = weChatFriends;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao), true);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = mTargetScene;
                req.userOpenId = "YOUR_WX_APP_ID";
                api.sendReq(req);
            }

            // Dismissed after sending in both branches; only the early return for a missing WeChat
            // client leaves the popup open.
            sharePop.dismiss();
        });

        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the friends button with the timeline scene; its link branch also shares
                // the weChatFriends URL.
                if (bitmapNew != null) {
                    Bitmap shareBmp = bitmapNew.copy(Bitmap.Config.ARGB_8888, false);
                    WXImageObject imgObj = new WXImageObject(shareBmp);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    Bitmap thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    // Only the copy is recycled, never bitmapNew, which later shares and the save
                    // after a permission grant still read.
                    shareBmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = mTargetSceneTimeline;
                    req.userOpenId = "YOUR_WX_APP_ID";
                    api.sendReq(req);
                } else {
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.show("您还未安装微信客户端");
                        return;
                    }
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = weChatFriends;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = content;
                    msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao), true);
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = mTargetSceneTimeline;
                    req.userOpenId = "YOUR_WX_APP_ID";
                    api.sendReq(req);
                }

                sharePop.dismiss();
            }
        });
        return sharePop;
    }


    /**
     * Prepares the storage explanation popup without showing it; save shows it at the top of the
     * decor view after a delay. With a background set and outside touches enabled, a tap outside
     * it closes it.
     */
    private void initPermissionPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null, false);
        // The final true makes the popup focusable.
        permissionPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView permissionTitle = view.findViewById(R.id.tv_permission_title);
        permissionTitle.setText("存储权限使用说明");
        TextView permissionContent = view.findViewById(R.id.tv_permission_content);
        permissionContent.setText("星禾需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");

        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        permissionPopupWindow.setTouchable(true);

        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);

    }


    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //根据控件获取bitmap
    /**
     * 在 parent 上显示分享弹框（先调用 initSharePop）
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        sharePop.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Turns on the view's drawing cache, builds it and copies it into a new Bitmap kept in
     * bitmapNew; the cache is left enabled afterwards.
     */
    public Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        bitmapNew = Bitmap.createBitmap(v.getDrawingCache());
        return bitmapNew;
    }

    private void save(Bitmap bitmap) {
        // On 6.0 and later, a check is queued to run 300 ms later; it shows the explanation popup
        // only if requestPermissionFinish is still false. When the permission is already held, the
        // flag is set synchronously below, so the popup never appears. Otherwise the flag is
        // cleared, and the popup sits beside the system dialog until onRequestPermissionsResult
        // dismisses it.
        if (Build.VERSION.SDK_INT >= 23) {//6.0及以上才需要动态申请权限
            activity.getWindow().getDecorView().postDelayed(() -> {
                if (!requestPermissionFinish)
                    permissionPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 20, 20);
            }, 300);
            // Only READ_EXTERNAL_STORAGE is checked and requested here.
            if (activity.checkSelfPermission(permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已经有此权限
                requestPermissionFinish = true;
                if (SaveImageUtils.saveBitmap(mContext, bitmap)) {
                    ToastUtil.show("图片保存成功");
                } else {
                    ToastUtil.show("图片保存失败");
                }
            } else {//没有此权限，去申请授权（系统授权对话框显示）
                requestPermissionFinish = false;
                // The bitmap argument is not kept; after a grant the save goes through bitmapNew
                // instead.
                activity.requestPermissions(new String[]{permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            // Below 6.0 no runtime permission is involved, so the image is saved at once.
            if (SaveImageUtils.saveBitmap(mContext, bitmap)) {
                ToastUtil.show("图片保存成功");
            } else {
                ToastUtil.show("图片保存失败");
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on this class's request code with a non-empty result array, and looks only at
        // the first result.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            int grantResult = grantResults[0];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {//同意了存储权限申请
                requestPermissionFinish = true;
                // Saves the card snapshot that was given to save().
                if (SaveImageUtils.saveBitmap(mContext, bitmapNew)) {
                    ToastUtil.show("图片保存成功");
                } else {
                    ToastUtil.show("图片保存失败");
                }
            } else if (Build.VERSION.SDK_INT >= 23) {//拒绝了存储权限申请，6.0及以上动态适配
                if (grantResult == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale(permissions[0])) {
                    requestPermissionFinish = true;
                    //用户选择了不再询问，弹出一个对话框，告诉用户需去开启
                    mAlertDialog = DialogBuild.showPermissionSettingDialog(
                            activity,
                            "开启存储权限",
                            "下载图片需要存储权限，以便你能正常使用相册功能",
                            "去开启",
                            "取消",
                            16.0F,
                            v -> {
                                mAlertDialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivityForResult(intent, REQUEST_STORAGE_PERMISSION);
                            },
                            v -> {
                                mAlertDialog.dismiss();
                            });
                } else {
                    requestPermissionFinish = true;
                }
            }

        }

    }
}
