package com.zaldarel.superface.fragment;

import java.util.List;

/**
 * Swaps the stored type "0" items for a freshly downloaded list.
 */
class SuperFaceSaveThread extends Thread {

    final SuperFaceFragment fragment;
    final List faces;

    SuperFaceSaveThread(SuperFaceFragment superFaceFragment, List list) {
        super();
        fragment = superFaceFragment;
        faces = list;
    }

    public void run() {
        // Replace the stored items of this type with the fresh ones
        fragment.getDatabase().deleteByType("0");
        fragment.getDatabase().insertAll(faces);
    }
}
