/*
 * Opens EditTextFaceActivity for a tapped text face, after recording an analytics event.
 */
package com.zaldarel.superface.fragment;

import android.os.Bundle;
import android.view.View;

import com.zaldarel.superface.activity.EditTextFaceActivity;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.OnItemClickListener;
import com.waterfall.internal.PLA_AdapterView;

class SuperTextItemClickListener implements OnItemClickListener {

    final SuperTextFragment fragment;

    SuperTextItemClickListener(SuperTextFragment superTextFragment) {
        super();
        fragment = superTextFragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
        MobclickAgent.onEvent(fragment.getActivity(), "\u663e\u793a\u6216\u7f16\u8f91\u8868\u60c5_\u70b9\u51fb\u4e8b\u4ef6", "\u7f16\u8f91\u6587\u672c\u8868\u60c5");
        // The cast assumes the adapter supplies SuperFaceInfo items.
        SuperFaceInfo superFaceInfo = (SuperFaceInfo)parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // The editor gets the item's sample under "face" and its name under "name"; the bundle
        // itself is also passed under "face".
        bundle.putString("face", superFaceInfo.getSample());
        bundle.putString("name", superFaceInfo.getName());
        ActivityLauncher.launchWithBundle(fragment.getActivity(), EditTextFaceActivity.class, "face", bundle);
    }
}
