/*
 * Runs when the user confirms deleting a face: records an analytics event, removes the item from
 * the adapter, which refreshes the list, and deletes the stored favorite record.
 */
package com.zaldarel.superface.adapter;

import android.content.DialogInterface;

import com.zaldarel.superface.activity.FaceFavoriteActivity;
import com.umeng.analytics.MobclickAgent;

class ConfirmDeleteFaceListener implements DialogInterface.OnClickListener {
	
	final DeleteFaceClickListener parent;
	
	ConfirmDeleteFaceListener(DeleteFaceClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(parent.adapter.activity,"收藏_点击事件", "收藏_超级表情_删除");
		parent.adapter.removeItem(parent.face);
		parent.adapter.favoriteManager.delete(parent.favoriteFace);

		// Switches to the empty view once the list is empty; any exception there, such as a cast
		// failure, is ignored.
		try {
			if (parent.adapter.getCount() == 0) {
				((FaceFavoriteActivity) parent.adapter.activity).showEmptyView();
			}
		} catch (Exception ex) {
			// ignore
		}
	}
}
