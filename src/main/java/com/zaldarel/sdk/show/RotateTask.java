package com.zaldarel.sdk.show;

/**
 * 轮播刷新任务
 */
 class RotateTask implements Runnable {
	
	/**
	 * The task reads and writes the owner's index, pageData and handler directly.
	 */
	final SingleLineView owner;
	
	RotateTask(SingleLineView o){
		owner =o;
	}
	
	@Override
	public void run() {
		// Wraps the index, for example with 3 slots it shows 0, 1, 2, 0, and so on.
		if (owner.index == owner.pageData.getSlots().size()) {
			owner.index = 0;
		}
		owner.showItem(owner.pageData, (String) owner.pageData.getSlots().get(owner.index));
		owner.index ++;
		// 发送消息
		owner.handler.postDelayed(this, 5000);
	}
}
