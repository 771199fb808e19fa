/*
 * On click, records an analytics event and opens EditFaceActivity with the emoji text in a Bundle
 * under the key "face"; the launcher also receives "face" as a separate argument.
 */
package com.zaldarel.superface.adapter;

import android.os.Bundle;
import android.view.View;

import com.zaldarel.superface.activity.EditFaceActivity;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;

class EditEmojiClickListener implements View.OnClickListener {
	
	final FavoriteEmojiAdapter adapter;
	final String emojiText;
	
	EditEmojiClickListener(FavoriteEmojiAdapter adapter, String emojiText){
		this.adapter = adapter;
		this.emojiText = emojiText;
	}
	
	@Override
	public void onClick(View v) {
		// 编辑表情
		MobclickAgent.onEvent(adapter.activity,"显示或编辑表情_点击事件", "编辑emoji表情");
		Bundle bundle = new Bundle();
		bundle.putString("face", emojiText);
		ActivityLauncher.launchWithBundle(adapter.activity, EditFaceActivity.class, "face", bundle);

	}
}
