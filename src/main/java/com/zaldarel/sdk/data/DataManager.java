package com.zaldarel.sdk.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zaldarel.sdk.net.ImageLoader;
import com.zaldarel.sdk.util.ParseUtil;

/**
 * Puts colours and images from the ad templates on views.
 */
public class DataManager {

	private static DataManager instance;
	public ImageLoader imageLoader;

	private DataManager(Context context) {
		// The application context is kept, so the singleton holds no activity.
		imageLoader = new ImageLoader(context.getApplicationContext());
	}

	public static synchronized DataManager getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used; later ones are ignored.
			instance = new DataManager(context);
		}
		return instance;
	}

	/** A value starting with '#' is a colour, anything else an image URL; empty changes nothing. */
	public void applyBackground(View view, String value) {
		if (value == null || value.length() == 0) {
			return;
		}
		if (value.startsWith("#")) {
			// Colours are set at once, while images load in the background.
			view.setBackgroundColor(ParseUtil.parseColor(value));
		} else {
			imageLoader.displayBackground(view, value);
		}
	}

	/** An ImageView gets the image as its content, any other view as its background. */
	public void loadImage(View view, String url) {
		// A view that is not an ImageView cannot take image content, so the image becomes its
		// background.
		if (view instanceof ImageView) {
			imageLoader.display((ImageView) view, url);
		} else {
			imageLoader.displayBackground(view, url);
		}
	}
}
