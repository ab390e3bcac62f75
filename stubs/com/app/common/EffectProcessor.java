// Stand-in for the GPU effect engine's front end (the background editor's name for
// com.editor.util.FilterRenderer): renders a bitmap through its program on the CPU.
package com.app.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalrevik.backgroundchanger.util.Effect;

public class EffectProcessor {
    public Effect program;
    public final EffectRenderer renderer = new EffectRenderer();

    public EffectProcessor(Context context) {
    }

    /** A copy of bitmap drawn through program. */
    public Bitmap applyEffect(Bitmap bitmap) {
        return program.apply(bitmap);
    }
}
