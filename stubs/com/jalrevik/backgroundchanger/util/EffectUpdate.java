// Stand-in for the GPU effect engine: a settings update of a DefaultEffect.
package com.jalrevik.backgroundchanger.util;

/** The GPU engine uploads intensity here; the CPU effect reads the field when it draws. */
public class EffectUpdate implements Runnable {
    public final DefaultEffect effect;

    public EffectUpdate(DefaultEffect effect) {
        this.effect = effect;
    }

    @Override
    public void run() {
    }
}
