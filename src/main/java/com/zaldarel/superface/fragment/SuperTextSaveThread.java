package com.zaldarel.superface.fragment;

import java.util.List;

/**
 * Swaps the stored type "2" items for a freshly downloaded list.
 */
class SuperTextSaveThread extends Thread {

    final SuperTextFragment fragment;
    final List faces;

    SuperTextSaveThread(SuperTextFragment superTextFragment, List list) {
        super();
        fragment = superTextFragment;
        faces = list;
    }

    public void run() {
        // Replace the stored items of this type with the fresh ones
        fragment.getDatabase().deleteByType("2");
        fragment.getDatabase().insertAll(faces);
    }
}
