// Stand-in for the GPU effect engine: sharpness on the CPU.
package com.jalrevik.backgroundchanger.util;

/**
 * Each channel becomes itself times (1 + 4 value) less value times its four neighbours; a
 * negative value blurs.
 */
public class SharpnessEffect extends Effect {
    @Override
    public void filter(int[] pixels, int width, int height) {
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int left = source[i - (x > 0 ? 1 : 0)], right = source[i + (x < width - 1 ? 1 : 0)];
                int top = source[i - (y > 0 ? width : 0)], bottom = source[i + (y < height - 1 ? width : 0)];
                int color = pixels[i] & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int sum = (left >> shift & 0xff) + (right >> shift & 0xff) + (top >> shift & 0xff) + (bottom >> shift & 0xff);
                    color |= clamp((source[i] >> shift & 0xff) * (1 + 4 * value) - sum * value) << shift;
                }
                pixels[i] = color;
            }
        }
    }
}
