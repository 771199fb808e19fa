/*
 * Button listener for MoreFragment's rate dialog that sends the user to this app's store page
 * through the fragment's openMarket.
 */
package com.zaldarel.superface.fragment;

import android.content.DialogInterface;

class MoreRateDialogListener implements DialogInterface.OnClickListener {

    final MoreFragment fragment;

    MoreRateDialogListener(MoreFragment moreFragment) {
        super();
        fragment = moreFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.openMarket();
    }
}
