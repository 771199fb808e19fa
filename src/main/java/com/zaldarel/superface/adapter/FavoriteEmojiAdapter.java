/*
 * Binds favorite emoji entries into rows with edit, share and delete actions. createView inflates
 * a row and caches its views in an EmojiViewHolder tag; bindView reads the holder back, shows the
 * entry's sample text and attaches fresh listeners that carry the entry, so a recycled row acts on
 * its new item.
 */
package com.zaldarel.superface.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.zaldarel.superface.util.Logger;

public class FavoriteEmojiAdapter extends BaseListAdapter {

	Activity activity;
	SharePopupMenu sharePopupMenu;
	private boolean deleteVisible;
	FavoriteManager favoriteManager;

	public FavoriteEmojiAdapter(Activity activity, boolean deleteVisible,FavoriteManager favoriteManager) {
		super(activity);
		this.activity = activity;
		this.sharePopupMenu = new SharePopupMenu(activity);
		this.deleteVisible = deleteVisible;
		this.favoriteManager = favoriteManager;
	}

	@Override
	protected View createView(int position, ViewGroup parent) {

		EmojiViewHolder holder = new EmojiViewHolder();

		View view = View.inflate(activity,R.layout.item_super_emoji, null);
		holder.emojiText = (TextView) view.findViewById(R.id.super_emoji_tv);
		holder.deleteButton = (ImageView) view.findViewById(R.id.delete_favorite_iv);
		holder.editText = (TextView) view.findViewById(R.id.edit_text_tv);
		holder.shareText = (TextView) view.findViewById(R.id.share_text_tv);

		// The delete button is made visible only when deletion is enabled; otherwise it keeps the
		// layout's visibility.
		if (deleteVisible) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		}

		view.setTag(holder);

		return view;
	}

	@Override
	protected void bindView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder holder = (EmojiViewHolder) convertView.getTag();

		final SuperFaceInfo emoji = (SuperFaceInfo) getItem(position);
		holder.emojiText.setText(emoji.getSample());
		Logger.debug("adapter", emoji.getSample());

		final String emojiText = emoji.getSample();

		// A new record with the same id and sample and type "1" stands for the stored favorite;
		// share uses it and the manager deletes it, while the list item itself is what the adapter
		// removes.
		final SuperFaceInfo favoriteEmoji = new SuperFaceInfo();
		favoriteEmoji.setId(emoji.getId());
		favoriteEmoji.setSample(emoji.getSample());
		favoriteEmoji.setType("1");

		holder.editText.setOnClickListener(new EditEmojiClickListener(this,emojiText));

		holder.shareText.setOnClickListener(new ShareEmojiClickListener(this,favoriteEmoji, emojiText));

		holder.deleteButton.setOnClickListener(new DeleteEmojiClickListener(this,emoji, favoriteEmoji));

	}
}
