/*
 * Shows face items, type key "0", in a pull-to-refresh list with a material header and search.
 * setupAdapter builds the adapter and header, restores the last refresh time, and starts
 * SuperFaceLoadTask for the local items. A refresh later delivers JSON from getRequestUrl to
 * loadData, which replaces the list and hands it to SuperFaceSaveThread to rewrite the stored
 * copy.
 */
package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gjsl.ouitwe.R;
import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.superface.activity.SearchActivity;
import com.zaldarel.superface.adapter.FavoriteFaceAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.util.ActivityLauncher;
import com.zaldarel.superface.util.SuperFaceParser;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AbsListView;

import java.util.List;

public class SuperFaceFragment extends BaseListFragment implements MaterialCallback
{
    /**
     * Package-visible so SuperFaceLoadTask can add the items it loads.
     */
    FavoriteFaceAdapter faceAdapter;
    /**
     * Header view in the list that hosts the loaded material; its visibility follows the
     * MaterialCallback methods.
     */
    private ViewGroup container;

    private void loadLocalData()
    {
        new SuperFaceLoadTask(this).execute();
    }

    private void bindItemClick()
    {
        getListView().setOnItemClickListener(new SuperFaceItemClickListener(this));
    }

    @Override
    protected void startSearch()
    {
        Bundle bundle = new Bundle();
        // The same key names both the value inside the bundle and the bundle passed to
        // ActivityLauncher.
        bundle.putString("SEARCH_TYPE_KEY", "SEARCH_TYPE_SUPER_FACE");
        ActivityLauncher.launchWithBundle(getActivity(), SearchActivity.class, "SEARCH_TYPE_KEY", bundle);
    }

    @Override
    public String getRequestUrl()
    {
        return "http://data.example/superface/face.json";
    }

    @Override
    public void onMaterialLoadFailed()
    {
        // GONE, so the header takes no space while hidden.
        container.setVisibility(View.GONE);
    }

    @Override
    public void loadData(String json, boolean refresh)
    {
        // Called with fresh JSON from getRequestUrl; ends the pull refresh and records its time
        // before replacing the list contents.
        getListView().stopRefresh();
        long now = System.currentTimeMillis();
        getListView().setLastRefreshTime(now);
        getPrefs().lastRefTimeGif.setValue(now);
        // Parsed with type key "0", the key the load task and the save thread also use for the
        // database.
        List list = SuperFaceParser.parseGifs(json, "0");
        // Clearing first makes the network result replace the locally loaded items rather than
        // extend them.
        faceAdapter.clear();
        faceAdapter.addItems(list);
        // The database write runs on the shared executor, off the UI thread, after the adapter
        // already shows the list.
        AppConfig.executor.execute(new SuperFaceSaveThread(this, list));
    }

    @Override
    public void onMaterialClosed()
    {
    }

    @Override
    public void onMaterialClicked()
    {
    }

    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onPullRefresh()
    {
        super.onPullRefresh();
        MobclickAgent.onEvent(getActivity(), "\u5237\u65b0\u8868\u60c5\u5217\u8868_\u70b9\u51fb\u4e8b\u4ef6", "\u5237\u65b0gif\u8868\u60c5");
    }

    @Override
    public void initViews()
    {
        super.initViews();
        enableSearch();
        setSearchTitle(R.string.search_title_superface);
        bindItemClick();
        // "false".equals is null-safe, so a missing parameter or any other value leaves pull
        // refresh enabled.
        if("false".equals(AppConfig.getConfigParam(getActivity(), "\u662f\u5426\u5f00\u542f\u4e0b\u62c9\u5237\u65b0")))
            getListView().setPullRefreshEnable(false);
    }

    @Override
    public void setupAdapter()
    {
        faceAdapter = new FavoriteFaceAdapter(getActivity(), false, null);
        container = new RelativeLayout(getActivity());
        // Full width, the height of the loaded content.
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(PLA_AbsListView.LayoutParams.MATCH_PARENT,
                PLA_AbsListView.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        getListView().addHeaderView(container);
        getListView().setAdapter(faceAdapter);
        // onMaterialLoaded, onNoMaterial or onMaterialLoadFailed later set the header's visibility
        // through this callback.
        SuperFaceApplication.adManager.loadMaterial(getActivity(), 2, container, this);
        long refreshTime = getPrefs().lastRefTimeGif.getValue();
        // Zero means no refresh time was ever stored, so the current time is shown instead.
        if(refreshTime == 0L)
            refreshTime = System.currentTimeMillis();
        getListView().setLastRefreshTime(refreshTime);
        // Runs last, once the adapter it fills exists.
        loadLocalData();
    }

    @Override
    public void onMaterialLoaded()
    {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoMaterial()
    {
        container.setVisibility(View.GONE);
    }
}
