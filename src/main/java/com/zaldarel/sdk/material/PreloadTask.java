/*
 * Runnable posted by ResourcePreloader that sends the item list's primary entries to image caching
 * and its secondary entries to page preloading.
 */
package com.zaldarel.sdk.material;

import com.zaldarel.sdk.config.ItemList;
import com.zaldarel.sdk.util.Logger;

class PreloadTask implements Runnable {
    final ResourcePreloader loader;
    private final ItemList resources;

    PreloadTask(ResourcePreloader preloader, ItemList resources) {
        this.loader = preloader;
        this.resources = resources;
    }

    public void run() {
        // Each list is skipped when it is null or empty, so an empty list causes no loader call.
        if (this.resources.getPrimaryItems()!=null&&this.resources.getPrimaryItems().size() > 0) {
            Logger.verbose(false, "DownManager", "加载图片数量:" + this.resources.getPrimaryItems().size());
            this.loader.cacheImages(this.resources.getPrimaryItems());
        }

        if (resources.getSecondaryItems()!=null&&this.resources.getSecondaryItems().size() > 0) {
            Logger.verbose(false, "DownManager", "加载网页数量:" + this.resources.getSecondaryItems().size());
            this.loader.preloadPages(this.resources.getSecondaryItems());
        }

    }
}
