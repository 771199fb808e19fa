package com.zaldarel.superface.widget;

/**
 * Told by XListView when the user pulls the list down to refresh or asks for more rows.
 */
public interface XListViewListener {
    /**
     * Call stopRefresh when done; the header stays open until then.
     */
    void onPullRefresh();

    /**
     * Call stopLoadMore when done; footer taps are ignored until then.
     */
    void onLoadMore();
}
