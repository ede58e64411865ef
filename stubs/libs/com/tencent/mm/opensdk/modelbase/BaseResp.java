package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which needs the WeChat app: WeChat's
 * answer to a request.
 */
public abstract class BaseResp {
    public int errCode;

    /** One of ConstantsAPI's command types: the type of the request answered. */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
