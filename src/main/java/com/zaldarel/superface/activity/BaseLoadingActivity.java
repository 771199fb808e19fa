package com.zaldarel.superface.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.util.CommonUtils;

/**
 * Base of the app's screens: a title bar with a title and left (back) and right buttons above the
 * content from createContentView, then initViews and initData. loadData fetches getRequestUrl off
 * the main thread and answers on it with onSuccess or onError.
 */
public abstract class BaseLoadingActivity extends Activity implements View.OnClickListener, ReloadCallback {

    private View titleBar;
    private TextView titleText;
    private View leftButton;
    private View rightButton;
    private ProgressBar progressBar;
    /**
     * Starts 1000 ms back, so the first action passes even when elapsedRealtime is near 0.
     */
    private long lastActionTime = -1000;

    protected abstract View createContentView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before the title views are looked up.
        setContentView(R.layout.base_loading_layout);
        titleBar = findViewById(R.id.title_bar);
        titleText = (TextView) findViewById(R.id.title_text_tv);
        leftButton = findViewById(R.id.title_left_btn);
        rightButton = findViewById(R.id.title_right_btn);
        progressBar = (ProgressBar) findViewById(R.id.base_progress);
        // Both buttons report to onClick, which calls onLeftButtonClick or onRightButtonClick.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Every screen but the main one goes back with it.
        leftButton.setVisibility(View.VISIBLE);
        ((ViewGroup) findViewById(R.id.base_content)).addView(createContentView(savedInstanceState), 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // initViews runs after the content view is added, so subclasses can find their views;
        // initData follows.
        initViews();
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }

    protected void onLeftButtonClick() {
        finish();
    }

    protected void onRightButtonClick() {
    }

    @Override
    public void onClick(View v) {
        // Compared by identity, so only this activity's own title buttons match.
        if (v == leftButton) {
            onLeftButtonClick();
        } else if (v == rightButton) {
            onRightButtonClick();
        }
    }

    @Override
    public void onReload() {
        // A reload repeats the same request from getRequestUrl.
        loadData();
    }

    public String getRequestUrl() {
        return null;
    }

    /**
     * GETs getRequestUrl off the main thread; a null URL sends nothing.
     */
    public void loadData() {
        final String url = getRequestUrl();
        if (url == null) {
            return;
        }
        // Shown before the request; the default onSuccess and onError hide it, so overrides should
        // call super.
        progressBar.setVisibility(View.VISIBLE);
        CommonUtils.httpGetAsync(url, getClass().getSimpleName(), new CommonUtils.HttpResult() {
            @Override
            public void onResult(String body, Exception error) {
                // A null error means success, and the body goes to onSuccess.
                if (error == null) {
                    onSuccess(body);
                } else {
                    onError(error);
                }
            }
        });
    }

    public void onSuccess(String response) {
        progressBar.setVisibility(View.GONE);
    }

    public void onError(Throwable error) {
        progressBar.setVisibility(View.GONE);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonVisible(boolean visible) {
        rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getTitleBar() {
        return titleBar;
    }

    public FavoriteManager getDatabase() {
        // The app's Application class must be SuperFaceApplication, or this cast fails.
        return ((SuperFaceApplication) getApplication()).getDatabase();
    }

    /**
     * False for a second action within a second of the last one, so a double tap acts once.
     */
    protected boolean canPerformAction() {
        long now = SystemClock.elapsedRealtime();
        // e.g. with taps at 5000 and 5600 ms the second is refused; lastActionTime stays 5000, so
        // a tap at 6000 passes.
        if (now - lastActionTime < 1000) {
            return false;
        }
        lastActionTime = now;
        return true;
    }
}
