/*
 * Reports whether external storage is mounted and not shared over USB; ensureDirectory needs this
 * before it checks or creates any directory.
 */
package com.rentalor.image;

import android.os.Environment;

public class StorageHelper {

	private static String rootDir = "qyer/";
	private static String filesDir = "files/";
	private static String picsDir = "pics/";
	private static String databasesDir = "databases/";
	
	static public boolean isExternalStorageMounted() {
		return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment
				.getExternalStorageState().equals(Environment.MEDIA_SHARED));
	}
}
