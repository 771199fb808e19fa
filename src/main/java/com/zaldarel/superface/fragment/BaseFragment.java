/*
 * Builds each tab screen as the shared base layout plus a subclass's content. onCreateView
 * inflates base_fragment_layout, keeps the title, button, search and progress views, routes their
 * clicks to onClick, and inserts createContentView's view into base_content. onActivityCreated
 * then runs the initViews and setupAdapter hooks. Subclasses fetch data by returning a URL from
 * getRequestUrl and calling requestData. The title, button, search and progress setters use views
 * found in onCreateView, so they work only once it has run.
 */
package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.activity.ShareAppActivity;
import com.zaldarel.superface.util.ActivityLauncher;
import com.zaldarel.superface.util.CommonUtils;

/**
 * Base of the tab fragments: a title bar (title, left and right buttons) and an optional search
 * entry above the content from createContentView; initViews then setupAdapter once the activity is
 * created. requestData fetches getRequestUrl off the main thread and answers on it with
 * onDataLoaded or onLoadError.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * These views are set in onCreateView; they are null before it, and any setter called then
     * would fail.
     */
    private TextView titleText;
    private View leftButton;
    private View rightButton;
    private TextView searchView;
    private ProgressBar progressBar;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_fragment_layout, container, false);
        titleText = (TextView) root.findViewById(R.id.title_text_tv);
        leftButton = root.findViewById(R.id.title_left_btn);
        rightButton = root.findViewById(R.id.title_right_btn);
        searchView = (TextView) root.findViewById(R.id.search_bar_tv);
        progressBar = (ProgressBar) root.findViewById(R.id.base_progress);
        searchView.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        ViewGroup content = (ViewGroup) root.findViewById(R.id.base_content);
        // The subclass view goes in at index 0, ahead of any child base_content already holds, and
        // fills it in both directions.
        content.addView(createContentView(inflater, content, savedInstanceState), 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs before setupAdapter, so an adapter can rely on views prepared there.
        initViews();
        setupAdapter();
    }

    public void initViews() {
    }

    public void setupAdapter() {
    }

    /**
     * With this default of null, requestData returns without sending anything; a subclass
     * overrides it to enable loading.
     */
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
        // The subclass's simple name is the tag under which CommonUtils reports a failed request.
        CommonUtils.httpGetAsync(url, getClass().getSimpleName(), new CommonUtils.HttpResult() {
            @Override
            public void onResult(String body, Exception error) {
                if (error == null) {
                    onDataLoaded(body);
                } else {
                    onLoadError(error);
                }
            }
        });
    }

    public void onDataLoaded(String data) {
    }

    public void onLoadError(Throwable t) {
    }

    protected void startSearch() {
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view against the stored fields by identity.
        if (v == searchView) {
            startSearch();
        } else if (v == leftButton) {
            // As the back key on the main screen: the press-again toast, then exit.
            getActivity().onBackPressed();
        } else if (v == rightButton) {
            // The right title button always opens the share-app screen.
            ActivityLauncher.launch(getActivity(), ShareAppActivity.class);
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setLeftButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the title bar.
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonVisible(boolean visible) {
        rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the search entry under the title bar.
     */
    public void enableSearch() {
        searchView.setVisibility(View.VISIBLE);
    }

    public void setSearchTitle(int resId) {
        searchView.setText(resId);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
