/*
 * Shows the user's favorited super faces, the entries the database returns for type "0". initViews
 * turns off pull refresh and pull loading, loads the favorites into a FavoriteFaceAdapter, and
 * then shows either the list or the no-favorite layout, depending on whether anything was loaded.
 * The go-main button leaves a tab request in AppConfig.pendingTabIndex and starts MainActivity,
 * which reads and clears that request when it resumes. The public showEmptyView switches the
 * screen to the empty layout at any time.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.adapter.FavoriteFaceAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级表情收藏
 * 
 */
public class FaceFavoriteActivity extends BaseListActivity {
    /**
     * Created anew on each loadFavoriteFaces call with the database handle and a true flag;
     * initViews reads its item count to decide which view stays visible.
     */
    private FavoriteFaceAdapter adapter;


    /**
     * Copies only the id, type, name and url of each returned favorite into a fresh SuperFaceInfo,
     * so the adapter holds its own objects and any other fields are left behind; an empty result
     * leaves the adapter with zero items.
     */
    private void loadFavoriteFaces() {
        adapter = new FavoriteFaceAdapter(this, true, getDatabase());
        getListView().setAdapter(adapter);
        List<SuperFaceInfo> list = getDatabase().getFavoritesByType("0");
        List<SuperFaceInfo> items = new ArrayList<SuperFaceInfo>();
        for (SuperFaceInfo face : list) {
            SuperFaceInfo faceInfo = new SuperFaceInfo();
            faceInfo.setId(face.getId());
            faceInfo.setType(face.getType());
            faceInfo.setName(face.getName());
            faceInfo.setUrl(face.getUrl());
            items.add(faceInfo);
        }
        adapter.addItems(items);
    }



    private void initListeners() {
        findViewById(R.id.go_main_tv).setOnClickListener(this);
        getListView().setOnItemClickListener(new FaceFavoriteItemListener(this));
    }

    @Override
    protected View createContentView(Bundle savedInstanceState) {
        return View.inflate(this, R.layout.activity_favorite_face, null);
    }


    @Override
    public void initViews() {
        super.initViews();
        setTitleText(getString(R.string.title_bar_text_favorite_gif));
        setLeftButtonVisible(true);
        
        getListView().setPullRefreshEnable(false);
        getListView().setPullLoadEnable(false);

        loadFavoriteFaces();
        
        // Exactly one of the two views is hidden here: with zero items the list goes invisible,
        // otherwise the no-favorite layout does.
        if (adapter.getCount() == 0) {
            getListView().setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.no_favorite_ll).setVisibility(View.INVISIBLE);
        }

        initListeners();
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.go_main_tv:
                // MainActivity.onResume parses this string as a button index and clicks that
                // button, so "0" brings the user back to the first tab.
                AppConfig.pendingTabIndex = "0";
                startActivity(new Intent(this, MainActivity.class));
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

    public void showEmptyView() {
        getListView().setVisibility(View.INVISIBLE);
        findViewById(R.id.no_favorite_ll).setVisibility(View.VISIBLE);
    }

}
