package com.zaldarel.superface.activity;

/**
 * A tab fragment that reacts when its tab button is tapped while it is already showing.
 */
public interface TabReselectable {
    /**
     * Called on the fragment already showing; the tab does not change.
     */
    void onTabReselected();
}
