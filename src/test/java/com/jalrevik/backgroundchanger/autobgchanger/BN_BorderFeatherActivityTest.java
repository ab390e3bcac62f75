/*
 * Tests of the border/feather screen, run by Robolectric with native graphics so that pixel values
 * are real. Before each test, setup writes a photo into the cache, fills in the eraser's static
 * fields, builds the activity and drains the main looper. The helpers wait on work that runs off
 * the main thread by sleeping and idling the looper, end a seek-bar drag, and read the bitmap on
 * the main image view. The tests cover feathering and its reset, dragging the cut-out, the
 * add-background and PNG saves, two folders that cannot be written to, and the header buttons.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The border/feather screen as the eraser's save opens it: its statics hold the photo and the cut-out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BN_BorderFeatherActivityTest {
    /**
     * Built again for every test by openFromEraser, so no state from the screen is carried between
     * tests.
     */
    private BN_BorderFeatherActivity activity;

    @Before
    public void openFromEraser() throws Exception {
        // a 120 x 160 photo: a red figure at (30..90, 30..130) on blue; the cut-out keeps the figure
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // This bitmap is never erased, so it stays fully transparent outside the drawn rectangle;
        // the add-background test depends on that at (5, 5).
        Bitmap cut = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(30, 30, 90, 130, red);
        new Canvas(cut).drawRect(30, 30, 90, 130, red);
        // The photo is written as a real PNG so that the Uri given to the screen can be decoded,
        // the same way a file picked by the user would be.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BN_EditEraserActivity.inputUri = Uri.fromFile(file);
        BN_EditEraserActivity.imageWidth = 120;
        BN_EditEraserActivity.imageHeight = 160;
        BN_EditEraserActivity.resultBitmap = cut;
        BN_EditEraserActivity.bgIndex = 1;
        activity = Robolectric.buildActivity(BN_BorderFeatherActivity.class).setup().get();
        // Runs the tasks posted to the main looper during create, start and resume, so each test
        // begins with the screen idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 times at 20 ms each, about 20 seconds, and idles the looper after each
     * sleep so that results posted back by worker threads get run. The final assert makes a
     * timeout fail the test instead of letting it go on with stale state.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setProgress by itself does not call onStopTrackingTouch. The test calls that listener method
     * directly, as if a finger had just lifted, because the screen only acts when the drag ends.
     */
    private void release(int progress) {
        SeekBar bar = activity.findViewById(R.id.seekbar);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Throws ClassCastException if the view holds any drawable that is not a BitmapDrawable.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) activity.mainImageView.getDrawable()).getBitmap();
    }

    @Test
    public void featherSoftensTheEdgeAndZeroShowsTheCutOut() throws Exception {
        // Before any feathering, the view shows the eraser's own bitmap object, not a copy of it.
        assertSame(BN_EditEraserActivity.resultBitmap, shown());
        release(10);
        // The feathered bitmap is made off the main thread, so the test waits until the view holds
        // a different object.
        waitFor(() -> shown() != BN_EditEraserActivity.resultBitmap);
        assertSame(BN_BorderFeatherActivity.editedBitmap, shown());
        // (31, 80) is one pixel inside the figure's left edge at x 30, so a feather of 10 brings
        // it below half opacity, while the centre (60, 80) stays opaque red.
        assertTrue(Color.alpha(shown().getPixel(31, 80)) < 128);
        assertEquals(255, Color.alpha(shown().getPixel(60, 80)));
        assertEquals(Color.RED, shown().getPixel(60, 80));

        // A progress of zero puts the original bitmap back at once, with no wait, and the edge
        // pixel is opaque again.
        release(0);
        assertSame(BN_EditEraserActivity.resultBitmap, shown());
        assertEquals(255, Color.alpha(shown().getPixel(31, 80)));
    }

    @Test
    public void touchMovesTheCutOut() {
        View cutOut = activity.mainImageView;
        long t = SystemClock.uptimeMillis();
        // The first and last points repeat their neighbours, so the down and up events add no
        // movement and the net travel is (90 - 50, 30 - 50) = (40, -20).
        float[][] path = {{50, 50}, {50, 50}, {70, 40}, {90, 30}, {90, 30}};
        for (int i = 0; i < path.length; i++) {
            int type = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // the finger stays where it is on the screen while the view moves under it
            cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t + i, type, path[i][0] - cutOut.getTranslationX(), path[i][1] - cutOut.getTranslationY(), 0));
        }
        // The view's translation equals the finger's travel on the screen.
        assertEquals(40, cutOut.getTranslationX(), 0.01);
        assertEquals(-20, cutOut.getTranslationY(), 0.01);
    }

    @Test
    public void addBackgroundSavesTheFullSizeCutOutAndOpensBackgrounds() throws Exception {
        activity.findViewById(R.id.btn_add_bg).performClick();
        // Saving runs on a worker thread, so the test waits until an activity has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BN_Background.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Background Changer").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Photo_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the photo's full 120 x 160 size and is not scaled down.
        assertEquals(120, png.getWidth());
        assertEquals(160, png.getHeight());
        // (5, 5) lies outside the figure, and the PNG keeps its alpha there.
        assertEquals(Color.TRANSPARENT, png.getPixel(5, 5));
        assertEquals(Color.RED, png.getPixel(60, 80));
    }

    @Test
    public void savePngAfterAddBackgroundSavesTheChosenSizeAndOpensShare() throws Exception {
        activity.findViewById(R.id.btn_add_bg).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Takes the backgrounds intent off the queue, so that the next check sees only the share
        // intent.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.btn_save_png).performClick();
        // the dialog's second choice is the high resolution, 0.6 of the photo: 72 x 96
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(BN_NewShareActivity.class.getName(), share.getComponent().getClassName());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Decoding with inJustDecodeBounds reads only the image's size and does not load its
        // pixels.
        BitmapFactory.decodeFile(share.getStringExtra("path"), size);
        assertEquals(72, size.outWidth);
        assertEquals(96, size.outHeight);
    }

    // The folder can't be made (its name is a link to itself) or can't take the picture (its name
    // is a file): the loading dialog closes and the failure is told.
    @Test
    public void saveWithoutAFolderClosesTheDialogAndSaysSo() throws Exception {
        Path folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Background Changer").toPath();
        // A link that points to itself makes creating the folder fail.
        Files.createSymbolicLink(folder, folder);
        activity.findViewById(R.id.btn_add_bg).performClick();
        // Taken right after the click, the latest dialog is the loading dialog that the save
        // opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatKeepsFailingEndsWithTheErrorDialog() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Background Changer");
        // The parent folder must exist so that createNewFile can put a plain file where the folder
        // should be, and the assert checks that the file was really made.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // This test goes straight to the save-PNG dialog, without using add background first.
        activity.findViewById(R.id.btn_save_png).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits until some other dialog has replaced the loading dialog. The title check then
        // shows which dialog that is.
        waitFor(() -> ShadowDialog.getLatestDialog() != loading);
        assertFalse(loading.isShowing());
        assertEquals(activity.getString(R.string.resolution_error_title), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void headerSaveShowsTheChoicesAndBackCloses() {
        // The save choices start hidden and are shown only after the header save button is
        // clicked.
        View choices = activity.findViewById(R.id.main_linear);
        assertEquals(View.GONE, choices.getVisibility());
        activity.findViewById(R.id.hdg_save_image_btn).performClick();
        assertEquals(View.VISIBLE, choices.getVisibility());
        activity.findViewById(R.id.hdg_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
