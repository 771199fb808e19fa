/*
 * Writes an HTTP entity body to a file path, reporting cumulative bytes to a ProgressListener. It
 * either overwrites the file or appends to it to resume a partial download. The stopped flag is
 * checked between steps and on each loop pass. A stop before the loop returns the file quietly,
 * while a stop mid-transfer throws an IOException. An empty path returns null, and failures are
 * rethrown unchanged.
 */
package com.zaldarel.sdk.callback.download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

import com.zaldarel.sdk.util.FileUtil;

public class FileDownloader {

	private boolean stopped = false;

	public Object download(HttpEntity entity, ProgressListener listener, String path, boolean isBreakPointResume) {
		FileOutputStream fos = null;
		InputStream in = null;
		try {
			File file = null;
			if (TextUtils.isEmpty(path) || path.trim().length() == 0) {
				return file;
			}

			file = new File(path);

			if (!file.exists()) {
				file.createNewFile();
			}

			if (stopped)
				return file;

			long localFileLen = 0L;

			if (isBreakPointResume) {// 断点续传
				// Resuming counts the bytes already on disk, so both progress and the total
				// include them.
				localFileLen = file.length();
				fos = new FileOutputStream(path, true); // 在文件后面追加新内容
			} else {
				fos = new FileOutputStream(path);// 覆盖原来文件
			}

			if (stopped)
				return file;

			in = entity.getContent();
			// Example: 400 bytes on disk and a 600-byte body give a total of 1000, with progress
			// starting at 400. An unknown length (-1) reads to the end of the stream.
			long total = entity.getContentLength() < 0 ? Long.MAX_VALUE : entity.getContentLength() + localFileLen;
			if (localFileLen >= total || stopped)
				return file;

			byte[] buf = new byte[1024];

			int numRead = 0;

			while (!stopped && localFileLen < total && (numRead = in.read(buf, 0, buf.length)) > 0) {
				fos.write(buf, 0, numRead);
				localFileLen += numRead;
				// The listener is not null-checked here, unlike in EntityStringReader, so callers
				// must pass one.
				listener.onProgress(total, localFileLen, false);
			}
			listener.onProgress(total, localFileLen, true);

			if (stopped && localFileLen < total) {
				throw new IOException("user stop download thread");
			}
			return file;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		} finally {
			FileUtil.closeQuietly(fos);
			FileUtil.closeQuietly(in);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
