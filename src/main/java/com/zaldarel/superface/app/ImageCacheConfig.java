/*
 * Gives the image cache folder, superface/ImageCache under external storage.
 */
package com.zaldarel.superface.app;

import android.os.Environment;

import java.io.File;

public interface ImageCacheConfig {

    File imageCacheDir = new File(Environment.getExternalStorageDirectory(), "superface" + File.separator + "ImageCache");

}
