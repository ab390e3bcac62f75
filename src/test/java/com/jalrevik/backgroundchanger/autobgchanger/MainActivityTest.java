/*
 * Checks home's navigation without images. The drawer opens and closes, and its items start the
 * share, privacy, rate and language intents. Each feature button starts its screen, which is then
 * built to see that it does not close itself at once. Paste without a network shows a toast, and
 * back shows the exit dialog. click presses a view, runs posted work on the main looper and
 * returns the next started intent, or null.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.blur_demo.suport.BN_BulrActivity;
import com.jalrevik.backgroundchanger.color_splash.BN_ColorSplashActivity;
import com.jalrevik.backgroundchanger.langauge.BN_VidSelectLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started intents are read from the application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Idling lets work posted by the click handler run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void drawerOpensClosesAndItsItemsStartTheirIntents() {
        View drawer = activity.findViewById(R.id.hdg_main_relativ);
        assertEquals(View.GONE, drawer.getVisibility());
        // The returned intent is ignored here; only the drawer's visibility is checked. Clicking
        // the drawer's own root view closes it again.
        click(R.id.hdg_drawer_image);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        click(R.id.hdg_main_relativ);
        assertEquals(View.GONE, drawer.getVisibility());

        // Store details address for this package; the shared text must end with it and the rate
        // intent must open it.
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        Intent share = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        Intent privacy = click(R.id.hdg_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://apps.example/privacy-policy.html"), privacy.getData());
        Intent rate = click(R.id.hdg_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());
        assertEquals(BN_VidSelectLanguageActivity.class.getName(), click(R.id.hdg_langauge).getComponent().getClassName());
    }

    /** Each feature button starts its screen, and the screen opens. */
    @Test
    public void featureButtonsOpenTheirScreens() {
        // buttons and screens are parallel arrays: button i must start screen i.
        int[] buttons = {R.id.hdg_btn_colorsplash, R.id.hdg_btn_blur, R.id.hdg_btn_paste, R.id.hdg_btn_mypic, R.id.hdg_llWASticker};
        Class<?>[] screens = {BN_ColorSplashActivity.class, BN_BulrActivity.class, BN_Background.class, Save_Activity.class, BN_ThumbnailActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building each started screen with its own intent shows whether it can launch;
            // isFinishing false means it did not close itself during setup.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
            // Index 4 is the sticker thumbnail screen, launched with "iscreated" false; the
            // default of true makes the check fail if the extra is missing.
            if (i == 4) {
                assertFalse(intent.getBooleanExtra("iscreated", true));
            }
        }
    }

    @Test
    public void pasteOfflineAsksForTheInternet() {
        // With no active network, paste starts nothing and shows a toast instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(R.id.hdg_btn_paste));
        assertEquals("please connect internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitDialogNoAndCancelStayYesLeaves() {
        // Each pass opens the dialog again with back. s_no and cancle dismiss it and leave the
        // activity running; s_yes dismisses it and finishes the activity, so it has to come last.
        for (int button : new int[] {R.id.s_no, R.id.cancle, R.id.s_yes}) {
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(button == R.id.s_yes, activity.isFinishing());
        }
    }
}
