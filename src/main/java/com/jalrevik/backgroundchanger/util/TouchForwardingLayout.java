/*
 * Relative layout that hands each touch event reaching onInterceptTouchEvent to a zzau handler
 * built in the constructor from the three given strings, unless touchForwardingDisabled is set.
 * Children still receive the events because interception always returns false.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class TouchForwardingLayout extends RelativeLayout {

    public final zzau touchHandler;

    /**
     * Starts false, so forwarding is active until a caller sets it.
     */
    public boolean touchForwardingDisabled;

    public TouchForwardingLayout(Context context, String firstText, String secondText, String thirdText) {
        super(context);
        zzau handler = new zzau(context);
        handler.c = firstText;
        this.touchHandler = handler;
        handler.e = secondText;
        handler.d = thirdText;
    }

    // Passes touch events to the handler but never intercepts them
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.touchForwardingDisabled) {
            this.touchHandler.a(motionEvent);
        }
        return false;
    }
}
