/*
 * Caches a feedback row's date and content TextViews so FeedbackReplyAdapter.getView can reuse a
 * recycled row without repeating findViewById.
 */
package com.zaldarel.superface.activity;

import android.widget.TextView;

/**
 * FeedbackReplyAdapter中getView方法所用的视图持有者
 *
 */
class FeedbackReplyHolder {

  final FeedbackReplyAdapter adapter;
  TextView contentView;
  TextView dateView;

  FeedbackReplyHolder(FeedbackReplyAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
