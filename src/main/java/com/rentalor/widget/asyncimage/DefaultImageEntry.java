/*
 * Wraps one decoded image, either a bitmap or a GIF, and reference-counts it so its pixel memory
 * is recycled once no holder remains. A bitmap gets a plain BitmapDrawable plus a
 * TransitionDrawable that fades from transparent into it. A GIF gets only a GifDrawable. Each
 * holder, whether a view showing it or the memory cache, calls acquire when it takes the entry and
 * release when it lets go, and every change of the count re-checks whether to recycle. Equality
 * and hash use the uri and requested decode size, the same pair that forms the cache key.
 */
package com.rentalor.widget.asyncimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

public class DefaultImageEntry implements ImageEntry {

	private BitmapDrawable bitmapDrawable;
	private GifDrawable gifDrawable;
	private TransitionDrawable transitionDrawable;
	private String uri = "";
	private int refCount;
	private int requestSize;

	public DefaultImageEntry(Context context, String url,
			int decodeSize, Bitmap bitmap) {
		setUri(url);
		bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
		transitionDrawable = new TransitionDrawable(new Drawable[] {
				new ColorDrawable(Color.TRANSPARENT), bitmapDrawable });
		requestSize = decodeSize;
	}

	/**
	 * GIF entries leave the bitmap and transition drawables null, so showDrawable's transition
	 * branch finds no transition drawable and falls through to the GIF branch.
	 */
	public DefaultImageEntry(Context context, String url, int decodeSize,
			File file) throws IOException {
		setUri(url);
		requestSize = decodeSize;
		gifDrawable = new GifDrawable(file);
	}

	public DefaultImageEntry(Context context, String url, int decodeSize,
			InputStream is) throws IOException {
		setUri(url);
		requestSize = decodeSize;
		gifDrawable = new GifDrawable(is);
	}

	/**
	 * When the count reaches zero or below, the bitmap or the GIF is recycled. A
	 * recycled entry must not be drawn again.
	 */
	private void recycleIfUnused() {
		// Runs after every acquire and release, so the count is checked against zero on each
		// change.
		if (refCount <= 0) {
			if (bitmapDrawable != null) {
				Bitmap bitmap = bitmapDrawable.getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					Log.d("checkState", "uri=" + uri + ", recycle");
				}
			}else if(gifDrawable!=null){
				gifDrawable.recycle();
			}
		}
	}
	
	@Override
	public int getMemorySize() {
		int size = 0;
		if (bitmapDrawable != null) {
			Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				// Row bytes times rows, e.g. a 100 px wide ARGB_8888 row of 400 bytes times 50
				// rows gives 20000 bytes.
				size = bitmap.getRowBytes() * bitmap.getHeight();
			}
		}else if(gifDrawable!=null){
			// GIFs are estimated at 4 bytes per pixel for every frame, e.g. 100 x 50 x 4 x 10
			// frames = 200000 bytes.
			size = gifDrawable.getIntrinsicWidth()*gifDrawable.getIntrinsicHeight()*4 * gifDrawable.getNumberOfFrames();
		}

		return size;
	}

	public void setUri(String url) {
		// A null url is stored as an empty string so equals and hashCode never dereference null.
		uri = url == null ? "" : url;
	}

	@Override
	public boolean ownsDrawable(Drawable drawable) {
		// Compares by identity, and the bitmap drawable and transition drawable both count, so
		// whichever of them the view currently shows is recognised when it is replaced.
		return drawable != null && (drawable == bitmapDrawable||drawable == transitionDrawable||drawable == gifDrawable);
	}

	@Override
	public void acquire() {
		refCount++;
		recycleIfUnused();
	}

	@Override
	public void release() {
		--refCount;
		recycleIfUnused();
	}

	@Override
	public int getRefCount() {
		return refCount;
	}

	@Override
	public BitmapDrawable getBitmapDrawable() {
		return bitmapDrawable;
	}

	@Override
	public TransitionDrawable getTransitionDrawable() {
		return transitionDrawable;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof DefaultImageEntry) {
			DefaultImageEntry other = (DefaultImageEntry) o;
			return this.uri.equals(other.uri)
					&& requestSize == other.requestSize;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Combines the same two fields equals compares, so equal entries hash alike.
		return uri.hashCode() + requestSize;
	}
	
	@Override
	public GifDrawable getGifDrawable() {
		return gifDrawable;
	}
	
}
