package com.rentalor.widget.asyncimage;

import android.support.v4.util.LruCache;

/**
 * LRU memory cache of image entries keyed by string and sized in bytes by each entry's
 * getMemorySize. Any removal, whether eviction, explicit remove or replacement under the same key,
 * releases the cache's reference, which recycles the image if no view still holds it.
 */
class ImageLruCache extends LruCache {

	final ImageLoader loader;

	ImageLruCache(ImageLoader loader, int maxSize) {
		super(maxSize);
		this.loader = loader;
	}

	protected int sizeOfEntry(String key, ImageEntry value) {
		return value.getMemorySize();
	}

	protected void onEntryEvicted(boolean evicted, String key,
			ImageEntry oldValue, ImageEntry newValue) {
		if (oldValue != null) {
			oldValue.release();
		} 
	}

	@Override
	protected void entryRemoved(boolean evicted, Object key, Object oldValue,
			Object newValue) {
		onEntryEvicted(evicted, (String) key, (ImageEntry) oldValue,
				(ImageEntry) newValue);
	}

	/**
	 * Evicts the least recently used entries until the cache holds at most max bytes.
	 */
	public void trimToSize(int max) {
		// The snapshot runs from least to most recently used, so the oldest entries go first;
		// iterating a copy keeps remove from disturbing the loop.
		for (Object key : snapshot().keySet()) {
			if (size() <= max) {
				break;
			}
			remove(key);
		}
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfEntry((String) key, (ImageEntry) value);
	}
}
