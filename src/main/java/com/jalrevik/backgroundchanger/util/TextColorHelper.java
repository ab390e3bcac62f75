/*
 * Resolves a colour resource through the context's resources and applies it to a TextView.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.widget.TextView;

public class TextColorHelper {
    /**
     * Gives textView the colour resource colorRes.
     */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        // getColor with only an id ignores the context's theme.
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
