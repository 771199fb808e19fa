package com.zaldarel.sdk.executor;

import java.util.concurrent.Executor;

// Runs the submitted tasks one after another on the shared thread pool.
class SerialExecutor implements Executor {

    final TaskQueue tasks = new TaskQueue();
    Runnable active;

    /**
     * Leaves active null on an empty queue, so the next execute restarts the chain.
     */
    protected synchronized void scheduleNext() {
        if ((active = (Runnable) tasks.poll()) != null) {
            AsyncRunner.THREAD_POOL_EXECUTOR.execute(active);
        }
    }

    @Override
    public synchronized void execute(final Runnable r) {
        // The wrapper schedules the next task when this one ends, even if it throws.
        tasks.offer(new SerialTask(this, r));
        if (active == null) {
            scheduleNext();
        }
    }
}
