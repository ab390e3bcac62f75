// Stand-in for the GPU effect engine: brightness on the CPU.
package com.jalrevik.backgroundchanger.util;

/** Adds value (-1..1) to each colour channel. */
public class BrightnessEffect extends Effect {
    @Override
    public void filter(int[] pixels, int width, int height) {
        transform(pixels, new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, value * 255);
    }
}
