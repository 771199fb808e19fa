/*
 * On click, records an analytics event, then loads the emoji record and its text into the
 * adapter's shared popup menu and shows it.
 */
package com.zaldarel.superface.adapter;

import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;

class ShareEmojiClickListener implements View.OnClickListener {
	
		final FavoriteEmojiAdapter adapter;
		final SuperFaceInfo emoji;
		final String emojiText;
		
		ShareEmojiClickListener(FavoriteEmojiAdapter adapter, SuperFaceInfo emoji, String emojiText){
			this.adapter = adapter;
			this.emoji = emoji;
			this.emojiText = emojiText;
		}
	
	@Override
	public void onClick(View v) {
		//pop in a share menu
		MobclickAgent.onEvent(adapter.activity,"弹出分享菜单_点击事件", "点击分享菜单emoji表情");
			// The menu is shared by all rows, so each click sets both fields before showing.
			adapter.sharePopupMenu.setSuperFace(emoji);
			adapter.sharePopupMenu.setShareText(emojiText);
			adapter.sharePopupMenu.show();
	}
}
