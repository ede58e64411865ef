/*
 * Builds a bottom share popup that sends a web page link to WeChat, either to a chat (session
 * scene) or to Moments (timeline scene). initSharePop inflates the layout, creates and registers
 * the WeChat API object and wires the buttons; it does not show the popup, the caller does. Each
 * share button checks that WeChat is installed, dismisses the popup and builds a WXMediaMessage
 * from the captured URL, title and content. With a cover image URL, a background thread downloads
 * it through returnBitmap (which re-encodes it via bitmap2Bytes), scales it to a 120×120 thumbnail
 * and sends from that thread; without one, a bundled icon becomes the thumbnail and the request is
 * sent at once.
 */
package com.sylavio.YMSJ.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.viewpresent.home.alltype.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviren.appframe.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SharePopUtils {
    /**
     * Set by initSharePop and read later by the click listeners, so a second call replaces the
     * popup, view and API object that later clicks use.
     */
    private BackgroundDarkPopupWindow sharePop;
    private View shareView;
    private Context mContext;
    private IWXAPI api;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;//微信朋友
    private int mTargetSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈
    private Activity activity;

    /**
     * @param visibleTips   是否显示分享提示
     * @param weChatFriends 分享给微信好友的网页地址
     * @param moments       分享到微信朋友圈的网页地址
     * @param title         分享标题
     * @param content       分享内容
     * @param coverImg      封面图地址，为空时使用默认缩略图
     */
    public BackgroundDarkPopupWindow initSharePop(boolean visibleTips, Activity activity, Context mContext, String weChatFriends,
                                                  String moments, String title, String content, String coverImg) {
        this.activity = activity;
        this.mContext = mContext;
        // Inflated with no parent, so the popup's own width and height below decide its size: full
        // width, height wrapping the content.
        shareView = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
        // The API object is created and registered here, before any listener can call
        // isWXAppInstalled or sendReq on it.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        sharePop = new BackgroundDarkPopupWindow(shareView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sharePop.setDarkColor(Color.parseColor("#a0000000"));
        sharePop.resetDarkPosition();
        sharePop.setFocusable(true);
        sharePop.setBackgroundDrawable(new ColorDrawable());

        TextView tvShareWeixin = shareView.findViewById(R.id.tvShareWeixin);
        TextView tvShareWechat = shareView.findViewById(R.id.tvShareWechat);
        TextView tvCancle = shareView.findViewById(R.id.tvCancle);
        ImageView imgCancel = shareView.findViewById(R.id.img_cancel);
        TextView tvShareTips = shareView.findViewById(R.id.tv_share_tips);
        // Only turns the tips on; when visibleTips is false the view keeps whatever visibility the
        // layout gives it.
        if (visibleTips) {
            tvShareTips.setVisibility(View.VISIBLE);
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop.dismiss();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop.dismiss();
            }
        });

        tvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install check runs before dismiss, so when WeChat is missing the toast
                // appears and the popup stays open.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.show("您还未安装微信客户端");
                    return;
                }
                sharePop.dismiss();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = weChatFriends;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                // A cover URL means blocking network I/O in returnBitmap, so that branch runs on a
                // new thread and sends from there; the click handler returns at once.
                if (coverImg != null) {//封面图不为空
                    // A one-element array lets the anonymous Runnable assign the downloaded bitmap
                    // to an effectively final local.
                    Bitmap[] thumb = {null};
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception from downloading, decoding or scaling is caught and
                            // printed; execution then falls through and the request is still sent,
                            // with no thumbnail set on msg.
                            try {
                                if (coverImg != null) {
                                    thumb[0] = returnBitmap(coverImg);//缩略图
                                    // The result is always 120×120 whatever the source's aspect
                                    // ratio; createScaledBitmap can hand back the source itself
                                    // when no scaling is needed, so the source is recycled only
                                    // when a new bitmap came back.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(thumb[0], 120, 120, true);
                                    if (bitmap != thumb[0]) thumb[0].recycle();
                                    msg.setThumbImage(bitmap);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction here is the bare millisecond string, while the icon
                            // branch uses buildTransaction with a "webpage" prefix.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }
                    }).start();
                } else {//封面图为空
                    // Without a cover URL the bundled icon is decoded and turned into thumbnail
                    // bytes synchronously on the UI thread, then the request goes out immediately.
                    msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao), true);
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = mTargetScene;
                    req.userOpenId = "YOUR_WX_APP_ID";
                    //调用api接口，发送数据到微信
                    api.sendReq(req);
                }

            }
        });

        // Mirrors the friends button, but uses the moments URL and the timeline scene.
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    ToastUtil.show("您还未安装微信客户端");
                    return;
                }
                sharePop.dismiss();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = moments;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                if (coverImg != null) {
                    Bitmap[] thumb = {null};
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (coverImg != null) {
                                    thumb[0] = returnBitmap(coverImg);//缩略图
                                    LogUtils.e("thumb == null:" + (thumb[0] == null));
                                    Bitmap bitmap = Bitmap.createScaledBitmap(thumb[0], 120, 120, true);
                                    if (bitmap != thumb[0]) thumb[0].recycle();
                                    msg.setThumbImage(bitmap);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            boolean sent = api.sendReq(req);
                            LogUtils.e("api.sendReq:" + sent);

                        }
                    }).start();
                } else {
                    msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.service_station_yimao), true);
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = mTargetSceneTimeline;
                    req.userOpenId = "YOUR_WX_APP_ID";
                    api.sendReq(req);
                }

            }
        });

        return sharePop;
    }

    /*
     * 获取网络图片
     */
    public static Bitmap returnBitmap(String url) {
        // Blocking; callers must run it off the main thread. A malformed URL is printed and leaves
        // fileUrl null, so openConnection throws a NullPointerException, which the IOException
        // catch does not handle and which reaches the caller. An I/O failure leaves bitmap null,
        // and the log line below then throws when it calls getByteCount.
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.e("bitmap == null:", (bitmap == null) + "count:" + bitmap.getByteCount());
        // With a limit of 1 byte every encoding is too large, so bitmap2Bytes walks JPEG qualities
        // 100, 90 … 20 and returns the quality-20 bytes; these are decoded into a new Bitmap,
        // which is what the caller receives.
        byte[] bytes = bitmap2Bytes(bitmap, 1);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Bitmap To 二进制流
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int imageSize) {
        // Starts from a lossless PNG; while the output exceeds imageSize bytes it re-encodes as
        // JPEG at quality 100, then 90, and so on, stopping when the output fits or when options
        // reaches 10 (quality 10 itself is never tried). It returns the last encoding, which can
        // still exceed imageSize: for example, with imageSize 1 the result is the quality-20 JPEG.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length > imageSize) { // 压缩后仍大于 imageSize 字节则继续压缩
            if (options == 10) // 如果到最低，就退出
                break;
            baos.reset();// 重置baos即清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10; // 每次都减少10
        }
        return baos.toByteArray();
    }

    /**
     * Appends the current milliseconds to the type: type "webpage" at time 12345 gives
     * "webpage12345", and a null type gives just "12345". Two calls with the same type within one
     * millisecond give equal strings.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
