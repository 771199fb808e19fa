/*
 * Shows text faces, type key "2", in a pull-to-refresh list with a material header and search.
 * setupAdapter does all the setup, including search and item clicks, and then SuperTextLoadTask
 * fills the list from local data. loadData swaps in a refreshed JSON list, and SuperTextSaveThread
 * replaces the stored rows.
 */
package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gjsl.ouitwe.R;
import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.superface.activity.SearchActivity;
import com.zaldarel.superface.adapter.SuperTextAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.util.ActivityLauncher;
import com.zaldarel.superface.util.SuperFaceParser;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AbsListView;

import java.util.List;

public class SuperTextFragment extends BaseListFragment implements MaterialCallback
{
    /**
     * Package-visible so SuperTextLoadTask can add its items.
     */
    SuperTextAdapter textAdapter;
    /**
     * Header view for loaded material; the MaterialCallback methods toggle its visibility.
     */
    private ViewGroup container;

    private void loadLocalData()
    {
        new SuperTextLoadTask(this).execute();
    }

    private void bindItemClick()
    {
        getListView().setOnItemClickListener(new SuperTextItemClickListener(this));
    }

    @Override
    protected void startSearch()
    {
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_TYPE_KEY", "SEARCH_TYPE_SUPER_TEXT");
        ActivityLauncher.launchWithBundle(getActivity(), SearchActivity.class, "SEARCH_TYPE_KEY", bundle);
    }

    @Override
    public String getRequestUrl()
    {
        return "http://data.example/superface/text_android.json";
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
        // Ends the pull refresh and stores its time before the list is replaced.
        getListView().stopRefresh();
        long now = System.currentTimeMillis();
        getListView().setLastRefreshTime(now);
        getPrefs().lastRefTimeText.setValue(now);
        // Type key "2" ties these items to the text rows that the save thread deletes and
        // rewrites.
        List list = SuperFaceParser.parseGifs(json, "2");
        // Clearing first makes the fetched list replace the local one rather than extend it.
        textAdapter.clear();
        textAdapter.addItems(list);
        // Runs on the shared executor so the delete and insert stay off the UI thread.
        AppConfig.executor.execute(new SuperTextSaveThread(this, list));
    }

    @Override
    public void onMaterialClosed()
    {
    }

    @Override
    public void onMaterialClicked()
    {
    }

    @Override
    public void onPullRefresh()
    {
        super.onPullRefresh();
        MobclickAgent.onEvent(getActivity(), "\u5237\u65b0\u8868\u60c5\u5217\u8868_\u70b9\u51fb\u4e8b\u4ef6", "\u5237\u65b0\u6587\u672c\u8868\u60c5");
    }

    @Override
    public void setupAdapter()
    {
        enableSearch();
        setSearchTitle(R.string.search_title_supertext);
        // Built with the same type key "2" used for parsing and database queries.
        textAdapter = new SuperTextAdapter(getActivity(), "2", false, null);
        container = new RelativeLayout(getActivity());
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(PLA_AbsListView.LayoutParams.MATCH_PARENT,
                PLA_AbsListView.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        getListView().addHeaderView(container);
        getListView().setAdapter(textAdapter);
        // The header is already in the list; the material callbacks below show or hide it once
        // loading ends.
        SuperFaceApplication.adManager.loadMaterial(getActivity(), 2, container, this);
        long refreshTime = getPrefs().lastRefTimeText.getValue();
        // Zero means no refresh time was stored, so the current time is shown.
        if(refreshTime == 0L)
            refreshTime = System.currentTimeMillis();
        // Only the exact string "false" turns pull refresh off; null or any other value leaves it
        // on.
        if("false".equals(AppConfig.getConfigParam(getActivity(), "\u662f\u5426\u5f00\u542f\u4e0b\u62c9\u5237\u65b0")))
            getListView().setPullRefreshEnable(false);
        getListView().setLastRefreshTime(refreshTime);
        // Local loading starts only after textAdapter exists, since the task adds its items to it.
        loadLocalData();
        bindItemClick();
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
