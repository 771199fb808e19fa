package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.ServerExceptionReporter;

/**
 * Base of the tab fragments: a title bar (title, left and right buttons, an optional search entry)
 * above the content from createContentView; initViews then setupAdapter once the activity is
 * created. requestData fetches getRequestUrl off the main thread and answers on it with
 * onDataLoaded or onLoadError.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private TextView titleText;
    private View leftButton;
    private View rightButton;
    private TextView searchView;
    private ProgressBar progressBar;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        View titleBar = inflater.inflate(R.layout.title_bar, root, false);
        titleText = (TextView) titleBar.findViewById(R.id.title_text);
        leftButton = titleBar.findViewById(R.id.title_left_btn);
        rightButton = titleBar.findViewById(R.id.title_right_btn);
        searchView = (TextView) titleBar.findViewById(R.id.title_search);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        searchView.setOnClickListener(this);
        root.addView(titleBar);
        FrameLayout content = new FrameLayout(getActivity());
        content.addView(createContentView(inflater, content, savedInstanceState), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar = new ProgressBar(getActivity());
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setupAdapter();
    }

    public void initViews() {
    }

    public void setupAdapter() {
    }

    public String getRequestUrl() {
        return null;
    }

    /**
     * GETs getRequestUrl off the main thread; a null URL sends nothing.
     */
    public void requestData() {
        final String url = getRequestUrl();
        if (url == null) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    final String body = CommonUtils.httpGet(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDataLoaded(body);
                        }
                    });
                } catch (final Exception e) {
                    ServerExceptionReporter.reportHttpError(url, e.toString(), getClass().getSimpleName());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadError(e);
                        }
                    });
                }
            }
        }.start();
    }

    public void onDataLoaded(String data) {
    }

    public void onLoadError(Throwable t) {
    }

    protected void startSearch() {
    }

    @Override
    public void onClick(View v) {
        if (v == searchView) {
            startSearch();
        }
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

    /**
     * Shows the search entry in place of the title.
     */
    public void enableSearch() {
        titleText.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
    }

    public void setSearchTitle(int resId) {
        searchView.setHint(resId);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
