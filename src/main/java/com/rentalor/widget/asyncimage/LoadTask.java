/*
 * One load request for a uri and decode size that also listens to its download. Locally available
 * images go straight to execute, which decodes in loadInBackground and hands the result to
 * onLoadResult. Remote images go through startDownload first, and onDownloadCompleted calls
 * execute on success. onLoadResult wraps the bitmap in an entry, gives it to the callback, and
 * then caches it with its own reference. cancel clears the callback, so no later event reaches the
 * view.
 */
package com.rentalor.widget.asyncimage;

import android.util.Log;

public class LoadTask extends AsyncLoadTask implements DownloadCallback{

	final ImageLoader loader;
	private ImageEntry entry;
	private boolean cacheEnabled;
	private String uri;
	private int size = -1;
	private boolean remote;
	private ImageCallback callback;

	public LoadTask(ImageLoader loader, String uri, int size, boolean cache,
			ImageCallback callback) {
		super();
		this.loader = loader;
		this.uri = uri;
		this.size = size;
		this.cacheEnabled = cache;
		this.callback = callback;
	}

	/**
	 * Returns null if cancelled before the work starts; onLoadResult then sees the cancellation
	 * and returns at once.
	 */
	protected LoadResult loadInBackground(Void params[]) {
		if (isCancelled())
			return null;
		else
			return loader.loadBitmap(uri, size);
	}

	@Override
	protected Object loadInBackground(Object params[]) {
		return loadInBackground((Void[]) params);
	}
	public String getUri(){
		return uri;
	}
	/**
	 * Reattaches a view to a task still in progress, resumes it, and re-registers with any
	 * in-flight download so download events reach this task again.
	 */
	public void setCallback(ImageCallback callback){
		this.callback = callback;
		resume();
		DownloadTask task = loader.downloadManager.findTask(uri);
		if(task!=null){
			task.addCallback(this);
		}
	}
	
	protected void onLoadResult(LoadResult result) {
		if (isCancelled()) {
			// A cancelled result is freed at once: a GIF entry at count 0 is released to -1 and
			// recycled, and a bitmap is recycled directly.
			if (result != null) {
				if (result.isGif) {
					if (result.entry != null) {
						result.entry.release();
					}
				} else {
					if (result.bitmap != null) {
						result.bitmap.recycle();
					}
				}
			}
			return;
		}
		if(callback!=null && !result.isGif){
			result.bitmap = callback.processBitmap(uri, result.bitmap);
		}
		if(result.isGif){
			entry = result.entry;
		}else if (result.bitmap != null) {
			entry = new DefaultImageEntry(loader.context, uri,
					size, result.bitmap);
		}
		// The callback runs before caching, so the view's acquire comes first; with caching
		// enabled the count ends at 2.
		if (callback != null) {
			callback.onDrawableReady(uri, entry);
		}
		if (entry != null && cacheEnabled) {
			loader.putMemoryCache(uri, size, entry);
		}
	}

	@Override
	protected void onLoadResult(Object result) {
		onLoadResult((LoadResult) result);
	}

	@Override
	public void onDownloadStart(String url, int bytes) {
		if(callback!=null){
			callback.onDownloadStart(url, bytes);
		}
		
	}

	@Override
	public void onDownloadCompleted(String url, boolean result) {
		System.out.println("onDownloadCompleted imageuri="+url+", result = "+result);
		if(isCancelled()){
			return;
		}
		if (callback != null) {
			callback.onDownloadCompleted(url, result);
		}
		if (result) {
			execute();
		} else if (callback != null) {
			// A failed download ends the request too, so the view hears onImageLoaded(url, false).
			callback.onDrawableReady(url, null);
		}
	}
	
	@Override
	protected void onPreExecute() {
		if(callback!=null){
			callback.onLoadStart(uri);
		}
	}
	
	@Override
	public void onRemoteProgress(String url, int progress) {
		if(callback!=null){
			Log.e("PostImageRow",":::::::onImageRemoteProgressUpdate："+ url+"::"+progress);
			callback.onRemoteProgress(url, progress);
		}else{
			Log.e("PostImageRow","::::mImageCallback = null:::onImageRemoteProgressUpdate："+ url+"::"+progress);
		}
	}
	
	public boolean cancel() {
		// Only tasks started through startDownload set remote, so only they detach from the
		// download manager.
		if(remote){
			loader.downloadManager.removeDownload(uri,this);
		}
		callback = null;
		return super.cancelTask(false);
	}

	public void execute() {
		super.executeTask(new Void[0]);
	}

	public void startDownload() {
		System.out.println("~~~~~~~~~~~~~~~~~execute remote uri = "+uri);
		remote = true;
		loader.downloadManager.addDownload(uri,this);
	}

}
