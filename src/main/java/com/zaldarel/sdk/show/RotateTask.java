package com.zaldarel.sdk.show;

/**
 * 轮播刷新任务
 */
 class RotateTask implements Runnable {
	
	/**
	 * The task reads and writes the owner's index, config and handler directly.
	 */
	final SingleLineView owner;
	
	RotateTask(SingleLineView owner){
		this.owner =owner;
	}
	
	@Override
	public void run() {
		// Wraps the index, for example with 3 slots it shows 0, 1, 2, 0, and so on.
		if (owner.index == owner.config.getSlots().size()) {
			owner.index = 0;
		}
		owner.showItem(owner.config, (String) owner.config.getSlots().get(owner.index));
		owner.index ++;
		// 发送消息
		owner.handler.postDelayed(this, 5000);
	}
}
