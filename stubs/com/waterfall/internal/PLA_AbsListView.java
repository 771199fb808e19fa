/*
 * Stand-in for the multi-column (waterfall) list library com.waterfall.internal, which cannot be had:
 * its list view, one column over android.widget.ListView, with the list's LayoutParams.
 */
package com.waterfall.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class PLA_AbsListView extends PLA_AdapterView {

    public PLA_AbsListView(Context context) {
        super(context);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static class LayoutParams extends AbsListView.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
