/*
 * Mirrors each change in the face text input into the activity's appendText view, and flags an
 * error on the input instead once its text reaches the length limit.
 */
package com.zaldarel.superface.activity;

import android.text.Editable;
import android.text.TextWatcher;

  /**
   * 编辑文本表情输入框内容变化事件监听器
   * 
   */
  class EditFaceTextWatcher implements TextWatcher {

    final EditFaceActivity activity;

    EditFaceTextWatcher(EditFaceActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Checks the field's whole current text rather than s; at 550 or more characters the
      // mirrored view keeps its last text.
      if(activity.inputText.getText().length() >= 550) {
        activity.inputText.setError("字数超过限制!");
      } else {
        activity.appendText.setText(s);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {}
  }
