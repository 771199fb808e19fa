package com.rentalor.widget.asyncimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

import com.rentalor.image.BitmapLoader;
import com.rentalor.image.ErrorListener;
import com.rentalor.image.LogUtil;

/**
 * An ImageView that can load asynchronously from remote server.
 * 
 */
@SuppressLint("NewApi")
public class AsyncImageView extends ImageView implements ImageCallback {

	/**
	 * One loader is shared by every view; it is created by the first constructor to run and is
	 * never replaced afterwards.
	 */
	private static ImageLoader sharedLoader;
	/**
	 * Default memory cache budget, 12 MB, read only when the shared loader is first created.
	 */
	private static int cacheSize = 12 * 1024 * 1024;
	private static long diskCacheSize = 64 * 1024 * 1024;
	/**
	 * Default disk cache location under external storage, also read only at first loader creation.
	 */
	public static File cacheDir = new File(
			Environment.getExternalStorageDirectory(), "budejie"
					+ File.separator + "ImageCache");
	// 0 = idle, 1 = loading, 2 = loaded
	private int loadState = 0;
	/**
	 * The task for the last request; it is cancelled before a new request replaces it.
	 */
	private LoadTask loadTask;
	/**
	 * Entry behind the current image drawable; this view holds one reference on it until the
	 * drawable is replaced.
	 */
	private ImageEntry currentEntry;
	/**
	 * Entry behind the background drawable when a placeholder URI is drawn as background.
	 */
	private ImageEntry backgroundEntry;
	private ImageListener listener;

	protected String imageUri;
	protected boolean useCache;
	protected int placeholderResId = -1;
	protected String placeholderUri = "";

	private boolean fadeIn = true;
	private int imageSize = -1;
	private boolean removeCacheOnDetach = true;
	private volatile boolean gifShowFirstFrame = false;

	public AsyncImageView(Context context) {
		super(context);
		setDrawingCacheEnabled(false);
		initLoader(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDrawingCacheEnabled(false);
		initLoader(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDrawingCacheEnabled(false);
		initLoader(context);
	}

	/**
	 * 设置图片加载时的默认图片
	 */
	private void applyPlaceholder(int resId, String uri,
			boolean usePlaceAsBackground) {
		// A positive resource id takes priority over the placeholder URI. With fade-in the
		// placeholder goes to the background, so the loaded image can cross-fade over it.
		if (resId > 0) {
			if (usePlaceAsBackground) {
				setBackgroundResource(resId);
				setImageDrawable(null);
			} else {
				setImageResource(resId);
				setBackgroundDrawable(null);
			}
		} else if (!TextUtils.isEmpty(uri)) {
			// The placeholder URI is decoded synchronously on the calling thread and is cached in
			// memory.
			ImageEntry entry = sharedLoader.loadImageSync(uri, -1, true);
			if (usePlaceAsBackground) {
				if (entry != null) {
					setBackgroundRecycleDrawable(entry);
				}
				setImageDrawable(null);
			} else {
				if (entry != null) {
					showDrawable(entry, false);
				}
				setBackgroundDrawable(null);
			}
		}
	}

	/**
	 * Static and unsynchronized, so it is only safe when called from the main thread.
	 */
	private static void initLoader(Context context) {
		if (sharedLoader == null) {
			sharedLoader = ImageLoader.create(context, cacheSize, cacheDir,
					diskCacheSize);
		}
	}

	/**
	 * Set the default max cache size. All the AsyncImageView share a global
	 * image cache. You must set the cache size earlier or it won't effect and
	 * will be initialized with the default size 12M.
	 * 
	 * @param size
	 *            max cache size in bytes.
	 */
	public static void setCacheSize(Context context, int size) {
		// The new size is stored first, so that a loader created later picks it up.
		cacheSize = size;
		if (sharedLoader != null) {
			sharedLoader.setMemoryCacheSize(size);
		} else {
			initLoader(context);
		}
	}

	/**
	 * Set the global cache size and disk size of AsyncImageLoader. You must set
	 * the size earlier or it won't effect and will be initialized with default
	 * sizes.
	 * 
	 * @param cacheSize
	 *            the memory cache size
	 * @param cacheDir
	 *            disk cache directory
	 * @param diskSize
	 *            disk cache size
	 */
	public static void setCacheConfig(Context context, int cacheSize,
			File cacheDir, long diskSize) {
		setCacheSize(context, cacheSize);
		setDiskCache(context, cacheDir, diskSize);
	}

	/**
	 * Set the disk cache directory and size of the AsyncImageLoader. You must
	 * set the size earlier or it won't effect and will be initialized with
	 * default sizes (64M).
	 * 
	 * @param cacheDir
	 *            disk cache directory.
	 * @param size
	 *            disk cache size in bytes.
	 */
	public static void setDiskCache(Context context, File cacheDir, long size) {
		// A null directory makes the call a no-op, and the size is ignored too.
		if (cacheDir != null) {
			AsyncImageView.cacheDir = cacheDir;
			diskCacheSize = size;
			if (sharedLoader != null) {
				sharedLoader.setDiskCache(cacheDir, size);
			} else {
				initLoader(context);
			}
		}
	}

	/**
	 * Drops the reference only when the drawable being replaced came from the current entry. A
	 * drawable set by any other path is left alone.
	 */
	private void releaseCurrentDrawable(Drawable previous) {
		if (currentEntry != null && currentEntry.ownsDrawable(previous)) {
			currentEntry.release();
		}
	}

	private void showDrawable(ImageEntry entry, boolean showTransition) {
		// Acquire before setImageDrawable, because setImageDrawable releases the previous entry.
		// When the same entry is shown again, its count never drops to zero in between.
		entry.acquire();
		if (showTransition) {
			if (entry.getTransitionDrawable() != null) {
				this.setImageDrawable(entry.getTransitionDrawable());
				// Cross-fade over 200 ms from transparent to the bitmap. GIF entries have no
				// transition drawable, so they take the next branch.
				entry.getTransitionDrawable().startTransition(200);
			} else if (entry.getGifDrawable() != null) {
				GifDrawable drawable = entry.getGifDrawable();
				if (gifShowFirstFrame) {
					drawable.stop();
				}
				setImageDrawable(drawable);
			}
		} else {
			if (entry.getBitmapDrawable() != null) {
				this.setImageDrawable(entry.getBitmapDrawable());
			} else if (entry.getGifDrawable() != null) {
				GifDrawable drawable = entry.getGifDrawable();
				if (gifShowFirstFrame) {
					drawable.stop();
				}
				setImageDrawable(drawable);
			}
		}
		// Assigned only after setImageDrawable has released the old entry, so that the release
		// applies to the previous entry and not to this one.
		currentEntry = entry;
	}

	private void loadImage(String imageUri, int requestWidth, boolean useCache,
			int placeDrawableResId, String placeDrawableUri) {
		// A repeat request for the same URI that is still loading or already loaded is not
		// restarted. A loaded image only re-notifies the listener. An in-flight task is rebound to
		// this view, because cancel() had cleared its callback.
		if (isLoaderNull() || (isCurrentUri(imageUri) && !isIdle())) {
			if (this.listener != null && isLoaded()) {
				this.listener.onImageLoaded(imageUri, true);
			} else if (loadTask != null && isCurrentUri(imageUri) && !isLoaded()) {
				loadTask.setCallback(this);
			}
			return;
		}

		// Cancelling nulls the old task's callback, so a late result cannot overwrite the image
		// for the new request.
		cancelLoad();
		saveRequest(imageUri, requestWidth, useCache, placeDrawableResId,
				placeDrawableUri);

		// On a memory-cache hit the image is shown synchronously, with no placeholder or fade.
		if (useCache) {
			ImageEntry entry = sharedLoader.getFromMemoryCache(imageUri,
					requestWidth);
			if (entry != null) {
				LogUtil.d("AsyncImageView", "FromImageCache : imageUri = "
						+ imageUri);
				showDrawable(entry, false);
				setCurrentState(2);
				if (listener != null) {
					listener.onImageLoaded(imageUri, true);
				}
				return;
			}

		}
		// The fade-in flag decides whether the placeholder goes to the background or the
		// foreground.
		applyPlaceholder(placeDrawableResId, placeDrawableUri, fadeIn);
		loadTask = sharedLoader.requestLoad(imageUri, requestWidth, useCache,
				this);
		// A null task means the loader was released, so the view drops back to idle.
		if (loadTask == null) {
			setCurrentState(0);
		} else {
			setCurrentState(1);
		}
	}

	public static boolean isLoaderNull() {
		return sharedLoader == null;
	}

	private void cancelLoad() {
		if (this.loadTask != null) {
			loadTask.cancel();
		}
	}

	private void releaseBackgroundDrawable(Drawable previous) {
		if (backgroundEntry != null
				&& backgroundEntry.ownsDrawable(previous)) {
			backgroundEntry.release();
		}
	}

	private void saveRequest(String imageUri, int requestWidth,
			boolean useCache, int placeDrawableResId, String placeDrawableUri) {
		// A null URI is stored as "", so isCurrentUri never sees a null field after the first
		// request.
		this.imageUri = imageUri == null ? "" : imageUri;
		this.useCache = useCache;
		this.imageSize = requestWidth;
		this.placeholderResId = placeDrawableResId;
		this.placeholderUri = placeDrawableUri;
	}

	private boolean isCurrentUri(String imageUri) {
		return this.imageUri == null ? false : this.imageUri.equals(imageUri);
	}

	private boolean isIdle() {
		return loadState == 0;
	}

	private boolean isLoaded() {
		return loadState == 2;
	}

	private void reloadImage() {
		loadImage(imageUri, imageSize, useCache, placeholderResId,
				placeholderUri);
	}

	/**
	 * Cancels the load and drops both drawables. The background is cleared only when fade-in is
	 * on, because only then can it hold a placeholder entry.
	 */
	private void reset() {
		cancelLoad();
		setImageDrawable(null);
		// The entries are nulled after the setters run, so those setters still release the old
		// references first.
		if (fadeIn) {
			setBackgroundDrawable(null);
		}
		this.currentEntry = null;
		this.backgroundEntry = null;
		setCurrentState(0);
	}

	private void setBackgroundRecycleDrawable(ImageEntry entry) {
		// Acquire before setting, because setBackgroundDrawable releases the previous background
		// entry.
		entry.acquire();
		setBackgroundDrawable(entry.getBitmapDrawable());
		this.backgroundEntry = entry;
	}

	private void setCurrentState(int state) {
		loadState = state;
	}

	public static void setDownlaodErrorReport(ErrorListener errorHandler) {
		BitmapLoader.setErrorListener(errorHandler);
	}

	/**
	 * Lets the listener transform or replace the decoded bitmap; with no listener, the bitmap is
	 * returned unchanged.
	 */
	@Override
	public Bitmap processBitmap(String imageUri, Bitmap bitmap) {

		if (this.listener != null) {
			return this.listener.processBitmap(imageUri, bitmap);
		}
		return bitmap;
	}

	@Override
	public void onLoadStart(String imageUri) {
		if (this.listener != null) {
			this.listener.onLoadStart(imageUri);
		}
	}

	@Override
	public void onDownloadStart(String imageUri, int bytes) {
		if (this.listener != null) {
			this.listener.onDownloadStart(imageUri, bytes);
		}
	}

	@Override
	public void onDrawableReady(String imageUri, ImageEntry entry) {
		// A null entry means the decode failed. The state goes back to idle, so the same URI can
		// be requested again.
		if (entry == null) {
			setCurrentState(0);
		} else {
			showDrawable(entry, fadeIn);
			setCurrentState(2);
		}
		if (this.listener != null) {
			this.listener.onImageLoaded(imageUri, entry != null);
		}
	}

	@Override
	public void onDownloadCompleted(String imageUri, boolean result) {
		// A failed download resets to idle so a retry is not blocked by the same-URI check.
		if (!result) {
			setCurrentState(0);
		}
		if (this.listener != null) {
			this.listener.onDownloadCompleted(imageUri, result);
		}
	}

	@Override
	public void onRemoteProgress(String url, int progress) {
		if (this.listener != null) {
			listener.onRemoteProgress(url, progress);
		}
	}

	public void setAsyncCacheImageRes(String imageUri, int placeDrawableResId) {
		this.loadImage(imageUri, -1, true, placeDrawableResId, "");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Evicts the cached entry on detach. The loader removes it only when the cache holds the
		// sole reference.
		if (sharedLoader != null && removeCacheOnDetach && useCache
				&& isLoaded()) {
			sharedLoader.removeFromCache(imageUri, imageSize);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Becoming visible re-issues the saved request. Becoming GONE cancels it and releases the
		// drawables; INVISIBLE changes nothing.
		if (visibility == View.VISIBLE) {
			reloadImage();
		} else if (View.GONE == visibility) {
			reset();
		}
	}

	/**
	 * Request an async download and decode of image. The previous command will
	 * be cancelled if it's not completed. If the uri is remote url, the bitmap
	 * will be cached locally. For caching in memory as well, please
	 * use {@link #setAsyncCacheImage(String)}
	 * 
	 * @param imageUri
	 *            the URL of remote image.
	 */
	public void setAsyncImage(String imageUri) {
		this.loadImage(imageUri, -1, false, -1, "");
	}

	/**
	 * Same as {@link #setAsyncImage(String)}. The difference is that the image
	 * will also be cached in memory. Use
	 * {@link #setCacheSize(Context, int)} to set the global size of
	 * image cache in memory.
	 */
	public void setAsyncCacheImage(String imageUri) {
		this.loadImage(imageUri, -1, true, -1, "");
	}

	@Override
	public void setBackground(Drawable background) {
		// The background entry is released only if it owns the background being replaced.
		Drawable previous = getBackground();
		super.setBackground(background);
		releaseBackgroundDrawable(previous);
	}

	@Override
	public void setBackgroundColor(int color) {
		Drawable previous = getBackground();
		super.setBackgroundColor(color);
		releaseBackgroundDrawable(previous);
	}

	@Override
	@Deprecated
	public void setBackgroundDrawable(Drawable background) {
		Drawable previous = getBackground();
		super.setBackgroundDrawable(background);
		releaseBackgroundDrawable(previous);
	}

	@Override
	public void setBackgroundResource(int resid) {
		Drawable previous = getBackground();
		super.setBackgroundResource(resid);
		releaseBackgroundDrawable(previous);
	}

	public void setFadeIn(boolean fade) {
		this.fadeIn = fade;
	}

	public void setGifShowFirstFrame(boolean showFirstFrame) {
		gifShowFirstFrame = showFirstFrame;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Each image setter captures the old drawable first, so the entry behind it can be
		// released after replacement.
		Drawable previous = getDrawable();
		super.setImageBitmap(bitmap);
		releaseCurrentDrawable(previous);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		Drawable previous = getDrawable();
		super.setImageDrawable(drawable);
		releaseCurrentDrawable(previous);
	}

	public void setImageListener(ImageListener listener) {
		this.listener = listener;
	}

	@Override
	public void setImageResource(int resId) {
		Drawable previous = getDrawable();
		super.setImageResource(resId);
		releaseCurrentDrawable(previous);
	}

	@Override
	public void setImageURI(Uri uri) {
		Drawable previous = getDrawable();
		super.setImageURI(uri);
		releaseCurrentDrawable(previous);
	}

	public void setRemoveCacheOnDetachedFromWindow(boolean rmoveOnDetach) {
		this.removeCacheOnDetach = rmoveOnDetach;
	}

}
