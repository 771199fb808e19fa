/*
 * Dispatches task messages by code: 1 finishes the task with the first data element, and 2 passes
 * the whole data array as progress.
 */
package com.rentalor.widget.asyncimage;

import android.os.Handler;
import android.os.Message;

class ResultMessageHandler extends Handler {
	ResultMessageHandler() {
	}

	@Override
	public void handleMessage(Message msg) {
		MessagePayload payload = (MessagePayload) msg.obj;
		switch (msg.what) {
		case 1:
			payload.task.finish(payload.data[0]);
			break;
		case 2:
			payload.task.onProgressUpdate(payload.data);
			break;
		}

	}
}
