/*
 * Runs one download on a DownloadManager worker thread and reports it to every registered callback
 * through the manager's main-thread handler. run first trims the cache folder to diskSize. It then
 * saves into a temporary file next to the cache file and renames it only after a successful save,
 * so a partial file never carries the name that isDownloaded checks. The callback list is shared
 * between threads under its own lock. deliver copies the list on the main thread, so a callback
 * added or removed mid-download affects only later messages.
 */
package com.rentalor.widget.asyncimage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.rentalor.image.BitmapLoader;
import com.rentalor.image.FileUtil;
import com.rentalor.image.ProgressListener;

/**
 * Downloads one URL into a file ending in "ing", then renames it to the cache file.
 */
class DownloadTask implements Runnable {

	final DownloadManager manager;
	final String url;
	private final List<DownloadCallback> callbacks = new ArrayList<DownloadCallback>();

	DownloadTask(DownloadManager manager, String url) {
		this.manager = manager;
		this.url = url;
	}

	/**
	 * A callback that is already registered is not added twice.
	 */
	void addCallback(DownloadCallback callback) {
		synchronized (callbacks) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	void removeCallback(DownloadCallback callback) {
		synchronized (callbacks) {
			callbacks.remove(callback);
		}
	}

	@Override
	public void run() {
		File dir = manager.cacheDir;
		if (dir.isDirectory()) {
			FileUtil.pruneIfNeeded(dir, manager.diskSize);
		}
		File file = new File(dir, manager.getCacheFile(url).getName());
		File tmp = new File(dir, file.getName() + "ing");
		// The start message carries -1 as the byte count.
		deliver(0, -1, false);
		boolean ok = BitmapLoader.saveAsImageFile(manager.context, url, tmp,
				new ProgressListener() {
					@Override
					public void onProgress(int percentage) {
						DownloadTask.this.deliver(1, percentage, false);
					}
				});
		// A failed save skips the rename, and any failure deletes the temporary file before
		// completion is reported with ok.
		ok = ok && tmp.renameTo(file);
		if (!ok) {
			tmp.delete();
		}
		deliver(2, 0, ok);
	}

	/**
	 * Calls every callback on the main thread: 0 start, 1 progress, 2 completed.
	 */
	private void deliver(final int what, final int value, final boolean ok) {
		manager.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// The task leaves the manager's map before its callbacks run, so a callback that
				// calls addDownload for this URL starts a new task instead of joining this
				// finished one.
				if (what == 2) {
					manager.finished(DownloadTask.this);
				}
				List<DownloadCallback> list;
				synchronized (callbacks) {
					list = new ArrayList<DownloadCallback>(callbacks);
				}
				for (DownloadCallback callback : list) {
					if (what == 0) {
						callback.onDownloadStart(url, value);
					} else if (what == 1) {
						callback.onRemoteProgress(url, value);
					} else {
						callback.onDownloadCompleted(url, ok);
					}
				}
			}
		});
	}
}
