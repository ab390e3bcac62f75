// Stand-in for the GPU effect engine: the colour-matrix effect with its default (identity) matrix.
package com.jalrevik.backgroundchanger.util;

/**
 * Mixes the matrix's picture with the source by intensity; with the identity matrix both are the
 * source, so the picture is the source's at any intensity.
 */
public class DefaultEffect extends Effect {
    public float intensity = 1.0f;

    /** The GPU engine hands the update to its draw thread; the CPU effect draws the same anyway. */
    public void notifyChanged(EffectUpdate update) {
    }
}
