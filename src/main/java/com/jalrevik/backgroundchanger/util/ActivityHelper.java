package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Bitmaps handed between the screens and the helpers both editors use.
 */
public class ActivityHelper {
    /**
     * First tiles of the editors' background strip: the colour chooser and the gallery.
     */
    public static int[] sampleImages = {R.drawable.pick_color, R.drawable.pick_gallery};
    /**
     * A background picked in an editor.
     */
    public static Bitmap pickedBitmap;
    /**
     * Image of the sticker handed to the eraser.
     */
    public static Bitmap stickerBitmap;
    /**
     * The finished canvas of the background editor, read by the filter screen.
     */
    public static Bitmap resultBitmap;
    /**
     * Folder of the downloaded stickers, set by the home screen.
     */
    public static String stickerPath;

    /**
     * Blinks the view a few times to point the user at it, then leaves it as it was.
     */
    public static void showHint(final View view, Activity activity) {
        if (view == null || activity.isFinishing()) {
            return;
        }
        final int visibility = view.getVisibility();
        view.setVisibility(View.VISIBLE);
        Animation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(400);
        blink.setRepeatCount(5);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibility);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(blink);
    }

    /**
     * Decodes the image at uri, sampled down to about reqWidth x reqHeight.
     */
    public static Bitmap decodeUri(Context context, Uri uri, float reqWidth, float reqHeight) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static CharSequence getLocalizedString(Context context, int resId) {
        return context.getText(resId);
    }

    /**
     * A transparent width x height image with the centre lines and the thirds, shown while a layer
     * is dragged. A width or height below 1 throws IllegalArgumentException.
     */
    public static Bitmap createGuidelines(Activity activity, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.argb(160, 255, 255, 255));
        paint.setStrokeWidth(Math.max(1, BitmapLoader.dpToPx(activity, 1)));
        for (float f : new float[]{1 / 3f, 0.5f, 2 / 3f}) {
            canvas.drawLine(width * f, 0, width * f, height, paint);
            canvas.drawLine(0, height * f, width, height * f, paint);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap to path as PNG, making its folder if needed.
     */
    public static Boolean saveBitmap(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Eras_Demi_ITC.ttf");
    }

    /**
     * Tiles the drawable "texture<index>" over the bitmap at half strength; without such a drawable
     * the bitmap is returned as it is.
     */
    public static Bitmap applyTexture(Context context, int index, Bitmap bitmap) {
        int resId = context.getResources().getIdentifier("texture" + index, "drawable", context.getPackageName());
        if (resId == 0) {
            return bitmap;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setAlpha(128);
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(), resId);
        paint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawRect(0, 0, result.getWidth(), result.getHeight(), paint);
        return result;
    }
}
