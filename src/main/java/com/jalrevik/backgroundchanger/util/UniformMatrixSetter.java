/*
 * A Runnable that uploads one untransposed 3x3 float matrix, nine values read from offset 0, to
 * the uniform at the given location. It must run on a thread with a current GL context, and it
 * writes to whichever program is in use at that moment.
 */
package com.jalrevik.backgroundchanger.util;

import android.opengl.GLES20;

public class UniformMatrixSetter implements Runnable {
    public final int location;
    public final float[] matrix;

    public UniformMatrixSetter(Effect uniformHandler, int location, float[] matrix) {
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        GLES20.glUniformMatrix3fv(
                this.location,
                1,
                /* transpose= */ false,
                this.matrix,
                /* offset= */ 0);
    }
}
