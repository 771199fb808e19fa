/*
 * Package-private class declared with no fields or methods.
 */
package com.zaldarel.superface.app;

class EmptyHolder {
}
