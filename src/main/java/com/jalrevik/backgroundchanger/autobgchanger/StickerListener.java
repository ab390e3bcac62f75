package com.jalrevik.backgroundchanger.autobgchanger;

import android.view.MotionEvent;
import android.view.View;

/**
 * While touchEnabled is set, moves the touched view with one finger and moves, scales and rotates
 * it with two.
 */
public class StickerListener implements View.OnTouchListener {
    public boolean touchEnabled;
    public int pointers;
    public float lastX, lastY, lastSpan, lastAngle;

    public interface Callback {
        void onTouchCallback(View view);

        void onTouchUpCallback(View view);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            // a finger came or went: the next move starts from where the fingers are then
            pointers = 0;
            return true;
        }
        int count = Math.min(event.getPointerCount(), 2);
        float[] p = new float[4];
        for (int i = 0; i < count; i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        // from the view's own (moved, scaled, turned) frame back to the parent's
        view.getMatrix().mapPoints(p);
        float x = count == 2 ? (p[0] + p[2]) / 2 : p[0];
        float y = count == 2 ? (p[1] + p[3]) / 2 : p[1];
        float span = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
        float angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        if (count == pointers) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count == 2 && lastSpan > 0) {
                float scale = view.getScaleX() * span / lastSpan;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        pointers = count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        return true;
    }
}
