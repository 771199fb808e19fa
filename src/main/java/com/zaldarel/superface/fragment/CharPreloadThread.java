/*
 * Replaces the stored type-3 rows with a freshly downloaded list, running on AppConfig.executor.
 */
package com.zaldarel.superface.fragment;

import java.util.List;

class CharPreloadThread extends Thread {
    final CharFragment owner;
    final List items;

    CharPreloadThread(final CharFragment charFragment, final List list) {
        super();
        owner = charFragment;
        items = list;
    }

    @Override
    public void run() {
        // Deleting first keeps the old rows from mixing with the new list.
        owner.getDatabase().deleteByType("3");
        owner.getDatabase().insertAll(items);
    }
}
