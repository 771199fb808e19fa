package com.rentalor.widget.asyncimage;

/**
 * The task a message belongs to and the values it carries.
 */
class MessagePayload {
	final AsyncLoadTask task;
	final Object[] data;

	MessagePayload(AsyncLoadTask task, Object... data) {
		this.task = task;
		// From AsyncLoadTask, data holds one value: the load result.
		this.data = data;
	}
}
