/*
 * An empty final class that declares no fields, methods or nested types.
 */
package com.zaldarel.resources;

public final class ResourceIds {
}
