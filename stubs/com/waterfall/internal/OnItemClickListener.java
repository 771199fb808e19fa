/*
 * Stand-in for the multi-column (waterfall) list library com.waterfall.internal, which cannot be had:
 * the click listener of its lists.
 */
package com.waterfall.internal;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(PLA_AdapterView parent, View view, int position, long id);
}
