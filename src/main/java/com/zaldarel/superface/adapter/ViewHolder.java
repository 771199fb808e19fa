/*
 * Holds one row's widgets, which SuperTextAdapter.createView fills in.
 */
package com.zaldarel.superface.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView faceText;
    TextView editText;
    TextView shareText;
    ImageView deleteIcon;
}
