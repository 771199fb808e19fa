/*
 * Holds a recycled emoji row's views, stored as the row's tag.
 */
package com.zaldarel.superface.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class EmojiViewHolder {
	TextView emojiText;
	ImageView deleteButton;
	TextView editText;
	TextView shareText;
}
