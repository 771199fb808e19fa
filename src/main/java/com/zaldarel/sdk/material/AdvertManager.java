/*
 * Fetches an ad description for a named slot and builds its views. load sends the request with
 * this manager as the callback target; onNormalAd shows the result at once, and onPopAd waits the
 * banner's first delay and then shows it through DelayedShow. showAdvert starts preloading and
 * builds an optional title bar. It then either stores the config in SdkState or makes a container
 * and fills it according to the play mode. The request, layouts and flags are instance fields
 * shared by these steps, so a new load replaces the request that any pending show will use.
 */
package com.zaldarel.sdk.material;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.config.AdContainer;
import com.zaldarel.sdk.config.Dimension;
import com.zaldarel.sdk.config.Metadata;
import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.callback.AdvertCallback;
import com.zaldarel.sdk.callback.RequestCallback;
import com.zaldarel.sdk.callback.RequestManager;
import com.zaldarel.sdk.show.AdListView;
import com.zaldarel.sdk.show.SingleLineView;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.DensityUtil;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.ParseUtil;

public class AdvertManager implements AdvertCallback {
    /**
     * One shared instance; the context and client from the first getInstance call are kept, and
     * later arguments are ignored.
     */
    private static AdvertManager instance;
    private Context context;
    private DataManager dataManager;
    private RequestManager httpClient;
    /**
     * Set by load and read by the show steps for the host container, context and host callback, so
     * load must run before showAdvert.
     */
    private AdContainer request;
    private ResourcePreloader preloader;
    private LinearLayout rootLayout;
    private ViewGroup container;
    private Dimension titleStyle;
    private SingleLineView popupView;
    /**
     * Set by showAdvert before addContainer runs; it decides whether the container is nested under
     * the title layout.
     */
    private boolean hasTitle = false;
    /**
     * Set by DelayedShow and cleared by the first single-line show that sees it, so only one
     * delayed show takes that path.
     */
    boolean fromDelay = false;

    private AdvertManager(Context context, RequestManager client) {
        this.context = context;
        this.httpClient = client;
        this.preloader = ResourcePreloader.getInstance(context);
        this.dataManager = DataManager.getInstance(context);
    }

    public static AdvertManager getInstance(Context context, RequestManager httpClient) {
        if (instance == null) {
            instance = new AdvertManager(context, httpClient);
        }
        return instance;
    }

    /**
     * The title bar fills the width and takes the widget height converted from dip to pixels.
     * titleStyle must already hold the day or night style, because its background is applied here.
     */
    private void createTitleLayout(AdConfig params, Context context) {
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, ParseUtil.toFloat(params.getWidget().getWidgetHeight())));
        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setLayoutParams(lp);
        this.dataManager.applyBackground(titleLayout, this.titleStyle.getBackground());
        this.rootLayout.addView(titleLayout);
        fillTitleText(params, titleLayout);
    }

    /**
     * One item gives its meta key as the title, a null or empty list gives the widget label, and
     * two or more items leave the bar without text.
     */
    private void fillTitleText(AdConfig params, RelativeLayout parent) {
        if (params.getItems() != null && params.getItems().size() == 1) {
            TextView tvTitle = new TextView(this.context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tvTitle.setLayoutParams(lp);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(((Metadata) params.getItems().get(0)).getMetaKey());
            tvTitle.setTextSize(DensityUtil.dipToSp(this.context, ParseUtil.toFloat(params.getWidget().getTextSize())));
            parent.addView(tvTitle);
        } else if (params.getItems() == null || params.getItems().size() <= 1) {
            TextView tvTitle = new TextView(this.context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tvTitle.setLayoutParams(lp);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(params.getWidget().getWidgetLabel());
            tvTitle.setTextSize(DensityUtil.dipToSp(this.context, ParseUtil.toFloat(params.getWidget().getTextSize())));
            parent.addView(tvTitle);
        }
    }

    private void addContainer(String containerType) {
        // Types 3 and unknown make no container, so no content is added for them.
        this.container = null;
        switch (ParseUtil.toInt(containerType)) {
            // Type 1 embeds a RelativeLayout in the request's own container; with a title, the
            // layout goes inside rootLayout below the bar, and rootLayout is what gets attached.
            case 1:
                this.container = new RelativeLayout(this.request.getContext());
                if (this.hasTitle) {
                    this.rootLayout.addView(this.container);
                    this.request.getContainer().addView(this.rootLayout);
                    return;
                }
                this.request.getContainer().addView(this.container);
                return;
            // Type 2 adds a full-screen RelativeLayout to the window manager as its own window,
            // and stores both the manager and the view in SdkState for other code to reach.
            case 2:
                Logger.error(true, "AdvertManager", "广告控件类型=SDK弹出");
                this.container = new RelativeLayout(this.context);
                this.container.removeAllViews();
                WindowManager wm = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.RGBA_8888;
                params.x = 0;
                params.y = 0;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (this.container.getParent() == null) {
                    wm.addView(this.container, params);
                    SdkState.windowManager = wm;
                    SdkState.rootView = this.container;
                    return;
                }
                return;
            case 3:
                Logger.error(true, "AdvertManager", "广告控件类型=推送模拟");
                return;
            default:
                return;
        }
    }

    private void addAdContent(String paramType, AdConfig config, int position) {
        if (this.container == null) {
            return;
        }
        switch (ParseUtil.toInt(paramType)) {
            case 1:
                Logger.error(true, "AdvertManager", "播放模式=单条播放" + this.request);
                Logger.error(true, "AdvertManager", "POP Context=" + this.context + "   弹出广1告");
                // After a delay the view is built with the context stored in SdkState and the
                // host, and centerPending is set. Otherwise it is built with the request's
                // context, the host and position -1.
                if (SdkState.useWidthScale) {
                    this.popupView = new SingleLineView(this.context, config, position, null);
                } else if (this.fromDelay) {
                    this.fromDelay = false;
                    SdkState.centerPending = true;
                    Logger.error(true, "AdvertManager", "POP Context=" + SdkState.context + "   弹出广告");
                    this.popupView = new SingleLineView(SdkState.context, config, position, this.request.getHost());
                } else {
                    this.popupView = new SingleLineView(this.request.getContext(), config, -1, this.request.getHost());
                }
                this.container.addView(this.popupView);
                return;
            // Mode 2 shows a vertical list; modes 3, 4, 5 and 99 only log.
            case 2:
                Logger.error(true, "AdvertManager", "播放模式=纵向列表");
                AdListView listView = new AdListView(this.context, config);
                this.container.addView(listView);
                return;
            case 3:
                Logger.error(true, "AdvertManager", "播放模式=横向列表");
                return;
            case 4:
                Logger.error(true, "AdvertManager", "播放模式=平铺列表");
                return;
            case 5:
                Logger.error(true, "AdvertManager", "播放模式=按条频道");
                return;
            case 99:
                Logger.error(true, "AdvertManager", "播放模式=自定义");
                return;
            default:
                return;
        }
    }


    final void showAdvert(AdConfig adConfig) {
        // DelayedShow sets this just before calling in, but it is cleared here; it ends up true
        // only if the delayed single-line path in addAdContent sets it again.
        SdkState.centerPending = false;
        this.preloader.preload(adConfig.getPlacement().getPreloadMode(), adConfig.getData());
        Logger.error(true, "AdvertManager", SdkState.entryType + "----debug2--->开始创建标题" + adConfig.getWidget() + "     dd=" + adConfig.getItems());
        if (adConfig.getWidget() != null) {
            Logger.error(true, "AdvertManager", "开始创建标题");
            this.hasTitle = true;
            if (SdkState.dayMode) {
                this.titleStyle = adConfig.getDayTitleStyle();
            } else {
                this.titleStyle = adConfig.getNightTitleStyle();
            }
            createTitleLayout(adConfig, this.context);
        } else {
            this.hasTitle = false;
        }
        // In width-scale mode no views are built here; the config is left in SdkState.adParams.
        if (SdkState.useWidthScale) {
            SdkState.adParams = adConfig;
        } else {
            addContainer(adConfig.getPlacement().getContainerType());
            addAdContent(adConfig.getPlacement().getPlayMode(), adConfig, -1);
        }
        // The host, when present, is told once per show, whichever branch above ran.
        if (this.request.getHost() != null) {
            this.request.getHost().onMaterialLoaded();
        }
    }

    public void load(AdContainer requestParams) {
        this.request = requestParams;
        // The query carries the entry type and the slot name; the reply comes back through
        // RequestCallback, which is given this manager and the host.
        String url = "https://ads.example/ad/get.php?gettemp=1&entrytype=".concat(SdkState.entryType).concat("&demo=" + requestParams.getName());
        Logger.error(true, "AdvertManager", "请求网址=" + url);
        this.httpClient.getRequest(url, new RequestCallback(this, requestParams.getHost()));
    }

    @Override
    public void onNormalAd(AdConfig adConfig) {
        showAdvert(adConfig);
    }

    @Override
    public void onPopAd(AdConfig adConfig) {
        // The banner's first delay is in seconds, so "3" waits 3000 ms. A Handler made this way is
        // bound to the calling thread's looper, so DelayedShow runs on that thread.
        new Handler().postDelayed(new DelayedShow(this, adConfig), ParseUtil.toInt(adConfig.getBanner().getFirstDelay()) * 1000L);
    }
}
