/*
 * Swaps the effect on a TextureHolder. It stores the new effect, releases the old one if there was
 * one, then binds the new effect, makes its program current and initializes it at the holder's
 * width and height. GLES20 calls need a current GL context on the thread that runs this.
 */
package com.jalrevik.backgroundchanger.util;

import android.opengl.GLES20;

public class EffectSwapTask implements Runnable {
    public final Effect effect;
    public final TextureHolder program;

    public EffectSwapTask(TextureHolder glProgram, Effect glEffect) {
        this.program = glProgram;
        this.effect = glEffect;
    }

    @Override
    public void run() {
        Effect oldEffect = this.program.effect;
        this.program.effect = this.effect;
        if (oldEffect != null) {
            oldEffect.release();
        }
        this.program.effect.bind();
        GLES20.glUseProgram(this.program.effect.programId);
        this.program.effect.initialize(this.program.width, this.program.height);
    }
}
