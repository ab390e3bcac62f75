package com.shared.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.segmentation.internal.SegmentationMask;
import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.util.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Segmentation succeeded: the cut-out is saved as a PNG in the temp folder that MainActivity
 * clears on destroy, and the eraser opens with the original as data and the cut-out as
 * "SELECTED_IMAGE".
 */
public class MlkitSuccessListener implements OnSuccessListener<SegmentationMask> {
    public final MainActivity activity;
    public final Bitmap original;

    public MlkitSuccessListener(MainActivity activity, Bitmap original) {
        this.activity = activity;
        this.original = original;
    }

    /**
     * The original's pixels with the mask's confidence as alpha (mask and original of one size).
     */
    public static Bitmap cutOut(Bitmap original, SegmentationMask mask) {
        int width = original.getWidth(), height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = mask.getBuffer();
        buffer.rewind();
        for (int i = 0; i < pixels.length; i++) {
            int alpha = Math.round(buffer.getFloat() * (pixels[i] >>> 24));
            pixels[i] = (alpha << 24) | (pixels[i] & 0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onSuccess(SegmentationMask mask) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer/.temp");
            File file = BitmapUtils.savePng(cutOut(original, mask), folder, "Cut_");
            activity.progressDialog.dismiss();
            activity.startActivity(new Intent(activity, BN_EditEraserActivity.class)
                    .setData(MainActivity.selectedUri)
                    .putExtra("isCut", true)
                    .putExtra("SELECTED_IMAGE", Uri.fromFile(file).toString()));
        } catch (IOException e) {
            new MlkitFailureListener(activity).onFailure(e);
        }
    }
}
