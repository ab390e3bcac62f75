/*
 * Tests the blur screen and provides static helpers shared with the colour splash test. photo
 * writes a 200 x 300 striped background with a red rectangle. picked builds a screen and answers
 * its gallery request with that photo, or cancels it. shared reads the share screen's intent and
 * decodes the saved PNG. The blur tests check that the figure stays exact while stripe pixels
 * change, that save writes the shown result, and that a cancelled pick finishes the screen.
 */
package com.jalrevik.backgroundchanger.blur_demo.suport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BN_BulrActivityTest {
    /**
     * STRIPE and LIGHT alternate across the background; FIGURE is imported by the colour splash
     * test as well.
     */
    public static final int STRIPE = Color.rgb(60, 140, 220), LIGHT = Color.rgb(90, 160, 235), FIGURE = Color.rgb(210, 40, 40);

    /**
     * A 200 x 300 photo: a red figure (60..140, 60..260) on blue stripes 4 px wide, close enough
     * in colour to be all background.
     */
    public static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(LIGHT);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(STRIPE);
        // x steps by 8 and each stripe is 4 wide, so STRIPE covers 0..4, 8..12 and so on with
        // LIGHT between; x 16 is a stripe pixel, x 20 a light one.
        for (int x = 0; x < 200; x += 8) {
            canvas.drawRect(x, 0, x + 4, 300, paint);
        }
        paint.setColor(FIGURE);
        canvas.drawRect(60, 60, 140, 260, paint);
        // A fixed name, so each call overwrites the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the screen's gallery pick (request 907) with the photo, or cancels it. */
    public static <T extends Activity> T picked(Class<T> screen, boolean cancel) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(907, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // A cancel returns RESULT_CANCELED with no data; otherwise the data is the photo's file
        // Uri.
        shadowOf(activity).receiveResult(pick.intent, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK, cancel ? null : new Intent().setData(photo()));
        // Runs the screen's posted processing so the result is ready when the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Checks that the share screen opened with the path of a PNG saved in the app's DCIM folder. */
    public static Bitmap shared(Activity activity) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(BN_NewShareActivity.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("path"));
        // The saved file's parent must be the Auto Background Changer folder under public DCIM.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Background Changer"), file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Test
    public void blurKeepsTheFigureSharpAndBlursTheBackground() throws Exception {
        BN_BulrActivity activity = picked(BN_BulrActivity.class, false);
        Bitmap result = activity.resultBitmap;
        // (100, 150) is the figure's centre and (62, 62) lies 2 px inside its corner; both must
        // stay exactly FIGURE.
        assertEquals(FIGURE, result.getPixel(100, 150));
        assertEquals(FIGURE, result.getPixel(62, 62));
        // (16, 150) is a stripe pixel and (20, 150) a light one; blurring mixes the two, so
        // neither keeps its colour.
        assertNotEquals(STRIPE, result.getPixel(16, 150));
        assertNotEquals(LIGHT, result.getPixel(20, 150));
    }

    @Test
    public void saveWritesThePictureAndOpensShare() throws Exception {
        BN_BulrActivity activity = picked(BN_BulrActivity.class, false);
        activity.findViewById(R.id.hdg_save_image_btn).performClick();
        Bitmap saved = shared(activity);
        // The saved pixel at (20, 150) must equal the one shown, so saving does not alter the
        // result.
        assertEquals(activity.resultBitmap.getPixel(20, 150), saved.getPixel(20, 150));
        assertEquals(FIGURE, saved.getPixel(100, 150));
    }

    @Test
    public void cancelledPickFinishes() throws Exception {
        assertTrue(picked(BN_BulrActivity.class, true).isFinishing());
    }
}
