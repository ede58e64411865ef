/*
 * Builds and wires a bottom share popup for a product detail screen. initSharePop stores the share
 * text, URL, prices and cover image in fields, inflates the layout, registers a WeChat API handle,
 * attaches click listeners and returns the popup for the caller to show. The save label works as a
 * two-step toggle: the first tap reveals the share card layout, and the second tap snapshots it
 * into bitmapNew and saves it, asking for storage permission on Android M and later. The host
 * activity must forward its permission result to onRequestPermissionsResult, which finishes the
 * pending save with bitmapNew. The WeChat buttons send that snapshot as an image once it exists,
 * otherwise a webpage card whose thumbnail is loaded from coverImg on a background thread.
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
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

/**
 * 分享商品详情
 */
public class ShareProductDetailUtils {
    /**
     * Explanation popup shown while a storage permission request is pending; built once per
     * initSharePop call.
     */
    private PopupWindow permissionPopupWindow;
    /**
     * False only between requesting the permission and receiving its result, so the 300 ms delayed
     * check in save shows the explanation popup only while the system dialog is pending.
     */
    private boolean requestPermissionFinish;
    /**
     * Created in initSharePop, so weChat, wechatMoments and weiixnImage work only after
     * initSharePop has run.
     */
    private IWXAPI api;
    private BackgroundDarkPopupWindow sharePop;
    private View shareView;
    private Bitmap bitmap;
    private String htmlurl,title,outerContent;
    /**
     * Passed to weiixnImage; when it is null the image is taken from bitmapNew instead of a file.
     */
    private String path;
    /**
     * weiixnImage maps 0 to a chat session and any other value to the timeline, while weChat and
     * wechatMoments put these values into the request unchanged.
     */
    private int mTargetScene = 0;
    private int mTargetSceneTimeline = 1;
    private ConstraintLayout constraintLayout;
    /**
     * Latest snapshot of the share card, written by both capture methods and read by the
     * permission result handler and both share buttons.
     */
    private Bitmap bitmapNew;
    //保存图片权限请求码
    private int REQUEST_STORAGE_PERMISSION = 10024;
    private Activity activity;
    private Context mContext;
    private AlertDialog mAlertDialog;
    /**
     * Holds the cover path as given, or the prefixed address when it was relative, so the webpage
     * thumbnail loader gets a full address.
     */
    private String coverImg;
    private String originPrice,activityPrice;

    /**
     * Only weChatFriendsURl becomes the shared page URL; weChatTimelineURl is only logged, and
     * productName, the prices and the listeners are applied to the inflated view before it is
     * returned.
     */
    public BackgroundDarkPopupWindow initSharePop(boolean isActivity, String coverImg, Activity activity, Context mContext, String weChatFriendsURl, String weChatTimelineURl, String titleStr, String outerContentStr, Bitmap bitmap, String productName, String originPrice, String activityPrice){
        LogUtil.e("initSharePop", weChatFriendsURl + "\n" + weChatTimelineURl );
        title=titleStr;
        outerContent=outerContentStr;
        htmlurl=weChatFriendsURl;
        this.coverImg=coverImg;
        this.activity=activity;
        this.mContext=mContext;
        this.originPrice = originPrice;
        this.activityPrice = activityPrice;
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_share_productdetail, null);
        // The same app id is used to create the handle and to register it, and registration must
        // precede any sendReq call.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Full width and content height, with a dark overlay colour at about 63% alpha (0xa0 of
        // 0xff) behind the popup.
        sharePop = new BackgroundDarkPopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sharePop.setDarkColor(Color.parseColor("#a0000000"));
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        //添加权限申请的弹窗
        initPermissionPopupWindow();

        // The popup receives a transparent background drawable so, being focusable, it can be
        // dismissed by touches outside it.
        ColorDrawable dw = new ColorDrawable();
        sharePop.setBackgroundDrawable(dw);

        TextView tvShareWechat,tvShareWechatMoments,tvCancle;
        ImageView img_cancel,img_share, ivCocerImg;
        TextView tvSave;
        TextView tvProductName, tvProductPrice, tv_originalprice;

        tvShareWechat = shareView.findViewById(R.id.tvShareWechat);
        tvShareWechatMoments = shareView.findViewById(R.id.tvShareWechatMoments);
        tvCancle = shareView.findViewById(R.id.tvCancle);
        img_cancel = shareView.findViewById(R.id.img_cancel);
        img_share = shareView.findViewById(R.id.img_share);
        tvSave = shareView.findViewById(R.id.tvSave);
        tvProductName = shareView.findViewById(R.id.tvProductName);
        tvProductPrice = shareView.findViewById(R.id.tv_product_price);
        //商品原价
        tv_originalprice =  shareView.findViewById(R.id.tv_originalprice);

        //要保存的图片
        constraintLayout =shareView.findViewById(R.id.constraint_share);

        // Everything in this block needs a non-null bitmap; without one, the save label gets no
        // listener and the name and price views keep their layout defaults.
        if (bitmap != null) {
            ivCocerImg = shareView.findViewById(R.id.ivCoverImg);
            //封面图片
            //得到要分享的商品图片
            this.bitmap=bitmap;
            // The null check and isEmpty together skip cover loading for both null and "" values.
            if (coverImg != null&&!TextUtils.isEmpty(coverImg)) {

                // Both caches are skipped so a cover replaced under the same address is fetched
                // again rather than served stale.
                RequestOptions options = new RequestOptions()
                        //跳过内存缓存
                        .skipMemoryCache(true)
                        //不使用磁盘缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                // A relative path such as "img/a.jpg" is loaded from AppConstant.IMG_VISIBLE +
                // "img/a.jpg", and that full value replaces the coverImg field.
                if (coverImg!= null && coverImg.startsWith("http")) {
                    Glide.with(mContext)
                            .load(coverImg)
                            .apply(options)
                            .into(ivCocerImg);
                } else {
                    Glide.with(mContext)
                            .load(AppConstant.IMG_VISIBLE + coverImg)
                            .apply(options)
                            .into(ivCocerImg);
                    this.coverImg=AppConstant.IMG_VISIBLE + coverImg;
                }
            }



            img_share.setImageBitmap(bitmap);

                //商品名称
                tvProductName.setText(productName);

            // Activity pricing shows the original price struck through beside the activity price;
            // otherwise only originPrice is shown, in the main price view.
            if(isActivity){
                //设置商品原价文字中心线
                tv_originalprice.setVisibility(View.VISIBLE);
                tv_originalprice.setText(originPrice);
                tvProductPrice.setText(activityPrice);
                TextPaint textPaint = tv_originalprice.getPaint();
                // setFlags replaces the paint's whole flag set with the strike-through flag,
                // rather than adding it to the existing flags.
                textPaint.setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                //商品价格
                tv_originalprice.setVisibility(View.GONE);
                tvProductPrice.setText(originPrice);
            }




            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label text itself is the state, so the two string literals here and in
                    // the share listeners must match the text set on the view.
                    if (tvSave.getText().equals("邀请二维码")) {
                        tvSave.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.icon_local), null, null);
                        constraintLayout.setVisibility(View.VISIBLE);
                        tvSave.setText("下载图片");
                    } else if (tvSave.getText().equals("下载图片")) {
                        // The snapshot is stored in bitmapNew before saving, so a later permission
                        // grant can save the same image.
                        bitmapNew = getCacheBitmapFromView(constraintLayout);
                        save(bitmapNew);
                    }
                }
            });
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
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

        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image sharing needs both a snapshot and the download label; tapping WeChat
                // before the card is revealed and saved shares the webpage card instead.
                if (bitmapNew != null && tvSave.getText().equals("下载图片")) {
                    weiixnImage(path, mTargetScene);
                } else {
                    weChat();
                }

                // The popup closes right away, while webpage sharing finishes later on its own
                // thread.
                sharePop.dismiss();
            }
        });

        tvShareWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmapNew != null && tvSave.getText().equals("下载图片")) {
                    weiixnImage(path, mTargetSceneTimeline);
                } else {
                    wechatMoments();
                }

                sharePop.dismiss();
            }
        });

        return sharePop;

    }

    /**
     * Inflates from activity, so it must run after initSharePop has assigned that field, as it
     * does.
     */
    private void initPermissionPopupWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null, false);
        permissionPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        TextView tvPermissionTitle = contentView.findViewById(R.id.tv_permission_title);
        String permissionTitle = "存储权限使用说明";
        tvPermissionTitle.setText(permissionTitle);
        TextView tvPermissionContent = contentView.findViewById(R.id.tv_permission_content);
        String permissionDesc = "示例应用需要申请文件存储权限，以便你能正常使用相册功能。允许后，你可以随时通过手机系统设置对授权进行管理。";
        tvPermissionContent.setText(permissionDesc);
        permissionPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionPopupWindow.setTouchable(true);
        permissionPopupWindow.setOutsideTouchable(true);
        permissionPopupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }


    /**
     * Leaves the drawing cache enabled and copies it into a new bitmap, which also replaces
     * bitmapNew.
     */
    public Bitmap loadBitmapFromView(View v) {

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

        bitmapNew = bitmap;

        return bitmap;
    }

    /**
     * 获取Bitmap
     * 通过调用view.getDrawingCache()
     */
    public Bitmap getCacheBitmapFromView(View view) {
        // The cache belongs to the view and is released when caching is disabled, so a copy is
        // taken first; a null cache yields a null snapshot.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        bitmapNew = bitmap;
        return bitmap;
    }

    /**
     * 保存方法
     */
    private void save(Bitmap bitmap) {
        // From Android M on, a runtime check is needed; older versions save directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The explanation popup is deferred 300 ms and shown only if the request is still
            // pending, so an already granted permission never flashes it.
            activity.getWindow().getDecorView().postDelayed(() -> {
                if (!requestPermissionFinish) {
                    permissionPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 20, 20);
                }
            }, 300);
            //如果已有权限，则保存图片
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                requestPermissionFinish = true;
                //保存图片
                if (SaveImageUtils.saveBitmap(mContext, bitmap)) {
                    ToastUtil.show("图片保存成功");
                } else {
                    ToastUtil.show("图片保存失败");
                }
            } else {
                // The save is not retried here; it completes in onRequestPermissionsResult using
                // bitmapNew.
                requestPermissionFinish = false;
                //请求授权
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            //保存图片
            if (SaveImageUtils.saveBitmap(mContext, bitmap)) {
                ToastUtil.show("图片保存成功");
            } else {
                ToastUtil.show("图片保存失败");
            }
        }
    }

    /**
     * 权限申请结果处理
     *
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code with a non-empty result is handled; an empty result array,
        // as from a cancelled request, leaves the popup showing.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0) {
            permissionPopupWindow.dismiss();
            // Only the first result is read, which matches the single permission requested in
            // save.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许权限
                requestPermissionFinish = true;
                //保存图片
                if (SaveImageUtils.saveBitmap(mContext, bitmapNew)) {
                    ToastUtil.show("图片保存成功");
                } else {
                    ToastUtil.show("图片保存失败");
                }
            } else {
                //用户拒绝了权限
                //判断是否为不在询问
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A denial whose rationale is no longer offered means the user chose not to be
                    // asked again, so the only route is the app settings page.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale(permissions[0])) {
                        requestPermissionFinish = true;
                        //勾选了对话框中”Don’t ask again”的选项, 再次拒绝
                        //弹出dialog跳向设置界面
                        mAlertDialog = DialogBuild.showPermissionSettingDialog(activity, "开启存储权限", "下载图片需要存储权限，以便你能正常使用相册功能", "去开启", "取消", 16.0f
                                , v -> {
                                    mAlertDialog.dismiss();
                                    Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                                    // The settings screen is opened with the same request code,
                                    // but its activity result is not handled in this class.
                                    activity.startActivityForResult(intent, REQUEST_STORAGE_PERMISSION);
                                }, v -> {
                                    mAlertDialog.dismiss();
                                });
                    } else {
                        // A plain denial just ends the pending state, so no save happens and the
                        // delayed popup stays hidden.
                        requestPermissionFinish=true;
                    }
                }
            }
        }
    }


    // 保存到sdcard 将一个Bitmap保存到SD卡上  
    public String saveBmp2Gallery(Bitmap bmp, String picName) {
        // Writes bmp as a JPEG at quality 90 to DCIM/Camera/<picName>.jpg, then also inserts it
        // into MediaStore and broadcasts a media scan for the file.
        String fileName = null;
        // 系统相册目录  
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        // 声明文件对象  
        File file = null;
        // 声明输出流  
        FileOutputStream outStream = null;

        // Write failures are swallowed, so the MediaStore insert, the broadcast and the returned
        // path still happen even when no file was written.
        try {
            // 目标文件
            file = new File(galleryPath, picName + ".jpg");

            // 获得文件路径
            fileName = file.toString();
            // 获得输出流
            outStream = new FileOutputStream(fileName);

            if (null != outStream) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            }

        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmp, fileName, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        return file.getAbsolutePath();
    }

    /**
     * 微信分享-图片
     */
    private void weiixnImage(String path, int target) {

        WXMediaMessage msg = new WXMediaMessage();
        Bitmap bmp = null;
        if (path == null) {
            WXImageObject imgObj = new WXImageObject(bitmapNew);
            msg.mediaObject = imgObj;
            bmp = bitmapNew;
        } else {
            File file = new File(path);
            // A missing file stops the share with a long toast and sends nothing.
            if (!file.exists()) {
                Toast.makeText(mContext, "图片不存在", Toast.LENGTH_LONG).show();
                return;
            }
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(path);
            msg.mediaObject = imgObj;
            bmp = BitmapFactory.decodeFile(path);

        }
        int thumbHeight = 400;
        // The thumbnail is always 400 by 700 pixels (400 * 1.75), whatever the source's aspect
        // ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbHeight, (int) (thumbHeight * 1.75), true);
        msg.setThumbImage(thumbBmp);
        // Both bitmaps are recycled once the thumbnail exists, so bitmapNew cannot be drawn or
        // shared again afterwards.
        bmp.recycle();
        bitmapNew.recycle();
        SendMessageToWX.Req req2 = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        req2.transaction = String.valueOf(System.currentTimeMillis());
        req2.message = msg;
        req2.scene = target == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req2);
    }


    /**
     * Returns early with a toast when WeChat is not installed; otherwise builds a webpage message
     * from htmlurl, title and outerContent.
     */
    private void weChat() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = htmlurl;
        LogUtil.e("weChat()", "" + webpage.webpageUrl);
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = outerContent;
        final Bitmap[] thumb = {null};//缩略图
        // The thumbnail is loaded off the calling thread, and the request is sent from that same
        // thread once loading finishes or fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (coverImg != null) {
                        thumb[0] = BitmapUtils.returnBitmap(coverImg);
                        // Scales to a fixed 120 by 120 square, so non-square covers are distorted.
                        Bitmap result = Bitmap.createScaledBitmap(thumb[0], 120, 120, true);//压缩Bitmap

                        // The original is recycled only when scaling produced a distinct bitmap,
                        // since recycling a shared instance would also destroy the thumbnail.
                        if (result != thumb[0]) thumb[0].recycle();

                        msg.setThumbImage(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = mTargetScene;
                api.sendReq(req);
            }
        }).start();

    }

    /**
     * 微信朋友圈
     */
    void wechatMoments() {


        // Same flow as weChat, differing only in the toast helper and in sending to
        // mTargetSceneTimeline.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }


        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = htmlurl;
        LogUtil.e("weChat()", "" + webpage.webpageUrl);
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = outerContent;
        final Bitmap[] thumb = {null};//缩略图
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (coverImg != null) {
                        thumb[0] = BitmapUtils.returnBitmap(coverImg);
                        Bitmap result = Bitmap.createScaledBitmap(thumb[0], 120, 120, true);//压缩Bitmap

                        if (result != thumb[0]) thumb[0].recycle();

                        msg.setThumbImage(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // mTargetSceneTimeline is 1, which the request uses as its scene directly.
                req.scene = mTargetSceneTimeline;
                api.sendReq(req);
            }
        }).start();

    }
}
