/*
 * Adds pinch detection. Every event goes first to a ScaleGestureDetector, whose listener is built
 * around this detector, and then through the multi-pointer and fling handling, so panning and
 * scaling are both seen. isScaling reports whether that detector has a scale in progress.
 */
package com.rentalor.widget.scaleimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Detector capable of handling touches with any number of touch points, as well as scale
 * gesture information.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
class ScaleAwareGestureDetector extends MultiPointerGestureDetector {

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(
            this);

    private final ScaleGestureDetector scaleDetector;

    public ScaleAwareGestureDetector(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
