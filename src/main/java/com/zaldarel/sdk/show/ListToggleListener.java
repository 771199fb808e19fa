/*
 * On any click, shows the owner list's progress view and hides its footer view.
 */
package com.zaldarel.sdk.show;

import android.view.View;

class ListToggleListener implements View.OnClickListener {
	
	final XListView owner;
	
	ListToggleListener(XListView owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
			owner.progressView.setVisibility(View.VISIBLE);
			owner.footerView.setVisibility(View.GONE);
	}
}
