/*
 * Bottom share menu with six buttons: share the current text to WeChat, QQ or SMS, add the current
 * face to favorites, copy the text, or cancel. Call setSuperFace or setShareText before showing,
 * so shareText holds something to send. Each click is recorded as a Umeng event. The base class's
 * onClick then dismisses the menu after onViewClicked returns.
 */
package com.zaldarel.superface.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.share.helper.QqShare;
import com.zaldarel.superface.share.helper.SmsShare;
import com.zaldarel.superface.share.helper.WeChatShareHelper;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.ClipboardUtil;
import com.zaldarel.superface.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public final class SharePopupMenu extends BasePopupMenu {

	private TextView wxFriendButton;
	private TextView qqButton;
	private TextView smsButton;
	private TextView collectButton;
	private TextView copyButton;
	private TextView cancelButton;
	private WeChatShareHelper wxHelper;
	private SmsShare smsHelper;
	private QqShare qqHelper;
	// 需要分享的文字内容
	private final StringBuffer shareText = new StringBuffer();
	private FavoriteManager favoriteManager;
	/**
	 * Set only by setSuperFace. While it is null, the collect button saves nothing and the QQ gif
	 * check is skipped.
	 */
	private SuperFaceInfo superFace;
	
	// 增加UMeng统计
	private Activity activity;

	/**
	 * Constructor of ShareMenu
	 * 
	 * @param activity
	 *            The parent activity
	 */
	public SharePopupMenu(Activity activity) {
		// The base constructor inflates the layout and calls initViews before this body runs, so
		// the helpers and the activity field are still null during initViews.
		super(activity);
		this.activity = activity;
		initHelpers();
	}

	/**
	 * Initial SharePopMenu's resource
	 */
	private void initHelpers() {
		wxHelper = new WeChatShareHelper(getActivity());
		smsHelper = new SmsShare(getActivity());
		qqHelper = new QqShare(getActivity());
		// The cast requires the app's Application class to be SuperFaceApplication; otherwise it
		// throws ClassCastException.
		favoriteManager = ((SuperFaceApplication) getActivity().getApplication()).getDatabase();
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.pop_share_menu, null);
	}

	@Override
	protected void initViews(View view) {
		cancelButton = (TextView) view.findViewById(R.id.btn_pop_menu_cancle);
		wxFriendButton = (TextView) view.findViewById(R.id.btn_pop_menu_wx_friend);
		qqButton = (TextView) view.findViewById(R.id.btn_pop_menu_qq);
		smsButton = (TextView) view.findViewById(R.id.btn_pop_menu_sms);
		collectButton = (TextView) view.findViewById(R.id.btn_pop_menu_collect);
		copyButton = (TextView) view.findViewById(R.id.btn_pop_menu_copy);
		cancelButton.setOnClickListener(this);
		wxFriendButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
	}

	public void setSuperFace(SuperFaceInfo superFace) {
		this.superFace = superFace;
		// superFace must be non-null here. Its url becomes the shared text, and a null or empty
		// url leaves the previous text in place.
		setShareText(superFace.getUrl());
	}
	
	public void setShareText(String content) {
		if (!TextUtils.isEmpty(content)) {
			// Clears the buffer in place before appending, so only the text from the latest
			// non-empty call is shared. Empty or null content skips both steps.
			shareText.replace(0, shareText.length(), "");
			shareText.append(content);
		}
	}

	@Override
	protected void onViewClicked(View view) {
		final int id = view.getId();
		if (id == R.id.btn_pop_menu_wx_friend) {
			MobclickAgent.onEvent(activity, "分享_点击事件", "分享_微信");
			wxHelper.share(shareText.toString(), 22);
		} else if (id == R.id.btn_pop_menu_qq) {
			// Type "0" (gif) is not shared to QQ and shows an unsupported toast. A null
			// superFace still shares the text.
			if (superFace != null && "0".equals(superFace.getType())) {
				// QQ分享不支持gif分享，提示错误
				ToastUtils.showToast(getActivity(), R.string.qq_share_gif_not_supported);
			} else {
				qqHelper.share(shareText.toString());
			}
			MobclickAgent.onEvent(activity, "分享_点击事件", "分享_QQ");
		} else if (id == R.id.btn_pop_menu_sms) {
			MobclickAgent.onEvent(activity, "分享_点击事件", "分享_短信");
			smsHelper.share(shareText.toString());
		} else if (id == R.id.btn_pop_menu_collect) {
			MobclickAgent.onEvent(activity, "分享_点击事件", "分享_收藏");
			if (superFace != null) {
				// Runs only when a face was set; otherwise the click is just counted and the menu
				// closes.
				favoriteManager.add(superFace);
			}
		} else if (id == R.id.btn_pop_menu_copy) {
			MobclickAgent.onEvent(activity, "分享_点击事件", "分享_复制");
			ClipboardUtil.copyToClipboard(getActivity(), shareText.toString());
			ToastUtils.showToast(getActivity(), R.string.content_copied);
		} else if (id == R.id.btn_pop_menu_cancle) {
			MobclickAgent.onEvent(activity, "分享_点击事件", "分享_取消");
			dismiss();
		}
	}

}
