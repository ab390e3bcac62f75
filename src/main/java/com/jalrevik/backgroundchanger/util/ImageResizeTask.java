package com.jalrevik.backgroundchanger.util;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

import java.util.Objects;

/**
 * Loads the image at uri into activity.tempBitmap, fits it to the view, and pads it with a
 * transparent border. The dialog is dismissed on every path.
 */
public class ImageResizeTask implements Runnable {
    public final BN_EditEraserActivity activity;
    public final Uri uri;
    public final ProgressDialog dialog;

    @Override
    public void run() {
        try {
            Log.d("checkactivity", "utiiiii==== try");
            Bitmap bgBitmap = BN_EditEraserActivity.bgBitmap;
            Objects.requireNonNull(activity);
            Log.d("checkactivity", "isTutOpen else");
            BN_EditEraserActivity editEraserActivity4 = activity;
            Uri uri2 = uri;
            Log.d("checkactivity", "uri2=====" + uri2);
            // The larger view side is the size bound. For example, a 1080x1920 view passes 1920.
            editEraserActivity4.tempBitmap = BitmapUtils.loadBitmap(uri2, editEraserActivity4, editEraserActivity4.viewWidth > editEraserActivity4.viewHeight ? editEraserActivity4.viewWidth : editEraserActivity4.viewHeight);
            Log.d("checkactivity", "editEraserActivity3=====" + editEraserActivity4.tempBitmap);
            StringBuilder sb = new StringBuilder();
            sb.append(activity.tempBitmap.getWidth());
            sb.append(" ");
            sb.append(activity.viewWidth);
            sb.append(" Resizing Image ");
            // Only bitmaps no larger than the view in both dimensions enter this branch, and the
            // log text records false.
            if (activity.tempBitmap.getWidth() <= activity.viewWidth && activity.tempBitmap.getHeight() <= activity.viewHeight) {
                sb.append(false);
                sb.append(" ");
                sb.append(activity.tempBitmap.getHeight());
                sb.append(" ");
                sb.append(activity.viewHeight);
                Log.i("texting", sb.toString());
                if (activity.tempBitmap.getWidth() <= activity.viewWidth || activity.tempBitmap.getHeight() > activity.viewHeight
                        || activity.tempBitmap.getWidth() < activity.viewWidth && activity.tempBitmap.getHeight() < activity.viewHeight) {
                    BN_EditEraserActivity editEraserActivity5 = activity;
                    editEraserActivity5.tempBitmap = BitmapUtils.resizeBitmap(editEraserActivity5.tempBitmap, editEraserActivity5.viewWidth, editEraserActivity5.viewHeight);
                }
            }
            // Both paths reach this point, so the log line and the resize below run for every
            // bitmap, small or large.
            sb.append(true);
            sb.append(" ");
            sb.append(activity.tempBitmap.getHeight());
            sb.append(" ");
            sb.append(activity.viewHeight);
            Log.i("texting", sb.toString());
            editEraserActivity4.tempBitmap.getWidth();
            BN_EditEraserActivity editEraserActivity = activity;
            editEraserActivity.tempBitmap = BitmapUtils.resizeBitmap(editEraserActivity.tempBitmap, editEraserActivity.viewWidth, editEraserActivity.viewHeight);
            Bitmap bitmap = activity.tempBitmap;
            // A null result sets isLoading to true, the same flag the failure paths set, and skips
            // the padding.
            if (bitmap == null) {
                Log.d("checkactivity", "EditEraserActivity.this.b == null=====");
                activity.isLoading = true;
            } else {
                Bitmap.Config config = bitmap.getConfig();
                // A mutable copy in the same config is taken before padding, so sourceBitmap holds
                // the fitted image without the border.
                activity.sourceBitmap = bitmap.copy(config, true);
                // i is the padding per side, and the new bitmap grows by 2*i in each dimension.
                // For example, i = 84 turns a 500x400 bitmap into 668x568, with the image drawn at
                // (84, 84).
                int i = BitmapUtils.dpToPx(activity, 42);
                // These static sizes record the dimensions before padding.
                BN_EditEraserActivity.imageWidth = activity.tempBitmap.getWidth();
                BN_EditEraserActivity.imageHeight = activity.tempBitmap.getHeight();
                int i2 = i + i;
                Bitmap createBitmap = Bitmap.createBitmap(activity.tempBitmap.getWidth() + i2, activity.tempBitmap.getHeight() + i2, activity.tempBitmap.getConfig());
                Canvas canvas = new Canvas(createBitmap);
                // The border pixels are transparent.
                canvas.drawColor(Color.TRANSPARENT);
                canvas.drawBitmap(activity.tempBitmap, (float) i, (float) i, null);
                activity.tempBitmap = createBitmap;
                // Padding can push the bitmap past the view, so it is fitted again. It is also
                // resized when smaller in both dimensions, and left as is otherwise.
                if (activity.tempBitmap.getWidth() > activity.viewWidth || activity.tempBitmap.getHeight() > activity.viewHeight) {
                    BN_EditEraserActivity editEraserActivity6 = activity;
                    editEraserActivity6.tempBitmap = BitmapUtils.resizeBitmap(editEraserActivity6.tempBitmap, editEraserActivity6.viewWidth, editEraserActivity6.viewHeight);
                } else if (activity.tempBitmap.getWidth() < activity.viewWidth && activity.tempBitmap.getHeight() < activity.viewHeight) {
                    BN_EditEraserActivity editEraserActivity7 = activity;
                    editEraserActivity7.tempBitmap = BitmapUtils.resizeBitmap(editEraserActivity7.tempBitmap, editEraserActivity7.viewWidth, editEraserActivity7.viewHeight);
                }
            }
            // An interrupt here lands in the Exception catch below.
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
        // This runs on every path, so after a failure dismiss is called a second time.
        dialog.dismiss();
    }

    public ImageResizeTask(BN_EditEraserActivity activity, Uri uri, ProgressDialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }
}
