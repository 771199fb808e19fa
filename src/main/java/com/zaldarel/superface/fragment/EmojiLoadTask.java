/*
 * Loads the emoji list, type key "1", for EmojiFragment without blocking the UI thread. Progress
 * shows first, faces is filled in the background, and then faces is handed to the adapter on the
 * UI thread before progress is hidden.
 */
package com.zaldarel.superface.fragment;

import android.os.AsyncTask;

import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.SuperFaceParser;

import java.util.List;

class EmojiLoadTask extends AsyncTask {

    List faces;
    final EmojiFragment fragment;

    EmojiLoadTask(EmojiFragment emojiFragment) {
        super();
        fragment = emojiFragment;
    }

    protected Object doInBackground(Object... params) {
        // Read from the database once it has been filled, otherwise parse the bundled asset
        if(fragment.getPrefs().saveDataEmoji.getValue() > 0)
        {
            faces = fragment.getDatabase().queryByType("1");
        } else
        {
            faces = SuperFaceParser.parseEmojis(CommonUtils.readAsset(fragment.getActivity(), "super_emoji.txt"), "1");
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        fragment.emojiAdapter.addItems(faces);
        // A 0 flag means faces came from the asset; EmojiCountUpdater then stores this same list
        // and sets the flag to 1 only if the insert reports rows.
        if(fragment.getPrefs().saveDataEmoji.getValue() == 0)
            AppConfig.executor.execute(new EmojiCountUpdater(this));
        fragment.hideProgress();
    }

    protected void onPreExecute() {
        fragment.showProgress();
    }
}
