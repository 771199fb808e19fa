/*
 * Gives each thread a lazily created yyyy-MM-dd SimpleDateFormat, since SimpleDateFormat instances
 * are not thread-safe.
 */
package com.zaldarel.superface.util;

import java.text.SimpleDateFormat;

final class ThreadLocalDateFormat extends ThreadLocal {

	@Override
	protected Object initialValue() {
		return createFormat();
	}

	protected SimpleDateFormat createFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}
}
