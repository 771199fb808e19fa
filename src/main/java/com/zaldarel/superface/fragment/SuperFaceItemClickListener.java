/*
 * Opens ShowSuperFaceActivity for an item tapped in SuperFaceFragment's list, after recording an
 * analytics event.
 */
package com.zaldarel.superface.fragment;

import android.content.Intent;
import android.view.View;

import com.zaldarel.superface.activity.ShowSuperFaceActivity;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.OnItemClickListener;
import com.waterfall.internal.PLA_AdapterView;

class SuperFaceItemClickListener implements OnItemClickListener {

    final SuperFaceFragment fragment;

    SuperFaceItemClickListener(SuperFaceFragment superFaceFragment) {
        super();
        fragment = superFaceFragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
        MobclickAgent.onEvent(fragment.getActivity(), "\u663e\u793a\u6216\u7f16\u8f91\u8868\u60c5_\u70b9\u51fb\u4e8b\u4ef6", "\u67e5\u770bgif\u8868\u60c5");
        // The item at the tapped position is cast to SuperFaceInfo, so the list's adapter must
        // supply that type.
        SuperFaceInfo superFaceInfo = (SuperFaceInfo)parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), ShowSuperFaceActivity.class);
        // The viewer gets only the item's url and name, as extras under the keys "url" and "name".
        intent.putExtra("url", superFaceInfo.getUrl());
        intent.putExtra("name", superFaceInfo.getName());
        fragment.getActivity().startActivity(intent);
    }
}
