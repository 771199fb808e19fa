/*
 * Decodes an image file at a reduced size and returns null when decoding throws.
 */
package com.zaldarel.superface.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

	/**
	 * decode大图片
	 * 
	 * @param filePath
	 *            图片的完整路径
	 * @param sampSize
	 *            图片大小收缩比例
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int sampSize) {
		Bitmap pic = null;
		try {
			final BitmapFactory.Options option = new BitmapFactory.Options();
			// 设置成了true,不占用内存
			option.inJustDecodeBounds = true;
			// This pass only reads the dimensions into option and allocates no pixels.
			// inSampleSize is then applied: for example, 4 gives a quarter of the width and
			// height, a sixteenth of the pixels.
			BitmapFactory.decodeFile(filePath, option);
			option.inSampleSize = sampSize;
			option.inJustDecodeBounds = false;
			pic = BitmapFactory.decodeFile(filePath, option);
		} catch (Exception ex) {
			Logger.debug("BitmapUtil", "decode file exception : " + ex.getMessage());
		}
		return pic;
	}
}
