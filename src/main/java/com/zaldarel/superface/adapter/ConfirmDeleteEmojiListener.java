/*
 * Runs when the user confirms deleting an emoji: records an analytics event, removes the item from
 * the adapter, which refreshes the list, and deletes the stored favorite record.
 */
package com.zaldarel.superface.adapter;

import android.content.DialogInterface;

import com.zaldarel.superface.activity.EmojiFavoriteActivity;
import com.umeng.analytics.MobclickAgent;

class ConfirmDeleteEmojiListener implements DialogInterface.OnClickListener {
	
	final DeleteEmojiClickListener parent;
	
	ConfirmDeleteEmojiListener(DeleteEmojiClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(parent.adapter.activity,"收藏_点击事件", "收藏_emoji表情_删除");
		parent.adapter.removeItem(parent.emoji);
		parent.adapter.favoriteManager.delete(parent.favoriteEmoji);

		// Switches to the empty state once the list is empty; any exception there, such as a cast
		// failure, is ignored.
		try {
			if (parent.adapter.getCount() == 0) {
				((EmojiFavoriteActivity) parent.adapter.activity).showEmptyState();
			}
		} catch (Exception ex) {
			// ignore
		}
	}
}
