/*
 * Holds a recycled face row's views so bindView reaches them through the row's tag.
 */
package com.zaldarel.superface.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentalor.widget.asyncimage.AsyncImageView;

class FaceViewHolder {
	AsyncImageView faceImage;
	ImageView deleteButton;
	TextView nameText;
	RelativeLayout shareLayout;
	TextView shareText;
}
