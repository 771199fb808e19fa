/*
 * Opens EditTextFaceActivity for a row's face. It logs an analytics event, puts the face string
 * under "face" in a Bundle, and hands that bundle to ActivityLauncher under the extra key "face",
 * which is where EditTextFaceActivity.initData looks for it; no "name" key is put.
 */
package com.zaldarel.superface.adapter;

import android.os.Bundle;
import android.view.View;

import com.zaldarel.superface.activity.EditTextFaceActivity;
import com.zaldarel.superface.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;

class EditFaceListener implements View.OnClickListener {
    final SuperTextAdapter adapter;
    final String face;

    EditFaceListener( SuperTextAdapter adapter,  String face) {
        this.adapter = adapter;
        this.face = face;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity,"显示或编辑表情_点击事件","编辑文本表情");
        Bundle bundle = new Bundle();
        bundle.putString("face",face);
        ActivityLauncher.launchWithBundle(adapter.activity,EditTextFaceActivity.class,"face",bundle);

    }
}
