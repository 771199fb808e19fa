/*
 * Mirrors each change in the text face input into the activity's appendText view, and puts an
 * error on the input once its text reaches the length limit.
 */
package com.zaldarel.superface.activity;

import android.text.Editable;
import android.text.TextWatcher;

  /**
   * 编辑文本表情输入框内容变化事件监听器
   *
   */
  class EditTextFaceTextWatcher implements TextWatcher {

    final EditTextFaceActivity activity;

    EditTextFaceTextWatcher(EditTextFaceActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Measures the field's full current text, not the changed span; at 550 or more characters
      // appendText is left as it was.
      if (activity.inputText.getText().length() >= 550) {
        activity.inputText.setError("字数超过限制!");
      } else {
        activity.appendText.setText(s);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {}
  }
