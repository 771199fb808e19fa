/*
 * Measures a directory tree's total file size and, once it exceeds a limit, tries to delete every
 * entry whose name does not end in "ing", emptying subfolders first.
 */
package com.rentalor.image;

import android.os.SystemClock;

import java.io.File;

public class FileUtil {
	
	public static long computeDirSize(File dir) {
		long size = 0;
		// dir must be an existing readable directory; otherwise listFiles gives null.
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				size = size + computeDirSize(files[i]);
			} else {
				size = size + files[i].length();
			}
		}
		return size;
	}
	
	public static void pruneIfNeeded(File dir, long maxBytes) {
		// Check size of cache dir
		long dirSize = computeDirSize(dir);
		System.out.printf("pruneIfNeeded dirSize %d ", dirSize);
		// Every accepted entry is deleted, not just enough to drop under maxBytes. The -1 limit in
		// the recursive call makes every subfolder count as over.
		if (dirSize > maxBytes) {
			long startTimeMs = SystemClock.elapsedRealtime();
			// Prune old entries.
			File[] files = dir.listFiles(new PendingFileFilter());
			long bytesDeleted = 0;
			for ( File file : files ) {
				long fileSize = file.length();
				// A folder is emptied first, since delete() refuses one that holds files.
				if ( file.isDirectory() ) {
					pruneIfNeeded(file, -1);
				}
				if ( file.delete() ) {
					bytesDeleted += fileSize;
				}
			}
			System.out.printf("pruned %d files, %d bytes, %d ms",
					files.length, bytesDeleted, SystemClock.elapsedRealtime() - startTimeMs);
		}
	}
}
