package com.rentalor.widget.asyncimage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs loadInBackground on a worker thread and hands its result to onLoadResult on the thread that
 * first used the class (the main thread), through ResultMessageHandler.
 */
public abstract class AsyncLoadTask {

	private static final ResultMessageHandler handler = new ResultMessageHandler();
	/**
	 * At most three loads run at once; further tasks wait in the pool's queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final ParamCallable worker;
	private FutureTask future;
	private volatile TaskStatus status = TaskStatus.PENDING;
	private volatile boolean cancelled;

	public AsyncLoadTask() {
		worker = new ParamCallable() {
			@Override
			public Object call() throws Exception {
				// Posted from here, so a result finished after a cancel still reaches onLoadResult,
				// which disposes of it. An exception posts nothing.
				Object result = loadInBackground(args);
				handler.obtainMessage(1, new MessagePayload(AsyncLoadTask.this, result)).sendToTarget();
				return result;
			}
		};
		// Built here so that cancelTask works even before executeTask is called.
		future = new FutureTask(worker);
	}

	protected abstract Object loadInBackground(Object[] params);

	protected void onPreExecute() {
	}

	/**
	 * Called on the main thread, also for a task cancelled while it ran.
	 */
	protected void onLoadResult(Object result) {
	}

	protected void onProgressUpdate(Object[] values) {
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public boolean cancelTask(boolean mayInterrupt) {
		// Set even when future.cancel fails because the task has already finished.
		cancelled = true;
		return future.cancel(mayInterrupt);
	}

	/**
	 * Lifts a cancel that came before the task started, so that it can still run.
	 */
	void resume() {
		if (cancelled && status == TaskStatus.PENDING) {
			cancelled = false;
			// A cancelled FutureTask never runs again, so a fresh one wraps the same worker.
			future = new FutureTask(worker);
		}
	}

	/**
	 * Only a pending task starts; a second call is ignored.
	 */
	public void executeTask(Object... params) {
		if (status != TaskStatus.PENDING) {
			return;
		}
		status = TaskStatus.RUNNING;
		onPreExecute();
		// Set before the future is queued, so the worker thread reads these params.
		worker.args = params;
		executor.execute(future);
	}

	void finish(Object result) {
		onLoadResult(result);
		// FINISHED only after onLoadResult returns; executeTask needs PENDING, so a task never
		// runs twice.
		status = TaskStatus.FINISHED;
	}
}
