/*
 * Refreshes the feedback list whenever a conversation sync receives developer replies or sends
 * user replies, by notifying the activity's reply adapter; the lists passed in go unused because
 * the adapter reads the conversation directly.
 */
package com.zaldarel.superface.activity;

import com.umeng.fb.model.Conversation;

import java.util.List;

  /**
   * 更多反馈界面中更新聊天数据所用的监听器
   *
   */
  class FeedbackSyncListener implements Conversation.SyncListener {

    final FeedbackActivity activity;

    FeedbackSyncListener(FeedbackActivity activity) {
      super();
      this.activity = activity;
    }
    @Override
    public void onReceiveDevReply(List replies) {
      activity.replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendUserReply(List replies) {
      activity.replyAdapter.notifyDataSetChanged();
    }
  }
