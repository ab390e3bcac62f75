/*
 * Reuses the blur test's helpers to check the colour splash screen. The figure keeps its exact red
 * while background pixels turn grey. Saving goes through a confirmation dialog before the share
 * screen opens with the written PNG.
 */
package com.jalrevik.backgroundchanger.color_splash;

import static com.jalrevik.backgroundchanger.blur_demo.suport.BN_BulrActivityTest.FIGURE;
import static com.jalrevik.backgroundchanger.blur_demo.suport.BN_BulrActivityTest.picked;
import static com.jalrevik.backgroundchanger.blur_demo.suport.BN_BulrActivityTest.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalrevik.backgroundchanger.autocut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BN_ColorSplashActivityTest {

    @Test
    public void splashGreysTheBackgroundAndKeepsTheFiguresColours() throws Exception {
        Bitmap result = picked(BN_ColorSplashActivity.class, false).resultBitmap;
        assertEquals(FIGURE, result.getPixel(100, 150));
        // Row 30 lies above the figure (60..260). x 10 falls in a stripe and x 20 and 190 in light
        // gaps, so both background colours must turn grey, with equal channels.
        for (int x : new int[] {10, 20, 190}) {
            int c = result.getPixel(x, 30);
            assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
        }
    }

    @Test
    public void saveConfirmedWritesThePictureAndOpensShare() throws Exception {
        BN_ColorSplashActivity activity = picked(BN_ColorSplashActivity.class, false);
        activity.findViewById(R.id.hdg_save_image_btn).performClick();
        // Save first shows a dialog; btn_save confirms it, closes it and writes the picture.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        Bitmap saved = shared(activity);
        assertEquals(FIGURE, saved.getPixel(100, 150));
    }
}
