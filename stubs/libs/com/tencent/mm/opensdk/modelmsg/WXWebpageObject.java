package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which needs the WeChat app: a shared
 * web page (its link).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
