/*
 * Shows the about layout under the inherited title bar and sets the title from a string resource;
 * it requests no data, since getRequestUrl is not overridden.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;

/**
 * About the app, with a back button.
 */
public class AboutActivity extends BaseLoadingActivity {

    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return View.inflate(this, R.layout.activity_about, null);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.more_about_us));
    }
}
