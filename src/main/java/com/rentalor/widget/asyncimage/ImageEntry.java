/*
 * Reference-counted holder of a decoded image's drawables; acquire and release bracket each
 * holder's use, ownsDrawable identifies its drawables, and getMemorySize sizes it for the cache.
 */
package com.rentalor.widget.asyncimage;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import pl.droidsonroids.gif.GifDrawable;

public interface ImageEntry {
	
	int getMemorySize();
	
	boolean ownsDrawable(Drawable drawable);

	void acquire();

	void release();

	int getRefCount();

	BitmapDrawable getBitmapDrawable();

	TransitionDrawable getTransitionDrawable();
	
	GifDrawable getGifDrawable();

}
