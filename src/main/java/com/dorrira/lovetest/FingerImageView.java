/*
 * An ImageView that, once a listener is set, takes every touch on itself. A press calls
 * onScanStart, and a lift or a cancelled gesture calls cancel.
 */
package com.dorrira.lovetest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A finger image that tells its listener when a finger is put down on it and when it is lifted.
 */
public class FingerImageView extends ImageView {

    public interface FingerListener {
        void onScanStart();

        void cancel();
    }

    public FingerListener listener;

    public FingerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnfingerListener(FingerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, touches get ImageView's own handling.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onScanStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.cancel();
                break;
        }
        // Returning true for every event, moves included, keeps the gesture on this view, so the
        // later up or cancel reaches this method.
        return true;
    }
}
