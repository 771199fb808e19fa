/*
 * Feeds the feedback conversation list: a fixed welcome row comes first, followed by each reply
 * from the activity's conversation. getView reuses recycled rows through a FeedbackReplyHolder
 * kept in the view tag and picks the reply at position minus one. Replies that are not DevReply
 * are laid out right-aligned with the right bubble. Developer replies and the welcome row are
 * left-aligned with the left bubble. Counts and rows are read live from activity.conversation on
 * each call, so new replies show up only after notifyDataSetChanged, which FeedbackSyncListener
 * calls.
 */
package com.zaldarel.superface.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.util.CommonUtils;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 更多反馈列表所用的数据适配器
 *
 */
public class FeedbackReplyAdapter extends BaseAdapter {

  final FeedbackActivity activity;
  private LayoutInflater inflater;
  private Context context;

  public FeedbackReplyAdapter(final FeedbackActivity activity, Context context) {
    super();
    this.activity = activity;
    this.context = context;
    inflater = LayoutInflater.from(this.context);
  }

  @Override
  public int getCount() {
    // Always one more than the number of replies, because row 0 is the welcome row; a null reply
    // list still yields that single row.
    List<Reply> replyList = activity.conversation.getReplyList();
    if(replyList == null) {
      return 1;
    } else {
      return replyList.size() + 1;
    }
  }

  @Override
  public Object getItem(int position) {
    return activity.conversation.getReplyList().get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FeedbackReplyHolder holder = null;
    // Inflates the row and looks up the two TextViews only for new rows; recycled rows get their
    // holder back from the view tag.
    if(convertView == null) {
      holder = new FeedbackReplyHolder(this);
      convertView = inflater.inflate(R.layout.umeng_fb_list_item, null);
      holder.dateView = (TextView)convertView.findViewById(R.id.umeng_fb_reply_date);
      holder.contentView = (TextView)convertView.findViewById(R.id.umeng_fb_reply_content);
      convertView.setTag(holder);
    } else {
      holder = (FeedbackReplyHolder)convertView.getTag();
    }
    // Row 0 has no reply; later rows map to reply index position minus one, so row 3 shows the
    // reply at index 2.
    Reply reply = position == 0 ? null : activity.conversation.getReplyList().get(position - 1);
    // 第0行为默认欢迎语；非DevReply的回复靠右显示，其余靠左显示
    if(position != 0 && !(reply instanceof DevReply)) {
      // Layout params are set fresh in both branches because a recycled row may have been aligned
      // to the other side.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.rightMargin = CommonUtils.dpToPx(context, 8);
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      holder.contentView.setLayoutParams(params);
      // Dates are formatted with the default locale and time zone.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      holder.dateView.setText(format.format(reply.getDatetime()));
      holder.contentView.setText(reply.getContent());
      holder.contentView.setBackgroundDrawable(activity.getResources().getDrawable(
        R.drawable.umeng_fb_reply_right_bg));
    } else {
      // Reached both for the welcome row and for DevReply entries; for the welcome row reply is
      // null, so the current time and the default welcome string are shown instead.
      boolean isHeaderView = position == 0;
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.leftMargin = CommonUtils.dpToPx(context, 8);
      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      holder.contentView.setLayoutParams(params);

      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      holder.dateView.setText(format.format(isHeaderView ? new Date() : reply.getDatetime()));
      holder.contentView.setText(isHeaderView ? activity.getResources().getString(
        R.string.umeng_fb_reply_content_default) : reply.getContent());
      holder.contentView.setBackgroundDrawable(activity.getResources().getDrawable(
        R.drawable.umeng_fb_reply_left_bg));
    }
    return convertView;
  }
}
