/*
 * Runnable that shows a popup ad once its delay has passed, switching the manager onto the delayed
 * single-line path before calling showAdvert.
 */
package com.zaldarel.sdk.material;

import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.Logger;

class DelayedShow implements Runnable {
    final AdvertManager manager;
    private final AdConfig item;

    DelayedShow(AdvertManager manager, AdConfig item) {
        this.manager=manager;
        this.item=item;

    }

    @Override
    public void run() {
        Logger.error(true, "ppp", "pppppppppppppppppppppppp="+item);
        // Cleared so that showAdvert builds a container instead of only storing the config.
        SdkState.useWidthScale=false;
        manager.fromDelay=true;
        SdkState.centerPending = true;
        manager.showAdvert(item);

    }
}
