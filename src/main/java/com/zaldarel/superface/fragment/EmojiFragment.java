/*
 * Emoji list screen built like CharFragment, for items tagged type 1. EmojiLoadTask fills the list
 * locally, a pull refresh downloads and replaces it, and EmojiPreloadThread rewrites the stored
 * type-1 rows. Unlike the char screen, it inflates its own fragment_emoji layout and opens tapped
 * items in EditFaceActivity through EmojiItemClickListener. The ad header is requested last in
 * setupAdapter, after local loading and click binding have started.
 */
package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gjsl.ouitwe.R;
import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.superface.adapter.FavoriteEmojiAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.util.SuperFaceParser;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AbsListView;

import java.util.List;

public class EmojiFragment extends BaseListFragment implements MaterialCallback {

    private ViewGroup headerContainer;

    /**
     * Package-private for the helper classes in this package, and null until setupAdapter runs.
     */
    FavoriteEmojiAdapter emojiAdapter;

    private void loadLocalData() {
        new EmojiLoadTask(this).execute();
    }

    private void bindItemClick() {
        getListView().setOnItemClickListener(new EmojiItemClickListener(this));
    }

    @Override
    public String getRequestUrl() {
        return "http://data.example/superface/emoji.json";
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. initListView still needs a view with id listview in this
        // layout.
        return View.inflate(getActivity(), R.layout.fragment_emoji, null);
    }

    @Override
    public void onNoMaterial() {
        // setupAdapter creates headerContainer before loadMaterial, so these callbacks find it
        // set.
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
        getPrefs().lastRefTimeEmoji.setValue(now);
        // Tag 1 selects emoji entries, matching the rows EmojiPreloadThread deletes and reinserts.
        final List emojiList = SuperFaceParser.parseEmojis(data, "1");
        // Cleared on every successful load, refresh or not, so the download replaces the whole
        // list.
        emojiAdapter.clear();
        emojiAdapter.addItems(emojiList);
        // Runs on AppConfig.executor, so the delete and insert stay off the main thread.
        AppConfig.executor.execute(new EmojiPreloadThread(this, emojiList));
    }





    @Override
    public void setupAdapter() {
        String pullRefreshSwitch = AppConfig.getConfigParam(getActivity(), "是否开启下拉刷新");
        // Only the exact string false disables pulling. A missing value leaves it on.
        if ("false".equals(pullRefreshSwitch)) {
            getListView().setPullRefreshEnable(false);
        }
        setTitleText(getString(R.string.title_bar_text_favorite_emoji));
        setLeftButtonVisible(true);
        setRightButtonVisible(true);
        emojiAdapter = new FavoriteEmojiAdapter(getActivity(), false, null);
        headerContainer = new RelativeLayout(getActivity());
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(PLA_AbsListView.LayoutParams.MATCH_PARENT,
                PLA_AbsListView.LayoutParams.WRAP_CONTENT);
        headerContainer.setLayoutParams(params);
        // Added before setAdapter, so list positions count the header first.
        getListView().addHeaderView(headerContainer);
        getListView().setAdapter(emojiAdapter);
        long refreshTime = getPrefs().lastRefTimeEmoji.getValue();
        // 0 means never refreshed, and the current time is displayed instead.
        if (refreshTime == 0l) {
            refreshTime = System.currentTimeMillis();
        }
        getListView().setLastRefreshTime(refreshTime);
        loadLocalData();
        bindItemClick();
        // Requested after the local load has started. Results come back through the
        // MaterialCallback methods.
        SuperFaceApplication.adManager.loadMaterial(getActivity(), 2, headerContainer, this);
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // Logged whether or not the base call actually started a request.
        MobclickAgent.onEvent(getActivity(), "刷新表情列表_点击事件", "刷新emoji表情");
    }
}
