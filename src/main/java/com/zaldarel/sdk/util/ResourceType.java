/*
 * Resource kinds that ResourceUtil.getResourceId maps to resource type names.
 */
package com.zaldarel.sdk.util;

public enum ResourceType {
	  ID,  LAYOUT, DRAWABLE, STRING, COLOR;
}
