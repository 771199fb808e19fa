/*
 * Holds one tab's tag, fragment class and arguments; the fragment field is the only mutable one
 * and starts out null.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentTabInfo {

  final String tag;
  final Class clazz;
  final Bundle args;
  Fragment fragment;

  FragmentTabInfo(String tag, Class clazz, Bundle args) {
    this.tag = tag;
    this.clazz = clazz;
    this.args = args;
  }
}
