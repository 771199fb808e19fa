/*
 * Handler bound to the thread that builds it; each message goes to deliverResult to start decoding
 * or downloading.
 */
package com.rentalor.widget.asyncimage;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
	final ImageLoader loader;

	ResultHandler(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		loader.deliverResult(msg);
	}
}
