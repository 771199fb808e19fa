/*
 * Base for list screens. It inflates an XListView layout, sends both pull-to-refresh and load-more
 * into one request path, and passes the response to loadData. Subclasses override setupAdapter or
 * createAdapter, refreshData or loadMoreData to prepare a request, and loadData to consume it.
 * isLoading blocks overlapping requests until onDataLoaded or onLoadError clears it. isPullRefresh
 * tells those callbacks which gesture started the load.
 */
package com.zaldarel.superface.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.activity.TabReselectable;
import com.zaldarel.superface.adapter.BaseListAdapter;
import com.zaldarel.superface.app.AppPreferences;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.widget.XListView;
import com.zaldarel.superface.widget.XListViewListener;

public class BaseListFragment extends BaseFragment implements XListViewListener, TabReselectable {

    private XListView listView;
    private BaseListAdapter adapter;
    /**
     * Public so subclasses can read which gesture the current load came from. It is reset to false
     * after every finished or failed load.
     */
    public boolean isPullRefresh = false;
    /**
     * True from requestData until onDataLoaded or onLoadError. While set, further gestures start
     * no request.
     */
    private boolean isLoading = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The layout must contain a view with id listview, which initListView looks up.
        return inflater.inflate(R.layout.base_list_layout, container, false);
    }

    public void initListView(View v) {
        listView = (XListView) v.findViewById(R.id.listview);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(false);
    }

    @Override
    public void onDataLoaded(String data) {
        super.onDataLoaded(data);
        // Both indicators are stopped whatever the gesture, so header and footer spinners always
        // close.
        listView.stopLoadMore();
        listView.stopRefresh();
        isLoading = false;
        // A pull sets isPullRefresh true, so the data reaches loadData with isRefresh true. A
        // load-more gesture passes false.
        if (isPullRefresh) {
            loadData(data, true);
        } else {
            loadData(data, false);
        }
        // Reset after loadData, so the next request counts as load-more unless onPullRefresh sets
        // the flag again.
        isPullRefresh = false;
    }

    /**
     * Hook for subclasses; the base ignores the response. isRefresh is true when the load came
     * from a pull.
     */
    public void loadData(String data, boolean isRefresh) {

    }

    @Override
    public void onLoadError(Throwable t) {
        super.onLoadError(t);
        listView.stopLoadMore();
        listView.stopRefresh();
        isLoading = false;
        // Clearing both flags lets the next gesture start a fresh request.
        isPullRefresh = false;
    }

    @Override
    public void onPullRefresh() {
        // Must be set before requestData, which picks refreshData or loadMoreData from it. While a
        // load is in flight it stays as that load set it, for onDataLoaded to read.
        if (!isLoading) {
            isPullRefresh = true;
        }
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Mirrors onPullRefresh: the flag changes only when idle, so an in-flight pull keeps its
        // value.
        if (!isLoading) {
            isPullRefresh = false;
        }
        requestData();
    }

    public AppPreferences getPrefs() {
        // Valid only while the fragment is attached, since it goes through getActivity.
        return ((SuperFaceApplication)getActivity().getApplication()).getPrefs();
    }

    @Override
    public void initViews() {
        initListView(getView());
    }

    @Override
    public void setupAdapter() {
        // The default createAdapter returns null, so no adapter is set. The shown subclasses
        // override setupAdapter entirely.
        adapter = createAdapter();
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    public XListView getListView() {
        return listView;
    }

    /**
     * A second tap on this tab's button scrolls the list back to its top.
     */
    @Override
    public void onTabReselected() {
        // MainActivity's start-up click on tab 0 reselects it before the list exists.
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    public BaseListAdapter createAdapter() {
        return null;
    }

    @Override
    public void requestData() {
        // When offline, the indicators and progress are closed and a toast is shown. isLoading and
        // isPullRefresh stay as they were.
        if (!CommonUtils.isNetworkAvailable(getActivity())) {
            getListView().stopRefresh();
            getListView().stopLoadMore();
            hideProgress();
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_net), Toast.LENGTH_SHORT).show();
        } else {
            // A second pull or scroll while loading is ignored.
            if (!isLoading) {
                if (isPullRefresh) {
                    refreshData();
                } else {
                    loadMoreData();
                }
                // Set after the subclass hook and before the base request. A callback arriving
                // during super.requestData still clears it.
                isLoading = true;
                super.requestData();
            }
        }
    }

    /**
     * Called just before a pull-started request. The base version does nothing.
     */
    public void refreshData() {

    }

    /**
     * Called just before a load-more request. The base version does nothing.
     */
    public void loadMoreData() {

    }

    public FavoriteManager getDatabase() {
        // Needs the fragment attached, as getPrefs does.
        return ((SuperFaceApplication) getActivity().getApplication()).getDatabase();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
