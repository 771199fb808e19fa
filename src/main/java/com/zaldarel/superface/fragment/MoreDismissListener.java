/*
 * Button listener for MoreFragment's rate dialog that closes the dialog and does nothing else.
 */
package com.zaldarel.superface.fragment;

import android.content.DialogInterface;

class MoreDismissListener implements DialogInterface.OnClickListener {

    final MoreFragment fragment;

    MoreDismissListener(MoreFragment moreFragment) {
        super();
        fragment = moreFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
