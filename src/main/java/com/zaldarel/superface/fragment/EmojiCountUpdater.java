package com.zaldarel.superface.fragment;

/**
 * Persists the emoji list parsed from the asset and sets the cached flag only if at least one row
 * was inserted.
 */
class EmojiCountUpdater extends Thread {

    final EmojiLoadTask loadTask;

    EmojiCountUpdater(EmojiLoadTask emojiLoadTask) {
        super();
        loadTask = emojiLoadTask;
    }

    public void run() {
        // Store the parsed items and mark the database as filled
        if(loadTask.fragment.getDatabase().insertAll(loadTask.faces) > 0)
            loadTask.fragment.getPrefs().saveDataEmoji.setValue(1);
    }
}
