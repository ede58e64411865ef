/*
 * Reads image files, content URIs or in-memory bitmaps, shrinks their pixel size with a decode
 * sample factor or a matrix scale, and writes them back out as JPEG files. compressBitmap is
 * static and builds its output path from the static context, so attachContext must be called
 * first. getimage and comp reduce the dimensions and then pass the bitmap to compressImage, which
 * steps the JPEG quality down until the data fits in about 100 KB and hands the result to
 * saveImageToTemp. reducePicture reads the source URI twice (bounds first, then pixels), scales
 * the longest side to maxLenth and writes the result through saveBitmapToUri.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.valviren.appframe.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageViewTool {

	/**
	 * Used only by compressBitmap; until attachContext has run it is null, and getExternalFilesDir
	 * below would throw NullPointerException.
	 */
	private static Context mContext;

	public static void attachContext(Context ctx) {
		mContext = ctx;
	}

	// 图片压缩
	public static File compressBitmap(String path) {
		// 如果原图小于120K,就按原尺寸保存。否则按1/2采样保存
		final long fileSize = new File(path).length() / 1024;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Integer division to KB. For example, a 250000-byte file gives 244 KB, so the sample size
		// is 2 and the width and height are halved (a quarter of the pixels); a 100000-byte file
		// gives 97 KB and is decoded at full size.
		options.inSampleSize = (fileSize < 120) ? 1 : 2;

		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			// Not decodable: the callers upload the original file as it is.
			return new File(path);
		}
		// The whole JPEG is built in memory at quality 100 before anything is written. The output
		// name is the current time in milliseconds plus ".jpg" under the app's external files
		// directory.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		/*
		 *
		 * 参数: format - CompressFormat 中的一个 quality - 得到的图像压缩的 Hint，0-100。0 意味着压缩 为 compact，但是有小, 100 意味着压缩为 best，但是有大。 stream - 要压缩的 OutputStream
		 */
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
		// 保存位置
		String fileName = mContext.getExternalFilesDir(null)
				.getPath() + "/" + System.currentTimeMillis();
		// 打印路径
		LogUtil.e("路径", Environment.getExternalStorageDirectory().getPath() + "    " + mContext.getExternalFilesDir(null).getPath());
		File f = null;
		try {
			FileUtils.createFolderTemp();
			// ****************************压缩图片存储******************************
			f = new File(fileName + ".jpg");
			// A file left with the same millisecond name is replaced rather than appended to.
			if (f.exists()) {
				f.delete();
			}
			f.createNewFile();
			FileOutputStream fos = new FileOutputStream(f);
			// The inner finally closes the stream even when the write fails; that exception then
			// reaches the outer catch.
			try {
				fos.write(os.toByteArray());
				fos.flush();
			} finally {
				fos.close();
			}
			return f;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a failure the result is null if the error came before f was assigned, otherwise
		// the File object with whatever was written.
		return f;
	}

	/**
	 * 将Bitmap类型的图片转化成文件保存在SD卡中,返回File对象
	 *
	 * @param bitmap
	 * @return
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	private File saveImageToTemp(final Bitmap bitmap)
			throws IOException,
			FileNotFoundException {
		
		// Returns null when FileUtils reports no SD card, or when the bitmap is null, for example
		// when decodeStream in compressImage could not decode the bytes.
		if (!FileUtils.isSDCardExist()||bitmap == null)
			return null;
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());

		FileUtils.createFolderTemp();
		// createTempFile inserts a generated part between "Temp_" plus the timestamp and ".jpg",
		// so two calls in the same second get different files.
		final File file = File.createTempFile("Temp_" + timeStamp, ".jpg",
				new File(FileUtils.getFolderTemp()));
		file.createNewFile();
		if (file.isFile()) {
			final FileOutputStream outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
		} else {
			throw new FileNotFoundException();
		}

		return file;
	}

	/**
	 * 压缩Bitmap图片并保存为临时文件
	 *
	 * @param image
	 * @return
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public File compressImage(final Bitmap image) throws IOException,
			FileNotFoundException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Tries quality 100, 90, 80 and so on down to 0, stopping at the first result of 100 KB or
		// less (KB by integer division). For example, if 90 gives 150 KB and 80 gives 95 KB, the
		// loop stops with the quality-80 bytes in baos and quality already lowered to 70. If even
		// quality 0 is too big, the quality-0 bytes are kept.
		while (baos.toByteArray().length / 1024 > 100 && quality >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩

			baos.reset();// 重置baos即清空baos

			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
			quality -= 10;

		}

		// 把压缩后的数据baos存放到ByteArrayInputStream中
		final ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());

		// The bytes are decoded back to a Bitmap, and saveImageToTemp re-encodes it at quality
		// 100. The saved file therefore keeps the loop's quality loss in its pixels, but its size
		// comes from that second encode.
		return saveImageToTemp(BitmapFactory.decodeStream(isBm, null, null));
	}

	/**
	 * The first decode reads only the size. An integer sample factor is then picked against a 480
	 * wide by 800 high box. For example, a 3000x4000 portrait gives 4000/800 = 5; the decoder
	 * treats inSampleSize as a power of two, so the image comes out at about a quarter of each
	 * side.
	 */
	public File getimage(final String srcPath) throws IOException,
			FileNotFoundException {
		final BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

		newOpts.inJustDecodeBounds = false;
		final int w = newOpts.outWidth;
		final int h = newOpts.outHeight;
		final float hh = 800f;// 这里设置高度为800f
		final float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// A square image matches neither branch, so be stays 1 at any size. Landscape images are
		// measured against 480 and portrait images against 800.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		}
		else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0) {
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
									// 重新读入图片，注意此时已经把options.inJustDecodeBounds设回false了
		final Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
	}

	public File comp(Bitmap image) throws IOException, FileNotFoundException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Above 1024 KB at quality 100 the image is re-encoded once at quality 30. All later
		// decoding reads these bytes, not the original bitmap.
		if (baos.toByteArray().length / 1024 > 1024) { // 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, 30, baos);// 这里按质量30压缩，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		final BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回 true 即只读边
		newOpts.inJustDecodeBounds = true;
		// This decode only reads the bounds and consumes isBm, which is why a new stream over the
		// same bytes is built before the real decode.
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;

		final int w = newOpts.outWidth;
		final int h = newOpts.outHeight;

		final float hh = 150f;// 这里设置高度为150f
		final float ww = 150f;// 这里设置宽度为150f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// The target box is 150x150. For example, 1200x900 gives 1200/150 = 8; a square image
		// again keeps factor 1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		}
		else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0) {
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
									// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
	}

	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 系统原图较大，直接载入会出现内存溢出错误，因此需要将原图按一定比例缩小。
	 *
	 * @param context
	 * @param imgUri
	 *            原图URI
	 * @param outputUri
	 *            缩小后图片保存的URI
	 * @param maxLenth
	 *            缩放后图片宽/高中最长的边长度
	 * @param quality
	 *            图片质量，值范围在0-100
	 */
	public static void reducePicture(Context context, Uri imgUri, Uri outputUri, int maxLenth, int quality) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设定解析options对象，限定參数inJustDecodeBounds值为true，为了仅仅获取图片大小
		options.inJustDecodeBounds = true;

		InputStream in;
		try {
			in = context.getContentResolver().openInputStream(imgUri);

			// 获取图片实际大小(该步骤解析时并不会为图片分配内存，而是仅仅获取图片大小)：
			BitmapFactory.decodeStream(in,
					null, // outPadding，传null表示不需要
					options);// 获取大小后关闭输入流，再次解码时须要重新打开

			// The bounds decode consumes the stream, so the stream is closed here and the URI is
			// opened again for the pixel decode.
			in.close();

			int srcLenth; // 原图宽 或 高中最长的边长
			// 0 for max lenth in width and 1 for max height
			int maxLenthFlag;

			// For a square image the height is used; both sides are equal, so the result is the
			// same.
			if (options.outWidth > options.outHeight) {
				srcLenth = options.outWidth;
				maxLenthFlag = 0;
			}
			else {
				srcLenth = options.outHeight;
				maxLenthFlag = 1;
			}

			// 按比例确定图片输出大小
			int sampleSize = srcLenth > maxLenth ? srcLenth / maxLenth : 1;

			// 获取真实图片(生成bitmap到内存)：
			// 设定options.inJustDecodeBounds值为false，使BitmapFactory解析器再次读取图片
			options.inJustDecodeBounds = false;

			// 设定解析options对象，限定inSampleSize值，即输出缩小的倍数：
			options.inSampleSize = sampleSize;

			in = context.getContentResolver().openInputStream(imgUri);

			// 倍数须要在读取图片数据流时设置
			Bitmap srcBM = BitmapFactory.decodeStream(in, null, options);

			in.close();

			if (srcBM == null) {
				Toast.makeText(context, "图片获取失败，请确认您的存储卡是否正常", Toast.LENGTH_SHORT).show();
				return;
			}

			// 以最长边为 maxLenth 为例，计算长或者宽的缩放尺寸
			float scale = (float) maxLenth / (maxLenthFlag == 0 ? srcBM.getWidth() : srcBM.getHeight());

			// 通过Matrix对象缩放图片尺寸
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);

			// 利用系统类创建新的Bitmap对象
			Bitmap dstBM = Bitmap.createBitmap(srcBM,
					0,
					0,
					srcBM.getWidth(),
					srcBM.getHeight(),
					matrix, // 事先设定好的缩放策略
					true); // 缩放时进行过滤
			// createBitmap can return the same object when nothing needs scaling; recycling it in
			// that case would also destroy dstBM.
			if (srcBM != dstBM) {
				// 释放原图 bitmap
				srcBM.recycle();
			}

			// 写图片到输出流
			saveBitmapToUri(dstBM, outputUri, quality);

			// If saveBitmapToUri throws, this line is skipped and the catch only prints the stack
			// trace.
			dstBM.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only uri.getPath() is used, as a local file path, so outputUri must name a file on disk
	 * rather than a content provider entry.
	 */
	private static boolean saveBitmapToUri(Bitmap bitmap, Uri uri, int quality) throws IOException {
		File file = new File(uri.getPath());
		// If the delete fails, creation is skipped; the FileOutputStream below still opens the
		// existing file and truncates it. False is returned only when the file is deleted but
		// cannot be created again.
		if (file.exists()) {
			// 删除原先文件
			if (file.delete()) {
				if (!file.createNewFile()) {
					return false;
				}
			}
		}
		BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));

		bitmap.compress(Bitmap.CompressFormat.JPEG,
				quality, // 输出图片质量
				outStream); // 输出流

		outStream.flush();
		outStream.close();

		return true;
	}
}
