// Stand-in for the GPU effect engine (a renderer; GL is not had here): each effect computes its
// picture on the CPU from the bitmap's pixels.
package com.jalrevik.backgroundchanger.util;

import android.graphics.Bitmap;

/**
 * One effect with its settings. apply draws a filtered copy of a bitmap; the base effect leaves
 * the pixels as they are.
 */
public class Effect {
    public int programId;
    public boolean initialized;
    public float value, secondaryValue;

    public void bind() {
        initialized = true;
    }

    public void release() {
        initialized = false;
    }

    /** The GPU engine sizes its output here; the CPU effect draws at the source's size. */
    public void initialize(int width, int height) {
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setSecondaryValue(float secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public Bitmap apply(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        filter(pixels, w, h);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Filters ARGB pixels, row by row, in place. */
    public void filter(int[] pixels, int width, int height) {
    }

    /** Colour matrix: each of red, green, blue becomes its row of m (3x3) times (r, g, b), plus offset. */
    public static void transform(int[] pixels, float[] m, float offset) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            pixels[i] = (p & 0xff000000) | clamp(m[0] * r + m[1] * g + m[2] * b + offset) << 16
                    | clamp(m[3] * r + m[4] * g + m[5] * b + offset) << 8 | clamp(m[6] * r + m[7] * g + m[8] * b + offset);
        }
    }

    public static int clamp(float channel) {
        return channel < 0 ? 0 : channel > 255 ? 255 : Math.round(channel);
    }
}
