/*
 * Wraps a task so that, whether it returns or throws, its SerialExecutor then starts the next
 * queued task.
 */
package com.zaldarel.sdk.executor;

class SerialTask implements Runnable {
    final SerialExecutor executor;
    private final Runnable task;

    SerialTask(final SerialExecutor executor, final Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
