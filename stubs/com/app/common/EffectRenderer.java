// Stand-in for the GPU effect engine's renderer (the background editor's name for TextureHolder).
package com.app.common;

import com.jalrevik.backgroundchanger.util.TextureHolder;

public class EffectRenderer extends TextureHolder {
    public void runOnDraw(Runnable task) {
        queueTask(task);
    }
}
