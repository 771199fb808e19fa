package com.zaldarel.sdk.executor;

/**
 * Lifecycle of a task, in order: pending, running, finished.
 */
public enum TaskStatus {
    /**
     * Indicates that the task has not been executed yet.
     *
     */
    PENDING,
    /**
     * Indicates that the task is running.
     *
     */
    RUNNING,
    /**
     * Indicates that the task has finished.
     *
     */
    FINISHED,
}
