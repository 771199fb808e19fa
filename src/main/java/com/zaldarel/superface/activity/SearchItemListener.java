/*
 * Handles taps in search results, branching on the search type fixed at construction. Text face
 * results open EditTextFaceActivity with the item's sample in a Bundle. GIF results open
 * ShowSuperFaceActivity with url and name extras. Each branch first logs its own analytics event.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AdapterView;

/**
 * 表情库搜索事件监听器
 *
 */
class SearchItemListener implements com.waterfall.internal.OnItemClickListener {

  final SearchActivity activity;
  final String searchType;

  SearchItemListener(SearchActivity activity, String searchType) {
    super();
    this.activity = activity;
    this.searchType = searchType;
  }

  @Override
  public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
    // Compares against literal type strings; a searchType matching neither does nothing on tap,
    // and a null searchType would throw NullPointerException here.
    if (searchType.equals("SEARCH_TYPE_SUPER_TEXT")) {
      MobclickAgent.onEvent(activity, "显示或编辑表情_点击事件", "编辑文本表情");
      // Both branches assume the adapter's items are SuperFaceInfo.
      SuperFaceInfo info = (SuperFaceInfo)parent.getItemAtPosition(position);
      Bundle bundle = new Bundle();
      bundle.putString("face", info.getSample());
      ActivityLauncher.launchWithBundle(activity, EditTextFaceActivity.class, "face", bundle);
    } else if (searchType.equals("SEARCH_TYPE_SUPER_FACE")) {
      MobclickAgent.onEvent(activity, "显示或编辑表情_点击事件", "查看gif表情");
      SuperFaceInfo info = (SuperFaceInfo)parent.getItemAtPosition(position);
      Intent intent = new Intent(activity, ShowSuperFaceActivity.class);
      intent.putExtra("url", info.getUrl());
      intent.putExtra("name", info.getName());
      activity.startActivity(intent);
    }
  }
}
