/*
 * Robolectric tests that drive the sticker-maker screen through its real views, panels, dialogs
 * and results from started activities. setUp starts the app's local server at the base url
 * resource and points ActivityHelper.stickerPath at a sticker folder under DCIM. Each test then
 * calls open(), which launches the activity with "iscreated" false and drains the main looper. The
 * helpers click views, set seek bars and build touch sequences. They use waitFor to poll for work
 * that needs real time, and render views into bitmaps to read pixels. Static fields of
 * BN_ThumbnailActivity such as sStickerLayer, backgroundImageView and sBackgroundBitmap are read
 * directly. Native graphics and a fixed 360x740dp mdpi screen keep sizes and pixels repeatable.
 */
package com.jalrevik.backgroundchanger.WASticker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.server.AppServer;
import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.jalrevik.backgroundchanger.util.ArtworkGridFragment;
import com.jalrevik.backgroundchanger.util.LayerListFragment;
import com.jalrevik.backgroundchanger.util.LockableStickerView;
import com.jalrevik.backgroundchanger.util.TextStickerView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The sticker maker as home opens it ("iscreated" false, the sticker folder set, the app's server
 * up): one test per job, then the error paths its code checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class BN_ThumbnailActivityTest {
    /**
     * One application object serves resources, files, toasts and started activities for every
     * helper below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * DCIM holds both the sticker download folder set in setUp and the "Auto Background Changer"
     * folder the save and strip tests use.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private BN_ThumbnailActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must be up before open(), because the catalogue is fetched while the screen
        // is created. catalogueServerDownTellsTheUser stops it again before opening.
        AppServer.start(app.getString(R.string.base_url));
        File stickers = new File(dcim, ".Save Stickers/sticker");
        // mkdirs returns false when the folder already exists; that result is ignored because only
        // the folder's presence matters.
        stickers.mkdirs();
        // The path is a static field, so it is set again before every test to this test's folder.
        ActivityHelper.stickerPath = stickers.getPath();
    }

    private void open() {
        // open() assigns the activity field that view(), click() and started() read, so each test
        // must call it before using those helpers.
        activity = Robolectric.buildActivity(BN_ThumbnailActivity.class,
                new Intent(app, BN_ThumbnailActivity.class).putExtra("iscreated", false)).setup().get();
        idle();
    }

    private void idle() {
        // Runs every task already due on the main looper without moving its clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each sleeping 20 ms of real time for background work and advancing the
        // looper by 100 ms, which caps a wait at about 6 real and 30 simulated seconds. The
        // condition is checked before each round, so it returns at once if it already holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The final check fails the test when the condition never became true within the rounds.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The generic return lets callers assign to any view type without a cast; a wrong type fails
     * with a ClassCastException at the assignment.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        // performClick calls the listener synchronously, and the idle afterwards runs whatever the
        // listener posted.
        view(id).performClick();
        idle();
    }

    private void click(Dialog dialog, int id) {
        // Dialog views are not in the activity's hierarchy, so they are looked up on the dialog
        // itself.
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * setProgress fires onProgressChanged but no start or stop tracking callbacks; the blur test
     * calls onStopTrackingTouch itself where that matters.
     */
    private void seek(int id, int progress) {
        ((SeekBar) view(id)).setProgress(progress);
        idle();
    }

    /** A finger going down at the first point (screen pixels), through the others, and up. */
    private void touch(View view, float... xy) {
        // Every event in one gesture shares this down time.
        long time = SystemClock.uptimeMillis();
        // Coordinates come in x,y pairs; an odd count throws on xy[i + 1].
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last pair is UP and any pairs between are MOVE. A single
            // pair matches the DOWN case first, so no UP is sent. For example, (70,70, 100,120,
            // 100,120) gives DOWN at 70,70, MOVE to 100,120 and UP at 100,120.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Pairs are 40 ms apart, because i steps by 2 and each step adds 20 ms. x and y are
            // used as given, which the receiving view reads in its own coordinates. That is why
            // the overlay test subtracts the list's screen position.
            MotionEvent event = MotionEvent.obtain(time, time + i * 20L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            // The event is handed back to MotionEvent's pool after dispatch.
            event.recycle();
        }
        idle();
    }

    private int[] screen(View view) {
        // getLocationOnScreen fills at[0] with x and at[1] with y.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    private Dialog dialog() {
        // The most recently created dialog, whether that is the text entry dialog, a picker dialog
        // or an alert.
        return ShadowDialog.getLatestDialog();
    }

    private View top() {
        // The last child of the sticker layer is the one drawn on top, which is where a new layer
        // is added. On an empty layer the index is -1, and getChildAt returns null.
        return BN_ThumbnailActivity.sStickerLayer.getChildAt(BN_ThumbnailActivity.sStickerLayer.getChildCount() - 1);
    }

    /**
     * Opens the text dialog, fills the field, confirms and returns the newest layer. The cast
     * fails if the confirm did not add a text sticker on top.
     */
    private TextStickerView addText(String text) {
        click(R.id.add_text1);
        ((TextView) dialog().findViewById(R.id.hdg_auto_fit_edit_text)).setText(text);
        click(dialog(), R.id.btnAddTextSDialog);
        return (TextStickerView) top();
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet, so
        // this waits until the adapter is set and the row is bound.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Sticker tab, then a category of the server's catalogue, then a sticker of its grid. */
    private ArtworkGridFragment openCategory(int category) throws InterruptedException {
        // Clicks the sticker tab, then the category row at the given position in the category
        // list. Returns the grid fragment that the screen adds under the tag "sticker_list".
        click(R.id.add_sticker);
        row(view(R.id.overlay_artwork), category).itemView.performClick();
        idle();
        return (ArtworkGridFragment) activity.getSupportFragmentManager().findFragmentByTag("sticker_list");
    }

    private LockableStickerView addSticker(int category, int position) throws InterruptedException {
        // The click goes to the row's hdg_lay child rather than the row view itself.
        row(openCategory(category).recyclerView, position).itemView.findViewById(R.id.hdg_lay).performClick();
        idle();
        return (LockableStickerView) top();
    }

    private int centre(View view) {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For a 200x100 view this reads the pixel at (100, 50).
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * A 200x200 picture whose left half, columns 0 to 99, is the left colour and whose right half,
     * columns 100 to 199, is the right colour. For example, png(name, RED, BLUE) is red on the
     * left and blue on the right.
     */
    private File png(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        canvas.drawRect(100, 0, 200, 200, paint);
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the colours read back
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private ShadowActivity.IntentForResult started() {
        // Takes and removes the oldest intent started for a result, together with its request
        // code.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Runs the crop stand-in on the request and hands its answer back as request 69. */
    private void crop(Intent request) {
        // Runs the crop activity on the request. receiveResult then delivers its result code and
        // data back to the sticker screen, paired with the request code that was recorded for this
        // request intent.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
    }

    @Test
    public void textStickerIsAddedEditedAndDuplicated() {
        // The first block covers adding text, including the empty-text case. The second covers
        // editing in place. The third covers duplicating and styling the copy separately.
        open();
        click(R.id.add_text1);
        // Confirming with an empty field must show a toast and leave the dialog open.
        click(dialog(), R.id.btnAddTextSDialog);
        assertEquals("Please enter text here.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        ((TextView) dialog().findViewById(R.id.hdg_auto_fit_edit_text)).setText("Hello\nthere");
        click(dialog(), R.id.btnAddTextSDialog);
        TextStickerView text = (TextStickerView) top();
        // The line break typed into the field is expected to come out as a space on the sticker.
        assertEquals("Hello there", text.textView.getText().toString());
        assertTrue(text.getBorderVisibility());
        assertEquals(View.VISIBLE, activity.textMainPanel.getVisibility());

        // lay_edit reopens the same dialog with the current text filled in.
        click(R.id.lay_edit);
        TextView field = dialog().findViewById(R.id.hdg_auto_fit_edit_text);
        assertEquals("Hello there", field.getText().toString());
        float x = text.getX();
        field.setText("Bye");
        click(dialog(), R.id.btnAddTextSDialog);
        // The edit replaces the text of the existing layer, so the count stays at 1 and x moves by
        // no more than half a pixel.
        assertEquals(1, BN_ThumbnailActivity.sStickerLayer.getChildCount());
        assertEquals("Bye", text.textView.getText().toString());
        assertEquals(x, text.getX(), 0.5f);

        // Duplicating adds a second layer on top and moves the border, and so the selection, to
        // the copy.
        click(R.id.lay_dupliText);
        TextStickerView copy = (TextStickerView) top();
        assertNotEquals(text, copy);
        assertEquals("Bye", copy.textView.getText().toString());
        assertTrue(copy.getBorderVisibility());
        assertFalse(text.getBorderVisibility());
        // The copy is styled on its own: after colouring it and moving it aside, the original
        // keeps its colour when it is touched and styled again.
        click(R.id.lay_colors_control);
        // One pair, so only a DOWN reaches the picker, at its right edge near the top. The test
        // expects that to give #cc0033, applied to the copy because it is selected.
        touch(view(R.id.picker), view(R.id.picker).getWidth() - 1, 5);
        assertEquals(Color.parseColor("#cc0033"), copy.textView.getCurrentTextColor());
        // Drags the copy from (50,50) to (150,150) so it no longer covers the original.
        touch(copy, 50, 50, 150, 150, 150, 150);
        // A DOWN and UP at the original's centre re-selects it.
        touch(text, text.getWidth() / 2f, text.getHeight() / 2f, text.getWidth() / 2f, text.getHeight() / 2f);
        assertTrue(text.getBorderVisibility());
        assertFalse(copy.getBorderVisibility());
        seek(R.id.hdg_seekBar2, 50);
        // The OR forces alpha to 255, so only the RGB part is compared after the opacity change.
        // The original must still be white.
        assertEquals(Color.WHITE, text.textView.getCurrentTextColor() | 0xFF000000);
    }

    @Test
    public void editActsOnTheSelectedTextNotTheTopOne() {
        open();
        TextStickerView one = addText("One");
        TextStickerView two = addText("Two");
        // The tap selects the lower layer "One" even though "Two" was added after it and sits on
        // top.
        touch(one, one.getWidth() / 2f, one.getHeight() / 2f, one.getWidth() / 2f, one.getHeight() / 2f);
        click(R.id.lay_edit);
        TextView field = dialog().findViewById(R.id.hdg_auto_fit_edit_text);
        assertEquals("One", field.getText().toString());
        field.setText("Uno");
        click(dialog(), R.id.btnAddTextSDialog);
        assertEquals("Uno", one.textView.getText().toString());
        assertEquals("Two", two.textView.getText().toString());
    }

    @Test
    public void cancelledEditLeavesTheNextTextANewOne() {
        open();
        TextStickerView hello = addText("Hello");
        click(R.id.lay_edit);
        // After a cancelled edit, the next addText must add a new layer rather than overwrite
        // "Hello".
        click(dialog(), R.id.btnCancelDialog);
        addText("World");
        assertEquals(2, BN_ThumbnailActivity.sStickerLayer.getChildCount());
        assertEquals("Hello", hello.textView.getText().toString());
    }

    @Test
    public void textFitsWholeWordsInItsBoxAfterEachStyleChange() {
        open();
        TextStickerView text = addText("STYLE ME");
        // Applies a font, bold, letter spacing and line spacing before checking the layout.
        click(R.id.lay_fonts_control);
        ((android.widget.GridView) view(R.id.font_gridview)).getChildAt(3).performClick();
        click(R.id.btnBoldFont);
        click(R.id.lay_fonts_Spacing);
        seek(R.id.seekLetterSpacing, 9);
        seek(R.id.seekLineSpacing, 8);
        // The layout the text is drawn with.
        centre(text.textView);
        android.text.Layout layout = text.textView.getLayout();
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            assertEquals(' ', text.textView.getText().charAt(layout.getLineEnd(line) - 1));
        }
        // The laid-out text must fit inside the view's height minus the top and bottom compound
        // padding.
        assertTrue(layout.getHeight() <= text.textView.getHeight() - text.textView.getCompoundPaddingTop() - text.textView.getCompoundPaddingBottom());
    }

    @Test
    public void textFontAndStyleButtons() throws Exception {
        open();
        TextStickerView text = addText("Hi");
        click(R.id.lay_fonts_control);
        assertEquals(View.VISIBLE, view(R.id.fontsShow).getVisibility());
        android.widget.GridView fonts = view(R.id.font_gridview);
        fonts.getChildAt(2).performClick();
        idle();
        // The chosen grid cell 2 must map to entry 2 of fonts_array, and the adapter must mark it
        // as selected.
        assertEquals(app.getResources().getStringArray(R.array.fonts_array)[2], text.getTextStyle().fontName);
        assertEquals(2, activity.fontAdapter.selectedPosition);

        click(R.id.btnBoldFont);
        click(R.id.btnItalicFont);
        assertTrue(text.textView.getTypeface().isBold());
        assertTrue(text.textView.getTypeface().isItalic());
        click(R.id.btnUnderlineFont);
        assertTrue((text.textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(R.id.btnCapitalFont);
        assertTrue(text.textView.isAllCaps());
        click(R.id.btnAlignMentFont);
        // Masking with HORIZONTAL_GRAVITY_MASK ignores the vertical gravity bits.
        assertEquals(Gravity.LEFT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.btnRightFont);
        assertEquals(Gravity.RIGHT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.btnCenterFont);
        assertEquals(Gravity.CENTER_HORIZONTAL, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void textColourOpacityShadowOutlineBackgroundAndSpacing() {
        open();
        TextStickerView text = addText("Hi");
        click(R.id.lay_colors_control);
        // Accepting the colour dialog without changes is expected to give #4149b6.
        click(R.id.btnEditControlColor);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.parseColor("#4149b6"), text.textView.getCurrentTextColor());
        seek(R.id.hdg_seekBar2, 40);
        // Only the alpha of the text colour changes; the test expects 102 for progress 40.
        assertEquals(102, Color.alpha(text.textView.getCurrentTextColor()));

        click(R.id.lay_shadow_control);
        seek(R.id.seekBar_shadow, 8);
        // The shadow radius is expected to equal the seek progress.
        assertEquals(8f, text.textView.getShadowRadius(), 0f);
        // The tab switch swaps the two shadow layouts.
        click(R.id.btnShadowTabChange);
        assertEquals(View.VISIBLE, view(R.id.layoutShadow2).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutShadow1).getVisibility());
        click(R.id.btnShadowRight);
        click(R.id.btnShadowBottom);
        // One press on Right and one on Bottom are expected to give offsets of 4 each.
        assertEquals(4f, text.textView.getShadowDx(), 0f);
        assertEquals(4f, text.textView.getShadowDy(), 0f);

        click(R.id.lay_outline_control);
        seek(R.id.seekOutlineSize, 5);
        // As with the text colour, a DOWN at the picker's right edge is expected to give #cc0033.
        touch(view(R.id.pickerOutline), view(R.id.pickerOutline).getWidth() - 1, 5);
        assertEquals(5, text.textView.outlineWidth);
        assertEquals(Color.parseColor("#cc0033"), text.textView.outlineColor);

        click(R.id.lay_backgnd_control);
        touch(view(R.id.pickerBg), view(R.id.pickerBg).getWidth() - 1, 5);
        seek(R.id.hdg_seekBar3, 128);
        // The background is a ColorDrawable; alpha is forced to 255 so only its RGB is compared.
        // Its opacity is checked separately on the next line.
        assertEquals(Color.parseColor("#cc0033"), ((android.graphics.drawable.ColorDrawable) text.background.getDrawable()).getColor() | 0xFF000000);
        assertEquals(128, text.background.getImageAlpha());

        click(R.id.lay_fonts_Spacing);
        seek(R.id.seekLetterSpacing, 9);
        seek(R.id.seekLineSpacing, 8);
        // The test expects letter spacing 0.3 for progress 9 and line spacing extra 4 for progress
        // 8.
        assertEquals(0.3f, text.textView.getLetterSpacing(), 0.001f);
        assertEquals(4f, text.textView.getLineSpacingExtra(), 0f);
    }

    @Test
    public void textPanelTabsShowOnePageEachAndCollapse() {
        open();
        addText("Hi");
        // tabs and pages are parallel arrays, so entry i of one matches entry i of the other.
        int[] tabs = {R.id.lay_controls_control, R.id.lay_fonts_control, R.id.lay_fonts_Spacing, R.id.lay_fonts_Curve,
                R.id.lay_colors_control, R.id.lay_shadow_control, R.id.lay_outline_control, R.id.lay_backgnd_control};
        int[] pages = {R.id.controlsShow, R.id.fontsShow, R.id.fontsSpacing, R.id.fontsCurve, R.id.colorShow, R.id.sadowShow,
                R.id.outlineShow, R.id.bgShow};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            for (int j = 0; j < pages.length; j++) {
                // Each tab must show its own page and hide the other seven.
                assertEquals(i == j ? View.VISIBLE : View.GONE, view(pages[j]).getVisibility());
            }
            // The selected tab's first child, its label, must take the select_new colour.
            assertEquals(app.getColor(R.color.select_new), ((TextView) ((ViewGroup) view(tabs[i])).getChildAt(0)).getCurrentTextColor());
        }
        // btn_up_down1 toggles the edit panel: the first press hides it and the second shows it
        // again.
        click(R.id.btn_up_down1);
        assertEquals(View.GONE, activity.textEditPanel.getVisibility());
        click(R.id.btn_up_down1);
        assertEquals(View.VISIBLE, activity.textEditPanel.getVisibility());
    }

    @Test
    public void catalogueStickerIsAddedFromItsDrawableOrItsDownload() throws Exception {
        open();
        // Category 0's first item must come from the bundled drawable sticker_offer_1 and not from
        // a file. After the add, the sticker panel closes and the sticker's own panel opens.
        ArtworkGridFragment grid = openCategory(0);
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());
        assertEquals("33_offer/1.png", grid.items.get(0).name);
        RecyclerView.ViewHolder first = row(grid.recyclerView, 0);
        first.itemView.findViewById(R.id.hdg_lay).performClick();
        idle();
        LockableStickerView sticker = (LockableStickerView) top();
        assertEquals("sticker_offer_1", sticker.getStickerData().drawableName);
        assertNotNull(sticker.getMainImageBitmap());
        assertEquals(View.GONE, activity.stickerPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.stickerMainPanel.getVisibility());

        grid = openCategory(0);
        // The second item is stored under stickerPath/cat/<item name>. Deleting it first makes
        // this run download it.
        File download = new File(ActivityHelper.stickerPath, "cat/33_offer/2.png");
        download.delete();
        RecyclerView.ViewHolder second = row(grid.recyclerView, 1);
        second.itemView.findViewById(R.id.hdg_imgDownload).performClick();
        // Real time has to pass for the file to appear, so this polls instead of just idling.
        waitFor(download::exists);
        row(grid.recyclerView, 1).itemView.findViewById(R.id.hdg_lay).performClick();
        idle();
        // Once downloaded, the sticker is built from the file's path.
        assertEquals(download.getPath(), ((LockableStickerView) top()).getStickerData().imagePath);
        assertEquals(View.GONE, activity.stickerPanel.getVisibility());
    }

    @Test
    public void catalogueGridPutBackInTheHiddenPanelAfterADownloadKeepsWorking() throws Exception {
        open();
        // Adds one sticker so the panel is shown and then hidden once before category 1's grid is
        // used.
        addSticker(0, 0);
        ArtworkGridFragment grid = openCategory(1);
        // Category 1's first item is deleted so it has to be downloaded and added in this test.
        File download = new File(ActivityHelper.stickerPath, "cat/" + grid.items.get(0).name);
        download.delete();
        row(grid.recyclerView, 0).itemView.findViewById(R.id.hdg_imgDownload).performClick();
        waitFor(download::exists);
        row(grid.recyclerView, 0).itemView.findViewById(R.id.hdg_lay).performClick();
        idle();
        // Opening and dismissing the text dialog switches away from the sticker panel before the
        // sticker tab is reopened.
        click(R.id.add_text1);
        dialog().dismiss();
        click(R.id.add_sticker);
        // Moves the clock one second forward so any delayed layout of the grid has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid = (ArtworkGridFragment) activity.getSupportFragmentManager().findFragmentByTag("sticker_list");
        // The span count must equal the list width divided by the logo size, using integer
        // division. For example, 720 px over 120 px gives 6, and 700 px gives 5.
        assertEquals(grid.recyclerView.getWidth() / app.getResources().getDimensionPixelSize(R.dimen.logo_image_size), grid.layoutManager.getSpanCount());
    }

    @Test
    public void catalogueServerDownTellsTheUser() throws Exception {
        // Stopping the server before open() makes the catalogue load fail, and the test waits for
        // the sticker_load_error toast.
        AppServer.stop();
        open();
        waitFor(() -> app.getString(R.string.sticker_load_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void photoFromGalleryOrCameraBecomesAStickerThroughTheCrop() throws Exception {
        open();
        // The source dialog's gallery button is expected to start an ACTION_PICK wrapped in
        // EXTRA_INTENT with request code 907.
        click(R.id.select_artwork1);
        click(dialog(), R.id.iv_gallery);
        ShadowActivity.IntentForResult pick = started();
        assertEquals(907, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The picked picture is the red and blue 200x200 file. The screen is expected to pass it
        // on to the crop activity with request code 69.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("photo.png", Color.RED, Color.BLUE))));
        ShadowActivity.IntentForResult crop = started();
        assertEquals(69, crop.requestCode);
        crop(crop.intent);
        LockableStickerView sticker = (LockableStickerView) top();
        // The test expects the cropped sticker to be 150x200.
        assertEquals(150, sticker.getMainImageBitmap().getWidth());
        assertEquals(200, sticker.getMainImageBitmap().getHeight());

        // A gallery answer without a picture is told to the user.
        click(R.id.btnImgCameraSticker);
        // A gallery result with OK but no data must show the picUpImg alert and add no layer.
        shadowOf(activity).receiveResult(started().intent, Activity.RESULT_OK, null);
        assertTrue(dialog().isShowing());
        assertEquals(app.getString(R.string.picUpImg), shadowOf((AlertDialog) dialog()).getMessage().toString());
        dialog().dismiss();

        // FileProvider keeps the file roots of the run's first test; each test has its own folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The camera button is expected to start ACTION_IMAGE_CAPTURE with request code 905 and an
        // output uri in EXTRA_OUTPUT.
        click(R.id.select_artwork1);
        click(dialog(), R.id.iv_camera);
        ShadowActivity.IntentForResult camera = started();
        assertEquals(905, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes a plain green picture to the output uri, which is where the screen reads the
        // camera's photo.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            java.nio.file.Files.copy(png("camera.png", Color.GREEN, Color.GREEN).toPath(), out);
        }
        // The camera result carries no data; the picture is read from the output uri.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(started().intent);
        // Two layers now: the gallery sticker and the camera sticker, whose pixel must be green.
        assertEquals(2, BN_ThumbnailActivity.sStickerLayer.getChildCount());
        assertEquals(Color.GREEN, ((LockableStickerView) top()).getMainImageBitmap().getPixel(10, 10));
    }

    @Test
    public void imageStickerOpacityHueColourAndDuplicate() throws Exception {
        open();
        click(R.id.btn_erase);
        // Erasing with no sticker selected must only show this toast.
        assertEquals("Select sticker to perform erase operation..", ShadowToast.getTextOfLatestToast());
        LockableStickerView offer = addSticker(0, 0);
        // Adding a catalogue image sticker opens the hue panel.
        assertEquals(View.VISIBLE, activity.huePanel.getVisibility());
        seek(R.id.alpha_seekBar, 100);
        // Image alpha is expected to equal the seek progress.
        assertEquals(100, offer.imageView.getImageAlpha());
        int red = centre(offer.imageView);
        // A hue turn of 180 must change the centre pixel from red-dominant to blue-dominant.
        seek(R.id.hue_seekBar, 180);
        int turned = centre(offer.imageView);
        assertTrue(Color.red(red) > Color.blue(red));
        assertTrue(Color.red(turned) < Color.blue(turned));

        click(R.id.lay_dupliStkr);
        LockableStickerView copy = (LockableStickerView) top();
        assertNotEquals(offer, copy);
        assertTrue(copy.getBorderVisbilty());
        // The opacity change reaches only the selected copy; the original keeps its stored
        // progress of 100.
        seek(R.id.alpha_seekBar, 200);
        assertEquals(100, offer.getBN_alphaProg());
        assertEquals(200, copy.imageView.getImageAlpha());

        // Category 2's first item has colour type "white", so the colour panel opens. A DOWN at
        // the picker's right edge must tint the image #cc0033.
        LockableStickerView shape = addSticker(2, 0);
        assertEquals("white", shape.getBN_colorType());
        assertEquals(View.VISIBLE, activity.colorPanel.getVisibility());
        touch(view(R.id.picker1), view(R.id.picker1).getWidth() - 1, 5);
        assertEquals(Color.parseColor("#cc0033"), centre(shape.imageView));
    }

    @Test
    public void arrowsNudgeTheSelectedLayer() throws Exception {
        open();
        TextStickerView text = addText("Hi");
        float x = text.getX();
        float y = text.getY();
        // A tap on each arrow moves the selected layer 2 pixels. Up lowers y, Right raises x, and
        // Left then Down restore both.
        touch(view(R.id.btnUp), 5, 5, 5, 5);
        assertEquals(x, text.getX(), 0f);
        assertEquals(y - 2, text.getY(), 0f);
        touch(view(R.id.btnRight), 5, 5, 5, 5);
        assertEquals(x + 2, text.getX(), 0f);
        touch(view(R.id.btnLeft), 5, 5, 5, 5);
        touch(view(R.id.btnDown), 5, 5, 5, 5);
        assertEquals(x, text.getX(), 0f);
        assertEquals(y, text.getY(), 0f);

        LockableStickerView sticker = addSticker(0, 0);
        // Sticker arrows live on the controls tab, which must be opened first.
        click(R.id.lay_controlStkr);
        assertEquals(View.VISIBLE, view(R.id.controlsShowStkr).getVisibility());
        x = sticker.getX();
        y = sticker.getY();
        touch(view(R.id.btnUpS), 5, 5, 5, 5);
        assertEquals(x, sticker.getX(), 0f);
        assertEquals(y - 2, sticker.getY(), 0f);
        touch(view(R.id.btnRightS), 5, 5, 5, 5);
        assertEquals(x + 2, sticker.getX(), 0f);
        touch(view(R.id.btnLeftS), 5, 5, 5, 5);
        touch(view(R.id.btnDownS), 5, 5, 5, 5);
        assertEquals(x, sticker.getX(), 0f);
        assertEquals(y, sticker.getY(), 0f);
    }

    @Test
    public void touchMovesDeletesAndDeselects() throws Exception {
        open();
        LockableStickerView sticker = addSticker(0, 0);
        LockableStickerView other = addSticker(0, 1);
        seek(R.id.alpha_seekBar, 60);
        // Drags the second sticker 100 pixels right and leaves it selected.
        touch(other, 70, 70, 170, 70, 170, 70);
        float x = sticker.getX();
        float y = sticker.getY();
        // Dragging the first sticker moves it alone and makes it the selection, so the bars no
        // longer reach the other one.
        touch(sticker, 70, 70, 100, 120, 100, 120);
        // The drag goes from (70,70) to (100,120), so the sticker moves by (30,50).
        assertEquals(x + 30, sticker.getX(), 0.5f);
        assertEquals(y + 50, sticker.getY(), 0.5f);
        // Both stickers were added at the same place, so the other one's x stays at this sticker's
        // start plus its own 100-pixel drag.
        assertEquals(x + 100, other.getX(), 0.5f);
        assertTrue(sticker.getBorderVisbilty());
        assertFalse(other.getBorderVisbilty());
        // The alpha of 60 set while the other sticker was selected stays with it.
        assertEquals(60, other.getBN_alphaProg());
        assertEquals(View.VISIBLE, activity.stickerMainPanel.getVisibility());

        // Clicking center_rel deselects the layer.
        click(R.id.center_rel);
        assertFalse(sticker.getBorderVisbilty());
        touch(sticker, 70, 70, 70, 70);
        click(R.id.lay_remove);
        assertFalse(sticker.getBorderVisbilty());
        touch(sticker, 70, 70, 70, 70);
        // Tapping the sticker's first handle removes it, which leaves only the other sticker.
        touch(sticker.handles[0], 0, 0, 0, 0);
        assertEquals(1, BN_ThumbnailActivity.sStickerLayer.getChildCount());
    }

    @Test
    public void layerListShowsTheLayersTopFirst() throws Exception {
        open();
        TextStickerView text = addText("Hi");
        LockableStickerView sticker = addSticker(0, 0);
        click(R.id.btn_layControls);
        // The layer container shows once btn_layControls is clicked.
        assertEquals(View.VISIBLE, BN_ThumbnailActivity.sLayerContainer.getVisibility());
        LayerListFragment layers = activity.layersFragment;
        RecyclerView list = layers.dragListView.getRecyclerView();
        // Two layers, one text and one sticker. The first entry's second element must be the
        // sticker, the layer added last.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(sticker, layers.layerItems.get(0).second);
    }

    @Test
    public void backgroundColourGalleryAndDownloadedBackgrounds() throws Exception {
        // The saved background file is written before open(), so the list built when the screen
        // opens can include it.
        File saved = new File(app.getFilesDir(), "bg_1.jpg");
        Bitmap green = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(saved)) {
            green.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        open();
        RecyclerView list = view(R.id.background_recyclerview);
        click(R.id.select_backgnd1);
        assertEquals(View.VISIBLE, activity.backgroundPanel.getVisibility());
        // Three entries: row 0 opens the colour dialog, row 1 opens the gallery chooser and row 2
        // shows the saved file, as the steps below exercise.
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).itemView.findViewById(R.id.hdg_lay).performClick();
        idle();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Bitmap shown = ((BitmapDrawable) BN_ThumbnailActivity.backgroundImageView.getDrawable()).getBitmap();
        // Accepting the colour dialog unchanged paints the background #4149b6.
        assertEquals(Color.parseColor("#4149b6"), shown.getPixel(5, 5));

        row(list, 1).itemView.findViewById(R.id.hdg_lay).performClick();
        idle();
        ShadowActivity.IntentForResult chooser = started();
        // The gallery row is expected to start its chooser with request code 909.
        assertEquals(909, chooser.requestCode);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("bg.png", Color.RED, Color.RED))));
        idle();
        // The returned picture becomes sBackgroundBitmap, and the background panel closes.
        assertEquals(Color.RED, BN_ThumbnailActivity.sBackgroundBitmap.getPixel(5, 5));
        assertEquals(View.GONE, activity.backgroundPanel.getVisibility());

        click(R.id.select_backgnd1);
        row(list, 2).itemView.findViewById(R.id.hdg_lay).performClick();
        // JPEG is lossy, so the saved green background is checked with thresholds rather than an
        // exact colour.
        waitFor(() -> Color.green(centre(BN_ThumbnailActivity.backgroundImageView)) > 200
                && Color.red(centre(BN_ThumbnailActivity.backgroundImageView)) < 50);
    }

    @Test
    public void stripsKeepTheirIdsOnceTheirRowsShow() throws Exception {
        // A saved photo in the app folder gives the background and overlay strips rows to show.
        File folder = new File(dcim, "Auto Background Changer");
        folder.mkdirs();
        java.nio.file.Files.copy(png("x.png", Color.BLUE, Color.BLUE).toPath(), new File(folder, "Photo_1.png").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        open();
        RecyclerView backgrounds = view(R.id.background_recyclerview);
        RecyclerView overlays = view(R.id.overlay_recylr);
        click(R.id.select_backgnd1);
        row(backgrounds, 1);
        click(R.id.select_effect1);
        click(R.id.btnLayoutFilter);
        row(overlays, 0);
        // After their rows show, looking the ids up again must still return the same two lists.
        assertEquals(backgrounds, view(R.id.background_recyclerview));
        assertEquals(overlays, view(R.id.overlay_recylr));
    }

    @Test
    public void blurTransparencyAndEffectsPanel() throws Exception {
        File folder = new File(dcim, "Auto Background Changer");
        folder.mkdirs();
        File savedPicture = png("x.png", Color.BLUE, Color.BLUE);
        java.nio.file.Files.copy(savedPicture.toPath(), new File(folder, "Photo_1.png").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        open();
        RecyclerView overlays = view(R.id.overlay_recylr);
        // btnImgBackground opens the chooser, and the result sets a red and blue background for
        // the blur to work on.
        click(R.id.btnImgBackground);
        ShadowActivity.IntentForResult chooser = started();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("bg.png", Color.RED, Color.BLUE))));
        click(R.id.select_effect1);
        assertEquals(View.VISIBLE, activity.effectsPanel.getVisibility());
        // The blur layer shows with an alpha equal to the seek progress.
        seek(R.id.seek_blur, 120);
        assertEquals(View.VISIBLE, activity.blurImageView.getVisibility());
        assertEquals(120, activity.blurImageView.getImageAlpha());
        SeekBar tail = view(R.id.seek_tailys);
        // While the tail seek bar is moved, the blur layer is hidden. The stop-tracking callback,
        // called here by hand, brings it back.
        seek(R.id.seek_tailys, 290);
        assertEquals(View.GONE, activity.blurImageView.getVisibility());
        shadowOf(tail).getOnSeekBarChangeListener().onStopTrackingTouch(tail);
        assertEquals(View.VISIBLE, activity.blurImageView.getVisibility());
        Bitmap background = BN_ThumbnailActivity.sBackgroundBitmap;
        waitFor(() -> {
            // Reads row 5 at half the background's width, which is the boundary between the red
            // and blue halves. For a 200-pixel width that is column 100. A blurred picture mixes
            // both colours there, so both channels must exceed 60.
            int edge = ((BitmapDrawable) activity.blurImageView.getDrawable()).getBitmap().getPixel(background.getWidth() / 2, 5);
            return Color.red(edge) > 60 && Color.blue(edge) > 60;
        });
        // Blur progress 0 hides the blur layer.
        seek(R.id.seek_blur, 0);
        assertEquals(View.GONE, activity.blurImageView.getVisibility());

        click(R.id.btnLayoutFilter);
        assertEquals(View.VISIBLE, view(R.id.layoutFilterView).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutEffectView).getVisibility());
        View item = row(overlays, 0).itemView;
        int[] at = screen(item);
        int[] list = screen(overlays);
        // The row's screen position minus the list's gives a point 10 pixels inside the first
        // overlay row, in the list's own coordinates.
        touch(overlays, at[0] - list[0] + 10, at[1] - list[1] + 10, at[0] - list[0] + 10, at[1] - list[1] + 10);
        assertNotNull(activity.transImageView.getDrawable());
        // The overlay's alpha is expected to equal the seek progress.
        seek(R.id.seek, 200);
        assertEquals(200, activity.transImageView.getImageAlpha());
        click(R.id.btnLayoutEffect);
        assertEquals(View.VISIBLE, view(R.id.layoutEffectView).getVisibility());
    }

    private Intent save(int button) throws InterruptedException {
        // The Done dialog's button picks the save mode. The wait lasts until the save has started
        // the next screen.
        click(R.id.btn_done);
        click(dialog(), button);
        // peekNextStartedActivity leaves the intent queued; the next line takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void saveWithBackgroundAndTransparentThenShare() throws Exception {
        open();
        LockableStickerView sticker = addSticker(0, 0);
        Intent share = save(R.id.btn_image);
        assertEquals(BN_NewShareActivity.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("path"));
        // The saved file goes in DCIM's "Auto Background Changer" folder, and its path is passed
        // in the "path" extra.
        assertEquals(new File(dcim, "Auto Background Changer"), file.getParentFile());
        Bitmap withBackground = android.graphics.BitmapFactory.decodeFile(file.getPath());
        // With the background, the corner pixel is opaque and not white.
        assertEquals(255, Color.alpha(withBackground.getPixel(2, 2)));
        assertNotEquals(Color.WHITE, withBackground.getPixel(2, 2));

        share = save(R.id.btn_image_tra);
        Bitmap transparent = android.graphics.BitmapFactory.decodeFile(share.getStringExtra("path"));
        assertTrue(share.getStringExtra("path").endsWith(".png"));
        // The transparent save is a PNG with a clear corner, while (256,256) is opaque where the
        // sticker is drawn.
        assertEquals(0, Color.alpha(transparent.getPixel(2, 2)));
        assertEquals(255, Color.alpha(transparent.getPixel(256, 256)));
        // The background view must be visible again after the transparent save.
        assertEquals(View.VISIBLE, BN_ThumbnailActivity.backgroundImageView.getVisibility());
    }

    @Test
    public void saveIntoAFolderThatCannotBeMadeTellsTheUserAndClosesTheDialog() throws Exception {
        open();
        // The folder's name is taken by a link to a place under a plain file, so it can't be made.
        File blocker = new File(app.getCacheDir(), "blocker");
        assertTrue(blocker.createNewFile());
        java.nio.file.Files.createSymbolicLink(new File(dcim, "Auto Background Changer").toPath(), new File(blocker, "folder").toPath());
        click(R.id.btn_done);
        click(dialog(), R.id.btn_image);
        // The failed folder creation must show create_dir_err.
        waitFor(() -> app.getString(R.string.create_dir_err).equals(ShadowToast.getTextOfLatestToast()));
        // A progress dialog must have been shown, and the next wait checks that it is closed.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // No share screen is started when the save fails.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backClosesPanelsInOrderThenFinishes() throws Exception {
        open();
        addText("Hi");
        // The first Back only hides the text edit panel.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.textEditPanel.getVisibility());
        assertFalse(activity.isFinishing());

        click(R.id.center_rel);
        openCategory(0);
        // Back in the sticker grid pops the "sticker_list" fragment and returns to "sticker_main".
        // The next Back closes the sticker panel.
        activity.onBackPressed();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("sticker_main"));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("sticker_list"));
        activity.onBackPressed();
        assertEquals(View.GONE, activity.stickerPanel.getVisibility());

        click(R.id.select_effect1);
        // Back closes the effects panel and the background panel, each in turn.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.effectsPanel.getVisibility());
        click(R.id.select_backgnd1);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.backgroundPanel.getVisibility());
        click(R.id.btn_layControls);
        activity.onBackPressed();
        // Closing the layer container needs 300 simulated milliseconds before it reports GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, BN_ThumbnailActivity.sLayerContainer.getVisibility());
        assertFalse(activity.isFinishing());
        // With no panel open, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
