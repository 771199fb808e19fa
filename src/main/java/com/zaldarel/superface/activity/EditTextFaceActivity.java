/*
 * Variant of the face editor for text faces. It inflates activity_face_text_edit, registers its
 * own EditTextFaceTextWatcher, and also reads a "name" string from the "face" bundle. Sharing from
 * the right button builds a SuperFaceInfo of type "2" carrying that name and the face, and shares
 * the face followed by the appended text.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class EditTextFaceActivity extends EditFaceActivity {


    /**
     * 文本输入监听器
     **/
    private TextWatcher textWatcher = new EditTextFaceTextWatcher(this);

    @Override
    protected View createContentView(Bundle saveInstanceState) {
        return getLayoutInflater().inflate(R.layout.activity_face_text_edit, null);
    }

    /**
     * Replaces the parent's initViews completely without calling super, so that only this class's
     * watcher is registered.
     */
    @Override
    public void initViews() {
        setTitleText(getString(R.string.title_bar_text_append));
        setRightButtonVisible(true);

        sharePopupMenu = new SharePopupMenu(this);

        // 初始化界面
        doneText = (TextView) findViewById(R.id.face_edit_done_tv);
        contentText = (TextView) findViewById(R.id.face_content_tv);
        appendText = (TextView) findViewById(R.id.face_content_append_tv);
        inputText = (EditText) findViewById(R.id.face_input_et);
        // 设置点击事件
        doneText.setOnClickListener(this);
        // 设置输入框的文本改变监听器
        inputText.addTextChangedListener(textWatcher);
    }


    /**
     * Read from the bundle's "name" key, so it is null when the launcher put no name;
     * EditFaceListener puts only "face".
     */
    private String name;

    /**
     * The parent's face field is private, so this class keeps its own copy, and only this copy is
     * filled by initData here.
     */
    private String face;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("face");
        face = bundle.getString("face");
        name = bundle.getString("name");
        contentText.setText(face);
        sharePopupMenu.setShareText(face);
    }

    @Override
    protected void onPause() {
        // EditFaceActivity already reports the pause.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // EditFaceActivity already reports the resume.
        super.onResume();
    }


    /**
     * 分享编辑后的文本表情
     */
    @Override
    protected void onRightButtonClick() {
        // Same event label that ShareClickListener sends when a text face's share button is
        // tapped.
        MobclickAgent.onEvent(this, "弹出分享菜单_点击事件", "点击分享菜单文本表情");

        CommonUtils.setKeyboardVisible(this, inputText, false);
        Logger.info("=====", face + appendText.getText() + "");
        SuperFaceInfo superFaceInfo = new SuperFaceInfo();

        superFaceInfo.setName(name);
        // Type "2" marks a text face, the favourite type for which SuperTextAdapter shows the
        // item's name.
        superFaceInfo.setType("2");
        superFaceInfo.setSample(face);
        sharePopupMenu.setSuperFace(superFaceInfo);
        sharePopupMenu.setShareText(face + appendText.getText());
        sharePopupMenu.show();
    }

}
