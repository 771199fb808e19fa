/*
 * Handles taps in the GIF favorites waterfall list: it logs an analytics event, then opens
 * ShowSuperFaceActivity with the tapped item's url and name as Intent extras.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;
import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AdapterView;

  /**
   * GIF表情收藏夹的列表项消息事件监听器
   * 
   */
  class FaceFavoriteItemListener implements com.waterfall.internal.OnItemClickListener {

    final FaceFavoriteActivity activity;

    FaceFavoriteItemListener(FaceFavoriteActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
      MobclickAgent.onEvent(activity, "显示或编辑表情_点击事件", "查看gif表情");

      // Assumes the list's adapter holds SuperFaceInfo items; any other item type would throw
      // ClassCastException here.
      SuperFaceInfo info = (SuperFaceInfo)parent.getItemAtPosition(position);

      Intent intent = new Intent(activity, ShowSuperFaceActivity.class);
      intent.putExtra("url", info.getUrl());
      intent.putExtra("name", info.getName());

      activity.startActivity(intent);

    }
  }
