/*
 * On click, asks for confirmation in a dialog built on the adapter's activity. Only the positive
 * button does work, handing this listener to ConfirmDeleteEmojiListener, which reads the adapter,
 * the list item and its favorite record from these fields; the negative button has no listener and
 * only closes the dialog.
 */
package com.zaldarel.superface.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.model.SuperFaceInfo;

class DeleteEmojiClickListener implements View.OnClickListener {
	
	final FavoriteEmojiAdapter adapter;
	final SuperFaceInfo emoji;
	final SuperFaceInfo favoriteEmoji;
	
	DeleteEmojiClickListener(FavoriteEmojiAdapter adapter, SuperFaceInfo emoji, SuperFaceInfo favoriteEmoji){
		this.adapter = adapter;
		this.emoji = emoji;
		this.favoriteEmoji = favoriteEmoji;
	}
	
	@Override
	public void onClick(View v) {

		// prompt user to confirm delete emoji
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(adapter.activity.getString(R.string.prompt_msg));
		builder.setMessage(adapter.activity.getString(R.string.confirm_delete));
		builder.setPositiveButton(adapter.activity.getString(R.string.confirm), new ConfirmDeleteEmojiListener(this));
		builder.setNegativeButton(adapter.activity.getString(R.string.cancel),
				null);
		builder.show();

	}
}
