/*
 * Draws QR codes into Bitmaps with ZXing. The three-argument method encodes the text into a black
 * and white image. The four-argument method builds on it by painting a scaled logo over the
 * centre.
 */
package com.sylavio.YMSJ.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class ZXingUtils {

    /**
     * 生成二维码
     *
     * @param url    内容
     * @param width  宽
     * @param height 高
     */
    public static Bitmap createQRImage(String url, final int width, final int height) {
        // Null or empty content returns null before encoding; an encoding WriterException is
        // printed and also gives null.
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 1 module keeps a narrow quiet zone, instead of ZXing's wider default
            // border.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix is copied row by row into a flat ARGB array, index y * width + x. A 200
            // by 200 code fills 40000 entries, black for set modules and opaque white otherwise.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成中间带 logo 的二维码
     */
    public static Bitmap createQRImage(String url, final int width, final int height, Bitmap logo) {
        Bitmap bitmap = createQRImage(url, width, height);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        // The logo is a square one fifth of the width; for a 500px code it is 100px, drawn at
        // (200, 200) so it sits in the middle.
        int logoSize = width / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
        // The logo is painted into the same bitmap the encoder returned, so no second bitmap is
        // allocated.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(scaled, (width - logoSize) / 2f, (height - logoSize) / 2f, null);
        return bitmap;
    }
}
