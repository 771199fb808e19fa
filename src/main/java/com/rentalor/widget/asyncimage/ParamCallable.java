/*
 * A Callable base that carries its arguments in an untyped array field.
 */
package com.rentalor.widget.asyncimage;

import java.util.concurrent.Callable;

abstract class ParamCallable implements Callable {
	Object args[];
}
