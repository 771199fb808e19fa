package com.rentalor.image;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps names that do not end in "ing", for example "123" but not "123ing".
 */
class PendingFileFilter implements FilenameFilter {
	@Override
	public boolean accept(File dir, String name) {
		// Accept only files not ending with 'ing'.
		return !name.endsWith("ing");
	}
}
