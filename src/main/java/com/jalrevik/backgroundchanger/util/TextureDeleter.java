/*
 * When run, frees the holder's OpenGL texture and sets the holder's id to -1.
 */
package com.jalrevik.backgroundchanger.util;

import android.opengl.GLES20;

public class TextureDeleter implements Runnable {
    public final TextureHolder owner;

    @Override
    public void run() {
        // GLES20 calls act on the GL context current on the running thread, so this has to run
        // where the texture's context is current.
        GLES20.glDeleteTextures(1, new int[]{this.owner.textureId}, 0);
        this.owner.textureId = -1;
    }

    public TextureDeleter(TextureHolder textureHolder) {
        this.owner = textureHolder;
    }
}
