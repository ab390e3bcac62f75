package com.app.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Blurs an editor's background off the main thread, as strongly as the editor's tail bar
 * (seek_tailys) is set, and shows the result in the blur view. Without a background the view is
 * left as it is.
 */
public class BackgroundBlurTask extends AsyncTask<String, Void, Bitmap> {
    public final Bitmap bitmap;
    public final ImageView imageView;
    public final int radius;

    public BackgroundBlurTask(Activity activity, Bitmap bitmap, ImageView imageView) {
        this.bitmap = bitmap;
        this.imageView = imageView;
        radius = ((SeekBar) activity.findViewById(R.id.seek_tailys)).getProgress() / 10;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Blurred at a quarter of the size and scaled back, which widens the radius fourfold.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 4), Math.max(1, bitmap.getHeight() / 4), true);
        int width = small.getWidth();
        int height = small.getHeight();
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box blurs in each direction come close to a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, width, height, true);
            pixels = boxBlur(pixels, width, height, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Each pixel becomes the mean of the pixels up to radius away along its row or column.
     */
    public int[] boxBlur(int[] in, int width, int height, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    r += p >> 16 & 0xFF;
                    g += p >> 8 & 0xFF;
                    b += p & 0xFF;
                }
                out[horizontal ? line * width + i : i * width + line] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
        return out;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            imageView.setImageBitmap(result);
        }
    }
}
