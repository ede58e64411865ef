/*
 * Fetches, rescales, rotates, re-encodes and saves images. prepareFile takes files larger than
 * BITMAP_MAX_SIZE, decodes them at half resolution, rotates them by the EXIF orientation from
 * getImageOrientation, and writes a JPEG copy through saveImageToTemp, returning that copy's path.
 * compressImage picks its sample size from the image bounds and from getBitmpaSizeScale.
 * bitmap2Bytes lowers JPEG quality in steps of ten until it meets a byte limit. Most errors are
 * printed and become a null result or the original path instead of being thrown.
 */
package com.sylavio.YMSJ.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.blankj.utilcode.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {
    /**
     * 1 MiB. prepareFile re-encodes files above this size, and getBitmpaSizeScale divides by it.
     * BITMAP_MAX_DISPLAY is the edge length that compressImage aims for.
     */
    private static final int BITMAP_MAX_SIZE = 1024 * 1024;// 压缩文件的最大值，单位字节
    private static final int BITMAP_MAX_DISPLAY = 600;
    private static final int BITMAP_ROUND_DEGREE = 20;   //圆角角度
    private static final int BITMAP_MAX_SIZE1=100*1024;
    // 读文件为字节数组
    public byte[] readStream(String path) {
        FileInputStream in;
        byte[] data = null;
        // Reads the file in 1024-byte chunks. Any exception, including a missing file, returns
        // null rather than partial data.
        try {
            in = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            data = bos.toByteArray();
            bos.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * The finally block closes the stream and disconnects even if decoding throws. Returns null
     * for a malformed URL, an I/O failure, or data that BitmapFactory cannot decode.
     */
    public static final Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 缩放生成图片
     * @param bgimage
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomImageToSize(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Each scale factor is the target size over the source size on that axis. Going from
        // 200x100 to 100x100 gives 0.5 horizontally and 1.0 vertically, with filtering on.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);

    }

    /**
     * 图片变为byte数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect. The bitmap is recycled only after
        // compress has already written its bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String prepareFile(String filePath) {
        try {
            Bitmap img;
            File file;

            // Files at or below BITMAP_MAX_SIZE keep their path. If saveImageToTemp returns null
            // or an I/O error occurs, the original path is returned.
            if (getImageSize(filePath) > BITMAP_MAX_SIZE) {
                img = compressPixel(filePath);
                int angle = getImageOrientation(filePath);
                img = rotateBitmap(img, angle);

                file = saveImageToTemp(img);

                if (file != null) {
                    filePath = file.getAbsolutePath();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    public Bitmap compressImage(String filePath) throws IOException {
        BitmapFactory.Options options = null;

        FileInputStream fis;
        Bitmap bitmap = null;
        int pixels = 0;
        int scale = 1;

        fis = new FileInputStream(filePath);
        options = new BitmapFactory.Options();
        // This pass reads only the bounds and allocates no pixels. It consumes the stream, so the
        // file is opened again for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(fis, null, options);
        fis.close();

        // Counts the halvings needed to bring both edges to 600 or less. A 2400x1800 image needs 2
        // (600x450).
        while ((options.outWidth >> pixels > BITMAP_MAX_DISPLAY)
                || (options.outHeight >> pixels > BITMAP_MAX_DISPLAY)) {
            pixels++;
        }

        scale = getBitmpaSizeScale(filePath);

        fis = new FileInputStream(filePath);
        // The sample size is 3 raised to the larger of the halving count and the size scale. A
        // 2400x1800 image in a 3 MiB file has scale 3, so the sample size is 27.
        options.inSampleSize = (int) Math.pow(3d, pixels < scale ? scale : pixels);
        LogUtils.e("getImageSize",  options.inSampleSize + "");
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        bitmap = BitmapFactory.decodeStream(fis, null, options);
        fis.close();
        return bitmap;
    }

    private Bitmap compressPixel(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Always halves both dimensions. A stream decode is tried if decodeFile returns null.
        // OutOfMemoryError is caught, so the result can be null.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16 * 1024];

        FileInputStream fis;
        Bitmap bitmap = null;

        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);

            if (bitmap == null) {
                try {
                    fis = new FileInputStream(filePath);
                    bitmap = BitmapFactory.decodeStream(fis, null, options);
                    fis.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }

        return bitmap;
    }

    private int getBitmpaSizeScale(String filePath) throws IOException {
        // Uses integer division: 2.5 MiB gives 2, and anything under 1 MiB gives 0, which is
        // raised to 1.
        int scale = getImageSize(filePath)/BITMAP_MAX_SIZE ;

        if (scale == 0) {
            scale = 1;
        }

        return scale;
    }


    private Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        Matrix matrix = new Matrix();
        // Only the three EXIF rotation codes cause a rotation. NORMAL, flips, -1 and any other
        // value return the input bitmap.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.setRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.setRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.setRotate(270);
        } else {
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        try {
            // On OutOfMemoryError the same transform is tried once more, and a second error
            // propagates to the caller.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (OutOfMemoryError error) {
            matrix.postScale(1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }

        return bitmap;
    }

    private static int getImageOrientation(String filePath) {
        // The -1 is always replaced: by the EXIF value (NORMAL when the tag is absent), or by
        // NORMAL when the file cannot be read.
        int orientation = -1;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            orientation = ExifInterface.ORIENTATION_NORMAL;
            e.printStackTrace();
        }

        return orientation;
    }

    private File saveImageToTemp(Bitmap bitmap) throws IOException,
            FileNotFoundException {
        FileOutputStream fos = null;
        File file = null;
        String fileName = "Temp";

        // Returns null and writes nothing when no SD card is reported or the bitmap is null.
        if (FileUtils.isSDCardExist() && bitmap != null) {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date date = new Date(System.currentTimeMillis());
            String timeName = formatter.format(date);
            // The name is "Temp_" plus a timestamp to the second. createTempFile adds its own
            // unique part, so two saves in the same second still get separate files.
            fileName += "_" + timeName;
            FileUtils.createFolderTemp();

            File cacheDir = new File(FileUtils.getFolderTemp());
            file = File.createTempFile(fileName, ".jpg", cacheDir);

            file.createNewFile();

            if (file.isFile()) {
                fos = new FileOutputStream(file);

            } else {
                throw new FileNotFoundException();
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }

        return file;
    }

    public static int getImageSize(String path) throws IOException {
        int size = -1;
        File file = new File(path);
        FileInputStream fis = null;

        fis = new FileInputStream(file);
        // The available() count of a freshly opened stream is used as the size. A missing file
        // throws FileNotFoundException to the caller.
        size = fis.available();
        fis.close();

        return size;
    }

    public static Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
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
        if (bitmap == null) {
            return null;
        }
        // The limit of 1 byte forces bitmap2Bytes down to JPEG quality 20, and the returned bitmap
        // is decoded from those bytes.
        byte[]bs=bitmap2Bytes(bitmap,1);
        bitmap=BitmapFactory.decodeByteArray(bs,0,bs.length);
        return bitmap;
    }

    /**
     * 按质量压缩
     *
     * @param bm
     * @param IMAGE_SIZE
     * @return
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int IMAGE_SIZE) {
        // Starts with a PNG encoding. While the output exceeds IMAGE_SIZE, it re-encodes as JPEG
        // at 100, 90 and lower, and the last pass is quality 20 because the loop stops once
        // options reaches 10. If the PNG already fits, the PNG bytes are returned; otherwise the
        // result can still exceed the limit.
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, options, baos);
        while ( baos.toByteArray().length > IMAGE_SIZE&&!(options==10)) {
            baos.reset();// 清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options-=10;
        }
        return baos.toByteArray();
    }

}
