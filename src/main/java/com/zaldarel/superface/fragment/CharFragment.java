/*
 * List screen for character emoticons, the items tagged type 3. CharLoadTask first fills it from
 * local storage, and each pull refresh replaces it with the downloaded list. A RelativeLayout
 * header above the list receives ad material from the application's Reporter, and the
 * MaterialCallback methods show or hide it. Tapping an item opens the share popup through
 * CharShareMenuListener. Each download also replaces the stored type-3 rows off the main thread
 * through CharPreloadThread.
 */
package com.zaldarel.superface.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gjsl.ouitwe.R;
import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.superface.adapter.SuperTextAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.util.SuperFaceParser;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AbsListView;

import java.util.List;

public class CharFragment extends BaseListFragment implements MaterialCallback {

    /**
     * Package-private: CharLoadTask adds items to charAdapter, and CharShareMenuListener drives
     * shareHelper. Both are null until setupAdapter runs.
     */
    SuperTextAdapter charAdapter;
    SharePopupMenu shareHelper;
    /**
     * Holds the ad material and is hidden when none arrives or loading fails.
     */
    private ViewGroup headerContainer;

    private void loadLocalData() {
        // Progress shows at once, and items are added on the main thread when the task finishes.
        new CharLoadTask(this).execute();
    }

    private void bindItemClick() {
        getListView().setOnItemClickListener(new CharShareMenuListener(this));
    }

    @Override
    public String getRequestUrl() {
        return "http://data.example/superface/char_android.json";
    }

    @Override
    public void onNoMaterial() {
        // setupAdapter creates headerContainer before calling loadMaterial, so these callbacks
        // find it set.
        headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMaterialLoaded() {
        headerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMaterialLoadFailed() {
        headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMaterialClicked() {

    }

    @Override
    public void onMaterialClosed() {

    }

    @Override
    public void loadData(String data, boolean isRefresh) {
        getListView().stopRefresh();
        long now = System.currentTimeMillis();
        getListView().setLastRefreshTime(now);
        //save last refresh time
        getPrefs().lastRefTimeChar.setValue(now);
        // Tag 3 marks character entries, matching the adapter's type and the database rows
        // CharPreloadThread replaces.
        final List charList = SuperFaceParser.parseEmojis(data, "3");
        // Cleared whatever isRefresh is, so every successful load replaces the whole list instead
        // of appending.
        charAdapter.clear();
        charAdapter.addItems(charList);
        //replace the stored items of this type in the database
        AppConfig.executor.execute(new CharPreloadThread(this, charList));
    }





    @Override
    public void setupAdapter() {
        setTitleText(getString(R.string.title_bar_text_favorite_char));
        setLeftButtonVisible(true);
        setRightButtonVisible(true);
        shareHelper = new SharePopupMenu(getActivity());
        charAdapter = new SuperTextAdapter(getActivity(), "3", false, null);
        headerContainer = new RelativeLayout(getActivity());
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(PLA_AbsListView.LayoutParams.MATCH_PARENT,
                PLA_AbsListView.LayoutParams.WRAP_CONTENT);
        headerContainer.setLayoutParams(params);
        // Added before setAdapter, so list positions count the header before the first item.
        getListView().addHeaderView(headerContainer);
        getListView().setAdapter(charAdapter);
        // The outcome arrives through the MaterialCallback methods above, which toggle the header.
        SuperFaceApplication.adManager.loadMaterial(getActivity(), 2, headerContainer, this);
        long refreshTime = getPrefs().lastRefTimeChar.getValue();
        // 0 means no refresh was ever saved. The current time is displayed instead, so a first
        // launch shows now.
        if (refreshTime == 0l) {
            refreshTime = System.currentTimeMillis();
        }
        String pullRefreshSwitch = AppConfig.getConfigParam(getActivity(), "是否开启下拉刷新");
        // Only the exact string false disables pulling. A missing or different value leaves it
        // enabled.
        if ("false".equals(pullRefreshSwitch)) {
            getListView().setPullRefreshEnable(false);
        }
        getListView().setLastRefreshTime(refreshTime);
        // Runs after the adapter is attached, because CharLoadTask adds directly into charAdapter.
        loadLocalData();
        bindItemClick();
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // Logged after the base call, whether or not a request was actually started.
        MobclickAgent.onEvent(getActivity(), "刷新表情列表_点击事件", "刷新字符表情");
    }
}
