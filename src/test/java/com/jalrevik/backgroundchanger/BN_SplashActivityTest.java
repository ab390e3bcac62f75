/*
 * Robolectric tests that start the splash screen, advance simulated time, and check which screen
 * it opens next. nextScreen can clear the active network, builds the splash, moves the main
 * looper's clock forward, and reads the next started activity from the application shadow. The
 * offline tests vary the "popular" preference and the granted permissions. The online test uses a
 * shorter wait. The last test calls the splash interstitial loader directly with its id cleared
 * and counts the answers.
 */
package com.jalrevik.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalrevik.backgroundchanger.autobgchanger.BN_Permission_Activity;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.langauge.BN_VidSelectLanguageActivity;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BN_SplashActivityTest {
    /**
     * The same application object backs the connectivity shadow, the "popular" preferences and the
     * queue of started activities, so every step of a test works on one state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the splash, lets `seconds` of phone time pass and returns the screen it opened. */
    private String nextScreen(boolean online, int seconds) {
        if (!online) {
            // With no active network info, the splash sees itself as offline. When online is true,
            // Robolectric's default network stays in place.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // setup() runs create, start and resume (and the visible steps), so anything the splash
        // posts or schedules in those callbacks is already queued before the clock moves.
        BN_SplashActivity splash = Robolectric.buildActivity(BN_SplashActivity.class).setup().get();
        // idleFor moves the looper clock forward by the given seconds and runs every task that
        // falls due in that window, so delayed navigation fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue(splash.isFinishing());
        // Takes and removes the oldest intent the application started. If none was started this is
        // null and the next line throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void offlineFirstRunOpensTheLanguageScreen() {
        // With nothing stored under "popular", the splash is expected to route to the language
        // screen after 7 simulated seconds.
        assertEquals(BN_VidSelectLanguageActivity.class.getName(), nextScreen(false, 7));
    }

    @Test
    public void offlineWithoutPermissionOpensThePermissionScreen() {
        // commit() writes synchronously, so the value is already stored when the splash reads it
        // during create.
        app.getSharedPreferences("popular", 0).edit().putInt("popular", 1).commit();
        assertEquals(BN_Permission_Activity.class.getName(), nextScreen(false, 7));
    }

    @Test
    public void offlineWithPermissionOpensHome() {
        app.getSharedPreferences("popular", 0).edit().putInt("popular", 1).commit();
        // The same preference plus both permissions granted is expected to skip the permission
        // screen and land on home.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        assertEquals(MainActivity.class.getName(), nextScreen(false, 7));
    }

    /** Consent, remote config and the app-open ad and splash interstitial that never fill, then on. */
    @Test
    public void onlineMovesOnThroughTheAdFailuresLongBeforeTheTimeout() {
        // Five simulated seconds, less than the offline tests' seven, must be enough for the
        // failing ad steps to hand over to the language screen.
        assertEquals(BN_VidSelectLanguageActivity.class.getName(), nextScreen(true, 5));
    }

    /** The splash ad asked for before the config's ids arrive is asked for again once they do, and the splash hears back. */
    @Test
    public void splashAdAskedBeforeTheIdsArriveStillAnswers() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BN_SplashActivity splash = Robolectric.buildActivity(BN_SplashActivity.class).setup().get();
        // The id is cleared after the splash is built, so the request below is made while no id is
        // set.
        AdmobAdManager.interstitialId1 = null;
        // A one-element array lets the anonymous listener increment a count that the test can read
        // afterwards.
        final int[] answers = {0};
        AdmobAdManager.loadSplashInterstitial(splash, new AdmobAdManager.SplashAdListener() {
            @Override
            public void onAdLoad() {
                answers[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Exactly one answer: the listener must not be lost and must not be called twice.
        assertEquals(1, answers[0]);
    }
}
