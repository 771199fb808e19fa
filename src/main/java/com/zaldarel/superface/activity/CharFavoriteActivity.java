/*
 * Lists the favourites stored under type "3" in the database, with pull refresh and load more
 * turned off, so the list is filled once in initViews rather than through loadData. The adapter is
 * created with the delete icon shown. If nothing was found at start, the list is hidden; otherwise
 * the no_favorite_ll panel is hidden. showEmptyState is what the adapter's delete flow calls once
 * the last item is removed. The go_main_tv button sets AppConfig.pendingTabIndex to "3" before
 * opening MainActivity, and pause and resume are reported to Umeng analytics.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.adapter.SuperTextAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级字符收藏界面
 */
public class CharFavoriteActivity extends BaseListActivity {

    SharePopupMenu sharePopupMenu;

    private SuperTextAdapter superTextAdapter;

    @Override
    protected View createContentView(Bundle saveInstanceState) {
        sharePopupMenu = new SharePopupMenu(this);
        return View.inflate(this, R.layout.activity_favorite_face, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText(getString(R.string.title_bar_text_favorite_char));
        setLeftButtonVisible(true);
        getListView().setPullRefreshEnable(false);
        getListView().setPullLoadEnable(false);
        loadFavorites();
        // Relies on loadFavorites having just run; before that call superTextAdapter is still
        // null.
        if (superTextAdapter.getCount() == 0) {
            getListView().setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.no_favorite_ll).setVisibility(View.INVISIBLE);
        }
        setListeners();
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



    /**
     * 加载本地收藏
     */
    private void loadFavorites() {
        superTextAdapter = new SuperTextAdapter(this,"3", true, getDatabase());
        getListView().setAdapter(superTextAdapter);
        // Each row is copied into a new SuperFaceInfo holding only id, name and sample, so the
        // adapter's items are separate objects from the ones the database returned and carry no
        // type.
        List<SuperFaceInfo> faceList = getDatabase().getFavoritesByType("3");
        List<SuperFaceInfo> superFaceInfos = new ArrayList<SuperFaceInfo>();
        for(SuperFaceInfo superFaceInfo:faceList){
            SuperFaceInfo copy = new SuperFaceInfo();
            copy.setId(superFaceInfo.getId());
            copy.setName(superFaceInfo.getName());
            copy.setSample(superFaceInfo.getSample());
            superFaceInfos.add(copy);
        }
        superTextAdapter.addItems(superFaceInfos);
    }

    private void setListeners() {
        findViewById(R.id.go_main_tv).setOnClickListener(this);
        getListView().setOnItemClickListener(new ShareMenuItemListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.go_main_tv:
                // Stored in a static field before the launch; "3" matches the favourite type this
                // screen lists.
                AppConfig.pendingTabIndex = "3";
                Intent intent = new Intent(CharFavoriteActivity.this,MainActivity.class);
                startActivity(intent);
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
     * 没有数据时显示
     */
    public void showEmptyState() {
        getListView().setVisibility(View.INVISIBLE);
        findViewById(R.id.no_favorite_ll).setVisibility(View.VISIBLE);
    }
}
