/*
 * Handler on the loader's background dispatch thread; every message, whatever its code, goes to
 * forwardToResult, which checks for a local file off the view's thread.
 */
package com.rentalor.widget.asyncimage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoaderHandler extends Handler {

	final ImageLoader loader;

	LoaderHandler(ImageLoader loader, Looper looper) {
		super(looper);
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		loader.forwardToResult(msg);
	}
}
