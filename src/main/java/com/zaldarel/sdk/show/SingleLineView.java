package com.zaldarel.sdk.show;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.sdk.Reporter;
import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.config.Campaign;
import com.zaldarel.sdk.config.Creative;
import com.zaldarel.sdk.config.PageData;
import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.material.AdClickListener;
import com.zaldarel.sdk.material.MaterialManager;
import com.zaldarel.sdk.report.ReportCallback;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.MaterialUtil;
import com.zaldarel.sdk.util.ParseUtil;
import com.zaldarel.sdk.util.SignUtil;

import java.util.List;

/**
 * Shows one ad unit from an AdConfig and reports its exposure. The display mode chosen in the
 * constructor decides whether it binds once or keeps rotating through the slots.
 */
public class SingleLineView extends RelativeLayout implements ReportCallback{
	private Context context;
	/**
	 * -1 shows the first slot. Any other value is used directly as a slot index, so it must be
	 * below the slot count.
	 */
	private int order = -1;//显示位置序号，-1 为默认位置
	private MaterialManager materialManager;//素材管理器
	private PortraitAdapter portraitAdapter;//元素赋值适配器
	private MaterialCallback callback;//回调接口
	/**
	 * Next slot for RotateTask to show. It wraps to 0 when it reaches the slot count.
	 */
	int index=0;
	AdConfig config;
	Handler handler=null;
	private PageData currentEntry;//当前显示的广告单元
	private String currentSlot;//当前显示的广告单元的 tempId
	/**
	 * The same task instance is posted again each time it runs, so a single reference is enough to
	 * remove it from the handler.
	 */
	private Runnable rotateTask = new RotateTask(this);
	
	
	public SingleLineView(Context context) {
		super(context);
	}

	public SingleLineView(Context context, AdConfig pd, int order, MaterialCallback callback) {
		this(context);
		this.context = context;
		this.order = order;
		this.callback = callback;
		//取得素材管理器和适配器
		materialManager = MaterialManager.getInstance(context);
		portraitAdapter = PortraitAdapter.getInstance(context);
		config =pd;
		//设置显示模式
		setChangeMode(pd);
	}

	/**
	 * 首轮 广告绑定
	 */
	private void showCurrent(AdConfig pd){
		List<String> slots=pd.getSlots();
		// An empty slot list throws here in either branch.
		if(order == -1){
			//默认位置
			showItem(pd,slots.get(0));
		}else{
			Logger.error(true,"SingleLineView","debug--->order:"+order);
			showItem(pd,slots.get(order));
		}
		
	}
	
	/**
	 * Binds the slot and reports exposure "1". RotateTask calls it again on every
	 * tick, so each rotation produces a new exposure report.
	 */
	final void showItem(AdConfig pd,String slot){
		// Throws NullPointerException on the next line if slot has no entry in the extras.
		currentEntry = (PageData) pd.getExtras().get(slot);
		currentSlot = slot;
		Logger.error(true,"SingleLineView","debug--->tempId:"+currentEntry.getTempId());
		Campaign ct = (Campaign) pd.getPlacement().getTemplates().get(currentEntry.getTempId());
		// A rotation tick replaces the views of the previous slot.
		removeAllViews();
		MaterialUtil.applyAdContainer(context, ct, this, 1);
		//如果背景素材非空，设置背景
		Creative bgCreative;
		// SdkState.dayMode picks between the day and night web style to use as the background.
		if (SdkState.dayMode) {
			bgCreative = ct.getDayWebStyle();
		} else {
			bgCreative = ct.getNightWebStyle();
		}
		// An image URL takes priority over a colour. A colour string that Color.parseColor cannot
		// read throws IllegalArgumentException.
		if(bgCreative != null){
			//背景图
			if (bgCreative.getCreativeUrl() != null){
				DataManager.getInstance(context).loadImage(this, bgCreative.getCreativeUrl());
 		   	}else if(bgCreative.getWebBackColor() != null){
				//背景色
				this.setBackgroundColor(Color.parseColor(bgCreative.getWebBackColor()));
	 		}
		}
		materialManager.render(ct, this, callback);
		//为控件中的元素赋值
		portraitAdapter.bindView(this, currentEntry, ct.getElements());
		
		//设置点击监听
		this.setOnClickListener(new AdClickListener(context, currentEntry.getClickUrl(), this));		
		
		Logger.error(true,"SingleLineView","汇报曝光事件"+SdkState.entryType);
		Reporter.statistics.sendSignedReport(SignUtil.buildReportParams(currentEntry.getPageId(),
				null,
				pd.getId(),
				pd.getTag(),
				slot,
				"1",//1 为曝光
				null,
				null));
	}

	
	/**
	 * The first item appears after 1 second. Later items follow every 5 seconds, as posted by
	 * RotateTask.
	 */
	private void startRotation(AdConfig pd){
		// 进入轮换
		handler = new Handler();
		handler.postDelayed(rotateTask,1000);
		// The handler and task are published on SdkState, presumably so the rotation can be
		// stopped from outside this view.
		SdkState.handler=handler;
		SdkState.runnable=rotateTask;
	}
	
	private void setChangeMode(AdConfig pd){
		switch (ParseUtil.toInt(pd.getPlacement().getChangeMode())) {
		case 1:
			Logger.error(true,"SingleLineView","显示模式=首轮绑定");
			handler=null;
			showCurrent(pd);
			break;
		case 2:
			Logger.error(true,"SingleLineView","显示模式=进入轮换");
			startRotation(pd);
			break;
		// Mode 3 falls through to default, so it currently does nothing. Unknown modes also show
		// nothing.
		case 3:
			Logger.error(true,"SingleLineView","显示模式=定时轮播");
		default:
			break;
		}
	}
	
	@Override
	public void onFinished() {
		// Reports event "2" with the slot shown, as the exposure report does. It
		// assumes currentEntry was bound before this is called.
		Reporter.statistics.sendSignedReport(SignUtil.buildReportParams(currentEntry.getPageId(),
				null,
				config.getId(),
				config.getTag(),
				currentSlot,
				"2",
				null,
				null));
		
		// View id 27 is the red-dot element, as handled in PortraitAdapter.
		if(findViewById(27) != null){
			//隐藏红点标签
			findViewById(27).setVisibility(View.GONE);
		}
	}
	
}
