/*
 * Handles taps in the character-face favorites list by logging an analytics event and showing the
 * activity's share popup for the tapped face.
 */
package com.zaldarel.superface.activity;

import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AdapterView;

  /**
   * 字符表情收藏夹列表项监听器，点击后弹出分享菜单
   *
   */
  class ShareMenuItemListener implements com.waterfall.internal.OnItemClickListener {

    final CharFavoriteActivity activity;

    ShareMenuItemListener(CharFavoriteActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
      MobclickAgent.onEvent(activity, "弹出分享菜单_点击事件", "点击分享菜单字符表情");
      SuperFaceInfo superFaceInfo = (SuperFaceInfo)parent.getItemAtPosition(position);
      // The face and its sample text are set on the shared popup before show(), so the menu acts
      // on the tapped item rather than one chosen earlier.
      activity.sharePopupMenu.setSuperFace(superFaceInfo);
      activity.sharePopupMenu.setShareText(superFaceInfo.getSample());
      activity.sharePopupMenu.show();
    }
  }
