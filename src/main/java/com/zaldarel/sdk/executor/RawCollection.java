/*
 * Raw, ungenerified Collection type with no added members.
 */
package com.zaldarel.sdk.executor;

import java.util.Collection;

public interface RawCollection extends Collection {
}
