/*
 * Keeps one pointer in charge of the drag so that extra fingers do not make the pan jump. Before
 * delegating each event to FlingGestureDetector, it updates the active pointer id on down, up,
 * cancel and pointer-up. It then converts that id to an index within the current event, and
 * getEventX/getEventY read coordinates at that index.
 */
package com.rentalor.widget.scaleimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * Detector capable of handling touches with any number of touch points.
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
class MultiPointerGestureDetector extends FlingGestureDetector {
    /**
     * Id of the pointer whose coordinates drive the drag; it is INVALID_POINTER_ID between
     * gestures.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private int activePointerIndex = 0;

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            activePointerId = event.getPointerId(0);
            break;
            
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // Reads the index of the lifted pointer from the action bits.
            final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex);
            if (pointerId == activePointerId) {
                // When the active pointer lifts, another one takes over: index 1 if index 0
                // lifted, otherwise index 0. lastX/lastY move to it so the next delta starts from
                // the new finger.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                activePointerId = event.getPointerId(newPointerIndex);
                lastX = event.getX(newPointerIndex);
                lastY = event.getY(newPointerIndex);
            }
            break;
        }

        // Falls back to id 0 when no pointer is active; findPointerIndex returns -1 if that id is
        // not in the event.
        activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return super.onTouchEvent(event);
    }

    @Override
    float getEventX(MotionEvent event) {
        // If reading at the stored index throws, the primary pointer's x is used instead.
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }
}
