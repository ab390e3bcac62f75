package com.jalrevik.backgroundchanger.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

/** The adjust screen on the canvas the background editor's save dialog hands over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BN_ApplyFilterActivityTest {
    private static final int GREY = Color.rgb(100, 100, 100);
    private BN_ApplyFilterActivity a;

    @Before
    public void open() {
        ActivityHelper.resultBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ActivityHelper.resultBitmap.eraseColor(GREY);
        a = Robolectric.setupActivity(BN_ApplyFilterActivity.class);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shown() {
        return Color.red(((BitmapDrawable) a.mainImageView.getDrawable()).getBitmap().getPixel(20, 20));
    }

    // Each tab marks its label and moves the bar to its own value.
    @Test
    public void tabsMarkThemselvesAndMoveTheBarToTheirValue() {
        assertSame(ActivityHelper.resultBitmap, ((BitmapDrawable) a.mainImageView.getDrawable()).getBitmap());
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

    // Brightness up shows the original recomputed brighter; the original stays as it was.
    @Test
    public void brightnessUpMakesThePictureBrighter() {
        a.filterSeekBar.setProgress(70);
        assertTrue(shown() > Color.red(GREY));
        assertEquals(GREY, ActivityHelper.resultBitmap.getPixel(20, 20));
    }

    // Reset puts back the selected value only; full reset every value and the original picture.
    @Test
    public void resetAndFullReset() {
        a.filterSeekBar.setProgress(70);
        int bright = shown();
        click(R.id.ll_saturation);
        a.filterSeekBar.setProgress(0);
        click(R.id.ll_reset);
        assertEquals(50, a.filterSeekBar.getProgress());
        assertEquals(1.0f, a.saturation, 0f);
        assertEquals(bright, shown());
        click(R.id.ll_full_reset);
        assertEquals(0.0f, a.brightness, 0f);
        assertSame(ActivityHelper.resultBitmap, ((BitmapDrawable) a.mainImageView.getDrawable()).getBitmap());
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
        assertEquals(shown(), Color.red(saved.getPixel(20, 20)));
    }

    @Test
    public void backFinishes() {
        click(R.id.btn_bckprass);
        assertTrue(a.isFinishing());
    }
}
