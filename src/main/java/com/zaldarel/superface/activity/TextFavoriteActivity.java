/*
 * Shows the saved text face favorites in a list. initViews fills a SuperTextAdapter with the
 * database favorites of type "2" and turns off the list's pull-to-refresh and load-more. It then
 * shows either the list or the empty-state layout, depending on whether any favorites were loaded.
 * Item taps go to TextFavoriteItemListener, and the go-main link stores a pending tab index before
 * opening MainActivity.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.adapter.SuperTextAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TextFavoriteActivity extends BaseListActivity {

  private SuperTextAdapter faceAdapter;

  @Override
  protected View createContentView(Bundle savedInstanceState) {
    return View.inflate(this, R.layout.activity_favorite_face, null);
  }

  @Override
  public void initViews() {
    super.initViews();
    setTitleText(getString(R.string.title_bar_text_favorite_text));
    setLeftButtonVisible(true);

    getListView().setPullRefreshEnable(false);
    getListView().setPullLoadEnable(false);
    loadFavorites();
    // Must run after loadFavorites, which creates faceAdapter; with zero favorites the list is
    // hidden and the empty-state layout stays visible, otherwise that layout is hidden.
    if (faceAdapter.getCount() == 0) {
      getListView().setVisibility(View.INVISIBLE);
    } else {
      findViewById(R.id.no_favorite_ll).setVisibility(View.INVISIBLE);
    }

    setListeners();
  }


  @Override
  public void onDataLoaded(String rawData, boolean isRefresh) {
    // The base class handles the loaded data first, then the list's refresh indicator is stopped.
    super.onDataLoaded(rawData, isRefresh);
    getListView().stopRefresh();
  }


  private void setListeners() {
    findViewById(R.id.go_main_tv).setOnClickListener(this);
    // 列表项监听器
    getListView().setOnItemClickListener(new TextFavoriteItemListener(this));
  }

  private void loadFavorites() {
    // The adapter is built with the same type "2" that is used to query favorites below, and it is
    // attached to the list before any items are added.
    this.faceAdapter = new SuperTextAdapter(this, "2", true, getDatabase());
    getListView().setAdapter(faceAdapter);
    List<SuperFaceInfo> faceList = getDatabase().getFavoritesByType("2");
    List<SuperFaceInfo> faceInfos = new ArrayList<SuperFaceInfo>();
    for(SuperFaceInfo superFaceInfo : faceList) {
      // Copies only id, name and sample into new objects, so the adapter's items carry no other
      // fields from the database records.
      SuperFaceInfo copy = new SuperFaceInfo();
      copy.setId(superFaceInfo.getId());
      copy.setName(superFaceInfo.getName());
      copy.setSample(superFaceInfo.getSample());
      faceInfos.add(copy);
    }
    this.faceAdapter.addItems(faceInfos);
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch(v.getId()) {
      case R.id.go_main_tv:
        // Stores "2" in the static AppConfig.pendingTabIndex field before starting MainActivity.
        AppConfig.pendingTabIndex = "2";
        startActivity(new Intent(this, MainActivity.class));
        break;
      default:
        break;
    }
  }
  @Override
  protected void onPause() {
    super.onPause();
    // Paired with MobclickAgent.onResume below so that analytics records time spent on this
    // screen.
    MobclickAgent.onPause(this);
  }
  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }


  /**
   * Hides the list and shows the empty-state layout. This is the reverse of the non-empty branch
   * in initViews.
   */
  public void showEmptyState() {
    getListView().setVisibility(View.INVISIBLE);
    findViewById(R.id.no_favorite_ll).setVisibility(View.VISIBLE);
  }

}
