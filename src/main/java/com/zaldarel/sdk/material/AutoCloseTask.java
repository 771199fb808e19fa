/*
 * Runnable posted by MaterialManager.scheduleClose that, when its delay ends, hides the shared
 * SdkState root view and then notifies the manager's callback. It reads that callback when it
 * runs, not when it is posted.
 */
package com.zaldarel.sdk.material;

import android.view.View;

import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.Logger;

/**
 * 定时关闭任务
 */

class AutoCloseTask implements Runnable{

    final MaterialManager manager;

    AutoCloseTask(MaterialManager materialManager) {
        this.manager = materialManager;
    }

    @Override
    public void run() {
        Logger.error(true, "MaterialManager", "ssssssssssssssss定时关闭=" + manager.callback);
        if (SdkState.windowManager != null && SdkState.rootView != null) {
            SdkState.rootView.setVisibility(View.GONE);
        }
        if(this.manager.callback != null) {
            Logger.error(true, "MaterialManager", "ssssssssssssssss定时关闭hui");
            this.manager.callback.onMaterialClosed();
        }
    }
}
