/*
 * Tests of the eraser screen, run by Robolectric with native graphics on a fixed 360 x 740 mdpi
 * screen. The static helpers build a two-colour photo, open the activity and wait for its delayed
 * import. They also send touch drags to the eraser view, click buttons and run undo or redo until
 * the dialog closes. Each test picks a mode by clicking its button and then drags. It checks
 * pixels in the eraser image's coordinates, the undo and redo counters with their buttons' enabled
 * state, the preview index, or the bitmap handed on to the next screen.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The eraser as MlkitSuccessListener opens it: a 300 x 400 photo, left half red and right half
 * orange, as data and as the cut-out. On a 360 x 740 screen the eraser's image is 360 x 457 with the
 * photo at (34..326, 34..423): red left of x 180, orange right of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class BN_EditEraserActivityTest {
    /**
     * The two colours differ only in green, by 90 - 30 = 60, and the auto-erase test depends on
     * that gap.
     */
    static final int RED = Color.rgb(200, 30, 30), ORANGE = Color.rgb(200, 90, 30);

    /**
     * PNG is lossless, so the exact RED and ORANGE values survive the round trip. The orange half
     * starts at x 150 of the 300-pixel width.
     */
    static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(RED);
        Paint paint = new Paint();
        paint.setColor(ORANGE);
        new Canvas(bitmap).drawRect(150, 0, 300, 400, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "eraser-photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the eraser and waits for its import (one second's delay, then a worker thread). */
    static BN_EditEraserActivity open(Intent intent) throws Exception {
        // setup runs create, start and resume, and idleFor moves the clock past the one-second
        // delay. The loop then waits up to 200 × 20 ms, stopping either when eraserView is set or
        // when the activity finishes, so a failed import returns as well.
        BN_EditEraserActivity activity = Robolectric.buildActivity(BN_EditEraserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 200 && activity.eraserView == null && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static BN_EditEraserActivity open() throws Exception {
        Uri photo = photo();
        // The photo goes both as the intent's data and as the SELECTED_IMAGE string. An offset
        // progress of 150 puts the brush point on the finger, and radius 10 clears 8 pixels from a
        // stroke but not 12, as the erase test shows.
        BN_EditEraserActivity activity = open(new Intent().setData(photo).putExtra("isCut", true).putExtra("SELECTED_IMAGE", photo.toString()));
        activity.offsetSeekBar.setProgress(150);
        activity.radiusSeekBar.setProgress(10);
        return activity;
    }

    /**
     * Takes (x, y) pairs: the first pair becomes a down event, the last an up event, and the rest
     * are moves. A tap is given as the same point twice, so that it gets both a down and an up.
     */
    static void drag(BN_EditEraserActivity activity, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i, action, xy[i], xy[i + 1], 0);
            activity.eraserView.dispatchTouchEvent(event);
            // Each event goes back to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(BN_EditEraserActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks undo or redo and waits until its worker thread has closed its dialog. */
    static void history(BN_EditEraserActivity activity, int id) throws Exception {
        click(activity, id);
        // Taken right after the click, the latest dialog is the one that undo or redo opens. The
        // loop waits up to 4 seconds for it to close.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Coordinates are in the eraser view's 360 x 457 bitmap, not in the 300 x 400 photo.
     */
    static int pixel(BN_EditEraserActivity activity, int x, int y) {
        return activity.eraserView.editedBitmap.getPixel(x, y);
    }

    static String text(BN_EditEraserActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void importShowsTheCutOutOverThePreviewBackground() throws Exception {
        BN_EditEraserActivity activity = open();
        assertEquals(360, activity.eraserView.editedBitmap.getWidth());
        assertEquals(457, activity.eraserView.editedBitmap.getHeight());
        assertEquals(RED, pixel(activity, 100, 200));
        assertEquals(ORANGE, pixel(activity, 260, 200));
        // (10, 10) lies outside the photo's area, which starts at 34, so it is transparent.
        assertEquals(0, Color.alpha(pixel(activity, 10, 10)));
        assertNotNull(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
        // With no history yet, undo and redo are both disabled.
        assertTrue(!activity.undoButton.isEnabled() && !activity.redoButton.isEnabled());
    }

    @Test
    public void missingImageShowsImportErrorAndFinishes() throws Exception {
        // An intent with no data gives the import nothing to load.
        BN_EditEraserActivity activity = open(new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eraseAndRestoreFollowTheFingerWithTheBrushSizeAndOffset() throws Exception {
        BN_EditEraserActivity activity = open();
        click(activity, R.id.erase_btn_lay);
        // One stroke along y 100 crosses both the red and the orange halves.
        drag(activity, 60, 100, 180, 100, 300, 100);
        assertEquals(0, Color.alpha(pixel(activity, 100, 100)));
        // With radius 10, y 108 is cleared and y 112 is not.
        assertEquals(0, Color.alpha(pixel(activity, 260, 108)));
        assertEquals(RED, pixel(activity, 100, 112));
        // A whole drag from down to up counts as a single undo step.
        assertEquals("1", text(activity, R.id.hdg_txt_undo));
        // The brush point sits the offset (progress - 150 dp) above the finger.
        activity.offsetSeekBar.setProgress(200);
        drag(activity, 100, 250, 100, 250);
        assertEquals(0, Color.alpha(pixel(activity, 100, 200)));
        assertEquals(RED, pixel(activity, 100, 250));
        // Restore paints the original back under the finger.
        click(activity, R.id.restore_btn_lay);
        activity.offsetSeekBar.setProgress(150);
        // The short restore stroke from x 90 to 110 does not reach (260, 100), so that pixel stays
        // erased. The count is 3: two erase strokes and one restore.
        drag(activity, 90, 100, 110, 100);
        assertEquals(RED, pixel(activity, 100, 100));
        assertEquals(0, Color.alpha(pixel(activity, 260, 100)));
        assertEquals("3", text(activity, R.id.hdg_txt_undo));
    }

    @Test
    public void brushButtonSwitchesBetweenRoundAndSquareBrush() throws Exception {
        BN_EditEraserActivity activity = open();
        click(activity, R.id.erase_btn_lay);
        drag(activity, 100, 100, 100, 100);
        // (108, 108) is √(8² + 8²) ≈ 11.3 from the round tap's centre, which is outside its reach,
        // so it stays red. The square tap reaches the same corner offset at (108, 308).
        assertEquals(RED, pixel(activity, 108, 108));
        click(activity, R.id.hdg_btn_brush);
        drag(activity, 100, 300, 100, 300);
        assertEquals(0, Color.alpha(pixel(activity, 108, 308)));
        // Undo and redo replay the square tap as it was drawn.
        Bitmap tapped = activity.eraserView.editedBitmap.copy(Bitmap.Config.ARGB_8888, false);
        history(activity, R.id.hdg_btn_undo);
        history(activity, R.id.hdg_btn_redo);
        assertTrue(tapped.sameAs(activity.eraserView.editedBitmap));
    }

    @Test
    public void autoErasesTheTouchedColourWithinTheThreshold() throws Exception {
        BN_EditEraserActivity activity = open();
        click(activity, R.id.auto_btn_lay);
        activity.thresholdSeekBar.setProgress(20);
        // The touch lands on orange at (260, 300). Pixels across the orange half, far from the
        // touch, are cleared, while red, 60 away in green, is beyond a threshold of 20.
        drag(activity, 260, 300, 260, 300);
        assertEquals(0, Color.alpha(pixel(activity, 200, 50)));
        assertEquals(0, Color.alpha(pixel(activity, 320, 400)));
        assertEquals(RED, pixel(activity, 170, 300));
        // Undo brings the orange back before the second try.
        history(activity, R.id.hdg_btn_undo);
        // Red is 60 from orange in green only: within the largest threshold.
        activity.thresholdSeekBar.setProgress(100);
        drag(activity, 260, 300, 260, 300);
        assertEquals(0, Color.alpha(pixel(activity, 100, 300)));
    }

    @Test
    public void lassoCutsInsideOrOutsideAndUndoRedoReplayTheHistory() throws Exception {
        BN_EditEraserActivity activity = open();
        click(activity, R.id.lasso_btn_lay);
        activity.lassoOffsetSeekBar.setProgress(150);
        // The path traces a closed square from (60..140, 100..200) and ends where it started.
        drag(activity, 60, 100, 140, 100, 140, 200, 60, 200, 60, 100);
        click(activity, R.id.hdg_inside_cut_lay);
        assertEquals(0, Color.alpha(pixel(activity, 100, 150)));
        assertEquals(RED, pixel(activity, 100, 250));
        // The same square is drawn again, and this time the outside cut clears (100, 250). Each
        // lasso cut adds one undo step.
        drag(activity, 60, 100, 140, 100, 140, 200, 60, 200, 60, 100);
        click(activity, R.id.hdg_outside_cut_lay);
        assertEquals(0, Color.alpha(pixel(activity, 100, 250)));
        assertEquals("2", text(activity, R.id.hdg_txt_undo));

        // Undo takes back only the most recent cut, the outside one, and moves it to the redo
        // count.
        history(activity, R.id.hdg_btn_undo);
        assertEquals(RED, pixel(activity, 100, 250));
        assertEquals(0, Color.alpha(pixel(activity, 100, 150)));
        assertEquals("1", text(activity, R.id.hdg_txt_undo));
        assertEquals("1", text(activity, R.id.hdg_txt_redo));
        history(activity, R.id.hdg_btn_undo);
        assertEquals(RED, pixel(activity, 100, 150));
        assertEquals("0", text(activity, R.id.hdg_txt_undo));
        assertTrue(!activity.undoButton.isEnabled() && activity.redoButton.isEnabled());
        // Two redos apply both cuts again in order, and the redo count goes back to 0.
        history(activity, R.id.hdg_btn_redo);
        history(activity, R.id.hdg_btn_redo);
        assertEquals(0, Color.alpha(pixel(activity, 100, 150)));
        assertEquals(0, Color.alpha(pixel(activity, 100, 250)));
        assertEquals("2", text(activity, R.id.hdg_txt_undo));
        assertEquals("0", text(activity, R.id.hdg_txt_redo));
    }

    @Test
    public void zoomPansTheImageWithoutEditingIt() throws Exception {
        BN_EditEraserActivity activity = open();
        click(activity, R.id.zoom_btn_lay);
        // The events use fixed coordinates and are not corrected for the layout's movement, unlike
        // the border test. The expected translation is (30, 40), the travel of one step, not the
        // full (60, 80).
        drag(activity, 100, 100, 130, 140, 160, 180);
        assertEquals(30f, activity.mainLayout.getTranslationX(), 0.01f);
        assertEquals(40f, activity.mainLayout.getTranslationY(), 0.01f);
        assertEquals(RED, pixel(activity, 100, 100));
        // Panning leaves the pixels alone and adds no undo step.
        assertEquals("0", text(activity, R.id.hdg_txt_undo));
    }

    @Test
    public void backgroundButtonCyclesThePreviews() throws Exception {
        BN_EditEraserActivity activity = open();
        int first = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getPixel(5, 5);
        click(activity, R.id.hdg_btn_bg);
        // bgIndex is static. One click moves it from 1 to 2, and five more bring it back to 1, so
        // it goes through six values before repeating.
        assertEquals(2, BN_EditEraserActivity.bgIndex);
        assertNotEquals(first, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getPixel(5, 5));
        for (int i = 0; i < 5; i++) {
            click(activity, R.id.hdg_btn_bg);
        }
        assertEquals(1, BN_EditEraserActivity.bgIndex);
        assertEquals(first, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void saveHandsTheEditedCutOutOnAtTheImageSize() throws Exception {
        BN_EditEraserActivity activity = open();
        click(activity, R.id.erase_btn_lay);
        drag(activity, 60, 100, 300, 100);
        click(activity, R.id.hdg_save_image_btn);
        // The intent is read straight away without waiting, because the save starts the next
        // screen on the main thread.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BN_BorderFeatherActivity.class.getName(), next.getComponent().getClassName());
        Bitmap result = BN_EditEraserActivity.resultBitmap;
        assertEquals(360, result.getWidth());
        // The photo's 300 x 400 is scaled by 1.2 to 360 x 480, which differs from the eraser
        // view's 457 height.
        assertEquals(480, result.getHeight());
        // (100, 100) of the eraser's image is (81, 81) of the 360 x 480 image.
        assertEquals(0, Color.alpha(result.getPixel(81, 81)));
        assertEquals(RED, result.getPixel(81, 200));
        // x 300 of the 360-wide image is x 300 / 1.2 = 250 of the photo, which lies in the orange
        // half that starts at 150.
        assertEquals(ORANGE, result.getPixel(300, 200));
    }
}
