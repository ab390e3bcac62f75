/*
 * Exercises the permission screen. After its timed start runs (five seconds of looper time), Allow
 * requests camera and media-image permissions with request code 10. Each test then calls the
 * screen's onRequestPermissionsResult directly with granted or denied results. JUnit makes a new
 * instance for each test method, so the fields build a fresh activity every time. Granted opens
 * the home screen on resume. A denial for which the rationale may still be shown starts nothing,
 * while one for which it may not opens the app's settings page.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.jalrevik.backgroundchanger.autocut.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BN_Permission_ActivityTest {
    /**
     * Order matters: assertArrayEquals compares the requested array element by element.
     */
    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityController<BN_Permission_Activity> controller = Robolectric.buildActivity(BN_Permission_Activity.class).setup();
    private final BN_Permission_Activity activity = controller.get();

    /** The banner never fills: only its part goes, Allow stays; Allow asks for the missing pair with code 10. */
    private ShadowActivity.PermissionsRequest allow() {
        // Advances the main looper five seconds of simulated time so the screen's delayed work has
        // run before the layout is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout).getVisibility());
        assertTrue(activity.findViewById(R.id.allow).isShown());
        activity.findViewById(R.id.allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        // Drops intents started during the timed start, so later getNextStartedActivity calls see
        // only what the result handler starts.
        shadowOf(app).clearNextStartedActivities();
        return request;
    }

    @Test
    public void grantedPermissionOpensHomeOnResume() {
        allow();
        shadowOf(app).grantPermissions(ASKED);
        // Pausing before the result and resuming after it mirrors the system dialog covering the
        // screen; the check is that home starts once the screen resumes.
        controller.pause();
        // new int[2] holds zeros, which is PERMISSION_GRANTED for both permissions.
        activity.onRequestPermissionsResult(10, ASKED, new int[2]);
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Denied once (the rationale may still be shown): stays; denied for good: the app's settings page. */
    @Test
    public void deniedForGoodOpensTheAppSettings() {
        allow();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        // -1 is PERMISSION_DENIED; with the rationale still allowed for both permissions, nothing
        // is started.
        activity.onRequestPermissionsResult(10, ASKED, new int[] {-1, -1});
        assertNull(shadowOf(app).getNextStartedActivity());
        // Clearing the rationale for just the second permission is enough for the next denial to
        // open the settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        activity.onRequestPermissionsResult(10, ASKED, new int[] {-1, -1});
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a "package" scheme Uri with no fragment.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }
}
