/*
 * Loads face items, type key "0", for SuperFaceFragment off the UI thread. onPreExecute shows
 * progress, doInBackground fills faces, and onPostExecute passes them to the adapter and hides
 * progress.
 */
package com.zaldarel.superface.fragment;

import android.os.AsyncTask;

import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.Logger;
import com.zaldarel.superface.util.SuperFaceParser;

import java.util.List;

class SuperFaceLoadTask extends AsyncTask {

    final SuperFaceFragment fragment;
    /**
     * Written in doInBackground, then read on the UI thread in onPostExecute and by
     * SuperFaceCountUpdater, which stores this list.
     */
    List faces;

    SuperFaceLoadTask(SuperFaceFragment superFaceFragment) {
        super();
        fragment = superFaceFragment;
        faces = null;
    }

    protected Object doInBackground(Object... params) {
        Logger.info("BaseTitleFragment", "doInBackground");
        // Read from the database once it has been filled, otherwise parse the bundled asset
        if(fragment.getPrefs().saveDataFace.getValue() > 0)
            faces = fragment.getDatabase().queryByType("0");
        else
            faces = SuperFaceParser.parseGifs(CommonUtils.readAsset(fragment.getActivity(), "super_face.txt"), "0");
        return null;
    }

    protected void onPostExecute(Object result) {
        Logger.info("BaseTitleFragment", "doInBackground");
        fragment.faceAdapter.addItems(faces);
        // Still 0 means faces came from super_face.txt. The updater stores them and sets
        // saveDataFace to 1 only when insertAll reports rows, so later loads read the database.
        if(fragment.getPrefs().saveDataFace.getValue() == 0)
            AppConfig.executor.execute(new SuperFaceCountUpdater(this));
        fragment.hideProgress();
    }

    protected void onPreExecute() {
        Logger.info("BaseTitleFragment", "doInBackground");
        fragment.showProgress();
    }
}
