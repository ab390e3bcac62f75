/*
 * Drives the app from a test by keeping its own back stack of Screen records. Every intent the app
 * starts either becomes a new activity controller on that stack or is answered as if by another
 * app. Every finishing activity is popped, and its result goes to the screen below. settle
 * advances the main looper and calls step until nothing changes for a quiet period. Each scripted
 * action is followed by settle and a screenshot, and the screenshot count and toast count are kept
 * in fields shared by the helpers.
 */
package com.jalrevik.backgroundchanger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.server.AppServer;
import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric (the phone) creates BN_MyApp from the manifest and this launches the
 * manifest's launcher activity, runs the main looper so each screen moves on by itself, follows every
 * activity that the app starts, prints their names in order and writes a screenshot of each screen
 * to target/start/. Then it does what -Dstart.actions asks, as a user would, one action at a time:
 * <pre>
 *   click:ID        tap the view with that id (in the top dialog first, then the screen; the app's
 *                   ids, then the framework's, e.g. button1 for a dialog's OK)
 *   item:ID:N       tap row N of the list (AdapterView, RecyclerView or other ViewGroup) with that id
 *   seek:ID:N       drag the seek bar with that id to N
 *   text:ID:TEXT    type TEXT (URL-encoded) into the text field with that id
 *   touch:ID:x,y;x,y;...  drag a finger over the view along those points (view pixels)
 *   back            press back (the top dialog's back when one shows)
 *   noapps          from now on an intent that no installed app takes fails, as on a phone
 *   wait:MS         let MS milliseconds pass
 * </pre>
 * A photo (-Dstart.photo=FILE) answers the gallery and camera; without one they are cancelled.
 * Permission requests are answered "allow". -Dstart.offline=true starts with no network (and so
 * no server); otherwise the app's server stand-in is started first, as on a real phone the server
 * is there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class AppStart {
    /**
     * Package name passed to getIdentifier when find resolves the app's own view ids.
     */
    private static final String R_PACKAGE = "com.jalrevik.backgroundchanger.autocut";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mirrors the activity back stack, bottom first. The last element is the screen that receives
     * actions, results and permission answers.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Output folder, which -Dstart.out can override; start creates it.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));
    /**
     * Running count that prefixes each screenshot name, so the files sort in the order they were
     * taken.
     */
    private int shots;
    /**
     * Number of toasts already reported. When the count grows, step prints only the newest toast,
     * so several toasts within one step log only the last.
     */
    private int toasts;
    /**
     * The permission request already answered, kept so the same request object is not granted
     * twice across steps.
     */
    private ShadowActivity.PermissionsRequest answered;

    /**
     * One driven activity with its lifecycle controller and the request code it was started for,
     * or -1 when no result is expected.
     */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        int requestCode = -1;
    }

    /**
     * Empty tokens are skipped, and once the app has closed the remaining actions are ignored.
     * Each action that runs gets a settle and a screenshot named after it.
     */
    @Test
    public void start() throws Exception {
        out.mkdirs();
        // Clearing the active network makes NetworkUtils.isOnline report false, and no server is
        // started.
        if (Boolean.getBoolean("start.offline")) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        } else {
            AppServer.start(app.getString(R.string.base_url));
        }
        // The launcher intent comes from the manifest, so the declared launcher activity opens
        // first and expects no result.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch, -1);
        settle();
        // Actions are separated by whitespace, so "click:ok text:name:A%20B" runs two actions, and
        // spaces inside typed text must be URL-encoded.
        for (String action : System.getProperty("start.actions", "").trim().split("\\s+")) {
            if (action.isEmpty() || stack.isEmpty()) {
                continue;
            }
            System.out.println("Action: " + action);
            act(action);
            settle();
            if (!stack.isEmpty()) {
                // Each run of characters other than letters, digits and underscore becomes one
                // underscore, so "item:list:3" gives the suffix "item_list_3".
                shot(top().activity, action.replaceAll("[^A-Za-z0-9_]+", "_"));
            }
        }
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Opens the activity that the intent's component names on top of the stack, so the intent must
     * be explicit.
     */
    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // With CLEAR_TOP, the newest screen of the same class and every screen above it are
        // destroyed before a new instance is built. For example, stack A,B,C with CLEAR_TOP to B
        // leaves A, and then a fresh B is pushed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass() == cls) {
                    while (stack.size() > i) {
                        close(stack.remove(stack.size() - 1));
                    }
                    break;
                }
            }
        }
        // The screen underneath is paused and stopped unless it is already finishing, in which
        // case step removes it later.
        if (!stack.isEmpty() && !top().activity.isFinishing()) {
            top().controller.pause().stop();
        }
        Screen screen = new Screen();
        screen.requestCode = requestCode;
        // Robolectric's setup runs create, start, postCreate, resume and visible, so the screen is
        // interactive and laid out before its first screenshot.
        screen.controller = Robolectric.buildActivity(cls, intent).setup();
        screen.activity = screen.controller.get();
        stack.add(screen);
        System.out.println("Screen: " + cls.getName() + (requestCode >= 0 ? " (for result " + requestCode + ")" : ""));
        shot(screen.activity, "");
    }

    /**
     * Destroys the activity unless it is already destroyed, so the lifecycle is never driven past
     * destroy twice.
     */
    private void close(Screen screen) {
        if (!screen.activity.isDestroyed()) {
            screen.controller.pause().stop().destroy();
        }
    }

    /** Runs the app until nothing new happens for start.settle ms (default 10000) of phone time. */
    private void settle() throws Exception {
        // Each pass advances phone time by 100 ms, and any change reported by step resets the
        // counter. With the default of 10000 ms, the loop ends after 100 passes in a row with no
        // change, or as soon as the stack is empty.
        long quiet = Long.getLong("start.settle", 10000L);
        for (long t = 0; t < quiet && !stack.isEmpty(); t += 100) {
            // A short real sleep lets background threads post their results to the main looper
            // before it is advanced.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (step()) {
                t = 0;
            }
        }
    }

    /** Follows started activities, finished screens and permission requests; true when something happened. */
    private boolean step() throws Exception {
        boolean changed = false;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next;
        // Drains the activities the app started since the last step, in the order they were
        // started.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            int requestCode = -1;
            // An intent counts as started for a result only when it filterEquals the top screen's
            // next pending startActivityForResult (matching action, data, type, component and
            // categories, but not extras). Taking that pending entry keeps the two queues in step.
            ShadowActivity.IntentForResult forResult = shadowOf(top().activity).peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(next)) {
                requestCode = shadowOf(top().activity).getNextStartedActivityForResult().requestCode;
            }
            // A chooser is resolved by the intent it wraps, so a share or pick chooser is handled
            // like its target.
            Intent target = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            // Permission requests are not screens here; they are answered further down from
            // getLastRequestedPermission.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(target.getAction())) {
                continue;
            }
            // Only intents with a component in a "com." package that the package manager resolves
            // become screens. Implicit intents, such as gallery or camera ones, go to
            // answerOutside.
            if (target.getComponent() != null && target.getComponent().getClassName().startsWith("com.")
                    && app.getPackageManager().resolveActivity(target, 0) != null) {
                open(target, requestCode);
            } else {
                answerOutside(target, requestCode);
            }
        }
        // Walks down from the top so that removing an index never shifts an entry still to be
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.activity.isFinishing()) {
                continue;
            }
            changed = true;
            // Only a finished top screen resumes the screen beneath it and delivers its result; a
            // finishing screen lower in the stack is dropped without either.
            boolean wasTop = i == stack.size() - 1;
            int code = shadowOf(screen.activity).getResultCode();
            Intent data = shadowOf(screen.activity).getResultIntent();
            stack.remove(i);
            close(screen);
            System.out.println("Finished: " + screen.activity.getClass().getName());
            if (wasTop && !stack.isEmpty()) {
                // The screen below was stopped when the finished one opened, so it is restarted
                // and resumed before it receives the result.
                top().controller.restart().resume();
                if (screen.requestCode >= 0) {
                    shadowOf(top().activity).callOnActivityResult(screen.requestCode, code, data);
                }
                shot(top().activity, "back");
            }
        }
        // An empty stack returns false, and settle's loop then ends on its own stack check.
        if (stack.isEmpty()) {
            System.out.println("The app has closed.");
            return false;
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(top().activity).getLastRequestedPermission();
        // Compared by identity, so a new request object is answered again even when it asks for
        // the same permissions.
        if (asked != null && asked != answered) {
            answered = asked;
            changed = true;
            System.out.println("Permissions asked and allowed: " + String.join(", ", asked.requestedPermissions));
            // Grants everything asked and reports every entry as granted, because a new int array
            // is all zeros and PERMISSION_GRANTED is 0.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // The activity is paused around the callback, as a real permission dialog would pause
            // it.
            top().controller.pause();
            top().activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            top().controller.resume();
        }
        return changed;
    }

    /** An intent for another app: the gallery and camera get the photo; others are only printed. */
    private void answerOutside(Intent intent, int requestCode) throws Exception {
        // Logs the action, type, data, target package and extra keys, so the output shows what
        // left the app.
        System.out.println("Outside the app: " + intent.getAction() + " " + (intent.getType() != null ? intent.getType() + " " : "")
                + (intent.getData() != null ? intent.getData() + " " : "") + (intent.getPackage() != null ? "to " + intent.getPackage() + " " : "")
                + (intent.getExtras() != null ? new ArrayList<>(intent.getExtras().keySet()) : ""));
        // A request code of -1 means no caller waits for a result, so nothing is answered.
        if (requestCode < 0) {
            return;
        }
        String photo = System.getProperty("start.photo");
        // Any other for-result intent, or any intent when no photo is set, is answered
        // RESULT_CANCELED with no data.
        int result = Activity.RESULT_CANCELED;
        Intent data = null;
        // A picked photo is copied into the cache and returned as a file uri in the result data.
        // The copy keeps the photo's name after "picked-", so repeated picks overwrite it.
        if (photo != null && (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))) {
            File copy = new File(app.getCacheDir(), "picked-" + new File(photo).getName());
            Files.copy(new File(photo).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            data = new Intent().setData(Uri.fromFile(copy));
            result = Activity.RESULT_OK;
        } else if (photo != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // A capture is answered by writing the photo into the EXTRA_OUTPUT uri the app
            // supplied, with RESULT_OK and no result data.
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (InputStream in = new FileInputStream(photo); OutputStream o = app.getContentResolver().openOutputStream(output)) {
                in.transferTo(o);
            }
            result = Activity.RESULT_OK;
        }
        System.out.println("  answered " + (result == Activity.RESULT_OK ? "with " + photo : "cancel") + " (request " + requestCode + ")");
        // Delivered directly to the top screen, which stays resumed because no activity was pushed
        // for the outside app.
        shadowOf(top().activity).callOnActivityResult(requestCode, result, data);
    }

    private void act(String action) throws Exception {
        // A limit of three parts keeps any colons inside the last field, so "text:name:a:b" types
        // "a:b".
        String[] a = action.split(":", 3);
        switch (a[0]) {
            case "back":
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                // Back goes to the newest dialog only while it is still showing; otherwise the
                // screen handles it.
                if (!shown.isEmpty() && shown.get(shown.size() - 1).isShowing()) {
                    shown.get(shown.size() - 1).onBackPressed();
                } else {
                    top().activity.onBackPressed();
                }
                return;
            case "noapps":
                // From now on, starting an intent that nothing resolves throws
                // ActivityNotFoundException, as it would on a device.
                shadowOf(app).checkActivities(true);
                return;
            case "wait":
                // Advances phone time in one step without step's polling; the settle that follows
                // still runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(a[1])));
                return;
            default:
        }
        // All remaining actions take a view id as their second field, and find throws when the id
        // or the view is missing.
        View view = find(a[1]);
        switch (a[0]) {
            case "click":
                view.performClick();
                break;
            case "item":
                int position = Integer.parseInt(a[2]);
                if (view instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view;
                    // getChildAt counts only visible rows, so the position is shifted by the first
                    // visible one: position 5 with row 2 first visible uses child 3.
                    View row = list.getChildAt(position - list.getFirstVisiblePosition());
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                } else if (!(view instanceof RecyclerView)) {
                    ((ViewGroup) view).getChildAt(position).performClick();
                } else {
                    // RecyclerView binds rows lazily, so the list is scrolled and then measured
                    // and laid out again at its current size, which creates the row's holder
                    // before it is looked up.
                    RecyclerView list = (RecyclerView) view;
                    list.scrollToPosition(position);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    View row = list.findViewHolderForAdapterPosition(position).itemView;
                    // A row that reacts to touches instead of a click listener gets a tap at its
                    // centre.
                    if (row.hasOnClickListeners()) {
                        row.performClick();
                    } else {
                        float x = row.getLeft() + row.getWidth() / 2f;
                        float y = row.getTop() + row.getHeight() / 2f;
                        // Two equal points make an ACTION_DOWN and an ACTION_UP at the same spot,
                        // which is a tap.
                        touch(list, new float[][] {{x, y}, {x, y}});
                    }
                }
                break;
            case "seek":
                SeekBar bar = (SeekBar) view;
                // The listener is removed while setProgress runs and is then called by hand with
                // fromUser true, so it hears the change once, framed by start and stop tracking as
                // in a real drag.
                SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
                listener.onStartTrackingTouch(bar);
                bar.setOnSeekBarChangeListener(null);
                bar.setProgress(Integer.parseInt(a[2]));
                bar.setOnSeekBarChangeListener(listener);
                listener.onProgressChanged(bar, bar.getProgress(), true);
                listener.onStopTrackingTouch(bar);
                break;
            case "text":
                ((TextView) view).setText(URLDecoder.decode(a[2], "UTF-8"));
                break;
            case "touch":
                // Points are separated by semicolons and coordinates by a comma, in view pixels.
                // For example, "touch:img:10,10;50,50" drags from (10,10) to (50,50).
                String[] points = a[2].split(";");
                float[][] path = new float[points.length][];
                for (int i = 0; i < points.length; i++) {
                    String[] xy = points[i].split(",");
                    path[i] = new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
                }
                touch(view, path);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /**
     * Sends the path as one gesture: the first point is ACTION_DOWN, the last is ACTION_UP and any
     * between are ACTION_MOVE, each 20 ms after the one before. A single point gives only a down.
     */
    private void touch(View view, float[][] path) {
        long down = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        for (int i = 0; i < path.length; i++) {
            int type = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Raw coordinates are the screen's, as a real finger's are.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20L, type, path[i][0] + at[0], path[i][1] + at[1], 0);
            // offsetLocation moves only the local coordinates, so the view receives them relative
            // to itself while the raw ones stay on screen.
            event.offsetLocation(-at[0], -at[1]);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Resolves the id name, then searches the showing dialogs from newest to oldest before the top
     * activity, so a dialog's view wins over a screen view with the same id.
     */
    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", R_PACKAGE);
        if (id == 0) {
            // A framework id, such as a dialog's button1 (OK).
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                View view = dialogs.get(i).getWindow().getDecorView().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        View view = top().activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + top().activity.getClass().getSimpleName());
        }
        return view;
    }

    /** Draws the screen and the dialogs shown over it into target/start/NN-Screen[-action].png. */
    private void shot(Activity activity, String action) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out yet has zero width; then no file is written and the
        // count does not advance.
        if (decor.getWidth() == 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        // Draws, in the order they were shown, only the showing dialogs whose context leads back
        // to this activity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context can be a wrapper around the activity, so wrappers are removed
            // until an activity or a context that is not a wrapper remains.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activity) {
                View d = dialog.getWindow().getDecorView();
                canvas.save();
                // Centres the dialog: a 360x740 screen and a 300x200 dialog give an offset of (30,
                // 270).
                canvas.translate((bmp.getWidth() - d.getWidth()) / 2f, (bmp.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        // The count is raised only here, so a name such as "03-MainActivity-back.png" holds the
        // two-digit count, the class and then the action when one is given.
        File file = new File(out, String.format("%02d-%s%s.png", ++shots, activity.getClass().getSimpleName(), action.isEmpty() ? "" : "-" + action));
        try (OutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  screenshot " + file.getPath());
    }
}
