/*
 * Declares a single callback, onReload, which implementers run when asked to reload.
 */
package com.zaldarel.superface.activity;

public interface ReloadCallback {
  public void onReload();
}
