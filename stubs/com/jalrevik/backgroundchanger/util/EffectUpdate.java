// Stand-in for the GPU effect engine: a settings update of a DefaultEffect.
package com.jalrevik.backgroundchanger.util;

/**
 * The GPU engine uploads intensity here; the CPU effect has nothing to update, as the identity
 * draws the same at any intensity.
 */
public class EffectUpdate implements Runnable {
    public EffectUpdate(DefaultEffect effect) {
    }

    @Override
    public void run() {
    }
}
