/*
 * Opens the share popup for a tapped char item, after logging an analytics event.
 */
package com.zaldarel.superface.fragment;

import android.view.View;

import com.zaldarel.superface.model.SuperFaceInfo;
import com.umeng.analytics.MobclickAgent;
import com.waterfall.internal.PLA_AdapterView;
import com.waterfall.internal.OnItemClickListener;

class CharShareMenuListener implements OnItemClickListener {
    final CharFragment owner;

    CharShareMenuListener(final CharFragment charFragment) {
        owner = charFragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(owner.getActivity(), "弹出分享菜单_点击事件", "点击分享菜单字符表情");
        // The position includes the header view; the item is read through the adapter view.
        SuperFaceInfo faceInfo = (SuperFaceInfo) adapterView.getItemAtPosition(position);
        // The popup receives both the item and its sample text before show, so it opens already
        // filled.
        owner.shareHelper.setSuperFace(faceInfo);
        owner.shareHelper.setShareText(faceInfo.getSample());
        owner.shareHelper.show();
    }
}
