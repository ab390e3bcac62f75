// Stand-in for ML Kit's input image (not served by a registry): a bitmap and its rotation.
package com.shared.core;

import android.graphics.Bitmap;

public class VisionImage {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public VisionImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
