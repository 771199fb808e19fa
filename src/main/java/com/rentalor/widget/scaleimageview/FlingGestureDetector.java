/*
 * Turns a raw touch stream into drag and fling callbacks. ACTION_DOWN obtains a VelocityTracker
 * and records the start point. ACTION_MOVE stays idle until the distance from that point reaches
 * touchSlop, then reports each delta through onMove and feeds the tracker. ACTION_UP computes a
 * velocity and calls onFling when either axis reaches minFlingVelocity. lastX/lastY are shared
 * with subclasses, and getEventX/getEventY are the hooks they override to choose which pointer is
 * read.
 */
package com.rentalor.widget.scaleimageview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects pan gestures with velocity information.
 */
class FlingGestureDetector extends BaseGestureDetector {

    /**
     * Advanced only while dragging, so before the slop is crossed each move is measured from the
     * down point.
     */
    float lastX, lastY;

    final float minFlingVelocity;
    final float touchSlop;

    private VelocityTracker velocityTracker;
    private boolean dragging;

    public FlingGestureDetector(Context context) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(event);
            lastX = getEventX(event);
            lastY = getEventY(event);
            dragging = false;
            break;
            
        case MotionEvent.ACTION_UP:
            if (dragging && velocityTracker != null) {
                lastX = getEventX(event);
                lastY = getEventY(event);
                velocityTracker.addMovement(event);
                // A unit of 1000 gives pixels per second, the same units as the scaled minimum
                // fling velocity.
                velocityTracker.computeCurrentVelocity(1000);
                final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                        .getYVelocity();
                if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                    // Velocities are negated before being passed on; for example, a finger moving
                    // right at 800 px/s is reported as -800.
                    callback.onFling(lastX, lastY, -vX, -vY);
                }

            }
            // The tracker is recycled on every UP, fling or not, so it is never held between
            // gestures.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
            
        case MotionEvent.ACTION_CANCEL:
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            final float x = getEventX(event), y = getEventY(event);
            final float dX = x - lastX, dY = y - lastY;
            if (!dragging) {
                // Example with touchSlop 8: a move of (3,4) gives distance 5 and stays idle, while
                // (6,8) gives 10 and starts dragging.
                dragging = (float) Math.sqrt(dX * dX + dY * dY) >= touchSlop;
            }

            if (dragging) {
                callback.onMove(dX, dY);
                lastX = x;
                lastY = y;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
            }
            break;
        }

        return true;
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }
}
