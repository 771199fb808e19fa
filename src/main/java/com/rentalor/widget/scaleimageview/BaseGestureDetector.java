package com.rentalor.widget.scaleimageview;

import android.view.MotionEvent;

/**
 * A gesture detector that reports to its callback.
 */
abstract class BaseGestureDetector {

    /**
     * ScaleListener calls this on every scale step, so it must be set first.
     */
    GestureCallback callback;

    public abstract boolean isScaling();

    public abstract boolean onTouchEvent(MotionEvent event);
}
