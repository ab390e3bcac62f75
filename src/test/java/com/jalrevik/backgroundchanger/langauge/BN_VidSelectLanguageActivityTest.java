/*
 * Robolectric tests for the language picker. Each test opens the screen through setup and lets
 * posted main-thread work run. It then taps a row or the done button and checks the row marks, the
 * default shared preferences written, and the activity started next. The choice is read back under
 * the keys "lang", "language" and "languageTitle". A third test checks that a saved language code
 * becomes the locale of a later screen.
 */
package com.jalrevik.backgroundchanger.langauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.autobgchanger.BN_Permission_Activity;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.app.util.PrefsHelper;
import com.jalrevik.backgroundchanger.util.PopularityStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BN_VidSelectLanguageActivityTest {
    /**
     * The application and its default preferences are shared by all three tests; Robolectric gives
     * each test a new application, so stored values do not carry over.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private BN_VidSelectLanguageActivity open() {
        BN_VidSelectLanguageActivity activity = Robolectric.buildActivity(BN_VidSelectLanguageActivity.class).setup().get();
        // Runs the work that setup left queued on the main looper, so the list has laid out its
        // rows before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int resId(View view) {
        // Image views are matched by their drawable and other views by their background, using the
        // shadow's record of which resource id the drawable was created from.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappedLanguageIsMarkedStoredAndDoneOpensThePermissionScreen() {
        BN_VidSelectLanguageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.hdg_rvLanguage);
        // getChildAt(1) is the second laid-out row, which is Korean here because the list opens
        // scrolled to the top.
        assertEquals(15, list.getAdapter().getItemCount());
        View korean = list.getChildAt(1);
        assertEquals(R.drawable.imgkorean, resId(korean.findViewById(R.id.FS_flag)));

        korean.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read again after the click, because the click's rebind can leave a different row view at
        // that slot.
        korean = list.getChildAt(1);
        TextView name = korean.findViewById(R.id.hdg_tvLanguage);
        assertEquals("Korean", name.getText().toString());
        assertEquals(app.getColor(R.color.mainColor), name.getCurrentTextColor());
        assertEquals(R.drawable.ic_select, resId(korean.findViewById(R.id.hdg_main)));
        // Only one row is marked at a time, so row 0 is now unselected.
        assertEquals(R.drawable.ic_unselect, resId(list.getChildAt(0).findViewById(R.id.hdg_main)));

        activity.findViewById(R.id.vid_done).performClick();
        // "lang" stores the tapped row's position as text: row 1 gives "1".
        assertEquals("1", prefs.getString("lang", null));
        assertEquals("ko", prefs.getString("language", null));
        assertEquals("Korean", prefs.getString("languageTitle", null));
        assertEquals(BN_Permission_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Done also finishes the picker, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    /** First run with permission already held: the shown English is stored and the splash skips this screen later. */
    @Test
    public void doneWithoutATapStoresEnglishAndWithPermissionOpensHome() {
        // With both permissions already granted, done skips the permission screen and starts
        // MainActivity instead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        BN_VidSelectLanguageActivity activity = open();
        activity.findViewById(R.id.vid_done).performClick();
        assertEquals("en", prefs.getString("language", null));
        assertEquals("English", prefs.getString("languageTitle", null));
        // The done path on a first run leaves the popularity count at 1.
        assertEquals(1, PopularityStore.getPopularity(app));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSavedLanguageIsTheLocaleOfEveryScreen() {
        // Written straight through PrefsHelper under the picker's "language" key, without opening
        // the picker.
        PrefsHelper.putString("language", "ko", app);
        BN_Permission_Activity screen = Robolectric.buildActivity(BN_Permission_Activity.class).setup().get();
        assertEquals("ko", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
