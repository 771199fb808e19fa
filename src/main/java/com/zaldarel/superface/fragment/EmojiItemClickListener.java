/*
 * Opens a tapped emoji in EditFaceActivity with its sample text, after logging an analytics event.
 */
package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.view.View;

import com.zaldarel.superface.activity.EditFaceActivity;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AdapterView;
import com.waterfall.internal.OnItemClickListener;

class EmojiItemClickListener implements OnItemClickListener {
    final EmojiFragment owner;

    EmojiItemClickListener(final EmojiFragment emojiFragment) {
        owner = emojiFragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(owner.getActivity(), "显示或编辑表情_点击事件", "查看gif表情");
        // The position counts the header; the entry is read through the adapter view.
        SuperFaceInfo faceItem = (SuperFaceInfo) adapterView.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putString("face", faceItem.getSample());
        // The key face names both the string inside the bundle and the name the bundle is launched
        // under.
        ActivityLauncher.launchWithBundle(owner.getActivity(), EditFaceActivity.class, "face", bundle);
    }
}
