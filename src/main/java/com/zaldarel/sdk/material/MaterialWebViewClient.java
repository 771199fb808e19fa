/*
 * Subclasses WebViewClient without overriding behaviour, only holding the MaterialManager that
 * created it.
 */
package com.zaldarel.sdk.material;

import android.webkit.WebViewClient;

class MaterialWebViewClient extends WebViewClient{

    final MaterialManager manager;

    MaterialWebViewClient(MaterialManager materialManager) {
        super();
        this.manager = materialManager;
    }

}
