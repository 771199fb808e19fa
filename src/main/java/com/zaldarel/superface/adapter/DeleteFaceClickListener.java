/*
 * On click, asks for confirmation in a dialog built on the adapter's activity. Only the positive
 * button does work, handing this listener to ConfirmDeleteFaceListener, which reads the adapter,
 * the list item and its favorite record from these fields; the negative button has no listener and
 * only closes the dialog.
 */
package com.zaldarel.superface.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.model.SuperFaceInfo;

class DeleteFaceClickListener implements View.OnClickListener {
	
	final FavoriteFaceAdapter adapter;
	final SuperFaceInfo face;
	final SuperFaceInfo favoriteFace;
	
	DeleteFaceClickListener(FavoriteFaceAdapter adapter, SuperFaceInfo face, SuperFaceInfo favoriteFace){
		this.adapter = adapter;
		this.face = face;
		this.favoriteFace = favoriteFace;
	}
	
	@Override
	public void onClick(View v) {
		// prompt user to confirm delete face
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(adapter.activity.getString(R.string.prompt_msg));
		builder.setMessage(adapter.activity.getString(R.string.confirm_delete));
		builder.setPositiveButton(adapter.activity.getString(R.string.confirm), new ConfirmDeleteFaceListener(this));
		builder.setNegativeButton(adapter.activity.getString(R.string.cancel),
				null);
		builder.show();
	}
}
