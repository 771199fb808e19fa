/*
 * On click, records an analytics event and shows the adapter's shared popup menu for this face
 * record.
 */
package com.zaldarel.superface.adapter;

import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;

class ShareFaceClickListener implements View.OnClickListener {
	
		final FavoriteFaceAdapter adapter;
		final SuperFaceInfo face;
		
		ShareFaceClickListener(FavoriteFaceAdapter adapter , SuperFaceInfo face){
			this.adapter = adapter;
			this.face = face;
		}
	
	@Override
	public void onClick(View v) {
		//pop in a share menu
		MobclickAgent.onEvent(adapter.activity,"弹出分享菜单_点击事件", "点击分享菜单gif表情");
		// Only the face record is set before the menu is shown.
		adapter.sharePopupMenu.setSuperFace(face);
			adapter.sharePopupMenu.show();
	}
}
