/*
 * Stores the asset-parsed char list and marks it saved, so later loads use the database.
 */
package com.zaldarel.superface.fragment;

class CharSaveThread extends Thread {
    final CharLoadTask owner;

    CharSaveThread(final CharLoadTask charLoadTask) {
        super();
        owner = charLoadTask;
    }

    @Override
    public void run() {
        // The flag is set only when insertAll reports more than 0, so an empty or failed insert is
        // tried again on the next asset load.
        if (owner.owner.getDatabase().insertAll(owner.charList) > 0) {
            owner.owner.getPrefs().saveDataChar.setValue(1);
        }
    }
}
