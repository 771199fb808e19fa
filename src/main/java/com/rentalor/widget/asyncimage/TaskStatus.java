/*
 * Lifecycle states of a task: pending, running, finished.
 */
package com.rentalor.widget.asyncimage;

public enum TaskStatus {
	PENDING, RUNNING, FINISHED;
}
