/*
 * Follows home's path from a photo to the eraser. The gallery request (907) or the camera request
 * (906) is answered with an 800 x 800 PNG. The crop request (69) is run in a real UCropActivity,
 * whose result is handed back to home. Home's segmentation then starts the eraser with the cropped
 * photo as its data and the cut-out's uri in "SELECTED_IMAGE". photo and crop are static so they
 * can be reused, and the last test feeds in an unreadable crop result to check the failure path.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jalrevik.backgroundchanger.autocut.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home's photo to cut-out chain: gallery or camera, the crop (request 69), segmentation, and the
 * eraser opening with the photo and its cut-out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityCutoutTest {
    /**
     * Colour of the figure; inside the cut-out, figure pixels must come back with exactly this
     * value.
     */
    static final int FIGURE = Color.rgb(210, 40, 40);

    /** An 800 x 800 photo: a red figure (300..500, 200..700) on plain blue. */
    static void photo(OutputStream out) {
        // The blue background and red rectangle differ strongly in colour, so segmentation has a
        // clear figure to separate.
        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 140, 220));
        Paint paint = new Paint();
        paint.setColor(FIGURE);
        new Canvas(bitmap).drawRect(300, 200, 500, 700, paint);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** Runs the crop screen the home screen asked for and hands its result back; it writes a PNG. */
    static void crop(MainActivity home) {
        // Consumes home's pending request and fails unless it is the crop request, 69.
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // Running UCropActivity through setup() is relied on to write the cropped file to the
        // OutputUri extra and set a result, both checked just below.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        BitmapFactory.Options written = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, so the MIME type is checked without decoding
        // pixels.
        written.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(crop.intent.<Uri>getParcelableExtra("com.yalantis.ucrop.OutputUri").getPath(), written);
        assertEquals("image/png", written.outMimeType);
        // Delivers the cropper's result code and intent to home's onActivityResult under the crop
        // request.
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Runs the work home posted after the crop, such as the segmentation result, the dialog
        // and the eraser start, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryPhotoIsCroppedCutOutAndOpensTheEraser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.iv_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // 907 is the gallery request; the pick is wrapped in a chooser whose EXTRA_INTENT is
        // ACTION_PICK.
        assertEquals(907, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        File picked = new File(home.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            photo(out);
        }
        // Answers the pick with a file Uri to the PNG, standing where a gallery's returned data
        // would be.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(home);

        Intent eraser = shadowOf(home).getNextStartedActivity();
        assertEquals(BN_EditEraserActivity.class.getName(), eraser.getComponent().getClassName());
        // The eraser's data must be the same Uri that home keeps in its static selectedUri.
        assertEquals(MainActivity.selectedUri, eraser.getData());
        assertTrue(eraser.getBooleanExtra("isCut", false));
        assertFalse(home.progressDialog.isShowing());
        // The centred 3:4 part (600 x 800) at most 512 px: 384 x 512, the figure at (128..256, 128..448).
        Bitmap cropped = BitmapFactory.decodeFile(eraser.getData().getPath());
        assertEquals(384, cropped.getWidth());
        assertEquals(512, cropped.getHeight());
        Bitmap cut = BitmapFactory.decodeFile(Uri.parse(eraser.getStringExtra("SELECTED_IMAGE")).getPath());
        assertEquals(384, cut.getWidth());
        // (40, 40) and (300, 480) fall outside the figure's 128..256 x 128..448, so they must be
        // fully transparent; (192, 288) is inside it.
        assertEquals(0, Color.alpha(cut.getPixel(40, 40)));
        assertEquals(0, Color.alpha(cut.getPixel(300, 480)));
        assertEquals(FIGURE, cut.getPixel(192, 288));
    }

    @Test
    public void cameraPhotoGoesToTheSameCrop() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FileProvider keeps the file roots of the run's first test; each test has its own folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        home.findViewById(R.id.iv_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(906, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera target must be a content Uri. Writing through the content resolver lands in
        // filesDir/.temp.jpg, as the next check confirms.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            photo(out);
        }
        assertTrue(new File(home.getFilesDir(), ".temp.jpg").length() > 0);
        // The camera returns no data intent, so home must read the photo from the output file it
        // chose.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(home);
        assertEquals(BN_EditEraserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableCropClosesTheDialogAndTellsTheUser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        File broken = new File(home.getCacheDir(), "broken.png");
        // Three bytes that no image decoder accepts, so decoding the crop output fails.
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        // Calls onActivityResult directly with the crop code and an OutputUri extra, skipping the
        // pick and the crop screen.
        shadowOf(home).callOnActivityResult(69, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(broken)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
        assertFalse(home.progressDialog.isShowing());
        // On failure the eraser is not started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
