/*
 * Loads text faces, type key "2", for SuperTextFragment off the UI thread. It shows progress
 * before the load and hides it after the adapter gets the items.
 */
package com.zaldarel.superface.fragment;

import android.os.AsyncTask;

import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.SuperFaceParser;

import java.util.List;

class SuperTextLoadTask extends AsyncTask {

    /**
     * Set in doInBackground, then read on the UI thread and by SuperTextCountUpdater.
     */
    List faces;
    final SuperTextFragment fragment;

    SuperTextLoadTask(SuperTextFragment superTextFragment) {
        super();
        fragment = superTextFragment;
    }

    protected Object doInBackground(Object... params) {
        // Read from the database once it has been filled, otherwise parse the bundled asset
        if(fragment.getPrefs().saveDataText.getValue() > 0)
            faces = fragment.getDatabase().queryByType("2");
        else
            faces = SuperFaceParser.parseGifs(CommonUtils.readAsset(fragment.getActivity(), "super_text.txt"), "2");
        return null;
    }

    protected void onPostExecute(Object result) {
        fragment.textAdapter.addItems(faces);
        // A 0 flag means faces came from super_text.txt. SuperTextCountUpdater stores them and
        // sets saveDataText to 1 only if rows were inserted.
        if(fragment.getPrefs().saveDataText.getValue() == 0)
            AppConfig.executor.execute(new SuperTextCountUpdater(this));
        fragment.hideProgress();
    }

    protected void onPreExecute() {
        fragment.showProgress();
    }
}
