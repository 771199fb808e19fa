/*
 * Handles taps in the text face favorites list: it logs an analytics event and opens
 * EditTextFaceActivity with a Bundle holding the tapped item's sample under "face" and its name
 * under "name".
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AdapterView;

/**
 * 文字表情收藏夹项监听器
 *
 */
class TextFavoriteItemListener implements com.waterfall.internal.OnItemClickListener {

  final TextFavoriteActivity activity;

  TextFavoriteItemListener(TextFavoriteActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
    MobclickAgent.onEvent(activity, "显示或编辑表情_点击事件", "编辑文本表情");
    // Assumes the adapter's items are SuperFaceInfo; any other type would throw
    // ClassCastException.
    SuperFaceInfo info = (SuperFaceInfo)parent.getItemAtPosition(position);
    Bundle bundle = new Bundle();
    bundle.putString("face", info.getSample());
    bundle.putString("name", info.getName());
    ActivityLauncher.launchWithBundle(activity, EditTextFaceActivity.class, "face", bundle);
  }
}
