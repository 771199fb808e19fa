/*
 * File helpers that swallow exceptions: creating one directory level, closing streams quietly, and
 * checking whether external storage is mounted.
 */
package com.zaldarel.sdk.util;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;

public class FileUtil {
	public static void createDir(String path){
		try{
			File file = new File(path);
			// mkdir creates only the last path segment, and its false result is ignored.
			if(!file.exists())
				file.mkdir();
		}catch(Exception e){
			
		}
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null)
				closeable.close();
		} catch (Exception e) {
		}
	}

	public static boolean isSdCardMounted() {
		String sdState = Environment.getExternalStorageState();
		if (sdState.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
}
