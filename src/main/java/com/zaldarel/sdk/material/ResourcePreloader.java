/*
 * Warms caches for ad resources. preload takes the current image loader from DataManager and turns
 * preloading on or off by mode. When it is on, preload posts a PreloadTask to a Handler; that task
 * calls back into cacheImages for image URLs and preloadPages for page URLs.
 */
package com.zaldarel.sdk.material;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zaldarel.sdk.config.ItemList;
import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.net.ImageLoader;
import com.zaldarel.sdk.util.ParseUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResourcePreloader {
    /**
     * One instance per process; the context from the first getInstance call is kept.
     */
    public static ResourcePreloader instance;
    private Context context;
    /**
     * Created with the instance, so posted tasks run on the looper of the thread that first called
     * getInstance.
     */
    private Handler handler = new Handler();
    private ImageLoader imageLoader;
    /**
     * Starts false, so nothing is scheduled until a mode of 1 or 2 has been applied.
     */
    private boolean enabled = false;
    /**
     * Reused between runs: cleared at the start of each cacheImages call, then filled with the
     * URLs that yielded no bitmap.
     */
    protected List uncachedImages;

    private ResourcePreloader(Context context) {
        this.context = context;
        this.uncachedImages = new ArrayList();
    }

    public static synchronized ResourcePreloader getInstance(Context context) {
        if (instance == null) {
            instance = new ResourcePreloader(context);
        }

        return instance;
    }

    public void preload(String mode, ItemList resources) {
        this.imageLoader = DataManager.getInstance(this.context).imageLoader;
        this.applyMode(mode);
        this.schedule(resources);
    }

    private void schedule(ItemList resources) {
        if (this.enabled) {
            this.handler.post(new PreloadTask(this, resources));
        }

    }

    /**
     * 0 turns preloading off and 1 or 2 turn it on. Any other value keeps the previous setting, so
     * mode "7" after mode "1" still preloads.
     */
    private void applyMode(String mode) {
        switch (ParseUtil.toInt(mode)) {
            case 0:
                this.enabled = false;
                break;
            case 1:
                this.enabled = true;
                break;
            case 2:
                this.enabled = true;
                break;
        }

    }


    /**
     * 预加载图片
     */
    void cacheImages(List images) {
        if (images != null) {
            this.uncachedImages.clear();
            Iterator iterator = images.iterator();

            while (iterator.hasNext()) {
                String url = (String) iterator.next();

                Bitmap bitmap = null;
                try {
                    // An exception counts as a miss: bitmap stays null and the URL joins the
                    // uncached list.
                    bitmap = this.imageLoader.getBitmap(url);
                } catch (Exception ignored) {
                    ;
                }

                if (bitmap == null) {
                    this.uncachedImages.add(url);
                }
            }

            if (this.uncachedImages.size() > 0) {
                iterator = this.uncachedImages.iterator();

                while (iterator.hasNext()) {
                    String url = (String) iterator.next();

                    final ImageView iv = new ImageView(this.context);
                    // The ImageView is never attached anywhere; calling display on it makes the
                    // loader fetch the URL.
                    this.imageLoader.display(iv, url);
                }
            }
        }

    }

    /**
     * 预加载网页
     */
    final void preloadPages(List pages) {
        Iterator iterator = pages.iterator();

        while (iterator.hasNext()) {
            String page = (String) iterator.next();
            // One WebView a page: a second loadUrl on the same view would cancel the first.
            WebView webView = new WebView(this.context);
            // Uses a cached copy when one exists, even a stale one, and goes to the network
            // otherwise.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.loadUrl(page);
        }

    }

}
