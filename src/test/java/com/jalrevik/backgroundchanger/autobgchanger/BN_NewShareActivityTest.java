/*
 * Drives the share screen under Robolectric with a real PNG written to the app's cache and passed
 * as the "path" extra, the way the save screens pass it. The setup writes the file and opens the
 * activity. click presses a view and returns the next intent the activity started, so each test
 * checks outgoing intents: the per-app sends, the chooser, home and back, the feedback mail and
 * the store page. The mood test also opens a second screen to check that the preference written on
 * the first visit hides the feedback panel there.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The share screen as the save screens open it, with the saved file's "path". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BN_NewShareActivityTest {
    /**
     * The saved image being shared; its Uri.fromFile form is what every per-app send must carry as
     * EXTRA_STREAM.
     */
    private File file;
    private BN_NewShareActivity activity;

    @Before
    public void openWithSavedImage() throws Exception {
        // A 30 x 40 bitmap compressed to PNG at quality 100 gives the screen a decodable file, so
        // its ImageView ends up with a drawable.
        file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Photo_1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = open();
    }

    /**
     * Builds a fresh activity through the full lifecycle with setup(). It is called again when a
     * test has finished the first one or changed stored state.
     */
    private BN_NewShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BN_NewShareActivity.class).putExtra("path", file.getPath());
        return Robolectric.buildActivity(BN_NewShareActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call sees only what the
     * latest click started, or null if it started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheImageAndSendsItToEachApp() {
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        // buttons and packages are parallel arrays: the button at index i must address the package
        // at index i.
        int[] buttons = {R.id.hdg_iv_facebook, R.id.hdg_iv_whatsapp, R.id.hdg_iv_hike, R.id.hdg_iv_instagram};
        String[] packages = {"com.facebook.katana", "com.whatsapp", "com.bsb.hike", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            Intent send = click(buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // The more button wraps the same ACTION_SEND in a chooser instead of naming a package.
        Intent chooser = click(R.id.hdg_iv_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void anAppThatIsNotInstalledGetsAToast() {
        // With checkActivities(true), startActivity fails when no installed activity resolves the
        // intent, which stands for Instagram being absent and leads to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.hdg_iv_instagram).performClick();
        assertEquals("Instagram doesn't installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeReturnsToTheStartAndBackCloses() {
        Intent home = click(R.id.hdg_iv_home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        // The first instance is already finishing after home, so back is pressed on a newly opened
        // screen.
        activity = open();
        activity.findViewById(R.id.hdg_iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moodChoiceIsStoredAndThePanelStaysHidden() {
        View panel = activity.findViewById(R.id.lay_feedback);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Choosing bad shows only the bad panel; the excellent panel stays GONE.
        activity.findViewById(R.id.hdg_lay_mood_bad_show).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_UseBad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lay_UseExcellent).getVisibility());
        Intent mail = click(R.id.hdg_lay_TabBad);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
        // The mail click stores "feedBack" as true in the default shared preferences; a newly
        // opened screen reads it and hides the panel.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("feedBack", false));
        assertEquals(View.GONE, open().findViewById(R.id.lay_feedback).getVisibility());
    }

    @Test
    public void excellentOpensTheStorePage() {
        activity.findViewById(R.id.hdg_lay_excellent).performClick();
        Intent store = click(R.id.hdg_lay_TabExcelent);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page's data is the store details address ending with the activity's own
        // package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }
}
