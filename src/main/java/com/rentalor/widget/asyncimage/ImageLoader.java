/*
 * Central loader behind the image views: it owns a byte-sized memory LRU cache, a DownloadManager
 * with its disk cache, and two handlers. requestLoad posts a LoadTask to a background dispatch
 * thread, which checks whether the image is already available locally and forwards the task to the
 * result handler. There the task is either decoded or first downloaded. loadBitmap picks the
 * decode route from the kind of uri, and memory-cache keys are the uri with the decode width
 * appended.
 */
package com.rentalor.widget.asyncimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import com.rentalor.image.BitmapLoader;
import com.rentalor.image.StreamUtil;

/**
 * ImageLoader implement an asynchronous loader for image loading and caching.
 * 
 * 
 */
class ImageLoader {

	public final String tag = "AsyncImageLoader";
	private final int flags = 0;
	Context context;
	DownloadManager downloadManager;
	private File cacheDir;
	private ImageLruCache memoryCache;
	private Handler dispatchHandler;
	private Handler resultHandler;
	private boolean released;

	public static ImageLoader create(Context ctx, int cacheSize,
			File diskCacheDir, long diskSize) {
		return new ImageLoader(ctx, cacheSize, diskCacheDir, diskSize);
	}

	@SuppressLint("HandlerLeak")
	private ImageLoader(Context appContext, int cacheSize, File diskCacheDir,
			long diskSize) {
		this.context = appContext;
		this.cacheDir = diskCacheDir;
		this.downloadManager = new DownloadManager(this.context,
				diskCacheDir, diskSize);
		this.memoryCache = new ImageLruCache(this, cacheSize);
		HandlerThread workThread = new HandlerThread(
				"AsyncImageLoader dispatch sub handler");
		workThread.start();
		this.dispatchHandler = new LoaderHandler(this, workThread.getLooper());
		// Built without a looper, so it binds to the thread constructing the loader, and
		// deliverResult runs there.
		this.resultHandler = new ResultHandler(this);
		// Makes sure the disk cache directory exists before any download writes to it.
		BitmapLoader.ensureDirectory(cacheDir);
	}

	private LoadResult loadFromFile(String uri, File file, int requestWidth) {
		LoadResult result = new LoadResult(this);
		String path = file.getAbsolutePath();
		try {
			// GIFs are recognised only by the path suffix; if the GIF decode throws, isGif is
			// reset and the file is decoded as a bitmap instead.
			if (path.endsWith("gif") || path.endsWith("GIF")) {
				result.isGif = true;
				result.entry = new DefaultImageEntry(context, uri,
						requestWidth, file);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.isGif = false;
		}

		// A width of -1 means a full-size decode; any value of 0 or more requests a sampled
		// decode.
		if (requestWidth > -1) {
			result.bitmap = BitmapLoader.loadBitmapSampled(context,
					file, requestWidth);
		} else {
			result.bitmap = BitmapLoader.loadBitmap(context, file);
		}
		return result;
	}

	// Runs on the dispatch thread; arg1 == 1 tells the result handler the image is available locally.
	void forwardToResult(Message msg) {
		LoadTask task = (LoadTask) msg.obj;
		Message message = this.resultHandler.obtainMessage();
		message.obj = task;
		if (BitmapLoader.isRemoteUrl(task.getUri())) {
			// Sets 1 when the cached file for the url already exists, so the task can decode at
			// once, and 0 when it must download first.
			message.arg1 = downloadManager.isDownloaded(task.getUri()) ? 1 : 0;
		} else {
			// Non-remote uris are read directly, so they are always treated as available.
			message.arg1 = 1;
		}
		this.resultHandler.sendMessage(message);
	}

	private void postTask(LoadTask task) {
		Message message = this.dispatchHandler.obtainMessage(0);
		message.obj = task;
		this.dispatchHandler.sendMessage(message);
	}

	void putMemoryCache(String uri, int requestWidth, ImageEntry entry) {
		entry.acquire();
		// The key is the uri followed by the width, e.g. "a.png" with 200 gives "a.png200" and
		// with -1 gives "a.png-1". The acquire gives the cache its own reference, which
		// ImageLruCache releases on removal.
		this.memoryCache.put(uri + requestWidth, entry);
	}

	final void deliverResult(Message msg) {
		if (this.released) {
			return;
		}
		LoadTask task = (LoadTask) msg.obj;
		// A task cancelled while queued is dropped here and never starts decoding or downloading.
		if (task.isCancelled()) {
			return;
		}
		if (msg.arg1 == 1) {
			task.execute();
		} else {
			task.startDownload();
		}
	}

	final LoadResult loadBitmap(String imageUri, int requestWidth) {
		if (TextUtils.isEmpty(imageUri)) {
			// An empty uri yields an empty result with no bitmap and isGif false.
			return new LoadResult(this);
		}

		if (BitmapLoader.isRemoteUrl(imageUri)) {
			// Remote images are always decoded from their disk-cache file, which exists only after
			// a download.
			return loadFromFile(imageUri,
					this.downloadManager.getCacheFile(imageUri),
					requestWidth);
		}
		if (BitmapLoader.isThumbnailPath(imageUri)) {
			return loadVideoThumbnail(imageUri, requestWidth);
		}
		return loadFromUri(imageUri, requestWidth);
	}

	private LoadResult loadFromUri(String uri, int requestWidth) {
		LoadResult result = new LoadResult(this);
		InputStream gifStream = null;
		//resource 是否包含gif图片
		try {
			// Resource GIF paths and uris ending in gif are both opened as a stream. If opening or
			// decoding throws, the stream is closed and the uri falls through to bitmap decoding.
			if (BitmapLoader.isResourceGifPath(uri)) {
				System.out.println("loadBitmapFromUri uri = " + uri);
				result.isGif = true;
				result.entry = new DefaultImageEntry(context, uri,
						requestWidth, gifStream = BitmapLoader.openInputStream(
								context, Uri.parse(uri)));
				return result;

			} else if(uri.endsWith("gif") 
					 || uri.endsWith("GIF"))
			{
				System.out.println("loadBitmapFromUri uri = " + uri);
				result.isGif = true;
				result.entry = new DefaultImageEntry(context, uri,
						requestWidth, gifStream = BitmapLoader.openInputStream(
								context, Uri.parse(uri)));
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
			StreamUtil.closeQuietly(gifStream);
			result.isGif = false;
		}
		
		if (requestWidth > -1) {
			result.bitmap = BitmapLoader.loadBitmapCommonSampled(context,
					uri, requestWidth);
		} else {
			result.bitmap = BitmapLoader.loadBitmapCommon(context,
					uri);
		}
		return result;
	}

	private LoadResult loadVideoThumbnail(String imageUri, int requestWidth) {
		LoadResult result = new LoadResult(this);
		result.bitmap = BitmapLoader.loadVideoThumbnail(context,
				imageUri, requestWidth);
		return result;
	}

	public LoadTask requestLoad(String imageUri, int requestWidth,
			boolean cacheInMemory, ImageCallback callback) {
		if (released) {
			// Returns null once released, and the view then records itself as idle.
			return null;
		}
		LoadTask task = new LoadTask(this, imageUri, requestWidth,
				cacheInMemory, callback);
		postTask(task);
		return task;
	}

	/**
	 * Decodes on the calling thread. The returned entry is not acquired for the caller;
	 * showDrawable and setBackgroundRecycleDrawable do that.
	 */
	public ImageEntry loadImageSync(String uri, int decodeWidth,
			boolean enableCache) {
		if (released) {
			return null;
		}
		if (TextUtils.isEmpty(uri)) {
			return null;
		}
		ImageEntry entry = null;

		if (enableCache) {
			entry = getFromMemoryCache(uri, decodeWidth);
			if (entry != null) {
				return entry;
			}
		}
		LoadResult result = loadBitmap(uri, decodeWidth);
		if(result.isGif){
			entry = result.entry;
		}else if (result.bitmap != null) {
			entry = new DefaultImageEntry(context, uri, decodeWidth,
					result.bitmap);
		}
		if (entry != null && enableCache) {
			putMemoryCache(uri, decodeWidth, entry);
		}
		return entry;
	}

	public void setMemoryCacheSize(int size) {
		if (!released) {
			// Evicts entries until the current total fits the new size; the limit given to the
			// cache at construction is left as it was.
			this.memoryCache.trimToSize(size);
		}
	}

	public void setDiskCache(File diskCacheDir, long diskSize) {
		this.downloadManager.setDiskCache(diskCacheDir, diskSize);
	}

	public void removeFromCache(String imageUri, int decodeWidth) {
		if (released || TextUtils.isEmpty(imageUri)) {
			return;
		}
		String key = imageUri + decodeWidth;
		ImageEntry entry = (ImageEntry) memoryCache.get(key);
		// Removes the entry only when the cache holds its sole reference, so an image still shown
		// by another view stays cached. Removal releases that reference and recycles the image.
		if (entry != null && entry.getRefCount() == 1) {
			memoryCache.remove(key);
		}
	}

	public ImageEntry getFromMemoryCache(String uri, int decodeWidth) {
		if (released || TextUtils.isEmpty(uri)) {
			return null;
		}
		String key = uri + decodeWidth;
		return (ImageEntry) memoryCache.get(key);
	}

}
