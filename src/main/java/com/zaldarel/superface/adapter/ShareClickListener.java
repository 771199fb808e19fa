/*
 * Opens the adapter's single SharePopupMenu for one row. It logs an analytics event, then sets the
 * row's SuperFaceInfo and face text before calling show, so the menu always shares the row clicked
 * last.
 */
package com.zaldarel.superface.adapter;

import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;

class ShareClickListener implements View.OnClickListener {
    final SuperTextAdapter adapter;
    final SuperFaceInfo item;
    final String face;

    ShareClickListener( SuperTextAdapter adapter,  SuperFaceInfo item,  String face) {
        this.adapter = adapter;
        this.item = item;
        this.face = face;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(adapter.activity,"弹出分享菜单_点击事件","点击分享菜单文本表情");
        adapter.sharePopupMenu.setSuperFace(item);
        adapter.sharePopupMenu.setShareText(face);
        adapter.sharePopupMenu.show();
    }
}
