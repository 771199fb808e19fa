/*
 * Keeps one DownloadTask per URL in a map guarded by its own lock, and runs each new task on a
 * pool of two threads. addDownload creates and starts a task only for a URL that has none in the
 * map, and it always attaches the callback. A task removes itself through finished when it
 * completes, so a later addDownload for that URL starts a fresh download. Tasks read cacheDir and
 * diskSize when their run begins, so setDiskCache changes the folder for any task that has not yet
 * started.
 */
package com.rentalor.widget.asyncimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.rentalor.image.BitmapLoader;

/**
 * Downloads remote images into the disk cache, one task per URL; the callbacks of a URL share its
 * task and are called on the main thread.
 */
class DownloadManager {

	final Context context;
	File cacheDir;
	long diskSize;
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Map<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();
	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	DownloadManager(Context context, File diskCacheDir, long diskSize) {
		this.context = context;
		this.cacheDir = diskCacheDir;
		this.diskSize = diskSize;
	}

	boolean isDownloaded(String url) {
		File file = getCacheFile(url);
		// An empty file counts as not downloaded.
		return file.exists() && file.length() > 0;
	}

	/**
	 * Named as BitmapLoader.cacheFileFor names it, in this manager's folder.
	 */
	File getCacheFile(String url) {
		return new File(cacheDir, BitmapLoader.cacheFileFor(url).getName());
	}

	void setDiskCache(File dir, long size) {
		this.cacheDir = dir;
		this.diskSize = size;
		BitmapLoader.ensureDirectory(dir);
	}

	DownloadTask findTask(String url) {
		synchronized (tasks) {
			return tasks.get(url);
		}
	}

	void addDownload(String url, DownloadCallback callback) {
		synchronized (tasks) {
			DownloadTask task = tasks.get(url);
			if (task == null) {
				task = new DownloadTask(this, url);
				tasks.put(url, task);
				executor.execute(task);
			}
			// This runs even when the task already exists, so a second caller shares the download
			// already in progress; addCallback ignores a callback that is already registered.
			task.addCallback(callback);
		}
	}

	void removeDownload(String url, DownloadCallback callback) {
		DownloadTask task = findTask(url);
		if (task != null) {
			task.removeCallback(callback);
		}
	}

	/**
	 * Called on the main thread before the completion callbacks run. After it, findTask returns
	 * null for this URL and removeDownload does nothing.
	 */
	void finished(DownloadTask task) {
		synchronized (tasks) {
			tasks.remove(task.url);
		}
	}
}
