/*
 * Lets a TabHost drive fragment switching: the TabHost only tracks which tab is selected, and the
 * content is fragments placed in containerId. The constructor registers this as the tab-change
 * listener, and addTab makes it each spec's content factory. addTab stores a FragmentTabInfo under
 * the spec's tag. onTabChanged looks that tag up, detaches the fragment of lastTab, and attaches
 * or first creates the new one. lastTab is the state these methods share, and getCurrentFragment
 * reads it.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

/**
 * Shows the fragment of the current TabHost tab in the container, detaching the one it replaces.
 */
class TabManager implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {

    private final FragmentActivity activity;
    private final TabHost tabHost;
    private final int containerId;
    private final HashMap<String, FragmentTabInfo> tabs = new HashMap<String, FragmentTabInfo>();
    /**
     * Null until the first tab is shown; onTabChanged compares it to the new tab by reference.
     */
    private FragmentTabInfo lastTab;

    TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
        this.activity = activity;
        this.tabHost = tabHost;
        this.containerId = containerId;
        tabHost.setOnTabChangedListener(this);
    }

    void addTab(TabHost.TabSpec spec, Class<?> fragmentClass, Bundle args) {
        spec.setContent(this);
        String tag = spec.getTag();
        FragmentTabInfo info = new FragmentTabInfo(tag, fragmentClass, args);
        // A fragment restored from saved state is detached until its tab is chosen.
        info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Only the selected tab's fragment may stay attached, so a restored one is detached here
        // and reattached by onTabChanged when its tab is chosen.
        if (info.fragment != null && !info.fragment.isDetached()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.detach(info.fragment);
            ft.commit();
        }
        tabs.put(tag, info);
        tabHost.addTab(spec);
        // The TabHost selects its first tab on addTab, but a host may not announce it; show it here.
        if (lastTab == null) {
            onTabChanged(tabHost.getCurrentTabTag());
        }
    }

    Fragment getCurrentFragment() {
        return lastTab == null ? null : lastTab.fragment;
    }

    @Override
    public View createTabContent(String tag) {
        // Each tab gets an empty zero-size view, because the visible content lives in containerId
        // rather than in the TabHost's own content area.
        View v = new View(activity);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTabInfo newTab = tabs.get(tabId);
        // Choosing the tab already shown does nothing. A tag that is not in tabs gives a null
        // newTab: the old fragment is detached and nothing replaces it.
        if (lastTab != newTab) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (lastTab != null && lastTab.fragment != null) {
                ft.detach(lastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Created on the tab's first selection and added under the tab's tag, so after
                    // the activity is recreated addTab finds it again with findFragmentByTag.
                    newTab.fragment = Fragment.instantiate(activity, newTab.clazz.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.attach(newTab.fragment);
                }
            }
            lastTab = newTab;
            ft.commit();
            // Runs the commit now rather than later, so the fragment returned by
            // getCurrentFragment is already attached when onTabChanged returns.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }
}
