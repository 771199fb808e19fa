package com.zaldarel.sdk.show;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list with a "load more" footer; tapping the footer shows a progress view in its place.
 */
public class XListView extends ListView {

	View progressView;
	View footerView;

	public XListView(Context context) {
		super(context);
		LinearLayout footer = new LinearLayout(context);
		progressView = new ProgressBar(context);
		// Stays hidden until the footer is tapped, which shows it in place of the text.
		progressView.setVisibility(View.GONE);
		TextView more = new TextView(context);
		more.setText("加载更多");
		footerView = more;
		footerView.setOnClickListener(new ListToggleListener(this));
		footer.addView(progressView);
		footer.addView(footerView);
		// The footer counts as a list item placed after all adapter positions.
		addFooterView(footer);
	}
}
