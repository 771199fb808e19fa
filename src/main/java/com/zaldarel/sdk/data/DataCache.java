/*
 * A lazily created singleton that stores one string per key, as a UTF-8 file named by the key
 * under SdkState.elvesDir. put writes only when the SD card is mounted, creates the folder first
 * and overwrites any earlier value. get reads the whole file back and returns null when the file
 * is absent or unreadable. Write and read failures are logged, not thrown.
 */
package com.zaldarel.sdk.data;

import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.FileUtil;
import com.zaldarel.sdk.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The last ad answer per seat, kept as files under SdkState.elvesDir so that it outlives the process.
 */
public class DataCache {

	private static DataCache instance;

	public static synchronized DataCache getInstance() {
		if (instance == null) {
			instance = new DataCache();
		}
		return instance;
	}

	public void put(String key, String json) {
		// A null json writes nothing, so an earlier value for the key stays.
		if (!FileUtil.isSdCardMounted() || json == null) {
			return;
		}
		FileUtil.createDir(SdkState.elvesDir);
		try {
			FileOutputStream fos = new FileOutputStream(new File(SdkState.elvesDir, key));
			fos.write(json.getBytes("UTF-8"));
			fos.close();
		} catch (Exception e) {
			Logger.errorWithThrowable(true, "DataCache", "保存缓存失败:" + key, e);
		}
	}

	public void remove(String key) {
		new File(SdkState.elvesDir, key).delete();
	}

	/** null when nothing is stored under the key. */
	public String get(String key) {
		File file = new File(SdkState.elvesDir, key);
		if (!file.isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] bytes = new byte[(int) file.length()];
			int read = 0;
			// read may return fewer bytes than asked, so the loop goes on from the offset reached
			// until the buffer is full.
			while (read < bytes.length) {
				read += in.read(bytes, read, bytes.length - read);
			}
			in.close();
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			Logger.errorWithThrowable(true, "DataCache", "读取缓存失败:" + key, e);
			return null;
		}
	}
}
