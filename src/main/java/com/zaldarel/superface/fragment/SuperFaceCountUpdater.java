package com.zaldarel.superface.fragment;

/**
 * Persists the gif list parsed from the asset and sets the cached flag only if at least one row
 * was inserted.
 */
class SuperFaceCountUpdater extends Thread {

    final SuperFaceLoadTask loadTask;

    SuperFaceCountUpdater(SuperFaceLoadTask superFaceLoadTask) {
        super();
        loadTask = superFaceLoadTask;
    }

    public void run() {
        // Store the parsed items and mark the database as filled
        if(loadTask.fragment.getDatabase().insertAll(loadTask.faces) > 0)
            loadTask.fragment.getPrefs().saveDataFace.setValue(1);
    }
}
