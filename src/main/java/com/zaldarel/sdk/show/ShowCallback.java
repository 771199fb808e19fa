/*
 * Callback interface with one notification method, onUpdate, taking no arguments.
 */
package com.zaldarel.sdk.show;

/**
 * 展示 回调接口
 */
public interface ShowCallback{
	
	public void onUpdate();
	
}
