// Stand-in for the GPU effect engine: contrast on the CPU.
package com.jalrevik.backgroundchanger.util;

/** Scales each colour channel's distance from mid grey by value (1 keeps the picture). */
public class ContrastEffect extends Effect {
    @Override
    public void filter(int[] pixels, int width, int height) {
        transform(pixels, new float[]{value, 0, 0, 0, value, 0, 0, 0, value}, (1 - value) * 127.5f);
    }
}
