/*
 * Fills the char list off the main thread. It reads the database once saveDataChar marks the data
 * saved, and otherwise parses the bundled super_char.txt asset. After an asset load it starts
 * CharSaveThread to store the parsed list. onPreExecute and onPostExecute run on the main thread
 * and bracket the work with the fragment's progress view.
 */
package com.zaldarel.superface.fragment;

import android.os.AsyncTask;

import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.SuperFaceParser;

import java.util.List;

class CharLoadTask extends AsyncTask {
    final CharFragment owner;
    /**
     * Written in doInBackground, then read in onPostExecute and by CharSaveThread.
     */
    List charList;


    CharLoadTask(final CharFragment charFragment) {
        super();
        owner = charFragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (owner.getPrefs().saveDataChar.getValue() > 0) {
            charList = owner.getDatabase().queryByType("3");
        } else {
            charList = SuperFaceParser.parseEmojis(CommonUtils.readAsset(owner.getActivity(), "super_char" +
                            ".txt"),
                    "3");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        owner.charAdapter.addItems(charList);
        // A value of 0 means the data came from the asset. Saving it lets later loads read the
        // database instead.
        if (owner.getPrefs().saveDataChar.getValue() == 0) {
            AppConfig.executor.execute(new CharSaveThread(this));
        }
        owner.hideProgress();
    }

    @Override
    protected void onPreExecute() {
        owner.showProgress();
    }
}
