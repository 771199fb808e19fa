/*
 * Receives what the detectors report: a pinch scale with its focus, drag deltas, and fling start
 * points with velocities.
 */
package com.rentalor.widget.scaleimageview;

public interface GestureCallback {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onMove(float dX, float dY);

    /**
     * FlingGestureDetector passes the velocities negated, in pixels per second.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
