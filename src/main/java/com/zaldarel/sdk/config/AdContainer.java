/*
 * Groups what is needed to show an ad in the host UI: an Android Context, the ViewGroup to place
 * content in, a MaterialCallback and a name. Each is set and read through plain accessors with no
 * checks, so unset values are null.
 */
package com.zaldarel.sdk.config;

import android.content.Context;
import android.view.ViewGroup;
import com.zaldarel.sdk.MaterialCallback;

/**
 * 广告容器
 */
public class AdContainer {
    
    private Context context;

    private ViewGroup container;

    private MaterialCallback host;

    private String name;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setHost(MaterialCallback host) {
        this.host = host;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public MaterialCallback getHost() {
        return host;
    }

    public String getName() {
        return name;
    }


}
