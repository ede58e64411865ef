package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which needs the WeChat app: a request
 * to WeChat.
 */
public abstract class BaseReq {
    public String transaction;

    /** One of ConstantsAPI's command types. */
    public abstract int getType();
}
