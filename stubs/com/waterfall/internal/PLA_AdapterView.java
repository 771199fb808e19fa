/*
 * Stand-in for the multi-column (waterfall) list library com.waterfall.internal, which cannot be had:
 * its adapter view is a plain one-column android.widget.ListView.
 */
package com.waterfall.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lays the library's click listener over ListView's own, passing this view as parent; a null
 * listener clears it.
 */
public class PLA_AdapterView extends ListView {

    public PLA_AdapterView(Context context) {
        super(context);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(final com.waterfall.internal.OnItemClickListener listener) {
        setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(PLA_AdapterView.this, view, position, id);
            }
        });
    }
}
