/*
 * Passes each pinch step's scale factor and focus point to the callback of the
 * ScaleAwareGestureDetector it was built with.
 */
package com.rentalor.widget.scaleimageview;

import android.view.ScaleGestureDetector;

/**
 * Hands each scale step of a pinch to the detector's callback.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    private final ScaleAwareGestureDetector detector;

    ScaleListener(ScaleAwareGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector det) {
        float scaleFactor = det.getScaleFactor();
        // A NaN or infinite factor is dropped. Returning false tells ScaleGestureDetector the step
        // was not consumed, so the factor keeps building from the last accepted step.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        detector.callback.onScale(scaleFactor, det.getFocusX(), det.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector det) {
        // Returning true lets the gesture go on, so onScale gets called.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector det) {
    }
}
