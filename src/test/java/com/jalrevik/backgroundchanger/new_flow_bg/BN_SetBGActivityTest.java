package com.jalrevik.backgroundchanger.new_flow_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.server.AppServer;
import com.jalrevik.backgroundchanger.autobgchanger.BN_BorderFeatherActivity;
import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;
import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.jalrevik.backgroundchanger.util.LayerListFragment;
import com.jalrevik.backgroundchanger.util.LockableStickerView;
import com.jalrevik.backgroundchanger.util.LongViewPair;
import com.jalrevik.backgroundchanger.util.TextStickerView;
import com.woxthebox.draglistview.DragListView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The background editor as a category's thumbnail opens it (CategoryClickListener's extras), over
 * the cut-out the feather screen made; the sticker catalogue comes from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class BN_SetBGActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BN_SetBGActivity a;
    private Bitmap cutout;

    @Before
    public void open() throws Exception {
        AppServer.start(app.getString(R.string.base_url));
        cutout = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.RED);
        BN_BorderFeatherActivity.editedBitmap = cutout;
        reopen(new Intent(app, BN_SetBGActivity.class).putExtra("imageURL", R.drawable.car1)
                .putExtra("position", 0).putExtra("cat_name", "car"));
    }

    private void reopen(Intent intent) throws Exception {
        a = Robolectric.buildActivity(BN_SetBGActivity.class, intent).setup().get();
        waitFor(() -> BN_SetBGActivity.stickerLayer.getChildCount() == 1);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A view of the screen, else of the latest dialog. */
    private <T extends View> T v(int id) {
        T view = a.findViewById(id);
        return view != null ? view : ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        idle(300);
    }

    private void seek(int id, int progress) {
        ((SeekBar) v(id)).setProgress(progress);
        idle(10);
    }

    private void touch(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int type = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, type, xy[i], xy[i + 1], 0));
        }
        idle(300);
    }

    private View layer(int index) {
        return BN_SetBGActivity.stickerLayer.getChildAt(index);
    }

    private View top() {
        return layer(BN_SetBGActivity.stickerLayer.getChildCount() - 1);
    }

    /** Adds the first offer sticker as the catalogue grid hands it over. */
    private LockableStickerView addSticker() {
        a.onStickerPicked(0, 33, "");
        idle(300);
        return (LockableStickerView) top();
    }

    private TextStickerView addText(String text) {
        click(R.id.add_text1);
        ((TextView) v(R.id.hdg_auto_fit_edit_text)).setText(text);
        click(R.id.btnAddTextSDialog);
        return top() instanceof TextStickerView ? (TextStickerView) top() : null;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int pixel(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return centre(bitmap);
    }

    private static int pixel(ImageView view) {
        return pixel(view.getDrawable());
    }

    private int resource(int drawable) {
        return centre(BitmapFactory.decodeResource(a.getResources(), drawable));
    }

    /** The colour drawn at the middle of the view, as on screen. */
    private static int drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return centre(bitmap);
    }

    /** The colour dialog's hue, saturation and brightness bars set to h, s, v, then OK. */
    private void chooseColor(int h, int s, int v) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup bars = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) bars.getChildAt(1)).setProgress(h);
        ((SeekBar) bars.getChildAt(2)).setProgress(s);
        ((SeekBar) bars.getChildAt(3)).setProgress(v);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
    }

    /** Touches cell n of a colour strip. */
    private void pick(int strip, int n) {
        float x = (n + 0.5f) * v(strip).getWidth() / a.colorPalette.length;
        touch(v(strip), x, 5, x, 5);
    }

    /** A 60 x 80 PNG, its left half in one colour and its right half in another. */
    private File png(String name, int left, int right) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        int[] half = new int[30 * 80];
        Arrays.fill(half, right);
        bitmap.setPixels(half, 0, 30, 30, 0, 30, 80);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The outside activity the editor asked for, checked to be this request and action. */
    private ShadowActivity.IntentForResult asked(int requestCode, String action) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        Intent chosen = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, (chosen != null ? chosen : request.intent).getAction());
        return request;
    }

    /** Runs the crop screen on the crop request the editor made and hands its result back. */
    private void crop() {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(69, request.requestCode);
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(a).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle(300);
    }

    private static <T extends View> T find(View root, Class<T> type, int[] index) {
        if (type.isInstance(root) && index[0]-- == 0) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, index);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The n-th view of that type under the view with that id, depth first. */
    private <T extends View> T find(int id, Class<T> type, int n) {
        return find(v(id), type, new int[]{n});
    }

    // J1, J46: the tapped background fills the canvas and the cut-out lies on it as a layer.
    @Test
    public void showsBackgroundWithCutoutLayer() {
        assertEquals(resource(R.drawable.car1), pixel(BN_SetBGActivity.backgroundImageView));
        LockableStickerView layer = (LockableStickerView) layer(0);
        assertSame(cutout, layer.getMainImageBitmap());
        assertFalse(layer.getBorderVisbilty());
        assertTrue(layer.getLayoutParams().width > 100);
    }

    // Without a cut-out (home, Change background, a picture) the editor opens with no layer.
    @Test
    public void withoutCutoutNoLayerIsPlaced() throws Exception {
        BN_BorderFeatherActivity.editedBitmap = null;
        a = Robolectric.buildActivity(BN_SetBGActivity.class, new Intent(app, BN_SetBGActivity.class)
                .putExtra("imageURL", R.drawable.car2).putExtra("position", 1).putExtra("cat_name", "car")).setup().get();
        waitFor(() -> a.blurView.getDrawable() != null);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertEquals(0, BN_SetBGActivity.stickerLayer.getChildCount());
    }

    /** Taps item n of the background strip. */
    private void stripItem(int n) {
        a.backgroundRecycler.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.hdg_lay).performClick();
        idle(300);
    }

    // J2, J5: the strip opens from its tab and a category picture becomes the background.
    @Test
    public void backgroundStripShowsCategoryPictures() throws Exception {
        click(R.id.select_backgnd1);
        assertEquals(View.VISIBLE, v(R.id.lay_background).getVisibility());
        assertEquals(2 + 10, a.backgroundRecycler.getAdapter().getItemCount());
        stripItem(4);
        waitFor(() -> pixel(BN_SetBGActivity.backgroundImageView) == resource(R.drawable.car3));
        click(R.id.select_backgnd1);
        assertEquals(View.GONE, v(R.id.lay_background).getVisibility());
    }

    // J3: the strip's colour tile opens the colour dialog; OK paints the canvas in that colour.
    @Test
    public void backgroundFromColour() {
        click(R.id.select_backgnd1);
        stripItem(0);
        chooseColor(120, 100, 100);
        assertEquals(Color.GREEN, pixel(BN_SetBGActivity.backgroundImageView));
        assertEquals(Color.GREEN, BN_SetBGActivity.bgBitmap.getPixel(0, 0));
    }

    /** Picks the file as the background through the strip's gallery tile (request 909). */
    private void pickBackground(File file) {
        click(R.id.select_backgnd1);
        stripItem(1);
        shadowOf(a).receiveResult(asked(909, Intent.ACTION_GET_CONTENT).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(300);
    }

    // J4: the strip's gallery tile asks for a picture, which becomes the background.
    @Test
    public void backgroundFromGallery() throws Exception {
        pickBackground(png("bg.png", Color.BLUE, Color.BLUE));
        assertEquals(Color.BLUE, pixel(BN_SetBGActivity.backgroundImageView));
        assertEquals(View.GONE, v(R.id.lay_background).getVisibility());
    }

    // J6: a gallery photo, cropped 3:4, becomes a new selected image layer with its panel open.
    @Test
    public void photoStickerFromGallery() throws Exception {
        click(R.id.select_artwork1);
        click(R.id.iv_gallery);
        File photo = png("photo.png", Color.YELLOW, Color.YELLOW);
        shadowOf(a).receiveResult(asked(907, Intent.ACTION_PICK).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop();
        assertEquals(2, BN_SetBGActivity.stickerLayer.getChildCount());
        LockableStickerView layer = (LockableStickerView) layer(1);
        assertEquals(Color.YELLOW, centre(layer.getMainImageBitmap()));
        assertEquals(60, layer.getMainImageBitmap().getWidth());
        assertTrue(layer.getBorderVisbilty());
        assertEquals(View.VISIBLE, v(R.id.lay_StkrMain).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.lay_hue).getVisibility());
    }

    // J7: a camera photo (905, written to the file the editor gives) goes the same way.
    @Test
    public void photoStickerFromCamera() throws Exception {
        // FileProvider keeps the file roots of the run's first test; each test has its own folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        click(R.id.select_artwork1);
        click(R.id.iv_camera);
        ShadowActivity.IntentForResult request = asked(905, MediaStore.ACTION_IMAGE_CAPTURE);
        try (OutputStream out = app.getContentResolver().openOutputStream(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(png("camera.png", Color.MAGENTA, Color.MAGENTA).toPath(), out);
        }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        crop();
        assertEquals(Color.MAGENTA, centre(((LockableStickerView) layer(1)).getMainImageBitmap()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the sticker picker and category n of the server's catalogue; gives its grid. */
    private RecyclerView openCategory(int n) throws Exception {
        click(R.id.add_sticker);
        waitFor(() -> find(R.id.frameContainerSticker, RecyclerView.class, 0).getAdapter() != null);
        idle(100);
        RecyclerView categories = find(R.id.frameContainerSticker, RecyclerView.class, 0);
        assertEquals(4, categories.getAdapter().getItemCount());
        categories.findViewHolderForAdapterPosition(n).itemView.performClick();
        idle(500);
        return find(R.id.frameContainerSticker, RecyclerView.class, 1);
    }

    private static View cell(RecyclerView grid, int n, int id) {
        return grid.findViewHolderForAdapterPosition(n).itemView.findViewById(id);
    }

    // J8-J10: the catalogue comes from the server; a category opens its grid; a tap adds its
    // bundled picture as a selected layer and closes the picker.
    @Test
    public void stickerCatalogueAddsBundledSticker() throws Exception {
        RecyclerView grid = openCategory(0);
        assertEquals(View.VISIBLE, v(R.id.lay_sticker).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        cell(grid, 1, R.id.hdg_lay).performClick();
        idle(300);
        LockableStickerView layer = (LockableStickerView) layer(1);
        assertEquals("sticker_offer_2", layer.getStickerData().drawableName);
        assertEquals(resource(R.drawable.sticker_offer_2), centre(layer.getMainImageBitmap()));
        assertTrue(layer.getBorderVisbilty());
        assertEquals(View.GONE, v(R.id.lay_sticker).getVisibility());
    }

    // J10: a sticker fetched with its download button is added from its file.
    @Test
    public void downloadedStickerIsAddedFromItsFile() throws Exception {
        RecyclerView grid = openCategory(3);
        cell(grid, 0, R.id.hdg_imgDownload).performClick();
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null && cell(grid, 0, R.id.hdg_imgDownload).getVisibility() == View.GONE
                && cell(grid, 0, R.id.hdg_downloadProgress).getVisibility() == View.GONE);
        cell(grid, 0, R.id.hdg_lay).performClick();
        idle(300);
        LockableStickerView layer = (LockableStickerView) layer(1);
        assertTrue(layer.getStickerData().imagePath.endsWith("51_animal/1.png"));
        assertNotNull(layer.getMainImageBitmap());
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    private float[] onScreen(View layer, float dx, float dy) {
        int[] parent = new int[2];
        BN_SetBGActivity.stickerLayer.getLocationOnScreen(parent);
        return new float[]{parent[0] + layer.getX() + layer.getWidth() / 2f + dx, parent[1] + layer.getY() + layer.getHeight() / 2f + dy};
    }

    // J11, J12: a drag moves a layer and selects it with its panel; the rotate and scale handles
    // turn and size it; a tap on the empty canvas or Deselect deselects.
    @Test
    public void layerMovesRotatesScalesByTouch() {
        LockableStickerView sticker = addSticker();
        click(R.id.center_rel);
        assertFalse(sticker.getBorderVisbilty());
        assertEquals(View.GONE, v(R.id.lay_StkrMain).getVisibility());
        float x = sticker.getX();
        touch(sticker, 100, 100, 120, 110, 130, 130, 130, 130);
        assertEquals(x + 30, sticker.getX(), 0.5f);
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(View.VISIBLE, v(R.id.lay_StkrMain).getVisibility());
        assertEquals(View.GONE, v(R.id.guidelines).getVisibility());
        float[] right = onScreen(sticker, 60, 0);
        float[] below = onScreen(sticker, 0, 60);
        touch(sticker.handles[1], right[0], right[1], below[0], below[1], below[0], below[1]);
        assertEquals(90, sticker.getRotation(), 1);
        int width = sticker.getLayoutParams().width;
        float[] corner = onScreen(sticker, 30, 30);
        float[] farther = onScreen(sticker, 45, 45);
        touch(sticker.handles[2], corner[0], corner[1], farther[0], farther[1], farther[0], farther[1]);
        assertEquals(width * 1.5, sticker.getLayoutParams().width, 2);
        click(R.id.lay_remove);
        assertFalse(sticker.getBorderVisbilty());
    }

    // J13, J14: the hue and opacity bars change the selected layer only.
    @Test
    public void hueAndOpacityBarsChangeSelectedLayer() {
        LockableStickerView sticker = addSticker();
        int before = drawn(sticker);
        seek(R.id.hue_seekBar, 180);
        assertNotEquals(before, drawn(sticker));
        seek(R.id.alpha_seekBar, 100);
        assertEquals(100, sticker.imageView.getImageAlpha());
        assertEquals(255, ((LockableStickerView) layer(0)).imageView.getImageAlpha());
    }

    // J15, J16: a white shape of the catalogue shows the colour strip, which recolours it; the
    // sticker panel's tabs switch its pages.
    @Test
    public void whiteShapeTakesStripColour() throws Exception {
        cell(openCategory(2), 0, R.id.hdg_lay).performClick();
        idle(300);
        LockableStickerView shape = (LockableStickerView) layer(1);
        assertEquals("shap1", shape.getStickerData().drawableName);
        assertEquals(View.VISIBLE, v(R.id.lay_color).getVisibility());
        assertEquals(View.GONE, v(R.id.lay_hue).getVisibility());
        click(R.id.lay_controlStkr);
        assertEquals(View.VISIBLE, v(R.id.controlsShowStkr).getVisibility());
        assertEquals(View.GONE, v(R.id.lay_colorOacity).getVisibility());
        click(R.id.lay_colorOpacity);
        assertEquals(View.VISIBLE, v(R.id.lay_colorOacity).getVisibility());
        pick(R.id.picker1, 26);
        assertEquals(Color.parseColor("#ff3333"), drawn(shape));
    }

    // J17: an arrow moves the selected layer 2 px at once, then again while held.
    @Test
    public void arrowsNudgeSelectedLayer() {
        LockableStickerView sticker = addSticker();
        float x = sticker.getX();
        View right = v(R.id.btnRightS);
        long now = SystemClock.uptimeMillis();
        right.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(x + 2, sticker.getX(), 0.01f);
        assertEquals(View.VISIBLE, v(R.id.guidelines).getVisibility());
        idle(250);
        right.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(500);
        assertEquals(x + 4, sticker.getX(), 0.01f);
        float y = sticker.getY();
        float cutoutY = layer(0).getY();
        touch(v(R.id.btnUpS), 5, 5, 5, 5);
        assertEquals(y - 2, sticker.getY(), 0.01f);
        assertEquals(cutoutY, layer(0).getY(), 0.01f);
    }

    // J18: duplicate copies the selected layer and selects the copy.
    @Test
    public void duplicateCopiesSelectedLayer() {
        LockableStickerView sticker = addSticker();
        click(R.id.lay_dupliStkr);
        assertEquals(3, BN_SetBGActivity.stickerLayer.getChildCount());
        LockableStickerView copy = (LockableStickerView) layer(2);
        assertEquals("sticker_offer_1", copy.getStickerData().drawableName);
        assertEquals(sticker.getX(), copy.getX(), 0.01f);
        assertTrue(copy.getBorderVisbilty());
        assertFalse(sticker.getBorderVisbilty());
    }

    // J19, J20: erase needs a selected layer and hands the cut-out's picture on for the eraser;
    // the sticker panel's up/down button closes and opens its bars.
    @Test
    public void eraseNeedsSelectedLayerAndSheetToggles() {
        click(R.id.btn_erase);
        assertEquals("Select sticker to perform erase operation..", ShadowToast.getTextOfLatestToast());
        touch(layer(0), 50, 50, 50, 50);
        click(R.id.btn_erase);
        assertSame(cutout, ActivityHelper.stickerBitmap);
        click(R.id.btn_up_down);
        assertEquals(View.GONE, v(R.id.seekbar_container).getVisibility());
        click(R.id.btn_up_down);
        assertEquals(View.VISIBLE, v(R.id.seekbar_container).getVisibility());
    }

    // J21: empty text is refused with a toast; text is added as a selected one-line layer with the
    // text panel open.
    @Test
    public void addTextRefusesEmptyAndAddsLayer() {
        assertNull(addText("  "));
        assertEquals("Please enter text here.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        TextStickerView text = addText("Hello\nthere");
        assertEquals("Hello there", text.textView.getText().toString());
        assertTrue(text.getBorderVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, v(R.id.lay_TextMain).getVisibility());
    }

    // J22, J23: edit opens the dialog with the text and replaces it in place; duplicate copies it.
    @Test
    public void editAndDuplicateText() {
        TextStickerView text = addText("Hello");
        float x = text.getX();
        click(R.id.lay_edit);
        TextView field = v(R.id.hdg_auto_fit_edit_text);
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        click(R.id.btnAddTextSDialog);
        assertEquals(2, BN_SetBGActivity.stickerLayer.getChildCount());
        assertEquals("Bye", text.textView.getText().toString());
        assertEquals(x, text.getX(), 0.01f);
        click(R.id.lay_dupliText);
        TextStickerView copy = (TextStickerView) layer(2);
        assertEquals("Bye", copy.textView.getText().toString());
        assertTrue(copy.getBorderVisibility());
        assertFalse(text.getBorderVisibility());
    }

    // Edit mode ends with its dialog: after a cancelled edit, or Edit with an image layer on top,
    // the next text is a new layer.
    @Test
    public void textAfterCancelledOrEmptyEditIsNew() {
        TextStickerView hello = addText("Hello");
        click(R.id.lay_edit);
        click(R.id.btnCancelDialog);
        addText("Second");
        assertEquals(3, BN_SetBGActivity.stickerLayer.getChildCount());
        assertEquals("Hello", hello.textView.getText().toString());
        addSticker();
        click(R.id.lay_edit);
        assertEquals("Third", addText("Third").textView.getText().toString());
        assertEquals(5, BN_SetBGActivity.stickerLayer.getChildCount());
    }

    // J24, J25: each tab of the text panel shows its page and marks its label; the up/down button
    // closes and opens the panel's pages.
    @Test
    public void textPanelTabsShowTheirPage() {
        addText("Tabs");
        int[][] tabs = {{R.id.lay_controls_control, R.id.controlsShow, R.id.txt_text_controls},
                {R.id.lay_fonts_control, R.id.fontsShow, R.id.txt_fonts_control},
                {R.id.lay_fonts_Spacing, R.id.fontsSpacing, R.id.txt_fonts_Spacing},
                {R.id.lay_fonts_Curve, R.id.fontsCurve, R.id.txt_fonts_curve},
                {R.id.lay_colors_control, R.id.colorShow, R.id.txt_colors_control},
                {R.id.lay_shadow_control, R.id.sadowShow, R.id.txt_shadow_control},
                {R.id.lay_outline_control, R.id.outlineShow, R.id.txt_outline_control},
                {R.id.lay_backgnd_control, R.id.bgShow, R.id.txt_bg_control}};
        int marked = a.getResources().getColor(R.color.select_new);
        for (int[] tab : tabs) {
            click(tab[0]);
            for (int[] other : tabs) {
                assertEquals(other == tab ? View.VISIBLE : View.GONE, v(other[1]).getVisibility());
                assertEquals(other == tab, ((TextView) v(other[2])).getCurrentTextColor() == marked);
            }
        }
        click(R.id.btn_up_down1);
        assertEquals(View.GONE, v(R.id.lay_textEdit).getVisibility());
        click(R.id.btn_up_down1);
        assertEquals(View.VISIBLE, v(R.id.lay_textEdit).getVisibility());
    }

    // J26-J28: font, bold, italic, underline, capitals and alignment apply to the selected text.
    @Test
    public void fontStyleAndAlignment() {
        TextStickerView text = addText("Style");
        click(R.id.lay_fonts_control);
        ((GridView) v(R.id.font_gridview)).getChildAt(2).performClick();
        assertEquals(a.getResources().getStringArray(R.array.fonts_array)[2], text.getTextStyle().fontName);
        assertEquals(2, a.fontAdapter.selectedPosition);
        click(R.id.btnBoldFont);
        click(R.id.btnItalicFont);
        assertEquals(Typeface.BOLD_ITALIC, text.textView.getTypeface().getStyle());
        click(R.id.btnUnderlineFont);
        assertTrue((text.textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(R.id.btnCapitalFont);
        assertTrue(text.textView.isAllCaps());
        click(R.id.btnBoldFont);
        assertEquals(Typeface.ITALIC, text.textView.getTypeface().getStyle());
        click(R.id.btnAlignMentFont);
        assertEquals(Gravity.LEFT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.btnRightFont);
        assertEquals(Gravity.RIGHT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.btnCenterFont);
        assertEquals(Gravity.CENTER, text.textView.getGravity());
    }

    // J29, J30: text colour from the strip and from the dialog; the opacity bar.
    @Test
    public void textColourAndOpacity() {
        TextStickerView text = addText("Colour");
        click(R.id.lay_colors_control);
        pick(R.id.picker, 7);
        assertEquals(Color.parseColor("#ffd700"), text.textView.getCurrentTextColor());
        click(R.id.btnEditControlColor);
        chooseColor(240, 100, 100);
        assertEquals(Color.BLUE, text.textView.getCurrentTextColor());
        seek(R.id.hdg_seekBar2, 50);
        assertEquals(127, Color.alpha(text.textView.getCurrentTextColor()));
    }

    // J31: shadow colour (strip and dialog), size, blur and offset; the two shadow pages.
    @Test
    public void textShadow() {
        TextStickerView text = addText("Shadow");
        click(R.id.lay_shadow_control);
        pick(R.id.pickerShadow, 26);
        seek(R.id.seekBar_shadow, 8);
        seek(R.id.seekShadowBlur, 100);
        assertEquals(8, text.textView.getShadowRadius(), 0.01f);
        assertEquals(Color.argb(100, 0xff, 0x33, 0x33), text.textView.getShadowColor());
        click(R.id.btnEditControlShadowColor);
        chooseColor(120, 100, 100);
        assertEquals(Color.argb(100, 0, 255, 0), text.textView.getShadowColor());
        click(R.id.btnShadowTabChange);
        assertEquals(View.GONE, v(R.id.layoutShadow1).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.layoutShadow2).getVisibility());
        click(R.id.btnShadowRight);
        click(R.id.btnShadowRight);
        click(R.id.btnShadowBottom);
        assertEquals(8, text.textView.getShadowDx(), 0.01f);
        assertEquals(4, text.textView.getShadowDy(), 0.01f);
    }

    // J32-J34: outline colour and width, text background colour and opacity, letter and line
    // spacing.
    @Test
    public void outlineBackgroundAndSpacing() {
        TextStickerView text = addText("Outline");
        click(R.id.lay_outline_control);
        pick(R.id.pickerOutline, 14);
        seek(R.id.seekOutlineSize, 6);
        assertEquals(Color.GREEN, text.textView.outlineColor);
        assertEquals(6, text.textView.outlineWidth);
        click(R.id.lay_backgnd_control);
        pick(R.id.pickerBg, 26);
        assertEquals(Color.parseColor("#ff3333"), pixel(text.background));
        click(R.id.btnEditControlBg);
        chooseColor(240, 100, 100);
        assertEquals(Color.BLUE, pixel(text.background));
        seek(R.id.hdg_seekBar3, 128);
        assertEquals(128, text.background.getImageAlpha());
        click(R.id.lay_fonts_Spacing);
        seek(R.id.seekLetterSpacing, 9);
        seek(R.id.seekLineSpacing, 20);
        assertEquals(0.3f, text.textView.getLetterSpacing(), 0.001f);
        assertEquals(10, text.textView.getLineSpacingExtra(), 0.01f);
    }

    // J36: the layer list shows the layers top first; dragging a row reorders the canvas the same
    // way; a row's lock stops its layer from taking touches; a tap beside the list closes it.
    @Test
    public void layerListReordersAndLocks() {
        LockableStickerView sticker = addSticker();
        TextStickerView text = addText("Top");
        click(R.id.btn_layControls);
        assertEquals(View.VISIBLE, v(R.id.lay_container).getVisibility());
        DragListView rows = find(R.id.lay_container, DragListView.class, 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertSame(text, ((LongViewPair<?, ?>) rows.getAdapter().getItemList().get(0)).second);
        long now = SystemClock.uptimeMillis();
        rows.getRecyclerView().getChildAt(0).findViewById(R.id.touch_rel)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int y = 30; y <= 170; y += 20) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 150, y, 0));
            idle(20);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 150, 170, 0));
        idle(1000);
        assertSame(text, layer(0));
        assertSame(sticker, layer(2));
        rows.getRecyclerView().getChildAt(0).findViewById(R.id.img_lock).performClick();
        assertFalse(sticker.unlocked);
        click(R.id.lay_frame);
        assertEquals(View.GONE, v(R.id.lay_container).getVisibility());
        float x = sticker.getX();
        touch(sticker, 100, 100, 130, 100, 130, 100);
        assertEquals(x, sticker.getX(), 0.01f);
    }

    // J37: the blur bar shows a blurred copy of the background over it at that opacity; the tail
    // bar sets how strong the blur is.
    @Test
    public void blurBarsBlurTheBackground() throws Exception {
        pickBackground(png("halves.png", Color.BLACK, Color.WHITE));
        int x = BN_SetBGActivity.bgBitmap.getWidth() / 2 - 60;
        int y = BN_SetBGActivity.bgBitmap.getHeight() / 2;
        ImageView blur = v(R.id.background_blur);
        // The picked picture's blur, not an earlier one of the first background.
        waitFor(() -> ((BitmapDrawable) blur.getDrawable()).getBitmap().getPixel(0, y) == Color.BLACK
                && ((BitmapDrawable) blur.getDrawable()).getBitmap().getPixel(x + 59, y) != Color.BLACK);
        seek(R.id.seek_blur, 200);
        assertEquals(View.VISIBLE, blur.getVisibility());
        assertEquals(200, blur.getImageAlpha());
        int soft = ((BitmapDrawable) blur.getDrawable()).getBitmap().getPixel(x, y);
        SeekBar tail = v(R.id.seek_tailys);
        tail.setProgress(290);
        shadowOf(tail).getOnSeekBarChangeListener().onStopTrackingTouch(tail);
        waitFor(() -> Color.red(((BitmapDrawable) blur.getDrawable()).getBitmap().getPixel(x, y)) > Color.red(soft));
        seek(R.id.seek_blur, 0);
        assertEquals(View.GONE, blur.getVisibility());
    }

    // J38-J40: the effects tab switches its pages; a saved creation tapped in its strip lies over
    // the canvas, as opaque as the transparency bar says.
    @Test
    public void savedCreationOverlayAndTransparency() throws Exception {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Background Changer/Photo_1.png");
        saved.getParentFile().mkdirs();
        Files.copy(png("saved.png", Color.CYAN, Color.CYAN).toPath(), saved.toPath());
        reopen(a.getIntent());
        click(R.id.select_effect1);
        assertEquals(View.VISIBLE, v(R.id.lay_effects).getVisibility());
        click(R.id.btnLayoutFilter);
        assertEquals(View.VISIBLE, v(R.id.layoutFilterView).getVisibility());
        assertEquals(View.GONE, v(R.id.layoutEffectView).getVisibility());
        RecyclerView strip = find(R.id.layoutFilterView, RecyclerView.class, 0);
        assertEquals(1, strip.getAdapter().getItemCount());
        touch(strip, 10, 10, 10, 10);
        ImageView overlay = v(R.id.trans_img);
        assertEquals(Color.CYAN & 0xFFFFFF, pixel(overlay) & 0xFFFFFF);
        assertEquals(80, overlay.getImageAlpha());
        seek(R.id.seek, 200);
        assertEquals(200, overlay.getImageAlpha());
        click(R.id.btnLayoutEffect);
        assertEquals(View.VISIBLE, v(R.id.layoutEffectView).getVisibility());
    }

    // J41: the contrast, brightness and saturation bars adjust the background.
    @Test
    public void adjustBarsChangeTheBackground() throws Exception {
        pickBackground(png("bg.png", Color.rgb(200, 80, 40), Color.rgb(200, 80, 40)));
        click(R.id.select_effect1);
        click(R.id.btnLayoutFilter);
        seek(R.id.brseek, 100);
        assertTrue(Color.green(pixel(BN_SetBGActivity.backgroundImageView)) > 80);
        seek(R.id.saseek, 0);
        int grey = pixel(BN_SetBGActivity.backgroundImageView);
        assertEquals(Color.red(grey), Color.blue(grey), 2);
        seek(R.id.coseek, 100);
        int strong = pixel(BN_SetBGActivity.backgroundImageView);
        assertTrue(Color.red(strong) > 200 && Color.blue(strong) < 40);
    }

    private Dialog saveDialog() {
        click(R.id.btn_done);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // J42: save as image writes the canvas as a PNG to DCIM/Auto Background Changer and opens the
    // share screen with its path.
    @Test
    public void saveImageWritesPngAndShares() {
        addSticker();
        Dialog dialog = saveDialog();
        assertFalse(((LockableStickerView) layer(1)).getBorderVisbilty());
        click(R.id.btn_image);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(BN_NewShareActivity.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("path"));
        assertEquals("Auto Background Changer", file.getParentFile().getName());
        assertTrue(file.getName().matches("Photo_\\d+\\.png"));
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(v(R.id.hdg_main_rel).getWidth(), written.getWidth());
        assertEquals(v(R.id.hdg_main_rel).getHeight(), written.getHeight());
        assertEquals(drawn(layer(1)), centre(written));
        assertFalse(dialog.isShowing());
    }

    // J42: adjust opens the filter screen on the finished canvas; template only closes the dialog.
    @Test
    public void saveAdjustOpensFilterAndTemplateCloses() {
        saveDialog();
        click(R.id.btn_template);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        saveDialog();
        click(R.id.btn_adjust);
        assertEquals(BN_ApplyFilterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(v(R.id.hdg_main_rel).getWidth(), ActivityHelper.resultBitmap.getWidth());
        assertSame(BN_SetBGActivity.savedBitmap, ActivityHelper.resultBitmap);
    }

    // J43: back closes the text sheet, the sticker bars, the sticker grid, the sticker picker,
    // effects, the background strip and the layer list in turn, then leaves the editor.
    @Test
    public void backClosesPanelsThenFinishes() throws Exception {
        addText("Back");
        a.onBackPressed();
        assertEquals(View.GONE, v(R.id.lay_textEdit).getVisibility());
        addSticker();
        a.onBackPressed();
        assertEquals(View.GONE, v(R.id.seekbar_container).getVisibility());
        click(R.id.center_rel);
        openCategory(0);
        a.onBackPressed();
        idle(300);
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, v(R.id.lay_sticker).getVisibility());
        int[][] panels = {{R.id.add_sticker, R.id.lay_sticker}, {R.id.select_effect1, R.id.lay_effects},
                {R.id.select_backgnd1, R.id.lay_background}, {R.id.btn_layControls, R.id.lay_container}};
        for (int[] panel : panels) {
            if (v(panel[1]).getVisibility() != View.VISIBLE) {
                click(panel[0]);
            }
            a.onBackPressed();
            idle(300);
            assertEquals(View.GONE, v(panel[1]).getVisibility());
            assertFalse(a.isFinishing());
        }
        click(R.id.btn_bckprass);
        assertTrue(a.isFinishing());
    }

    /** Whether the view has blinked by 1.1 s from now. */
    private boolean blinks(View view) {
        idle(1100);
        return !shadowOf(view).getAnimations().isEmpty();
    }

    // J44: the layers button blinks a second after the editor's first opening, the layer list's
    // hint a second after the list's first opening; neither does so again.
    @Test
    public void oneTimeHints() throws Exception {
        assertTrue(blinks(BN_SetBGActivity.layControlsButton));
        reopen(a.getIntent());
        assertFalse(blinks(BN_SetBGActivity.layControlsButton));
        click(R.id.btn_layControls);
        assertTrue(blinks(LayerListFragment.hintView));
        a.onBackPressed();
        idle(300);
        shadowOf(LayerListFragment.hintView).clearAnimations();
        click(R.id.btn_layControls);
        assertFalse(blinks(LayerListFragment.hintView));
    }

    // The background strip can still be found by its id once its rows show.
    @Test
    public void backgroundStripKeepsItsId() {
        click(R.id.select_backgnd1);
        assertNotNull(a.backgroundRecycler.findViewHolderForAdapterPosition(0));
        assertSame(a.backgroundRecycler, a.findViewById(R.id.background_recyclerview));
    }
}
