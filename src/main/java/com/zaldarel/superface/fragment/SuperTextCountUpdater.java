package com.zaldarel.superface.fragment;

/**
 * Persists the text list parsed from the asset and sets the cached flag only if at least one row
 * was inserted.
 */
class SuperTextCountUpdater extends Thread {

    final SuperTextLoadTask loadTask;

    SuperTextCountUpdater(SuperTextLoadTask superTextLoadTask) {
        super();
        loadTask = superTextLoadTask;
    }

    public void run() {
        // Store the parsed items and mark the database as filled
        if(loadTask.fragment.getDatabase().insertAll(loadTask.faces) > 0)
            loadTask.fragment.getPrefs().saveDataText.setValue(1);
    }
}
