/*
 * Replaces the stored type-1 emoji rows with a freshly downloaded list, running on
 * AppConfig.executor.
 */
package com.zaldarel.superface.fragment;

import java.util.List;

class EmojiPreloadThread extends Thread {
    final EmojiFragment owner;
    final List items;

    EmojiPreloadThread(final EmojiFragment emojiFragment, final List list) {
        super();
        owner = emojiFragment;
        items = list;
    }

    @Override
    public void run() {
        // Deleting before inserting keeps the old rows from mixing with the new list.
        owner.getDatabase().deleteByType("1");
        owner.getDatabase().insertAll(items);
    }
}
