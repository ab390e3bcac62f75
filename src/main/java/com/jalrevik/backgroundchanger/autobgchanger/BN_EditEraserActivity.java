/*
 * Runs the background-eraser screen for an imported photo. onCreate binds the views, animations,
 * seek bars and per-tool click listeners, then after one second shows a default background and
 * starts ImageResizeTask on a worker thread behind a progress dialog; EraserSetupListener runs
 * when that dialog is dismissed. When the intent carries isCut, a pre-cut image is also loaded,
 * fitted to the view and padded with a transparent border. onClick handles the header and lasso
 * buttons: cycling backgrounds, brush shape, undo/redo through eraserView's history,
 * inside/outside lasso cuts, and saving. Saving strips the padding, masks the result with
 * sourceBitmap and opens BN_BorderFeatherActivity. Static fields carry the image size, result and
 * background between this screen and other classes.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.util.ShaderView;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.AutoToolClickListener;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.BitmapUtils;
import com.jalrevik.backgroundchanger.util.EraseToolClickListener;
import com.jalrevik.backgroundchanger.util.EraserSeekListener;
import com.jalrevik.backgroundchanger.util.EraserSetupListener;
import com.jalrevik.backgroundchanger.util.ImageResizeTask;
import com.jalrevik.backgroundchanger.util.LassoToolClickListener;
import com.jalrevik.backgroundchanger.util.PanelHideListener;
import com.jalrevik.backgroundchanger.util.PanelShowListener;
import com.jalrevik.backgroundchanger.util.RadiusSeekListener;
import com.jalrevik.backgroundchanger.util.RestoreToolClickListener;
import com.jalrevik.backgroundchanger.util.TextColorHelper;
import com.jalrevik.backgroundchanger.util.ThresholdSeekListener;

import java.io.IOException;

/**
 * Serves as the single OnClickListener for the header buttons and both lasso-cut layouts. The five
 * tool rows and the seek bars get separate listener objects, and each of those is handed this
 * activity.
 */
public class BN_EditEraserActivity extends BaseActivity implements View.OnClickListener {

    public static BitmapShader bitmapShader;
    /**
     * imageWidth and imageHeight are the size of the fitted cut image before the transparent
     * border is added. Save uses them to crop the border off and scale the edited bitmap back to
     * exactly this size.
     */
    public static int imageHeight;
    public static int imageWidth;
    /**
     * Taken from the launching intent's data in the delayed onCreate runnable, then handed to
     * ImageResizeTask.
     */
    public static Uri inputUri;
    /**
     * Position in a six-step cycle of background drawables. For k from 1 to 5, the next tap shows
     * tbg(k) and moves to k+1; at 6 the tap shows tbg and wraps to 1. It is static, so onCreate
     * resets it to 1 while drawing tbg.
     */
    public static int bgIndex = 1;
    /**
     * Static result of the save action, written just before BN_BorderFeatherActivity is started.
     * onDestroy recycles it and sets it to null.
     */
    public static Bitmap resultBitmap;
    /**
     * Full-size decode of whichever background drawable imageView currently shows. Each background
     * change updates it together with the view.
     */
    public static Bitmap bgBitmap;
    public TextView redoLabel, undoLabel;
    public Animation slideDownAnim;
    public Animation slideUpAnim;
    public Animation scaleAnim;
    public TextView headerText;
    public TextView descText;
    /**
     * While this is null, onClick refuses every button except back and shows a warning toast. The
     * undo, redo, save, lasso and brush handlers all read it directly.
     */
    public EraserView eraserView;
    public ImageView restoreIndicator;
    public ImageButton backButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton autoButton;
    public ImageButton eraseButton;
    public ImageButton restoreButton;
    public ImageButton lassoButton;
    public ImageButton zoomButton;
    public ImageButton bgButton;
    public ImageButton saveButton;
    public ImageButton brushButton;
    public ImageView imageView;
    public TextView autoLabel, eraseLabel, restoreLabel, lassoLabel, zoomLabel;
    public TextView autoTitle, zoomTitle, eraseTitle, restoreTitle, lassoTitle;
    public Bitmap tempBitmap;
    public SharedPreferences prefs;
    /**
     * viewWidth and viewHeight are the screen width and the screen height minus 120 dp, set in
     * onCreate. They bound both the background decode and the fitting of the cut image.
     */
    public int viewWidth;
    public int viewHeight;
    public RelativeLayout outsideCutLayout, insideCutLayout, autoButtonLayout, eraseButtonLayout;
    public RelativeLayout restoreButtonLayout, lassoButtonLayout, zoomButtonLayout, arrowUpLayout, colorLayout, bwLayout;
    public RelativeLayout downButtonsLayout, upButtonsLayout, autoLayout, lassoLayout, zoomLayout, descLayout, mainLayout;
    public RelativeLayout instructionLayoutOne, instructionLayoutTwo, offsetLayout, seekContainerLayout;
    public RelativeLayout progressLayout;
    public LinearLayout instructionLayout, offsetSeekLayout, thresholdSeekLayout, lassoCutLayout;
    /**
     * Used as the first argument of BitmapUtils.applyMask when saving.
     */
    public Bitmap sourceBitmap;
    /**
     * Filled only on the isCut path of onCreate. It ends up fitted to the view with a transparent
     * border around it.
     */
    public Bitmap cutBitmap;
    /**
     * Both arrays are filled in onCreate in the order auto, erase, restore, lasso, zoom.
     * toolButtonIndicators holds the matching lay1 views at the same indices.
     */
    public View[] toolButtonLays = new View[5];
    public View[] toolButtonIndicators = new View[5];
    public SeekBar offsetSeekBar, autoOffsetSeekBar, lassoOffsetSeekBar;
    public SeekBar thresholdSeekBar;
    public SeekBar radiusSeekBar;
    public Typeface typeface;
    /**
     * Reset to false in the delayed onCreate runnable, before the import task starts.
     */
    public boolean isLoading = false;
    public ShaderView shaderView;

    /**
     * Slides the upper button panel in or out. The early returns turn a show on a visible panel,
     * or a hide on a non-visible one, into a no-op. On show, the panel becomes visible before the
     * slide-up starts. On hide, this code leaves it visible and only starts slideDownAnim; the
     * PanelHideListener attached to that animation gets its callbacks.
     */
    public static void animatePanel(BN_EditEraserActivity activity, boolean show) {
        if (show) {
            if (activity.upButtonsLayout.getVisibility() == View.VISIBLE) return;
            activity.upButtonsLayout.setVisibility(View.VISIBLE);
            activity.upButtonsLayout.startAnimation(activity.slideUpAnim);
            activity.slideUpAnim.setAnimationListener(new PanelShowListener(activity));
        } else {
            if (activity.upButtonsLayout.getVisibility() != View.VISIBLE) return;
            activity.upButtonsLayout.startAnimation(activity.slideDownAnim);
            activity.slideDownAnim.setAnimationListener(new PanelHideListener(activity));
        }
    }

    @Override
    public void onClick(View v) {
        // Back is always handled. Every other id needs eraserView to exist; without it, the else
        // branch shows the import_img_warning toast.
        if (this.eraserView != null || v.getId() == com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_back) {

            switch (v.getId()) {
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_back:
                    onBackPressed();

                    break;
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_bg:
                    // Each branch follows the same steps. It clears imageView, then decodes the
                    // drawable scaled to viewWidth by viewHeight. It sets the button background to
                    // the next drawable in the cycle as a preview, and decodes a full-size copy
                    // into bgBitmap. For example, right after onCreate (index 1, tbg showing), a
                    // tap shows tbg1, previews tbg2 and sets the index to 2.
                    if (bgIndex == 1) {
                        bgIndex = 2;

                        // Releases the view's hold on the current bitmap before the next one is
                        // decoded.
                        this.imageView.setImageBitmap(null);
                        this.imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg1, this.viewWidth, this.viewHeight));
                        this.bgButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.tbg2);
                        bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg1);
                    } else if (bgIndex == 2) {
                        bgIndex = 3;

                        this.imageView.setImageBitmap(null);
                        this.imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg2, this.viewWidth, this.viewHeight));
                        this.bgButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.tbg3);
                        bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg2);
                    } else if (bgIndex == 3) {
                        bgIndex = 4;
                        this.imageView.setImageBitmap(null);
                        this.imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg3, this.viewWidth, this.viewHeight));
                        this.bgButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.tbg4);
                        bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg3);
                    } else if (bgIndex == 4) {
                        bgIndex = 5;
                        this.imageView.setImageBitmap(null);
                        this.imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg4, this.viewWidth, this.viewHeight));
                        this.bgButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.tbg5);
                        bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg4);
                    } else if (bgIndex == 5) {
                        bgIndex = 6;
                        this.imageView.setImageBitmap(null);
                        this.imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg5, this.viewWidth, this.viewHeight));
                        this.bgButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.tbg);
                        bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg5);
                    } else if (bgIndex == 6) {
                        bgIndex = 1;
                        this.imageView.setImageBitmap(null);
                        this.imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg, this.viewWidth, this.viewHeight));
                        this.bgButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.tbg1);
                        bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg);
                    }
                    break;
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_brush:
                    if (eraserView != null) {
                        // Toggles the brush between circle and square. brushShapeChanged is set in
                        // both directions, so eraserView knows the shape changed when invalidate
                        // redraws it. The button icon shows the shape just chosen.
                        if (eraserView.isCircleBrush) {
                            eraserView.isCircleBrush = false;
                            eraserView.brushShapeChanged = true;
                            eraserView.invalidate();
                            brushButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_square);
                        } else {
                            eraserView.isCircleBrush = true;
                            eraserView.brushShapeChanged = true;
                            brushButton.setBackgroundResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_circle);
                            eraserView.invalidate();
                        }
                    }
                    break;

                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_redo:
                    // The dialog cannot be cancelled. The worker thread only posts the redo to the
                    // UI thread, then sleeps 500 ms before dismissing, so the dialog stays up for
                    // about half a second around the redo.
                    final ProgressDialog progressDialog = ProgressDialog.show(this, "", this.getString(com.jalrevik.backgroundchanger.autocut.R.string.redoing) + "...", true);
                    progressDialog.setCancelable(false);
                    Thread redoThread = new Thread(new Runnable() {
                        public void run() {

                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        eraserView.isDrawing = false;
                                        Log.i("testings", (eraserView.currentIndex + 1 >= eraserView.historyStates.size()) + " Curindx " + eraserView.currentIndex + " " + eraserView.historyStates.size());

                                        // Redo runs only if a later history state exists. It
                                        // resets the view to originalBitmap, advances
                                        // currentIndex, then calls applyHistory. The listener
                                        // receives the applied count, currentIndex + 1, and the
                                        // remaining count, historyPaths.size() minus that. With 3
                                        // states at index 0, the index becomes 1, undo reports 2
                                        // and redo reports historyPaths.size() - 2.
                                        if (eraserView.currentIndex + 1 < eraserView.historyStates.size()) {
                                            eraserView.setImageBitmap(eraserView.originalBitmap);
                                            eraserView.currentIndex = eraserView.currentIndex + 1;
                                            eraserView.applyHistory();
                                            if (eraserView.undoRedoListener != null) {
                                                ((UndoRedoStateHandler) eraserView.undoRedoListener).onUndoStateChanged(true, eraserView.currentIndex + 1);
                                                ((UndoRedoStateHandler) eraserView.undoRedoListener).onRedoStateChanged(true, eraserView.historyPaths.size() - (eraserView.currentIndex + 1));
                                            }
                                            // Turns redo off once the last state is applied. With
                                            // 3 states, this happens when currentIndex reaches 2,
                                            // because 2 + 1 >= 3.
                                            if (eraserView.currentIndex + 1 >= eraserView.historyStates.size() && eraserView.undoRedoListener != null) {
                                                ((UndoRedoStateHandler) eraserView.undoRedoListener).onRedoStateChanged(false, eraserView.historyPaths.size() - (eraserView.currentIndex + 1));
                                            }
                                        }
                                    }
                                });
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }

                    });
                    redoThread.start();
                    break;
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_undo:

                    // Mirrors redo: a non-cancelable dialog, the work posted to the UI thread, and
                    // a 500 ms sleep before dismissal.
                    final ProgressDialog undoProgressDialog = ProgressDialog.show(this, "", this.getString(com.jalrevik.backgroundchanger.autocut.R.string.undoing) + "...", true);
                    undoProgressDialog.setCancelable(false);

                    Thread undoThread = new Thread(new Runnable() {
                        public void run() {

                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        eraserView.isDrawing = false;
                                        // The view is reset to originalBitmap before the index
                                        // check, so this reset happens even when currentIndex is
                                        // already -1.
                                        eraserView.setImageBitmap(eraserView.originalBitmap);
                                        Log.i("testings", "Performing UNDO Curindx " + eraserView.currentIndex + "  " + eraserView.historyStates.size());
                                        // An index of -1 means no history step is applied. Undo
                                        // lowers the index by one and calls applyHistory, then
                                        // reports the applied and remaining counts just as redo
                                        // does.
                                        if (eraserView.currentIndex >= 0) {
                                            eraserView.currentIndex = eraserView.currentIndex - 1;
                                            eraserView.applyHistory();
                                            Log.i("testings", " Curindx " + eraserView.currentIndex + "  " + eraserView.historyStates.size());
                                            if (eraserView.undoRedoListener != null) {
                                                ((UndoRedoStateHandler) eraserView.undoRedoListener).onUndoStateChanged(true, eraserView.currentIndex + 1);
                                                ((UndoRedoStateHandler) eraserView.undoRedoListener).onRedoStateChanged(true, eraserView.historyPaths.size() - (eraserView.currentIndex + 1));
                                            }
                                            // Turns undo off when the index falls below zero. For
                                            // example, undoing at index 0 gives -1, and the
                                            // listener receives false with a count of 0.
                                            if (eraserView.currentIndex < 0 && eraserView.undoRedoListener != null) {
                                                ((UndoRedoStateHandler) eraserView.undoRedoListener).onUndoStateChanged(false, eraserView.currentIndex + 1);
                                            }
                                        }
                                    }
                                });
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            undoProgressDialog.dismiss();
                        }

                    });
                    undoThread.start();

                    break;
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_inside_cut_lay:
                    // Both lasso choices show the offset layout and call lassoCut: true for the
                    // inside layout, false for the outside one. clearAnimation then stops any
                    // running animation on both choice layouts.
                    this.offsetLayout.setVisibility(View.VISIBLE);
                    this.eraserView.lassoCut(true);
                    this.insideCutLayout.clearAnimation();
                    this.outsideCutLayout.clearAnimation();
                    break;
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_outside_cut_lay:
                    this.offsetLayout.setVisibility(View.VISIBLE);
                    this.eraserView.lassoCut(false);
                    this.insideCutLayout.clearAnimation();
                    this.outsideCutLayout.clearAnimation();
                    break;
                case com.jalrevik.backgroundchanger.autocut.R.id.hdg_save_image_btn:
                    // Copies the edited bitmap at its own config as a mutable bitmap. Bitmap.copy
                    // can return null, and in that case the else branch finishes the activity.
                    Bitmap editedBitmap = eraserView.editedBitmap;
                    resultBitmap = editedBitmap.copy(editedBitmap.getConfig(), true);
                    if (resultBitmap != null) {
                        try {
                            // Reverses the 42 dp padding added in onCreate. The copy is resized to
                            // imageWidth + 2p by imageHeight + 2p, then p pixels are cropped from
                            // each side. At density 3, with an image of 1080x1350 and p = 126, the
                            // resize target is 1332x1602 and the crop gives 1080x1350.
                            // createScaledBitmap then forces the exact imageWidth by imageHeight
                            // size, whatever resizeBitmap returned.
                            final int padding = BitmapUtils.dpToPx(this, 42);
                            Bitmap resizedBitmap = BitmapUtils.resizeBitmap(resultBitmap, BN_EditEraserActivity.imageWidth + padding + padding, BN_EditEraserActivity.imageHeight + padding + padding);
                            resultBitmap = resizedBitmap;
                            resultBitmap = Bitmap.createBitmap(resizedBitmap, padding, padding, resizedBitmap.getWidth() - (padding + padding), resultBitmap.getHeight() - (padding + padding));
                            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, BN_EditEraserActivity.imageWidth, BN_EditEraserActivity.imageHeight, true);
                            // Combines sourceBitmap with the cropped result through
                            // BitmapUtils.applyMask. The static resultBitmap holds the output when
                            // the next activity is started.
                            resultBitmap = BitmapUtils.applyMask(sourceBitmap, resultBitmap);
                            progressLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            startActivity(new Intent(this, BN_BorderFeatherActivity.class));
                        } catch (OutOfMemoryError outOfMemoryError) {
                            outOfMemoryError.printStackTrace();
                            Toast.makeText(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.string.save_error, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        finish();
                    }
                    break;
            }

        } else {
            Toast.makeText(BN_EditEraserActivity.this, getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.import_img_warning), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(com.jalrevik.backgroundchanger.autocut.R.layout.hdg_activity_eraser);
        AdmobAdManager.showInterstitial(this);
        AdmobAdManager.showNativeAd(this, findViewById(com.jalrevik.backgroundchanger.autocut.R.id.llNative));

        // The slide-up and slide-down animations are reused by animatePanel on every call.
        this.slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), com.jalrevik.backgroundchanger.autocut.R.anim.slide_up);
        this.slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), com.jalrevik.backgroundchanger.autocut.R.anim.slide_down);
        this.scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), com.jalrevik.backgroundchanger.autocut.R.anim.scale_anim);
        // The font comes from the app's assets and is applied to the ten tool title and label text
        // views below.
        this.typeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
        this.arrowUpLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.BN_rel_arrow_up);
        this.autoLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.BN_rel_auto);
        this.colorLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_color);
        this.bwLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_bw);
        this.lassoLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_lasso);
        this.zoomLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_zoom);
        this.descLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_desc);
        this.instructionLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_instr);
        this.instructionLayoutOne = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_instr1);
        this.instructionLayoutTwo = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_instr2);
        this.offsetLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_offset_seekbar_lay);
        this.seekContainerLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_seek_container);
        this.autoButtonLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_auto_btn_rel);
        this.eraseButtonLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_erase_btn_rel);
        this.restoreButtonLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_restore_btn_rel);
        this.lassoButtonLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_lasso_btn_rel);
        this.zoomButtonLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_zoom_btn_rel);
        this.headerText = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_headertext);
        this.descText = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_txt_desc);
        this.mainLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_main_rel);
        this.thresholdSeekLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_lay_threshold_seek);
        this.offsetSeekLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_lay_offset_seek);
        this.lassoCutLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_lay_lasso_cut);
        this.insideCutLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_inside_cut_lay);
        this.outsideCutLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_outside_cut_lay);
        this.undoButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_undo);
        this.redoButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_redo);
        this.upButtonsLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_up_btns);
        this.downButtonsLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_rel_down_btns);
        this.autoButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_auto_btn);
        this.eraseButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_erase_btn);
        this.restoreButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_restore_btn);
        this.lassoButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_lasso_btn);
        this.zoomButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_zoom_btn);
        this.backButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_back);
        this.saveButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_save_image_btn);
        this.bgButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_bg);
        this.brushButton = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_btn_brush);
        this.imageView = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_img);
        this.undoLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_txt_undo);
        this.redoLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.hdg_txt_redo);
        this.backButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        // Undo and redo start disabled. No history exists until the image is loaded and edited.
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);
        this.saveButton.setOnClickListener(this);
        this.bgButton.setOnClickListener(this);
        this.brushButton.setOnClickListener(this);
        this.insideCutLayout.setOnClickListener(this);
        this.outsideCutLayout.setOnClickListener(this);
        this.toolButtonLays[0] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.auto_btn_lay);
        this.toolButtonLays[1] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.erase_btn_lay);
        this.toolButtonLays[2] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.restore_btn_lay);
        this.toolButtonLays[3] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.lasso_btn_lay);
        this.toolButtonLays[4] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.zoom_btn_lay);
        this.toolButtonIndicators[0] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.auto_btn_lay1);
        this.toolButtonIndicators[1] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.erase_btn_lay1);
        this.toolButtonIndicators[2] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.restore_btn_lay1);
        this.toolButtonIndicators[3] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.lasso_btn_lay1);
        this.toolButtonIndicators[4] = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.zoom_btn_lay1);
        this.offsetSeekBar = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.offset_seekbar);
        this.autoOffsetSeekBar = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.offset_seekbar1);
        this.lassoOffsetSeekBar = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.offset_seekbar2);
        // A single EraserSeekListener instance serves all three offset seek bars: erase/restore,
        // auto and lasso.
        EraserSeekListener eraserSeekListener = new EraserSeekListener(BN_EditEraserActivity.this);
        this.offsetSeekBar.setOnSeekBarChangeListener(eraserSeekListener);
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(eraserSeekListener);
        this.lassoOffsetSeekBar.setOnSeekBarChangeListener(eraserSeekListener);
        this.radiusSeekBar = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.radius_seekbar);
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(BN_EditEraserActivity.this));
        this.thresholdSeekBar = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.threshold_seekbar);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(BN_EditEraserActivity.this));

        // Each tool row gets its own listener class, built with this activity so it can reach the
        // fields and methods here.
        findViewById(com.jalrevik.backgroundchanger.autocut.R.id.auto_btn_lay).setOnClickListener(new AutoToolClickListener(BN_EditEraserActivity.this));
        findViewById(com.jalrevik.backgroundchanger.autocut.R.id.erase_btn_lay).setOnClickListener(new EraseToolClickListener(BN_EditEraserActivity.this));
        findViewById(com.jalrevik.backgroundchanger.autocut.R.id.restore_btn_lay).setOnClickListener(new RestoreToolClickListener(BN_EditEraserActivity.this));
        findViewById(com.jalrevik.backgroundchanger.autocut.R.id.lasso_btn_lay).setOnClickListener(new LassoToolClickListener(BN_EditEraserActivity.this));
        findViewById(com.jalrevik.backgroundchanger.autocut.R.id.zoom_btn_lay).setOnClickListener(new ZoomClickListener(BN_EditEraserActivity.this));

        this.progressLayout = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.progress);
        this.autoTitle = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_auto1);
        this.autoTitle.setTypeface(this.typeface);
        this.lassoTitle = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_lasso1);
        this.lassoTitle.setTypeface(this.typeface);
        this.eraseTitle = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_erase1);
        this.eraseTitle.setTypeface(this.typeface);
        this.restoreTitle = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_restore1);
        this.restoreTitle.setTypeface(this.typeface);
        this.zoomTitle = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_zoom1);
        this.zoomTitle.setTypeface(this.typeface);
        this.autoLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_auto);
        this.autoLabel.setTypeface(this.typeface);
        this.lassoLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_lasso);
        this.lassoLabel.setTypeface(this.typeface);
        this.eraseLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_erase);
        this.eraseLabel.setTypeface(this.typeface);
        this.restoreLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_restore);
        this.restoreLabel.setTypeface(this.typeface);
        this.zoomLabel = findViewById(com.jalrevik.backgroundchanger.autocut.R.id.txt_zoom);
        this.zoomLabel.setTypeface(this.typeface);
        this.prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Example: on a 1080x2340 screen at density 3, viewWidth is 1080 and viewHeight is 2340 -
        // 360 = 1980.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int screenHeight = displayMetrics.heightPixels;
        this.viewWidth = displayMetrics.widthPixels;
        this.viewHeight = screenHeight - BitmapUtils.dpToPx(this, 120);
        // bgIndex is static and may still hold a value from an earlier instance. It is reset to
        // match the tbg background drawn in the runnable.
        bgIndex = 1;
        // Runs about one second later on the UI thread, after mainLayout has been laid out.
        mainLayout.postDelayed(new Runnable() {

            @Override
            public void run() {

                imageView.setImageBitmap(BitmapUtils.decodeScaledResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg, BN_EditEraserActivity.this.viewWidth, viewHeight));
                bgBitmap = BitmapUtils.decodeResource(BN_EditEraserActivity.this, com.jalrevik.backgroundchanger.autocut.R.drawable.tbg);
                inputUri = getIntent().getData();
                isLoading = false;
                Log.d("checkactivity", "utiiiii====" + inputUri);
                // The dialog cannot be cancelled and is passed to ImageResizeTask. Its dismiss
                // listener, EraserSetupListener, continues the setup once the dialog closes.
                final ProgressDialog progressDialog = ProgressDialog.show(BN_EditEraserActivity.this, "", getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.importing_image), true);
                progressDialog.setCancelable(false);
                Thread thread = new Thread(new ImageResizeTask(BN_EditEraserActivity.this, inputUri, progressDialog));
                thread.start();
                progressDialog.setOnDismissListener(new EraserSetupListener(BN_EditEraserActivity.this));
                // This runs on the UI thread right after the resize thread starts. It decodes the
                // pre-cut image with the larger of viewWidth and viewHeight as the size bound.
                if (getIntent().getBooleanExtra("isCut", false)) {
                    String stringExtra = getIntent().getStringExtra("SELECTED_IMAGE");
                    try {
                        cutBitmap = BitmapUtils.loadBitmap(Uri.parse(stringExtra), BN_EditEraserActivity.this, viewWidth > viewHeight ? viewWidth : viewHeight);
                        Log.d("checkactivity", "checkbitmap===" + cutBitmap);
                        // The bitmap is resized to the view bounds when it exceeds them on either
                        // side, or falls short on both. When one side matches exactly and the
                        // other is smaller, it is left as is. Example: 1080x1350 in a 1080x1980
                        // view is kept unchanged.
                        if (cutBitmap.getWidth() > viewWidth || cutBitmap.getHeight() > viewHeight) {
                            cutBitmap = BitmapUtils.resizeBitmap(cutBitmap, viewWidth, viewHeight);
                        } else if (cutBitmap.getWidth() < viewWidth && cutBitmap.getHeight() < viewHeight) {
                            cutBitmap = BitmapUtils.resizeBitmap(cutBitmap, viewWidth, viewHeight);
                        }
                        // The border is 42 dp converted to pixels, which is 126 px at density 3.
                        // The save handler strips this same amount.
                        int borderWidth = 42;
                        borderWidth = BitmapUtils.dpToPx(BN_EditEraserActivity.this, borderWidth);
                        // The size is recorded before padding, so save can restore exactly these
                        // dimensions.
                        imageWidth = cutBitmap.getWidth();
                        imageHeight = cutBitmap.getHeight();
                        // Pad the cut image with a transparent border on every side
                        Bitmap recreatedBitmap = Bitmap.createBitmap(cutBitmap.getWidth() + borderWidth + borderWidth, cutBitmap.getHeight() + borderWidth + borderWidth, cutBitmap.getConfig());
                        Canvas canvas = new Canvas(recreatedBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(cutBitmap, borderWidth, borderWidth, null);
                        cutBitmap = recreatedBitmap;
                        // The padded bitmap is fitted again by the same rule. Continuing the
                        // example, 1332x1602 is wider than 1080, so it is resized to the view
                        // bounds.
                        if (cutBitmap.getWidth() > viewWidth || cutBitmap.getHeight() > viewHeight) {
                            cutBitmap = BitmapUtils.resizeBitmap(cutBitmap, viewWidth, viewHeight);
                        } else if (cutBitmap.getWidth() < viewWidth && cutBitmap.getHeight() < viewHeight) {
                            cutBitmap = BitmapUtils.resizeBitmap(cutBitmap, viewWidth, viewHeight);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 1000);
    }

    /**
     * Posts the update to the UI thread, so callers may be on worker threads. The int text is
     * shown as its decimal value through String.valueOf, not looked up as a string resource.
     */
    public void updateToolButton(final TextView textView, final int text, final ImageView imageView, final int background, final boolean isEnabled) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                imageView.setBackgroundResource(background);
                imageView.setEnabled(isEnabled);
                textView.setText(String.valueOf(text));
            }
        });
    }

    /**
     * Shows the options for the chosen tool row. Erase and restore share the offset bar, auto
     * shows the threshold layout, lasso shows the cut choices, and zoom shows no option layout.
     * Each offset bar's progress is getBN_offset() + 150, so an offset of 0 places the thumb at
     * 150 and an offset of -150 at 0.
     */
    public void showToolOptions(int id) {
        if (id == com.jalrevik.backgroundchanger.autocut.R.id.erase_btn_lay) {
            this.offsetSeekBar.setProgress(this.eraserView.getBN_offset() + 150);
            this.offsetSeekLayout.setVisibility(View.VISIBLE);
            this.thresholdSeekLayout.setVisibility(View.GONE);
            this.lassoCutLayout.setVisibility(View.GONE);
            this.headerText.setText(this.getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.erase));
        }
        if (id == com.jalrevik.backgroundchanger.autocut.R.id.auto_btn_lay) {
            this.autoOffsetSeekBar.setProgress(this.eraserView.getBN_offset() + 150);
            this.offsetSeekLayout.setVisibility(View.GONE);
            this.thresholdSeekLayout.setVisibility(View.VISIBLE);
            this.lassoCutLayout.setVisibility(View.GONE);
            this.headerText.setText(this.getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.auto));
        }
        if (id == com.jalrevik.backgroundchanger.autocut.R.id.lasso_btn_lay) {
            this.lassoOffsetSeekBar.setProgress(this.eraserView.getBN_offset() + 150);
            this.offsetSeekLayout.setVisibility(View.GONE);
            this.thresholdSeekLayout.setVisibility(View.GONE);
            this.lassoCutLayout.setVisibility(View.VISIBLE);
            this.headerText.setText(this.getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.lasso));
        }
        if (id == com.jalrevik.backgroundchanger.autocut.R.id.restore_btn_lay) {
            this.offsetSeekBar.setProgress(this.eraserView.getBN_offset() + 150);
            this.offsetSeekLayout.setVisibility(View.VISIBLE);
            this.thresholdSeekLayout.setVisibility(View.GONE);
            this.lassoCutLayout.setVisibility(View.GONE);
            this.headerText.setText(this.getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.restore));
        }
        if (id == com.jalrevik.backgroundchanger.autocut.R.id.zoom_btn_lay) {
            this.offsetSeekLayout.setVisibility(View.GONE);
            this.thresholdSeekLayout.setVisibility(View.GONE);
            this.lassoCutLayout.setVisibility(View.GONE);
            this.headerText.setText(this.getResources().getString(com.jalrevik.backgroundchanger.autocut.R.string.zoom));
        }
        // The restore indicator is visible only while restore is selected; every other id hides
        // it.
        if (id == com.jalrevik.backgroundchanger.autocut.R.id.restore_btn_lay) {
            this.restoreIndicator.setVisibility(View.VISIBLE);
        } else {
            this.restoreIndicator.setVisibility(View.GONE);
        }
        if (id != com.jalrevik.backgroundchanger.autocut.R.id.zoom_btn_lay) {
            // For every tool except zoom, the eraser view is given mainLayout's current X scale.
            this.eraserView.updateScale(this.mainLayout.getScaleX());
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly, without any confirmation. The back button in onClick
        // reaches this same method.
        this.finish();
    }

    @Override
    public void onDestroy() {
        // Recycles both bitmaps and sets them to null. resultBitmap is static, so any later reader
        // finds null rather than a recycled bitmap.
        if (this.tempBitmap != null) {
            this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (resultBitmap != null) {
            resultBitmap.recycle();
            resultBitmap = null;
        }

        try {
            // Dismisses the eraser view's progress dialog only while the activity is not
            // finishing. When eraserView is still null, the NullPointerException is caught here,
            // and destruction continues to super.onDestroy.
            if (!this.isFinishing() && this.eraserView.progressDialog != null && this.eraserView.progressDialog.isShowing()) {
                this.eraserView.progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Puts all five tool buttons back to their default icons and all ten tool text views back to
     * white.
     */
    public void applyToolIcons() {
        this.autoButton.setImageResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_auto);
        this.lassoButton.setImageResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_extract);
        this.eraseButton.setImageResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_manual);
        this.restoreButton.setImageResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_restore);
        this.zoomButton.setImageResource(com.jalrevik.backgroundchanger.autocut.R.drawable.ic_zoom);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.autoTitle);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.lassoTitle);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.eraseTitle);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.restoreTitle);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.zoomTitle);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.autoLabel);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.lassoLabel);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.eraseLabel);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.restoreLabel);
        TextColorHelper.setTextColor(this, com.jalrevik.backgroundchanger.autocut.R.color.white, this.zoomLabel);
    }


}
