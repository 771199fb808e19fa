/*
 * Favourites screen for entries of type "1". During initViews it fills a FavoriteEmojiAdapter,
 * with delete enabled, once from the database, and pull refresh and load more are disabled. It
 * then hides either the list or the no_favorite_ll panel, depending on whether any entries were
 * found. The go_main_tv button sets AppConfig.pendingTabIndex to "1" and starts MainActivity, and
 * showEmptyState switches to the empty panel when it is called later.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.adapter.FavoriteEmojiAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏界面
 */
public class EmojiFavoriteActivity extends BaseListActivity {


    private FavoriteEmojiAdapter emojiAdapter;

    @Override
    protected View createContentView(Bundle saveInstanceState) {

        return View.inflate(this, R.layout.activity_favorite_emoji, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText(getString(R.string.title_bar_text_favorite_emoji));
        setLeftButtonVisible(true);
        getListView().setPullRefreshEnable(false);
        getListView().setPullLoadEnable(false);
        loadFavorites();
        // Checked right after loadFavorites: an empty adapter hides the list, otherwise the empty
        // panel is hidden.
        if(emojiAdapter.getCount()==0) {
            getListView().setVisibility(View.INVISIBLE);
        }else{
            findViewById(R.id.no_favorite_ll).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.go_main_tv).setOnClickListener(this);
    }

    @Override
    public void onDataLoaded(String rawData, boolean isRefresh) {
        super.onDataLoaded(rawData,isRefresh);
        getListView().stopRefresh();
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.go_main_tv:
                // Tab index "1" matches the favourite type this screen loads.
                AppConfig.pendingTabIndex = "1";
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 加载本地收藏
     */
    private void loadFavorites() {
        emojiAdapter = new FavoriteEmojiAdapter(this, true, getDatabase());
        getListView().setAdapter(emojiAdapter);
        // The copies keep only id and sample; name and type from the database rows are dropped.
        List<SuperFaceInfo> faceList = getDatabase().getFavoritesByType("1");
        List<SuperFaceInfo> superFaceInfos = new ArrayList<SuperFaceInfo>();
        for(SuperFaceInfo superFaceInfo:faceList){
            SuperFaceInfo copy = new SuperFaceInfo();
            copy.setId(superFaceInfo.getId());
            copy.setSample(superFaceInfo.getSample());
            superFaceInfos.add(copy);
        }
        emojiAdapter.addItems(superFaceInfos);
    }

    /**
     * 没有数据时显示
     */
    public void showEmptyState() {
        getListView().setVisibility(View.INVISIBLE);
        findViewById(R.id.no_favorite_ll).setVisibility(View.VISIBLE);
    }
}
