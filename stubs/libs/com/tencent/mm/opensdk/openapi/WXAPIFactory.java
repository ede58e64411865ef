package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which needs the WeChat app (no machine
 * here has it). It lets the app's own WeChat paths run:
 * <ul>
 * <li>WeChat is installed and supports pay.</li>
 * <li>sendReq answers as WeChat does: it starts the app's own {@code <package>.wxapi.WXEntryActivity}
 *     (WXPayEntryActivity for a payment) with the answer, and handleIntent gives that to the
 *     activity's IWXAPIEventHandler.</li>
 * <li>Sign in (SendAuth): the answer's code is the system property {@code stub.wechat} (the WeChat
 *     user the phone is signed in with); without it the user cancels.</li>
 * <li>Pay (PayReq): always unpaid, the user cancelled (as the Alipay stand-in).</li>
 * <li>Share (SendMessageToWX): what would be shared (title, link or image) goes to the log, tag
 *     "WeChat"; the answer is "sent".</li>
 * </ul>
 */
public class WXAPIFactory {
    /** The WeChat API level reported: above 0x22000001, from which WeChat supports pay. */
    private static final int SUPPORT_API = 0x27000D00;
    private static final String TAG = "WeChat";
    private static final String TYPE = "stub.wechat.type", ERR_CODE = "stub.wechat.errCode", CODE = "stub.wechat.code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent answer = new Intent().putExtra(TYPE, req.getType());
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                String code = System.getProperty("stub.wechat");
                if (code == null || code.isEmpty()) {
                    answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                } else {
                    answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK).putExtra(CODE, code);
                }
            } else if (req instanceof PayReq) {
                Log.i(TAG, "pay " + ((PayReq) req).prepayId + ": not paid, the user cancelled");
                answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                entry = ".wxapi.WXPayEntryActivity";
            } else if (req instanceof SendMessageToWX.Req) {
                Log.i(TAG, share((SendMessageToWX.Req) req));
                answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            } else {
                return false;
            }
            answer.setClassName(context, context.getPackageName() + entry);
            if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // WeChat answers later, on the app's main thread (some shares are sent from a worker thread).
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
            return true;
        }

        private static String share(SendMessageToWX.Req req) {
            String to = req.scene == SendMessageToWX.Req.WXSceneTimeline ? "moments" : "chat";
            Object content = req.message.mediaObject;
            if (content instanceof WXWebpageObject) {
                return "share to " + to + ": \"" + req.message.title + "\" " + ((WXWebpageObject) content).webpageUrl;
            }
            WXImageObject image = (WXImageObject) content;
            return "share to " + to + ": image " + (image.imagePath != null ? image.imagePath
                    : image.imageData == null ? "(none)" : image.imageData.length + " bytes");
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(TYPE)) return false;
            int type = intent.getIntExtra(TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                resp = auth;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
