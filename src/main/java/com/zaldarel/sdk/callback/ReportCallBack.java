/*
 * Handles the HTTP outcome of sending one reported event, named by eventId. With notifyListener
 * set, success deletes the event from the ReportCache and asks the ReportManager to send further
 * cached reports. Failure always saves the event and, with the flag set, schedules that event
 * again.
 */
package com.zaldarel.sdk.callback;

import com.zaldarel.sdk.data.ReportCache;
import com.zaldarel.sdk.net.callback.HttpCallBack;
import com.zaldarel.sdk.report.ReportManager;
import com.zaldarel.sdk.util.Logger;

public class ReportCallBack extends HttpCallBack {

	private ReportManager listener;
	private ReportCache store;
	/**
	 * When false, success leaves the cache untouched and failure only saves the event without
	 * scheduling it.
	 */
	private boolean notifyListener = true;
	private String eventId;

	/**
	 * 
	 * @param eventId
	 *            数据库eventId数据
	 */
	public ReportCallBack(boolean notifyListener, ReportCache store, String eventId, ReportManager listener) {
		this.notifyListener = notifyListener;
		this.store = store;
		this.eventId = eventId;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		if (notifyListener) {
			Logger.error( true, "ReportCallBack", "汇报曝光事件--汇报成功" + eventId);
			store.delete(eventId);
			listener.sendCachedReports();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.errorWithThrowable( true, "ReportCallBack", "汇报曝光事件--汇报失败" + errorNo + "   strMsg=" + strMsg, t);
		store.save(eventId);
		if (notifyListener) {
			listener.scheduleReport(eventId);
		}
	}

}
