/*
 * Robolectric tests for a background category screen, with native graphics and a fixed 360 x 740
 * dp screen so layouts and bitmaps get real sizes. open() starts or stops AppServer and launches
 * the screen with the category's "position" extra. Tests then poll with waitFor, sleeping and
 * advancing the main looper, until the background work that fills the list has posted its results.
 * The screen shows bundled thumbnails in one grid and the server list in another. A server row can
 * be previewed, downloaded into the app's files folder and applied, which starts BN_SetBGActivity
 * with the file's path.
 */
package com.jalrevik.backgroundchanger.more_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.server.AppServer;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;
import com.jalrevik.backgroundchanger.util.BackgroundItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** One background category: its bundled thumbnails and the server's list, preview and download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class BN_MoreBGActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * position picks the category; server decides whether AppServer answers at the app's base_url
     * or is stopped, which drives the screen into its error state.
     */
    private BN_MoreBGActivity open(int position, boolean server) throws Exception {
        if (server) {
            AppServer.start(app.getString(R.string.base_url));
        } else {
            AppServer.stop();
        }
        Intent intent = new Intent(app, BN_MoreBGActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(BN_MoreBGActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms real sleep plus 10 ms of looper time, about 5 s. Both are
        // needed: the sleep lets background threads finish, and the idle delivers what they posted
        // to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Checked once more after the loop, so a timeout fails the test here rather than later on
        // a null.
        assertTrue(condition.getAsBoolean());
    }

    /** Row 0 of the server list, once it has come. */
    private static View serverRow(BN_MoreBGActivity a, int id) throws Exception {
        // A view holder exists only after the list has arrived and been laid out.
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static int centre(ImageView view) {
        // Assumes the image view holds a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    // The fruit category shows its own drawables in three columns; a tap opens the editor on one.
    @Test
    public void bundledThumbnailTapOpensEditor() throws Exception {
        // Position 2 is the fruit category, with 8 bundled pictures in 3 columns.
        BN_MoreBGActivity a = open(2, true);
        assertEquals(app.getString(R.string.fruit), BN_MoreBGActivity.headerText.getText().toString());
        RecyclerView grid = a.findViewById(R.id.hdg_recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        ImageView thumbnail = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.BN_thumbnail_image);
        waitFor(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(BN_SetBGActivity.class.getName(), started.getComponent().getClassName());
        // The thumbnail at position 1 passes its drawable id as an int "imageURL", together with
        // its own position and the category name.
        assertEquals(R.drawable.bg_7, started.getIntExtra("imageURL", 0));
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals("fruit", started.getStringExtra("cat_name"));
    }

    // backgrounderaser.php's list shows; a tap previews one; Apply downloads it to
    // files/<name>_<category>.jpg, then Apply opens the editor, which shows that file.
    @Test
    public void serverBackgroundPreviewDownloadAndApply() throws Exception {
        BN_MoreBGActivity a = open(1, true);
        waitFor(() -> a.recyclerView.getAdapter() != null);
        int served = 0;
        // The expected count is the number of files across all category folders under
        // stubs/server/bg, read relative to the test's working directory.
        for (File category : new File("stubs/server/bg").listFiles()) {
            served += category.list().length;
        }
        assertEquals(served, a.adapter.getItemCount());
        View row = serverRow(a, R.id.BN_thumbnail_image);
        BackgroundItem item = a.adapter.items.get(0); // read once the row shows: each answer reshuffles
        row.performClick();
        assertEquals(View.VISIBLE, a.rl2.getVisibility());
        assertEquals(item.name, a.textName.getText().toString());
        assertEquals("Download", a.applyBtn.getText().toString());
        waitFor(() -> a.thumbnailImage.getDrawable() != null);

        // The first tap downloads the picture; the button's label turns from "Download" to "Apply"
        // only after the file is written.
        a.rlApply.performClick();
        File file = new File(a.getFilesDir(), item.name + "_" + item.category + ".jpg");
        waitFor(() -> "Apply".equals(a.applyBtn.getText().toString()));
        assertTrue(file.exists());
        // Compares the preview's middle pixel with the saved file's top-left pixel.
        assertEquals(centre(a.thumbnailImage), BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));

        // The second tap, now labelled Apply, starts the editor with the downloaded file's path as
        // a string instead of a drawable id.
        a.rlApply.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(file.getPath(), started.getStringExtra("imageURL"));
        assertEquals("city", started.getStringExtra("cat_name"));
        // The editor is built from the intent that was started, so the check covers the handoff
        // through its extras.
        Robolectric.buildActivity(BN_SetBGActivity.class, started).setup();
        assertEquals(BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0), centre(BN_SetBGActivity.backgroundImageView));
    }

    // A server list longer than the category's bundled pictures (fruit has 8) shows to its end.
    @Test
    public void serverListLongerThanTheBundledPicturesShowsWhole() throws Exception {
        File root = new File(app.getCacheDir(), "server");
        File fruit = new File(root, "bg/fruit");
        fruit.mkdirs();
        // Nine copies of one picture named f0 to f8, one more than fruit's 8 bundled pictures.
        for (int i = 0; i < 9; i++) {
            Files.copy(new File("stubs/server/bg/fruit/lemon.png").toPath(), new File(fruit, "f" + i + ".png").toPath());
        }
        // AppServer serves this folder for this test only; the finally block restores the default
        // root even if the test fails.
        AppServer.root = root;
        try {
            BN_MoreBGActivity a = open(2, true);
            waitFor(() -> a.recyclerView.getAdapter() != null);
            // Online, the list is asked for twice and each answer sets a new adapter at the top.
            waitFor(() -> {
                // Scrolled again in every round, because each new adapter starts at the top;
                // position 8 is the ninth and last entry.
                a.recyclerView.scrollToPosition(8);
                return a.recyclerView.findViewHolderForAdapterPosition(8) != null;
            });
        } finally {
            AppServer.root = new File("stubs/server");
        }
    }

    // With the server down, the list area shows the error state; the bundled thumbnails stay.
    @Test
    public void serverDownShowsErrorState() throws Exception {
        // Position 7 with the server stopped; that category has 13 bundled pictures.
        BN_MoreBGActivity a = open(7, false);
        // The state view's current child carries a tag naming its state, which stays null until
        // the failed request is handled.
        waitFor(() -> a.mStateView.getCurrentView().getTag() != null);
        assertEquals("error", a.mStateView.getCurrentView().getTag());
        assertEquals(13, ((RecyclerView) a.findViewById(R.id.hdg_recyclerView)).getAdapter().getItemCount());
    }
}
