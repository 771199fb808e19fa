/*
 * Collection type adding no members beyond RawCollection.
 */
package com.zaldarel.sdk.executor;

public interface ObjectCollection extends RawCollection {
}
