/*
 * Receives the WeChat client's payment result. The SDK handle parses each launching intent and
 * calls onResp, which reports the outcome on the default EventBus and closes the page.
 */
package com.sylavio.YMSJ.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylavio.YMSJ.eventbusrefresh.EventBusObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页（由微信客户端启动）：支付完成（errCode 0）发送 what=3，
 * 支付页再向服务器查询订单状态；失败或取消发送 what=4，支付页直接显示支付失败。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent dispatches the callback to onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivered callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing but still close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(EventBusObject.getInstance(resp.errCode == 0 ? 3 : 4));
        }
        finish();
    }
}
