package com.zaldarel.superface.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gjsl.ouitwe.R;

/**
 * The basic popup menu view of SupperFace
 * 
 * SupperFace项目所有pop menu的基类，处理公共的弹出效果
 * 
 */
public abstract class BasePopupMenu implements View.OnClickListener, PopupWindow.OnDismissListener {

	private Activity activity;
	private PopupWindow popupWindow;
	private View contentView;
	private Window window;
	private WindowManager.LayoutParams layoutParams;

	/**
	 * Subclass hooks run from this constructor before subclass field initializers and constructor
	 * bodies, so createContentView and initViews must not rely on subclass fields.
	 */
	public BasePopupMenu(Activity activity) {
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.contentView = createContentView(inflater);
		if (contentView == null) {
			throw new RuntimeException("Have you declared your layout id  in the method of 'createContentView()' ?");
		}
		popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		initPopupWindow();
		initViews(contentView);
	}

	/**
	 * Initiate the content view and return it for the popup window<br>
	 * 
	 * create popup window content view and return it
	 * 
	 * @param inflater
	 * @return The content view
	 */
	protected abstract View createContentView(LayoutInflater inflater);

	/**
	 * Initiate the views of the popup view
	 * 
	 * @param view
	 *            The popup window content view
	 */
	protected abstract void initViews(View view);

	/**
	 * Invoked when one of the popup menu is being clicked.
	 * 
	 * 处理弹出窗口中Button的点击事件
	 * 
	 * @param view
	 *            view that represents popmenu item
	 */
	protected abstract void onViewClicked(View view);

	/**
	 * Get the {@link Activity} object of the popup window.
	 * 
	 * 获取父activity
	 * 
	 * @return The activity object
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * Show the popup window
	 */
	public void show() {
		// window is only assigned inside dimBackground, so dimming has to run before
		// showAtLocation reads window.
		if (popupWindow != null) {
			dimBackground(true);
			// 设置弹出位置
			popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow.update();
		}
	}

	/**
	 * Dismiss the popup window
	 */
	public void dismiss() {
		if (popupWindow != null) {
			dimBackground(false);
			popupWindow.dismiss();
		}
	}

	/**
	 * Every item click dismisses the popup after the subclass handles it.
	 */
	@Override
	public void onClick(View v) {
		onViewClicked(v);
		dismiss();
	}

	/**
	 * Outside touches close the popup without calling dismiss(), so this listener restores full
	 * alpha; the extra dismiss call also re-enters onDismiss.
	 */
	@Override
	public void onDismiss() {
		dismiss();
	}

	/**
	 * Dim the view behind popup window
	 * 
	 * 控制窗口下面视图变暗或者变亮
	 * 
	 * @param isDim
	 */
	private void dimBackground(final boolean isDim) {
		// Changing the activity window alpha to 0.5 dims everything behind the popup; 1.0 restores
		// it.
		window = activity.getWindow();
		layoutParams = window.getAttributes();
		layoutParams.alpha = isDim ? 0.5f : 1.0f;
		window.setAttributes(layoutParams);
	}

	/**
	 * Initiate the popup window object
	 */
	private final void initPopupWindow() {
		// Focusable plus a non-null background lets the back key and touches outside the popup
		// dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(this);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

}
