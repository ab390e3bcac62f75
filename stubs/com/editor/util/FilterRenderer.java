// Stand-in for the GPU effect engine's front end: renders a bitmap through an effect on the CPU.
package com.editor.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalrevik.backgroundchanger.util.Effect;
import com.jalrevik.backgroundchanger.util.TextureHolder;

public class FilterRenderer {
    public Effect filter;
    public final TextureHolder textureHolder = new TextureHolder();

    public FilterRenderer(Context context) {
    }

    /** A copy of bitmap drawn through filter. */
    public Bitmap applyFilter(Bitmap bitmap) {
        return filter.apply(bitmap);
    }
}
