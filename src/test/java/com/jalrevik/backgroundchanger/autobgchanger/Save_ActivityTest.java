/*
 * Fills the app's save folder in the public DCIM directory with small PNGs whose modification
 * times set their order. It then opens "My pictures" and reads its grid. Opaque images appear in
 * the first tab, newest first, and images with transparent pixels appear in the cut-out tab. A
 * folder beside the saves is not listed, and clicking an item opens the share screen with that
 * file's path. grid idles the main looper first, so the loading has finished before counts are
 * read.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** "My pictures" as home opens it: the app's saves in DCIM/Auto Background Changer, in two tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Save_ActivityTest {
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Background Changer");

    /** A save as the app writes it: a composed image is opaque, a cut-out keeps transparent pixels. */
    private File save(String name, int color, long modified) throws Exception {
        // mkdirs on every call, so the first save creates the folder and later calls find it
        // already there.
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Explicit modification times (1000000, 2000000 and 3000000 ms) fix the order regardless
        // of how fast the files were written.
        file.setLastModified(modified);
        return file;
    }

    private GridView grid(Save_Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.saved_grid);
    }

    @Test
    public void listsEachTabsSavesNewestFirstAndOpensShare() throws Exception {
        File older = save("Photo_1.png", Color.RED, 1000000L);
        File newer = save("Photo_2.png", Color.GREEN, 2000000L);
        File cutOut = save("Photo_3.png", Color.TRANSPARENT, 3000000L);
        new File(folder, ".temp").mkdirs(); // the camera's folder beside the saves is no picture
        Save_Activity activity = Robolectric.buildActivity(Save_Activity.class).setup().get();
        GridView grid = grid(activity);
        // Three files were written, but the first tab lists 2: the transparent cut-out belongs to
        // the other tab, and the .temp folder is not a picture.
        assertEquals(2, grid.getCount());
        assertEquals(newer, grid.getItemAtPosition(0));
        assertEquals(older, grid.getItemAtPosition(1));
        // Position 1 is the older save, since the newest is first.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(BN_NewShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older.getPath(), share.getStringExtra("path"));

        // Switches to the cut-out tab; grid is fetched again after idling so the reloaded contents
        // are read.
        activity.findViewById(R.id.cutout_image).performClick();
        grid = grid(activity);
        assertEquals(1, grid.getCount());
        assertEquals(cutOut, grid.getItemAtPosition(0));
    }

    @Test
    public void noSavesShowAnEmptyGrid() {
        // With no saves written, the folder may not even exist, and the grid must still load with
        // zero items.
        Save_Activity activity = Robolectric.buildActivity(Save_Activity.class).setup().get();
        assertEquals(0, grid(activity).getCount());
    }
}
