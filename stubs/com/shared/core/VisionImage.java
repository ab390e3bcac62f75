// Stand-in for ML Kit's input image (not served by a registry): a bitmap (the rotation is not kept).
package com.shared.core;

import android.graphics.Bitmap;

public class VisionImage {
    public final Bitmap bitmap;

    public VisionImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
    }
}
