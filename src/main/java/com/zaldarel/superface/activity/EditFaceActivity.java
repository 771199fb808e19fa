/*
 * Screen for appending text to a chosen face. initData reads the face string from the intent's
 * "face" bundle into contentText and the share menu, and the text watcher on inputText is built
 * with this activity. The done button, and any touch-up above the input box, show or hide the soft
 * keyboard through CommonUtils. The right title button builds a SuperFaceInfo of type "1" with the
 * face as sample, then opens the share menu with the face followed by appendText's current text.
 * The widget and menu fields are protected so that EditTextFaceActivity can fill them in its own
 * initViews.
 */
package com.zaldarel.superface.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.popup.SharePopupMenu;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 编辑表情
 */
public class EditFaceActivity extends BaseLoadingActivity {


    protected TextView doneText;
    protected TextView contentText;
    protected TextView appendText;
    protected EditText inputText;

    protected SharePopupMenu sharePopupMenu;




    /**
     * 文本输入监听器
     **/
    private TextWatcher textWatcher = new EditFaceTextWatcher(this);

    @Override
    protected View createContentView(Bundle saveInstanceState) {
        return getLayoutInflater().inflate(R.layout.activity_face_edit_layout, null);
    }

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

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    private String face;
    @Override
    public void initData() {
        // Precondition: the launching intent carries a Bundle extra under "face" that holds a
        // "face" string; without that bundle, the getString call throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("face");
        face = bundle.getString("face");

        contentText.setText(face);
        sharePopupMenu.setShareText(face);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Toggle: if the keyboard is up, the input loses focus and the keyboard is hidden;
        // otherwise the input gets focus first so the keyboard opens for it.
        if (v == doneText) {//收起或弹出键盘
            if (CommonUtils.isKeyboardShowing(EditFaceActivity.this)) {
                inputText.clearFocus();
                CommonUtils.setKeyboardVisible(this, v, false);
            } else {
                inputText.requestFocus();
                CommonUtils.setKeyboardVisible(this, inputText, true);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * 点击输入框上方区域时收起键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int y = (int) event.getY();
        int[] location = new int[2];
        // location[1] is the input box's top edge in window coordinates; a touch-up with a smaller
        // y counts as above the box.
        inputText.getLocationInWindow(location);
        int inputTop = location[1];
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (y < inputTop) {
                    if (CommonUtils.isKeyboardShowing(EditFaceActivity.this)) {
                        inputText.clearFocus();
                        CommonUtils.setKeyboardVisible(this, inputText, false);
                    }
                }
                break;
        }
        // The event always goes on to the default handling, whether or not the keyboard was
        // hidden.
        return super.onTouchEvent(event);
    }

    /**分享编辑后的表情**/
    @Override
    protected void onRightButtonClick() {
        MobclickAgent.onEvent(this,"弹出分享菜单_点击事件","点击分享菜单emoji表情");
        CommonUtils.setKeyboardVisible(this, inputText, false);
        Logger.info("=====",face + appendText.getText()+"");
        SuperFaceInfo superFaceInfo = new SuperFaceInfo();
        superFaceInfo.setType("1");
        superFaceInfo.setSample(face);
        sharePopupMenu.setSuperFace(superFaceInfo);
        // The shared text is the face plus whatever appendText shows, so face "(^_^)" with "hi"
        // appended gives "(^_^)hi"; the sample stays the bare face.
        sharePopupMenu.setShareText(face + appendText.getText());
        sharePopupMenu.show();
    }
}
