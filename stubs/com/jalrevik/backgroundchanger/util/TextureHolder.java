// Stand-in for the GPU effect engine's renderer: holds the current effect and output size.
package com.jalrevik.backgroundchanger.util;

public class TextureHolder {
    public Effect effect;
    public int width, height;
    public int textureId = -1;

    /** Draw-thread work; there is no GL thread here, so it runs at once. */
    public void queueTask(Runnable task) {
        task.run();
    }
}
