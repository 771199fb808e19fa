/*
 * Click handler for a row's delete icon that shows a confirmation dialog on the adapter's
 * activity. Only the positive button, through DeleteConfirmListener, removes the item. The
 * negative button has no listener, so cancelling just closes the dialog.
 */
package com.zaldarel.superface.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.model.SuperFaceInfo;

class DeleteClickListener implements View.OnClickListener {
    final SuperTextAdapter adapter;
    final SuperFaceInfo item;

    DeleteClickListener(final SuperTextAdapter adapter, final SuperFaceInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(adapter.activity.getString(R.string.prompt_msg));
        builder.setMessage(adapter.activity.getString(R.string.confirm_delete));
        builder.setPositiveButton(adapter.activity.getString(R.string.confirm), new DeleteConfirmListener(DeleteClickListener.this));
        builder.setNegativeButton(adapter.activity.getString(R.string.cancel), null);
        builder.show();
    }

}
