/*
 * Binds favorite face entries, each an image URL with a name, into rows with share and optional
 * delete actions. createView inflates a row and stores its views in a FaceViewHolder tag; bindView
 * loads the image, sets the name and attaches listeners built for the current item.
 */
package com.zaldarel.superface.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentalor.widget.asyncimage.AsyncImageView;
import com.gjsl.ouitwe.R;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;

public class FavoriteFaceAdapter extends BaseListAdapter {

	Activity activity;
	SharePopupMenu sharePopupMenu;
	private boolean deleteVisible;
	FavoriteManager favoriteManager;

	public FavoriteFaceAdapter(Activity activity, boolean deleteVisible, FavoriteManager favoriteManager) {
		super(activity);
		this.activity = activity;
		this.sharePopupMenu = new SharePopupMenu(activity);
		this.deleteVisible = deleteVisible;
		this.favoriteManager = favoriteManager;
	}

	@Override
	protected View createView(int position, ViewGroup parent) {

		FaceViewHolder holder = new FaceViewHolder();
		View view = View.inflate(activity, R.layout.item_super_face, null);
		holder.faceImage = (AsyncImageView) view.findViewById(R.id.super_face_iv);
		holder.deleteButton = (ImageView) view.findViewById(R.id.delete_favorite_iv);
		holder.nameText = (TextView) view.findViewById(R.id.name_tv);
		holder.shareLayout = (RelativeLayout) view.findViewById(R.id.share_rl);
		holder.shareText = (TextView) view.findViewById(R.id.share_tv);

		if (deleteVisible) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		view.setTag(holder);
		return view;
	}

	@Override
	protected void bindView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder = (FaceViewHolder) convertView.getTag();

		final SuperFaceInfo face = (SuperFaceInfo) getItem(position);
		holder.faceImage.setGifShowFirstFrame(true);
		// The image is loaded from the face URL, with the transparent color resource passed
		// alongside it.
		holder.faceImage.setAsyncCacheImageRes(face.getUrl(),R.color.transparent);

		holder.nameText.setText(face.getName());

		// The record for the store has type "0" and copies the id, name and URL; no other fields
		// are set here.
		final SuperFaceInfo favoriteFace = new SuperFaceInfo();
		favoriteFace.setId(face.getId());
		favoriteFace.setType("0");
		favoriteFace.setName(face.getName());
		favoriteFace.setUrl(face.getUrl());

		holder.shareLayout.setOnClickListener(new ShareFaceClickListener(this,favoriteFace));

		// The delete listener is only set when deletion is enabled, matching the button being
		// shown in createView.
		if (deleteVisible) {
			holder.deleteButton.setOnClickListener(new DeleteFaceClickListener(this,face, favoriteFace));
		}
	}

}
