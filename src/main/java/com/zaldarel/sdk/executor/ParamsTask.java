/*
 * Callable base carrying an Object array of parameters for subclasses.
 */
package com.zaldarel.sdk.executor;

import java.util.concurrent.Callable;

abstract class ParamsTask implements Callable {
    Object[] params;
}
