/*
 * Builds and drives a share popup for a dealer invitation: it shows a supplied image with the
 * user's avatar and a caption, and sends either that card as an image or a webpage link to a
 * WeChat chat or the timeline. initSharePop must run first, because it sets the activity, context,
 * SDK handle and both popups that every other method reads. The save button works in two steps:
 * the first reveals the invitation card, the second snapshots it into bitmapNew and saves it,
 * asking for storage permission on API 23 and later. Once bitmapNew is set, both share buttons
 * send that snapshot instead of the link, and the host activity must forward its permission
 * results to onRequestPermissionsResult for a pending save to finish.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

/**
 * Description :   分享弹窗-分享经销商
 */
public class SharePopDEVDealerUtils {
    /**
     * Root of the inflated share layout; every control wired in initSharePop is looked up under
     * it.
     */
    private View shareView;

    /**
     * Holds the image passed to initSharePop when it is non-null; only showPop reads it.
     */
    private Bitmap bitmap; //分享的图片
    private BackgroundDarkPopupWindow sharePop;
    private IWXAPI api;
    /**
     * The two share buttons differ only in which of these scene codes they put in req.scene: this
     * one targets a chat session, the next one the timeline.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;// 分享到微信好友
    private int mTargetSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;// 分享到微信朋友圈

    private Context mContext;
    /**
     * Card snapshot made by loadBitmapFromView. It stays null until the first download press, and
     * once set it switches both share buttons from link sharing to image sharing and is what
     * onRequestPermissionsResult saves after a grant.
     */
    private Bitmap bitmapNew;
    private AlertDialog mAlertDialog;
    private Activity activity;
    private PopupWindow permissionPopupWindow;
    /**
     * Used both for the runtime permission request and for opening the settings screen, so
     * onRequestPermissionsResult reacts only to results carrying this code.
     */
    private int REQUEST_STORAGE_PERMISSION=10022;
    /**
     * False while a permission request is pending; the delayed runnable in save reads it to decide
     * whether the explanation popup should appear.
     */
    private boolean requestPermissionFinish;
    /**
     * Wires the share layout and returns the popup without showing it, so the caller must display
     * it. webUrl, title and content are captured by the share listeners for the link branch,
     * visible reveals the tip text, and top becomes the caption. The avatar, caption, image and
     * save listener are only set up when bitmap is non-null, so without an image the save button
     * does nothing.
     */
    public BackgroundDarkPopupWindow initSharePop(boolean visible, Activity activity, Context context, String webUrl, String parentShareUrl, String title, String content, Bitmap bitmap, String top) {
        this.activity=activity;
        this.mContext = context;
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_share_dealer, null);

        // The SDK handle is created and registered on each call; both share listeners send through
        // it.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        sharePop = new BackgroundDarkPopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePop.setDarkColor(Color.parseColor("#a0000000"));
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        // Built here because save needs permissionPopupWindow ready, and it inflates from the
        // activity assigned above.
        initPermissionPopupWindow();
        // A background, even an empty one, is what lets this focusable popup close on outside
        // touches on older platform versions.
        sharePop.setBackgroundDrawable(new ColorDrawable());
        TextView tvShareWeixin = (TextView) shareView.findViewById(R.id.tvShareWeixin);
        TextView tvShareWechat = (TextView) shareView.findViewById(R.id.tvShareWechat);
        TextView tv_cancle = (TextView) shareView.findViewById(R.id.tvCancle);
        ImageView img_cancel = (ImageView) shareView.findViewById(R.id.img_cancel);
        TextView tv_share_tips = (TextView) shareView.findViewById(R.id.tv_share_tips);
        ImageView img_zx = (ImageView) shareView.findViewById(R.id.img_zx);
        TextView tv_save = (TextView) shareView.findViewById(R.id.tvSave);
        TextView top_1 = (TextView) shareView.findViewById(R.id.top);
        TextView name= (TextView) shareView.findViewById(R.id.name);
        ConstraintLayout constraint_share=(ConstraintLayout)shareView.findViewById(R.id.constraint_share);
        ImageView image_share=(ImageView)shareView.findViewById(R.id.img_share);
        RoundedImageView ivAvatar=(RoundedImageView)shareView.findViewById(R.id.ivAvatar);
        if (bitmap != null) {
            this.bitmap=bitmap;
         String image= LoginUtils.getUserInfo(mContext).getHeadImg();
            // A value starting with "http" is loaded as is; anything else is treated as a path and
            // prefixed, so "a/b.png" loads AppConstant.IMG_VISIBLE + "a/b.png". A null or empty
            // value leaves the view as the layout defines it.
            if (image != null && !TextUtils.isEmpty(image)) {
                RequestOptions options = new RequestOptions().skipMemoryCache(true);
                // Circle-cropped, with the default header as placeholder and error image, and with
                // both caches off so the avatar is fetched fresh every time.
                options = RequestOptions.bitmapTransform(new CircleCrop()).
                        placeholder(R.mipmap.header_default).
                        error(R.mipmap.header_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                if (image != null && image.startsWith("http")) {
                    Glide.with(mContext).load(image).apply(options).into(ivAvatar);
                } else if (image != null) {
                    Glide.with(mContext).load(AppConstant.IMG_VISIBLE + image).apply(options).into(ivAvatar);
                }
            }
            name.setText(top);
            image_share.setImageBitmap(bitmap);
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button label is the state: "邀请二维码" clears the top text, swaps the icon,
                    // reveals the card and relabels the button to "下载图片"; every later press under
                    // that label snapshots and saves the card. A label matching neither does
                    // nothing.
                    if (tv_save.getText().equals("邀请二维码")) {
                        top_1.setText("");
                        Drawable drawable_loc = activity.getResources().getDrawable(R.mipmap.icon_local);
                        tv_save.setCompoundDrawablesWithIntrinsicBounds(null, drawable_loc, null, null);

                        constraint_share.setVisibility(View.VISIBLE);
                        tv_save.setText("下载图片");
                    } else if (tv_save.getText().equals("下载图片")) {
                        // The card is visible by now, so the snapshot captures it; this also sets
                        // bitmapNew, which changes what the share buttons send.
                        save(loadBitmapFromView(constraint_share));
                    }

                }
            });
        }

        // The tip text is only forced visible; when visible is false it keeps whatever visibility
        // the layout gives it.
        if (visible) {
            tv_share_tips.setVisibility(View.VISIBLE);
        }

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePop.dismiss();
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePop.dismiss();
            }
        });

        tvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image branch: sends the card snapshot with the fixed icon resource as thumbnail.
                // Unlike the link branch it does not check whether the client is installed.
                if (bitmapNew != null) {
                    WXImageObject imageObj = new WXImageObject(bitmapNew);
                    WXMediaMessage message = new WXMediaMessage();
                    message.mediaObject = imageObj;
                    Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    bitmapNew.recycle();
                    message.thumbData = Util.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Transaction tag is "img" followed by the current millisecond count, see
                    // buildTransaction.
                    req.transaction = buildTransaction("img");
                    req.message = message;
                    req.scene = mTargetScene;
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                } else {
                    // Link branch: when the client is missing it toasts and returns before the
                    // dismiss below, so the share popup stays open.
                    boolean installed_weixin = api.isWXAppInstalled();
                    if (!installed_weixin) {
                        ToastUtil.show("您还未安装微信客户端");
                        return;
                    } else {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = webUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = content;
                        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                        msg.thumbData = Util.bmpToByteArray(thumb, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        req.userOpenId = "YOUR_WECHAT_APP_ID";
                        api.sendReq(req);
                    }
                }
                // Reached after either request is sent, closing the popup.
                sharePop.dismiss();
            }
        });

        // Same two branches as the chat button above, but every request targets the timeline
        // scene.
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmapNew != null) {
                    WXImageObject imageObj = new WXImageObject(bitmapNew);
                    WXMediaMessage message = new WXMediaMessage();
                    message.mediaObject = imageObj;
                    Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                    bitmapNew.recycle();
                    message.thumbData = Util.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = message;
                    req.scene = mTargetSceneTimeline;
                    req.userOpenId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                } else {
                    boolean installed_weixin = api.isWXAppInstalled();
                    if (!installed_weixin) {
                        ToastUtil.show("您还未安装微信客户端");
                        return;
                    } else {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = webUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = content;
                        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao);
                        msg.thumbData = Util.bmpToByteArray(thumb, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetSceneTimeline;
                        req.userOpenId = "YOUR_WECHAT_APP_ID";
                        api.sendReq(req);
                    }
                }
                sharePop.dismiss();
            }
        });
        return sharePop;
    }

    /**
     * Builds the storage explanation popup that save shows above the system permission dialog. The
     * title and body are fixed text; the constructor makes it focusable, and the transparent
     * background plus outside touch let a tap outside close it.
     */
    private void initPermissionPopupWindow() {
        View permissionView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(permissionView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tv_permission_title=(TextView) permissionView.findViewById(R.id.tv_permission_title);
        tv_permission_title   .setText("存储权限使用说明");
        TextView tv_permission_content=(TextView) permissionView.findViewById(R.id.tv_permission_content);
        tv_permission_content .setText("示例应用需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。");
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }
    /**
     * Shows the image given to initSharePop in a separate popup pinned 30 px below the top of the
     * window; outside touches do not dismiss it.
     */
    private void showPop() {
        /** 设置pop的弹出效果 */
        LayoutInflater inflater1 = activity.getLayoutInflater();
        final View popView = inflater1.inflate(R.layout.pop_share_pic, null, false);
        ImageView share_img = (ImageView) popView.findViewById(R.id.img_share);
        share_img.setImageBitmap(bitmap);
        PopupWindow pop3 = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop3.setBackgroundDrawable(new ColorDrawable(0)); // 要为popwindow设置一个背景才有效
        //设置popup窗口外的区域是否可点击
        pop3.setOutsideTouchable(false);
        pop3.setFocusable(true);
        final View view1 = LayoutInflater.from(activity).inflate(R.layout.pop_share_dev, null);
        pop3.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 30);
    }

    /**
     * @param type 分享消息类型：文本：text图片：imge音频：music视频：video网页：webpage
     * @return 唯一标识的字符串
     */
    private String buildTransaction(final String type) {
        // The ternary applies only to the null check: "img" gives "img" plus the millis, e.g.
        // "img12345", while null gives the millis digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * Enables and builds the view's drawing cache, then creates a bitmap from it. The result is
     * stored in bitmapNew as well as returned, which is how the share buttons and the permission
     * callback reach it.
     */
    public Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        bitmapNew = Bitmap.createBitmap(v.getDrawingCache());//必须在绘图缓存使能的情况下调用才有效
        return bitmapNew;
    }

    private void save(Bitmap bit) {
        if (Build.VERSION.SDK_INT >= 23) {
            // After 300 ms the explanation popup appears only if requestPermissionFinish is still
            // false, i.e. a request is pending. The granted branch below sets the flag to true
            // synchronously, so in that case the runnable finds true and shows nothing.
            activity.getWindow().getDecorView().postDelayed(() -> {
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 20, 20);
                }
            }, 300);
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有动态申请权限
                requestPermissionFinish = false;
                // The result arrives in the host activity, which must forward it to
                // onRequestPermissionsResult; that method saves bitmapNew rather than bit, the
                // same object when called from the download button.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            } else {
                //已经有权限
                requestPermissionFinish = true;
                // The boolean from saveBitmap picks the success or failure toast.
                if (SaveImageUtils.saveBitmap(mContext, bit)){
                    ToastUtil.show("图片保存成功");

                }else ToastUtil.show("图片保存失败");
            }
        } else {
            // Below API 23 storage permission is granted at install, so the image is saved
            // straight away.
            if (SaveImageUtils.saveBitmap(mContext, bit)){
                ToastUtil.show("图片保存成功");

            }else ToastUtil.show("图片保存失败");

        }

    }
    /**
     * 权限申请之后，回调结果。
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                                  int[] grantResults) {
        // Only results for REQUEST_STORAGE_PERMISSION with at least one entry are handled; an
        // empty array skips everything, including dismissing the explanation popup.
        if (requestCode == REQUEST_STORAGE_PERMISSION
                && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            // Only one permission is requested, so the first entry decides the outcome.
            int checkState = grantResults[0];
            if (checkState == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                if (SaveImageUtils.saveBitmap(mContext, bitmapNew)){
                    ToastUtil.show("图片保存成功");

                }else ToastUtil.show("图片保存失败");
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    // A denial where no rationale should be shown means the system will not ask
                    // again, so the only route left is the app's settings screen; any other denial
                    // just clears the pending flag and the user can press download again.
                    if (checkState == PackageManager.PERMISSION_DENIED
                            && !activity.shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish=true;
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(activity, "开启存储权限", "下载图片需要存储权限，以便你能正常使用相册功能", "去开启", "取消", 16, v -> {
                            mAlertDialog.dismiss();
                            // Opens this package's details screen; its result returns to the
                            // activity under the same request code, not to this class.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(intent, REQUEST_STORAGE_PERMISSION);
                        }, v -> {
                            mAlertDialog.dismiss();
                        });


                    } else {

                        requestPermissionFinish = true;
                    }
                }
            }

        }
    }

}
