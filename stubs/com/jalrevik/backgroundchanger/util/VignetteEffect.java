// Stand-in for the GPU effect engine: vignette on the CPU.
package com.jalrevik.backgroundchanger.util;

/**
 * Darkens towards black with the distance from the centre (the picture's width and height count
 * as 1): not at all up to value, fully from secondaryValue on, smoothly between.
 */
public class VignetteEffect extends Effect {
    @Override
    public void filter(int[] pixels, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double distance = Math.hypot((x + 0.5) / width - 0.5, (y + 0.5) / height - 0.5);
                double t = Math.max(0, Math.min(1, (distance - value) / Math.max(secondaryValue - value, 1e-6)));
                float keep = (float) (1 - t * t * (3 - 2 * t));
                int i = y * width + x, p = pixels[i];
                pixels[i] = (p & 0xff000000) | clamp((p >> 16 & 0xff) * keep) << 16 | clamp((p >> 8 & 0xff) * keep) << 8 | clamp((p & 0xff) * keep);
            }
        }
    }
}
