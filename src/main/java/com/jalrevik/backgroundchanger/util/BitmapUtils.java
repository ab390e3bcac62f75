package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the eraser, border, blur and home screens: decoding, fitting, dp conversion,
 * masking and saving.
 */
public class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        return BitmapLoader.dpToPx(context, dp);
    }

    /**
     * Scales bitmap to fit inside width x height, keeping its aspect ratio, up or down. Example:
     * 400 x 300 fitted to 1080 x 1800 gives 1080 x 810.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return BitmapLoader.scaleBitmap(bitmap, width, height);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Decodes the resource subsampled by a power of two, while it stays at least width x height.
     */
    public static Bitmap decodeResource(Context context, int resId, int width, int height) {
        return BitmapLoader.decodeResource(context, resId, width, height);
    }

    /**
     * Decodes the resource stretched to exactly width x height.
     */
    public static Bitmap decodeScaledResource(Context context, int resId, int width, int height) {
        return Bitmap.createScaledBitmap(decodeResource(context, resId, width, height), width, height, true);
    }

    public static BitmapFactory.Options getImageBounds(Uri uri, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options;
    }

    /**
     * Decodes the image at uri with its longer side at most maxSide. Throws IOException when the
     * uri cannot be opened or holds no image.
     */
    public static Bitmap loadBitmap(Uri uri, Context context, int maxSide) throws IOException {
        BitmapFactory.Options options = getImageBounds(uri, context);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSide, maxSide);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Unreadable image: " + uri);
        }
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSide) {
            bitmap = resizeBitmap(bitmap, maxSide, maxSide);
        }
        return bitmap;
    }

    /**
     * Returns source's colours with mask's alpha (mask is stretched to source's size).
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mask, null, new Rect(0, 0, source.getWidth(), source.getHeight()), null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Writes bitmap as prefix + the current time + ".png" into folder (made if missing) and
     * returns the file.
     */
    public static File savePng(Bitmap bitmap, File folder, String prefix) throws IOException {
        folder.mkdirs();
        File file = new File(folder, prefix + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int sampleSize(int outWidth, int outHeight, int width, int height) {
        int sample = 1;
        while (outWidth / (sample * 2) >= width && outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
