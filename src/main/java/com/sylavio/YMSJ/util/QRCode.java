package com.sylavio.YMSJ.util;

import android.graphics.Bitmap;

/**
 * 二维码（分享商品海报用）
 */
public class QRCode {

    /**
     * 生成中间带 logo 的正方形二维码
     *
     * @param content 内容
     * @param size    边长
     * @param logo    中间的图标
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        return ZXingUtils.createQRImage(content, size, size, logo);
    }
}
