package com.zaldarel.sdk.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared worker threads, for network and disk work off the main thread.
 */
public class AsyncRunner {

	/**
	 * Extra threads start only once ten tasks wait in the queue; with 128 threads busy and the
	 * queue full, execute throws.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10));
}
