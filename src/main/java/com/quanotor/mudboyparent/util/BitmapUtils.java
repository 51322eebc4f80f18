/*
 * Loads bitmaps at reduced size, reads and writes the EXIF orientation tag, and saves bitmaps as
 * size-capped JPEG files. decodeSampledBitmap decodes a stream using options from
 * calculateOptions, which first reads only the image bounds from the same path to pick a
 * downsampling factor.
 */
package com.quanotor.mudboyparent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {

	/**
	 * Returns null if opening, measuring or decoding fails; errors are printed, not thrown.
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {		
		Bitmap bitmap = null;
		FileInputStream fileInputStream = null;
		BufferedInputStream bufferedInputStream = null;
		try {
			fileInputStream = new FileInputStream(filePath);
			bufferedInputStream = new BufferedInputStream(fileInputStream);

			BitmapFactory.Options decodeOptions = calculateOptions(filePath, reqWidth, reqHeight);
			bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, decodeOptions);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedInputStream.close();
				fileInputStream.close();
			} catch (Exception closeException) {
				closeException.printStackTrace();
			}
		}
		return bitmap;
	}

	public static BitmapFactory.Options calculateOptions(String filePath, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		
		int width = options.outWidth;
		int height = options.outHeight;
		
		// For an image wider than tall, the requested sides trade places, so a 320x480 request is
		// treated as 480x320.
		if (width > height) {
			int swap = reqHeight;
			reqHeight = reqWidth;
			reqWidth = swap;
		}
		
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		options.inSampleSize = 1;
		// reqWidth and reqHeight must be positive; zero makes these divisions throw
		// ArithmeticException.
		int widthRatio = width / reqWidth;
		int heightRatio = height / reqHeight;
		// A remainder of at least a tenth of the target raises the ratio. For a 1000x700 image
		// with target 480x320, widthRatio stays 2 (remainder 40 < 48) and heightRatio becomes 3
		// (remainder 60 >= 32), so inSampleSize is 3.
		if (width > reqWidth) {
			if (width % reqWidth >= reqWidth / 10) {
				widthRatio++;
			} 
		}
		
		if (height > reqHeight) {
			if (height % reqHeight >= reqHeight / 10) {
				heightRatio++;
			}
		}		
		options.inSampleSize = Math.max(widthRatio, heightRatio);

		// An image smaller than the target gives ratio 0, which is clamped to 1 here.
		if (options.inSampleSize <= 0) {
			options.inSampleSize = 1;
		}
		
		options.inJustDecodeBounds = false;
		
		return options;
	}

	public static void setExifOrientation(String filePath, int orientation) {
		try {
			ExifInterface exif = new ExifInterface(filePath);
			exif.setAttribute("Orientation", orientation + "");
			exif.saveAttributes();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static int getExifOrientation(String filePath) {
		// Returns 1 when the file has no orientation tag and 0 when the file cannot be read.
		int orientation = 0;
		try {
			orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return orientation;
	}
	
	public static boolean saveBitmap(Bitmap bitmap, int qualityPercent, String saveFileName) {
		try {
			boolean isSuccess = false;
			OutputStream stream = null;
			if(null != bitmap && !bitmap.isRecycled()) {
	            // 1024表示1KB = 1024byte
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            //新生成的图片格式，默认为JPEG
	            //压缩率
	            int percent = qualityPercent;
	            bitmap.compress(Bitmap.CompressFormat.JPEG, percent, baos);
	            
	            // Quality drops by 10 per pass while the output exceeds 200 KB (integer KB, so
	            // from 201*1024 bytes) and quality is above 10; a start of 95 can end at 5.
	            while (baos.toByteArray().length / 1024 > 200 && percent > 10) {
	                //重置baos即清空baos
	                baos.reset();
	                percent -= 10;
	                bitmap.compress(Bitmap.CompressFormat.JPEG, percent, baos);

	            }
	            
	            File file = new File(saveFileName);
	            if (!file.getParentFile().exists()) {
	                file.getParentFile().mkdirs();
	            }
	            
	            try {
	                stream = new FileOutputStream(file);
	            } catch (FileNotFoundException notFound) {
	                baos.flush();
	                baos.close();
	                return isSuccess;
	            }
	            baos.writeTo(stream);
	            stream.close();
	            baos.flush();
	            baos.close();
	            isSuccess = true;	            
			} 
			
			return isSuccess;
		} catch (OutOfMemoryError e) {
			if (null != bitmap && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			for (int i=0; i<3; i++) {
				System.gc();
			}
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
		
		return false;
	}
}
