/*
 * Feedback screen built on the Umeng feedback SDK. initViews creates a FeedbackAgent, takes its
 * default Conversation, fills the contact box from the stored user info and attaches the reply
 * list adapter. Sending writes the contact box back into the user info, adds the trimmed text as a
 * user reply and syncs the conversation; a sync also runs on every resume. Unsent text is kept as
 * a draft in the "weiboprefer" preferences on each pause and put back into the input by initViews.
 */
package com.zaldarel.superface.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.gjsl.ouitwe.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseLoadingActivity implements View.OnClickListener {

	private FeedbackAgent feedbackAgent;
	private EditText contactEdit;
	private EditText contentEdit;
	private ListView replyList;
	private Button sendButton;
	private SharedPreferences prefs;

	/**
	 * Set in initViews from the agent's default conversation; sendFeedback and syncConversation
	 * both call into it, so they rely on that setup having succeeded.
	 */
	Conversation conversation;
	FeedbackReplyAdapter replyAdapter;

	/**
	 * Each missing level (no UserInfo, no contact map, or no "plain" entry) leaves the box empty;
	 * an exception from the SDK is only printed, and the box keeps whatever text it had.
	 */
	private void loadContactInfo() {

		// 从FeedbackAgent中取出UserInfo，然后调用getContact()方法。
		// 我们要找的就是UserInfo这个数据结构中的"plain"字段。如果没有查到"plain"字段，则把联系信息设置为空。
		try {
			UserInfo info = feedbackAgent.getUserInfo();
			if (info == null) {
				contactEdit.setText("");
			} else {
				Map<String, String> contact = info.getContact();
				if (contact == null) {
					contactEdit.setText("");
				} else {
					String contactStr = contact.get("plain");
					if (contactStr == null) {
						contactEdit.setText("");
					} else {
						contactEdit.setText(contactStr);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void initReplyList() {
		replyList = (ListView) findViewById(R.id.umeng_fb_reply_list);
		replyAdapter = new FeedbackReplyAdapter(this, this);
		replyList.setAdapter(replyAdapter);
	}


	/**
	 * The text is trimmed before saving, so input made only of spaces is stored as an empty draft;
	 * commit writes it synchronously while the activity pauses.
	 */
	private void saveInputDraft() {
		Editable editable = contentEdit.getEditableText();
		String input = editable.toString().trim();
		prefs.edit().putString("userLastFeedbackInput", input).commit();
	}

	/**
	 * Creates a UserInfo and a contact map when none exist, then overwrites the "plain" entry with
	 * the untrimmed box text, so an empty box stores an empty string rather than removing the key.
	 */
	private void saveContactInfo() {
		try {
			UserInfo info = feedbackAgent.getUserInfo();
			if (info == null) {
				info = new UserInfo();
			}
			Map<String, String> contact = info.getContact();
			if (contact == null) {
				contact = new HashMap<String, String>();
			}

			contact.put("plain", contactEdit.getEditableText().toString());
			info.setContact(contact);
			feedbackAgent.setUserInfo(info);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * The contact info is saved before the content is checked, so it is stored even when the
	 * content is empty and no reply is sent.
	 */
	private void sendFeedback() {
		this.saveContactInfo();

		String content = null;
		try {
			content = contentEdit.getEditableText().toString().trim();

			if ("".equals(content)) {
				// 表示输入为空。
				Toast.makeText(this, getString(R.string.umeng_fb_no_content),
						-1).show();
			} else {
				// 输入不为空
				contentEdit.getEditableText().clear();
				// content was read before the box was cleared, so the reply carries the full
				// trimmed input even though the box is now empty.
				conversation.addUserReply(content);

				// 同步消息到服务器端
				this.syncConversation();

				// Hide the soft keyboard
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	protected View createContentView(Bundle savedInstanceState) {
		return View.inflate(this, R.layout.umeng_fb_activity_conversation, null);
	}

	@Override
	public void initViews() {
		setTitleText(getString(R.string.more_feed_back));
		setLeftButtonVisible(true);
		prefs = getSharedPreferences("weiboprefer", Context.MODE_PRIVATE);
		// Looked up before loadContactInfo fills the contact box.
		contactEdit = (EditText) findViewById(R.id.umeng_fb_contact_info);
		contentEdit = (EditText) findViewById(R.id.umeng_fb_reply_content);
		replyList = (ListView) findViewById(R.id.umeng_fb_reply_list);

		try {
			feedbackAgent = new FeedbackAgent(this);
			conversation = feedbackAgent.getDefaultConversation();

			// 加载联系信息输入框
			this.loadContactInfo();

			// 显示会话的初始化
			this.initReplyList();

		} catch (Exception e) {
			e.printStackTrace();
			this.finish();
		}



		sendButton = (Button) findViewById(R.id.umeng_fb_send);
		sendButton.setOnClickListener(this);

		// Restores the draft written by saveInputDraft; with no saved draft the default "" leaves
		// the box empty.
		String input = prefs.getString("userLastFeedbackInput", "");
		contentEdit.setText(input);


		
	}


    @Override
	protected void onLeftButtonClick() {
		onBackPressed();
	}

	/**
	 * 从服务器上同步部分会话记录
	 */
	void syncConversation() {
		conversation.sync(new FeedbackSyncListener(this));
	}

	
	@Override
	public void onClick(View v) {
	    super.onClick(v);
		switch (v.getId()) {
		case R.id.umeng_fb_send:
		    // The reply is sent only when the base class's canPerformAction allows it; otherwise
		    // the click does nothing.
		    if(canPerformAction()){
		        this.sendFeedback();
		    }
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Because the draft is saved on every pause, the text survives leaving the screen; after a
		// successful send the box is already cleared, so an empty draft is stored.
		this.saveInputDraft();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		syncConversation();
	}
}
