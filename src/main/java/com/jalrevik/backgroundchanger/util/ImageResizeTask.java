/*
 * Runnable that loads an image from a Uri into an eraser activity and fits it to the activity's
 * view size. It keeps a mutable copy of the fitted image as sourceBitmap, then adds a transparent
 * border and fits the bordered result to the view again. The activity's tempBitmap is overwritten
 * at each step. A null fitted bitmap, an Exception or an OutOfMemoryError sets isLoading to true,
 * and the progress dialog is dismissed afterwards.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

import java.util.Objects;

public class ImageResizeTask implements Runnable {
    public final BN_EditEraserActivity activity;
    public final Uri uri;
    public final ProgressDialog dialog;

    @Override
    public void run() {
        try {
            Log.d("checkactivity", "utiiiii==== try");
            Objects.requireNonNull(activity);
            Log.d("checkactivity", "isTutOpen else");
            Log.d("checkactivity", "uri2=====" + uri);
            // Loads with the larger view dimension as the size bound, for example 1500 for a
            // 1080x1500 view. A null result throws at getWidth below and lands in the Exception
            // handler.
            activity.tempBitmap = BitmapUtils.loadBitmap(uri, activity, activity.viewWidth > activity.viewHeight ? activity.viewWidth : activity.viewHeight);
            Log.d("checkactivity", "editEraserActivity3=====" + activity.tempBitmap);
            StringBuilder sb = new StringBuilder();
            sb.append(activity.tempBitmap.getWidth());
            sb.append(" ");
            sb.append(activity.viewWidth);
            sb.append(" Resizing Image ");
            // Inside this branch width <= viewWidth already holds, so the first clause of the
            // inner test is true and that resize always runs.
            if (activity.tempBitmap.getWidth() <= activity.viewWidth && activity.tempBitmap.getHeight() <= activity.viewHeight) {
                sb.append(false);
                sb.append(" ");
                sb.append(activity.tempBitmap.getHeight());
                sb.append(" ");
                sb.append(activity.viewHeight);
                Log.i("texting", sb.toString());
                if (activity.tempBitmap.getWidth() <= activity.viewWidth || activity.tempBitmap.getHeight() > activity.viewHeight
                        || activity.tempBitmap.getWidth() < activity.viewWidth && activity.tempBitmap.getHeight() < activity.viewHeight) {
                    activity.tempBitmap = BitmapUtils.resizeBitmap(activity.tempBitmap, activity.viewWidth, activity.viewHeight);
                }
            }
            // Appended to the same builder, so when the branch above ran, this log line repeats
            // its text and then adds true.
            sb.append(true);
            sb.append(" ");
            sb.append(activity.tempBitmap.getHeight());
            sb.append(" ");
            sb.append(activity.viewHeight);
            Log.i("texting", sb.toString());
            activity.tempBitmap.getWidth();
            // This resize runs for every loaded image, whatever happened above, so the image
            // always goes through resizeBitmap with the view size before padding.
            activity.tempBitmap = BitmapUtils.resizeBitmap(activity.tempBitmap, activity.viewWidth, activity.viewHeight);
            Bitmap bitmap = activity.tempBitmap;
            // A null here can only come from resizeBitmap, because a null load already failed at
            // getWidth.
            if (bitmap == null) {
                Log.d("checkactivity", "EditEraserActivity.this.b == null=====");
                activity.isLoading = true;
            } else {
                Bitmap.Config config = bitmap.getConfig();
                // Mutable copy of the fitted image without its border; tempBitmap is replaced
                // below, so only this copy keeps those pixels.
                activity.sourceBitmap = bitmap.copy(config, true);
                // padding is per side, and the new bitmap grows by 2*padding in each dimension.
                // For example, padding = 84 turns a 500x400 bitmap into 668x568, with the image drawn
                // at (84, 84).
                int padding = BitmapUtils.dpToPx(activity, 42);
                // Read before padding, so these statics hold the fitted size without the border.
                BN_EditEraserActivity.imageWidth = activity.tempBitmap.getWidth();
                BN_EditEraserActivity.imageHeight = activity.tempBitmap.getHeight();
                int bothPaddings = padding + padding;
                Bitmap paddedBitmap = Bitmap.createBitmap(activity.tempBitmap.getWidth() + bothPaddings, activity.tempBitmap.getHeight() + bothPaddings, activity.tempBitmap.getConfig());
                Canvas canvas = new Canvas(paddedBitmap);
                // The border pixels are transparent.
                canvas.drawColor(Color.TRANSPARENT);
                canvas.drawBitmap(activity.tempBitmap, padding, padding, null);
                activity.tempBitmap = paddedBitmap;
                // Padding can push the image past the view. With padding 84, a 1080x1440 image
                // becomes 1248x1608, which is too big for a 1080x1500 view, so it is fitted again.
                if (activity.tempBitmap.getWidth() > activity.viewWidth || activity.tempBitmap.getHeight() > activity.viewHeight) {
                    activity.tempBitmap = BitmapUtils.resizeBitmap(activity.tempBitmap, activity.viewWidth, activity.viewHeight);
                } else if (activity.tempBitmap.getWidth() < activity.viewWidth && activity.tempBitmap.getHeight() < activity.viewHeight) {
                    activity.tempBitmap = BitmapUtils.resizeBitmap(activity.tempBitmap, activity.viewWidth, activity.viewHeight);
                }
            }
            // Holds the thread for one second before the dismissal below; an interrupt throws
            // InterruptedException, which the Exception handler catches.
            Thread.sleep(1000L);
        } catch (Exception e2) {
            Log.d("checkactivity", StringBuilders.of("utiiiii==== Exception=========").append(e2.getMessage()).toString());
            e2.printStackTrace();
            activity.isLoading = true;
            dialog.dismiss();
        } catch (OutOfMemoryError e3) {
            Log.d("checkactivity", StringBuilders.of("utiiiii==== OutOfMemoryError").append(e3.getMessage()).toString());
            e3.printStackTrace();
            activity.isLoading = true;
            dialog.dismiss();
        }
        dialog.dismiss();
    }

    public ImageResizeTask(BN_EditEraserActivity activity, Uri uri, ProgressDialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }
}
