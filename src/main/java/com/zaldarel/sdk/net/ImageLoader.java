/*
 * Finds an image for a URL first in an in-memory LruCache, then in a file named by the URL's MD5
 * in elves_images under the app cache folder, and only then on the network, using the AsyncRunner
 * pool. A downloaded image is written to disk and to memory only when it decodes. The view is
 * updated on the main thread, and a null bitmap leaves it unchanged.
 */
package com.zaldarel.sdk.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.zaldarel.sdk.executor.AsyncRunner;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.SignUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads ad images with a memory cache and a disk cache in the app's cache folder.
 */
public class ImageLoader {

	/**
	 * LruCache counts entries by default, so this holds up to 32 bitmaps whatever their size.
	 */
	private LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(32);
	private File dir;
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		dir = new File(context.getCacheDir(), "elves_images");
		dir.mkdirs();
	}

	/** Only looks in the caches; null when the image is not cached. */
	public Bitmap getBitmap(String url) {
		if (url == null) {
			return null;
		}
		Bitmap bitmap = memory.get(url);
		File file = new File(dir, SignUtil.md5(url));
		// The file is read only on a memory miss, and a bitmap decoded from it goes into memory so
		// the next call skips the disk.
		if (bitmap == null && file.isFile()) {
			bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				memory.put(url, bitmap);
			}
		}
		return bitmap;
	}

	public void display(ImageView view, String url) {
		load(view, url, false);
	}

	/** Like display, but sets the image as the view's background. */
	public void displayBackground(View view, String url) {
		load(view, url, true);
	}

	private void load(final View view, final String url, final boolean background) {
		Bitmap cached = getBitmap(url);
		// A null URL also returns here; cached is then null, so show changes nothing.
		if (cached != null || url == null) {
			show(view, cached, background);
			return;
		}
		// Each cache miss starts its own download, so two loads of the same URL before either
		// finishes fetch it twice.
		AsyncRunner.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(view, bitmap, background);
					}
				});
			}
		});
	}

	private void show(View view, Bitmap bitmap, boolean background) {
		if (bitmap == null) {
			return;
		}
		if (background) {
			// With background false the view must be an ImageView, which display guarantees by its
			// parameter type.
			view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
		} else {
			((ImageView) view).setImageBitmap(bitmap);
		}
	}

	private Bitmap download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int l;
			while ((l = in.read(buf)) != -1) {
				baos.write(buf, 0, l);
			}
			in.close();
			conn.disconnect();
			byte[] bytes = baos.toByteArray();
			// The bytes are decoded before anything is saved, so content that does not decode is
			// neither cached nor shown.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null) {
				FileOutputStream fos = new FileOutputStream(new File(dir, SignUtil.md5(url)));
				fos.write(bytes);
				fos.close();
				memory.put(url, bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			// Any failure returns null, which leaves the view as it was.
			Logger.errorWithThrowable(true, "ImageLoader", "图片下载失败:" + url, e);
			return null;
		}
	}
}
