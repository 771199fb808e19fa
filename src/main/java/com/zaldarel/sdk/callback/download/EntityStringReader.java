/*
 * Reads an HTTP entity body fully into memory and decodes it with the given charset. It reports
 * byte progress to an optional listener after each read and once more with finished set. A null
 * entity returns null, and any failure, checked or not, is rethrown unchanged.
 */
package com.zaldarel.sdk.callback.download;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;

import com.zaldarel.sdk.util.FileUtil;

public class EntityStringReader {

	public Object readString(HttpEntity entity, ProgressListener listener, String charset) {

		Object text = null;
		InputStream in = null;
		try {

			long total = 0L;
			if (entity == null) {
				return text;
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int l = 0;
			long progress = 0L;

			// This is the declared content length, which can be -1 when unknown; it reaches the
			// listener as is.
			total = entity.getContentLength();
			in = entity.getContent();
			while ((l = in.read(buf)) != -1) {
				baos.write(buf, 0, l);
				progress += l;

				if (listener != null) {
					listener.onProgress(total, progress, false);
				}
			}
			if (listener != null) {
				listener.onProgress(total, progress, true);
			}

			byte[] bytes = baos.toByteArray();
			baos.close();
			in.close();

			text = new String(bytes, charset);

		} catch (Throwable t) {
			throw sneakyThrow(t);
		} finally {
			FileUtil.closeQuietly(in);
		}

		return text;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
