/*
 * Turns a held touch into repeated clicks. ACTION_DOWN clicks at once and schedules repeater on a
 * main-thread Handler; repeater clicks pressedView and reschedules itself every repeatDelay ms.
 * ACTION_UP or ACTION_CANCEL removes it. pressedView is shared between onTouch and repeater, so
 * the repeats go to the most recently pressed view.
 */
package com.app.common;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press and hold: clicks once on touch, again after initialDelay ms and then every repeatDelay ms
 * until the finger lifts. guideView shows while the button is held.
 */
public class RepeatTouchListener implements View.OnTouchListener {
    public final int initialDelay;
    public final int repeatDelay;
    public final View guideView;
    public final View.OnClickListener clickListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View pressedView;
    public final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            clickListener.onClick(pressedView);
            handler.postDelayed(this, repeatDelay);
        }
    };

    public RepeatTouchListener(int initialDelay, int repeatDelay, View guideView, View.OnClickListener clickListener) {
        this.initialDelay = initialDelay;
        this.repeatDelay = repeatDelay;
        this.guideView = guideView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedView = view;
                // Drops any repeat still queued, so a new press never leaves two repeat chains
                // running.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelay);
                view.setPressed(true);
                guideView.setVisibility(View.VISIBLE);
                clickListener.onClick(view);
                // Returning true claims the gesture, so the later UP or CANCEL events reach this
                // listener. All other actions return false.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                view.setPressed(false);
                guideView.setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }
}
