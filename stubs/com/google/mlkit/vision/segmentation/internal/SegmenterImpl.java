// Stand-in for ML Kit's selfie segmenter (its model is not served by a registry). Instead of the
// model it uses a stated rule on the image's own pixels: the average colour of the one-pixel
// border is taken as the background, and a pixel's foreground confidence grows from 0 at an RGB
// distance of 40 from that colour to 1 at a distance of 100. The mask has the input's size.
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.shared.core.SegmentOptions;
import com.shared.core.VisionContext;
import com.shared.core.VisionImage;

import java.nio.ByteBuffer;

public class SegmenterImpl {
    public SegmenterImpl(VisionContext context, SegmentOptions options) {
    }

    /**
     * Returns a task that has already succeeded with the mask, or failed with the error; its
     * listeners run on the main thread.
     */
    public Task<SegmentationMask> process(VisionImage image) {
        try {
            Bitmap bitmap = image.bitmap;
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            long red = 0, green = 0, blue = 0, count = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (y == 0 || y == height - 1 || x == 0 || x == width - 1) {
                        int c = pixels[y * width + x];
                        red += (c >> 16) & 0xFF;
                        green += (c >> 8) & 0xFF;
                        blue += c & 0xFF;
                        count++;
                    }
                }
            }
            ByteBuffer buffer = ByteBuffer.allocateDirect(4 * width * height);
            for (int c : pixels) {
                float dr = ((c >> 16) & 0xFF) - (float) red / count;
                float dg = ((c >> 8) & 0xFF) - (float) green / count;
                float db = (c & 0xFF) - (float) blue / count;
                float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db);
                buffer.putFloat(Math.max(0f, Math.min(1f, (distance - 40f) / 60f)));
            }
            buffer.rewind();
            return Tasks.forResult(new SegmentationMask(buffer));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
