package com.zaldarel.sdk.executor;

import java.util.ArrayDeque;

/**
 * FIFO of the tasks SerialExecutor runs one after another; poll gives null when empty.
 */
public class TaskQueue extends ArrayDeque implements ObjectCollection {
}
