// Stand-in for the GPU effect engine: the colour-matrix effect with its default (identity) matrix.
package com.jalrevik.backgroundchanger.util;

/**
 * Mixes the matrix's picture with the source by intensity; with the identity matrix both are the
 * source, so the picture is the source's at any intensity.
 */
public class DefaultEffect extends Effect {
    public float intensity = 1.0f;

    /** Runs a settings update; the CPU effect has no draw thread to hand it to. */
    public void notifyChanged(EffectUpdate update) {
        update.run();
    }
}
