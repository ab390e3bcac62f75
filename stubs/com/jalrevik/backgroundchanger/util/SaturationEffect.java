// Stand-in for the GPU effect engine: saturation on the CPU.
package com.jalrevik.backgroundchanger.util;

/** Mixes each pixel between its grey (value 0) and itself (value 1), past it above 1. */
public class SaturationEffect extends Effect {
    @Override
    public void filter(int[] pixels, int width, int height) {
        float r = 0.2125f * (1 - value), g = 0.7154f * (1 - value), b = 0.0721f * (1 - value);
        transform(pixels, new float[]{r + value, g, b, r, g + value, b, r, g, b + value}, 0);
    }
}
