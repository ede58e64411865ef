/*
 * Receives the WeChat client's callback after a login authorization request. The SDK handle parses
 * the launching intent and calls back onResp. A successful authorization becomes a WeiXinBean on
 * the default EventBus, and then the page closes. Any page waiting for the code must be registered
 * on EventBus.
 */
package com.sylavio.YMSJ.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylavio.YMSJ.data.beans.WeiXinBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权结果回调页（由微信客户端启动）：授权成功（errCode 0）发送 type=1 的 WeiXinBean，
 * 携带授权 code，由登录页/健康饮水页继续处理。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new callback, not the one
        // that first launched the page.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check is what makes the cast to SendAuth.Resp below hold; cancelled or denied
        // authorizations post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeiXinBean bean = new WeiXinBean();
            bean.setType(1);
            bean.setCode(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(bean);
        }
        // Runs for every response, so the page never stays open.
        finish();
    }
}
