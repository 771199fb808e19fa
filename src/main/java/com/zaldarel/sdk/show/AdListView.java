/*
 * Shows one list row per slot name in the AdConfig, each built from the slot's PageData and the
 * Campaign template that the PageData names. getView builds a new row on every call and ignores
 * convertView. It applies the container style, renders the template, binds the page data and
 * reports an impression. A tap goes through AdClickListener with the click URL and reports a click
 * once it finishes.
 */
package com.zaldarel.sdk.show;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.zaldarel.sdk.Reporter;
import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.config.Campaign;
import com.zaldarel.sdk.config.PageData;
import com.zaldarel.sdk.material.AdClickListener;
import com.zaldarel.sdk.material.MaterialManager;
import com.zaldarel.sdk.report.ReportCallback;
import com.zaldarel.sdk.util.MaterialUtil;
import com.zaldarel.sdk.util.SignUtil;

/**
 * 纵向列表: one row per slot of the AdConfig, rendered and reported as SingleLineView does.
 */
public class AdListView extends XListView {

	public AdListView(Context context, final AdConfig config) {
		super(context);
		setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return config.getSlots().size();
			}

			@Override
			public Object getItem(int position) {
				return config.getSlots().get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final String slot = (String) getItem(position);
				// Each slot needs an entry in getExtras, and its template id must be among the
				// placement's templates; otherwise these lookups give null and the row fails to
				// build.
				final PageData pd = (PageData) config.getExtras().get(slot);
				Campaign ct = (Campaign) config.getPlacement().getTemplates().get(pd.getTempId());
				RelativeLayout row = new RelativeLayout(getContext());
				MaterialUtil.applyAdContainer(getContext(), ct, row, 2);
				MaterialManager.getInstance(getContext()).render(ct, row, null);
				PortraitAdapter.getInstance(getContext()).bindView(row, pd, ct.getElements());
				row.setOnClickListener(new AdClickListener(getContext(), pd.getClickUrl(), new ReportCallback() {
					@Override
					public void onFinished() {
						report(config, pd, slot, "2");
					}
				}));
				// This runs on every getView call, so a row scrolled back into view is reported
				// again.
				report(config, pd, slot, "1");
				return row;
			}
		});
	}

	/**
	 * Type "1" is sent for a shown row and "2" after a click, and the other four arguments are
	 * passed as null.
	 */
	private void report(AdConfig config, PageData pd, String slot, String type) {
		Reporter.statistics.sendSignedReport(SignUtil.buildReportParams(pd.getPageId(), null,
				config.getId(), config.getTag(), slot, type, null, null));
	}
}
