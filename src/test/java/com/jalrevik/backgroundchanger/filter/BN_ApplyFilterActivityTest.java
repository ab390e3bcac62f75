package com.jalrevik.backgroundchanger.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.ActivityHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The adjust screen on the canvas the background editor's save dialog hands over: 40 x 40, its
 * left half warm and its right half blue, so colour and an edge (at x 20) are there to change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BN_ApplyFilterActivityTest {
    private static final int LEFT = Color.rgb(180, 60, 40), RIGHT = Color.rgb(40, 80, 180);
    private BN_ApplyFilterActivity a;

    @Before
    public void open() {
        ActivityHelper.resultBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ActivityHelper.resultBitmap.eraseColor(LEFT);
        Paint paint = new Paint();
        paint.setColor(RIGHT);
        new Canvas(ActivityHelper.resultBitmap).drawRect(20, 0, 40, 40, paint);
        a = Robolectric.setupActivity(BN_ApplyFilterActivity.class);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) a.mainImageView.getDrawable()).getBitmap();
    }

    /** The picture shown with the tab's bar at progress; the bar then goes back. */
    private Bitmap adjusted(int tab, int progress) {
        click(tab);
        int start = a.filterSeekBar.getProgress();
        a.filterSeekBar.setProgress(progress);
        Bitmap shown = shown();
        a.filterSeekBar.setProgress(start);
        return shown;
    }

    // Each tab marks its label and moves the bar to its own value.
    @Test
    public void tabsMarkThemselvesAndMoveTheBarToTheirValue() {
        assertSame(ActivityHelper.resultBitmap, shown());
        assertEquals(50, a.filterSeekBar.getProgress());
        click(R.id.ll_contrast);
        a.filterSeekBar.setProgress(80);
        click(R.id.ll_vignette);
        assertEquals(100, a.filterSeekBar.getProgress());
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.txtc)).getCurrentTextColor());
        click(R.id.ll_contrast);
        assertEquals(80, a.filterSeekBar.getProgress());
        assertEquals(Color.parseColor("#ffd740"), ((TextView) a.findViewById(R.id.txtc)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.txtv)).getCurrentTextColor());
    }

    // Each bar shows the original recomputed with its adjustment; the original stays as it was.
    @Test
    public void eachAdjustmentChangesThePicture() {
        assertTrue(Color.red(adjusted(R.id.ll_brightness, 70).getPixel(10, 20)) > Color.red(LEFT));
        // More contrast moves each channel away from mid grey.
        int contrast = adjusted(R.id.ll_contrast, 80).getPixel(10, 20);
        assertTrue(Color.red(contrast) > Color.red(LEFT) && Color.green(contrast) < Color.green(LEFT));
        int grey = adjusted(R.id.ll_saturation, 0).getPixel(10, 20);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Sharpening changes the edge and leaves the flat parts.
        Bitmap sharp = adjusted(R.id.ll_sharpness, 100);
        assertEquals(LEFT, sharp.getPixel(10, 20));
        assertNotEquals(LEFT, sharp.getPixel(19, 20));
        assertEquals(Color.BLACK, adjusted(R.id.ll_vignette, 0).getPixel(0, 0));
        assertEquals(LEFT, ActivityHelper.resultBitmap.getPixel(19, 20));
    }

    // Reset puts back the selected value only; full reset every value and the original picture.
    @Test
    public void resetAndFullReset() {
        a.filterSeekBar.setProgress(70);
        Bitmap bright = shown();
        for (int tab : new int[] {R.id.ll_contrast, R.id.ll_saturation, R.id.ll_sharpness, R.id.ll_vignette}) {
            click(tab);
            int start = a.filterSeekBar.getProgress();
            a.filterSeekBar.setProgress(0);
            click(R.id.ll_reset);
            assertEquals(start, a.filterSeekBar.getProgress());
            assertTrue(bright.sameAs(shown()));
        }
        click(R.id.ll_brightness);
        click(R.id.ll_reset);
        assertTrue(ActivityHelper.resultBitmap.sameAs(shown()));
        a.filterSeekBar.setProgress(70);
        click(R.id.ll_vignette);
        a.filterSeekBar.setProgress(0);
        click(R.id.ll_full_reset);
        assertEquals(0.0f, a.brightness, 0f);
        assertEquals(100, a.filterSeekBar.getProgress());
        assertSame(ActivityHelper.resultBitmap, shown());
    }

    // Done saves the adjusted picture and opens the share screen with it.
    @Test
    public void doneSavesAndShares() throws Exception {
        a.filterSeekBar.setProgress(70);
        click(R.id.btn_done);
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            started = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(BN_NewShareActivity.class.getName(), started.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(started.getStringExtra("path"));
        assertEquals(shown().getPixel(20, 20), saved.getPixel(20, 20));
    }

    @Test
    public void backFinishes() {
        click(R.id.btn_bckprass);
        assertTrue(a.isFinishing());
    }
}
