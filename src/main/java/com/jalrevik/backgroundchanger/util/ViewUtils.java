/*
 * Static helpers for shaped, elevated backgrounds and for a broadcast lookup. setDepth and
 * updateParentOffset change an ElevatedShapeDrawable's state, and call updateElevation only when
 * the stored value actually changes. The two shape factories return a new object on each call, and
 * hasReceivers asks the PackageManager whether any receiver matches an intent.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.List;

public class ViewUtils {

    /**
     * 0 gives a RoundedCorner and 1 a CutCorner. Any other value, negative ones included, also
     * falls back to RoundedCorner.
     */
    public static CornerShape createStrategy(int viewType){
        switch(viewType){
            case 0:
                return new RoundedCorner();
            case 1:
                return new CutCorner();
            default:
                return new RoundedCorner();
        }
    }

    /**
     * A background of any other type, or a null one, is left alone.
     */
    public static void setDepth(View view, float depth) {
        Drawable bg = view.getBackground();
        if (bg instanceof ElevatedShapeDrawable) {
            ElevatedShapeDrawable.DrawableState state = ((ElevatedShapeDrawable) bg).drawableState;
            if (state.elevation != depth) {
                state.elevation = depth;
                ((ElevatedShapeDrawable) bg).updateElevation();
            }
        }
    }

    /**
     * Acts only when the drawable has an enabled elevation overlay. It sums the elevation of each
     * ancestor that is a View and stops at the first parent that is not: with parents at 4 and 2,
     * the stored offset is 6.
     */
    public static void updateParentOffset(View view, ElevatedShapeDrawable backgroundDrawable) {
        ElevationOverlay overlay = backgroundDrawable.drawableState.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            float totalOffset = 0.0f;
            ViewParent viewParent = view.getParent();
            while (viewParent instanceof View) {
                totalOffset += ViewSupport.Api21Impl.getElevation((View) viewParent);
                viewParent = viewParent.getParent();
            }

            ElevatedShapeDrawable.DrawableState state = backgroundDrawable.drawableState;
            if (state.parentElevation != totalOffset) {
                state.parentElevation = totalOffset;
                backgroundDrawable.updateElevation();
            }
        }
    }

    /**
     * Flags of 0 add no extra match options. A null or empty result returns false.
     */
    public static boolean hasReceivers(Context context, Intent intent) {
        PackageManager pckgManager = context.getPackageManager();
        List<ResolveInfo> receivers = pckgManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

    public static EdgeShape createDefault() {
        return new EdgeShape(0);
    }
}
